/*
 * Binds PublishEditActivity to an injector backed by PublishEditModule, the same pairing
 * contributePublishEditActivityInjector declares in AllActivityModule.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;

import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.module.PublishEditModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePublishEditActivityInjector {
  private AllActivityModule_ContributePublishEditActivityInjector() {}

  /**
   * Keyed by the exact class, so this factory serves only PublishEditActivity itself and not a
   * subclass.
   */
  @Binds
  @IntoMap
  @ActivityKey(PublishEditActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PublishEditActivitySubcomponent.Builder builder);

  /**
   * PublishEditModule is installed only here, so its bindings stay out of every other activity's
   * graph, while bindings of the parent component remain reachable.
   */
  @Subcomponent(
      modules = PublishEditModule.class
  )
  public interface PublishEditActivitySubcomponent extends AndroidInjector<PublishEditActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublishEditActivity> {}
  }
}
