/*
 * Registers RoomListFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with RoomListFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeRoomListFragmentInjector {
  private AllFragmentModule_ContributeRoomListFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a RoomListFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(RoomListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RoomListFragmentSubcomponent.Builder builder);

  /**
   * RoomListFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting RoomListFragment.
   */
  @Subcomponent(
      modules = RoomListFragmentModule.class
  )
  public interface RoomListFragmentSubcomponent extends AndroidInjector<RoomListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RoomListFragment> {}
  }
}
