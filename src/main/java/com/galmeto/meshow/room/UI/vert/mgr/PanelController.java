/*
 * Base for a room panel that inflates a top and a bottom ViewStub chosen by the subclass, looks up
 * a shared header and two close buttons in the parent view, and routes clicks on either button to
 * onCloseClicked. The constructor calls setupViews last, after every protected view field is set,
 * so subclasses can use those views there, but their own fields are not yet initialised at that
 * point. release drops the context and callback and dismisses the popup holder if it is showing.
 */
package com.galmeto.meshow.room.UI.vert.mgr;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.kkcommon.popup.PopupHolder;
import com.galmeto.kkcommon.room.RoomBase;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.meshow.R;

public abstract class PanelController implements View.OnClickListener {

    protected Context context;
    protected PopupHolder listener;
    protected CloseCallback callback;

    protected View shareRoot;
    protected View topPanel;
    protected View bottomPanel;

    protected View headLayout;
    protected CircleImageView headIcon;
    protected TextView headLabel;
    protected Button liveCloseButton, openBoxCloseButton;

    public PanelController(Context context, View parentView, PopupHolder listener, CloseCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;

        shareRoot = parentView.findViewById(R.id.share_root);

        ViewStub topViewStub = (ViewStub) parentView.findViewById(getTopStubId());
        ViewStub bottomViewStub = (ViewStub) parentView.findViewById(getBottomStubId());

        // A ViewStub can be inflated only once and is then removed from the hierarchy, so the
        // parent view must still contain both stubs when a controller is built on it.
        topPanel = topViewStub.inflate();
        bottomPanel = bottomViewStub.inflate();

        headLayout = parentView.findViewById(R.id.head_layout);
        // The icon and label are searched only inside head_layout, not in the whole parent view.
        headIcon = (CircleImageView) headLayout.findViewById(R.id.head_icon);
        headLabel = (TextView) headLayout.findViewById(R.id.head_label);

        liveCloseButton = (Button) parentView.findViewById(R.id.live_close_btn);
        liveCloseButton.setOnClickListener(this);
        openBoxCloseButton = (Button) parentView.findViewById(R.id.open_box_close_btn);
        openBoxCloseButton.setOnClickListener(this);

        setupViews();
    }

    protected abstract void setupViews();

    protected abstract int getTopStubId();

    protected abstract int getBottomStubId();

    public abstract void bindData(RoomBase roomBase);

    public abstract void onShow();

    public abstract void onHide();

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_close_btn || id == R.id.open_box_close_btn) {
            onCloseClicked();
        }
    }

    protected abstract void onCloseClicked();

    public void release() {
        context = null;
        callback = null;
        if (listener != null) {
            if (listener.isShowing()) {
                listener.dismiss();
            }
        }
        listener = null;
    }

    public interface CloseCallback {
        void onClose();
    }
}
