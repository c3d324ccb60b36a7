/*
 * Wraps ImageCommentFragmentModule.getNewsItem as a Factory. Each get() pulls the fragment from
 * its provider, reads the news item through the module, and passes it through
 * Preconditions.checkNotNull, which throws on null; create is a static shorthand for the
 * constructor.
 */
package com.zalmelio.connotations.android.main.module;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCommentFragmentModule_GetNewsItemFactory implements Factory<NewsItemBean> {
  private final ImageCommentFragmentModule module;

  private final Provider<ImageCommentFragment> commentFragmentProvider;

  public ImageCommentFragmentModule_GetNewsItemFactory(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    this.module = module;
    this.commentFragmentProvider = commentFragmentProvider;
  }

  @Override
  public NewsItemBean get() {
    // This check cannot fail, because getNewsItem substitutes a new NewsItemBean when the Bundle
    // or its entry is missing.
    return Preconditions.checkNotNull(
        module.getNewsItem(commentFragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemBean> create(
      ImageCommentFragmentModule module,
      Provider<ImageCommentFragment> commentFragmentProvider) {
    return new ImageCommentFragmentModule_GetNewsItemFactory(module, commentFragmentProvider);
  }
}
