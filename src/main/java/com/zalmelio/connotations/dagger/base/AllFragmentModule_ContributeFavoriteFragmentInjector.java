/*
 * Registers FavoriteFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with FavoriteFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeFavoriteFragmentInjector {
  private AllFragmentModule_ContributeFavoriteFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a FavoriteFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FavoriteFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FavoriteFragmentSubcomponent.Builder builder);

  /**
   * FavoriteFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting FavoriteFragment.
   */
  @Subcomponent(
      modules = FavoriteFragmentModule.class
  )
  public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteFragment> {}
  }
}
