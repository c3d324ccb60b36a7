/*
 * Registers PictureFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with PictureFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.PictureFragment;
import com.zalmelio.connotations.android.main.module.PictureFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributePictureFragmentInjector {
  private AllFragmentModule_ContributePictureFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a PictureFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(PictureFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PictureFragmentSubcomponent.Builder builder);

  /**
   * PictureFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting PictureFragment.
   */
  @Subcomponent(
      modules = PictureFragmentModule.class
  )
  public interface PictureFragmentSubcomponent extends AndroidInjector<PictureFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PictureFragment> {}
  }
}
