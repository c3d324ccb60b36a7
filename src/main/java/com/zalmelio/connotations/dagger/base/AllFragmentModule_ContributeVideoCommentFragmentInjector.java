/*
 * Lets a VideoCommentFragment be injected. The module declares a subcomponent that uses
 * VideoCommentFragmentModule and puts its builder into the fragment injector map under
 * VideoCommentFragment's class. Whenever such a fragment is injected, a fresh subcomponent is
 * built for it, so the bindings of that module are made per fragment instance.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeVideoCommentFragmentInjector {
  /**
   * Holds declarations only; the private constructor keeps it from being instantiated.
   */
  private AllFragmentModule_ContributeVideoCommentFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(VideoCommentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(VideoCommentFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = VideoCommentFragmentModule.class
  )
  public interface VideoCommentFragmentSubcomponent extends AndroidInjector<VideoCommentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoCommentFragment> {}
  }
}
