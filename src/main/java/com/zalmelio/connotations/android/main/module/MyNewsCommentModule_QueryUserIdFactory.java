/*
 * Supplies the user id String for MyNewsCommentFragment through MyNewsCommentModule.queryUserId,
 * fetching the fragment again on every get call. The module falls back to an empty string when the
 * fragment has no arguments or no userId entry.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNewsCommentModule_QueryUserIdFactory implements Factory<String> {
    private final MyNewsCommentModule module;
    private final Provider<MyNewsCommentFragment> myNewsCommentFragmentProvider;

    public MyNewsCommentModule_QueryUserIdFactory(MyNewsCommentModule module, Provider<MyNewsCommentFragment> myNewsCommentFragmentProvider) {
        this.module = module;
        this.myNewsCommentFragmentProvider = myNewsCommentFragmentProvider;
    }

    @Override
    public String get() {
        // Because queryUserId defaults to "", missing arguments never trip this null check.
        return Preconditions.checkNotNull(module.queryUserId(myNewsCommentFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(MyNewsCommentModule module, Provider<MyNewsCommentFragment> myNewsCommentFragmentProvider) {
        return new MyNewsCommentModule_QueryUserIdFactory(module,myNewsCommentFragmentProvider);
    }
}
