/*
 * Shows a RecommendFragment filtered by the name of a followed item or a topic, both passed as
 * Parcelable extras, and uses that name as the screen title. On recreation the fragment already in
 * the container is reused instead of adding a second one. Back first closes the fragment's comment
 * view before finishing.
 */
package com.zalmelio.connotations.android.found.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.found.bean.FollowBean;
import com.zalmelio.connotations.android.main.bean.TopicBean;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;

/**
 * 搜索主题
 */

public class SearchTopicActivity extends AppCompatActivity {

  public static final String EXTRA_FOLLOW_BEAN = "followBean";

  public static final String EXTRA_TOPIC_BEAN = "topicBean";

  private FollowBean followBean;

  private TopicBean topicBean;

  private RecommendFragment recommendFragment;

  /**
   * Each starter puts only one of the two extras, which is how onCreate picks its branch.
   */
  public static void startIntent(Context context, FollowBean followBean) {
    Intent intent = new Intent(context, SearchTopicActivity.class);
    intent.putExtra(EXTRA_FOLLOW_BEAN, followBean);
    context.startActivity(intent);
  }

  public static void startIntent(Context context, TopicBean topicBean) {
    Intent intent = new Intent(context, SearchTopicActivity.class);
    intent.putExtra(EXTRA_TOPIC_BEAN, topicBean);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_topic);
    initArgument();
    initListener();
    // If both extras are present the followed item wins. With neither present and no restored
    // fragment, recommendFragment stays null and the add below cannot succeed, so one extra is
    // required on first creation.
    if (followBean != null) {
      TextView tvTitle = findViewById(R.id.tvTitle);
      tvTitle.setText(followBean.getFollowName());
      recommendFragment = RecommendFragment.getInstance(followBean.getFollowName(), true);
    } else if (topicBean != null) {
      TextView tvTitle = findViewById(R.id.tvTitle);
      tvTitle.setText(topicBean.getTopicName());
      recommendFragment = RecommendFragment.getInstance(topicBean.getTopicName(), true);
    }
    RecommendFragment restoredFragment =
        (RecommendFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    if (restoredFragment != null) {
      recommendFragment = restoredFragment;
    } else {
      getSupportFragmentManager().beginTransaction().add(R.id.container, recommendFragment).commitAllowingStateLoss();
    }

  }

  private void initListener() {
    findViewById(R.id.iv_back).setOnClickListener(v -> finish());
  }

  private void initArgument() {
    if (getIntent() != null) {
      // getParcelableExtra returns null for an absent key, so the bean that was not sent stays
      // null.
      followBean = getIntent().getParcelableExtra(EXTRA_FOLLOW_BEAN);
      topicBean = getIntent().getParcelableExtra(EXTRA_TOPIC_BEAN);
    }
  }

  @Override public void onBackPressed() {
    if (recommendFragment != null) {
      // While the comment view is shown, Back only closes it; a second press finishes the
      // activity.
      if (recommendFragment.isShowComment()) {
        recommendFragment.closeCommentFragment();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    recommendFragment = null;
  }
}
