/*
 * Supplies the TextFragment graph's Context by passing the fragment from its provider to
 * TextFragmentModule.provideContext. Each get() call repeats the lookup, and create() builds an
 * instance from a module and a provider.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.TextFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final TextFragmentModule module;

  private final Provider<TextFragment> mainFragmentProvider;

  public TextFragmentModule_ProvideContextFactory(
      TextFragmentModule module, Provider<TextFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  @Override
  public Context get() {
    // checkNotNull throws a NullPointerException with this message when the fragment has no
    // Activity, rather than injecting a null Context.
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      TextFragmentModule module, Provider<TextFragment> mainFragmentProvider) {
    return new TextFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
