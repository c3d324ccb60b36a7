/*
 * Binds EditUserInfoActivity to an injector built from EditUserInfoModule, with the same key and
 * module as contributeEditUserInfoActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeEditUserInfoActivityInjector {
  private AllActivityModule_ContributeEditUserInfoActivityInjector() {}

  /**
   * Stores the subcomponent builder in the activity-injector map under EditUserInfoActivity.class;
   * the wildcard value type lets every activity share one map.
   */
  @Binds
  @IntoMap
  @ActivityKey(EditUserInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditUserInfoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = EditUserInfoModule.class
  )
  public interface EditUserInfoActivitySubcomponent extends AndroidInjector<EditUserInfoActivity> {
    /**
     * Its create() seeds the activity instance, then build() makes a new subcomponent for that one
     * injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditUserInfoActivity> {}
  }
}
