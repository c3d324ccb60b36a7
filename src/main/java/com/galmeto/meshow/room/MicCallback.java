/*
 * Base for the anchor or mic panel's VoiceListener. Each of its ten actions passes straight to the
 * wrapped listener. A null listener makes every action a no-op, and a subclass overrides only the
 * actions it handles itself.
 */
package com.galmeto.meshow.room;

import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The actions of the anchor/mic panel. Each goes to the given listener unless a subclass
 * handles it.
 */
public abstract class MicCallback implements ChatPanelManager.VoiceListener {
    /**
     * May be null; every method checks it before forwarding.
     */
    protected final ChatPanelManager.VoiceListener callback;

    public MicCallback(ChatPanelManager.VoiceListener callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        // Forwards with no change to the call; this pattern repeats for each action below.
        if (callback != null) callback.onRefresh();
    }

    @Override
    public void onMicRequest() {
        if (callback != null) callback.onMicRequest();
    }

    @Override
    public void onShowDetail() {
        if (callback != null) callback.onShowDetail();
    }

    @Override
    public void onAvatarClick() {
        if (callback != null) callback.onAvatarClick();
    }

    @Override
    public void onClose() {
        if (callback != null) callback.onClose();
    }

    /**
     * onDismiss and onClose forward separately; neither one calls the other here.
     */
    @Override
    public void onDismiss() {
        if (callback != null) callback.onDismiss();
    }

    /**
     * The shared room actions (audience, share, exit, follow) forward exactly as the panel actions
     * above do.
     */
    @Override
    public void audience() {
        if (callback != null) callback.audience();
    }

    @Override
    public void share() {
        if (callback != null) callback.share();
    }

    @Override
    public void exit() {
        if (callback != null) callback.exit();
    }

    @Override
    public void follow() {
        if (callback != null) callback.follow();
    }
}
