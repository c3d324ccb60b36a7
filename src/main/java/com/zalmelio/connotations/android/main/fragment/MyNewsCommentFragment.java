/*
 * Shows one user's news replies as a paged pull-to-refresh list, with like, share, delete, detail
 * screens and a full-screen picture viewer. onCreateView wires the list, the item callbacks and
 * the viewer, and onViewCreated asks the presenter for page pageIndex of queryUserId's replies.
 * The presenter answers through showResult, hideLoadingDialog and the delete callbacks of
 * MyNewsCommentView. LOAD_MODE, set by onRefresh or onLoadMore before each request, decides
 * whether showResult replaces the list or appends to it. Subscribe methods redraw a changed row or
 * reload when a deleted news item is still referenced, and isShowBigImage with closeBigImage lets
 * the host handle back presses while a picture is open.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.bean.DeleteMyNewsEvent;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter;
import com.zalmelio.connotations.android.main.view.MyNewsCommentView;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentMyNewsCommentBinding;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.Utils;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.GlideSimpleLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyNewsCommentFragment extends BaseFragment<FragmentMyNewsCommentBinding, MyNewsCommentView, MyNewsCommentPresenter>
        implements MyNewsCommentView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Bundle key under which getInstance stores the user id argument.
     */
    public static final String USERID = "userId";
    @Inject
    MyNewsCommentPresenter presenter;
    @Inject
    Context context;
    @Inject
    CollectAdapter mAdapter;
    /**
     * User whose replies are requested; every call to loadData passes it to the presenter.
     */
    @Inject
    String queryUserId;
    @Inject
    ClearCacheDialog dialog;
    /**
     * Zero-based page for the next request: onRefresh resets it to 0 and each onLoadMore adds one
     * before loading.
     */
    private int pageIndex = 0;
    /**
     * Read only in initRecycler, so setCurrentUser must be called before onCreateView for the
     * adapter to see it.
     */
    private boolean isCurrentUser;
    private View rootView;
    SharePopup sharePopup;
    /**
     * Adapter position of the item last opened through onReferenceContainer, or -1 before any;
     * notifyItemChange redraws this row.
     */
    int clickPosition = -1;
    /**
     * Item last chosen for deletion, opened or posted back by event; the delete confirm reads its
     * news id.
     */
    CollectBean mVideoListBean;
    /**
     * 标记是否有大图显示
     */
    private boolean isShowBigImage;
    //大图预览
    private ImageWatcherHelper iwHelper;

    /**
     * Row waiting for delete confirmation, or -1; it is sent to the presenter and compared with
     * the adapter's play position.
     */
    int deletePosition=-1;
    public static MyNewsCommentFragment getInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(USERID, userId);
        MyNewsCommentFragment fragment = new MyNewsCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initImageWatcher casts the injected context to Activity, so that context has to be an
        // Activity.
        rootView = loadView(R.layout.fragment_my_news_comment, container, context);
        initView();
        initRecycler();
        initListener();
        initImageWatcher();
        sharePopup = new SharePopup(getActivity());
        return rootView;
    }

    private void initListener() {
        // Opens the full-screen viewer at the tapped picture; taps are ignored while iwHelper is
        // null.
        mAdapter.setPictureClickCallback((view, urls, index) -> {
            if (iwHelper != null) {
                iwHelper.show(view,urls,index);
            }
        });
        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onGoodClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                // Sends "0" when the item is already liked and "1" otherwise, so each tap asks for
                // the opposite of the current state.
                presenter.clickGood(bean.getNewsId(), bean.getNewsReplyType(), bean.isClickGood()?"0":"1", position);
            }

            @Override
            public void onShareClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                // Review state 0 (pending) only shows a toast, and 2 (rejected) shows a dialog
                // that can be closed only by its button; any other value goes on to the share
                // popup.
                if (bean.getNewsReview() == 0) {//审核中
                    Toast.makeText(context, "正在审核中，请刷新列表重试", Toast.LENGTH_SHORT).show();
                    return;
                } else if (bean.getNewsReview() == 2) {//被拒绝通过
                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("帖子已被拒绝通过，请遵守相关法律法规！")
                            .setPositiveButton("确定", (dialogInterface, i1) -> dialogInterface.dismiss()).show();
                    return;
                }
                sharePopup.showSharePopup(mAdapter.getmList().get(position), rootView.getRootView());
            }

            @Override
            public void onReferenceContainer(CollectBean collectBean, ViewAttr viewAttr, int position) {
                if (collectBean == null) {
                    return;
                }
                // Stores the position so a CollectBean posted back later redraws this row; the
                // player's complete cover is switched on before the detail screen opens.
                clickPosition = position;
                AssistPlayer.get().getCompleteCover().setShowCompleteCover(true);
                CommentDetailActivity.startIntent(context, collectBean, true);
                mVideoListBean = collectBean;

            }

            @Override
            public void onItemClick(int position) {
                CollectBean bean = mAdapter.getmList().get(position);
                // The same review check as sharing: the detail screen opens only when the state is
                // neither 0 nor 2.
                if (bean.getNewsReview() == 0) {//审核中
                    Toast.makeText(context, "正在审核中，请刷新列表重试", Toast.LENGTH_SHORT).show();
                    return;
                } else if (bean.getNewsReview() == 2) {//被拒绝通过
                    new AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage("帖子已被拒绝通过，请遵守相关法律法规！")
                            .setPositiveButton("确定", (dialogInterface, i1) -> dialogInterface.dismiss()).show();
                    return;
                }

                CommentDetailActivity.startIntent(context, bean);
            }

            @Override
            public void onDelete(int position) {
                // Only remembers the item and position; the delete request is sent later, from the
                // dialog's confirm listener.
                mVideoListBean = mAdapter.getmList().get(position);
                deletePosition=position;
                dialog.show();

            }

            @Override
            public void onUserClick(int position) {
                MineDetailActivity.startIntent(context, mAdapter.getmList().get(position).getUserId());

            }
        });

        dialog.setOnConformListener(() -> {
            // Uses mVideoListBean and deletePosition as onDelete left them, so a confirm always
            // deletes the last item whose delete button was tapped.
            presenter.deleteMyReply(mVideoListBean.getNewsId(),deletePosition);
        });
    }

    private void initRecycler() {
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        // Load-more starts off; showResult turns it on only when more pages remain.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        mAdapter.setCurrentUser(isCurrentUser);
        fragmentBlinding.recycler.setAdapter(mAdapter);
        mAdapter.setMyNewsComment(true);
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    private void initView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First request, for page 0, made once the view exists.
        loadData();
    }

    private void loadData() {
        presenter.loadMyNewsReplyList(pageIndex, queryUserId);
    }

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    protected void onStatusClick(int statusCode) {
        // A tap on the status view repeats the request for the current pageIndex.
        loadData();
    }

    @NonNull
    @Override
    public MyNewsCommentPresenter createPresenter() {
        // Hands the base class the injected presenter instead of creating one.
        return presenter;
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both spinners are stopped because this one callback ends refresh and load-more requests
        // alike.
        fragmentBlinding.swipeToLoadLayout.finishLoadMore();
        fragmentBlinding.swipeToLoadLayout.finishRefresh();
    }

    @Override
    public void showResult(RetrofitResult<List<CollectBean>> resultBean) {
        if (resultBean == null) {
            return;
        }
        // REFRESH replaces the whole list with the new page; LOADMORE appends it and redraws. With
        // any other mode the list stays as it is, but the load-more flag and empty view below are
        // still updated.
        if (LOAD_MODE == REFRESH) {
            mAdapter.getmList().clear();
            mAdapter.setmList(resultBean.getData());
        } else if (LOAD_MODE == LOADMORE) {
            mAdapter.getmList().addAll(resultBean.getData());
            mAdapter.notifyDataSetChanged();
        }
        int totalPage = resultBean.getTotalPages();
        // With totalPages 3 the pages are 0, 1 and 2: at pageIndex 1 load-more stays on, and at 2
        // it turns off.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < totalPage - 1);
        // The empty view is shown exactly when the adapter has zero items after the update.
        fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void goodSuccess(int position) {

    }

    @Override
    public void goodFail() {

    }

    @Override
    public void deleteMyReplySuccess(int position) {
        Toast.makeText(context, "删除成功!", Toast.LENGTH_SHORT).show();
        // Removes the row at the position the presenter returns. If the playing row is the one
        // marked for deletion, playback is stopped so no video keeps playing for a removed item.
        mAdapter.getmList().remove(position);
        if (mAdapter.getPlayPosition() == deletePosition) {
            AssistPlayer.get().stop();
        }
        // The whole list is redrawn because every row after the removed one has shifted up by one
        // position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMyReplyFail() {
        Toast.makeText(context, "删除失败，请重试!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isUseEvent() {
        // Returning true makes the base class use the event bus, so the two Subscribe methods
        // receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChange(CollectBean bean) {
        mVideoListBean = bean;
        // Redraws the row stored by onReferenceContainer after its detail screen posts the changed
        // item back.
        mAdapter.notifyItemChanged(clickPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteMyNewsSynchron(DeleteMyNewsEvent deleteMyNewsEvent) {
        if (deleteMyNewsEvent == null) {
            return;
        }
        List<CollectBean> myDeleteNewsList = mAdapter.getmList();
        for (CollectBean bean : myDeleteNewsList) {
            // Compares each row's original news id with the deleted item's id. The first match
            // starts autoRefresh, which reloads from page 0 through onRefresh; the loop then
            // stops, so several matches give only one reload.
            if (bean.getNewsOriginalId().equals(deleteMyNewsEvent.getNewsItemBean().getNewsId())) {
                fragmentBlinding.swipeToLoadLayout.autoRefresh();
                break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = LOADMORE;
        // The page number goes up before the request, so loadData asks for the next page.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LOAD_MODE = REFRESH;
        // Load-more is switched on before the answer arrives; showResult then sets its final state
        // from the page count.
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(true);
        pageIndex = 0;
        loadData();
    }

    /**
     * Lets the host check whether the viewer is open before it handles a back press itself.
     */
    public boolean isShowBigImage() {
        return isShowBigImage;
    }

    /**
     * 关闭大图预览
     */
    public void closeBigImage() {

        if (iwHelper != null) {
            // Passes the back press to the viewer, which closes the open picture.
            iwHelper.handleBackPressed();
        }

    }

    /**
     * 大图预览
     */
    private void initImageWatcher() {
        // Builds the viewer on top of the Activity, offset by the status bar height, with an error
        // image for pictures that fail to load. Long presses and per-frame updates are ignored,
        // and only the state listener tracks isShowBigImage: it turns true at
        // STATE_ENTER_DISPLAYING and false at STATE_EXIT_HIDING.
        iwHelper = ImageWatcherHelper.with((Activity) context, new GlideSimpleLoader())
                .setTranslucentStatus(Utils.calcStatusBarHeight(context))
                .setErrorImageRes(R.mipmap.error_picture)

                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(SubsamplingScaleImageView pictureView, Uri pictureUri, int pos) {
                    }
                }).setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, SubsamplingScaleImageView clicked, int position, Uri uri, float alpha, int state) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                        if (state == ImageWatcher.STATE_ENTER_DISPLAYING) {
                            isShowBigImage = true;

                        } else if (state == ImageWatcher.STATE_EXIT_HIDING) {
                            isShowBigImage = false;

                        }
                    }
                });

    }
}
