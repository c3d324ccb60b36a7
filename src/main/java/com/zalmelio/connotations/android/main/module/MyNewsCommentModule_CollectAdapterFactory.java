/*
 * Builds a CollectAdapter through MyNewsCommentModule.collectAdapter, using the Context from
 * contextProvider. Since the module method creates a new adapter with a new empty list, every get
 * call returns a separate adapter.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyNewsCommentModule_CollectAdapterFactory implements Factory<CollectAdapter> {
    private final MyNewsCommentModule module;
    private final Provider<Context> contextProvider;

    public MyNewsCommentModule_CollectAdapterFactory(MyNewsCommentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CollectAdapter get() {
        // A null adapter from the module throws a NullPointerException with this message instead
        // of reaching the caller.
        return Preconditions.checkNotNull(module.collectAdapter(contextProvider.get()),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollectAdapter> create(MyNewsCommentModule module, Provider<Context> contextProvider) {
        return new MyNewsCommentModule_CollectAdapterFactory(module,contextProvider);
    }
}
