/*
 * Supplies FollowTopicFragment's dependencies: its host activity as the Context, an adapter that
 * starts from an empty list, the followType and userId strings read from the fragment's arguments,
 * and a confirmation dialog whose title is set here.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class FollowTopicFragmentModule {

    @Provides
    public Context provideContext(FollowTopicFragment followTopicFragment){
        // Returns null while the fragment is detached, which the Dagger factory then rejects.
        return followTopicFragment.getActivity();
    }


    @Provides
    public FollowTopicAdapter getAdapter(Context context){
        return new FollowTopicAdapter(context,new ArrayList<>());
    }


    @Provides
    @Type("followType")
    public String followType(FollowTopicFragment followTopicFragment){
        // With no arguments, or with the key absent, the empty string is returned instead of null.
        if (followTopicFragment.getArguments() != null){
            return followTopicFragment.getArguments().getString("followType","");
        }
        return "";
    }

    @Provides
    @Type("userId")
    public String userId(FollowTopicFragment followTopicFragment){
        if (followTopicFragment.getArguments() != null){
            return followTopicFragment.getArguments().getString("userId","");
        }
        return "";
    }

    @Provides
    public ClearCacheDialog dialog(Context context){
        ClearCacheDialog clearCacheDialog = new ClearCacheDialog(context);
        // The title is set here, and each provided dialog is a new instance.
        clearCacheDialog.setTitleText("确定取消关注吗？");
        return clearCacheDialog;
    }

}
