/*
 * Keeps a queue of red packets waiting in the room and shows them as one banner in the top-right
 * corner through a shared popup host; the banner text is the red-packet string with the queue
 * size. addPacket and openPacket change the queue and then call update. update hides the banner
 * when it is turned off or the queue is empty, and otherwise puts it on the host if the host is
 * free. The showing flag tracks whether the banner is on the host, and opening a packet hands it,
 * with the current room id, to the listener.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.popup.PopupHost;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.RoomCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's red-packet banner: the packets that arrived and wait to be opened, in order. A tap
 * opens the oldest one's entrance; the banner shows the count while it is visible.
 */
public class RedPacketBannerPop implements PopupContent {

    private final PopupHost host;
    private final RoomCallbacks.RedPacketListener listener;
    private final TextView view;
    /**
     * Packets in arrival order; the first one is the oldest and is the one a tap opens.
     */
    private final List<RedPacketInfo> packets = new ArrayList<RedPacketInfo>();
    /**
     * While false, update keeps the banner hidden however many packets wait.
     */
    private boolean bannerVisible;
    private boolean showing;
    private boolean fromLobby;
    private long roomId;

    public RedPacketBannerPop(Context context, PopupHost host, boolean bannerVisible, long roomId, RoomCallbacks.RedPacketListener listener) {
        this.host = host;
        this.bannerVisible = bannerVisible;
        this.roomId = roomId;
        this.listener = listener;
        int pad = (int) (context.getResources().getDisplayMetrics().density * 8);
        view = new TextView(context);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xffffe08a);
        view.setBackgroundColor(0xffd8352a);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an empty banner does nothing. Otherwise the oldest packet is opened:
                // with A and B waiting, A goes to the listener and the banner then reads x1.
                if (!packets.isEmpty()) {
                    openPacket(packets.get(0).id);
                }
            }
        });
    }

    public void setFromLobby(boolean fromLobby) {
        this.fromLobby = fromLobby;
    }

    public boolean isFromLobby() {
        return fromLobby;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void addPacket(RedPacketInfo info) {
        if (info == null) {
            return;
        }
        // A packet whose id matches one already queued is dropped; a null id never matches, so
        // such packets are always added.
        for (RedPacketInfo p : packets) {
            if (p.id != null && p.id.equals(info.id)) {
                return;
            }
        }
        packets.add(info);
        update();
    }

    /** Takes the packet out of the banner and opens its entrance. */
    public void openPacket(String id) {
        for (int i = 0; i < packets.size(); i++) {
            RedPacketInfo p = packets.get(i);
            // Only the first packet with this id is removed; an unknown id leaves the queue and
            // the banner as they are.
            if (p.id != null && p.id.equals(id)) {
                packets.remove(i);
                // The banner is updated, and hidden if this was the last packet, before the
                // listener is told to open the entrance.
                update();
                if (listener != null) {
                    listener.onOpenEntrance(roomId, p);
                }
                return;
            }
        }
    }

    public void setBannerVisible(boolean visible) {
        bannerVisible = visible;
        update();
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        // The host is shared with other room popups, so it is dismissed only while it is showing
        // this banner.
        if (!showing && host.getContent() == this && host.isShowing()) {
            host.dismiss();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** The room changed: the waiting packets are dropped. */
    public void reset() {
        // The queue is cleared first, then setShowing(false) takes the banner down directly
        // instead of going through update.
        packets.clear();
        setShowing(false);
    }

    public void destroy() {
        reset();
    }

    private void update() {
        if (!bannerVisible || packets.isEmpty()) {
            setShowing(false);
            return;
        }
        view.setText(view.getContext().getString(R.string.kk_redpacket) + " x" + packets.size());
        // When the host is already showing this banner, nothing is shown again and only the text
        // set above changes.
        if (host.getContent() != this || !host.isShowing()) {
            if (host.isShowing()) {
                // Another room popup is up; the banner waits for the next packet.
                return;
            }
            host.setContent(this);
            host.setNotFocusable();
            host.show(Gravity.TOP | Gravity.RIGHT);
        }
        // Reached only when the banner is on the host, either already or just now.
        showing = true;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP | Gravity.RIGHT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
