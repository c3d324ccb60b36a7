/*
 * Dagger factory returning MainModule's selected-state tab icon array.
 */
package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideSelectDrawableFactory implements Factory<int[]> {
  private final MainModule module;

  public MainModule_ProvideSelectDrawableFactory(MainModule module) {
    this.module = module;
  }

  /**
   * Each get returns a new array, since the module builds one on every call; a null result throws
   * NullPointerException.
   */
  @Override
  public int[] get() {
    return Preconditions.checkNotNull(
        module.provideSelectDrawable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(MainModule module) {
    return new MainModule_ProvideSelectDrawableFactory(module);
  }
}
