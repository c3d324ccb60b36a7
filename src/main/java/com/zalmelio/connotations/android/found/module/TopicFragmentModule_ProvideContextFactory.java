/*
 * Supplies the topic screen's Context by taking the TopicFragment from its provider and handing it
 * to TopicFragmentModule.provideContext, which returns the fragment's activity.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final TopicFragmentModule module;

  private final Provider<TopicFragment> mainFragmentProvider;

  public TopicFragmentModule_ProvideContextFactory(
      TopicFragmentModule module, Provider<TopicFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // If the fragment is not attached to an activity, the module returns null and this check
    // throws a NullPointerException. Injection must therefore run while the fragment is attached.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      TopicFragmentModule module, Provider<TopicFragment> mainFragmentProvider) {
    return new TopicFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
