/*
 * Registers MainFragment with dagger-android. The fragment injector map gets a factory, keyed by
 * the fragment class, that builds a subcomponent with MainFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.module.MainFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMainFragmentInjector {
  private AllFragmentModule_ContributeMainFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a MainFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder builder);

  /**
   * MainFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting MainFragment.
   */
  @Subcomponent(
      modules = MainFragmentModule.class
  )
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
  }
}
