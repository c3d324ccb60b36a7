/*
 * Binds the support-library CommentAndReplyFragment to an injector built from
 * CommentAndReplyModule, matching contributeCommentAndReplyInjector in AllFragmentModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeCommentAndReplyInjector {
  private AllFragmentModule_ContributeCommentAndReplyInjector() {}

  /**
   * FragmentKey from dagger.android.support puts this factory in the support-fragment map, so the
   * support injector, not the framework one, is the one that finds it.
   */
  @Binds
  @IntoMap
  @FragmentKey(CommentAndReplyFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CommentAndReplyFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = CommentAndReplyModule.class
  )
  public interface CommentAndReplyFragmentSubcomponent extends AndroidInjector<CommentAndReplyFragment> {
    /**
     * create() seeds the fragment instance before build(), giving CommentAndReplyModule access to
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommentAndReplyFragment> {}
  }
}
