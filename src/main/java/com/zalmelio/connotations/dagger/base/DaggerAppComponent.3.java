package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;
import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment_MembersInjector;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_CollectAdapterFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_DeleteDialogFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_QueryUserIdFactory;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule_ProvideRoomListAdapterFactory;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter_Factory;
import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment_MembersInjector;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_DialogFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_FollowTypeFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_GoodListAdapterFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_QueryUserIdFactory;
import com.zalmelio.connotations.android.message.presenter.CommentAndReplyPresenter;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter_Factory;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment2_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ClearCacheDialogFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter_Factory;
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
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Application-wide component. Each fragment type gets an inner, non-static subcomponent so it can
 * reach the app-level providers through DaggerAppComponent.this. Those providers must therefore be
 * set before any subcomponent is initialized.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideContextProvider;

  private Provider<DBHelper> getDBHelperProvider;

  private Provider<ActivityManager> getActivityManagerProvider;

  private Provider<EventBus> getEventBusProvider;

  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  private MembersInjector<MyApplication> myApplicationMembersInjector;

  /**
   * Shared by every fragment subcomponent below and passed third to each fragment members
   * injector. A subcomponent built before this field is assigned would capture null.
   */
  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider6;

  /**
   * Fills the application's injected fields. It must run before anything reads them from
   * MyApplication.
   */
  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Returns the MyApplication instance through a provider named for Context. The type here is
   * MyApplication, not Context.
   */
  @Override
  public MyApplication provideApplication() {
    return provideContextProvider.get();
  }

  @Override
  public ActivityManager activityManager() {
    return getActivityManagerProvider.get();
  }

  @Override
  public EventBus getEventBus() {
    return getEventBusProvider.get();
  }

  @Override
  public ThreadPoolExecutor getExecutor() {
    return getExecutorServiceProvider.get();
  }

  @Override
  public DBHelper getDBHelper() {
    return getDBHelperProvider.get();
  }

  /**
   * One instance is built per RoomListFragment seed. Every provider here is bound to that single
   * fragment and its Context.
   */
  private final class RoomListFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent {
    private MembersInjector<RoomListFragment> roomListFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<RoomListFragmentPresenter> roomListFragmentPresenterProvider;

    private Provider<RoomListAdapter> provideRoomListAdapterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<RoomListFragment> seedInstanceProvider;

    private RoomListFragmentSubcomponentImpl(RoomListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Needed because the presenter factory takes a raw MembersInjector cast.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RoomListFragmentSubcomponentBuilder builder) {
      // Must come first. The Context provider below takes this one as an argument, and a field not
      // yet assigned would be passed as null. build() has already rejected a null seed.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          RoomListFragmentModule_ProvideContextFactory.create(builder.roomListFragmentModule, seedInstanceProvider);
      // LoadingDialog has no injected members, so a no-op injector is used. The factory is not
      // wrapped in a caching provider, so each get() runs it again.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter has no member injection here. The no-op injector is passed raw, which is why
      // initialize suppresses unchecked warnings.
      this.roomListFragmentPresenterProvider =
          RoomListFragmentPresenter_Factory.create(
              (MembersInjector)
                  MembersInjectors.<RoomListFragmentPresenter>noOp());
      this.provideRoomListAdapterProvider =
          RoomListFragmentModule_ProvideRoomListAdapterFactory.create(builder.roomListFragmentModule);
      // Arguments are matched by position, not by type alone. Reordering them would hand a
      // fragment field the wrong provider wherever two share a type.
      this.roomListFragmentMembersInjector =
          RoomListFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              roomListFragmentPresenterProvider,
              provideRoomListAdapterProvider);
    }

    @Override
    public void inject(RoomListFragment fragment) {
      roomListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Collects the fragment and an optional module before building the subcomponent. The
   * subcomponent reads these private fields directly.
   */
  private final class RoomListFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder {
    private RoomListFragment seedInstance;

    private RoomListFragmentModule roomListFragmentModule;

    /**
     * A module not supplied is replaced with a default instance. A missing seed fails here with,
     * for example, "com.zalmelio.connotations.android.main.fragment.RoomListFragment must be
     * set".
     */
    @Override
    public AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent build() {
      if (roomListFragmentModule == null) {
        this.roomListFragmentModule = new RoomListFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RoomListFragment.class.getCanonicalName() + " must be set");
      }
      return new RoomListFragmentSubcomponentImpl(this);
    }

    /**
     * checkNotNull throws on null right away. That makes the check in build() fire only when
     * seedInstance was never called.
     */
    @Override
    public void seedInstance(RoomListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same layout as the room-list subcomponent, with a presenter that gets its own member
   * injection.
   */
  private final class FollowMeFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent {
    private MembersInjector<FollowMePresenter> followMePresenterMembersInjector;

    private MembersInjector<FollowMeFragment> followMeFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FollowMePresenter> followMePresenterProvider;

    private Provider<FollowMeAdapter> goodListAdapterProvider;

    private Provider<String> followTypeProvider;

    private Provider<String> queryUserIdProvider;

    private Provider<ClearCacheDialog> dialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FollowMeFragment> seedInstanceProvider;

    private FollowMeFragmentSubcomponentImpl(FollowMeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowMeFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FollowMeFragmentModule_ProvideContextFactory.create(builder.followMeFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter's members are filled from the fragment's Context. This must be assigned
      // before the presenter factory on the next step captures it.
      this.followMePresenterMembersInjector =
          FollowMePresenter_MembersInjector.create(provideContextProvider);
      // The raw cast fits the typed injector to the factory's parameter. This unchecked cast is
      // why initialize carries the suppression.
      this.followMePresenterProvider =
          FollowMePresenter_Factory.create((MembersInjector) followMePresenterMembersInjector);
      this.goodListAdapterProvider =
          FollowMeFragmentModule_GoodListAdapterFactory.create(builder.followMeFragmentModule, provideContextProvider);
      // followType and queryUserId are both Provider<String>, and both are derived from the
      // fragment itself. Only their position in the call below tells them apart, so swapping them
      // still compiles.
      this.followTypeProvider =
          FollowMeFragmentModule_FollowTypeFactory.create(builder.followMeFragmentModule, seedInstanceProvider);
      this.queryUserIdProvider =
          FollowMeFragmentModule_QueryUserIdFactory.create(builder.followMeFragmentModule, seedInstanceProvider);
      // A ClearCacheDialog serves as this fragment's general dialog, built from the fragment's
      // Context.
      this.dialogProvider =
          FollowMeFragmentModule_DialogFactory.create(builder.followMeFragmentModule, provideContextProvider);
      // Every provider it takes must already be assigned above. The two String providers must keep
      // the order followType, then queryUserId.
      this.followMeFragmentMembersInjector =
          FollowMeFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              followMePresenterProvider,
              goodListAdapterProvider,
              followTypeProvider,
              queryUserIdProvider,
              dialogProvider);
    }

    @Override
    public void inject(FollowMeFragment fragment) {
      followMeFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class FollowMeFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder {
    private FollowMeFragment seedInstance;

    private FollowMeFragmentModule followMeFragmentModule;

    /**
     * The module defaults to a new instance. The seed fragment is mandatory.
     */
    @Override
    public AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent build() {
      if (followMeFragmentModule == null) {
        this.followMeFragmentModule = new FollowMeFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FollowMeFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowMeFragmentSubcomponentImpl(this);
    }

    /**
     * A null here throws immediately rather than at build().
     */
    @Override
    public void seedInstance(FollowMeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for MyNewsCommentFragment. It takes a single String provider, and
   * its ClearCacheDialog is used as a delete dialog.
   */
  private final class MyNewsCommentFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent {
    private MembersInjector<MyNewsCommentPresenter> myNewsCommentPresenterMembersInjector;

    private MembersInjector<MyNewsCommentFragment> myNewsCommentFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MyNewsCommentPresenter> myNewsCommentPresenterProvider;

    private Provider<CollectAdapter> collectAdapterProvider;

    private Provider<String> queryUserIdProvider;

    private Provider<ClearCacheDialog> deleteDialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<MyNewsCommentFragment> seedInstanceProvider;

    private MyNewsCommentFragmentSubcomponentImpl(MyNewsCommentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyNewsCommentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MyNewsCommentModule_ProvideContextFactory.create(builder.myNewsCommentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // Assigned before the presenter factory, which captures it on the next step.
      this.myNewsCommentPresenterMembersInjector =
          MyNewsCommentPresenter_MembersInjector.create(provideContextProvider);
      this.myNewsCommentPresenterProvider =
          MyNewsCommentPresenter_Factory.create((MembersInjector) myNewsCommentPresenterMembersInjector);
      this.collectAdapterProvider =
          MyNewsCommentModule_CollectAdapterFactory.create(builder.myNewsCommentModule, provideContextProvider);
      // The user id is read from the seed fragment, so it depends on seedInstanceProvider being
      // set first.
      this.queryUserIdProvider =
          MyNewsCommentModule_QueryUserIdFactory.create(builder.myNewsCommentModule, seedInstanceProvider);
      this.deleteDialogProvider =
          MyNewsCommentModule_DeleteDialogFactory.create(builder.myNewsCommentModule, provideContextProvider);
      // The order matches the fragment injector's parameters. The String and the ClearCacheDialog
      // providers can only be told apart by position.
      this.myNewsCommentFragmentMembersInjector =
          MyNewsCommentFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              myNewsCommentPresenterProvider,
              collectAdapterProvider,
              queryUserIdProvider,
              deleteDialogProvider);
    }

    @Override
    public void inject(MyNewsCommentFragment fragment) {
      myNewsCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class MyNewsCommentFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder {
    private MyNewsCommentFragment seedInstance;

    private MyNewsCommentModule myNewsCommentModule;

    /**
     * Supplies a default module when none was set. Throws when the fragment was never given.
     */
    @Override
    public AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent build() {
      if (myNewsCommentModule == null) {
        this.myNewsCommentModule = new MyNewsCommentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MyNewsCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new MyNewsCommentFragmentSubcomponentImpl(this);
    }

    /**
     * Rejects null immediately.
     */
    @Override
    public void seedInstance(MyNewsCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for FavoriteFragment2. A CollectAdapter comes from a module method
   * named for topics, and a ClearCacheDialog is also provided.
   */
  private final class FavoriteFragment2SubcomponentImpl
      implements AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent {
    private MembersInjector<FavoritePresenter> favoritePresenterMembersInjector;

    private MembersInjector<FavoriteFragment2> favoriteFragment2MembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FavoritePresenter> favoritePresenterProvider;

    private Provider<CollectAdapter> getTopicAdapterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FavoriteFragment2> seedInstanceProvider;

    private FavoriteFragment2SubcomponentImpl(FavoriteFragment2SubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavoriteFragment2SubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FavoriteFragmentModule_ProvideContextFactory.create(builder.favoriteFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter's members take the fragment's Context. This must precede the factory below.
      this.favoritePresenterMembersInjector =
          FavoritePresenter_MembersInjector.create(provideContextProvider);
      this.favoritePresenterProvider =
          FavoritePresenter_Factory.create(
              (MembersInjector)
                  favoritePresenterMembersInjector);
      // The adapter and the dialog both need the fragment's Context, so they follow
      // provideContextProvider.
      this.getTopicAdapterProvider =
          FavoriteFragmentModule_GetTopicAdapterFactory.create(
              builder.favoriteFragmentModule, provideContextProvider);
      this.clearCacheDialogProvider =
          FavoriteFragmentModule_ClearCacheDialogFactory.create(
              builder.favoriteFragmentModule, provideContextProvider);
      // Positional wiring. The event bus comes from the outer component, not from this
      // subcomponent.
      this.favoriteFragment2MembersInjector =
          FavoriteFragment2_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              favoritePresenterProvider,
              getTopicAdapterProvider,
              clearCacheDialogProvider);
    }

    @Override
    public void inject(FavoriteFragment2 fragment) {
      favoriteFragment2MembersInjector.injectMembers(fragment);
    }
  }

  private final class FavoriteFragment2SubcomponentBuilder
      extends AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent.Builder {
    private FavoriteFragment2 seedInstance;

    private FavoriteFragmentModule favoriteFragmentModule;

    /**
     * The module defaults to a new instance. A missing fragment throws IllegalStateException.
     */
    @Override
    public AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragment2Subcomponent build() {
      if (favoriteFragmentModule == null) {
        this.favoriteFragmentModule = new FavoriteFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FavoriteFragment2.class.getCanonicalName() + " must be set");
      }
      return new FavoriteFragment2SubcomponentImpl(this);
    }

    /**
     * A null fragment fails here with an exception from checkNotNull.
     */
    @Override
    public void seedInstance(FavoriteFragment2 instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for RegisterFragment. It has no adapter or dialog bindings, and its
   * presenter has no member injection.
   */
  private final class RegisterFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent {
    private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<RegisterFragmentPresenter> registerFragmentPresenterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<RegisterFragment> seedInstanceProvider;

    private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          RegisterFragmentModule_ProvideContextFactory.create(builder.registerFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // Raw no-op injector, which needs the unchecked suppression on initialize.
      this.registerFragmentPresenterProvider =
          RegisterFragmentPresenter_Factory.create(
              (MembersInjector)
                  MembersInjectors.<RegisterFragmentPresenter>noOp());
      // Takes only the base fragment dependencies plus the presenter, in this order.
      this.registerFragmentMembersInjector =
          RegisterFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              registerFragmentPresenterProvider);
    }

    @Override
    public void inject(RegisterFragment fragment) {
      registerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class RegisterFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder {
    private RegisterFragment seedInstance;

    private RegisterFragmentModule registerFragmentModule;

    /**
     * Defaults the module. Requires the fragment seed.
     */
    @Override
    public AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent build() {
      if (registerFragmentModule == null) {
        this.registerFragmentModule = new RegisterFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragmentSubcomponentImpl(this);
    }

    /**
     * Throws right away on a null fragment.
     */
    @Override
    public void seedInstance(RegisterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for CommentAndReplyFragment. It holds a String provider for the
   * message type next to the adapter and presenter providers.
   */
  private final class CommentAndReplyFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent {
    private Provider<NoReadMessageAdapter> messageAdapterProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<CommentAndReplyPresenter> commentAndReplyPresenterProvider;

    private Provider<String> messageTypeProvider;

    private MembersInjector<CommentAndReplyFragment> commentAndReplyFragmentMembersInjector;

    private Provider<CommentAndReplyFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private CommentAndReplyFragmentSubcomponentImpl(CommentAndReplyFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

  }
}
