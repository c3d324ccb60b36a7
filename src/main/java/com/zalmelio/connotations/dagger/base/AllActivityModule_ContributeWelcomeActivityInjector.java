/*
 * Binds WelcomeActivity to an injector built from WelcomeModule, as
 * contributeWelcomeActivityInjector in AllActivityModule declares.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.launch.module.WelcomeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeWelcomeActivityInjector {
  private AllActivityModule_ContributeWelcomeActivityInjector() {}

  /**
   * The subcomponent builder is the map value under WelcomeActivity.class; without this entry,
   * injecting a WelcomeActivity would find no factory and throw.
   */
  @Binds
  @IntoMap
  @ActivityKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WelcomeActivitySubcomponent.Builder builder);

  /**
   * WelcomeModule's bindings are visible only inside this subcomponent, which can also reach its
   * parent's bindings.
   */
  @Subcomponent(
      modules = WelcomeModule.class
  )
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
  }
}
