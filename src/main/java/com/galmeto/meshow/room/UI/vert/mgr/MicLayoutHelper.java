package com.galmeto.meshow.room.UI.vert.mgr;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.room.UserInfoCache;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.onmic.MicTemplateManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The labels over the mic seats: one per user on the mic (its name, its id until the name comes),
 * placed on the seat's template region (regions are in percent of the mic area). A tap on a label goes to the mic callback; the
 * focused user's label is marked.
 */
public class MicLayoutHelper {
    private final ViewGroup container;
    private final Map<Long, TextView> infos = new HashMap<>();
    private ChatPanelManager.MicCallback listener;
    private int width;
    private int height;
    private int mode;

    public MicLayoutHelper(View root) {
        View area = root == null ? null : root.findViewById(R.id.mic_video_layout);
        container = area instanceof ViewGroup ? (ViewGroup) area : null;
    }

    public void setListener(ChatPanelManager.MicCallback listener) {
        this.listener = listener;
    }

    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setLayout(RelativeLayout.LayoutParams params) {
        if (params != null) {
            setScreenSize(params.width, params.height);
        }
    }

    public void setMode(int templateId) {
        this.mode = templateId;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEmpty() {
        return infos.isEmpty();
    }

    /** Adds the label of a user on the mic over the given region. */
    public void addMicInfo(final long userId, MicTemplateManager.Region region, int flags, boolean selfOnMic) {
        if (container == null || region == null) {
            return;
        }
        removeMicInfo(userId);
        TextView label = new TextView(container.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setText(String.valueOf(userId));
        // The seat shows its user's name once the room's user info answers.
        UserInfoCache.fetchUserInfo(new UserInfoCache.UserRequest(userId), user -> label.post(() -> label.setText(user.getNickname())));
        label.setTag(flags);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMicRequested(userId);
                }
            }
        });
        FrameLayout.MarginLayoutParams lp = new FrameLayout.MarginLayoutParams(width * region.w / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = width * region.x / 100;
        lp.topMargin = height * region.y / 100;
        container.addView(label, lp);
        infos.put(userId, label);
    }

    public void removeMicInfo(long userId) {
        TextView label = infos.remove(userId);
        if (label != null && container != null) {
            container.removeView(label);
        }
    }

    /** Marks the label of the focused user. */
    public void updateMicState(boolean hasFocus, long userId) {
        for (Map.Entry<Long, TextView> e : infos.entrySet()) {
            e.getValue().setSelected(hasFocus && e.getKey() == userId);
        }
    }

    public void clearAll() {
        if (container != null) {
            for (TextView label : infos.values()) {
                container.removeView(label);
            }
        }
        infos.clear();
    }

    public void release() {
        clearAll();
        listener = null;
    }

    /** What a seat's label shows: flag one = the anchor or the user, flag two = a template seat. */
    public static class MicInfoFlags {
        public static final int FLAG_ALL = 0;
        public static final int FLAG_ONE = 1;
        public static final int FLAG_TWO = 2;

        public static int hasFlagOne(int flags) {
            return flags | FLAG_ONE;
        }

        public static int hasFlagTwo(int flags) {
            return flags | FLAG_TWO;
        }
    }
}
