/*
 * Supplies the isCurrentUser flag as a boxed Boolean by resolving the MineDetailFragment and
 * calling MineDetailFragmentModule.isCurrentUser, which reads the fragment's arguments.
 */
package com.zalmelio.connotations.android.mine.module;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineDetailFragmentModule_IsCurrentUserFactory implements Factory<Boolean> {
  private final MineDetailFragmentModule module;
  private final Provider<MineDetailFragment> mineDetailFragmentProvider;

  public MineDetailFragmentModule_IsCurrentUserFactory(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
    this.module = module;
    this.mineDetailFragmentProvider = mineDetailFragmentProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxing a primitive boolean cannot produce null, so this check always passes; missing
    // arguments or a missing key give Boolean.FALSE.
    return Preconditions.checkNotNull(module.isCurrentUser(mineDetailFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(MineDetailFragmentModule module, Provider<MineDetailFragment> mineDetailFragmentProvider) {
    return new MineDetailFragmentModule_IsCurrentUserFactory(module, mineDetailFragmentProvider);
  }
}
