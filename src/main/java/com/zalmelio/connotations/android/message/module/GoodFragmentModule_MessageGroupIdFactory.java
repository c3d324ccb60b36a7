/*
 * Resolves the message group id String on each get() call by fetching the GoodListFragment and
 * reading it through GoodFragmentModule.messageGroupId.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodFragmentModule_MessageGroupIdFactory implements Factory<String> {
  private final GoodFragmentModule module;

  private final Provider<GoodListFragment> goodListFragmentProvider;

  public GoodFragmentModule_MessageGroupIdFactory(
      GoodFragmentModule module, Provider<GoodListFragment> goodListFragmentProvider) {
    this.module = module;
    this.goodListFragmentProvider = goodListFragmentProvider;
  }

  @Override
  public String get() {
    // The module maps missing arguments or a missing "messageGroupId" key to "", so this check
    // passes for any fragment the provider returns. For example, an id "7" in the arguments comes
    // back as "7".
    return Preconditions.checkNotNull(
        module.messageGroupId(goodListFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores its inputs only. The fragment is read each time get() runs.
   */
  public static Factory<String> create(
      GoodFragmentModule module, Provider<GoodListFragment> goodListFragmentProvider) {
    return new GoodFragmentModule_MessageGroupIdFactory(module, goodListFragmentProvider);
  }
}
