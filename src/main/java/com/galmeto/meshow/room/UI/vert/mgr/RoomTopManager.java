package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galmeto.kkcommon.net.socket.parser.HornParser;
import com.galmeto.kkcommon.struct.RoomInfo;
import com.galmeto.meshow.R;

/**
 * The upper area of the room: the mic seats' video layout, placed below the top bar, shown when
 * the room has its info and the mic is not hidden, and the last horn of the room.
 */
public class RoomTopManager extends BaseRoomController {
    protected final Context context;
    protected long roomId;
    private final View micLayout;
    private final ChatPanelManager.InitStateProvider stateProvider;
    private boolean micVisible;
    private HornParser lastHorn;
    private boolean pkMode;
    private boolean multiMic;

    public RoomTopManager(Context context, View rootView, long roomId, int topMargin, ChatPanelManager.InitStateProvider stateProvider, boolean micVisible) {
        this.context = context;
        this.roomId = roomId;
        this.stateProvider = stateProvider;
        this.micVisible = micVisible;
        this.multiMic = micVisible;
        this.micLayout = rootView == null ? null : rootView.findViewById(R.id.mic_video_layout);
        if (micLayout != null && micLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) micLayout.getLayoutParams()).topMargin = topMargin;
        }
    }

    /** Shows the mic seats once the room is ready. */
    public void showMic() {
        if (micLayout != null && micVisible && (stateProvider == null || stateProvider.isRoomInited())) {
            micLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setMicVisible(boolean visible) {
        micVisible = visible;
        if (micLayout != null) {
            if (visible) {
                showMic();
            } else {
                micLayout.setVisibility(View.GONE);
            }
        }
    }

    /** While a PK runs, its view takes the top of the room in place of the seats. */
    public void setPkMode(boolean pkMode) {
        this.pkMode = pkMode;
        setMicVisible(!pkMode && multiMic);
    }

    /** The seats show while more than one user is on the mic (and no PK runs). */
    public void setMultiMic(boolean multiMic) {
        this.multiMic = multiMic;
        if (!pkMode) {
            setMicVisible(multiMic);
        }
    }

    /** Keeps the last horn of this room. */
    public void onHorn(HornParser horn) {
        if (horn != null && horn.roomId == roomId) {
            lastHorn = horn;
        }
    }

    public HornParser getLastHorn() {
        return lastHorn;
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (roomInfo != null) {
            roomId = roomInfo.getRoomId();
        }
        lastHorn = null;
        showMic();
    }
}
