/*
 * Shows one paged list of message rows for the injected message type, requested through the
 * presenter and filled back in through the view callbacks. Pull-to-refresh resets pageIndex to 0
 * and sets LOAD_MODE to REFRESH, while load-more advances pageIndex and sets LOADMORE; showResult
 * reads LOAD_MODE to decide whether to replace the rows or append to them. Tapping a row stores
 * clickPosition, asks the presenter to mark an unread message read, and opens a screen chosen by
 * messageType. When the read request succeeds, readMessageSuccess uses that same clickPosition to
 * update the row, so the position has to stay valid in between. hideLoadingDialog closes both pull
 * indicators after each request.
 */
package com.zalmelio.connotations.android.message.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.activity.GoodListActivity;
import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.bean.NoReadMessageBean;
import com.zalmelio.connotations.android.message.presenter.CommentAndReplyPresenter;
import com.zalmelio.connotations.android.message.view.CommentAndReplyView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.AdapterMessageBinding;
import com.zalmelio.connotations.databinding.FragmentCommentReplyBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentAndReplyFragment extends
        BaseFragment<FragmentCommentReplyBinding, CommentAndReplyView, CommentAndReplyPresenter>
        implements CommentAndReplyView,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key under which getInstance stores the message type; the messageType field itself is
     * filled by injection rather than read from this bundle here.
     */
    public static final String ARGUMENT_MESSAGE_TYPE = "messageType";
    /**
     * Zero-based page sent with each request; refresh resets it to 0 and load-more increments it
     * before asking.
     */
    private int pageIndex;
    //评论/点赞/回复/评论我的点击的item
    private int clickPosition = -1;
    @Inject
    CommentAndReplyPresenter presenter;
    @Inject
    Context context;
    @Inject
    NoReadMessageAdapter noReadMessageAdapter;
    /**
     * Sent with every page request, and compared against "good" and "reply_news" to pick the
     * screen a row tap opens.
     */
    @Inject
    String messageType;

    /**
     * Builds the fragment with the type stored in its arguments under ARGUMENT_MESSAGE_TYPE.
     */
    public static CommentAndReplyFragment getInstance(String messageType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_MESSAGE_TYPE, messageType);
        CommentAndReplyFragment fragment = new CommentAndReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is loaded before initRecycler, which configures the refresh layout and list
        // inside it.
        View view = loadView(R.layout.fragment_comment_reply, container, context);
        initRecycler();
        return view;
    }

    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts disabled and is switched on by showResult only while later pages exist,
        // so no page 1 request can go out before page 0 has arrived.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.recycler.setAdapter(noReadMessageAdapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext
                ()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        noReadMessageAdapter.setOnListener(new NoReadMessageAdapter.OnListener() {
            @Override
            public void onItemClick(int position) {
                // Kept so readMessageSuccess can find the same row when the read request returns.
                clickPosition = position;
                NoReadMessageBean bean = noReadMessageAdapter.getItems().get(position);
                // A row whose post is deleted only shows a toast: no read request is sent and no
                // screen opens.
                if (bean.isNewsDelete()) {
                    //帖子已被删除
                    Toast.makeText(context, "原帖已删除，看别的去吧！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only rows with messageRead 0 trigger a read request; rows already read go
                // straight to navigation.
                if (bean.getMessageRead() == 0) {
                    //没有阅读过消息
                    presenter.post_read_message(bean.getMessageId());
                }
                NewsItemBean fromNews = bean.getFromNews();
                //跳转评论详情
                if ("good".equals(messageType)) {
                    // For "good", the group id is passed along with the post; any type other than
                    // "good" or "reply_news" opens nothing.
                    GoodListActivity.startIntent(context, bean.getMessageGroupId(), fromNews);
                } else if ("reply_news".equals(messageType)) {
                    CommentDetailActivity.startIntent(context, fromNews);
                }
            }

            @Override
            public void onUserClick(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void deleteNewsOrNewsReply() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists, with pageIndex still 0.
        loadData();
    }

    private void loadData() {
        presenter.loadData(messageType, pageIndex);
    }

    @Override
    protected void onStatusClick(int status) {
        // Repeats the request for the current pageIndex when a status view is tapped.
        loadData();
    }

    @Override
    @NonNull
    public CommentAndReplyPresenter createPresenter() {
        // Returns the injected presenter instead of building one, so the base class gets the same
        // instance this fragment calls.
        return presenter;
    }

    @Override
    public void showResult(RetrofitResult<List<NoReadMessageBean>> result) {
        if (result != null) {
            // Refresh replaces every row with the returned page.
            if (LOAD_MODE == REFRESH) {
                noReadMessageAdapter.setItems(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                // Example: 20 rows are shown and 10 arrive, so positionStart is 20, itemCount
                // becomes 30, and rows 20 to 29 are announced as inserted.
                final int positionStart = noReadMessageAdapter.getItemCount();
                noReadMessageAdapter.getItems().addAll(result.getData());
                final int itemCount = noReadMessageAdapter.getItemCount();
                noReadMessageAdapter.notifyItemRangeInserted(positionStart, itemCount -
                        positionStart);
            }
            // Load-more stays on only while a later page exists: with 3 total pages, pageIndex 0
            // and 1 enable it and pageIndex 2 disables it.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result
                    .getTotalPages() - 1);
            // The empty view shows only when the adapter holds no rows after this update.
            fragmentBlinding.emptyContainer.setVisibility(noReadMessageAdapter.getItemCount() >
                    0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void readMessageSuccess(RetrofitResult<NoReadMessageBean> result) {
        if (result != null) {
            NoReadMessageBean data = result.getData();
            // The row's item is marked read as well, so a rebound row shows no badge again and a
            // later tap sends no second read request.
            NoReadMessageBean item = noReadMessageAdapter.getItems().get(clickPosition);
            item.setMessageRead(1);
            item.setNoReadCount(0);
            //获取点击的位置
            RecyclerView.ViewHolder viewHolder = fragmentBlinding.recycler
                    .findViewHolderForAdapterPosition(clickPosition);
            // The holder is null when the row is not laid out, so the badge is hidden directly
            // only for a row currently on screen.
            if (viewHolder != null) {
                AdapterMessageBinding adapterBinding = DataBindingUtil.getBinding(viewHolder
                        .itemView);
                // Null when the row's view is not a data-binding root, in which case only the item
                // data above is updated.
                if (adapterBinding != null) {
                    //如果消息不再未读信息，
                    adapterBinding.ivNoReadCount.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both indicators are finished because the same callback ends refresh and load-more
        // requests alike.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        LOAD_MODE = LOADMORE;
        // The page number advances before the request, and showResult appends that page.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        LOAD_MODE = REFRESH;
        // Back to the first page; showResult then replaces all rows.
        pageIndex = 0;
        loadData();
    }
}
