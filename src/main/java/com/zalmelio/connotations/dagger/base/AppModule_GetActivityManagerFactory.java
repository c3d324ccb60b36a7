/*
 * Supplies an ActivityManager to the graph by asking the AppModule it was made with. get() runs
 * the module method on every call, and that method builds a new ActivityManager each time.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.base.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppModule.getActivityManager(); the component wraps it in DoubleCheck, so it runs once.
 */
public final class AppModule_GetActivityManagerFactory implements Factory<ActivityManager> {
  private final AppModule module;

  public AppModule_GetActivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    // If the module returns null, this throws NullPointerException with the message instead of
    // handing null on.
    return Preconditions.checkNotNull(
        module.getActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityManager> create(AppModule module) {
    return new AppModule_GetActivityManagerFactory(module);
  }
}
