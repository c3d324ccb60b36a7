/*
 * Hosts the list of users who liked a post. startIntent packs a message group id and a news item
 * into the Intent. onCreate reads them back, then either adds a GoodListFragment built from them
 * or reuses the one the fragment manager restored.
 */
package com.zalmelio.connotations.android.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

/**
 * 点赞列表
 */

public class GoodListActivity extends AppCompatActivity {

    private String messageGroupId;
    private NewsItemBean newsItemBean;
    private GoodListFragment goodListFragment;


    /**
     * The extra keys must match the ones read in initArgument, and the news item travels as a
     * Serializable.
     */
    public static void startIntent(Context context, String messageGroupId, NewsItemBean newsItemBean){
        Intent intent = new Intent(context, GoodListActivity.class);
        intent.putExtra("messageGroupId", messageGroupId);
        intent.putExtra("newsItem", newsItemBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        initArgument();
        // A null bundle means a fresh start, so the fragment is created and added. After
        // recreation, the manager has already restored it into the container, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            goodListFragment = GoodListFragment.getInstance(messageGroupId, newsItemBean);
            getSupportFragmentManager().beginTransaction().add(R.id.container, goodListFragment).commitAllowingStateLoss();
        } else {
            goodListFragment = (GoodListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    // 初始化参数
    private void initArgument() {
        // With no Intent, both fields stay null and the fragment is built from nulls.
        if (getIntent() != null) {
            messageGroupId = getIntent().getStringExtra("messageGroupId");
            newsItemBean = (NewsItemBean) getIntent().getSerializableExtra("newsItem");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
