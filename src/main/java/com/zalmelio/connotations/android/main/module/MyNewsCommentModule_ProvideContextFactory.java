/*
 * Gives MyNewsCommentFragment's host activity as a Context by passing the fragment from the
 * provider, named mainFragmentProvider here, to MyNewsCommentModule.provideContext. The fragment
 * is looked up again on every get call.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNewsCommentModule_ProvideContextFactory implements Factory<Context> {
    private final MyNewsCommentModule module;
    private final Provider<MyNewsCommentFragment> mainFragmentProvider;

    public MyNewsCommentModule_ProvideContextFactory(MyNewsCommentModule module, Provider<MyNewsCommentFragment> mainFragmentProvider) {
        this.module = module;
        this.mainFragmentProvider = mainFragmentProvider;
    }

    @Override
    public Context get() {
        // Before the fragment is attached, getActivity returns null and this check throws a
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideContext(mainFragmentProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(MyNewsCommentModule module, Provider<MyNewsCommentFragment> mainFragmentProvider) {
        return new MyNewsCommentModule_ProvideContextFactory(module,mainFragmentProvider);
    }
}
