/*
 * Supplies the follow screen's user id String by resolving the FollowFragment and calling
 * FollowFragmentModule.userId, which reads it from the fragment's arguments.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.FollowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowFragmentModule_UserIdFactory implements Factory<String> {
    private final FollowFragmentModule module;
    private final Provider<FollowFragment> followTopicFragmentProvider;

    public FollowFragmentModule_UserIdFactory(FollowFragmentModule module, Provider<FollowFragment> followTopicFragmentProvider) {
        this.module = module;
        this.followTopicFragmentProvider = followTopicFragmentProvider;
    }

    @Override
    public String get() {
        // Missing arguments, a missing "userId" key, or a null stored under it all yield the empty
        // default through Bundle.getString(key, default), so this check passes in each of those
        // cases.
        return Preconditions.checkNotNull(module.userId(followTopicFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(FollowFragmentModule module, Provider<FollowFragment> followTopicFragmentProvider) {
        return new FollowFragmentModule_UserIdFactory(module, followTopicFragmentProvider);
    }
}
