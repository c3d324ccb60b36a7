/*
 * Fills a PublishEditActivity's injectable fields from a fixed set of providers given once at
 * construction. The constructor and create only store the providers, and none is called until
 * injectMembers runs. injectMembers first hands the six base-class providers to
 * BaseActivity_MembersInjector, then sets the seven fields this activity declares itself, taking
 * one get() from each provider. The static inject methods each set one of those seven fields, so a
 * caller can fill a single field without building an injector.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PublishEditActivity_MembersInjector
    implements MembersInjector<PublishEditActivity> {
  /**
   * The providers are kept rather than their values, so each injection asks every provider again.
   * Whether get() returns a new object or a shared one depends on how that provider was bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PublishEditPresenter> presenterProvider;

  private final Provider<PublishEditImageAdapter> publishEditImageAdapterProvider;

  private final Provider<ArrayList<String>> picListProvider;

  private final Provider<Boolean> isSelectedVideoProvider;

  private final Provider<String> videoPathProvider;

  private final Provider<String> videoThumbnailProvider;

  private final Provider<Boolean> isSelectedImageProvider;

  /**
   * Only stores references, so a provider that cannot yet supply a value does no harm here. It
   * fails later, when injectMembers calls get() on it.
   */
  public PublishEditActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PublishEditPresenter> presenterProvider,
      Provider<PublishEditImageAdapter> publishEditImageAdapterProvider,
      Provider<ArrayList<String>> picListProvider,
      Provider<Boolean> isSelectedVideoProvider,
      Provider<String> videoPathProvider,
      Provider<String> videoThumbnailProvider,
      Provider<Boolean> isSelectedImageProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.publishEditImageAdapterProvider = publishEditImageAdapterProvider;
    this.picListProvider = picListProvider;
    this.isSelectedVideoProvider = isSelectedVideoProvider;
    this.videoPathProvider = videoPathProvider;
    this.videoThumbnailProvider = videoThumbnailProvider;
    this.isSelectedImageProvider = isSelectedImageProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Callers must pass the
   * providers in exactly this order, because several share a type and a swap would still compile.
   * For example, videoPathProvider and videoThumbnailProvider are both Provider<String>.
   */
  public static MembersInjector<PublishEditActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PublishEditPresenter> presenterProvider,
      Provider<PublishEditImageAdapter> publishEditImageAdapterProvider,
      Provider<ArrayList<String>> picListProvider,
      Provider<Boolean> isSelectedVideoProvider,
      Provider<String> videoPathProvider,
      Provider<String> videoThumbnailProvider,
      Provider<Boolean> isSelectedImageProvider) {
    return new PublishEditActivity_MembersInjector(
        contextProvider,
        dialogProvider,
        eventBusProvider,
        activityManagerProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider,
        publishEditImageAdapterProvider,
        picListProvider,
        isSelectedVideoProvider,
        videoPathProvider,
        videoThumbnailProvider,
        isSelectedImageProvider);
  }

  /**
   * Requires a non-null activity. Each field is set by a separate get() call, so a provider that
   * throws leaves the fields before it already set.
   */
  @Override
  public void injectMembers(PublishEditActivity instance) {
    // The null check runs before any provider is touched, so a null target never triggers get()
    // calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first and subclass fields after, so each field this activity declares
    // is set only after the inherited ones.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Each subclass field gets exactly one get() per injectMembers call. Injecting twice can
    // therefore replace the presenter, adapter or list with different instances if the providers
    // are unscoped.
    instance.presenter = presenterProvider.get();
    instance.publishEditImageAdapter = publishEditImageAdapterProvider.get();
    instance.picList = picListProvider.get();
    // The two flags and the two strings come from independent providers. Nothing here checks that
    // they agree with each other, for example that videoPath is set when isSelectedVideo is true.
    instance.isSelectedVideo = isSelectedVideoProvider.get();
    instance.videoPath = videoPathProvider.get();
    instance.videoThumbnail = videoThumbnailProvider.get();
    instance.isSelectedImage = isSelectedImageProvider.get();
  }

  /**
   * Sets only the presenter, calling get() once. The instance is not null-checked here, so a null
   * instance fails with NullPointerException when the field is assigned.
   */
  public static void injectPresenter(
      PublishEditActivity instance, Provider<PublishEditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPublishEditImageAdapter(
      PublishEditActivity instance,
      Provider<PublishEditImageAdapter> publishEditImageAdapterProvider) {
    instance.publishEditImageAdapter = publishEditImageAdapterProvider.get();
  }

  /**
   * Assigns whatever list the provider returns. Whether that list is shared with other holders
   * depends on the provider.
   */
  public static void injectPicList(
      PublishEditActivity instance, Provider<ArrayList<String>> picListProvider) {
    instance.picList = picListProvider.get();
  }

  public static void injectIsSelectedVideo(
      PublishEditActivity instance, Provider<Boolean> isSelectedVideoProvider) {
    instance.isSelectedVideo = isSelectedVideoProvider.get();
  }

  public static void injectVideoPath(
      PublishEditActivity instance, Provider<String> videoPathProvider) {
    instance.videoPath = videoPathProvider.get();
  }

  public static void injectVideoThumbnail(
      PublishEditActivity instance, Provider<String> videoThumbnailProvider) {
    instance.videoThumbnail = videoThumbnailProvider.get();
  }

  public static void injectIsSelectedImage(
      PublishEditActivity instance, Provider<Boolean> isSelectedImageProvider) {
    instance.isSelectedImage = isSelectedImageProvider.get();
  }
}
