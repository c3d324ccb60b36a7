/*
 * Binds ShareCardActivity to an injector built from ShareCardModule, the same pair as
 * contributeShareCardActivityInjector in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.launch.module.ShareCardModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeShareCardActivityInjector {
  private AllActivityModule_ContributeShareCardActivityInjector() {}

  /**
   * When a ShareCardActivity asks to be injected, the dispatching injector finds this factory by
   * the activity's runtime class and calls create on it.
   */
  @Binds
  @IntoMap
  @ActivityKey(ShareCardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ShareCardActivitySubcomponent.Builder builder);

  /**
   * Each create builds a new subcomponent, so its graph belongs to one injection.
   */
  @Subcomponent(
      modules = ShareCardModule.class
  )
  public interface ShareCardActivitySubcomponent extends AndroidInjector<ShareCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShareCardActivity> {}
  }
}
