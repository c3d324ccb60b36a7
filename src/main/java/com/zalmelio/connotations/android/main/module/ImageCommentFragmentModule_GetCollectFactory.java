/*
 * Wraps ImageCommentFragmentModule.getCollect as a Factory. Each get() pulls the fragment from its
 * provider, calls the module method and passes the result through Preconditions.checkNotNull,
 * which throws NullPointerException with the given message on null; create is a static shorthand
 * for the constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.mine.bean.CollectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_GetCollectFactory implements Factory<CollectBean> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_GetCollectFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public CollectBean get() {
    // This check cannot fail, because getCollect returns the stored bean only when it is non-null
    // and a new CollectBean otherwise.
    return Preconditions.checkNotNull(
        module.getCollect(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectBean> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_GetCollectFactory(module, commentFragmentProvider);
  }
}
