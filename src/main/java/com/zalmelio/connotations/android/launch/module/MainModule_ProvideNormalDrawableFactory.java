/*
 * Dagger factory returning MainModule's normal-state tab icon array.
 */
package com.zalmelio.connotations.android.launch.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideNormalDrawableFactory implements Factory<int[]> {
  private final MainModule module;

  public MainModule_ProvideNormalDrawableFactory(MainModule module) {
    this.module = module;
  }

  /**
   * Each get calls provideNormalDrawable again, so every caller receives a fresh array; null is
   * rejected with NullPointerException.
   */
  @Override
  public int[] get() {
    return Preconditions.checkNotNull(
        module.provideNormalDrawable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<int[]> create(MainModule module) {
    return new MainModule_ProvideNormalDrawableFactory(module);
  }
}
