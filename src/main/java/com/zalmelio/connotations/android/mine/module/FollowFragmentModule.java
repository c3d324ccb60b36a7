/*
 * Dagger bindings for the follow screen: the host activity as Context, the user id read from the
 * fragment arguments, and a two-page adapter that shows followed topics and followed users for
 * that id.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class FollowFragmentModule {
    @Provides
    public Context provideContext(FollowFragment registerFragment){
        return registerFragment.getActivity();
    }

    @Provides
    public String userId(FollowFragment followTopicFragment){
        // Falls back to an empty string when there are no arguments or no "userId" key, so this
        // binding is never null.
        return followTopicFragment.getArguments() != null ? followTopicFragment.getArguments().getString("userId", "") : "";
    }

    @Provides
    public FragmentAdapter getFragmentAdapter(FollowFragment followFragment, String userId){
        List<String> titles = new ArrayList<>();
        titles.add("话题");
        titles.add("用户");
        List<Fragment> fragmentList = new ArrayList<>();
        // Titles and fragments are matched by index: the topic page first, the user page second.
        fragmentList.add(FollowTopicFragment.getInstance("topic", userId));
        fragmentList.add(FollowTopicFragment.getInstance("user", userId));
        return new FragmentAdapter(followFragment.getChildFragmentManager(), titles, fragmentList);
    }
}
