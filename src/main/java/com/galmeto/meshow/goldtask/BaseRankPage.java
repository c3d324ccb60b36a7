package com.galmeto.meshow.goldtask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A tab page made of a content view, the presenter that loads its data and the task view that
 * shows it. The three are created the first time the view is asked for.
 */
public abstract class BaseRankPage implements RankTabPage {
    protected Context context;
    protected MsgBindingPresenter presenter;
    protected BaseTaskView taskView;
    protected boolean dataLoaded;
    private View contentView;

    public BaseRankPage(Context context) {
        this.context = context;
    }

    protected abstract View createContentView(LayoutInflater inflater);

    protected abstract MsgBindingPresenter createPresenter();

    protected abstract BaseTaskView createTaskView(View view);

    /**
     * Builds the task view for the content view; a page that wraps its factory overrides this.
     */
    protected BaseTaskView initTaskView(View view) {
        return createTaskView(view);
    }

    @Override
    public View getView() {
        if (contentView == null) {
            contentView = createContentView(LayoutInflater.from(context));
            presenter = createPresenter();
            taskView = initTaskView(contentView);
        }
        return contentView;
    }

    public void onInit() {
    }

    public void onStart() {
    }

    @Override
    public void setSelected(boolean selected, boolean animate) {
        if (taskView != null) {
            taskView.setSelected(selected);
        }
    }

    @Override
    public void onShow() {
        if (taskView != null) {
            taskView.onResume();
        }
    }

    @Override
    public void onHide() {
        if (taskView != null) {
            taskView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        if (taskView != null) {
            taskView.onDestroy();
        }
    }
}
