/*
 * Resolves the MessageFragment's Context on each get() call through
 * MessageFragmentModule.provideContext, which returns the fragment's host activity.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final MessageFragmentModule module;

  private final Provider<MessageFragment> mainFragmentProvider;

  public MessageFragmentModule_ProvideContextFactory(
      MessageFragmentModule module, Provider<MessageFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // A fragment not yet attached, or already detached, returns null from getActivity(), and this
    // check then throws a NullPointerException. get() must run while the fragment is attached.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the fragment provider. The activity is looked up on each later get()
   * call.
   */
  public static Factory<Context> create(
      MessageFragmentModule module, Provider<MessageFragment> mainFragmentProvider) {
    return new MessageFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
