/*
 * Shows a paged list of topics with pull-to-refresh and load-more. Tapping a row's follow button
 * either follows or unfollows the topic or, in publish-add mode under AddTopicActivity, picks that
 * topic. The presenter fetches data and calls back into showResult, hideLoadingDialog and
 * followSuccess through the TopicFragmentView interface. The swipe and click callbacks record
 * state in pageIndex, list, LOAD_MODE and clickFollowPosition, and the later presenter result
 * reads that state to decide how to merge data or which row to update.
 */
package com.zalmelio.connotations.android.found.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter;
import com.zalmelio.connotations.android.found.view.TopicFragmentView;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.bean.FollowEvent;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.publish.activity.AddTopicActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentTopicBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * @说明: 推荐
 **/
public class TopicFragment extends BaseFragment<FragmentTopicBinding, TopicFragmentView, TopicFragmentPresenter>
        implements TopicFragmentView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Arguments key under which getInstance stores the publish-add flag.
     */
    public static final String EXTRA_IS_PUBLISH_ADD = "isPublishAdd";

    public static final String EXTRA_FOLLOW_TYPE = "followType";

    @Inject
    TopicFragmentPresenter presenter;

    @Inject
    Context context;

    @Inject
    TopicAdapter mAdapter;

    /**
     * When true, a row tap opens nothing, and a follow tap returns the topic name to the host
     * instead of calling the presenter.
     */
    @Inject
    boolean isFromPublishAdd;

    /**
     * Zero-based index of the last page merged into the list. It only advances when a load-more
     * result arrives, so a failed load-more leaves it unchanged.
     */
    private int pageIndex;

    /**
     * In refresh mode this is replaced by the result's own data list, so later load-more appends
     * go into that same list object.
     */
    private List<TopicBean> list = new ArrayList<>();

    /**
     * Passed unchanged with every page request.
     */
    private String followType;

    /**
     * Row whose follow button was tapped. followSuccess reads it, so it is set before
     * presenter.follow runs; -1 means no tap yet.
     */
    int clickFollowPosition = -1;

    /**
     * The framework keeps arguments set here when it recreates the fragment.
     */
    public static TopicFragment getInstance(boolean isFromPublishAdd) {
        Bundle bundle = new Bundle();
        TopicFragment fragment =new TopicFragment();
        bundle.putBoolean(EXTRA_IS_PUBLISH_ADD,isFromPublishAdd);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@android.support.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecycler configures views held in fragmentBlinding, so it runs after the layout is
        // loaded.
        View view = loadView(R.layout.fragment_topic, container, context);
        initRecycler();
        return view;
    }


    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled; showResult turns it on once the total page count is known.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.recycler.setAdapter(mAdapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        mAdapter.setFromPublishAdd(isFromPublishAdd);
        mAdapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!isFromPublishAdd) {
                    // Opens the topic's search screen; in publish-add mode a plain row tap does
                    // nothing.
                    SearchTopicActivity.startIntent(context, list.get(position));
                }
            }

            @Override
            public void onFollowClick(int position) {
                // getUserBean is called only for its exception: a throw means no logged-in user,
                // so a toast is shown, LoginActivity opens, and nothing is followed.
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(TopicFragment.this);

                    return;
                }
                TopicBean topicBean = mAdapter.getItems().get(position);
                if (!isFromPublishAdd) {
                    clickFollowPosition = position;
                    // A followed topic sends an empty id, "0" and its follow id; an unfollowed one
                    // sends its topic id, "1" and the topic id again. For example, unfollowed
                    // topic t1 gives follow("t1", "topic", "1", "t1").
                    presenter.follow(topicBean.isFollow() ? "" : topicBean.getTopicId(), "topic", topicBean.isFollow() ? "0" : "1"
                            , topicBean.isFollow() ? topicBean.getFollowId() : topicBean.getTopicId());
                } else {
                    // The host type is checked so the cast cannot fail; under any other host the
                    // tap is ignored.
                    if (getActivity() instanceof AddTopicActivity){
                        ((AddTopicActivity)getActivity()).setResultData(topicBean.getTopicName());
                    }
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load asks for page 0, since pageIndex starts at zero.
        loadData();
    }

    private void loadData() {
        presenter.loadData(pageIndex, followType);
    }

    @NonNull
    @Override
    public TopicFragmentPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onStatusClick(int status) {
        // Retries with the current pageIndex and mode after the user taps the status view.
        loadData();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both finish calls are made because this runs after either a refresh or a load-more.
        fragmentBlinding.swipeToLoadLayout.finishRefresh(true);
        fragmentBlinding.swipeToLoadLayout.finishLoadMore(true);
    }

    @Override
    public void showRequestFailPager() {
        fragmentBlinding.emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResult(RetrofitResult<List<TopicBean>> result) {
        // A null result leaves the list, paging and empty view untouched.
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                list = result.getData();
                mAdapter.setItems(list);
            } else if (LOAD_MODE == LOADMORE) {
                // pageIndex moves to the page just loaded only here, keeping it in step with the
                // data shown.
                pageIndex++;
                list.addAll(result.getData());
                mAdapter.setItems(list);
                mAdapter.notifyDataSetChanged();
            }
            // Enabled while pages remain. With 3 total pages, pageIndex 0 or 1 enables it and
            // pageIndex 2 disables it.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            // The empty view follows the adapter's count, so an empty first page shows it.
            fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void followSuccess(FollowBean result) {
        // Flips the follow state of the row recorded in onFollowClick and keeps the returned
        // follow id for a later unfollow.
        TopicBean topicBean = mAdapter.getItems().get(clickFollowPosition);
        topicBean.setFollowId(result.getFollowId());
        topicBean.setFollow(!topicBean.isFollow());
        mAdapter.notifyItemChanged(clickFollowPosition);
        // Posted on the default EventBus so other subscribers can react to the change.
        EventBus.getDefault().post(new FollowEvent());
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = LOADMORE;
        // Requests the next page without touching pageIndex; showResult advances it on success.
        presenter.loadData(pageIndex + 1, followType);
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        // Load-more is switched on here, then showResult sets it again from the new page count.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);
        LOAD_MODE = REFRESH;
        // Back to page 0, so the refresh result replaces the list.
        pageIndex = 0;
        loadData();
    }
}
