/*
 * Shows a floating badge over the room's root view with the first packet's nickname, an mm:ss
 * countdown and a packet count. Each public update posts a runnable to a main-thread handler. The
 * runnable sets left or count and calls refresh, which builds the badge on first use through
 * ensureBadge and rewrites its text. Visibility is set apart from the text, by showAndRefresh,
 * onStatusChanged, hideView and the close button. The packet list is the caller's; this class only
 * reads it. onDetached drops pending posts and removes the badge, so a later refresh builds a new
 * one.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.struct.DelayRedPacket;

import java.util.List;
import java.util.Locale;

/**
 * The floating badge of the room's delayed red packets: the first packet's sender and the time
 * left until it opens, and how many wait. Its close button tells the callback. Calls may come
 * from the manager's timer thread; the views change on the main thread.
 */
public class DelayRedPacketUi {
    private final Context context;
    private final ViewGroup parent;
    private final List<DelayRedPacket> packets;
    /**
     * Bound to the main looper, so posted runnables touch views on the UI thread whichever thread
     * calls.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private DelayRedPacketCallback callback;
    private LinearLayout badge;
    private TextView text;
    /**
     * Milliseconds left on the first packet's timer, written only by updateCountDown and reset by
     * showPacket.
     */
    private long left;
    /**
     * Waiting-packet count from onStatusChanged; zero means the text falls back to the list size.
     */
    private int count;

    public DelayRedPacketUi(Context context, View root, List<DelayRedPacket> packets) {
        this.context = context;
        // With a root that is not a ViewGroup, parent stays null, ensureBadge never builds the
        // badge, and every update does nothing.
        this.parent = root instanceof ViewGroup ? (ViewGroup) root : null;
        this.packets = packets;
    }

    public void setCallback(DelayRedPacketCallback callback) {
        this.callback = callback;
    }

    private void ensureBadge() {
        // Builds the badge once; later calls return at once.
        if (badge != null || parent == null) {
            return;
        }
        badge = new LinearLayout(context);
        badge.setOrientation(LinearLayout.HORIZONTAL);
        badge.setBackgroundColor(0xCCE53935);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        badge.addView(text);
        TextView close = new TextView(context);
        close.setTextColor(Color.WHITE);
        close.setText(" \u00d7 ");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only hides the badge, which stays attached, so showAndRefresh
                // can show it again.
                badge.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        badge.addView(close);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        parent.addView(badge, lp);
        // The badge starts hidden; only showAndRefresh makes it visible.
        badge.setVisibility(View.GONE);
    }

    private void refresh() {
        ensureBadge();
        if (badge == null) {
            return;
        }
        // An empty list hides the badge instead of writing text.
        DelayRedPacket first = packets.isEmpty() ? null : packets.get(0);
        if (first == null) {
            badge.setVisibility(View.GONE);
            return;
        }
        // Example: left 125400 gives 125 seconds, shown as "02:05"; a negative left clamps to
        // "00:00".
        long seconds = Math.max(0, left / 1000);
        // With count 0 and three packets in the list, the suffix reads "(3)".
        text.setText(String.format(Locale.US, "%s %02d:%02d (%d)", first.nickname == null ? "" : first.nickname,
                seconds / 60, seconds % 60, count > 0 ? count : packets.size()));
    }

    /** A new room: forget the last countdown. */
    public void showPacket() {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Clears the old room's countdown and count, so the text shows 00:00 and the list
                // size.
                left = 0;
                count = 0;
                refresh();
            }
        });
    }

    public void showAndRefresh() {
        main.post(new Runnable() {
            @Override
            public void run() {
                refresh();
                // Shows the badge only when at least one packet waits.
                if (badge != null && !packets.isEmpty()) {
                    badge.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void updateCountDown(final long leftMillis) {
        main.post(new Runnable() {
            @Override
            public void run() {
                left = leftMillis;
                refresh();
            }
        });
    }

    public void onStatusChanged(final int size) {
        main.post(new Runnable() {
            @Override
            public void run() {
                count = size;
                refresh();
                // A status size of zero hides the badge even if the list still holds entries.
                if (badge != null && size == 0) {
                    badge.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showView() {
        showAndRefresh();
    }

    public void hideView() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (badge != null) {
                    badge.setVisibility(View.GONE);
                }
            }
        });
    }

    /** The room goes away: the badge leaves the room's view. */
    public void onDetached() {
        // Drops queued updates, which would otherwise call ensureBadge after the null below and
        // add a new badge to the old parent.
        main.removeCallbacksAndMessages(null);
        if (badge != null && parent != null) {
            parent.removeView(badge);
        }
        // Set to null so the next refresh builds a fresh badge.
        badge = null;
    }

    /** Told when the user closes the badge. */
    public interface DelayRedPacketCallback {
        void onClose();
    }
}
