/*
 * Serves ViewAttr values by giving the fragment from mainFragmentProvider to
 * VideoCommentFragmentModule.getViewAttr. The module returns the stored parcelable whenever the
 * fragment has an arguments bundle.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCommentFragmentModule_GetViewAttrFactory implements Factory<ViewAttr> {
  private final VideoCommentFragmentModule module;

  private final Provider<VideoCommentFragment> mainFragmentProvider;

  public VideoCommentFragmentModule_GetViewAttrFactory(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    this.module = module;
    this.mainFragmentProvider = mainFragmentProvider;
  }

  /**
   * If the module returns null, for example a bundle without ARGUMENT_VIEW_ATTR, checkNotNull
   * throws a NullPointerException with the shown message.
   */
  @Override
  public ViewAttr get() {
    return Preconditions.checkNotNull(
        module.getViewAttr(mainFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewAttr> create(
      VideoCommentFragmentModule module,
      Provider<VideoCommentFragment> mainFragmentProvider) {
    return new VideoCommentFragmentModule_GetViewAttrFactory(module, mainFragmentProvider);
  }
}
