/*
 * Registers MyNewsCommentFragment with dagger-android. The fragment injector map gets a factory,
 * keyed by the fragment class, that builds a subcomponent with MyNewsCommentModule and injects the
 * fragment's members.
 */
package com.zalmelio.connotations.dagger.base;

import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMyNewsCommentFragmentInjector {
  private AllFragmentModule_ContributeMyNewsCommentFragmentInjector() {}

  /**
   * The map key is the support Fragment class. Injecting a MyNewsCommentFragment finds this
   * builder and uses it as the factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(MyNewsCommentFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyNewsCommentFragmentSubcomponent.Builder builder);

  /**
   * MyNewsCommentModule's bindings are visible only inside this subcomponent, so only while
   * injecting MyNewsCommentFragment.
   */
  @Subcomponent(
      modules = MyNewsCommentModule.class
  )
  public interface MyNewsCommentFragmentSubcomponent extends AndroidInjector<MyNewsCommentFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyNewsCommentFragment> {}
  }
}
