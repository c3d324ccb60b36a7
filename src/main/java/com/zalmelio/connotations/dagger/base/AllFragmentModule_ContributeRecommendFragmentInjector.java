/*
 * Registers RecommendFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with RecommendFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeRecommendFragmentInjector {
  private AllFragmentModule_ContributeRecommendFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a RecommendFragment finds this builder
   * and uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(RecommendFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RecommendFragmentSubcomponent.Builder builder);

  /**
   * RecommendFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting RecommendFragment.
   */
  @Subcomponent(
      modules = RecommendFragmentModule.class
  )
  public interface RecommendFragmentSubcomponent extends AndroidInjector<RecommendFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RecommendFragment> {}
  }
}
