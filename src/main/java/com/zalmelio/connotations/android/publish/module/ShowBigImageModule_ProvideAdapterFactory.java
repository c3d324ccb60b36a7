/*
 * Builds a BigImageAdapter from three inputs taken from separate providers: the activity Context,
 * the full image list and the directory list. It passes them to ShowBigImageModule.provideAdapter.
 * Both lists come from Intent extras through their own module methods, so an absent extra reaches
 * the adapter as an empty list. No instance is kept, and each get() fetches fresh inputs and
 * returns a new adapter.
 */
package com.zalmelio.connotations.android.publish.module;

import android.content.Context;

import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShowBigImageModule_ProvideAdapterFactory
    implements Factory<BigImageAdapter> {
  private final ShowBigImageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<SingleImageModel>> allImagesProvider;

  private final Provider<List<SingleImageDirectories>> imageDirectoriesProvider;

  public ShowBigImageModule_ProvideAdapterFactory(
      ShowBigImageModule module,
      Provider<Context> contextProvider,
      Provider<List<SingleImageModel>> allImagesProvider,
      Provider<List<SingleImageDirectories>> imageDirectoriesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.allImagesProvider = allImagesProvider;
    this.imageDirectoriesProvider = imageDirectoriesProvider;
  }

  @Override
  public BigImageAdapter get() {
    // Inputs are fetched in constructor order: context, then images, then directories. A null
    // adapter from the module fails checkNotNull with this message.
    return Preconditions.checkNotNull(
        module.provideAdapter(
            contextProvider.get(), allImagesProvider.get(), imageDirectoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BigImageAdapter> create(
      ShowBigImageModule module,
      Provider<Context> contextProvider,
      Provider<List<SingleImageModel>> allImagesProvider,
      Provider<List<SingleImageDirectories>> imageDirectoriesProvider) {
    return new ShowBigImageModule_ProvideAdapterFactory(
        module, contextProvider, allImagesProvider, imageDirectoriesProvider);
  }
}
