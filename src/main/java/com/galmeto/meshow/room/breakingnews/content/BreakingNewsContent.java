/*
 * Turns a news message's markup string into a list of text and image segments, and hands the list
 * to a callback once no image slot is still empty. buildSegments splits content on '#'.
 * Even-numbered sections are plain text. Odd-numbered ones are tokens: either bare text shown
 * highlighted, or "name=id" pairs resolved through the ordered elements list built in the
 * constructor. Level icons load synchronously, while rich-level and gift icons get an empty
 * placeholder that their loaders fill now or later, and each later fill re-runs notifyIfComplete.
 */
package com.galmeto.meshow.room.breakingnews.content;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.callback.ValueAction;
import com.galmeto.kkcommon.struct.UserInfo;
import com.galmeto.kkcommon.util.ResourceUtil;
import com.galmeto.meshow.room.breakingnews.BreakingNewsItem;
import com.galmeto.meshow.room.breakingnews.TextSegment;
import com.galmeto.meshow.room.breakingnews.element.BaseElement;
import com.galmeto.meshow.room.breakingnews.element.GiftIconElement;
import com.galmeto.meshow.room.breakingnews.element.LevelIconElement;
import com.galmeto.meshow.room.breakingnews.element.RichLevelElement;

import java.util.ArrayList;
import java.util.List;

public class BreakingNewsContent extends BreakingNewsItem {
    public String content;
    public String title;
    public String url;
    /**
     * Checked in insertion order and the first match wins, so the order decides which element
     * handles a name shared by two elements.
     */
    public List<BaseElement> elements = new ArrayList<>();
    public long studioId;
    /**
     * Holds Long ids in the order the rich-level tokens appear; RichLevelElement uses up one per
     * matching "rlv" token.
     */
    public ArrayList userIds;
    public int roomSource;
    public int screenType;

    public BreakingNewsContent() {
        super(2);

        elements.add(new LevelIconElement("alv") {
            @Override
            public int resolveLevelIcon(int id) {
                return ResourceUtil.getActorLevelIcon(id);
            }
        });

        // Placed before the plain "rlv" level icon because it matches only when its user has a
        // custom icon; otherwise the loop falls through to that next "rlv" element.
        elements.add(new RichLevelElement("rlv"));
        elements.add(new LevelIconElement("rlv") {
            @Override
            public int resolveLevelIcon(int id) {
                // -1 marks a stealth user
                if (id == -1) {
                    return R.drawable.kk_room_stealth_v_icon;
                }
                return ResourceUtil.getRichLevelIcon(id);
            }
        });
        elements.add(new LevelIconElement("nobilityLv") {
            @Override
            public int resolveLevelIcon(int id) {
                return ResourceUtil.getNobilityLevelIcon(id);
            }
        });
        elements.add(new GiftIconElement("giftId"));


    }

    @Override
    public BreakingNewsItem.ClickListener.ItemInfo getInfo() {
        UserInfo uinfo = new UserInfo();
        uinfo.setRoomSource(roomSource);
        uinfo.setStudioId(studioId);
        uinfo.setScreenType(screenType);

        return new BreakingNewsItem.ClickListener.ItemInfo(uinfo, title, url);

    }

    @Override
    public ArrayList<TextSegment> buildSegments(Paint paint, DataCallback callback) {
        ArrayList<TextSegment> items = new ArrayList();
        // "\\n" is the two characters backslash and n, so literal escape text is removed, not real
        // line breaks.
        content = content.replace("\\n", "");
        String[] sections = content.split("#");
        for (int i = 0; i < sections.length; i++) {
            String str = sections[i];
            Log.d("jdoe", "breakingnews +" + str);
            // && binds tighter than ||, so a section is plain text when its index is even, or when
            // it is the last one and content has no closing '#'. Example: "a#b" splits to
            // ["a","b"] and "b" shows as text, while "a#b#" also splits to ["a","b"] because split
            // drops trailing empties, and there "b" becomes a token.
            if (i >= (sections.length - 1) && !content.endsWith("#") || (i & 0x1) != 1) {
                items.add(TextSegment.createText(sections[i], paint));
            } else {
                String segs[] = str.split("=");
                // A token without '=' such as "#hot#" becomes highlighted text; with more than one
                // '=' only the first two parts are used.
                if (segs.length == 1) {
                    items.add(TextSegment.createHighlightedText(str, paint
                            , true));
                } else {

                    String name = segs[0];
                    String id = segs[1];
                    for (int j = 0; j < elements.size(); j++) {
                        BaseElement element = elements.get(j);
                        if (element instanceof RichLevelElement) {
                            RichLevelElement rich = (RichLevelElement) element;
                            if (userIds != null && userIds.size() != 0 && (rich.matchUser(name, id, userIds))) {
                                TextSegment iseg;
                                iseg = TextSegment.createEmptyImage();
                                Bitmap bitmap = (Bitmap) element.loadBitmapWithCallback(id, (ValueAction<Bitmap>) o -> {
                                    onBitmapLoaded(iseg, callback, items, o);
                                });
                                // A non-null result means the bitmap arrived during the call, so
                                // the placeholder is filled now; a later arrival goes through the
                                // lambda instead.
                                if (bitmap != null) {
                                    TextSegment.setImage(iseg, bitmap);
                                }
                                items.add(iseg);
                                break;
                            }
                        } else if (element instanceof GiftIconElement) {
                            if (element.matches(name)) {
                                TextSegment iseg;
                                iseg = TextSegment.createEmptyImage();
                                Bitmap bitmap = (Bitmap) element.loadBitmapWithCallback(id, (ValueAction<Bitmap>) o -> {
                                    onBitmapLoadedNotify(iseg, callback, items, o);
                                });
                                if (bitmap != null) {
                                    TextSegment.setImage(iseg, bitmap);
                                }
                                items.add(iseg);
                                break;
                            }
                        } else {
                            // Level icons load synchronously; a null bitmap drops the token
                            // without a segment, and a token that no element matches is dropped
                            // too.
                            if (element.matches(name)) {
                                Bitmap bitmap = (Bitmap) element.loadBitmap(id);
                                if (bitmap != null) {
                                    items.add(TextSegment.createImage(bitmap));
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        notifyIfComplete(callback, items);
        return items;
    }

    private void onBitmapLoaded(TextSegment iseg, DataCallback callback, ArrayList items, Bitmap bitmap) {
        TextSegment.setImage(iseg, bitmap);
        notifyIfComplete(callback, items);
    }

    private void onBitmapLoadedNotify(TextSegment iseg, DataCallback callback, ArrayList items, Bitmap bitmap) {
        TextSegment.setImage(iseg, bitmap);
        notifyIfComplete(callback, items);
    }

    /**
     * Fires only when every segment is filled, so a load that never delivers means the callback
     * never fires.
     */
    private void notifyIfComplete(DataCallback callback, ArrayList<TextSegment> items) {
        //callback after all bitmap loaded
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).empty)
                return;
        }
        callback.onSuccess(items);
    }
}
