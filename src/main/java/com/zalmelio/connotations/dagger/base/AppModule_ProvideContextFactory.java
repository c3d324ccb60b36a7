/*
 * Supplies MyApplication by returning what the AppModule was constructed with. Because the module
 * only hands back its stored field, get() always yields that same object.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppModule.provideContext(); the component wraps it in DoubleCheck, so it runs once.
 */
public final class AppModule_ProvideContextFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // This fails with NullPointerException only if the module was built with a null application.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
