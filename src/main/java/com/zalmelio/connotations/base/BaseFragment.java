/*
 * Mosby MVP fragment base that gets its context, loading dialog, event bus and child-fragment
 * injector through Dagger in onAttach, optionally registers on the event bus from onCreate to
 * onDestroy, and lays a shared status overlay over the subclass's content. loadView wraps the
 * subclass's body view and the fragment_base overlay in one FrameLayout and marks the views as
 * created. The status-page methods and hidePager toggle the body and the overlay, so they need
 * loadView to have run first. setUserVisibleHint and onActivityCreated work together so that
 * lazyLoadData runs once, on the first visible hint after the views exist, with visible or
 * unVisible called on each hint after that.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.databinding.FragmentBaseBinding;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : fragment 基类
 */
public abstract class BaseFragment<B extends ViewDataBinding,V extends BaseView,P extends BasePresenter<V>>
        extends MvpFragment<V,P> implements BaseView, HasSupportFragmentInjector {
  //刷新模式
    public int REFRESH = 1;
    //加载更多模式
    public int LOADMORE = 2;
    //没有网络的状态的状态码
    public static final int NET_ERROR_VIEW = 2;
    //没有获取到数据的状态码
    public static final int EMPTY_VIEW = 0;
    //加载失败的状态码
    public static final int LOAD_FAIL_VIEW = 1;
    /**
     * Holds REFRESH or LOADMORE; the code shown here only initialises it to REFRESH.
     */
    public int LOAD_MODE = REFRESH;

    @Inject
    Context context;
    @Inject
    LoadingDialog dialog;
    @Inject
    EventBus eventBus;
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;
    protected Resources resources;
    private FrameLayout viewContainer = null;

    protected B fragmentBlinding;
    protected View bodyView;
    protected FragmentBaseBinding fragmentBaseBinding;
    /**
     * Receives EMPTY_VIEW, LOAD_FAIL_VIEW or NET_ERROR_VIEW from the retry text's click listener,
     * which the matching show method sets. showErrorPager sets no listener, so after it a tap
     * repeats whichever code was set last, or does nothing if no listener was ever set.
     */
    protected abstract void onStatusClick(int mode);

    /**
     * return whether this fragment registers itself with the event bus
     *
     * @return true to register with the event bus
     */
    public boolean isUseEvent(){
        // Overrides must return the same value every time, because onCreate registers and
        // onDestroy unregisters only when this returns true.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        // Fields are injected here, ahead of every other lifecycle step of this class, so
        // eventBus, dialog and childFragmentInjector are ready from onCreate on.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Child fragments that inject themselves find this injector through their parent fragment.
        return childFragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for subclasses; loadView refreshes it.
        resources = getResources();
        if(isUseEvent())
            eventBus.register(this);
    }

    /**
     * called the first time the fragment becomes visible after its view was loaded
     */
    public void lazyLoadData(){};
    /**
     * Set by loadView. Until then setUserVisibleHint only records the hint, because the views do
     * not exist yet; onActivityCreated then acts on it if it says visible.
     */
    private boolean isCreated;
    /**
     * Set when a hint arrives before loadView, whatever its value; onActivityCreated clears it and
     * replays the hint only if it says visible.
     */
    private boolean isHintRecorded;
    /**
     * Worked order for a fragment shown first: a true hint before loadView is only recorded;
     * onActivityCreated replays it, so lazyLoadData runs, isLoadedData becomes true and visible()
     * is called; a later false calls unVisible(), and a later true calls only visible().
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            isHintRecorded = true;
            return;
        }
        if (getUserVisibleHint()) {
            if (!isLoadedData) {
                lazyLoadData();
            }
            isLoadedData = true;
            visible();
        } else {
            unVisible();
        }
    }
    /**
     * Becomes true after the first visible hint once the views exist; setting it back to false
     * makes the next visible hint run lazyLoadData again.
     */
    public boolean isLoadedData;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isHintRecorded) {
            isHintRecorded = false;
            // The replay takes effect only if loadView has already set isCreated; otherwise the
            // hint is simply recorded again.
            if (getUserVisibleHint()) setUserVisibleHint(true);
        }
    }
    /**
     * Hook for a hidden hint once the views exist; empty by default, like visible().
     */
    public void unVisible(){

    }
    public void visible(){

    }



    /**
     * fragment inflater layout
     * @param layoutId  layout resource id
     * @param container the isAttached view
     * @param context   context
     * @return the inflater view
     */
    protected View loadView(int layoutId, ViewGroup container, Context context){
        // The container supplies layout params only; attachToRoot is false because the inflated
        // view is added to the wrapping FrameLayout instead.
        View inflate = LayoutInflater.from(context).inflate(layoutId, container, false);
        return loadView(inflate,context);
    }

    /**
     *add the layout to the fragment
     * @param bodyView the fragment main content
     * @param context context
     */
    protected View loadView(View bodyView, Context context){
        // A null body returns null and leaves isCreated false, so visibility hints keep being
        // recorded instead of acted on.
        if(bodyView == null)
            return null;
        resources = getResources();
        // Inflated without a parent, so addView below gives it FrameLayout's default match-parent
        // size.
        View baseView = LayoutInflater.from(context).inflate(R.layout.fragment_base, null);
        fragmentBaseBinding = DataBindingUtil.bind(baseView);
        this.bodyView = bodyView;
        fragmentBlinding = DataBindingUtil.bind(bodyView);
        viewContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The body goes in first and the overlay second, so the overlay draws on top of the body
        // inside the FrameLayout.
        viewContainer.addView(this.bodyView, layoutParams);
        // OR-ing UNDERLINE_TEXT_FLAG into the current paint flags underlines the retry text and
        // keeps the flags already set.
        fragmentBaseBinding.noDataText.getPaint().setFlags(fragmentBaseBinding.noDataText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewContainer.addView(baseView);
        // From here on setUserVisibleHint acts on hints instead of recording them.
        isCreated = true;
        return viewContainer;
    }

    @Override
    public void showLoadingDialog() {
        // The isShowing check avoids a second show while the dialog is already up.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        // The null check lets this run after onDestroy has cleared dialog.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * show empty pager
     */
    public void showEmptyPager(){
        // Each status page hides the body, shows the overlay's emptyContainer, sets its text and
        // routes a tap on that text to onStatusClick with the page's code, which here is
        // EMPTY_VIEW.
        bodyView.setVisibility(View.GONE);
        fragmentBaseBinding.emptyContainer.setVisibility(View.VISIBLE);
        fragmentBaseBinding.noDataText.setText("暂无数据,点击重试!");
        fragmentBaseBinding.noDataText.setOnClickListener(v -> onStatusClick(EMPTY_VIEW));
    }

    /**
     * show load error pager
     */
    @Override
    public void showErrorPager(String emssage) {
        // Shows the caller's message; unlike the other pages it leaves the text's click listener
        // as it was.
        bodyView.setVisibility(View.GONE);
        fragmentBaseBinding.emptyContainer.setVisibility(View.VISIBLE);
        fragmentBaseBinding.noDataText.setText(emssage);
    }

    /**
     * show request fail pager
     */
    public void showRequestFailPager() {
        // A tap here sends LOAD_FAIL_VIEW to onStatusClick.
        bodyView.setVisibility(View.GONE);
        fragmentBaseBinding.emptyContainer.setVisibility(View.VISIBLE);
        fragmentBaseBinding.noDataText.setText("网络繁忙,点击重试!");
        fragmentBaseBinding.noDataText.setOnClickListener(v -> onStatusClick(LOAD_FAIL_VIEW));
    }

    /**
     * show request error pager
     */
    public void showNetErrorPager() {
        // A tap here sends NET_ERROR_VIEW to onStatusClick.
        bodyView.setVisibility(View.GONE);
        fragmentBaseBinding.emptyContainer.setVisibility(View.VISIBLE);
        fragmentBaseBinding.noDataText.setText("暂无网络,点击重试!");
        fragmentBaseBinding.noDataText.setOnClickListener(v -> onStatusClick(NET_ERROR_VIEW));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on dialog is null, so showLoadingDialog must not be called after onDestroy.
        presenter.destroy();
        // The dialog is dismissed before the reference is dropped, so it is not left on screen.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
        // Mirrors the registration in onCreate.
        if(isUseEvent())
            eventBus.unregister(this);
    }

    @Override
    public void hidePager() {
        // Undoes any status page: the body is shown again and the overlay container is hidden.
        bodyView.setVisibility(View.VISIBLE);
        fragmentBaseBinding.emptyContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBodyView() {
        // Changes only the body; the overlay keeps its own visibility.
        bodyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBodyView() {
        bodyView.setVisibility(View.GONE);
    }
}
