/*
 * Fills a SelectPicActivity's injectable fields from nine providers given at construction. The
 * constructor and create only store them. injectMembers passes the six base-class providers to
 * BaseActivity_MembersInjector and then sets the presenter, the publish flag and the selected
 * count with one get() each. The static inject methods set each of those three fields alone.
 */
package com.zalmelio.connotations.android.publish.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.publish.presenter.SelectPicPresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectPicActivity_MembersInjector
    implements MembersInjector<SelectPicActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SelectPicPresenter> presenterProvider;

  /**
   * Both values are boxed here but assigned to primitive fields, so a null from either provider
   * throws NullPointerException on unboxing.
   */
  private final Provider<Boolean> isFromPublishAddPicProvider;

  private final Provider<Integer> alreadySelectedCountProvider;

  /**
   * Only stores the providers; none is called until injection. The parameter order must match
   * create, and a swap between providers of different types would fail to compile.
   */
  public SelectPicActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SelectPicPresenter> presenterProvider,
      Provider<Boolean> isFromPublishAddPicProvider,
      Provider<Integer> alreadySelectedCountProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.isFromPublishAddPicProvider = isFromPublishAddPicProvider;
    this.alreadySelectedCountProvider = alreadySelectedCountProvider;
  }

  /**
   * Static factory taking exactly the constructor's parameters in the same order.
   */
  public static MembersInjector<SelectPicActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SelectPicPresenter> presenterProvider,
      Provider<Boolean> isFromPublishAddPicProvider,
      Provider<Integer> alreadySelectedCountProvider) {
    return new SelectPicActivity_MembersInjector(
        contextProvider,
        dialogProvider,
        eventBusProvider,
        activityManagerProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider,
        isFromPublishAddPicProvider,
        alreadySelectedCountProvider);
  }

  /**
   * Throws before any provider is called if the instance is null. Base-class fields are set first,
   * then this activity's three fields.
   */
  @Override
  public void injectMembers(SelectPicActivity instance) {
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
    // The presenter is set here, before onCreate uses it in createPresenter and requestAllPic, so
    // injection has to happen before that point.
    instance.presenter = presenterProvider.get();
    instance.isFromPublishAddPic = isFromPublishAddPicProvider.get();
    // Supplies the count the activity hands to its adapter and to the big-image screen.
    instance.alreadySelectedCount = alreadySelectedCountProvider.get();
  }

  public static void injectPresenter(
      SelectPicActivity instance, Provider<SelectPicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the flag, with one get(). The unboxing rule above applies here too.
   */
  public static void injectIsFromPublishAddPic(
      SelectPicActivity instance, Provider<Boolean> isFromPublishAddPicProvider) {
    instance.isFromPublishAddPic = isFromPublishAddPicProvider.get();
  }

  /**
   * Sets only the count. A null from the provider fails on unboxing into the int field.
   */
  public static void injectAlreadySelectedCount(
      SelectPicActivity instance, Provider<Integer> alreadySelectedCountProvider) {
    instance.alreadySelectedCount = alreadySelectedCountProvider.get();
  }
}
