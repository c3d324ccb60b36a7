/*
 * Registers MineFragment with dagger-android. The fragment injector map gets a factory, keyed by
 * the fragment class, that builds a subcomponent with MineFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMineFragmentInjector {
  private AllFragmentModule_ContributeMineFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a MineFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MineFragmentSubcomponent.Builder builder);

  /**
   * MineFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting MineFragment.
   */
  @Subcomponent(
      modules = MineFragmentModule.class
  )
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineFragment> {}
  }
}
