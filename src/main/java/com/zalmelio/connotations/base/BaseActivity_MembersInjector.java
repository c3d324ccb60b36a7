/*
 * Members injector for BaseActivity. It keeps one Provider for each injected field, and in
 * injectMembers it takes a value from each provider and assigns it directly to the activity's
 * package-private fields, which is why it sits in the same package. The static inject methods each
 * set a single field, for callers that fill the fields one at a time.
 */
package com.zalmelio.connotations.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the same bounds as BaseActivity, so one injector type serves every subclass's type
 * arguments.
 */
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> implements MembersInjector<BaseActivity<B, V, P>> {
    private final Provider<Context> contextProvider;
    private final Provider<LoadingDialog> dialogProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    /**
     * Only stores the providers; no value is fetched until injectMembers or a static inject method
     * runs.
     */
    public BaseActivity_MembersInjector(Provider<Context> contextProvider, Provider<LoadingDialog> dialogProvider, Provider<EventBus> eventBusProvider, Provider<ActivityManager> activityManagerProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.eventBusProvider = eventBusProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, returning the injector typed as
     * the MembersInjector interface.
     */
    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> MembersInjector<BaseActivity<B, V, P>> create(Provider<Context> contextProvider, Provider<LoadingDialog> dialogProvider, Provider<EventBus> eventBusProvider, Provider<ActivityManager> activityManagerProvider, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        return new BaseActivity_MembersInjector<B, V, P>(contextProvider, dialogProvider, eventBusProvider, activityManagerProvider, supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(BaseActivity<B, V, P> instance) {
        // A null target fails at once with an explicit message instead of a bare
        // NullPointerException on the first assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets whatever its provider returns at this call; whether that is a shared or
        // a fresh instance is decided by the provider, not here.
        instance.context = contextProvider.get();
        instance.dialog = dialogProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.activityManager = activityManagerProvider.get();
        instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
        instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
    }

    /**
     * Single-field counterparts of injectMembers; they do not check the instance for null, so a
     * null instance throws on the assignment.
     */
    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectContext(BaseActivity<B, V, P> instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectDialog(BaseActivity<B, V, P> instance, Provider<LoadingDialog> dialogProvider) {
        instance.dialog = dialogProvider.get();
    }

    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectEventBus(BaseActivity<B, V, P> instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectActivityManager(BaseActivity<B, V, P> instance, Provider<ActivityManager> activityManagerProvider) {
        instance.activityManager = activityManagerProvider.get();
    }

    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectSupportFragmentInjector(BaseActivity<B, V, P> instance, Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        instance.supportFragmentInjector = supportFragmentInjectorProvider.get();
    }

    public static <B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>> void injectFrameworkFragmentInjector(BaseActivity<B, V, P> instance, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
        instance.frameworkFragmentInjector = frameworkFragmentInjectorProvider.get();
    }
}
