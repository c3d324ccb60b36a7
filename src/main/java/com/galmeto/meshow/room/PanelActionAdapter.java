/*
 * Base for the program panel's PanelListener. Each of its six actions passes straight to the
 * wrapped listener, and all of them do nothing when that listener is null. Subclasses override
 * only the actions they handle.
 */
package com.galmeto.meshow.room;

import com.galmeto.meshow.room.UI.vert.mgr.ChatPanelManager;

/**
 * The actions of the program panel. Each goes to the given listener unless a subclass handles it.
 */
public abstract class PanelActionAdapter implements ChatPanelManager.PanelListener {
    /**
     * May be null; each method checks it before the call.
     */
    protected final ChatPanelManager.PanelListener callback;

    public PanelActionAdapter(ChatPanelManager.PanelListener callback) {
        this.callback = callback;
    }

    @Override
    public void onShowDetail() {
        // Forwards unchanged; the other five methods follow the same pattern.
        if (callback != null) callback.onShowDetail();
    }

    @Override
    public void onDismiss() {
        if (callback != null) callback.onDismiss();
    }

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
