/*
 * Fills a SelectVideoActivity's injected fields from the providers passed to its constructor.
 * injectMembers first sets the BaseActivity fields through BaseActivity_MembersInjector, then the
 * four fields of this activity: presenter, video list, adapter and the isFromPublishAdd flag. The
 * constructor only stores providers; no value is resolved until injectMembers or one of the static
 * inject helpers calls get. The static helpers each set a single field from a provider.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.presenter.SelectVideoPresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectVideoActivity_MembersInjector
    implements MembersInjector<SelectVideoActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SelectVideoPresenter> presenterProvider;

  private final Provider<List<VideoFileInfo>> videoFileInfosProvider;

  private final Provider<SelectVideoAdapter> adapterProvider;

  /**
   * Its value is unboxed into the primitive field isFromPublishAdd, so a provider returning null
   * throws a NullPointerException during injection.
   */
  private final Provider<Boolean> isFromPublishAddProvider;

  /**
   * Stores the providers without calling get. The activity receives whatever each provider yields
   * at injection time, not at construction.
   */
  public SelectVideoActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SelectVideoPresenter> presenterProvider,
      Provider<List<VideoFileInfo>> videoFileInfosProvider,
      Provider<SelectVideoAdapter> adapterProvider,
      Provider<Boolean> isFromPublishAddProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.videoFileInfosProvider = videoFileInfosProvider;
    this.adapterProvider = adapterProvider;
    this.isFromPublishAddProvider = isFromPublishAddProvider;
  }

  /**
   * Static factory that forwards its ten providers unchanged to the constructor.
   */
  public static MembersInjector<SelectVideoActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SelectVideoPresenter> presenterProvider,
      Provider<List<VideoFileInfo>> videoFileInfosProvider,
      Provider<SelectVideoAdapter> adapterProvider,
      Provider<Boolean> isFromPublishAddProvider) {
    return new SelectVideoActivity_MembersInjector(
        contextProvider,
        dialogProvider,
        eventBusProvider,
        activityManagerProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider,
        videoFileInfosProvider,
        adapterProvider,
        isFromPublishAddProvider);
  }

  @Override
  public void injectMembers(SelectVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
    instance.videoFileInfos = videoFileInfosProvider.get();
    instance.adapter = adapterProvider.get();
    instance.isFromPublishAdd = isFromPublishAddProvider.get();
  }

  /**
   * Sets only presenter; the three helpers below likewise set one field each from a fresh get on
   * their provider.
   */
  public static void injectPresenter(
      SelectVideoActivity instance, Provider<SelectVideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectVideoFileInfos(
      SelectVideoActivity instance, Provider<List<VideoFileInfo>> videoFileInfosProvider) {
    instance.videoFileInfos = videoFileInfosProvider.get();
  }

  public static void injectAdapter(
      SelectVideoActivity instance, Provider<SelectVideoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectIsFromPublishAdd(
      SelectVideoActivity instance, Provider<Boolean> isFromPublishAddProvider) {
    instance.isFromPublishAdd = isFromPublishAddProvider.get();
  }
}
