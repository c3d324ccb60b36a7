/*
 * Shows search results for one key in a list whose contents depend on the selected radio tab:
 * mixed, image and video posts share the news adapter, while users and topics each have their own
 * adapter. A tab change resets paging and calls search, which asks the injected presenter for page
 * pageIndex and also saves the key to the local search history. The presenter answers through the
 * show*Result, followSuccess and hideLoadingDialog callbacks. Load-more re-runs search for the
 * next page with the inherited LOAD_MODE set to LOADMORE, so those callbacks append to the list
 * instead of replacing it. Taps open profiles, topics or comment details, or send like and follow
 * requests. A full-screen image viewer records whether a picture is open, so the host can close it
 * on back.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.activity.SearchTopicActivity;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.launch.activity.SharePopup;
import com.zalmelio.connotations.android.main.activity.CommentDetailActivity;
import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.SearchDBBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.bean.UpdateUserInfoEvent;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter;
import com.zalmelio.connotations.android.main.view.SearchResultFragmentView;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.MineDetailActivity;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentSearchResultBinding;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.net.retrofit.RetrofitResult;
import com.zalmelio.connotations.utils.Utils;
import com.zalmelio.connotations.video.manager.AssistPlayer;
import com.zalmelio.connotations.wiget.imagewatch.GlideSimpleLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import org.greenrobot.eventbus.EventBus;

public class SearchResultFragment
        extends BaseFragment<FragmentSearchResultBinding, SearchResultFragmentView, SearchResultFragmentPresenter>
        implements SearchResultFragmentView,
        NewsAdapter.onMessageClickListener, OnLoadMoreListener {

    /*控件相关*/
    public static final String EXTRA_SEARCH_KEY = "search_key";
    /**
     * Selects what search asks the presenter for: "", "image" and "video" load news items, "user"
     * loads users and "topic" loads topics. It is set only in changeFragment.
     */
    String searcherType = "";
    /**
     * Written with clickFollowPosition when a follow button is tapped and read in followSuccess to
     * decide which adapter's item to update, so the two must stay set together.
     */
    String followType = "";
    /**
     * Row index of the most recent follow tap, -1 until the first one. followSuccess uses it to
     * find the item to toggle, so it points at the row that was tapped only while that list stays
     * unchanged.
     */
    int clickFollowPosition = -1;
    @Inject
    Context context;
    @Inject
    NewsAdapter mAdapter;
    @Inject
    TopicAdapter topicAdapter;
    @Inject
    FollowUserAdapter userAdapter;
    /*工具类*/
    @Inject
    DBHelper dbHelper;
    @Inject
    SearchResultFragmentPresenter presenter;
    @Inject
    String searchKey;
    /**
     * Zero-based page number sent with every search; changeFragment resets it to 0 and onLoadMore
     * adds one before the next request.
     */
    private int pageIndex;
    private ImageWatcherHelper iwHelper;
    /**
     * True from the moment the image viewer enters its displaying state until it starts hiding;
     * set only by the state listener in initImageWatcher.
     */
    private boolean isShowBigImage;
    private SharePopup sharePopup;

    /**
     * Puts the key into the arguments Bundle under EXTRA_SEARCH_KEY; the key this fragment
     * searches with is the injected searchKey field, which search and changeFragment use and
     * overwrite.
     */
    public static SearchResultFragment getInstance(String searchKey) {
        Bundle b = new Bundle();
        b.putString(EXTRA_SEARCH_KEY, searchKey);
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        searchResultFragment.setArguments(b);
        return searchResultFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The share popup, recycler and listeners are set up here, before the first result can
        // arrive, because the result callbacks and click handlers use the adapters and the popup.
        View root = loadView(R.layout.fragment_search_result, container, context);
        sharePopup = new SharePopup(getActivity());
        initRecycler();
        initListener();
        initImageWatcher();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checking the mixed tab is what starts the first search: when this changes the checked
        // state, the radio group listener from initListener runs changeFragment for that tab.
        RadioButton radioButton = fragmentBlinding.radioGroup.findViewById(R.id.tv_synthesize);
        radioButton.setChecked(true);
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @Override
    public boolean isUseEvent() {
        return false;
    }

    private void initRecycler() {
        // Refresh is always off, and load-more stays off until a result reports more than one page
        // left; the show*Result methods switch it on.
        fragmentBlinding.swipeToLoadLayout.setOnLoadMoreListener(this);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(false);
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        //RecyclerView增加View和加载更多
        fragmentBlinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentBlinding.recycler.setItemAnimator(new FadeInUpAnimator());
        fragmentBlinding.recycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // When scrolling stops, pauses the shared player if the row that is playing has left the
        // screen. For example, with rows 3 to 7 visible and playback at row 9, playback is paused.
        fragmentBlinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If there is no layout manager both bounds stay 0, so the player is paused
                    // unless the play position is 0.
                    int firstVisiblePosition = 0, lastVisiblePosition = 0;
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    if (layoutManager != null) {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    }
                    if ((mAdapter.getPlayPosition() < firstVisiblePosition || mAdapter.getPlayPosition() > lastVisiblePosition)
                            && AssistPlayer.get().isPlaying()) {
                        AssistPlayer.get().pause();
                    }
                }
            }
        });
    }

    /**
     * Sends one request for the current tab and page. A searcherType outside the five cases sends
     * nothing. The key is saved to history on every call, load-more calls included, with the
     * current time in milliseconds.
     */
    public void search(String searchKey) {
        this.searchKey = searchKey;
        switch (this.searcherType) {
            case "":
            case "image":
            case "video":
                presenter.loadNewsList(pageIndex, this.searcherType, this.searchKey);
                break;
            case "user":
                presenter.loadUserList(this.searchKey, pageIndex);
                break;
            case "topic":
                presenter.loadTopicList(this.searchKey, pageIndex);
                break;
        }
        SearchDBBean searchDBBean = new SearchDBBean();
        searchDBBean.setCreateTime(System.currentTimeMillis());
        searchDBBean.setKey(searchKey);
        dbHelper.insertSearchDBBean(searchDBBean);
    }

    private void initListener() {
        // Colours the checked button with the accent colour and every other button grey, then
        // reloads the list for that tab.
        fragmentBlinding.radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                if (radioGroup.getChildAt(i).getId() == checkedId) {
                    ((RadioButton) radioGroup.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    ((RadioButton) radioGroup.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.color_c2c2c2));
                }
            }
            changeFragment(checkedId);
        });
        userAdapter.setOnItemClickListener(new FollowUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // If the tapped user is the logged-in user, the own-profile screen opens. If
                // reading the logged-in user throws, the catch opens the other-user profile
                // instead.
                String userId = userAdapter.getItems().get(position).getUserId();
                try {
                    if (AppConfiguration.getInstance().getUserBean().getUserId().equals(userId)) {
                        MineDetailActivity.startIntent(context, true, false);
                    } else {
                        MineDetailActivity.startIntent(context, userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MineDetailActivity.startIntent(context, userId);
                }
            }

            @Override
            public void onFollowClick(int position) {
                clickFollowPosition = position;
                followType = "user";
                UserBean userBean = userAdapter.getItems().get(position);
                // Following an item sends its id with "1" and no follow id, unfollowing sends an
                // empty id with "0" and the stored follow id, so followSuccess must save the new
                // follow id each time.
                presenter.follow(userBean.isFollow() ? "" : userBean.getUserId(), followType, userBean.isFollow() ? "0" : "1", userBean.isFollow() ? userBean.getFollowId() : "");
            }
        });
        topicAdapter.setOnItemClickListener(new TopicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchTopicActivity.startIntent(context, topicAdapter.getItems().get(position));
            }

            @Override
            public void onFollowClick(int position) {
                // Reading the logged-in user is used only as a login test: if it throws, a "please
                // log in" toast is shown, the login screen opens from this fragment and no request
                // is sent.
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(SearchResultFragment.this);
                    return;
                }
                clickFollowPosition = position;
                followType = "topic";
                TopicBean topicBean = topicAdapter.getItems().get(position);
                presenter.follow(topicBean.isFollow() ? "" : topicBean.getTopicId(), followType, topicBean.isFollow() ? "0" : "1", topicBean.isFollow() ? topicBean.getFollowId() : "");
            }
        });
        // Picture taps go to the full-screen viewer only after initImageWatcher has created it.
        mAdapter.setPictureClickCallback((view, imageGroup, urlList) -> {
            if (iwHelper != null)
                iwHelper.show(view, imageGroup, urlList);
        });
        mAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onDianzanClick(int position) {
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(SearchResultFragment.this);
                    return;
                }
                // The like request sends the opposite of the item's current liked state ("0" to
                // remove, "1" to add) and the row position, so the presenter can answer through
                // goodSuccess or goodFail for that row.
                NewsItemBean newsItemBean = mAdapter.getmList().get(position).getNewsItem();

                presenter.clickGood(newsItemBean.getNewsId(), newsItemBean.getNewsReplyType(), newsItemBean.isClickGood() ? "0" : "1", position);
            }

            @Override
            public void onFenxiangClick(int position) {
                try {
                    AppConfiguration.getInstance().getUserBean();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    LoginActivity.startIntent(SearchResultFragment.this);
                    return;
                }
                NewsItemBean newsItemBean = mAdapter.getmList().get(position).getNewsItem();

                // The popup is shown from the root view of the empty-state container, which is the
                // window's root view.
                sharePopup.showSharePopup(newsItemBean, fragmentBlinding.emptyContainer.getRootView());
            }

            @Override
            public void deleteItem(int position) {

            }

            @Override
            public void onUserNameClick(int position) {
                // Same own-profile check as the user list, but with the author id of the tapped
                // post.
                String userId = mAdapter.getmList().get(position).getNewsItem().getUserId();
                try {
                    if (userId.equals(AppConfiguration.getInstance().getUserBean().getUserId())) {
                        MineDetailActivity.startIntent(context, true, false);
                    } else {
                        MineDetailActivity.startIntent(context, userId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MineDetailActivity.startIntent(context, userId);
                }
            }
        });
    }

    /**
     * Stops any video, returns to page 0 in refresh mode and hides the list, which the show*Result
     * methods make visible again. A checkedId outside the five tabs resets this state but starts
     * no search.
     */
    private void changeFragment(int checkedId) {
        AssistPlayer.get().stop();
        pageIndex = 0;
        LOAD_MODE = REFRESH;
        fragmentBlinding.recycler.setVisibility(View.GONE);
        switch (checkedId) {
            case R.id.tv_synthesize:
                searcherType = "";
                search(searchKey);
                break;
            case R.id.tv_image:
                searcherType = "image";
                search(searchKey);
                break;
            case R.id.tv_video:
                searcherType = "video";
                search(searchKey);
                break;
            case R.id.tv_topic:
                searcherType = "topic";
                search(searchKey);
                break;
            case R.id.tv_user:
                searcherType = "user";
                search(searchKey);
                break;
        }
    }

    //点击回退键是否关闭大图
    public void closeBigImage(){
        // Lets the viewer react to the back key; the host can call isShowBigImage first to decide
        // whether back should go here.
        if (iwHelper != null){
            iwHelper.handleBackPressed();
        }
    }

    public boolean isShowBigImage() {
        return isShowBigImage;
    }

    @NonNull
    @Override
    public SearchResultFragmentPresenter createPresenter() {
        // Hands the base class the injected presenter instead of building a new one.
        return presenter;
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        // Both the refresh and the load-more indicators are finished, because the same callback
        // ends either kind of request.
        fragmentBlinding.swipeToLoadLayout.finishRefresh(true);
        fragmentBlinding.swipeToLoadLayout.finishLoadMore(true);
    }

    @Override
    public void goodSuccess(int position) {

    }

    @Override
    public void goodFail() {

    }

    @Override
    public void showNewsResult(RetrofitResult<List<NewsItemBean>> result) {
        // A null result changes nothing, so after a tab switch the list stays hidden.
        hideSoftInput();
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                // In refresh mode the list is replaced and the adapter is attached again. The
                // adapter is told whether the player is already playing, and this fragment is set
                // as its listener for message clicks.
                mAdapter.setmList(result.getData());
                mAdapter.setAttach(AssistPlayer.get().isPlaying());
                mAdapter.setOnMessageClickListener(this);
                fragmentBlinding.recycler.setAdapter(mAdapter);
                fragmentBlinding.recycler.setVisibility(View.VISIBLE);
            } else if (LOAD_MODE == LOADMORE) {
                // Only the new rows are announced. For example, 10 rows before and 10 more after
                // gives notifyItemRangeInserted(10, 10).
                int beforeSize = mAdapter.getmList().size();
                mAdapter.addNewsItem(result.getData());
                int afterSize = mAdapter.getmList().size();
                mAdapter.notifyItemRangeInserted(beforeSize, afterSize - beforeSize);
            }
            // Pages are zero-based: with 3 total pages, load-more stays enabled on pages 0 and 1
            // and is switched off once page 2 has loaded.
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            // The empty view is shown whenever the adapter has no rows after this update.
            fragmentBlinding.emptyContainer.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showUserResult(RetrofitResult<List<UserBean>> result) {
        hideSoftInput();
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                userAdapter.setItems(result.getData());
                fragmentBlinding.recycler.setAdapter(userAdapter);
                fragmentBlinding.recycler.setVisibility(View.VISIBLE);
            } else if (LOAD_MODE == LOADMORE) {
                int beforeSize = userAdapter.getItems().size();
                // Appends straight to the adapter's item list and then announces only the added
                // range, as in the news case.
                userAdapter.getItems().addAll(result.getData());
                int afterSize = userAdapter.getItems().size();
                userAdapter.notifyItemRangeInserted(beforeSize, afterSize - beforeSize);
            }
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            fragmentBlinding.emptyContainer.setVisibility(userAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showTopicResult(RetrofitResult<List<TopicBean>> result) {
        hideSoftInput();
        if (result != null) {
            if (LOAD_MODE == REFRESH) {
                topicAdapter.setItems(result.getData());
            } else if (LOAD_MODE == LOADMORE) {
                topicAdapter.getItems().addAll(result.getData());
            }
            // The adapter is set again on every result, so in both modes the list is rebuilt from
            // the adapter's current items rather than by a range notification.
            fragmentBlinding.recycler.setAdapter(topicAdapter);
            fragmentBlinding.recycler.setVisibility(View.VISIBLE);
            fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(pageIndex < result.getTotalPages() - 1);
            fragmentBlinding.emptyContainer.setVisibility(topicAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void followSuccess(FollowBean followBean) {
        // Toggles the follow flag of the remembered row, stores the follow id returned by the
        // server and redraws that row. The event is posted for either kind of item.
        if ("user".equals(followType)) {
            UserBean userBean = userAdapter.getItems().get(clickFollowPosition);
            userBean.setFollowId(followBean.getFollowId());
            userBean.setFollow(!userBean.isFollow());
            userAdapter.notifyItemChanged(clickFollowPosition);
        } else if ("topic".equals(followType)) {
            TopicBean topicBean = topicAdapter.getItems().get(clickFollowPosition);
            topicBean.setFollowId(followBean.getFollowId());
            topicBean.setFollow(!topicBean.isFollow());
            topicAdapter.notifyItemChanged(clickFollowPosition);
        }
        EventBus.getDefault().post(new UpdateUserInfoEvent());
    }


    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity() != null) {
            // The window token comes from the R.id.edit_text view found through the host activity,
            // and the keyboard is hidden only while the fragment is attached to an activity.
            imm.hideSoftInputFromWindow(getActivity().findViewById(R.id.edit_text).getWindowToken(), 0);
        }
    }

    ////////接口回调
    @Override
    public void onMessageClick(NewsItemBean newsItem, @Nullable ViewAttr viewAttr, int position) {
        // Any message click opens the comment detail screen for that post; the view attributes and
        // position are not used.
        CommentDetailActivity.startIntent(context, newsItem);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The mode is switched before search runs, so the result callback appends the page instead
        // of replacing the list.
        LOAD_MODE = LOADMORE;
        pageIndex++;
        search(searchKey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, any later call to search, a click handler or onLoadMore would use a null
        // presenter.
        presenter = null;
    }

    ////////private method
    private void initImageWatcher() {
        // The injected context is cast to Activity, so it must be an activity for the viewer to be
        // created.
        iwHelper = ImageWatcherHelper.with((Activity) context, new GlideSimpleLoader()) // 一般来讲， ImageWatcher 需要占据全屏的位置
                .setTranslucentStatus(Utils.calcStatusBarHeight(context)) // 如果是透明状态栏，你需要给 ImageWatcher 标记 一个偏移值，以修正点击的坐标
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标，如果不介意使用lib自带的图标，并不一定要调用这个API
                // feat: 长按图片的回调，你可以显示一个框让用户选择保存 or 分享等等
                .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
                    @Override
                    public void onPictureLongPress(SubsamplingScaleImageView v, Uri uri, int pos) {


                    }
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher i, SubsamplingScaleImageView v, int pos, Uri uri, float animatedValue, int state) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher i, int pos,
                            Uri uri, int state) {
                        // Only the enter-displaying and exit-hiding states change the flag; every
                        // other state leaves it as it was.
                        if (state == ImageWatcher.STATE_ENTER_DISPLAYING){
                            isShowBigImage = true;
                        }else if (state == ImageWatcher.STATE_EXIT_HIDING){
                            isShowBigImage = false;
                        }
                    }
                });

    }

}
