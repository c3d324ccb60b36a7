package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;

import com.galmeto.meshow.R;

/**
 * The bottom bar of the vertical room, which also holds the room's logo: shown and hidden with
 * the panels over it, reset to its first state on a new room, and showing the mic button's
 * off-mic state.
 */
public class BaseBottomPanel extends LogoController {
    protected final Context context;
    protected final View rootView;
    protected final View bottomBar;
    private final View micButton;
    private boolean gameStarted;

    public BaseBottomPanel(Context context, View rootView) {
        super(rootView);
        this.context = context;
        this.rootView = rootView;
        this.bottomBar = rootView.findViewById(R.id.bottom_layout);
        this.micButton = rootView.findViewById(R.id.btn_audio_mic_switch);
    }

    public void show() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return bottomBar != null && bottomBar.getVisibility() == View.VISIBLE;
    }

    /** Back to the bar of a fresh room: shown, no game, mic off. */
    public void reset() {
        gameStarted = false;
        setOffMicState(true);
        show();
    }

    /** The room's data changed: show the bar again if nothing covers it. */
    public void update() {
        if (!gameStarted) {
            show();
        }
    }

    public void onGameStart() {
        gameStarted = true;
    }

    public boolean isGameStarted() {
        return gameStarted;
    }

    public void setOffMicState(boolean offMic) {
        if (micButton != null) {
            micButton.setSelected(!offMic);
        }
    }
}
