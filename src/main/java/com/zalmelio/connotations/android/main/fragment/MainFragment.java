/*
 * Hosts a tabbed screen: a ViewPager fed by a FragmentAdapter and linked to a TabLayout, with
 * search and refresh buttons. Refresh taps, throttled to one per two seconds, call autoRefresh on
 * the current page only when it is a RecommendFragment. While that refresh runs, rotateAnimation
 * spins and isRefreshing blocks repeats; the flag clears when the animation ends or an
 * AutoRefreshEvent reports a stop. A HideBottomEvent hides the tab, search and refresh controls
 * and toggles the pager's setSlide. The public methods forward comment and big-image queries to
 * the current page, answering false or doing nothing for other page types.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.activity.SearchActivity;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.AutoRefreshEvent;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.module.MainFragmentModule;
import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter;
import com.zalmelio.connotations.android.main.view.MainFragmentView;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentMainBinding;
import com.zalmelio.connotations.utils.RxUtils;
import com.zalmelio.connotations.video.manager.AssistPlayer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment<FragmentMainBinding,
        MainFragmentView, MainFragmentPresenter> implements MainFragmentView {

    @Inject
    MainFragmentPresenter presenter;
    @Inject
    Context context;
    @Inject
    Animation rotateAnimation;
    /**
     * Index of the selected page, updated only in onPageSelected; every method that talks to a
     * child fragment resolves it through fragmentAdapter.getItem(curPosition).
     */
    int curPosition;
    FragmentAdapter fragmentAdapter ;
    /**
     * Guards against overlapping refreshes: it is set only when a RecommendFragment refresh
     * starts, and cleared by onAnimationEnd or by a stopped AutoRefreshEvent.
     */
    private boolean isRefreshing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is built before the view so that initTab, which hands it to the pager, does
        // not get a null adapter.
        fragmentAdapter = new MainFragmentModule().getFragmentAdapter(this);
        View view = loadView(R.layout.fragment_main, container,context);
        initTab();
        initSearch();
        initListener();
        return view;
    }

    private void initListener() {
        // throttleFirst lets the first tap in each 2000 ms window through and drops the rest; for
        // example, taps at 0, 500 and 2100 ms trigger refreshes only at 0 and 2100 ms.
        RxUtils.clickView(fragmentBlinding.ivRefresh)
                .throttleFirst(2000,TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    refreshCurrentFragment();
                });
        // When the rotation finishes, isRefreshing drops back to false, so the refresh button
        // accepts the next tap.
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                isRefreshing = false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startRefreshAnim() {
        fragmentBlinding.ivRefresh.startAnimation(rotateAnimation);
    }

    private void stopRefreshAnim() {
        fragmentBlinding.ivRefresh.clearAnimation();
    }

    private void refreshCurrentFragment() {
        // A tap while a refresh is in progress does nothing, so the animation is not restarted and
        // autoRefresh is not called twice.
        if (isRefreshing) {
            return ;
        }
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        // Other page types get no refresh and no animation, and isRefreshing stays false for them.
        if (fragment instanceof RecommendFragment) {
            isRefreshing = true;
            startRefreshAnim();
            ((RecommendFragment)fragment).autoRefresh();
        }
    }

    @NonNull
    @Override
    public MainFragmentPresenter createPresenter() {
        // Returns the injected field, so the result is null if this is asked for before injection
        // has run.
        return presenter;
    }

    private void initTab(){
        fragmentBlinding.vpPager.setAdapter(fragmentAdapter);
        fragmentBlinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Retains up to four pages on either side of the selected one, so nearby tabs keep their
        // fragments while off screen.
        fragmentBlinding.vpPager.setOffscreenPageLimit(4);
        fragmentBlinding.tabLayout.setupWithViewPager(fragmentBlinding.vpPager);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /*
                        切换页面时暂停正在播放的视频
                     */
                if (AssistPlayer.get().isPlaying()) {
                    AssistPlayer.get().pause();
                }
                curPosition = position;
                Fragment fragment = fragmentAdapter.getItem(position);
                // The refresh button is hidden only when page 0 is a RoomListFragment; page 1 of
                // any type, or page 0 of another type, shows it.
                fragmentBlinding.ivRefresh.setVisibility(position == 0 &&
                        fragment instanceof RoomListFragment ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        fragmentBlinding.vpPager.setOnPageChangeListener(listener);
        // ViewPager does not report the initial page through this listener, so the call is made by
        // hand to set curPosition and the refresh button's visibility for page 0.
        listener.onPageSelected(0);
    }

    private void initSearch(){
        fragmentBlinding.search.setOnClickListener(v -> {
            Intent searchIntent = new Intent(context, SearchActivity.class);
            startActivity(searchIntent);
        });
    }

    public void closeCommentFragment(){
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        if (fragment instanceof RecommendFragment){
            ((RecommendFragment) fragment).closeCommentFragment();
        }
    }

    public void closeBigImageFragment(){
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        if (fragment instanceof RecommendFragment){
            ((RecommendFragment) fragment).closeBigImage();
        }
    }

    public boolean isShowCommentFragment(){
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        if (fragment instanceof RecommendFragment){
          // Any other page type reports false, so a caller sees no comment view to close.
          return ((RecommendFragment) fragment).isShowComment();
        }
        return false;
    }

    public boolean isShowingImage() {
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        if (fragment instanceof RecommendFragment) {
            return ((RecommendFragment) fragment).isShowBigImage();
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoRefreshEvent(AutoRefreshEvent refreshEvent) {
        // Events whose isStopped is false are ignored, so the flag and animation are only reset on
        // a stop signal. ThreadMode.MAIN delivers the event on the main thread, where these view
        // calls must run.
        if (refreshEvent.isStopped()) {
            isRefreshing = false;
            stopRefreshAnim();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrCloseCommentFragment(HideBottomEvent hideBottomEvent){
        // Hiding passes false to the pager's setSlide and showing passes true, so each branch
        // leaves the three controls and setSlide in matching states.
        if (hideBottomEvent.isHideBottom()){
            fragmentBlinding.ivRefresh.setVisibility(View.GONE);
            fragmentBlinding.tabLayout.setVisibility(View.GONE);
            fragmentBlinding.search.setVisibility(View.GONE);
            fragmentBlinding.vpPager.setSlide(false);
        } else{
            fragmentBlinding.ivRefresh.setVisibility(View.VISIBLE);
            fragmentBlinding.tabLayout.setVisibility(View.VISIBLE);
            fragmentBlinding.search.setVisibility(View.VISIBLE);
            fragmentBlinding.vpPager.setSlide(true);
        }
    }

    @Override
    public boolean isUseEvent() {
        return true;
    }

    @Override
    protected void onStatusClick(int status) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = fragmentAdapter.getItem(curPosition);
        // Only the hiding transition is acted on: the current RecommendFragment gets onPause
        // called directly, while becoming visible again triggers nothing here.
        if (hidden && fragment instanceof RecommendFragment) {
            fragment.onPause();
        }
    }
}
