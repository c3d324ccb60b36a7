/*
 * Binds TakeVideoActivity to an injector built from TakeVideoModule, mirroring
 * contributeTakeVideoActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.module.TakeVideoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeTakeVideoActivityInjector {
  /**
   * Never called; the class exists only for Dagger to read.
   */
  private AllActivityModule_ContributeTakeVideoActivityInjector() {}

  /**
   * Adds TakeVideoActivity.class to the activity-injector map; that class is the exact lookup key,
   * so subclasses are not matched.
   */
  @Binds
  @IntoMap
  @ActivityKey(TakeVideoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(TakeVideoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = TakeVideoModule.class
  )
  public interface TakeVideoActivitySubcomponent extends AndroidInjector<TakeVideoActivity> {
    /**
     * create() passes the activity to seedInstance, then build() returns a new subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TakeVideoActivity> {}
  }
}
