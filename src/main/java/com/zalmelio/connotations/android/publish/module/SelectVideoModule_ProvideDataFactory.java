/*
 * Supplies the VideoFileInfo list by calling SelectVideoModule.provideData. That method needs no
 * other dependency, so unlike its sibling factories this one holds only the module.
 */
package com.zalmelio.connotations.android.publish.module;

import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SelectVideoModule_ProvideDataFactory
    implements Factory<List<VideoFileInfo>> {
  private final SelectVideoModule module;

  public SelectVideoModule_ProvideDataFactory(SelectVideoModule module) {
    this.module = module;
  }

  @Override
  public List<VideoFileInfo> get() {
    // Each call yields a new empty ArrayList from the module.
    return Preconditions.checkNotNull(
        module.provideData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<VideoFileInfo>> create(SelectVideoModule module) {
    return new SelectVideoModule_ProvideDataFactory(module);
  }
}
