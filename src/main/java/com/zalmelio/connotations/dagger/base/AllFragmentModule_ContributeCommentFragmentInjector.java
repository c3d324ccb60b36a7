/*
 * Registers ImageCommentFragment with dagger-android. The fragment injector map gets a factory,
 * keyed by the fragment class, that builds a subcomponent with ImageCommentFragmentModule and
 * injects the fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeCommentFragmentInjector {
  private AllFragmentModule_ContributeCommentFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting an ImageCommentFragment finds this
   * builder and uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(ImageCommentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ImageCommentFragmentSubcomponent.Builder builder);

  /**
   * Bindings from ImageCommentFragmentModule are visible only here, so only while injecting
   * ImageCommentFragment.
   */
  @Subcomponent(
      modules = ImageCommentFragmentModule.class
  )
  public interface ImageCommentFragmentSubcomponent extends AndroidInjector<ImageCommentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ImageCommentFragment> {}
  }
}
