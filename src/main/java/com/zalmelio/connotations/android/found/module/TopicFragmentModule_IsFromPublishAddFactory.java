/*
 * Takes the TopicFragment from its provider and passes it to TopicFragmentModule.isFromPublishAdd,
 * then offers the result for injection as a boxed Boolean.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicFragmentModule_IsFromPublishAddFactory implements Factory<Boolean> {
  private final TopicFragmentModule module;

  private final Provider<TopicFragment> topicFragmentProvider;

  public TopicFragmentModule_IsFromPublishAddFactory(
      TopicFragmentModule module, Provider<TopicFragment> topicFragmentProvider) {
    this.module = module;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed before the check, so the check cannot see null here. A
    // fragment without arguments yields false.
    return Preconditions.checkNotNull(
        module.isFromPublishAdd(topicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      TopicFragmentModule module, Provider<TopicFragment> topicFragmentProvider) {
    return new TopicFragmentModule_IsFromPublishAddFactory(module, topicFragmentProvider);
  }
}
