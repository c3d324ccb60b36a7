/*
 * Builds the centred entrance card for one red packet, titled with its sender when known, with an
 * open button. open checks the listener set through setListener. With no listener nothing happens,
 * a visitor is sent to the login, and a signed-in user's tap sends a GRAB request for the packet
 * in this room. The answer writes the received amount into the packet, then tells the listener to
 * close the entrance and to show the gift pop with that packet. release clears the listener, so an
 * answer arriving after it is ignored.
 */
package com.galmeto.meshow.room.poplayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.net.request.task.RedPacketGrabRequest;
import com.galmeto.kkcommon.net.response.parser.RedPacketDetailParser;
import com.galmeto.kkcommon.popup.PopupContent;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.struct.RedPacketInfo;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.UI.vert.mgr.RoomCallbacks;

/**
 * The red packet's entrance card in the middle of the room: who sent it and an open button.
 * Opening needs a signed-in user (visitors are sent to the login); it grabs the packet from the
 * server, then shows what the user got (nothing when the packet is empty or refused) and closes
 * the card.
 */
public class RedPacketEntrancePop implements PopupContent {

    private final long roomId;
    private final RedPacketInfo info;
    private final LinearLayout view;
    private final Context context;
    /**
     * Not final: it is set after construction and cleared by release.
     */
    private RoomCallbacks.RedPacketListener listener;

    public RedPacketEntrancePop(Context context, long id, RedPacketInfo info, long roomId) {
        this.roomId = roomId;
        this.info = info;
        this.context = context;
        int pad = (int) (context.getResources().getDisplayMetrics().density * 24);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(0xffd8352a);
        TextView title = new TextView(context);
        title.setTextColor(0xffffe08a);
        title.setGravity(Gravity.CENTER);
        // The title prefers nickName over senderNickname; with no packet or neither name it is
        // just the red-packet string.
        String sender = info == null ? null : (info.nickName != null ? info.nickName : info.senderNickname);
        title.setText(sender == null ? context.getString(R.string.kk_redpacket) : sender + " - " + context.getString(R.string.kk_redpacket));
        view.addView(title);
        TextView open = new TextView(context);
        open.setText(R.string.kk_redpacket_getting);
        open.setTextColor(Color.BLACK);
        open.setBackgroundColor(0xffffe08a);
        open.setGravity(Gravity.CENTER);
        open.setPadding(pad, pad / 3, pad, pad / 3);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        view.addView(open);
    }

    public void setListener(RoomCallbacks.RedPacketListener listener) {
        this.listener = listener;
    }

    public long getRoomId() {
        return roomId;
    }

    private void open() {
        // Without a listener there is no login check and nothing to report to, so the tap is
        // ignored.
        if (listener == null) {
            return;
        }
        if (!listener.isLogin()) {
            listener.toLogin();
            return;
        }
        TaskManager.getInstance().submitTask(new RedPacketGrabRequest(context, RedPacketGrabRequest.GRAB, roomId,
                info == null ? null : info.redPaperId, new ResponseCallback<RedPacketDetailParser>() {
            @Override
            public void onResponse(RedPacketDetailParser result) {
                // Checked again because release may have cleared the listener while the request
                // was pending.
                if (listener == null) {
                    return;
                }
                if (info != null) {
                    // A failed grab records 0, which the gift pop shows as getting nothing; a
                    // successful grab records the amount from the server's detail.
                    info.receivedAmount = result.isSuccess() ? result.getInfo().receivedAmount : 0;
                }
                // A local copy, so that onShowGiftPop still reaches the listener if
                // onEntranceClose leads to release clearing the field.
                RoomCallbacks.RedPacketListener l = listener;
                // The entrance is closed first; then the gift pop is asked for with the packet
                // that now carries the received amount.
                l.onEntranceClose();
                l.onShowGiftPop(info);
            }
        }));
    }

    @Override
    public void release() {
        listener = null;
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
        return Gravity.CENTER;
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

    @Override
    public boolean isFocusable() {
        // The host is asked to make the card focusable and to let it react to touches outside it.
        return true;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }
}
