/*
 * Pages through a list of items in a ViewPager, one child fragment per item, starting at a given
 * index. The getInstance methods pack the list, start index and flags into the arguments Bundle.
 * onCreateView reads them back, picks one of two adapter constructors, and on the first pre-draw
 * starts the current page's video or stops the shared AssistPlayer. currentPosition is the shared
 * state: it is set from the arguments, updated on page selection, and read by the big-image, close
 * and reload methods, which forward to the current child by its type. onDestroy nulls the adapter,
 * so those methods belong before it.
 */
package com.zalmelio.connotations.android.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.ad.AdViewFragment;
import com.zalmelio.connotations.android.main.adapter.ViewPagerFragmentAdapter;
import com.zalmelio.connotations.android.main.bean.HideBottomEvent;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.video.manager.AssistPlayer;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with the adapter as its close listener, so a close click from a page arrives in
 * closeCommentFragment.
 */
public class ViewPageFragment extends Fragment implements ViewPagerFragmentAdapter.onCloseClickListener {
    ViewPager viewPager;
    public static final String EXTRA_NEWSITEM_LIST = "newsItemList";
    public static final String EXTRA_CURRENT_POS   = "currentPos";
    /**
     * Carries the isHideAnimator argument of the collect getInstance methods; when true,
     * onCreateView builds the adapter with the constructor that takes 0 instead of true.
     */
    public static final String EXTRA_IS_COLLECT    = "isCollect";
    public static final String EXTRA_IS_ORIGINAL   = "isOriginal";
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Index of the page on screen. It starts at EXTRA_CURRENT_POS (0 if absent) and then follows
     * onPageSelected; every method that reaches into a child fragment looks it up by this index.
     */
    int                      currentPosition;
    private onCloseClickListener  onCloseClickListener;
    private OnPagerChangeListener onPagerChangeListener;

