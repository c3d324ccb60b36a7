/*
 * Dagger member injector for MainActivity: it keeps one Provider per injected field and, in
 * injectMembers, fills the BaseActivity fields through BaseActivity_MembersInjector before
 * MainActivity's own fields. Every injection calls get() on each provider, so the bindings'
 * scoping decides whether instances are shared. The static inject methods each set one field.
 * MainActivity's injected fields are package-private, which is why this class must share its
 * package.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.android.launch.presenter.MainPresenter;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.BottomDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies BaseActivity's LoadingDialog; dialogProvider2 supplies MainActivity's BottomDialog,
     * so two different dialog types are injected.
     */
    private final Provider<LoadingDialog> dialogProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>>
            supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;
    private final Provider<MainPresenter> presenterProvider;
    /**
     * selectDrawableProvider and normalDrawableProvider share the type Provider<int[]>, so only
     * argument position tells them apart; swapping them in the constructor or in create still
     * compiles and inverts the tab icons.
     */
    private final Provider<int[]> selectDrawableProvider;
    private final Provider<int[]> normalDrawableProvider;
    private final Provider<String[]> itemTextProvider;
    private final Provider<DBHelper> dbHelperProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<BottomDialog> dialogProvider2;

    public MainActivity_MembersInjector(Provider<Context> contextProvider,
                                        Provider<LoadingDialog> dialogProvider,
                                        Provider<EventBus> eventBusProvider,
                                        Provider<ActivityManager> activityManagerProvider,
                                        Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
                                        Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
                                        Provider<MainPresenter> presenterProvider,
                                        Provider<int[]> selectDrawableProvider,
                                        Provider<int[]> normalDrawableProvider,
                                        Provider<String[]> itemTextProvider,
                                        Provider<DBHelper> dbHelperProvider,
                                        Provider<FragmentManager> fragmentManagerProvider,
                                        Provider<BottomDialog> dialogProvider2) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.eventBusProvider = eventBusProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
        this.selectDrawableProvider = selectDrawableProvider;
        this.normalDrawableProvider = normalDrawableProvider;
        this.itemTextProvider = itemTextProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.dialogProvider2 = dialogProvider2;
    }

    /**
     * Static factory that only forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<MainActivity> create(
            Provider<Context> contextProvider,
            Provider<LoadingDialog> dialogProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<MainPresenter> presenterProvider,
            Provider<int[]> selectDrawableProvider,
            Provider<int[]> normalDrawableProvider,
            Provider<String[]> itemTextProvider,
            Provider<DBHelper> dbHelperProvider,
            Provider<FragmentManager> fragmentManagerProvider,
            Provider<BottomDialog> dialogProvider2) {
        return new MainActivity_MembersInjector(
                contextProvider,
                dialogProvider,
                eventBusProvider,
                activityManagerProvider,
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                presenterProvider,
                selectDrawableProvider,
                normalDrawableProvider,
                itemTextProvider,
                dbHelperProvider,
                fragmentManagerProvider,
                dialogProvider2);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null target fails fast with an explicit message instead of failing at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are injected first; each helper receives the provider and calls get()
        // itself.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
        BaseActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider);
        BaseActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
        // A binding that is not scoped may give a new instance on each get(); selectDrawable,
        // normalDrawable and itemText must be index-aligned for MainActivity's tab bar.
        instance.presenter = presenterProvider.get();
        instance.selectDrawable = selectDrawableProvider.get();
        instance.normalDrawable = normalDrawableProvider.get();
        instance.itemText = itemTextProvider.get();
        instance.dbHelper = dbHelperProvider.get();
        instance.fragmentManager = fragmentManagerProvider.get();
        instance.dialog = dialogProvider2.get();
    }

    /**
     * Each static method assigns one field from its provider, matching the assignments made in
     * injectMembers.
     */
    public static void injectPresenter(MainActivity instance,
                                       Provider<MainPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectSelectDrawable(MainActivity instance,
                                            Provider<int[]> selectDrawableProvider) {
        instance.selectDrawable = selectDrawableProvider.get();
    }

    public static void injectNormalDrawable(MainActivity instance,
                                            Provider<int[]> normalDrawableProvider) {
        instance.normalDrawable = normalDrawableProvider.get();
    }

    public static void injectItemText(MainActivity instance, Provider<String[]> itemTextProvider) {
        instance.itemText = itemTextProvider.get();
    }

    public static void injectDbHelper(MainActivity instance, Provider<DBHelper> dbHelperProvider) {
        instance.dbHelper = dbHelperProvider.get();
    }

    public static void injectFragmentManager(MainActivity instance,
                                             Provider<FragmentManager> fragmentManagerProvider) {
        instance.fragmentManager = fragmentManagerProvider.get();
    }

    /**
     * Sets MainActivity's BottomDialog field, distinct from the LoadingDialog passed to
     * BaseActivity_MembersInjector.injectDialog despite the shared method name.
     */
    public static void injectDialog(MainActivity instance, Provider<BottomDialog> dialogProvider) {
        instance.dialog = dialogProvider.get();
    }
}
