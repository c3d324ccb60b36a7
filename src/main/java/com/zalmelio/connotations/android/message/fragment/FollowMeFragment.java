/*
 * Shows a paged list of follow entries for the injected user id and follow type, requested through
 * the presenter and filled in by showResult. Refresh resets pageIndex to 0 and replaces the rows,
 * load-more increments it and appends, and hideLoadingDialog ends both pull indicators. Tapping a
 * row opens a profile screen, either the signed-in user's own or the tapped user's. Tapping the
 * follow control, allowed only when queryUserId is empty, stores clickPosition and shows the
 * confirm dialog. The dialog's listener sends a follow or unfollow request, and followSuccess
 * swaps the returned bean into that same position and posts UpdateUserInfoEvent.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter;
import com.zalmelio.connotations.android.message.view.FollowMeView;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.FragmentFollowMeBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;

public class FollowMeFragment extends
        BaseFragment<FragmentFollowMeBinding, FollowMeView, FollowMePresenter>
        implements FollowMeView,
        OnRefreshListener, OnLoadMoreListener {
    public static final String ARGUMENT_FOLLOW_TYPE = "followType";
    public static final String ARGUMENT_QUERY_USER = "queryUserId";
    @Inject
    FollowMeAdapter adapter;
    @Inject
    FollowMePresenter presenter;
    @Inject
    Context context;
    @Type(ARGUMENT_QUERY_USER)
    @Inject
    String queryUserId;
    @Type(ARGUMENT_FOLLOW_TYPE)
    @Inject
    String followType;
    @Inject
    ClearCacheDialog dialog;
    /**
     * Row whose follow control was last tapped; the dialog's confirm listener and followSuccess
     * both read it, so it must not change between the tap and the reply.
     */
    private int clickPosition;
    /**
     * Zero-based page sent with each request, reset on refresh and incremented on load-more.
     */
    int pageIndex;

    public static FollowMeFragment getInstance(String queryUserId, String followType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_FOLLOW_TYPE, followType);
        bundle.putString(ARGUMENT_QUERY_USER, queryUserId);
        FollowMeFragment fragment = new FollowMeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
        View view = loadView(R.layout.fragment_follow_me, container, context);
        initRecycler();
        initListener();
        return view;
    }

    private void initListener() {
        adapter.setOnItemClickListener(new FollowMeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any exception thrown by the own-profile check is printed, and the tap falls
                // through to opening the tapped user's page.
                try {
                    UserBean userBean = AppConfiguration.getInstance().getUserBean();
                    // The ids are compared only when the signed-in id is non-empty, so an empty id
                    // never matches a row.
                    if (!TextUtils.isEmpty(userBean.getUserId())&&userBean.getUserId().equals(adapter.getItems()
                            .get(position).getUserId())) {
                        //点击的用户是当前用户,则跳转到自己的主页
                        MineDetailActivity.startIntent(context, true, false);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //跳到他的主页
                MineDetailActivity.startIntent(context, adapter.getItems()
                        .get(position).getUserId());
            }

            @Override
            public void onFollowClick(int position) {
                // With a queryUserId set, the follow control does nothing: no position is stored
                // and no dialog shows.
                if (!TextUtils.isEmpty(queryUserId)) return;
                clickPosition = position;
                dialog.show();
            }
        });
        // Flips the row's state: follow 0 sends "1" and any other value sends "0", along with the
        // followed id, the fixed kind "user" and the row's follow id.
        dialog.setOnConformListener(() -> {
            FollowBean bean = adapter.getItems().get(clickPosition);
            presenter.follow(bean.getFollowedId(), "user",
                    bean.getFollow() == 0 ? "1" : "0", bean.getFollowId());
        });
    }

    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts disabled and is switched on by showResult only while later pages exist.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.recycler.setAdapter(adapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Every request carries the user id, the follow type and the current page.
        presenter.getFollowMeList(queryUserId,followType, pageIndex);
    }

    @Override
    protected void onStatusClick(int status) {
        loadData();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
    }

    @Override
    @NonNull
    public FollowMePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        LOAD_MODE = LOADMORE;
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        LOAD_MODE = REFRESH;
        pageIndex = 0;
        loadData();
    }

    @Override
    public void showResult(RetrofitResult<List<FollowBean>> result) {
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                // Refresh replaces every row with the returned page.
                adapter.setItems(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                // Example: 15 rows are shown and 5 arrive, so rows 15 to 19 are announced as
                // inserted.
                final int positionStart = adapter.getItemCount();
                adapter.getItems().addAll(result.getData());
                final int itemCount = adapter.getItemCount();
                adapter.notifyItemRangeInserted(positionStart, itemCount - positionStart);
            }
            // With 3 total pages, pageIndex 0 and 1 keep load-more on and pageIndex 2 turns it
            // off.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result
                    .getTotalPages() - 1);
            fragmentBlinding.emptyContainer.setVisibility(adapter.getItemCount() >
                    0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void followSuccess(FollowBean bean) {
        if (bean != null) {
            // Removing and re-inserting at clickPosition replaces the row with the returned bean,
            // and notifyItemChanged redraws only that row.
            adapter.getItems().remove(clickPosition);
            adapter.getItems().add(clickPosition, bean);
            adapter.notifyItemChanged(clickPosition);
        }
        // Posted whether or not a bean came back, so listeners refresh user info after every
        // success callback.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }
}
