/*
 * Registers RegisterFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with RegisterFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeRegisterFragmentInjector {
  private AllFragmentModule_ContributeRegisterFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a RegisterFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegisterFragmentSubcomponent.Builder builder);

  /**
   * RegisterFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting RegisterFragment.
   */
  @Subcomponent(
      modules = RegisterFragmentModule.class
  )
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterFragment> {}
  }
}
