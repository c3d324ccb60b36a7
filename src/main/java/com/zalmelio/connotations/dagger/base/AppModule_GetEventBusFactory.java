/*
 * Supplies the EventBus by asking the stored AppModule on each get(). The module returns
 * EventBus.getDefault(), so every call yields the process-wide default bus.
 */
package com.zalmelio.connotations.dagger.base;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppModule.getEventBus(); the component wraps it in DoubleCheck, so it runs once.
 */
public final class AppModule_GetEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppModule_GetEventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null bus would throw NullPointerException here with the message.
    return Preconditions.checkNotNull(
        module.getEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppModule_GetEventBusFactory(module);
  }
}
