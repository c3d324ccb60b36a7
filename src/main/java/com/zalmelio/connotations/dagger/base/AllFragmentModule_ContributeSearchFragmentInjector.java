/*
 * Registers SearchFragment with dagger-android. The fragment injector map gets a factory, keyed by
 * the fragment class, that builds a subcomponent with SearchFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeSearchFragmentInjector {
  private AllFragmentModule_ContributeSearchFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a SearchFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(SearchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Builder builder);

  /**
   * SearchFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting SearchFragment.
   */
  @Subcomponent(
      modules = SearchFragmentModule.class
  )
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
  }
}
