/*
 * Supplies a MessageFragment with its host activity as the Context and with a FragmentAdapter that
 * pairs three tab titles with three child pages. The adapter is built on the fragment's child
 * fragment manager.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MessageFragmentModule {
    @Provides
    public Context provideContext(MessageFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public FragmentAdapter getFragmentAdapter(MessageFragment fragment){
        // The tab titles read comments and replies, likes, and follows. Their order must match the
        // fragments list below position by position, so adding or moving a tab means changing both
        // lists together.
        List<String> allData = new ArrayList<>();
        allData.add("评论和回复");
        allData.add("点赞");
        allData.add("关注");

        List<Fragment> fragments = new ArrayList<>();
        // The first two pages are both CommentAndReplyFragment and differ only in the message type
        // passed to getInstance: "reply_news" and "good".
        fragments.add(CommentAndReplyFragment.getInstance("reply_news"));
        fragments.add(CommentAndReplyFragment.getInstance("good"));
        fragments.add(FollowMeFragment.getInstance("","user"));

        // Each call creates new page fragments and a new adapter, and the adapter takes its
        // fragment manager from this MessageFragment.
        return new FragmentAdapter(fragment.getChildFragmentManager(),allData,fragments);
    }
}
