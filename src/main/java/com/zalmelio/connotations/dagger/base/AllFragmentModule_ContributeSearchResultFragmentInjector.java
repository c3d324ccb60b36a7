/*
 * Lets a SearchResultFragment be injected. The module declares a subcomponent that uses
 * SearchResultFragmentModule. It puts that subcomponent's builder into the injector-factory map
 * under the fragment's class. When a SearchResultFragment asks to be injected, the app graph looks
 * up this builder, builds a fresh subcomponent for that one fragment instance and fills its
 * fields.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeSearchResultFragmentInjector {
  /**
   * The class only carries binding declarations, so nothing may create an instance of it.
   */
  private AllFragmentModule_ContributeSearchResultFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(SearchResultFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SearchResultFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = SearchResultFragmentModule.class
  )
  public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchResultFragment> {}
  }
}
