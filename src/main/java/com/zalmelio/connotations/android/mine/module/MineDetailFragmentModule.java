/*
 * Dagger bindings for a user's profile detail screen, all derived from the fragment: two boolean
 * flags told apart by @Type qualifiers, the queried user id, and a two-page adapter of posts and
 * comments for that user. provideContext also keeps the fragment in a field and returns its host
 * activity as the Context.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.dagger.scope.Type;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class MineDetailFragmentModule {
    private MineDetailFragment mineDetailFragment;
    @Provides
    public Context provideContext(MineDetailFragment detailFragment){
        mineDetailFragment = detailFragment;
        return detailFragment.getActivity();
    }

    @Type("isCurrentUser")
    @Provides
    public boolean isCurrentUser(MineDetailFragment mineDetailFragment){
        // Missing arguments or a missing "isCurrentUser" key both give false.
        return mineDetailFragment.getArguments() != null ? mineDetailFragment.getArguments().getBoolean("isCurrentUser", false) : false;
    }

    @Type("isClickNews")
    @Provides
    public boolean isClickNews(MineDetailFragment mineDetailFragment){
        // Read from the "isClickComment" argument key; absent arguments or an absent key give
        // false.
        return mineDetailFragment.getArguments() != null ? mineDetailFragment.getArguments().getBoolean("isClickComment", false) : false;
    }

    @Provides
    public String queryUserId(MineDetailFragment mineDetailFragment){
        // The id comes from the "getUserInfo" argument key and defaults to an empty string, so
        // this binding is never null.
        return mineDetailFragment.getArguments() != null ? mineDetailFragment.getArguments().getString("getUserInfo", "") : "";
    }

    @Provides
    public FragmentAdapter getFragmentAdapter(MineDetailFragment mineDetailFragment, String queryUserId){
        List<String> titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("评论");
        List<Fragment> fragmentList = new ArrayList<>();
        // Calls isCurrentUser directly rather than taking the qualified boolean as a parameter, so
        // both child pages get the same flag read from the same arguments.
        boolean isCurrentUser = this.isCurrentUser(mineDetailFragment);
        // The posts page is added first and the comments page second, matching the title order by
        // index.
        RecommendFragment myPostFragment = RecommendFragment.getInstance("", false, false, true, queryUserId, false);
        myPostFragment.setCurrentUser(isCurrentUser);
        MyNewsCommentFragment myNewsCommentFragment = MyNewsCommentFragment.getInstance(queryUserId);
        myNewsCommentFragment.setCurrentUser(isCurrentUser);
        fragmentList.add(myPostFragment);
        fragmentList.add(myNewsCommentFragment);
        return new FragmentAdapter(mineDetailFragment.getChildFragmentManager(), titles, fragmentList);
    }
}
