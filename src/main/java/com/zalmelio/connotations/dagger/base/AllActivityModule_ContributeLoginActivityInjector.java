/*
 * Binds LoginActivity to an injector whose object graph comes from LoginModule, mirroring
 * contributeLoginActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.module.LoginModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeLoginActivityInjector {
  /**
   * Private and empty, since Dagger reads only the abstract binding and never creates this class.
   */
  private AllActivityModule_ContributeLoginActivityInjector() {}

  /**
   * The builder can serve as the map's AndroidInjector.Factory because AndroidInjector.Builder
   * already implements that interface.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = LoginModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
