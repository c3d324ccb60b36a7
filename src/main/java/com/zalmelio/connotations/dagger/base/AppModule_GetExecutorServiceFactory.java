/*
 * Supplies the background ThreadPoolExecutor through the stored AppModule. Each get() call runs
 * the module method, which builds a new pool sized from the current CPU count.
 */
package com.zalmelio.connotations.dagger.base;

import java.util.concurrent.ThreadPoolExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppModule.getExecutorService(); the component wraps it in DoubleCheck, so it runs once.
 */
public final class AppModule_GetExecutorServiceFactory implements Factory<ThreadPoolExecutor> {
  private final AppModule module;

  public AppModule_GetExecutorServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ThreadPoolExecutor get() {
    // A null result throws NullPointerException with the message instead of reaching a consumer.
    return Preconditions.checkNotNull(
        module.getExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThreadPoolExecutor> create(AppModule module) {
    return new AppModule_GetExecutorServiceFactory(module);
  }
}
