package com.zalmelio.connotations.dagger.base;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment_MembersInjector;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment_MembersInjector;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment_MembersInjector;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_MessageAdapterFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_MessageTypeFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule_GetNewsItemBeanFactory;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule_GoodListAdapterFactory;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule_MessageGroupIdFactory;
import com.zalmelio.connotations.android.message.module.GoodFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.module.MessageFragmentModule;
import com.zalmelio.connotations.android.message.module.MessageFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.message.module.MessageFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.presenter.CommentAndReplyPresenter;
import com.zalmelio.connotations.android.message.presenter.CommentAndReplyPresenter_Factory;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter_Factory;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_UserIdFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_IsClickNewsFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_IsCurrentUserFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_QueryUserIdFactory;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter_Factory;
import com.zalmelio.connotations.base.LoadingDialog;
import com.zalmelio.connotations.base.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
  private Provider<EventBus> getEventBusProvider;

  /**
   * Inside the inner classes, provideContextProvider means each subcomponent's own
   * Provider<Context> for the fragment, not this application-wide one. Use an explicit outer
   * reference if the application provider is ever needed there.
   */
  private Provider<MyApplication> provideContextProvider;

  private Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider6;

  /**
   * Among the subcomponents here, only the MineDetailFragment one reads this executor provider. It
   * has the same rule as the other shared fields: it must be set before that subcomponent is
   * built.
   */
  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  /**
   * Per-fragment graph for SettingFragment, exposed through the
   * AllFragmentModule_ContributeHistoryFragmentInjector interface. A new instance is built for
   * every fragment that is seeded, and all of its providers are derived from that one fragment.
   */
  private final class SettingFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent {
    private Provider<SettingFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<SettingFragmentPresenter>
        settingFragmentPresenterProvider;

    private MembersInjector<SettingFragment> settingFragmentMembersInjector;

    private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingFragmentSubcomponentBuilder builder) {
      // build() has already rejected a missing seed, so this provider always returns the same
      // non-null fragment the subcomponent was created for.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SettingFragmentModule_ProvideContextFactory.create(builder.settingFragmentModule, seedInstanceProvider);
      // The noOp members injector means nothing beyond the constructor is injected into the
      // dialog. Only the per-fragment Context reaches it, so each subcomponent gets a dialog tied
      // to its own fragment.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter is constructed with no further injection. The provider is not wrapped in a
      // caching provider, so each get() yields a new presenter.
      this.settingFragmentPresenterProvider =
          SettingFragmentPresenter_Factory.create(
              MembersInjectors.<SettingFragmentPresenter>noOp());
      this.settingFragmentMembersInjector =
          SettingFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              settingFragmentPresenterProvider);
    }

    @Override
    public void inject(SettingFragment fragment) {
      settingFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class SettingFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder {
    private SettingFragmentModule settingFragmentModule;

    private SettingFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent build() {
      // The module is optional: when the caller sets none, a default one is created here.
      if (settingFragmentModule == null) {
        this.settingFragmentModule = new SettingFragmentModule();
      }
      // The seed fragment is mandatory. Building without it fails here with IllegalStateException
      // rather than later with a null provider.
      if (seedInstance == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingFragment instance) {
      // A null instance is rejected immediately, so a null seed is never stored and only a missing
      // call reaches the check in build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for MessageFragment. Like the others, it pairs the shared outer providers
   * with values derived from the seeded fragment.
   */
  private final class MessageFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent {
    private Provider<MessageFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MessageFragmentPresenter>
        messageFragmentPresenterProvider;

    private Provider<FragmentAdapter> getFragmentAdapterProvider;

    private MembersInjector<MessageFragment> messageFragmentMembersInjector;

    private MessageFragmentSubcomponentImpl(MessageFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MessageFragmentModule_ProvideContextFactory.create(builder.messageFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.messageFragmentPresenterProvider =
          MessageFragmentPresenter_Factory.create(
              MembersInjectors.<MessageFragmentPresenter>noOp());
      // The adapter is obtained from the module using the seed fragment, so it belongs to this
      // fragment's subcomponent only.
      this.getFragmentAdapterProvider =
          MessageFragmentModule_GetFragmentAdapterFactory.create(builder.messageFragmentModule, seedInstanceProvider);
      this.messageFragmentMembersInjector =
          MessageFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              messageFragmentPresenterProvider,
              getFragmentAdapterProvider);
    }

    @Override
    public void inject(MessageFragment fragment) {
      messageFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same contract as the other builders: a missing module is replaced with a default, and a
   * missing seed fragment makes build() throw.
   */
  private final class MessageFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder {
    private MessageFragmentModule messageFragmentModule;

    private MessageFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent build() {
      if (messageFragmentModule == null) {
        this.messageFragmentModule = new MessageFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MessageFragment.class.getCanonicalName() + " must be set");
      }
      return new MessageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for CommentAndReplyFragment. It adds a message adapter built from the
   * fragment's Context and a message type String read from the fragment.
   */
  private final class CommentAndReplyFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent {
    private Provider<CommentAndReplyFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<CommentAndReplyPresenter>
        commentAndReplyPresenterProvider;

    private Provider<NoReadMessageAdapter> messageAdapterProvider;

    private Provider<String> messageTypeProvider;

    private MembersInjector<CommentAndReplyFragment> commentAndReplyFragmentMembersInjector;

    private CommentAndReplyFragmentSubcomponentImpl(CommentAndReplyFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommentAndReplyFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          CommentAndReplyModule_ProvideContextFactory.create(builder.commentAndReplyModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.commentAndReplyPresenterProvider =
          CommentAndReplyPresenter_Factory.create(
              MembersInjectors.<CommentAndReplyPresenter>noOp());
      // This depends on provideContextProvider, so it must stay after the context step.
      this.messageAdapterProvider =
          CommentAndReplyModule_MessageAdapterFactory.create(builder.commentAndReplyModule, provideContextProvider);
      this.messageTypeProvider =
          CommentAndReplyModule_MessageTypeFactory.create(builder.commentAndReplyModule, seedInstanceProvider);
      this.commentAndReplyFragmentMembersInjector =
          CommentAndReplyFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              commentAndReplyPresenterProvider,
              messageAdapterProvider,
              messageTypeProvider);
    }

    @Override
    public void inject(CommentAndReplyFragment fragment) {
      commentAndReplyFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class CommentAndReplyFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder {
    private CommentAndReplyModule commentAndReplyModule;

    private CommentAndReplyFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent build() {
      // With no module supplied, a default CommentAndReplyModule is created, while the seed
      // fragment remains required.
      if (commentAndReplyModule == null) {
        this.commentAndReplyModule = new CommentAndReplyModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CommentAndReplyFragment.class.getCanonicalName() + " must be set");
     }
      return new CommentAndReplyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommentAndReplyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for GoodListFragment. It is the only graph here, besides
   * MineDetailFragment, whose presenter receives member injection.
   */
  private final class GoodListFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent {
    private Provider<GoodListFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<GoodFragmentPresenter>
        goodFragmentPresenterMembersInjector;

    private Provider<GoodFragmentPresenter> goodFragmentPresenterProvider;

    private Provider<GoodListAdapter> goodListAdapterProvider;

    private Provider<String> messageGroupIdProvider;

    private Provider<NewsItemBean> getNewsItemBeanProvider;

    private MembersInjector<GoodListFragment> goodListFragmentMembersInjector;

    private GoodListFragmentSubcomponentImpl(GoodListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoodListFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          GoodFragmentModule_ProvideContextFactory.create(builder.goodFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // Unlike the noOp presenters elsewhere, this presenter also gets the fragment's Context
      // injected after construction. Its factory therefore needs this members injector rather than
      // MembersInjectors.noOp().
      this.goodFragmentPresenterMembersInjector =
          GoodFragmentPresenter_MembersInjector.create(provideContextProvider);
      // Must follow the members injector assignment above, since the factory captures it at
      // creation.
      this.goodFragmentPresenterProvider =
          GoodFragmentPresenter_Factory.create(goodFragmentPresenterMembersInjector);
      this.goodListAdapterProvider =
          GoodFragmentModule_GoodListAdapterFactory.create(builder.goodFragmentModule, provideContextProvider);
      this.messageGroupIdProvider =
          GoodFragmentModule_MessageGroupIdFactory.create(builder.goodFragmentModule, seedInstanceProvider);
      this.getNewsItemBeanProvider =
          GoodFragmentModule_GetNewsItemBeanFactory.create(builder.goodFragmentModule, seedInstanceProvider);
      // messageGroupIdProvider and getNewsItemBeanProvider both come from the seed fragment. The
      // argument order must follow GoodListFragment_MembersInjector.create, because a misplaced
      // provider of a compatible type would still compile.
      this.goodListFragmentMembersInjector =
          GoodListFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              goodFragmentPresenterProvider,
              goodListAdapterProvider,
              messageGroupIdProvider,
              getNewsItemBeanProvider);
    }

    @Override
    public void inject(GoodListFragment fragment) {
      goodListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class GoodListFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder {
    private GoodFragmentModule goodFragmentModule;

    private GoodListFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent build() {
      if (goodFragmentModule == null) {
        this.goodFragmentModule = new GoodFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GoodListFragment.class.getCanonicalName() + " must be set");
      }
      return new GoodListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoodListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for FollowFragment. Its adapter depends on both the seed fragment and a
   * user id taken from it.
   */
  private final class FollowFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent {
    private Provider<FollowFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FollowFragmentPresenter>
        followFragmentPresenterProvider;

    private Provider<String> userIdProvider;

    private Provider<FragmentAdapter> getFragmentAdapterProvider;

    private MembersInjector<FollowFragment> followFragmentMembersInjector;

    private FollowFragmentSubcomponentImpl(FollowFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FollowFragmentModule_ProvideContextFactory.create(builder.followFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.followFragmentPresenterProvider =
          FollowFragmentPresenter_Factory.create(
              MembersInjectors.<FollowFragmentPresenter>noOp());
      this.userIdProvider =
          FollowFragmentModule_UserIdFactory.create(builder.followFragmentModule, seedInstanceProvider);
      // userIdProvider must be assigned before this call, because the factory keeps the reference
      // it is given. If these two steps were swapped, the adapter factory would hold null.
      this.getFragmentAdapterProvider =
          FollowFragmentModule_GetFragmentAdapterFactory.create(
              builder.followFragmentModule, seedInstanceProvider, userIdProvider);
      this.followFragmentMembersInjector =
          FollowFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              followFragmentPresenterProvider,
              getFragmentAdapterProvider);
    }

    @Override
    public void inject(FollowFragment fragment) {
      followFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same contract as the other builders: the module defaults when absent, and the fragment must be
   * seeded before build().
   */
  private final class FollowFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder {
    private FollowFragmentModule followFragmentModule;

    private FollowFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent build() {
      if (followFragmentModule == null) {
        this.followFragmentModule = new FollowFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FollowFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FollowFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment graph for MineDetailFragment, and the largest one. It is the only subcomponent
   * shown that also receives the shared executor provider.
   */
  private final class MineDetailFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent {
    private Provider<MineDetailFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<MineDetailFragmentPresenter>
        mineDetailFragmentPresenterMembersInjector;

    private Provider<MineDetailFragmentPresenter>
        mineDetailFragmentPresenterProvider;

    private Provider<String> queryUserIdProvider;

    private Provider<FragmentAdapter> getFragmentAdapterProvider;

    private Provider<Boolean> isCurrentUserProvider;

    private Provider<Boolean> isClickNewsProvider;

    private MembersInjector<MineDetailFragment> mineDetailFragmentMembersInjector;

    private MineDetailFragmentSubcomponentImpl(MineDetailFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineDetailFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MineDetailFragmentModule_ProvideContextFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // As with the GoodListFragment presenter, the context provider is used to fill the
      // presenter's members after it is constructed.
      this.mineDetailFragmentPresenterMembersInjector =
          MineDetailFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.mineDetailFragmentPresenterProvider =
          MineDetailFragmentPresenter_Factory.create(
              mineDetailFragmentPresenterMembersInjector);
      this.queryUserIdProvider =
          MineDetailFragmentModule_QueryUserIdFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      // queryUserIdProvider is assigned just above and captured here as it stands at this moment.
      // Moving this line above it would pass null to the adapter factory.
      this.getFragmentAdapterProvider =
          MineDetailFragmentModule_GetFragmentAdapterFactory.create(
              builder.mineDetailFragmentModule, seedInstanceProvider, queryUserIdProvider);
      this.isCurrentUserProvider =
          MineDetailFragmentModule_IsCurrentUserFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      this.isClickNewsProvider =
          MineDetailFragmentModule_IsClickNewsFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      // Many arguments share a type: three Provider<Boolean>/Provider<String> values sit next to
      // each other here. Swapping isCurrentUserProvider and isClickNewsProvider would still
      // compile but would fill the wrong fields, so the order must match the injector's create
      // signature exactly.
      this.mineDetailFragmentMembersInjector =
          MineDetailFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              mineDetailFragmentPresenterProvider,
              getFragmentAdapterProvider,
              isCurrentUserProvider,
              isClickNewsProvider,
              queryUserIdProvider,
              getExecutorServiceProvider);
    }

    @Override
    public void inject(MineDetailFragment fragment) {
      mineDetailFragmentMembersInjector.injectMembers(fragment);
    }
  }
}
