/*
 * Supplies the isClickNews flag as a boxed Boolean by resolving the MineDetailFragment and calling
 * MineDetailFragmentModule.isClickNews on it.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineDetailFragmentModule_IsClickNewsFactory implements Factory<Boolean> {
  private final MineDetailFragmentModule module;
  private final Provider<MineDetailFragment> mineDetailFragmentProvider;

  public MineDetailFragmentModule_IsClickNewsFactory(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
    this.module = module;
    this.mineDetailFragmentProvider = mineDetailFragmentProvider;
  }

  @Override
  public Boolean get() {
    // The module returns a primitive boolean that is boxed here, so the value is never null and
    // this check always passes; absent arguments yield false.
    return Preconditions.checkNotNull(module.isClickNews(mineDetailFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
    return new MineDetailFragmentModule_IsClickNewsFactory(module, mineDetailFragmentProvider);
  }
}
