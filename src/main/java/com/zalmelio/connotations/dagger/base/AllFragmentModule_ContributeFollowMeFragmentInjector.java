/*
 * Registers FollowMeFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with FollowMeFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeFollowMeFragmentInjector {
  private AllFragmentModule_ContributeFollowMeFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a FollowMeFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FollowMeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FollowMeFragmentSubcomponent.Builder builder);

  /**
   * FollowMeFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting FollowMeFragment.
   */
  @Subcomponent(
      modules = FollowMeFragmentModule.class
  )
  public interface FollowMeFragmentSubcomponent extends AndroidInjector<FollowMeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowMeFragment> {}
  }
}
