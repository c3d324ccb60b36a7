/*
 * Fills the injected fields of a WelcomeActivity. The constructor, or the static create, stores
 * seven Providers. injectMembers hands six of them, one by one, to BaseActivity_MembersInjector's
 * static helpers: context, loading dialog, event bus, activity manager, then the support and
 * framework fragment injectors. Last it sets the activity's own presenter field. The static
 * injectPresenter sets only that field, for callers that fill the base members some other way. No
 * value is cached, so every call asks each Provider again.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills a WelcomeActivity's injected fields: the BaseActivity members, then the presenter.
 */
public final class WelcomeActivity_MembersInjector
    implements MembersInjector<WelcomeActivity> {
  /**
   * The first six Providers serve fields declared in BaseActivity; only presenterProvider serves a
   * WelcomeActivity field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * The two fragment injectors differ by package: the imported support-library Fragment versus the
   * framework android.app.Fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  /**
   * The constructor stores the arguments in order, with no null checks; a null Provider fails only
   * when injectMembers reaches it.
   */
  public WelcomeActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WelcomePresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only forwards to the constructor and adds nothing.
   */
  public static MembersInjector<WelcomeActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(
        contextProvider,
        dialogProvider,
        eventBusProvider,
        activityManagerProvider,
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The null check comes before any helper runs, so no Provider is asked for anything on a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are filled first and the presenter last. If a provider throws partway, the
    // earlier fields stay set and the later ones keep their old values.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter from one get() call and skips the null check that injectMembers makes.
   * A null instance therefore throws when the field is written.
   */
  public static void injectPresenter(
      WelcomeActivity instance, Provider<WelcomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
