/*
 * Shows a tabbed pager whose pages come from the injected FragmentAdapter, with page 0 expected to
 * be the followed-topics list. On the first resume it selects the last page. After that, each time
 * the fragment is un-hidden it either jumps to the last page or, if needChangeCurrItem is false,
 * sets that flag and passes true to the followed-topics page. NeedChangeEvent messages received on
 * the main thread overwrite the flag between those visits.
 */
package com.zalmelio.connotations.android.found;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.NeedChangeEvent;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter;
import com.zalmelio.connotations.android.found.view.FoundFragmentView;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.base.BaseFragment;
import com.zalmelio.connotations.databinding.FragmentFoundBinding;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现fragment
 */

public class FoundFragment extends BaseFragment<FragmentFoundBinding, FoundFragmentView, FoundFragmentPresenter>
    implements FoundFragmentView {

  @Inject
  FoundFragmentPresenter presenter;

  @Inject
  Context context;

  /**关注主题的Fragment**/
  @Inject
  FollowTopicFragment followTopicFragment;

  /**主题Fragment**/
  @Inject
  TopicFragment topicFragment;

  @Inject
  FragmentAdapter fragmentAdapter;

  // 当前页
  private int curPosition;

  // 是否需要自动更换fragment
  private boolean needChangeCurrItem;

  // 第一次显示
  private boolean isFirst = true;

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = loadView(R.layout.fragment_found, container, context);
    // Replaces the injected instance with the adapter's page 0, so flag updates reach the fragment
    // the pager actually shows; the cast throws if page 0 is of another type.
    followTopicFragment = (FollowTopicFragment) fragmentAdapter.getItem(0);
    initTabLayout();
    return view;
  }

  private void initTabLayout() {
    // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from the
    // pager's pages.
    fragmentBlinding.vpPager.setAdapter(fragmentAdapter);
    fragmentBlinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    ViewCompat.setElevation(fragmentBlinding.tabLayout, 10);
    fragmentBlinding.tabLayout.setupWithViewPager(fragmentBlinding.vpPager);
    fragmentBlinding.vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        curPosition = position;
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void setNeedChangeCurrItem(NeedChangeEvent event) {
    needChangeCurrItem = event.isNeedChange();
  }

  @Override public boolean isUseEvent() {
    return true;
  }

  @Override public void onResume() {
    super.onResume();
    if (isFirst) {
      // Selects the last page once only; with two pages getCount() is 2, so index 1 is shown.
      fragmentBlinding.vpPager.setCurrentItem(fragmentAdapter.getCount() - 1);
      isFirst = false;
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      // A false flag means this show leaves the pager alone. The flag is then set, so the next
      // show jumps to the last page unless an event clears it first.
      if (needChangeCurrItem) {
        fragmentBlinding.vpPager.setCurrentItem(fragmentAdapter.getCount() - 1);
      } else {
        needChangeCurrItem = true;
        followTopicFragment.setNeedChangeCurrItem(true);
      }
    }
  }

  @NonNull @Override public FoundFragmentPresenter createPresenter() {
    return presenter;
  }

  @Override protected void onStatusClick(int statusType) {

  }
}
