/*
 * Sets the injected fields of a ShareCardActivity from Dagger providers. injectMembers first hands
 * the six fields inherited from BaseActivity to BaseActivity_MembersInjector, then fills the
 * activity's presenter, news item, context and share-media string from their own providers. The
 * same contextProvider supplies both the base class context and the activity's own context field.
 * The static inject methods each set one field on their own.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.BaseActivity_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per dependency; nothing is created until injectMembers or a static inject
 * method calls get().
 */
public final class ShareCardActivity_MembersInjector implements MembersInjector<ShareCardActivity> {
    private final Provider<Context> contextProvider;
    private final Provider<LoadingDialog> dialogProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;
    private final Provider<ShareCardPresenter> shareCardPresenterProvider;
    private final Provider<NewsItemBean> newsItemProvider;
    private final Provider<String> shareMediaProvider;

    /**
     * Only stores the providers; the parameter order must match create, which passes its arguments
     * straight through in that order.
     */
    public ShareCardActivity_MembersInjector(
            Provider<Context> contextProvider,
            Provider<LoadingDialog> dialogProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<ShareCardPresenter> shareCardPresenterProvider,
            Provider<NewsItemBean> newsItemProvider,
            Provider<String> shareMediaProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.eventBusProvider = eventBusProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.shareCardPresenterProvider = shareCardPresenterProvider;
        this.newsItemProvider = newsItemProvider;
        this.shareMediaProvider = shareMediaProvider;
    }

    /**
     * Factory with the same signature as the constructor; each argument lands in the field of the
     * same name.
     */
    public static MembersInjector<ShareCardActivity> create(
            Provider<Context> contextProvider,
            Provider<LoadingDialog> dialogProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ActivityManager> activityManagerProvider,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<ShareCardPresenter> shareCardPresenterProvider,
            Provider<NewsItemBean> newsItemProvider,
            Provider<String> shareMediaProvider) {
        return new ShareCardActivity_MembersInjector(
                contextProvider,
                dialogProvider,
                eventBusProvider,
                activityManagerProvider,
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                shareCardPresenterProvider,
                newsItemProvider,
                shareMediaProvider);
    }

    @Override
    public void injectMembers(ShareCardActivity instance) {
        // Fails fast on null, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are filled first, then the subclass's own fields, so by the end the
        // activity has both sets.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectDialog(instance, dialogProvider);
        BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
        BaseActivity_MembersInjector.injectActivityManager(instance, activityManagerProvider);
        BaseActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider);
        BaseActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider);
        // Each get() here is a separate request; whether it yields a fresh or a shared object
        // depends on the binding scope, not on this class.
        instance.shareCardPresenter = shareCardPresenterProvider.get();
        instance.newsItem = newsItemProvider.get();
        // contextProvider is asked a second time here after the base class injection above, so the
        // two context fields match only if that provider returns the same object on each call.
        instance.context = contextProvider.get();
        instance.shareMedia = shareMediaProvider.get();
    }

    /**
     * Each of these static helpers sets exactly one field from its provider and leaves the rest
     * untouched, for callers that inject field by field.
     */
    public static void injectShareCardPresenter(
            ShareCardActivity instance, Provider<ShareCardPresenter> shareCardPresenterProvider) {
        instance.shareCardPresenter = shareCardPresenterProvider.get();
    }

    public static void injectNewsItem(
            ShareCardActivity instance, Provider<NewsItemBean> newsItemProvider) {
        instance.newsItem = newsItemProvider.get();
    }

    public static void injectContext(
            ShareCardActivity instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectShareMedia(
            ShareCardActivity instance, Provider<String> shareMediaProvider) {
        instance.shareMedia = shareMediaProvider.get();
    }
}
