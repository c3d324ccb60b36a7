/*
 * Shows a paged list of users returned by the presenter's getClickGoodList for one news item,
 * under a header that previews that item. onCreateView loads the layout and wires the header, list
 * and listeners, and onViewCreated then asks for the first page. Pull-to-refresh and load-more
 * call the same presenter method, setting LOAD_MODE first so that showResult knows whether to
 * replace the list or append to it. pageIndex holds the last page shown, and hideLoadingDialog
 * closes both swipe indicators whichever one was running.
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

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter;
import com.zalmelio.connotations.android.message.view.GoodFragmentView;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentGoodBinding;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.GlideUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class GoodListFragment extends BaseFragment<FragmentGoodBinding,GoodFragmentView,GoodFragmentPresenter>
            implements GoodFragmentView , OnRefreshListener, OnLoadMoreListener {
    /**
     * Argument keys under which getInstance stores the group id and the serialized news item.
     */
    public static final String ARGUMENT_GROUP_ID="messageGroupId";
    public static final String ARGUMENT_NEWS_ITEM="newsItem";
    @Inject
    GoodFragmentPresenter presenter;
    @Inject
    Context context;
    @Inject
    GoodListAdapter adapter;
    @Inject
    String  messageGroupId;
    @Inject
    NewsItemBean newsItemBean;
    /**
     * Zero-based index of the last page in the adapter; it only moves forward when a load-more
     * result arrives.
     */
    int pageIndex;

    public static GoodListFragment getInstance(String messageGroupId, NewsItemBean newsItemBean){
        Bundle bundle=new Bundle();
        bundle.putString(ARGUMENT_GROUP_ID,messageGroupId);
        bundle.putSerializable(ARGUMENT_NEWS_ITEM,newsItemBean);
        GoodListFragment fragment=new GoodListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadView runs before the init steps, which all work through fragmentBlinding.
        View view=loadView(R.layout.fragment_good,container,context);
        initView();
        initRecycler();
        initListener();
        return view;
    }

    private void initView(){
        if(newsItemBean!=null) {
            // A missing type is mapped to "" because switching on a null String throws
            // NullPointerException, so such items fall to the default branch and get no header
            // preview.
            switch (TextUtils.isEmpty(newsItemBean.getNewsType())?"":newsItemBean.getNewsType()) {
                case "image":
                    fragmentBlinding.referenceContainerImage.setVisibility(View.VISIBLE);
                    fragmentBlinding.referencePlayIcon.setVisibility(View.INVISIBLE);
                    // The first thumbnail is preferred, with the first full picture as the
                    // fallback; with neither, no image is loaded.
                    if(newsItemBean.getThumbnailPicUrls()!=null&&!newsItemBean.getThumbnailPicUrls().isEmpty())
                        GlideUtil.image(context, newsItemBean.getThumbnailPicUrls().get(0), fragmentBlinding.referenceImage);
                    else if(newsItemBean.getPicUrls()!=null&&!newsItemBean.getPicUrls().isEmpty())
                        GlideUtil.image(context, newsItemBean.getPicUrls().get(0), fragmentBlinding.referenceImage);
                    break;
                case "video":
                    fragmentBlinding.referenceContainerImage.setVisibility(View.VISIBLE);
                    // The first picture is used as the video cover, and when there is none the
                    // video URL itself is passed to GlideUtil.
                    String url = "";
                    if (newsItemBean.getPicUrls() != null && !newsItemBean.getPicUrls().isEmpty()) {
                        url = newsItemBean.getPicUrls().get(0);
                    }
                    GlideUtil.image(context, TextUtils.isEmpty(url) ? newsItemBean.getVideoUrl() : url, fragmentBlinding.referenceImage);
                    break;
                case "text":
                    fragmentBlinding.tvOrigin.setText(newsItemBean.getContents());
                    break;
                default:
                    break;
            }
        }
    }

    private void initListener(){
        // The user callback opens the profile of the user at the tapped adapter position; item
        // taps do nothing.
        adapter.setOnListener(new GoodListAdapter.OnListener() {
            @Override
            public void onUserClick(int position) {
                MineDetailActivity.startIntent(context,adapter.getItems().get(position).getUserId());
            }

            @Override
            public void onItemClick(int position) {

            }
        });

        // Tapping the header opens the full news item with the same bean this fragment holds.
        fragmentBlinding.referenceContainer.setOnClickListener(view -> CommentDetailActivity.startIntent(context,newsItemBean));
    }

    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more stays off until showResult learns the total page count from the first
        // response.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.recycler.setAdapter(adapter);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // Rows appended by notifyItemRangeInserted animate in with a fade-and-rise effect.
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.toolbar.setNavigationOnClickListener(view -> getActivity().finish());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first request is sent here, after onCreateView has attached the adapter and
        // listeners, so the result lands in a wired list.
        loadData();
    }

    private void loadData() {
        // Always asks for the current pageIndex, which is 0 on first load and after a refresh.
        presenter.getClickGoodList(messageGroupId, newsItemBean.getNewsId(), newsItemBean.getNewsReplyType(), pageIndex);
    }

    /**
     * 重写此方法用于结束刷新加载状态
     */
    @Override
    public void hideLoadingDialog() {
        // Both indicators are finished because this hook does not know whether a refresh or a
        // load-more started the request.
        super.hideLoadingDialog();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @NonNull
    @Override
    public GoodFragmentPresenter createPresenter() {
        // Returns the injected presenter, so it is null if called before injection has run.
        return presenter;
    }

    /**
     * 加载更多数据回调
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page but leaves pageIndex alone; only a result that reaches showResult
        // advances it, so a failed request asks for the same page again.
        LOAD_MODE = LOADMORE;
        presenter.getClickGoodList(messageGroupId, newsItemBean.getNewsId(), newsItemBean.getNewsReplyType(), pageIndex + 1);
    }

    /**
     * 刷新数据回调
     *
     * @param refreshLayout 刷新布局
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = REFRESH;
        // Resets paging so the refresh reloads from page 0.
        pageIndex = 0;
        loadData();
    }

    @Override
    public void showResult(RetrofitResult<List<UserBean>> userBean) {
        // With totalPages 3, load-more stays on after page 0 (0 < 2) and page 1 (1 < 2), then
        // turns off after page 2 (2 < 2 is false).
        if(userBean!=null) {
            if (LOAD_MODE == REFRESH) {
                // Refresh replaces the whole list instead of appending.
                adapter.setItems(userBean.getData());
            } else if (LOAD_MODE == LOADMORE) {
                pageIndex ++;
                // Counts before and after the append give the inserted range: going from 20 to 35
                // items notifies 15 rows starting at position 20, so only the new rows are bound.
                int count = adapter.getItemCount();
                adapter.getItems().addAll(userBean.getData());
                int newCount = adapter.getItemCount();
                adapter.notifyItemRangeInserted(count, newCount - count);
            }
            //当前页数小于总页数加载更多打开，否则关闭
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < userBean.getTotalPages() - 1);
        }
    }

    @Override
    public void getNewsDetail(NewsItemBean itemBean){
        // Only contents and pictures are copied into the held bean, which is then handed to the
        // adapter; its other fields keep their earlier values.
        newsItemBean.setContents(itemBean.getContents());
        newsItemBean.setPicUrls(itemBean.getPicUrls());
        adapter.setNewsItemBean(newsItemBean);
    }
}
