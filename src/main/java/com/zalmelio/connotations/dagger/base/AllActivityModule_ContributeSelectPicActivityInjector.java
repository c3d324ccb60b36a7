/*
 * Binds SelectPicActivity to an injector built from SelectPicModule, matching
 * contributeSelectPicActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.module.SelectPicModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeSelectPicActivityInjector {
  private AllActivityModule_ContributeSelectPicActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(SelectPicActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectPicActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = SelectPicModule.class
  )
  public interface SelectPicActivitySubcomponent extends AndroidInjector<SelectPicActivity> {
    /**
     * Must be an abstract class, since AndroidInjector.Builder is one and supplies create().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectPicActivity> {}
  }
}
