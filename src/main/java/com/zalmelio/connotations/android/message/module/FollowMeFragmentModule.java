/*
 * Supplies a FollowMeFragment's dependencies: its host activity as the Context, a FollowMeAdapter
 * and a ClearCacheDialog both built on that Context, and two Strings taken from the fragment's
 * arguments. Both Strings share one type, so the @Type qualifiers keep "followType" and
 * "queryUserId" apart when they are injected.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.dagger.scope.Type;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class FollowMeFragmentModule {
    @Provides
    public Context provideContext(FollowMeFragment fragment) {
        return fragment.getActivity();
    }

    @Provides
    public FollowMeAdapter goodListAdapter(Context context) {
        return new FollowMeAdapter(context, new ArrayList<>());
    }

    @Type("followType")
    @Provides
    public String followType(FollowMeFragment fragment) {
        // Missing arguments or a missing key give "", never null.
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("followType", "");
        }

        return "";
    }

    @Type("queryUserId")
    @Provides
    public String queryUserId(FollowMeFragment fragment) {
        // Falls back to "" in the same way as followType, so an absent user id arrives as an empty
        // string rather than null.
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("queryUserId", "");
        }

        return "";
    }

    @Provides
    public ClearCacheDialog dialog(Context context) {
        // Each call builds a new dialog whose title asks the user to confirm unfollowing.
        ClearCacheDialog clearCacheDialog = new ClearCacheDialog(context);
        clearCacheDialog.setTitleText("确定取消关注吗？");

        return clearCacheDialog;
    }
}
