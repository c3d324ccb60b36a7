/*
 * Registers GoodListFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with GoodFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeGoodFragmentInjector {
  private AllFragmentModule_ContributeGoodFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a GoodListFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(GoodListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GoodListFragmentSubcomponent.Builder builder);

  /**
   * GoodFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting GoodListFragment.
   */
  @Subcomponent(
      modules = GoodFragmentModule.class
  )
  public interface GoodListFragmentSubcomponent extends AndroidInjector<GoodListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoodListFragment> {}
  }
}
