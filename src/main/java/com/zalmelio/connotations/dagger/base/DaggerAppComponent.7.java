package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.MainFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.PictureFragment;
import com.zalmelio.connotations.android.main.fragment.PictureFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.module.MainFragmentModule;
import com.zalmelio.connotations.android.main.module.MainFragmentModule_GetRotateAnimFactory;
import com.zalmelio.connotations.android.main.module.MainFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.PictureFragmentModule;
import com.zalmelio.connotations.android.main.module.PictureFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_DeleteDialogFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_GetNewsTypeFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_GetUserIdFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_IsFromMineHistoryCommentFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_IsMineDetailCommentFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_IsSearchTopicFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_ShouldLoadDataFactory;
import com.zalmelio.connotations.android.main.module.RecommendFragmentModule_VideoListAdapterFactory;
import com.zalmelio.connotations.android.main.module.TextFragmentModule;
import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.android.publish.module.PublishEditModule;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_GetPicListFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_IsSelectedImageFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_IsSelectedVideoFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_PublishEditImageAdapterFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_VideoPathFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_VideoThumbnailPathFactory;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter_Factory;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter_MembersInjector;
import com.zalmelio.connotations.base.ActivityManager;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.ClearCacheDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Root component that wires each screen's subcomponent to the providers held here. The screen
 * subcomponents read these outer providers when they are built, so these fields must already be
 * set before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Injector for support-library fragments. Both the fragments and the activities receive it.
   */
  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider6;

  /**
   * Provides the application object. Every subcomponent declares its own field with this same
   * name, which hides this one, so inside those classes the name means the screen's Context, not
   * MyApplication.
   */
  private Provider<MyApplication> provideContextProvider;
  private Provider<DBHelper> getDBHelperProvider;
  private Provider<ActivityManager> getActivityManagerProvider;

  /**
   * Injector for framework android.app.Fragment instances. Only the two activity subcomponents
   * receive it; the fragment subcomponents are given just dispatchingAndroidInjectorProvider6.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAndroidInjectorProvider3;


  private Provider<EventBus> getEventBusProvider;

  private final class TextFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent {
    private MembersInjector<TextFragment> textFragmentMembersInjector;

    private TextFragmentSubcomponentImpl(TextFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(TextFragment fragment) {
      textFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Collects the module and the fragment for TextFragmentSubcomponentImpl.
   */
  private final class TextFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder {
    private TextFragmentModule textFragmentModule;

    private TextFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent build() {
      // A module that was never supplied is replaced by a fresh default instance, so build() never
      // fails for lack of one.
      if (textFragmentModule == null) {
        this.textFragmentModule = new TextFragmentModule();
      }
      // The fragment is required. Calling build() before seedInstance() throws
      // IllegalStateException, with the class name in the message.
      if (seedInstance == null) {
        throw new IllegalStateException(TextFragment.class.getCanonicalName() + " must be set");
      }
      return new TextFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TextFragment fragment) {
      // Rejects null right away with a NullPointerException, so a null fragment fails here instead
      // of later in build().
      this.seedInstance = Preconditions.checkNotNull(fragment);

    }
  }

  /**
   * Per-fragment graph for PictureFragment. Context, dialog and presenter all derive from the one
   * fragment passed to the builder.
   */
  private final class PictureFragmentSubcomponentImpl
      implements AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent {
    private Provider<PictureFragment> seedInstanceProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<PictureFragmentPresenter> pictureFragmentPresenterProvider;

    private MembersInjector<PictureFragment> pictureFragmentMembersInjector;

    private PictureFragmentSubcomponentImpl(PictureFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }


    /**
     * Order matters: each create() call receives the field's current value, so a provider must be
     * assigned before any later provider that takes it as an argument. Otherwise null is passed
     * in.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PictureFragmentSubcomponentBuilder builder) {
      // Wraps the already-checked fragment so factories can ask for it like any other dependency.
      // build() guarantees it is non-null here.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          PictureFragmentModule_ProvideContextFactory.create(
              builder.pictureFragmentModule, seedInstanceProvider);
      // LoadingDialog gets no field injection, only the Context. None of these providers caches
      // its result, so each get() goes back to the factory.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // This presenter is built without any injected members; compare the Recommend presenter,
      // which receives a Context and DBHelper.
      this.pictureFragmentPresenterProvider =
          PictureFragmentPresenter_Factory.create(MembersInjectors.<PictureFragmentPresenter>noOp());
      // The order of these arguments must match PictureFragment_MembersInjector.create(). Outer
      // providers are read through DaggerAppComponent.this.
      this.pictureFragmentMembersInjector =
          PictureFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              pictureFragmentPresenterProvider);
    }

    @Override
    public void inject(PictureFragment fragment) {
      pictureFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The rules here match TextFragmentSubcomponentBuilder: a default module if none is given, and a
   * required non-null fragment.
   */
  private final class PictureFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder {
    private PictureFragmentModule pictureFragmentModule;

    private PictureFragment seedInstance;

    @Override
    public AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent build() {
      if (pictureFragmentModule == null) {
        this.pictureFragmentModule = new PictureFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PictureFragment.class.getCanonicalName() + " must be set");
      }
      return new PictureFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PictureFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Per-fragment graph for RecommendFragment. Most values (news type, flags, user id) are read
   * from the fragment itself through the module.
   */
  private final class RecommendFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent {
    private Provider<RecommendFragment> seedInstanceProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<Context> provideContextProvider;

    private MembersInjector<RecommendFragmentPresenter>
        recommendFragmentPresenterMembersInjector;

    private Provider<RecommendFragmentPresenter> recommendFragmentPresenterProvider;

    private Provider<NewsAdapter> videoListAdapterProvider;

    private Provider<String> getNewsTypeProvider;

    private Provider<Boolean> isSearchTopicProvider;

    private Provider<Boolean> isFromMineHistoryCommentProvider;

    private Provider<Boolean> isMineDetailCommentProvider;

    private Provider<String> getUserIdProvider;

    private Provider<Boolean> shouldLoadDataProvider;

    private Provider<ClearCacheDialog> deleteDialogProvider;


    private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

    private RecommendFragmentSubcomponentImpl(RecommendFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The dependency order is context, then dialog, then presenter injector, then presenter. The
     * fragment-derived values come after that, and the members injector comes last, because it
     * takes all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RecommendFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          RecommendFragmentModule_ProvideContextFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter gets its Context and the app-wide DBHelper injected after construction. The
      // presenter factory below applies this injector.
      this.recommendFragmentPresenterMembersInjector =
          RecommendFragmentPresenter_MembersInjector.create(
              provideContextProvider, DaggerAppComponent.this.getDBHelperProvider);
      this.recommendFragmentPresenterProvider =
          RecommendFragmentPresenter_Factory.create(
              recommendFragmentPresenterMembersInjector);
      this.videoListAdapterProvider =
          RecommendFragmentModule_VideoListAdapterFactory.create(
              builder.recommendFragmentModule, provideContextProvider);
      // Each of these reads one value from the seed fragment through the module. Those values are
      // fixed to this fragment instance.
      this.getNewsTypeProvider =
          RecommendFragmentModule_GetNewsTypeFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.isSearchTopicProvider =
          RecommendFragmentModule_IsSearchTopicFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.isFromMineHistoryCommentProvider =
          RecommendFragmentModule_IsFromMineHistoryCommentFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.isMineDetailCommentProvider =
          RecommendFragmentModule_IsMineDetailCommentFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.getUserIdProvider =
          RecommendFragmentModule_GetUserIdFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.shouldLoadDataProvider =
          RecommendFragmentModule_ShouldLoadDataFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      // The delete dialog is built from the fragment's Context, not the application's.
      this.deleteDialogProvider =
          RecommendFragmentModule_DeleteDialogFactory.create(
              builder.recommendFragmentModule, provideContextProvider);
      // Several arguments share a type: four Provider<Boolean> and two Provider<String>. Swapping
      // any two of them still compiles but injects the wrong value, so the positions must follow
      // RecommendFragment_MembersInjector.create() exactly. DBHelper comes from the outer
      // component.
      this.recommendFragmentMembersInjector =
          RecommendFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              recommendFragmentPresenterProvider,
              videoListAdapterProvider,
              getNewsTypeProvider,
              isSearchTopicProvider,
              isFromMineHistoryCommentProvider,
              isMineDetailCommentProvider,
              getUserIdProvider,
              shouldLoadDataProvider,
              deleteDialogProvider,
              DaggerAppComponent.this.getDBHelperProvider);
    }

    @Override
    public void inject(RecommendFragment fragment) {
      recommendFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same build rules as the other builders: a default RecommendFragmentModule, and a required
   * non-null fragment.
   */
  private final class RecommendFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder {
    private RecommendFragmentModule recommendFragmentModule;

    private RecommendFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent build() {
      if (recommendFragmentModule == null) {
        this.recommendFragmentModule = new RecommendFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new RecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RecommendFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Per-fragment graph for MainFragment. On top of the common context, dialog, injector, event bus
   * and presenter, it also provides a rotate Animation built from the fragment's Context.
   */
  private final class MainFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent {
    private Provider<MainFragment> seedInstanceProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

    private Provider<Animation> getRotateAnimProvider;

    private MembersInjector<MainFragment> mainFragmentMembersInjector;

    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
              MainFragmentModule_ProvideContextFactory.create(
                  builder.mainFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.mainFragmentPresenterProvider =
          MainFragmentPresenter_Factory.create(
              MembersInjectors.<MainFragmentPresenter>noOp());
      // The animation depends on provideContextProvider, so it must stay after that assignment.
      this.getRotateAnimProvider =
                  MainFragmentModule_GetRotateAnimFactory.create(
                  builder.mainFragmentModule, provideContextProvider);
      this.mainFragmentMembersInjector =
          MainFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              mainFragmentPresenterProvider,
              getRotateAnimProvider);
    }

    @Override
    public void inject(MainFragment fragment) {
      mainFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same build rules as the other builders: a default MainFragmentModule, and a required non-null
   * fragment.
   */
  private final class MainFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder {
    private MainFragmentModule mainFragmentModule;

    private MainFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent build() {
      if (mainFragmentModule == null) {
        this.mainFragmentModule = new MainFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Per-activity graph for PublishEditActivity. Unlike the fragments, it also receives the
   * ActivityManager and both fragment injectors.
   */
  private final class PublishEditActivitySubcomponentImpl
      implements AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent {
    private Provider<PublishEditActivity> seedInstanceProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<Context> provideContextProvider;

    private MembersInjector<PublishEditPresenter>
        publishEditPresenterMembersInjector;

    private Provider<PublishEditPresenter> publishEditPresenterProvider;

    private Provider<PublishEditImageAdapter> publishEditImageAdapterProvider;

    private Provider<ArrayList<String>> getPicListProvider;

    private Provider<Boolean> isSelectedVideoProvider;

    private Provider<String> videoPathProvider;

    private Provider<String> videoThumbnailPathProvider;

    private Provider<Boolean> isSelectedImageProvider;

    private MembersInjector<PublishEditActivity> publishEditActivityMembersInjector;

    private PublishEditActivitySubcomponentImpl(PublishEditActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Context is derived from the seed activity first, because the dialog, the presenter injector
     * and the image adapter all take it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PublishEditActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          PublishEditModule_ProvideContextFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.publishEditPresenterMembersInjector =
          PublishEditPresenter_MembersInjector.create(
              provideContextProvider);
      this.publishEditPresenterProvider =
          PublishEditPresenter_Factory.create(
              publishEditPresenterMembersInjector);
      this.publishEditImageAdapterProvider =
          PublishEditModule_PublishEditImageAdapterFactory.create(
                  builder.publishEditModule, provideContextProvider);
      // The picture list, the video flags and the paths are read from the activity through the
      // module. videoPath and videoThumbnailPath are both Provider<String>, and isSelectedVideo
      // and isSelectedImage are both Provider<Boolean>, so their order in the injector call below
      // cannot be checked by type.
      this.getPicListProvider =
          PublishEditModule_GetPicListFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      this.isSelectedVideoProvider =
          PublishEditModule_IsSelectedVideoFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      this.videoPathProvider =
          PublishEditModule_VideoPathFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      this.videoThumbnailPathProvider =
          PublishEditModule_VideoThumbnailPathFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      this.isSelectedImageProvider =
          PublishEditModule_IsSelectedImageFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      // The argument order must match PublishEditActivity_MembersInjector.create(): the support
      // injector (6) comes before the framework one (3).
      this.publishEditActivityMembersInjector =
          PublishEditActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.getEventBusProvider,
              DaggerAppComponent.this.getActivityManagerProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider3,
              publishEditPresenterProvider,
              publishEditImageAdapterProvider,
              getPicListProvider,
              isSelectedVideoProvider,
              videoPathProvider,
              videoThumbnailPathProvider,
              isSelectedImageProvider);
    }

    @Override
    public void inject(PublishEditActivity activity) {
      publishEditActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Same build rules as the other builders: a default PublishEditModule, and a required non-null
   * activity.
   */
  private final class PublishEditActivitySubcomponentBuilder
      extends AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder {
    private PublishEditModule publishEditModule;

    private PublishEditActivity seedInstance;

    @Override
    public AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent build() {
      if (publishEditModule == null) {
        this.publishEditModule = new PublishEditModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PublishEditActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishEditActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for EditUserInfoActivity. It has the same shared wiring as
   * PublishEditActivity, plus a presenter that gets its Context injected after construction.
   */
  private final class EditUserInfoActivitySubcomponentImpl
      implements AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent {
    private Provider<EditUserInfoActivity> seedInstanceProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<Context> provideContextProvider;

    private MembersInjector<EditUserInfoPresenter>
        editUserInfoPresenterMembersInjector;

    private Provider<EditUserInfoPresenter> editUserInfoPresenterProvider;

    private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

    private EditUserInfoActivitySubcomponentImpl(EditUserInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditUserInfoActivitySubcomponentBuilder builder) {
      // The Context must be assigned before the dialog and the presenter injector, which both
      // capture it when they are created.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          EditUserInfoModule_ProvideContextFactory.create(
                  builder.editUserInfoModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.editUserInfoPresenterMembersInjector =
          EditUserInfoPresenter_MembersInjector.create(
              provideContextProvider);
      this.editUserInfoPresenterProvider =
          EditUserInfoPresenter_Factory.create(
              editUserInfoPresenterMembersInjector);
      // Both fragment injectors are passed in the fixed order 6, then 3, to match
      // EditUserInfoActivity_MembersInjector.create().
      this.editUserInfoActivityMembersInjector =
          EditUserInfoActivity_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              DaggerAppComponent.this.getEventBusProvider,
              DaggerAppComponent.this.getActivityManagerProvider,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.dispatchingAndroidInjectorProvider3,
              editUserInfoPresenterProvider);
    }

    @Override
    public void inject(EditUserInfoActivity activity) {
      editUserInfoActivityMembersInjector.injectMembers(activity);
    }
  }
}
