/*
 * Registers MineDetailFragment with dagger-android. The fragment injector map gets a factory,
 * keyed by the fragment class, that builds a subcomponent with MineDetailFragmentModule and
 * injects the fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMineDetailFragmentInjector {
  private AllFragmentModule_ContributeMineDetailFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a MineDetailFragment finds this builder
   * and uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineDetailFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MineDetailFragmentSubcomponent.Builder builder);

  /**
   * MineDetailFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting MineDetailFragment.
   */
  @Subcomponent(
      modules = MineDetailFragmentModule.class
  )
  public interface MineDetailFragmentSubcomponent extends AndroidInjector<MineDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineDetailFragment> {}
  }
}
