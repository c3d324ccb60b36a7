/*
 * Base for a paged rank list screen: the constructor builds the root view through createView,
 * subclasses fill it and keep the current page, end-of-data flag and refresh state, and row taps
 * leave through one ItemClickListener.
 */
package com.galmeto.kkcommon.room.pkrank;

import android.content.Context;
import android.view.View;

public abstract class BaseRankPage {
    protected Context context;
    protected int page = 1;
    protected boolean noMoreData = false;
    protected LoadState loadState = LoadState.none;
    protected View rootView;
    protected ItemClickListener listener;

    public BaseRankPage(Context context) {
        this.context = context;
        // This runs before any subclass field initializer or constructor body, so createView may
        // rely only on context, which is set just above.
        rootView = createView();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    protected abstract View createView();

    protected abstract void loadData();

    public abstract void clearItems();

    protected View findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }

    public View getView() {
        return rootView;
    }

    enum LoadState {
        none, refreshing
    }

    public interface ItemClickListener {
        void onItemClick(long userId, String portrait);
    }
}
