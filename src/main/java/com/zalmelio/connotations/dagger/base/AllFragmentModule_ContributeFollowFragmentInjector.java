/*
 * Registers FollowFragment with dagger-android. The fragment injector map gets a factory, keyed by
 * the fragment class, that builds a subcomponent with FollowFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeFollowFragmentInjector {
  private AllFragmentModule_ContributeFollowFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a FollowFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(FollowFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FollowFragmentSubcomponent.Builder builder);

  /**
   * FollowFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting FollowFragment.
   */
  @Subcomponent(
      modules = FollowFragmentModule.class
  )
  public interface FollowFragmentSubcomponent extends AndroidInjector<FollowFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FollowFragment> {}
  }
}
