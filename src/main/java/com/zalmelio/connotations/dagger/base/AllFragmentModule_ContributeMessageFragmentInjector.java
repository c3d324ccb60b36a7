/*
 * Registers MessageFragment with dagger-android. The fragment injector map gets a factory, keyed
 * by the fragment class, that builds a subcomponent with MessageFragmentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.message.module.MessageFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMessageFragmentInjector {
  private AllFragmentModule_ContributeMessageFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a MessageFragment finds this builder and
   * uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MessageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MessageFragmentSubcomponent.Builder builder);

  /**
   * MessageFragmentModule's bindings are visible only inside this subcomponent, so only while
   * injecting MessageFragment.
   */
  @Subcomponent(
      modules = MessageFragmentModule.class
  )
  public interface MessageFragmentSubcomponent extends AndroidInjector<MessageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MessageFragment> {}
  }
}
