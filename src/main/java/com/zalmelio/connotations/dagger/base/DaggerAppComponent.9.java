package com.zalmelio.connotations.dagger.base;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.launch.activity.MainActivity;
import com.zalmelio.connotations.android.launch.activity.MainActivity_MembersInjector;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.launch.activity.ShareCardActivity_MembersInjector;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity;
import com.zalmelio.connotations.android.launch.activity.WelcomeActivity_MembersInjector;
import com.zalmelio.connotations.android.launch.module.MainModule;
import com.zalmelio.connotations.android.launch.module.MainModule_ProvideContextFactory;
import com.zalmelio.connotations.android.launch.module.MainModule_ProvideFMFactory;
import com.zalmelio.connotations.android.launch.module.MainModule_ProvideNormalDrawableFactory;
import com.zalmelio.connotations.android.launch.module.MainModule_ProvideSelectDrawableFactory;
import com.zalmelio.connotations.android.launch.module.MainModule_ProvideStringFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardModule;
import com.zalmelio.connotations.android.launch.module.ShareCardModule_ProvideContextFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardModule_ProvideNewsItemFactory;
import com.zalmelio.connotations.android.launch.module.ShareCardModule_ProvideShareMediaFactory;
import com.zalmelio.connotations.android.launch.module.WelcomeModule;
import com.zalmelio.connotations.android.launch.module.WelcomeModule_ProvideContextFactory;
import com.zalmelio.connotations.android.launch.presenter.MainPresenter;
import com.zalmelio.connotations.android.launch.presenter.MainPresenter_Factory;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter;
import com.zalmelio.connotations.android.launch.presenter.ShareCardPresenter_Factory;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter_Factory;
import com.zalmelio.connotations.android.launch.presenter.WelcomePresenter_MembersInjector;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.module.SelectPicModule;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.BottomDialog;
import com.zalmelio.connotations.dialog.BottomDialog_Factory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component wiring the application-level dependency graph, with the subcomponent
 * implementations and builders for the Select Pic, Share Card, Main and Welcome activities.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Although named as a context provider, this yields the MyApplication type.
   */
  private Provider<MyApplication> provideContextProvider;

  private Provider<EventBus> getEventBusProvider;

  private Provider<ActivityManager> getActivityManagerProvider;

  private Provider<DBHelper> getDBHelperProvider;

  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  /**
   * Fragment injector for framework android.app.Fragment instances.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAndroidInjectorProvider3;

  /**
   * Fragment injector for support-library Fragment instances, matching the imported support
   * Fragment type.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

  /**
   * Builder for the root component. Both the Application and the AppModule must be set before
   * Build().
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent Build() {
      // Neither input has a default. appModule is checked before application, so when both are
      // missing the error names AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // A null argument throws at once, so a stored value is never null. The builder is returned
      // to allow chained calls.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class SelectPicActivitySubcomponentImpl
      implements AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent {
    private MembersInjector<SelectPicActivity> selectPicActivityMembersInjector;

    private SelectPicActivitySubcomponentImpl(SelectPicActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SelectPicActivity activity) {
      selectPicActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class SelectPicActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder {
    private SelectPicModule selectPicModule;

    private SelectPicActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent build() {
      // If no module was supplied, a default one is created. This happens before the seed check,
      // so a missing activity still fails even when the module was set.
      if (selectPicModule == null) {
        this.selectPicModule = new SelectPicModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SelectPicActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectPicActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectPicActivity activity) {
      // A null activity is rejected here with NullPointerException, so build() only finds null
      // when seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects a ShareCardActivity. Its context, news item and share media values
   * come from ShareCardModule and the seeded activity. Its event bus, activity manager and
   * fragment injectors come from the enclosing component.
   */
  private final class ShareCardActivitySubcomponentImpl
      implements AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent {
    private Provider<ShareCardPresenter> shareCardPresenterProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<NewsItemBean> provideNewsItemProvider;

    private Provider<String> provideShareMediaProvider;

    private MembersInjector<ShareCardActivity> shareCardActivityMembersInjector;

    private Provider<ShareCardActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    /**
     * All providers are wired once here, and later inject calls on this instance reuse them.
     */
    private ShareCardActivitySubcomponentImpl(ShareCardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ShareCardActivitySubcomponentBuilder builder) {
      // The seed instance provider is created first because the context, news item and share media
      // providers below are built from it. Each factory takes the field values at the moment it is
      // created, so moving a line above its dependency would pass null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          ShareCardModule_ProvideContextFactory.create(builder.shareCardModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // The no-op injector means ShareCardPresenter receives no field injection, unlike
      // WelcomePresenter.
      this.shareCardPresenterProvider =
          ShareCardPresenter_Factory.create(MembersInjectors.noOp());
      this.provideNewsItemProvider =
          ShareCardModule_ProvideNewsItemFactory.create(builder.shareCardModule, seedInstanceProvider);
      this.provideShareMediaProvider =
          ShareCardModule_ProvideShareMediaFactory.create(
              builder.shareCardModule, seedInstanceProvider);
      // Arguments are matched by position, so this order must follow
      // ShareCardActivity_MembersInjector.create. The support-fragment injector (6) comes before
      // the framework-fragment injector (3), and the same order is used for MainActivity and
      // WelcomeActivity.
      this.shareCardActivityMembersInjector =
          ShareCardActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.getEventBusProvider,
              DaggerAppComponent.this.getActivityManagerProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider3,
              shareCardPresenterProvider,
              provideNewsItemProvider,
              provideShareMediaProvider);
    }

    @Override
    public void inject(ShareCardActivity activity) {
      shareCardActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class ShareCardActivitySubcomponentBuilder
      extends AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder {
    private ShareCardModule shareCardModule;

    private ShareCardActivity seedInstance;

    @Override
    public AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent build() {
      // ShareCardModule falls back to a new instance, but a missing activity always raises
      // IllegalStateException.
      if (shareCardModule == null) {
        this.shareCardModule = new ShareCardModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ShareCardActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareCardActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareCardActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects a MainActivity. Besides the values shared by all activities, it also
   * supplies the drawable and string arrays, the database helper, a FragmentManager and a bottom
   * dialog.
   */
  private final class MainActivitySubcomponentImpl
      implements AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent {
    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<int[]> provideSelectDrawableProvider;

    private Provider<int[]> provideNormalDrawableProvider;

    private Provider<String[]> provideStringProvider;

    private Provider<FragmentManager> provideFMProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<BottomDialog> bottomDialogProvider;

    private Provider<MainActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Created first: the context, FragmentManager, loading dialog and bottom dialog providers
      // all derive from the seeded MainActivity, and each factory takes its providers when it is
      // created.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MainModule_ProvideContextFactory.create(builder.mainModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // MainPresenter gets a no-op members injector, so none of its fields are injected here.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(MembersInjectors.noOp());
      // The two drawable arrays and the string array depend only on the module, not on the
      // activity instance.
      this.provideSelectDrawableProvider =
          MainModule_ProvideSelectDrawableFactory.create(builder.mainModule);
      this.provideNormalDrawableProvider =
          MainModule_ProvideNormalDrawableFactory.create(builder.mainModule);
      this.provideStringProvider = MainModule_ProvideStringFactory.create(builder.mainModule);
      // The FragmentManager is taken from the seeded MainActivity, so it belongs to that activity.
      this.provideFMProvider =
          MainModule_ProvideFMFactory.create(builder.mainModule, seedInstanceProvider);
      this.bottomDialogProvider =
          BottomDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // The order must follow MainActivity_MembersInjector.create. The first six arguments follow
      // the same order as the other activities, and the rest are specific to MainActivity.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.getEventBusProvider,
              DaggerAppComponent.this.getActivityManagerProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider3,
              mainPresenterProvider,
              provideSelectDrawableProvider,
              provideNormalDrawableProvider,
              provideStringProvider,
              DaggerAppComponent.this.getDBHelperProvider,
              provideFMProvider,
              bottomDialogProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class MainActivitySubcomponentBuilder
      extends AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder {
    private MainModule mainModule;

    private MainActivity seedInstance;

    @Override
    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
      // MainModule falls back to a new instance, but the seeded MainActivity is required.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects a WelcomeActivity. It is the only subcomponent here whose presenter
   * receives members (the executor and context).
   */
  private final class WelcomeActivitySubcomponentImpl
      implements AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent {
    private Provider<WelcomePresenter> welcomePresenterProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

    private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

    private Provider<WelcomeActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private WelcomeActivitySubcomponentImpl(WelcomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final WelcomeActivitySubcomponentBuilder builder) {
      // Created first because the context provider, and through it the loading dialog and
      // presenter injector, depend on the seeded WelcomeActivity.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          WelcomeModule_ProvideContextFactory.create(builder.welcomeModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // This must come before the presenter provider, whose factory takes this injector. It gives
      // WelcomePresenter the shared executor and the activity context.
      this.welcomePresenterMembersInjector =
          WelcomePresenter_MembersInjector.create(
              DaggerAppComponent.this.getExecutorServiceProvider, provideContextProvider);
      this.welcomePresenterProvider =
          WelcomePresenter_Factory.create(welcomePresenterMembersInjector);
      this.welcomeActivityMembersInjector =
          WelcomeActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.getEventBusProvider,
              DaggerAppComponent.this.getActivityManagerProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider3,
              welcomePresenterProvider);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      welcomeActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class WelcomeActivitySubcomponentBuilder
      extends AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder {
    private WelcomeModule welcomeModule;

    private WelcomeActivity seedInstance;

    @Override
    public AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent build() {
      // WelcomeModule falls back to a new instance, but the seeded WelcomeActivity is required.
      if (welcomeModule == null) {
        this.welcomeModule = new WelcomeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
