/*
 * Shows a user's profile page with fan, follow and like counts, an avatar, name, gender icon and
 * description, a follow or edit button, a tabbed ViewPager and pull-to-refresh. For the login user
 * it first draws the bean cached in AppConfiguration; otherwise it fetches queryUserId through the
 * presenter. Every onResume and each refresh fetch again. The presenter answers through
 * showUserInfo and followSuccess, which redraw the header. currentPosition links the pager to the
 * big-image helpers.
 */
package com.zalmelio.connotations.android.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.AppConfiguration;
import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.UserBean;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.FansActivity;
import com.zalmelio.connotations.android.mine.activity.FollowActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter;
import com.zalmelio.connotations.android.mine.view.MineDetailFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.databinding.FragmentMineDetailBinding;
import com.zalmelio.connotations.utils.GlideUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class MineDetailFragment extends BaseFragment<FragmentMineDetailBinding, MineDetailFragmentView, MineDetailFragmentPresenter> implements MineDetailFragmentView, OnRefreshListener, View.OnClickListener {

    //是否是当前登录的用户
    public static final String EXTRA_CURRENT_USER = "isCurrentUser";
    //是否是查看用户详情页
    public static final String EXTRA_QUERY_USER = "getUserInfo";
    public static final String EXTRA_IS_COMMENT = "isClickComment";
    @Type(value = "isCurrentUser")
    @Inject
    boolean isCurrentUser;
    /**
     * Id of the profile to fetch. initView replaces it with the cached user's own id when showing
     * the login user.
     */
    @Inject
    String  queryUserId;
    @Type(value = "isClickNews")
    @Inject
    boolean isClickComment;
    @Inject
    Context context;
    @Inject
    MineDetailFragmentPresenter presenter;
    @Inject
    FragmentAdapter fragmentAdapter;
    @Inject
    ThreadPoolExecutor executor;
    /**
     * Login user's bean, read in onCreateView and replaced by showUserInfo for the current user.
     * It stays null if reading the configuration throws.
     */
    private UserBean userBean;
    /**
     * Index of the selected pager page, kept up to date by onPageSelected and read by the
     * big-image helpers.
     */
    private int currentPosition;
    /**
     * Follow record id passed to presenter.follow. It is taken from the user bean and refreshed by
     * followSuccess.
     */
    private String followId;

    /**
     * Builds the page for another user; only the id goes into the arguments, under
     * EXTRA_QUERY_USER.
     */
    public static MineDetailFragment getInstance(String userId){
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_QUERY_USER,userId);
        MineDetailFragment fragment = new MineDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the page for the login user; with isClickComment true the pager opens on its last
     * page.
     */
    public static MineDetailFragment getInstance(boolean isCurrentUser, boolean isClickComment){
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_CURRENT_USER,isCurrentUser);
        bundle.putBoolean(EXTRA_IS_COMMENT,isClickComment);
        MineDetailFragment fragment = new MineDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = loadView(R.layout.fragment_mine_detail,container,context);
        // A throwing getUserBean is only logged. userBean stays null, and initView then leaves the
        // header unchanged.
        try {
            userBean = AppConfiguration.getInstance().getUserBean();
        }catch (Exception e){
            e.printStackTrace();
        }
        initTabLayout();
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isCurrentUser)
            initView(userBean);
        else
            loadData();
    }

    /**
     * The result comes back through showUserInfo. This runs from onViewCreated for other users,
     * from every onResume and on pull-to-refresh.
     */
    private void loadData() {
        presenter.getUserInfo(queryUserId);
    }

    private void initView(UserBean userBean) {
        if (userBean != null){
            // For the login user this is where queryUserId gets its value. onResume runs after
            // onViewCreated, so its loadData fetches the user's own profile.
            queryUserId = userBean.getUserId();
            followId = userBean.getFollowId();
            fragmentBlinding.tvFansCount.setText(String.valueOf(userBean.getFansCount()));
            fragmentBlinding.tvFollowCount.setText(String.valueOf(userBean.getFollowCount()));
            fragmentBlinding.tvGoodCount.setText(String.valueOf(userBean.getGoodCount()));
            GlideUtil.circleImage(context,userBean.getUserIcon(),fragmentBlinding.ivUserIcon);
            fragmentBlinding.toolbar.setTitle(userBean.getUserName());
            // Only the exact value "女" selects the girl icon; any other gender, null included,
            // shows the boy icon.
            fragmentBlinding.ivSex.setImageResource("女".equals(userBean.getGender()) ? R.mipmap.ic_girl_gender : R.mipmap.ic_boy_gender);
            fragmentBlinding.tvReallyName.setText(userBean.getOwnDesc());
            // The label matters beyond display: the click handler and followSuccess compare it
            // with the unfollowed text "关注" to decide what to do.
            if (isCurrentUser)
                fragmentBlinding.tvGuanzhu.setText("编辑资料");
            else
                fragmentBlinding.tvGuanzhu.setText(userBean.isFollow() ? "已关注" : "关注");
        }
    }

    private void initTabLayout() {
        fragmentBlinding.viewPager.setAdapter(fragmentAdapter);
        // fixed tab mode
        fragmentBlinding.tabLayout.setTabMode(1);
        fragmentBlinding.tabLayout.setupWithViewPager(fragmentBlinding.viewPager);
        // Registered before the setCurrentItem call at the end of this method, so that initial
        // jump also reaches onPageSelected and sets currentPosition.
        fragmentBlinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        fragmentBlinding.swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; load-more stays off.
        fragmentBlinding.swipeToLoadLayout.setEnableLoadMore(false);
        fragmentBlinding.swipeToLoadLayout.setEnableRefresh(true);

        fragmentBlinding.toolbar.setNavigationOnClickListener(view -> getActivity().finish());
        fragmentBlinding.tvGuanzhu.setOnClickListener(view -> {
            // If getUserBean throws, that is treated as not logged in: the login screen opens and
            // the click does nothing more.
            try {
                AppConfiguration.getInstance().getUserBean();
            }catch (Exception e){
                e.printStackTrace();
                LoginActivity.startIntent(this);
                return;
            }
            if (isCurrentUser){
                EditUserInfoActivity.startIntent(context);
            }else {
                // Sends "1" (follow) when the button shows the unfollowed label and "0" otherwise,
                // together with the current followId.
                presenter.follow(queryUserId,"user","关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ? "1" : "0",followId);
            }
        });
        // With isClickComment the pager starts on its last page: for three pages, getCount() - 1 =
        // 2. Otherwise it starts on page 0.
        fragmentBlinding.viewPager.setCurrentItem(isClickComment ? fragmentAdapter.getCount() - 1 : 0);
    }

    private void initListener() {
        fragmentBlinding.constraintFans.setOnClickListener(this);
        fragmentBlinding.constraintFollow.setOnClickListener(this);
    }

    /**
     * Looks only at the page at currentPosition. Only RecommendFragment and MyNewsCommentFragment
     * can report an open big image; any other page gives false.
     */
    public boolean isShowingBigImage(){
        Fragment fragment = fragmentAdapter.getItem(currentPosition);
        if (fragment instanceof RecommendFragment){
           return ((RecommendFragment)fragment).isShowBigImage();
        }
        if (fragment instanceof MyNewsCommentFragment){
            return ((MyNewsCommentFragment) fragment).isShowBigImage();
        }
        return false;
    }

    public void closeBigImageFragment(){
        // Uses the same page lookup as isShowingBigImage; a page of any other type is left alone.
        Fragment fragment = fragmentAdapter.getItem(currentPosition);
        if (fragment instanceof RecommendFragment){
            ((RecommendFragment)fragment).closeBigImage();
        }
        if (fragment instanceof MyNewsCommentFragment){
            ((MyNewsCommentFragment) fragment).closeBigImage();
        }
    }

    @Override
    public boolean isUseEvent() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @NonNull
    @Override
    public MineDetailFragmentPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is stopped after a fixed 800 ms, not when showUserInfo arrives, so it can
        // close before the new data is drawn.
        loadData();
        fragmentAdapter.notifyDataSetChanged();
        fragmentBlinding.swipeToLoadLayout.postDelayed(() -> {
            fragmentBlinding.swipeToLoadLayout.finishRefresh();
        },800);
    }

    @Override
    public void favoriteSuccess(boolean favorite) {

    }

    @Override
    public void goodSuccess(boolean good) {

    }

    @Override
    public void followSuccess(FollowBean followBean) {
        //重置关注按钮标题
        followId = followBean.getFollowId();
        // Keeping the returned followId means the next toggle sends the new record id. The label
        // flips between the followed and unfollowed text.
        fragmentBlinding.tvGuanzhu.setText("关注".equals(fragmentBlinding.tvGuanzhu.getText().toString()) ? "已关注" : "关注");
        try {
            // Adjusts the shown fan count in place: "5" with getFollow() 1 becomes 6. "0" with
            // getFollow() 0 gives -1, which is shown as "0". Non-numeric text throws, is logged,
            // and leaves the count as it was.
            int integer = Integer.valueOf(fragmentBlinding.tvFansCount.getText().toString());
            if (followBean.getFollow() == 0)
                integer--;
            else
                integer++;
            fragmentBlinding.tvFansCount.setText(integer < 0 ? "0" : String.valueOf(integer));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // For the login user the fresh bean replaces the cache and is saved on the executor,
        // keeping the configuration write off the calling thread.
        if (isCurrentUser){
            this.userBean = userBean;
            executor.execute(() -> AppConfiguration.getInstance().setUserLoginBean(userBean).saveAppConfiguration());
        }
        initView(userBean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.constraintFans:
                // The login user's lists are opened with an empty string, and any other user's
                // with queryUserId.
                FansActivity.startIntent(context,isCurrentUser ? "" : queryUserId);
                break;
            case R.id.constraintFollow:
                FollowActivity.startIntent(context,isCurrentUser ? "" : queryUserId);
                break;
        }
    }
}
