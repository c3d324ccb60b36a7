/*
 * Builds the MessageFragment's tab FragmentAdapter on each get() call by fetching the fragment
 * from its provider and passing it to MessageFragmentModule.getFragmentAdapter.
 */
package com.zalmelio.connotations.android.message.module;

import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageFragmentModule_GetFragmentAdapterFactory
    implements Factory<FragmentAdapter> {
  private final MessageFragmentModule module;

  private final Provider<MessageFragment> foundFragmentProvider;

  public MessageFragmentModule_GetFragmentAdapterFactory(
      MessageFragmentModule module, Provider<MessageFragment> foundFragmentProvider) {
    this.module = module;
    this.foundFragmentProvider = foundFragmentProvider;
  }

  @Override
  public FragmentAdapter get() {
    // Each call creates three new child page fragments along with the adapter, so get() should run
    // once per MessageFragment instance. A null from the module would make this throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getFragmentAdapter(foundFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and the fragment provider. The pages are built when get() runs.
   */
  public static Factory<FragmentAdapter> create(
      MessageFragmentModule module, Provider<MessageFragment> foundFragmentProvider) {
    return new MessageFragmentModule_GetFragmentAdapterFactory(module, foundFragmentProvider);
  }
}