    /**
     * For feed items. It sets neither the collect nor the original flag, so onCreateView reads
     * both as false and uses the adapter constructor taking true. The list is cast to
     * Serializable, so a List implementation that is not Serializable throws ClassCastException
     * here.
     */
    public static ViewPageFragment getInstance(List<? extends MixedItemBean> imgHttpList, int currentPos) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_NEWSITEM_LIST, ((Serializable) imgHttpList));
        bundle.putInt(EXTRA_CURRENT_POS, currentPos);
        ViewPageFragment viewPageFragment = new ViewPageFragment();
        viewPageFragment.setArguments(bundle);
        return viewPageFragment;
    }

    public static ViewPageFragment getInstance(List<? extends CollectBean> imgHttpList, int currentPos, boolean isHideAnimator) {
       return getInstance(imgHttpList, currentPos, isHideAnimator, false);
    }

    /**
     * Same Bundle layout as the feed variant plus both flags, which onCreateView reads back under
     * EXTRA_IS_COLLECT and EXTRA_IS_ORIGINAL.
     */
    public static ViewPageFragment getInstance(List<? extends CollectBean> imgHttpList, int currentPos, boolean isHideAnimator, boolean isOriginal) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_NEWSITEM_LIST, ((Serializable) imgHttpList));
        bundle.putInt(EXTRA_CURRENT_POS, currentPos);
        bundle.putBoolean(EXTRA_IS_COLLECT, isHideAnimator);
        bundle.putBoolean(EXTRA_IS_ORIGINAL, isOriginal);
        ViewPageFragment viewPageFragment = new ViewPageFragment();
        viewPageFragment.setArguments(bundle);
        return viewPageFragment;
    }

    /**
     * Optional; closeCommentFragment checks it for null before forwarding.
     */
    public void setOnCloseClickListener(onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    /**
     * Optional; onPageSelected calls it, if set, only after currentPosition has been updated.
     */
    public void setOnPagerChangeListener(OnPagerChangeListener onPagerChangeListener) {
        this.onPagerChangeListener = onPagerChangeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_viewpager, container, false);
        viewPager = (ViewPager) inflate.findViewById(R.id.viewPager);
        // Without arguments the pager gets no adapter and no listeners, and the bare view is
        // returned.
        if (getArguments() != null) {
            boolean original_picture = getArguments().getBoolean(EXTRA_IS_ORIGINAL, false);
            // A collect list gets the constructor taking 0 and any other list the one taking true;
            // the original-picture flag goes to both.
            if (getArguments().getBoolean(EXTRA_IS_COLLECT, false)) {
                viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), ((List) getArguments().getSerializable(EXTRA_NEWSITEM_LIST)), 0,original_picture);
                viewPager.setAdapter(viewPagerFragmentAdapter);
            } else {
                viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), ((List) getArguments().getSerializable(EXTRA_NEWSITEM_LIST)), true,original_picture);
                viewPager.setAdapter(viewPagerFragmentAdapter);
            }

            viewPagerFragmentAdapter.setOnCloseClickListener(this);
            currentPosition = getArguments().getInt(EXTRA_CURRENT_POS, 0);
            // The start page is set before the page-change listener is attached below, so
            // onPageSelected is not called for it; the pre-draw callback handles the start page
            // instead.
            viewPager.setCurrentItem(currentPosition);
            // Keeps up to five pages on each side of the current one alive, so nearby fragments
            // keep their state while swiping.
            viewPager.setOffscreenPageLimit(5);
            // Waits until the pager is about to draw, after its pages are laid out, before acting
            // on the start page's media.
            viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing itself first makes this run only once; returning true lets the
                    // frame draw.
                    viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                    firstLoadData(currentPosition);
                    return true;
                }
            });
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Updated before the listener call, so the listener and later calls such as
                    // closeBigImage see the new page.
                    currentPosition = position;
                    if (onPagerChangeListener != null) {
                        onPagerChangeListener.onPageChange(position);
                    }
                    Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(position);
                    if (currentFragment instanceof AdViewFragment){
                        Log.d("lhp", "onPageSelected");
                    }

                    // Leaving for any non-video page stops the shared player. Selecting a video
                    // page neither stops nor starts it, since playVideo is called only from
                    // firstLoadData.
                    if (!(currentFragment instanceof VideoCommentFragment))
                        AssistPlayer.get().stop();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        return inflate;
    }

    /**
     * Video pages start playback; image pages stop the shared player. Each page loads its data
     * itself when it becomes visible. Returns early once onDestroy has cleared the adapter, which
     * covers a pre-draw callback that fires late.
     */
    private void firstLoadData(int currentPosition) {
        if (viewPagerFragmentAdapter == null) return;
        Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(currentPosition);
        if (currentFragment instanceof VideoCommentFragment) {
            ((VideoCommentFragment) currentFragment).playVideo();
        }
        if (currentFragment instanceof ImageCommentFragment) {
            AssistPlayer.get().stop();
        }
    }

    /**
     * Delegates to the current image or video page; any other page type, such as an ad page,
     * reports false.
     */
    public boolean isShowingBigImage() {
        Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(currentPosition);
        if (currentFragment instanceof ImageCommentFragment) {
            return ((ImageCommentFragment) currentFragment).isShowingBigImage();
        } else if (currentFragment instanceof VideoCommentFragment) {
            return ((VideoCommentFragment) currentFragment).isShowingBigImage();
        } else {
            return false;
        }
    }

    public void closeBigImage() {
        Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(currentPosition);
        if (currentFragment instanceof ImageCommentFragment) {
            ((ImageCommentFragment) currentFragment).closeBigImage();
        } else if (currentFragment instanceof VideoCommentFragment) {
            ((VideoCommentFragment) currentFragment).closeBigImage();
        }
    }

    /**
     * Called by the adapter. It closes the current page only if that page is an image page, then
     * tells the outer listener. Unlike onBackCloseFragment, it leaves video pages open but does
     * notify the listener.
     */
    @Override
    public void closeCommentFragment() {
        Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(currentPosition);
        if (currentFragment instanceof ImageCommentFragment) {
            ((ImageCommentFragment) currentFragment).closeFragment();
        }
        if (onCloseClickListener != null) {
            onCloseClickListener.closeCommentFragment();
        }
    }

    /**
     * Closes the current image or video page; the outer close listener is not called here.
     */
    public void onBackCloseFragment() {
        Fragment currentFragment = viewPagerFragmentAdapter.getCurrentFragment(currentPosition);
        if (currentFragment instanceof ImageCommentFragment) {
            ((ImageCommentFragment) currentFragment).closeFragment();
        }
        if (currentFragment instanceof VideoCommentFragment) {
            ((VideoCommentFragment) currentFragment).closeFragment();
        }
    }

    /**
     * viewPager is used even when the adapter is null, so the view must already exist. After the
     * data changes, the current page's player is set again on the next draw, once.
     */
    public void notifyViewPagerAdapter() {
        if (viewPagerFragmentAdapter != null) {
            viewPagerFragmentAdapter.notifyDataSetChanged();
        }
        viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                firstLoadData(currentPosition);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Posts HideBottomEvent(false) on the default EventBus each time the view is torn down,
        // before the superclass teardown runs.
        EventBus.getDefault().post(new HideBottomEvent(false));
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the adapter makes firstLoadData return early for pre-draw callbacks that run
        // after destruction. Clearing the page listeners stops onPageSelected from firing.
        // System.gc only requests a collection.
        viewPagerFragmentAdapter.clearFragment();
        viewPagerFragmentAdapter = null;
        viewPager.clearOnPageChangeListeners();
        System.gc();
    }

    /**
     * Implemented by the host to hear that a page's close was clicked; it is called from
     * closeCommentFragment after an image page has closed itself.
     */
    public interface onCloseClickListener {
        void closeCommentFragment();
    }

    public interface OnPagerChangeListener {
        void onPageChange(int position);
    }
}
