/*
 * Dagger factory for the Found screen's FragmentAdapter. On each get it resolves the host
 * FoundFragment and both child fragments from their providers. It passes them, in that order, to
 * FoundFragmentModule.getFragmentAdapter, which builds the titled two-page adapter.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FoundFragmentModule_GetFragmentAdapterFactory implements Factory<FragmentAdapter> {
  private final FoundFragmentModule module;

  private final Provider<FoundFragment> foundFragmentProvider;

  private final Provider<FollowTopicFragment> followTopicFragmentProvider;

  private final Provider<TopicFragment> topicFragmentProvider;

  public FoundFragmentModule_GetFragmentAdapterFactory(
      FoundFragmentModule module,
      Provider<FoundFragment> foundFragmentProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    this.module = module;
    this.foundFragmentProvider = foundFragmentProvider;
    this.followTopicFragmentProvider = followTopicFragmentProvider;
    this.topicFragmentProvider = topicFragmentProvider;
  }

  @Override
  public FragmentAdapter get() {
    // Every call resolves each provider again and builds a new adapter. When those providers are
    // backed by the module methods shown, each call also creates two new child fragments.
    return Preconditions.checkNotNull(
        module.getFragmentAdapter(
            foundFragmentProvider.get(), followTopicFragmentProvider.get(), topicFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Provider arguments must follow the constructor's order: host fragment, follow-topic fragment,
   * topic fragment.
   */
  public static Factory<FragmentAdapter> create(
      FoundFragmentModule module,
      Provider<FoundFragment> foundFragmentProvider,
      Provider<FollowTopicFragment> followTopicFragmentProvider,
      Provider<TopicFragment> topicFragmentProvider) {
    return new FoundFragmentModule_GetFragmentAdapterFactory(
        module, foundFragmentProvider, followTopicFragmentProvider, topicFragmentProvider);
  }
}
