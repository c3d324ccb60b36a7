package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the tab title String[] binding; it delegates each get() to the module.
 */
public final class MainModule_ProvideStringFactory implements Factory<String[]> {
  private final MainModule module;

  public MainModule_ProvideStringFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public String[] get() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideString(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String[]> create(MainModule module) {
    return new MainModule_ProvideStringFactory(module);
  }
}
