/*
 * Registers FoundFragment with dagger-android. The fragment injector map gets a factory, keyed by
 * the fragment class, that builds a subcomponent with FoundFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeFoundFragmentInjector {
  private AllFragmentModule_ContributeFoundFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a FoundFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FoundFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FoundFragmentSubcomponent.Builder builder);

  /**
   * FoundFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting FoundFragment.
   */
  @Subcomponent(
      modules = FoundFragmentModule.class
  )
  public interface FoundFragmentSubcomponent extends AndroidInjector<FoundFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FoundFragment> {}
  }
}
