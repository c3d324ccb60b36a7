/*
 * Lets a TopicFragment be injected. The module maps TopicFragment's class to the builder of a
 * subcomponent that uses TopicFragmentModule. On each injection request the graph builds one such
 * subcomponent and fills that fragment's fields from it.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeTopicFragmentInjector {
  private AllFragmentModule_ContributeTopicFragmentInjector() {}

  /**
   * The map key is the fragment class, so only one factory per class may be bound anywhere in the
   * graph.
   */
  @Binds
  @IntoMap
  @FragmentKey(TopicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TopicFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = TopicFragmentModule.class
  )
  public interface TopicFragmentSubcomponent extends AndroidInjector<TopicFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopicFragment> {}
  }
}
