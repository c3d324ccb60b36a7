/*
 * Sets the injected fields of an EditUserInfoActivity from seven Providers held since
 * construction. injectMembers first delegates the six base-activity fields to
 * BaseActivity_MembersInjector and then takes one presenter from presenterProvider.
 * injectPresenter performs only that last step.
 */
package com.zalmelio.connotations.android.mine.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
  /**
   * Each provider is stored without being read; get() is called only during injection, so one
   * injector can fill many activities.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadingDialog> dialogProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<EditUserInfoPresenter> presenterProvider;

  /**
   * Only stores the providers, in the same order that create receives them.
   */
  public EditUserInfoActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditUserInfoPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.dialogProvider = dialogProvider;
    this.eventBusProvider = eventBusProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<EditUserInfoActivity> create(
      Provider<Context> contextProvider,
      Provider<LoadingDialog> dialogProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EditUserInfoPresenter> presenterProvider) {
    return new EditUserInfoActivity_MembersInjector(
            contextProvider,
            dialogProvider,
            eventBusProvider,
            activityManagerProvider,
            supportFragmentInjectorProvider,
            frameworkFragmentInjectorProvider,
            presenterProvider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the activity's own presenter, each helper reading its
    // own provider.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
    BaseActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider);
    BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider);
    // Assigns the package-private presenter field directly, so this injector must share the
    // activity's package. Whether each get() returns a new presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Fills only the presenter, using the same direct assignment as injectMembers. There is no null
   * check, so a null instance throws on the field write.
   */
  public static void injectPresenter(
      EditUserInfoActivity instance, Provider<EditUserInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
