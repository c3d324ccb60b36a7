/*
 * Lets MainActivity receive injection through dagger-android. A subcomponent for it, installing
 * MainModule, is registered in the activity injector map under MainActivity.class.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.module.MainModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMainActivityInjector {
  /**
   * The module is abstract and holds only bindings, so it is never instantiated.
   */
  private AllActivityModule_ContributeMainActivityInjector() {}

  /**
   * The builder is bound as the map's factory. Injecting a MainActivity looks up this key and
   * builds the subcomponent through it.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);
  /**
   * Bindings from MainModule are visible only inside this subcomponent, so only while injecting
   * MainActivity.
   */
  @Subcomponent(
      modules = MainModule.class
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
