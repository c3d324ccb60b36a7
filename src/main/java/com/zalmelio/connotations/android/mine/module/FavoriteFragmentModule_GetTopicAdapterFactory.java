/*
 * Produces the favorites list adapter by resolving a Context from its provider and passing it to
 * FavoriteFragmentModule.getTopicAdapter, which starts the adapter on an empty list.
 */
package com.zalmelio.connotations.android.mine.module;

import android.content.Context;

import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteFragmentModule_GetTopicAdapterFactory implements Factory<CollectAdapter> {
    private final FavoriteFragmentModule module;
    private final Provider<Context> contextProvider;

    public FavoriteFragmentModule_GetTopicAdapterFactory(FavoriteFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CollectAdapter get() {
        // Nothing is cached, so each call gets a separate adapter with its own empty backing list;
        // a null return throws with this message.
        return Preconditions.checkNotNull(module.getTopicAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CollectAdapter> create(FavoriteFragmentModule module, Provider<Context> contextProvider) {
        return new FavoriteFragmentModule_GetTopicAdapterFactory(module, contextProvider);
    }
}
