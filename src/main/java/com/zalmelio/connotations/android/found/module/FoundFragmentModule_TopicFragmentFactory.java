/*
 * Hands out the TopicFragment that FoundFragmentModule.topicFragment() returns, and calls the
 * module again on each get() without caching.
 */
package com.zalmelio.connotations.android.found.module;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundFragmentModule_TopicFragmentFactory implements Factory<TopicFragment> {
  private final FoundFragmentModule module;

  public FoundFragmentModule_TopicFragmentFactory(FoundFragmentModule module) {
    this.module = module;
  }

  @Override
  public TopicFragment get() {
    // If the module returns null, this fails at once with a NullPointerException.
    return Preconditions.checkNotNull(
        module.topicFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TopicFragment> create(
      com.zalmelio.connotations.android.found.module.FoundFragmentModule module) {
    return new FoundFragmentModule_TopicFragmentFactory(module);
  }
}
