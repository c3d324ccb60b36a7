/*
 * Each add method drops a null message and funnels into show. show checks the view and the room
 * setting at the moment of each message and writes one text line to the view. The pause flag gates
 * only gift danmaku, and horns are also filtered by room id. Lifecycle callbacks pause, resume and
 * release the view, and new room info clears it.
 */
package com.galmeto.meshow.room.UI.common.mgr;

import android.content.Context;
import android.text.TextUtils;

import com.galmeto.kkcommon.json.GiftMessageParser;
import com.galmeto.kkcommon.net.socket.parser.DanmakuParser;
import com.galmeto.kkcommon.net.socket.parser.HornParser;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.room.UI.vert.mgr.BaseRoomController;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Puts danmaku, gift danmaku and horns of the current room on the danmaku view. Gift danmaku can
 * be paused and resumed from the "more" menu; nothing shows while the room setting turns danmaku
 * off.
 */
public class DanmakuManager extends BaseRoomController {
    protected final Context context;
    protected final DanmakuView danmakuView;
    private boolean giftDanmakuPaused;

    public DanmakuManager(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
    }

    /**
     * The setting is read for every message, so turning danmaku off takes effect on the next
     * message with no call to this class.
     */
    private boolean enabled() {
        return danmakuView != null && SettingCache.getInstance().getRoomSetting().isDanmakuEnabled();
    }

    private void show(String name, String content) {
        if (!enabled() || TextUtils.isEmpty(content)) {
            return;
        }
        // A name "n" and content "hi" give "n: hi"; an empty name gives just "hi". Empty content
        // is never shown.
        danmakuView.addDanmaku(TextUtils.isEmpty(name) ? content : name + ": " + content);
    }

    public void addDanmaku(DanmakuParser danmaku) {
        if (danmaku != null) {
            show(danmaku.getNickName(), danmaku.getContent());
        }
    }

    public void addGiftDanmaku(GiftMessageParser gift) {
        if (gift != null && !giftDanmakuPaused) {
            // A count of 3 and gift name "rose" give the content "3 rose", shown after the
            // sender's nickname.
            show(gift.getSender().getNickName(), gift.getGiftCount() + " " + gift.getGiftName());
        }
    }

    /** Shows a horn only when it was sent in the given room. */
    public void addHorn(HornParser horn, long roomId) {
        if (horn != null && horn.roomId == roomId) {
            show(horn.nickName, horn.content);
        }
    }

    public void pauseGiftDanmaku() {
        giftDanmakuPaused = true;
    }

    public void resumeGiftDanmaku() {
        giftDanmakuPaused = false;
    }

    public void clear() {
        if (danmakuView != null) {
            danmakuView.clear();
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // Clearing on new room info removes the previous room's items; the gift pause flag is not
        // reset.
        clear();
    }

    @Override
    public void onPause3() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        if (danmakuView != null) {
            danmakuView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first, then the view is released.
        super.onDestroy();
        if (danmakuView != null) {
            danmakuView.release();
        }
    }
}
