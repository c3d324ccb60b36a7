/*
 * Registers FollowTopicFragment with dagger-android. The fragment injector map gets a factory,
 * keyed by the fragment class, that builds a subcomponent with FollowTopicFragmentModule and
 * injects the fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeLikeFragmentInjector {
  private AllFragmentModule_ContributeLikeFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a FollowTopicFragment finds this builder
   * and uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FollowTopicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FollowTopicFragmentSubcomponent.Builder builder);

  /**
   * FollowTopicFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting FollowTopicFragment.
   */
  @Subcomponent(
      modules = FollowTopicFragmentModule.class
  )
  public interface FollowTopicFragmentSubcomponent extends AndroidInjector<FollowTopicFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowTopicFragment> {}
  }
}
