/*
 * Supplies FoundFragment's dependencies: its host activity as the Context, the two child
 * fragments, and a pager adapter that pairs each child with a tab title by list position.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class FoundFragmentModule {


    @Provides
    public Context provideContext(FoundFragment foundFragment){
        return foundFragment.getActivity();
    }


    @Provides
    public FollowTopicFragment followTopicFragment(){
        // Returns a new instance on every call, since nothing here caches it.
        return FollowTopicFragment.getInstance("topic","");
    }

    @Provides
    public TopicFragment topicFragment(){
        // Passing false makes row taps open the topic screen and sends follow taps to the
        // presenter.
        return TopicFragment.getInstance(false);
    }


    @Provides
    public FragmentAdapter getFragmentAdapter(FoundFragment foundFragment,FollowTopicFragment followTopicFragment,TopicFragment topicFragment){
        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("推荐");
        // fragmentList must follow the order of titles: index 0 is the follow-topic fragment,
        // index 1 the topic fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(followTopicFragment);
        fragmentList.add(topicFragment);
        // The child fragment manager is used because these fragments live inside FoundFragment.
        return new FragmentAdapter(foundFragment.getChildFragmentManager(),titles,fragmentList);
    }

}
