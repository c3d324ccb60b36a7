package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.fragment.VideoFullFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves the Context binding for VideoFullFragment by passing the fragment from
 * mainFragmentProvider to VideoFullFragmentModule.provideContext. The constructor and create only
 * store the module and provider, and the activity is looked up again on every request.
 */
public final class VideoFullFragmentModule_ProvideContextFactory implements Factory<Context> {
  private final VideoFullFragmentModule module;

  private final Provider<VideoFullFragment> mainFragmentProvider;

  public VideoFullFragmentModule_ProvideContextFactory(
      VideoFullFragmentModule module,
      Provider<VideoFullFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * A detached fragment has no activity, so the null result makes checkNotNull throw a
   * NullPointerException with the shown message.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      VideoFullFragmentModule module,
      Provider<VideoFullFragment> mainFragmentProvider) {
    return new VideoFullFragmentModule_ProvideContextFactory(module, mainFragmentProvider);
  }
}
