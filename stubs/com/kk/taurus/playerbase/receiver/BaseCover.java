// Stands in for PlayerBase's BaseCover: a view laid over the video that gets the player's events and sends requests.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Builds its view once, in the constructor, so onCreateCoverView runs before any subclass field is
 * set, and passes the view's attach and detach on to the cover's hooks; requests and receiver
 * events are dropped until ReceiverGroup.addReceiver binds a group.
 */
public abstract class BaseCover {
    private final Context context;
    private final View coverView;
    private String key;
    private ReceiverGroup group;

    public BaseCover(Context context) {
        this.context = context;
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    void bind(String key, ReceiverGroup group) {
        this.key = key;
        this.group = group;
    }

    public abstract View onCreateCoverView(Context context);

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    /** Covers with a higher level lie above the others. */
    public int getCoverLevel() {
        return 0;
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }

    public final View getView() {
        return coverView;
    }

    protected Context getContext() {
        return context;
    }

    public Object getTag() {
        return key != null ? key : getClass().getSimpleName();
    }

    public View findViewById(int id) {
        return coverView.findViewById(id);
    }

    public void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    public GroupValue getGroupValue() {
        return group.getGroupValue();
    }

    protected void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (group != null) {
            group.sendReceiverEvent(this, eventCode, bundle);
        }
    }

    private void request(int code, Bundle bundle) {
        if (group != null) {
            group.sendRequest(code, bundle);
        }
    }

    public void requestPause(Bundle bundle) {
        request(ReceiverGroup.REQUEST_PAUSE, bundle);
    }

    public void requestResume(Bundle bundle) {
        request(ReceiverGroup.REQUEST_RESUME, bundle);
    }

    public void requestReplay(Bundle bundle) {
        request(ReceiverGroup.REQUEST_REPLAY, bundle);
    }

    /** The bundle's "int_data" is the position in ms. */
    public void requestSeek(Bundle bundle) {
        request(ReceiverGroup.REQUEST_SEEK, bundle);
    }

    public void requestNotifyTimer() {
        request(ReceiverGroup.REQUEST_NOTIFY_TIMER, null);
    }

    public void requestStopTimer() {
        request(ReceiverGroup.REQUEST_STOP_TIMER, null);
    }
}
