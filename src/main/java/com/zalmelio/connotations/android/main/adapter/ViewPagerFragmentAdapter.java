/*
 * Supplies ViewPager fragments in one of three modes chosen by the constructor: a mixed news feed
 * that includes ad pages, collected items, or comment items. getItem and getCount test the modes
 * in the same order: isNewsItem, then isCollect not equal to -1, then a non-empty isComment. Each
 * video or image comment fragment gets this adapter as its close listener, and the adapter passes
 * the close on to its own listener. instantiateItem and destroyItem keep fragmentMap in step with
 * the live pages for getCurrentFragment. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged rebuilds all pages.
 */
package com.zalmelio.connotations.android.main.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zalmelio.connotations.ad.AdViewFragment;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.MixedItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter implements VideoCommentFragment.onCloseClickListener, ImageCommentFragment.onCloseClickListener {
    private List<MixedItemBean> newsItemBeanList;
    private List<CollectBean> collectBeanList;
    private List<CommentItemBean> commentItemBeanList;
    private boolean isNewsItem = false;
    private boolean isOriginal;
    /**
     * -1 means the adapter is not in collect mode; any other value passed to the collect
     * constructor selects that mode.
     */
    private int isCollect = -1;
    /**
     * A non-empty string selects comment mode. Only its emptiness is checked, never its content.
     */
    private String isComment = null;
    private onCloseClickListener onCloseClickListener;
    /**
     * Kept between calls. getItem reassigns it in each mode.
     */
    Fragment fragment;
    /**
     * Ad pages are cached by position through weak references. An ad fragment is reused while it
     * is still reachable and replaced once it has been collected.
     */
    private SparseArray<WeakReference<AdViewFragment>> adViewFragments = new SparseArray<>();

    private Map<Integer, Fragment> fragmentMap = new HashMap<>();

    public ViewPagerFragmentAdapter(FragmentManager fm, List<MixedItemBean> newsItemBeans, boolean isNewsItem, boolean isOriginal) {
        super(fm);
        this.newsItemBeanList = newsItemBeans;
        this.isOriginal = isOriginal;
        this.isNewsItem = isNewsItem;
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, List<CollectBean> collectBeans,int isCollect, boolean isOriginal) {
        super(fm);
        this.collectBeanList = collectBeans;
        this.isOriginal = isOriginal;
        this.isCollect = isCollect;
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, List<CommentItemBean> commentItemBeans, String isComment) {
        super(fm);
        this.commentItemBeanList = commentItemBeans;
        this.isComment = isComment;
    }

    public void setOnCloseClickListener(onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        if (isNewsItem) {
            fragment = getNewsItemFragment(position);
        } else if (isCollect != -1){
            fragment = getCollectItemFragment(position);
        } else if (!TextUtils.isEmpty(isComment)) {
            CommentItemBean commentItemBean = commentItemBeanList.get(position);
            // Only "video" gets a VideoCommentFragment, as in the other modes.
            fragment = "video".equals(commentItemBean.getNewsType()) ? VideoCommentFragment.getInstance(new ViewAttr(), commentItemBean, true, position)
                    : ImageCommentFragment.getInstance(new ViewAttr(), commentItemBean, true);
        }

        // Only video and image comment fragments get a close listener; ad fragments are returned
        // without one.
        if (fragment instanceof VideoCommentFragment) {
            ((VideoCommentFragment) fragment).setOnCloseClickListener(this);
        } else if (fragment instanceof ImageCommentFragment) {
            ((ImageCommentFragment) fragment).setOnCloseClickListener(this);
        }

        return fragment;
    }

    private Fragment getNewsItemFragment(int position) {
        Fragment fragment;
        MixedItemBean item = newsItemBeanList.get(position);
        if (item.getItemType() == MixedItemBean.TYPE_DATA) {
            NewsItemBean itemBean = item.getNewsItem();
            // A null or empty news type becomes "" and falls to the default branch. Every type
            // except "video", including "text", therefore gets an ImageCommentFragment.
            switch (TextUtils.isEmpty(itemBean.getNewsType())? "" : itemBean.getNewsType()){
                case "video":
                    fragment = VideoCommentFragment.getInstance(new ViewAttr(), itemBean, false, position);
                    break;
                case "text":
                case "image":
                    fragment = ImageCommentFragment.getInstance(new ViewAttr(), itemBean, false, position);
                    break;
                default:
                    fragment = ImageCommentFragment.getInstance(new ViewAttr(), itemBean, false, position);
                    break;
            }
        } else {//广告条图片类型的info
            Log.d("lhp", "item position:" + position);
            // A new AdViewFragment is made and stored in two cases: when this position has no
            // reference yet, and when the stored reference has been cleared.
            WeakReference<AdViewFragment> weakReference = adViewFragments.get(position);
            AdViewFragment adViewFragment1;
            if(weakReference == null){
                Log.d("lhp", "weakReference == null");
                adViewFragment1 = AdViewFragment.getInstance(position);
                weakReference = new WeakReference<>(adViewFragment1);
                adViewFragments.put(position, weakReference);
            }else{
                adViewFragment1 = weakReference.get();
                if(adViewFragment1 == null){
                    Log.d("lhp", "adViewFragment == null");
                    adViewFragment1 = AdViewFragment.getInstance(position);
                    weakReference = new WeakReference<>(adViewFragment1);
                    adViewFragments.put(position, weakReference);
                }
            }
            fragment = adViewFragment1;
        }

        return fragment;
    }

    private Fragment getCollectItemFragment(int position) {
        Fragment fragment;
        CollectBean collectBean = collectBeanList.get(position);
        String newsType = "";
        // isOriginal chooses which type field decides the page. An empty value stays "" and yields
        // an image fragment.
        if (isOriginal) {
            if (!TextUtils.isEmpty(collectBean.getOriginalNewsType())) {
                newsType = collectBean.getOriginalNewsType();
            }
        } else {
            if (!TextUtils.isEmpty(collectBean.getNewsType())) {
                newsType = collectBean.getNewsType();
            }
        }

        switch (newsType){
            case "video":
                fragment = VideoCommentFragment.getInstance(new ViewAttr(), collectBean, true,  isOriginal, position);
                break;
            case "text":
            case "image":
                fragment = ImageCommentFragment.getInstance(new ViewAttr(), collectBean, true, isOriginal, position);
                break;
            default:
                fragment = ImageCommentFragment.getInstance(new ViewAttr(), collectBean, true, isOriginal, position);
                break;

        }

        return  fragment;
    }

    public List<MixedItemBean> getList() {
        return this.newsItemBeanList;
    }

    /**
     * Returns null for any position that is not currently instantiated.
     */
    public Fragment getCurrentFragment(int position) {
        return fragmentMap.get(Integer.valueOf(position));
    }

    @Override
    public int getCount() {
        int count = 0;
        if (isNewsItem) {
            // In each mode a null list counts as zero pages.
            count = newsItemBeanList != null ? newsItemBeanList.size() : count;
        } else if (isCollect != -1) {
            count = collectBeanList != null ? collectBeanList.size() : count;
        }else if (!TextUtils.isEmpty(isComment)) {
            count = commentItemBeanList != null ? commentItemBeanList.size() : count;
        }
        return count;
    }

    @Override
    public void closeCommentFragment() {
        if (onCloseClickListener != null) {
            onCloseClickListener.closeCommentFragment();
        }
    }

    /**
     * Sets the map to null. Call this only once the pager will no longer instantiate, destroy or
     * look up pages.
     */
    public void clearFragment(){
        fragmentMap.clear();
        fragmentMap = null;
    }


    public interface onCloseClickListener{
        void closeCommentFragment();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each data-set change destroys and recreates every page, so pages reflect the current
        // list contents rather than positions kept from before.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The map records the fragment returned by the first call, so getCurrentFragment can find
        // it by position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentMap.put(Integer.valueOf(position), fragment);
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry keeps the map limited to pages the pager still holds.
        fragmentMap.remove(Integer.valueOf(position));
        super.destroyItem(container, position, object);
    }

    // Fragment state is neither saved nor restored
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
