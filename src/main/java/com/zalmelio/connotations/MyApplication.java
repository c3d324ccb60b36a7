/*
 * In onCreate the Application stores itself in a static field, builds the Dagger component and
 * injects the six dispatching injectors that the six Has*Injector methods return. It then starts
 * app configuration, Retrofit, the ad manager, the APK downloader and Fresco, in that order. Last,
 * it fills AppConfig statics: the key from the build flavor, the channel from manifest metadata,
 * the version code, and paths for a jar file and a folder under the internal files directory,
 * creating that folder.
 */
package com.zalmelio.connotations;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.support.v4.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmelio.adlibrary.config.AppConfig;
import com.zalmelio.adlibrary.utils.DownLoaderAPK;
import com.zalmelio.adlibrary.utils.GDTManager;
import com.zalmelio.connotations.dagger.base.AppModule;
import com.zalmelio.connotations.dagger.base.DaggerAppComponent;
import com.zalmelio.connotations.net.retrofit.RetrofitClient;
import com.zalmelio.connotations.utils.PublicUtil;

import java.io.File;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The application: builds the Dagger graph and injects the six dagger-android injectors, which
 * activities, fragments (also those in plain AppCompat activities), services, receivers and
 * providers look up here; then starts what the app needs before its first screen.
 */
public class MyApplication extends Application implements HasActivityInjector, HasFragmentInjector,
        HasServiceInjector, HasBroadcastReceiverInjector, HasContentProviderInjector, HasSupportFragmentInjector {

    /**
     * Set at the start of onCreate; getApplication returns null if called before that.
     */
    private static MyApplication application;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Runs before the init calls below, so the injected fields are set before any of them, or
        // any later activity or fragment, can need an injector.
        DaggerAppComponent.builder().application(this).appModule(new AppModule(this)).Build().inject(this);

        AppConfiguration.init(this);
        RetrofitClient.initRetrofit(this);
        GDTManager.init(this);
        // Gives DownLoaderAPK the application context that its download and install steps need.
        DownLoaderAPK.init(this);
        Fresco.initialize(this);

        // Each product flavor gives its own key.
        AppConfig.APPKEY = BuildConfig.FLAVOR;
        AppConfig.Channel = PublicUtil.metadata("UMENG_CHANNEL");
        // When getAppInfo returns null the version code becomes "", otherwise the number as text:
        // 42 becomes "42".
        AppConfig.versioncode = PublicUtil.getAppInfo() == null ? "" : String.valueOf(PublicUtil.getAppInfo().versionCode);
        AppConfig.youkulibPath = getFilesDir().getPath() + File.separator + "videoparse.jar";
        // The path ends with a separator, so callers append file names directly. mkdirs also
        // creates missing parents, and its result is ignored, including false when the folder
        // already exists.
        AppConfig.GZHPath = getFilesDir().getPath() + File.separator + "wxgzh" + File.separator;
        new File(AppConfig.GZHPath).mkdirs();
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public DispatchingAndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        // The dispatching injector is returned through the narrower AndroidInjector type that this
        // interface method declares.
        return contentProviderInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
