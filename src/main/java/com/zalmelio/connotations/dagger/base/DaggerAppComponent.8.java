package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule;
import com.zalmelio.connotations.android.mine.module.LoginModule;
import com.zalmelio.connotations.android.mine.module.LoginModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter_Factory;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.module.SelectPicModule_AlreadySelectedCountFactory;
import com.zalmelio.connotations.android.publish.module.SelectPicModule_IsFromPublishAddPicFactory;
import com.zalmelio.connotations.android.publish.module.SelectPicModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule_IsFromPublishFactory;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.module.SelectVideoModule_ProvideDataFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_IsOnlyShowFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_PicListFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideAdapterFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideAllImageFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideCurrentFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideFilePathFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideImageDirectoryFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvidePositionFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideSelectedFactory;
import com.zalmelio.connotations.android.publish.module.ShowBigImageModule_ProvideSelectedPositionFactory;
import com.zalmelio.connotations.android.publish.module.TakeVideoModule;
import com.zalmelio.connotations.android.publish.module.TakeVideoModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.presenter.SelectPicPresenter;
import com.zalmelio.connotations.android.publish.presenter.SelectPicPresenter_Factory;
import com.zalmelio.connotations.android.publish.presenter.SelectPicPresenter_MembersInjector;
import com.zalmelio.connotations.android.publish.presenter.SelectVideoPresenter;
import com.zalmelio.connotations.android.publish.presenter.SelectVideoPresenter_Factory;
import com.zalmelio.connotations.android.publish.presenter.SelectVideoPresenter_MembersInjector;
import com.zalmelio.connotations.android.publish.presenter.ShowBigImagePresenter;
import com.zalmelio.connotations.android.publish.presenter.ShowBigImagePresenter_Factory;
import com.zalmelio.connotations.android.publish.presenter.TakeVideoPresenter;
import com.zalmelio.connotations.android.publish.presenter.TakeVideoPresenter_Factory;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Application-level component. The five providers held here are shared by every activity
 * subcomponent, which reads them as plain fields of this outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideContextProvider;

  private Provider<ActivityManager> getActivityManagerProvider;

  private Provider<EventBus> getEventBusProvider;

  /**
   * Injector for support-library fragments (android.support.v4.app.Fragment). It is passed to
   * every activity alongside the framework-fragment injector below.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

  /**
   * Injector for framework fragments (android.app.Fragment). It is kept separate from the
   * support-library one because the two fragment types are unrelated classes.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAndroidInjectorProvider3;

  private final class EditUserInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeEditUserInfoActivityInjector
          .EditUserInfoActivitySubcomponent
          .Builder {
    private EditUserInfoModule editUserInfoModule;

    private EditUserInfoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent
        build() {
      // A module not supplied by the caller is replaced by a default instance, so build() never
      // fails for lack of a module. Only the seed activity is mandatory.
      if (editUserInfoModule == null) {
        this.editUserInfoModule = new EditUserInfoModule();
      }
      // seedInstance() already rejects null through checkNotNull. This check therefore fires only
      // when seedInstance() was never called, and it throws IllegalStateException naming the
      // activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditUserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new EditUserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditUserInfoActivity instance) {
      // A null activity is refused here with a NullPointerException, before build() is ever
      // reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class EditUserInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeEditUserInfoActivityInjector
          .EditUserInfoActivitySubcomponent {
    private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

    private EditUserInfoActivitySubcomponentImpl(EditUserInfoActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
      editUserInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class LoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginModule loginModule;

    private LoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent build() {
      // Defaults the module when none was supplied. A missing activity is the only case that stops
      // build().
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for LoginActivity. A new instance, with its own providers, is created on
   * every build().
   */
  private final class LoginActivitySubcomponentImpl
      implements AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent {
    private Provider<LoginActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // The seed is the same activity instance that is later passed to inject, wrapped so that
      // module factories can read it. build() has already rejected a missing seed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      // This Context comes from LoginModule using the seed activity. It is shared by the loading
      // dialog and the members injector, so changing it changes both.
      this.provideContextProvider =
          LoginModule_ProvideContextFactory.create(builder.loginModule, seedInstanceProvider);
      // noOp means LoadingDialog gets no field injection here. It receives only its constructor
      // argument, the context.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // The presenter is built with no field injection and no constructor dependencies.
      this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());
      // Argument order must match the parameter order of LoginActivity_MembersInjector.create. The
      // first six (context, loading dialog, event bus, activity manager, support and framework
      // fragment injectors) are shared with every activity below, and the activity-specific
      // providers follow them.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              getEventBusProvider,
              getActivityManagerProvider,
              dispatchingAndroidInjectorProvider6,
              dispatchingAndroidInjectorProvider3,
              loginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
      loginActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class SelectPicActivitySubcomponentImpl
      implements AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent {
    private Provider<SelectPicActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SelectPicPresenter> selectPicPresenterMembersInjector;

    private Provider<SelectPicPresenter> selectPicPresenterProvider;

    private Provider<Boolean> isFromPublishAddPicProvider;

    private Provider<Integer> alreadySelectedCountProvider;

    private MembersInjector<SelectPicActivity> selectPicActivityMembersInjector;

    private SelectPicActivitySubcomponentImpl(SelectPicActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectPicActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SelectPicModule_ProvideContextFactory.create(builder.selectPicModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // Unlike the login presenter, SelectPicPresenter has its context field injected after
      // construction. This injector must exist before the presenter factory below is created from
      // it.
      this.selectPicPresenterMembersInjector =
          SelectPicPresenter_MembersInjector.create(provideContextProvider);
      this.selectPicPresenterProvider =
          SelectPicPresenter_Factory.create(selectPicPresenterMembersInjector);
      // Both flags are read by SelectPicModule from the seed activity, so they reflect that
      // activity's state at the time each provider is queried.
      this.isFromPublishAddPicProvider =
          SelectPicModule_IsFromPublishAddPicFactory.create(builder.selectPicModule, seedInstanceProvider);
      this.alreadySelectedCountProvider =
          SelectPicModule_AlreadySelectedCountFactory.create(builder.selectPicModule, seedInstanceProvider);
      // Argument order must match SelectPicActivity_MembersInjector.create. Two of these are a
      // Boolean and an Integer provider; they cannot be swapped silently with each other, but they
      // must still keep this order.
      this.selectPicActivityMembersInjector =
          SelectPicActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              getEventBusProvider,
              getActivityManagerProvider,
              dispatchingAndroidInjectorProvider6,
              dispatchingAndroidInjectorProvider3,
              selectPicPresenterProvider,
              isFromPublishAddPicProvider,
              alreadySelectedCountProvider);
    }

    @Override
    public void inject(SelectPicActivity activity) {
      selectPicActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class ShowBigImageActivitySubcomponentBuilder
      extends AllActivityModule_ContributeShowBigImageActivityInjector
          .ShowBigImageActivitySubcomponent
          .Builder {
    private ShowBigImageModule showBigImageModule;

    private ShowBigImageActivity seedInstance;

    @Override
    public AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent
        build() {
      // Defaults the module when none was supplied. The activity seed is still required and is
      // checked next.
      if (showBigImageModule == null) {
        this.showBigImageModule = new ShowBigImageModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShowBigImageActivity.class.getCanonicalName() + " must be set");
      }
      return new ShowBigImageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShowBigImageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for ShowBigImageActivity. Nearly every value is read by ShowBigImageModule
   * from the seed activity.
   */
  private final class ShowBigImageActivitySubcomponentImpl
      implements AllActivityModule_ContributeShowBigImageActivityInjector
          .ShowBigImageActivitySubcomponent {
    private Provider<ShowBigImageActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<ShowBigImagePresenter> showBigImagePresenterProvider;

    private Provider<List<SingleImageModel>> provideAllImageProvider;

    private Provider<List<SingleImageDirectories>> provideImageDirectoryProvider;

    private Provider<BigImageAdapter> provideAdapterProvider;

    private Provider<Integer> providePositionProvider;

    private Provider<Integer> provideCurrentProvider;

    private Provider<Integer> provideSelectedProvider;

    private Provider<List<String>> provideFilePathProvider;

    private Provider<Boolean> isOnlyShowProvider;

    private Provider<List<String>> picListProvider;

    private Provider<Integer> provideSelectedPositionProvider;

    private MembersInjector<ShowBigImageActivity> showBigImageActivityMembersInjector;

    private ShowBigImageActivitySubcomponentImpl(ShowBigImageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShowBigImageActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          ShowBigImageModule_ProvideContextFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // The presenter takes no injected fields here. The adapter and index values are injected
      // straight into the activity instead.
      this.showBigImagePresenterProvider =
          ShowBigImagePresenter_Factory.create(MembersInjectors.noOp());
      this.provideAllImageProvider =
          ShowBigImageModule_ProvideAllImageFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideImageDirectoryProvider =
          ShowBigImageModule_ProvideImageDirectoryFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      // The adapter depends on the context, the full image list and the directory list, so those
      // three providers must be assigned above this line.
      this.provideAdapterProvider =
          ShowBigImageModule_ProvideAdapterFactory.create(
              builder.showBigImageModule,
              provideContextProvider,
              provideAllImageProvider,
              provideImageDirectoryProvider);
      this.providePositionProvider =
          ShowBigImageModule_ProvidePositionFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideCurrentProvider =
          ShowBigImageModule_ProvideCurrentFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideSelectedProvider =
          ShowBigImageModule_ProvideSelectedFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideFilePathProvider =
          ShowBigImageModule_ProvideFilePathFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.isOnlyShowProvider =
          ShowBigImageModule_IsOnlyShowFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.picListProvider =
          ShowBigImageModule_PicListFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideSelectedPositionProvider =
          ShowBigImageModule_ProvideSelectedPositionFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      // Several of these arguments share a type: position, current, selected and selectedPosition
      // are all Provider<Integer>, and filePath and picList are both Provider<List<String>>.
      // Swapping two of them still compiles but feeds the wrong value into the activity, so keep
      // this order in step with ShowBigImageActivity_MembersInjector.create.
      this.showBigImageActivityMembersInjector =
          ShowBigImageActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              getEventBusProvider,
              getActivityManagerProvider,
              dispatchingAndroidInjectorProvider6,
              dispatchingAndroidInjectorProvider3,
              showBigImagePresenterProvider,
              provideAdapterProvider,
              providePositionProvider,
              provideCurrentProvider,
              provideSelectedProvider,
              provideFilePathProvider,
              isOnlyShowProvider,
              picListProvider,
              provideSelectedPositionProvider);
    }

    @Override
    public void inject(ShowBigImageActivity activity) {
      showBigImageActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class SelectVideoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSelectVideoActivityInjector
          .SelectVideoActivitySubcomponent
          .Builder {
    private SelectVideoModule selectVideoModule;

    private SelectVideoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent
        build() {
      // Defaults the module when none was supplied. build() then requires that the activity seed
      // has been set.
      if (selectVideoModule == null) {
        this.selectVideoModule = new SelectVideoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SelectVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectVideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-activity graph for SelectVideoActivity, which wires a presenter, a video list, an adapter
   * built on that list, and a publish flag.
   */
  private final class SelectVideoActivitySubcomponentImpl
      implements AllActivityModule_ContributeSelectVideoActivityInjector
          .SelectVideoActivitySubcomponent {
    private Provider<SelectVideoActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SelectVideoPresenter> selectVideoPresenterMembersInjector;

    private Provider<SelectVideoPresenter> selectVideoPresenterProvider;

    private Provider<List<VideoFileInfo>> provideDataProvider;

    private Provider<SelectVideoAdapter> provideAdapterProvider;

    private Provider<Boolean> isFromPublishProvider;

    private MembersInjector<SelectVideoActivity> selectVideoActivityMembersInjector;

    private SelectVideoActivitySubcomponentImpl(SelectVideoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectVideoActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SelectVideoModule_ProvideContextFactory.create(builder.selectVideoModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // SelectVideoPresenter receives its context by field injection after it is constructed. This
      // injector has to be created before the presenter factory that uses it.
      this.selectVideoPresenterMembersInjector =
          SelectVideoPresenter_MembersInjector.create(provideContextProvider);
      this.selectVideoPresenterProvider =
          SelectVideoPresenter_Factory.create(selectVideoPresenterMembersInjector);
      // The video list is produced by the module alone, without the seed activity. The same
      // provider is passed both to the adapter and to the activity, so the two can see the same
      // list only if the module hands out a shared one.
      this.provideDataProvider = SelectVideoModule_ProvideDataFactory.create(builder.selectVideoModule);
      this.provideAdapterProvider =
          SelectVideoModule_ProvideAdapterFactory.create(
              builder.selectVideoModule, provideContextProvider, provideDataProvider);
      this.isFromPublishProvider =
          SelectVideoModule_IsFromPublishFactory.create(builder.selectVideoModule, seedInstanceProvider);
      // Argument order must match SelectVideoActivity_MembersInjector.create: the six shared
      // providers first, then the presenter, data, adapter and isFromPublish.
      this.selectVideoActivityMembersInjector =
          SelectVideoActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              getEventBusProvider,
              getActivityManagerProvider,
              dispatchingAndroidInjectorProvider6,
              dispatchingAndroidInjectorProvider3,
              selectVideoPresenterProvider,
              provideDataProvider,
              provideAdapterProvider,
              isFromPublishProvider);
    }

    @Override
    public void inject(SelectVideoActivity activity) {
      selectVideoActivityMembersInjector.injectMembers(activity);
    }
  }

  private final class TakeVideoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeTakeVideoActivityInjector
          .TakeVideoActivitySubcomponent
          .Builder {
    private TakeVideoModule takeVideoModule;

    private TakeVideoActivity seedInstance;

    @Override
    public AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent
        build() {
      // Defaults the module when none was supplied. build() then requires that the activity seed
      // has been set.
      if (takeVideoModule == null) {
        this.takeVideoModule = new TakeVideoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            TakeVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeVideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TakeVideoActivitySubcomponentImpl
      implements AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent {
    private Provider<TakeVideoActivity> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<TakeVideoPresenter> takeVideoPresenterProvider;

    private MembersInjector<TakeVideoActivity> takeVideoActivityMembersInjector;

    private TakeVideoActivitySubcomponentImpl(TakeVideoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TakeVideoActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          TakeVideoModule_ProvideContextFactory.create(builder.takeVideoModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // TakeVideoPresenter is constructed with no field injection.
      this.takeVideoPresenterProvider = TakeVideoPresenter_Factory.create(MembersInjectors.noOp());
      // Argument order must match TakeVideoActivity_MembersInjector.create. Only the six shared
      // providers and the presenter are passed.
      this.takeVideoActivityMembersInjector =
          TakeVideoActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              getEventBusProvider,
              getActivityManagerProvider,
              dispatchingAndroidInjectorProvider6,
              dispatchingAndroidInjectorProvider3,
              takeVideoPresenterProvider);
    }

    @Override
    public void inject(TakeVideoActivity activity) {
      takeVideoActivityMembersInjector.injectMembers(activity);
    }
  }
}
