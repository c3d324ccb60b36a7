/*
 * Shows a paged, pull-to-refresh list of follow entries of a single followType, such as "user" or
 * "topic", fetched through the injected presenter. The presenter answers through the view
 * callbacks showResult, needLogin, followSuccess and hideLoadingDialog. onRefresh and onLoadMore
 * set the base class's LOAD_MODE and pageIndex before calling loadData, and showResult uses
 * LOAD_MODE to either replace or append the items. An unfollow goes adapter follow tap, then
 * clickPosition stored and confirm dialog shown, then presenter.follow, then followSuccess
 * removing the row at that same clickPosition.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter;
import com.zalmelio.connotations.android.found.view.FollowTopicFragmentView;
import com.zalmelio.connotations.android.main.bean.FollowEvent;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.FragmentFollowTopicBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.wiget.NeedLoginLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowTopicFragment extends BaseFragment<FragmentFollowTopicBinding, FollowTopicFragmentView, FollowTopicFragmentPresenter>
        implements FollowTopicFragmentView, OnLoadMoreListener, OnRefreshListener {
    public static final String EXTRA_FOLLOW_TYPE = "followType";
    public static final String EXTRA_USER_ID = "userId";
    @Inject
    FollowTopicFragmentPresenter presenter;
    /**
     * Zero-based page number: onRefresh resets it to 0, and onLoadMore increments it before
     * loading.
     */
    private int pageIndex;
    @Inject
    Context context;
    @Inject
    FollowTopicAdapter followAdapter;
    @Type(EXTRA_FOLLOW_TYPE)
    @Inject
    String followType;
    @Type(EXTRA_USER_ID)
    @Inject
    String queryUserId;
    /**
     * Adapter position of the row whose follow button was last tapped. The dialog's confirm
     * handler and followSuccess both read it, so it has to still point at that row when they run.
     */
    private int clickPosition;
    @Inject
    ClearCacheDialog dialog;
    /**
     * Overlay added by needLogin; it is non-null only while it sits in the container.
     */
    NeedLoginLayout loginLayout;

    /**
     * Starts as true and is set to false when the user taps login on the overlay; other code reads
     * it through the getter.
     */
    private boolean needChangeCurrItem = true;

    /**
     * Stores both values as arguments. Item clicks open a detail screen only when userId is empty.
     */
    public static FollowTopicFragment getInstance(String followType, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(FollowTopicFragment.EXTRA_FOLLOW_TYPE, followType);
        bundle.putString(FollowTopicFragment.EXTRA_USER_ID, userId);
        FollowTopicFragment fragment = new FollowTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecycler dereferences fragmentBlinding, so it runs after the layout is loaded.
        View view = loadView(R.layout.fragment_follow_topic, container, context);
        initRecycler();
        return view;
    }


    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        // Load-more stays off until showResult finds that more pages exist.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.recycler.setAdapter(followAdapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        followAdapter.setOnItemClickListener((bean, position) -> {
            if (!TextUtils.isEmpty(queryUserId)) return;//不是登入用户的话不触发
            if ("user".equals(followType)) {
                MineDetailActivity.startIntent(context, bean.getFollowedId());
            } else if ("topic".equals(followType)) {
                SearchTopicActivity.startIntent(context, bean);
            }
        });
        // The lambda parameter shadows the field of the same name, so the assignment needs the
        // explicit this.
        followAdapter.setOnFollowListener(clickPosition -> {
            this.clickPosition = clickPosition;
            dialog.show();
        });
        dialog.setOnConformListener(() -> {
            // Uses the position saved when the dialog was shown. For example, tapping the button
            // on the third row stores 2, and confirming unfollows item 2.
            FollowBean bean = followAdapter.getItems().get(clickPosition);
            // Passes "0" as the follow value. followSuccess removes the row only when the returned
            // bean's follow is 0.
            presenter.follow(bean.getFollowedId(), followType, "0", bean.getFollowId());
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the view exists, with pageIndex still at its initial 0.
        loadData();
    }

    private void loadData() {
        presenter.loadData(pageIndex, followType, queryUserId);
    }


    @NonNull
    @Override
    public FollowTopicFragmentPresenter createPresenter() {
        return presenter;
    }

    /**
     * Only topic lists react: a FollowEvent reloads them from page 0. Passing null is harmless
     * because onRefresh never reads its argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followEvent(FollowEvent event) {
        if ("topic".equals(followType)) {
            onRefresh(null);
        }
    }

    @Override
    protected void onStatusClick(int status) {
        //页面重新加载
        loadData();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both indicators are finished whichever action started the load, so neither one keeps
        // spinning.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore(true);
        fragmentBlinding.swipeToLoadLayout.finishRefresh(true);
    }

    @Override
    public void showResult(RetrofitResult<List<FollowBean>> result) {
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                followAdapter.setItems(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                // Appends to the adapter's own list in place and then redraws the whole list.
                followAdapter.getItems().addAll(result.getData());
                followAdapter.notifyDataSetChanged();
            }
            // Keeps load-more on while later pages remain. With totalPages 3, pages 0 and 1 leave
            // it enabled, and at page 2 the check 2 < 2 is false, so it turns off.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            // A successful result means login is no longer needed, so the overlay is detached and
            // its listener dropped.
            if (loginLayout != null) {
                fragmentBlinding.container.removeView(loginLayout);
                loginLayout.setOnLoginClickListener(null);
                loginLayout = null;
            }
            // The empty view shows only when the merged list has zero items.
            fragmentBlinding.emptyContainer.setVisibility(followAdapter.getItemCount() > 0 ?
                    View.GONE : View.VISIBLE);
        }

    }

    public boolean isNeedChangeCurrItem() {
        return needChangeCurrItem;
    }

    public void setNeedChangeCurrItem(boolean needChangeCurrItem) {
        this.needChangeCurrItem = needChangeCurrItem;
    }

    @Override
    public void needLogin() {
        // Passing false ends both indicators as failed loads.
        fragmentBlinding.swipeToLoadLayout.finishRefresh(false);
        fragmentBlinding.swipeToLoadLayout.finishLoadMore(false);
        // Adds at most one overlay, even if needLogin is called repeatedly.
        if (loginLayout == null) {
            loginLayout = new NeedLoginLayout(context);
            loginLayout.setOnLoginClickListener(() -> {
                LoginActivity.startIntent(FollowTopicFragment.this);
                needChangeCurrItem = false;
            });
            fragmentBlinding.container.addView(loginLayout);
        }
        isLoadedData = false;
    }

    @Override
    public void followSuccess(FollowBean bean) {
        if (bean != null && bean.getFollow() == 0) {
            // Removes the row at the stored clickPosition and then re-checks whether the list is
            // now empty.
            followAdapter.getItems().remove(clickPosition);
            followAdapter.notifyDataSetChanged();
            fragmentBlinding.emptyContainer.setVisibility(followAdapter.getItemCount() > 0 ?
                    View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The mode has to be set before loadData so that showResult appends the page instead of
        // replacing the list.
        LOAD_MODE = LOADMORE;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        LOAD_MODE = REFRESH;
        // Resetting to 0 makes showResult replace the list and restarts the page count used by the
        // load-more check.
        pageIndex = 0;
        loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after returning from LoginActivity, whatever the resultCode is.
        if (requestCode == LoginActivity.REQUEST_CODE) {
            loadData();
        }
    }

    @Override
    public boolean isUseEvent() {
        // Returning true opts this fragment into event delivery, which followEvent relies on.
        return true;
    }
}
