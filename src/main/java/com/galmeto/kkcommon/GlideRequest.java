/*
 * Gives code that loads images through GlideApp a builder type that survives every chained call.
 * The option setters go through getMutableOptions, store the result back in requestOptions, and
 * return this. The other overrides call the base RequestBuilder method and cast what it returns.
 * The cast holds because those base methods hand back this builder, or for clone a copy of the
 * same runtime class.
 */
package com.galmeto.kkcommon;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestBuilder whose chained calls, the option ones included, keep returning GlideRequest. Each
 * option is set on this request's own copy of the options.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copy constructor: it takes the other builder's state under a new transcode class, which is how
   * getDownloadOnlyRequest turns this request into a File one.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * A fresh builder tied to one Glide instance, request manager and context, producing resources
   * of transcodeClass.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Overridden so that the download-only copy is a GlideRequest too. DOWNLOAD_ONLY_OPTIONS,
   * inherited from RequestBuilder, is applied on top of the copied state.
   */
  @Override
  @CheckResult
  @NonNull
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    // The result must be assigned back. getMutableOptions returns a clone when the current options
    // are the shared defaults, so a change made in place would reach every request that uses them.
    requestOptions = getMutableOptions().diskCacheStrategy(strategy);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    // Drawable resource shown while the load is running.
    requestOptions = getMutableOptions().placeholder(resourceId);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    // Drawable resource shown if the load fails.
    requestOptions = getMutableOptions().error(resourceId);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
    // Passing true keeps the result out of the memory cache and stops it from being read from
    // there.
    requestOptions = getMutableOptions().skipMemoryCache(skip);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixed target size in pixels, used in place of the target view's own size when decoding.
    requestOptions = getMutableOptions().override(width, height);
    return this;
  }

  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> centerCrop() {
    requestOptions = getMutableOptions().centerCrop();
    return this;
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  public final GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    requestOptions = getMutableOptions().transforms(transformations);
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
    // The cast holds because RequestBuilder.apply returns this same builder.
    return (GlideRequest<TranscodeType>) super.apply(options);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // Only the declared type changes. The base load records the model and returns this, so the
    // chained calls go on acting on one object.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // RequestBuilder.clone copies through Object.clone, which keeps the runtime class, so the copy
    // is a GlideRequest and the cast succeeds.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
