/*
 * Binds SelectVideoActivity to an injector whose dependencies come from SelectVideoModule, as
 * contributeSelectVideoActivityInjector in AllActivityModule requests.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeSelectVideoActivityInjector {
  private AllActivityModule_ContributeSelectVideoActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(SelectVideoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SelectVideoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = SelectVideoModule.class
  )
  public interface SelectVideoActivitySubcomponent extends AndroidInjector<SelectVideoActivity> {
    /**
     * Because create() seeds the instance first, SelectVideoModule may use SelectVideoActivity
     * itself in what it provides.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectVideoActivity> {}
  }
}
