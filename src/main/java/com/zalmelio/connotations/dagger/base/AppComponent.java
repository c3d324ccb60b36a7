/*
 * Root dependency graph of the app. It is built once through its Builder and keeps each @Singleton
 * object of AppModule for its own lifetime. It also supplies the per-activity and per-fragment
 * injector maps, and it hands the app-wide objects to code that holds the component instead of
 * being injected.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Application;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.db.DBHelper;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import org.greenrobot.eventbus.EventBus;

/**
 * The application graph: the app-wide singletons of AppModule and the activity and fragment
 * injectors of AllActivityModule and AllFragmentModule. DaggerAppComponent implements it.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, AllActivityModule.class,
        AllFragmentModule.class})
public interface AppComponent {

    // Fills the @Inject fields of the given application from this graph.
    void inject(MyApplication application);

    // Each of these accessors returns the graph's single cached instance, so repeated calls give
    // the same object.
    MyApplication provideApplication();

    ActivityManager activityManager();

    EventBus getEventBus();

    ThreadPoolExecutor getExecutor();

    DBHelper getDBHelper();

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        /**
         * This must be called, because AppModule has only a constructor that takes the
         * application, so the graph cannot make one itself and Build() fails without it.
         */
        Builder appModule(AppModule appModule);

        AppComponent Build();
    }
}
