/*
 * Registers SettingFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with SettingFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeHistoryFragmentInjector {
  private AllFragmentModule_ContributeHistoryFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a SettingFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(SettingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Builder builder);

  /**
   * SettingFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting SettingFragment.
   */
  @Subcomponent(
      modules = SettingFragmentModule.class
  )
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingFragment> {}
  }
}
