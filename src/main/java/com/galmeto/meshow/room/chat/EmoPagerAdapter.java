/*
 * Builds the pages of an emoticon picker pager: the first range of positions shows a grid of
 * static emoticons, and each later range shows a grid of GIF emoticons for the matching
 * EmoPageInfo. Ranges come from the cumulative getPageEnd values set through setEmoScrollers,
 * while the page count is set separately with setPageCount, so the two must agree. Taps reach the
 * EmoSelectListener with type 0 for static and 1 for GIF entries. release empties and nulls the
 * shared state.
 */
package com.galmeto.meshow.room.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.struct.GifEmoticon;
import com.galmeto.meshow.room.struct.EmoInfo;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;
import com.galmeto.meshow.room.sns.DeferredDispatcher;

import java.util.ArrayList;

/**
 * 在ViewPagerAdapter中，第一页为默认表情，其后都为豆豆
 */
@SuppressLint("UseSparseArrays")
public class EmoPagerAdapter extends PagerAdapter {
    private final static String TAG = "ae";
    private ArrayList<EmoScroller.EmoPageInfo> emoScrollers = new ArrayList<>();
    private Context context;
    private ChatPanelManager.EmoSelectListener itemClickListener;
    /**
     * Passed to each StaticEmoticonAdapter this class creates, so static pages share one bitmap
     * cache.
     */
    private SparseArray<Bitmap> bitmaps = new SparseArray<>();
    private SparseArray<ProgressBar> progressBars = new SparseArray<>();
    /**
     * Face id of the page most recently instantiated; ViewPager also builds neighbouring pages
     * ahead of time, so this need not be the visible page.
     */
    private int currentFaceId;
    private String[] emoNames;
    private int count;
    private DeferredDispatcher helper = new DeferredDispatcher();

    /**
     * Width in pixels used to size grid items; it must be set before pages are built, or the item
     * sizes come out negative.
     */
    private int panelWidth;

    public EmoPagerAdapter(Context context) {

        this.context = context.getApplicationContext();
    }

    public void setPanelWidth(int panelWidth) {
        this.panelWidth = panelWidth;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setPageCount(int count) {
        Logger.log(TAG, "set count =" + count);
        this.count = count;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        Logger.log(TAG, "destroyItem position=" + position);
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Clears and then nulls the lists and the dispatcher, so any later instantiateItem or release
     * call throws NullPointerException.
     */
    void release() {
        emoScrollers.clear();
        emoScrollers = null;
        bitmaps.clear();
        bitmaps = null;
        progressBars.clear();
        progressBars = null;
        emoNames = null;
        helper.flush();
        helper = null;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        Logger.log(TAG, "position=" + position + ",emoCountList.size()=" + emoScrollers.size());
        // 动态添加界面
        for (int i = 0; i < emoScrollers.size(); i++) {
            // Example with page ends 1, 3 and 6: position 0 is the static page; position 4 fails
            // the range 1 to 3 of scroller 1, then matches 3 to 6 of scroller 2 and becomes GIF
            // page 1 of that scroller.
            if (i == 0 && position < emoScrollers.get(0).getPageEnd()) { // 静态表情位于第一页
                currentFaceId = emoScrollers.get(i).getFaceId();
                // init fixed emos
                GridView gridView = new GridView(context);
                //设置布局属性
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                gridView.setBackgroundColor(context.getResources().getColor(R.color.kk_background_white));
                gridView.setLayoutParams(params);
                gridView.setSelector(new ColorDrawable(0));
                gridView.setNumColumns(6);
                int padding = (int) (8 * StoragePaths.density);
                gridView.setPadding(padding, padding, padding, padding);
                // Item size is a third of the panel width less 16dp of padding, minus 1dp: with
                // density 2 and panelWidth 720, (720 - 32) / 3 - 2 gives 227 pixels after
                // truncation.
                StaticEmoticonAdapter adapter = new StaticEmoticonAdapter(context, emoNames, position, bitmaps,
                        (int) (((panelWidth - 16 * StoragePaths.density) / 3) - 1 * StoragePaths.density));

                final StaticEmoticonAdapter finalAdapter = adapter;
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position here is the grid cell, shadowing the page position.
                        String emoName = finalAdapter.getEmoName(position);
                        Logger.log(TAG, "onItemClick->" + emoName);
                        if (itemClickListener != null) {
                            itemClickListener.onEmoSelected(0, emoName, null);
                        }
                    }
                });
                gridView.setAdapter(adapter);
                ((ViewPager) container).addView(gridView);
                return gridView;
            } else {
                // Skipping index 0 lets the range check read the previous scroller's end; after
                // this the loop's own increment moves on one scroller per pass.
                if (i == 0)
                    i++;
                if (position >= emoScrollers.get(i - 1).getPageEnd() && position < emoScrollers.get(i).getPageEnd()) {
                    currentFaceId = emoScrollers.get(i).getFaceId();
                    Logger.log(TAG, "init view faceId=" + currentFaceId);
                    View itemView = createPage(position - (emoScrollers.get(i - 1).getPageEnd()));
                    ((ViewPager) container).addView(itemView);
                    return itemView;
                }
            }
        }
        Logger.error(TAG, "error add empty view");
        // Fallback when no range holds the position; this view is not added to the container.
        return new View(context);
    }

    private View createPage(int pageId) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.kk_room_vip_emo_page_item, null);

        GridView gridView = (GridView) layoutView.findViewById(R.id.vip_grid);
        //设置布局属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The grid's layout parameters from the XML are replaced with MATCH_PARENT in both
        // directions.
        gridView.setLayoutParams(params);
        gridView.setSelector(new ColorDrawable(0));
        gridView.setNumColumns(4);

        int padding = (int) (8 * StoragePaths.density);
        gridView.setPadding(padding, padding, padding, padding);

        // GIF items are half the panel width less 16dp, minus 1dp; pageId is the page index within
        // its scroller's range, not the pager position.
        GifEmoticonAdapter adapter = new GifEmoticonAdapter(context, pageId,
                (int) (((panelWidth - 16 * StoragePaths.density) / 2) - 1 * StoragePaths.density));
        final GifEmoticonAdapter finalAdapter = adapter;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GifEmoticon gif = finalAdapter.getGift(position);
                EmoInfo emo = null;
                if (gif != null) {
                    emo = new EmoInfo();
                    emo.setName(gif.getName());
                    emo.setPicBaseUrl(gif.getImageUrl());
                }
                if (itemClickListener != null) {
                    // A tap on a cell without a GIF still notifies the listener, with an empty
                    // name and a null EmoInfo.
                    itemClickListener.onEmoSelected(1, emo == null ? "" : emo.getName(), emo);
                }
            }
        });

        gridView.setAdapter(adapter);
        return layoutView;
    }

    void setEmoScrollers(ArrayList<EmoScroller.EmoPageInfo> scrollers) {
        this.emoScrollers = scrollers;
    }

    void setEmoNames(String[] names) {
        this.emoNames = names;
    }

    public void setItemClickListener(ChatPanelManager.EmoSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
