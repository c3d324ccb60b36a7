/*
 * Lets a TextFragment be injected. The module files a subcomponent builder in the injector-factory
 * map, keyed by TextFragment's class. Each injection request then builds a new subcomponent from
 * TextFragmentModule and injects that fragment instance with it.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.module.TextFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeTextFragmentInjector {
  private AllFragmentModule_ContributeTextFragmentInjector() {}

  @Binds
  @IntoMap
  @FragmentKey(TextFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TextFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = TextFragmentModule.class
  )
  public interface TextFragmentSubcomponent extends AndroidInjector<TextFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TextFragment> {}
  }
}
