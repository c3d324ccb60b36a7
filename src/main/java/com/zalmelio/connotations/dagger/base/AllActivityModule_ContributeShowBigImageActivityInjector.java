/*
 * Binds ShowBigImageActivity to an injector built from ShowBigImageModule, with the same key and
 * module as contributeShowBigImageActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShowBigImageActivityInjector {
  private AllActivityModule_ContributeShowBigImageActivityInjector() {}

  /**
   * The factory is stored as an AndroidInjector.Factory of a wildcard Activity; the dispatcher
   * relies on the key to pair it with a ShowBigImageActivity instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(ShowBigImageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShowBigImageActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = ShowBigImageModule.class
  )
  public interface ShowBigImageActivitySubcomponent extends AndroidInjector<ShowBigImageActivity> {
    /**
     * Dagger implements this builder; seedInstance receives the activity before build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShowBigImageActivity> {}
  }
}
