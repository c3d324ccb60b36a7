/*
 * Supplies the DBHelper by asking the stored AppModule on each get(). The module obtains the
 * helper through DBHelper.getInstance with the application.
 */
package com.zalmelio.connotations.dagger.base;

import com.zalmelio.connotations.db.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppModule.getDBHelper(); the component wraps it in DoubleCheck, so it runs once.
 */
public final class AppModule_GetDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  public AppModule_GetDBHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DBHelper get() {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        module.getDBHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBHelper> create(AppModule module) {
    return new AppModule_GetDBHelperFactory(module);
  }
}
