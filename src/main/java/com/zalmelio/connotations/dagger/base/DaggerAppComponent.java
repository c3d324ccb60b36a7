/*
 * Builds the app's dependency graph from an AppModule and sends every Android injection request to
 * a per-screen subcomponent. initialize wraps each screen's builder in a provider and files those
 * providers in two class-keyed maps, one for activities and one for support fragments. Each map
 * goes to a DispatchingAndroidInjector. When a screen is injected, its dispatcher looks up the
 * screen's exact class, gets a fresh builder, seeds it with the screen, builds the subcomponent
 * and calls inject on it. Each subcomponent wires its own Context, dialogs, presenter and module
 * values, and reads the shared EventBus, executor, DBHelper, ActivityManager and dispatchers from
 * the enclosing instance.
 */
package com.zalmelio.connotations.dagger.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.animation.Animation;

import com.zalmelio.connotations.MyApplication;
import com.zalmelio.connotations.MyApplication_MembersInjector;
import com.zalmelio.connotations.android.found.FoundFragment;
import com.zalmelio.connotations.android.found.FoundFragment_MembersInjector;
import com.zalmelio.connotations.android.found.adapter.FollowTopicAdapter;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment_MembersInjector;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment_MembersInjector;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_DialogFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_FollowTypeFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_GetAdapterFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FollowTopicFragmentModule_UserIdFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_FollowTopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.module.FoundFragmentModule_TopicFragmentFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_IsFromPublishAddFactory;
import com.zalmelio.connotations.android.found.module.TopicFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.FollowTopicFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter_Factory;
import com.zalmelio.connotations.android.found.presenter.TopicFragmentPresenter_MembersInjector;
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
import com.zalmelio.connotations.android.main.adapter.CommentAdapter;
import com.zalmelio.connotations.android.main.adapter.FollowMeAdapter;
import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.RoomListAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.bean.ViewAttr;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment;
import com.zalmelio.connotations.android.main.fragment.ImageCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.MainFragment;
import com.zalmelio.connotations.android.main.fragment.MainFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment;
import com.zalmelio.connotations.android.main.fragment.MyNewsCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.PictureFragment;
import com.zalmelio.connotations.android.main.fragment.PictureFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment;
import com.zalmelio.connotations.android.main.fragment.RecommendFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment;
import com.zalmelio.connotations.android.main.fragment.RoomListFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchFragment;
import com.zalmelio.connotations.android.main.fragment.SearchFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.TextFragment;
import com.zalmelio.connotations.android.main.fragment.TextFragment_MembersInjector;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment;
import com.zalmelio.connotations.android.main.fragment.VideoCommentFragment_MembersInjector;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCollectFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCommentAdapterFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetCommentItemFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetLocationFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetNewsItemFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_GetViewAttrFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsCommentFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsFavoriteFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsNeedLoadDataFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_IsOriginalFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.ImageCommentFragmentModule_PublishDialogFactory;
import com.zalmelio.connotations.android.main.module.MainFragmentModule;
import com.zalmelio.connotations.android.main.module.MainFragmentModule_GetRotateAnimFactory;
import com.zalmelio.connotations.android.main.module.MainFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_CollectAdapterFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_DeleteDialogFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.MyNewsCommentModule_QueryUserIdFactory;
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
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.RoomListFragmentModule_ProvideRoomListAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule_ClearCacheDialogFactory;
import com.zalmelio.connotations.android.main.module.SearchFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetNewsAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetSearchKeyFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_GetUserAdapterFactory;
import com.zalmelio.connotations.android.main.module.SearchResultFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.TextFragmentModule;
import com.zalmelio.connotations.android.main.module.TextFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_FragmentPositionFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCollectFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCommentAdapterFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetCommentItemBeanFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetLocationFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetVideoListBeanFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_GetViewAttrFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsCommentFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsFavoriteFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsNeedLoadDataFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_IsOriginalFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.main.module.VideoCommentFragmentModule_PublishDialogFactory;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.ImageCommentFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.MainFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.MyNewsCommentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.PictureFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.RecommendFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.RoomListFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.SearchFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter_Factory;
import com.zalmelio.connotations.android.main.presenter.SearchResultFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter;
import com.zalmelio.connotations.android.main.presenter.TextFragmentPresenter_Factory;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment_MembersInjector;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment;
import com.zalmelio.connotations.android.message.fragment.FollowMeFragment_MembersInjector;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment_MembersInjector;
import com.zalmelio.connotations.android.message.fragment.MessageFragment;
import com.zalmelio.connotations.android.message.fragment.MessageFragment_MembersInjector;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_MessageAdapterFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_MessageTypeFactory;
import com.zalmelio.connotations.android.message.module.CommentAndReplyModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_DialogFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_FollowTypeFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_GoodListAdapterFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.message.module.FollowMeFragmentModule_QueryUserIdFactory;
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
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter_Factory;
import com.zalmelio.connotations.android.message.presenter.FollowMePresenter_MembersInjector;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter_Factory;
import com.zalmelio.connotations.android.message.presenter.GoodFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter;
import com.zalmelio.connotations.android.message.presenter.MessageFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity;
import com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.activity.LoginActivity;
import com.zalmelio.connotations.android.mine.activity.LoginActivity_MembersInjector;
import com.zalmelio.connotations.android.mine.adapter.CollectAdapter;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment;
import com.zalmelio.connotations.android.mine.fragment.FavoriteFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment;
import com.zalmelio.connotations.android.mine.fragment.FollowFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment;
import com.zalmelio.connotations.android.mine.fragment.MineDetailFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.MineFragment;
import com.zalmelio.connotations.android.mine.fragment.MineFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment;
import com.zalmelio.connotations.android.mine.fragment.RegisterFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment;
import com.zalmelio.connotations.android.mine.fragment.SettingFragment_MembersInjector;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule;
import com.zalmelio.connotations.android.mine.module.EditUserInfoModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ClearCacheDialogFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_GetTopicAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FavoriteFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.FollowFragmentModule_UserIdFactory;
import com.zalmelio.connotations.android.mine.module.LoginModule;
import com.zalmelio.connotations.android.mine.module.LoginModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_GetFragmentAdapterFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_IsClickNewsFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_IsCurrentUserFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.MineDetailFragmentModule_QueryUserIdFactory;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule;
import com.zalmelio.connotations.android.mine.module.MineFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule;
import com.zalmelio.connotations.android.mine.module.RegisterFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule;
import com.zalmelio.connotations.android.mine.module.SettingFragmentModule_ProvideContextFactory;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.EditUserInfoPresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.FavoritePresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.FollowFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter;
import com.zalmelio.connotations.android.mine.presenter.LoginPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.MineDetailFragmentPresenter_MembersInjector;
import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.MineFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.RegisterFragmentPresenter_Factory;
import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter;
import com.zalmelio.connotations.android.mine.presenter.SettingFragmentPresenter_Factory;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity;
import com.zalmelio.connotations.android.publish.activity.PublishEditActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity;
import com.zalmelio.connotations.android.publish.activity.SelectPicActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity;
import com.zalmelio.connotations.android.publish.activity.SelectVideoActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity;
import com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity;
import com.zalmelio.connotations.android.publish.activity.TakeVideoActivity_MembersInjector;
import com.zalmelio.connotations.android.publish.adapter.BigImageAdapter;
import com.zalmelio.connotations.android.publish.adapter.PublishEditImageAdapter;
import com.zalmelio.connotations.android.publish.adapter.SelectVideoAdapter;
import com.zalmelio.connotations.android.publish.bean.SingleImageDirectories;
import com.zalmelio.connotations.android.publish.bean.SingleImageModel;
import com.zalmelio.connotations.android.publish.bean.VideoFileInfo;
import com.zalmelio.connotations.android.publish.module.PublishEditModule;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_GetPicListFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_IsSelectedImageFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_IsSelectedVideoFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_ProvideContextFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_PublishEditImageAdapterFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_VideoPathFactory;
import com.zalmelio.connotations.android.publish.module.PublishEditModule_VideoThumbnailPathFactory;
import com.zalmelio.connotations.android.publish.module.SelectPicModule;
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
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter_Factory;
import com.zalmelio.connotations.android.publish.presenter.PublishEditPresenter_MembersInjector;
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
import com.zalmelio.connotations.db.DBHelper;
import com.zalmelio.connotations.dialog.BottomDialog;
import com.zalmelio.connotations.dialog.BottomDialog_Factory;
import com.zalmelio.connotations.dialog.ClearCacheDialog;
import com.zalmelio.connotations.dialog.PublishDialog;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger component for the whole application. The only way to get an instance is through
 * builder(). Every field is a Provider or injector that the constructor wires once, so fields may
 * be null only while initialize is still running.
 *
 * Component that wires the application's injection graph. It holds one builder provider per
 * activity and support fragment, maps those builders by class, and feeds the maps into
 * DispatchingAndroidInjector providers. The application's members injector is given six
 * dispatchers, one per component type. The AppModule values are held as single shared instances.
 *
 * Application-wide component. Each fragment type gets an inner, non-static subcomponent so it can
 * reach the app-level providers through DaggerAppComponent.this. Those providers must therefore be
 * set before any subcomponent is initialized.
 *
 * Root component. The providers declared below are shared by every fragment subcomponent nested in
 * it. A subcomponent reads them while it is being built, so they must be assigned before any
 * fragment subcomponent is created.
 *
 * Root component for the app. Each fragment type gets its own inner subcomponent and builder; the
 * inner classes are non-static so they can read the shared providers declared here.
 *
 * Root component that wires each screen's subcomponent to the providers held here. The screen
 * subcomponents read these outer providers when they are built, so these fields must already be
 * set before any subcomponent is created.
 *
 * Application-level component. The five providers held here are shared by every activity
 * subcomponent, which reads them as plain fields of this outer instance.
 *
 * Dagger component wiring the application-level dependency graph, with the subcomponent
 * implementations and builders for the Select Pic, Share Card, Main and Welcome activities.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Inside the inner classes, provideContextProvider means each subcomponent's own
   * Provider<Context> for the fragment, not this application-wide one. Use an explicit outer
   * reference if the application provider is ever needed there.
   *
   * These four providers are read by every subcomponent's initialize. They must already be
   * assigned before any fragment subcomponent is built, or that subcomponent captures a null
   * provider.
   *
   * Provides the application object. Every subcomponent declares its own field with this same
   * name, which hides this one, so inside those classes the name means the screen's Context, not
   * MyApplication.
   *
   * Although named as a context provider, this yields the MyApplication type.
   */
  private Provider<MyApplication> provideContextProvider;

  /**
   * DoubleCheck makes this one DBHelper per component. Besides getDBHelper(), it is read by the
   * Search and Recommend presenter injectors, by the SearchResult, Search and Recommend fragment
   * injectors, and by the MainActivity injector. A screen outside that list has no DBHelper
   * injected unless its members-injector call is given this provider.
   */
  private Provider<DBHelper> getDBHelperProvider;

  /**
   * One EventBus per component, cached by DoubleCheck. All 23 fragment injectors and all 10
   * activity injectors receive this same provider, so every screen shares whichever bus AppModule
   * returned on the first get(). The fragment injectors take it fourth and the activity injectors
   * take it third.
   */
  private Provider<EventBus> getEventBusProvider;

  /**
   * Cached once per component by DoubleCheck. Apart from getExecutor(), only the MineFragment and
   * MineDetailFragment injectors and the WelcomePresenter members injector receive it. Each of
   * them gets the same pool object.
   */
  private Provider<ThreadPoolExecutor> getExecutorServiceProvider;

  /**
   * Handed to each of the ten activity injectors, always fourth, after the EventBus. No fragment
   * injector receives it. Because DoubleCheck caches it, every activity and every
   * activityManager() call see one ActivityManager.
   */
  private Provider<ActivityManager> getActivityManagerProvider;

  /**
   * Built in initialize from the six dispatcher providers and used only by inject(MyApplication).
   * The providers are passed as arguments when the injector is created, so all six must already be
   * assigned when it is created. That is why the assignment follows the support-fragment
   * dispatcher.
   */
  private MembersInjector<MyApplication> myApplicationMembersInjector;

  /**
   * Ten activity factories feed the map below, one per activity class. DispatchingAndroidInjector
   * looks a factory up by the exact runtime class of the activity and throws if none is bound. A
   * new activity needs its own factory entry here and in the map.
   *
   * Providers 1 to 10 are the activity factories, in the same order as the activity map.
   * Providers 11 to 33 are the support-fragment factories, in fragment-map order. Each is the
   * builder provider of the same entry, retyped.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider2;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider3;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider4;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider5;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider6;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider7;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider8;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider9;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      bindAndroidInjectorFactoryProvider10;

  /**
   * Keyed by the exact activity class. Each value is a retyped builder provider, so a lookup
   * yields a provider whose get() makes a new builder, not a shared injector.
   */
  private Provider<Map<Class<? extends Activity>,
      Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Resolves activity injections against the map above. It is passed only as the first argument of
   * the application injector; no subcomponent receives it.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Built over an empty map, so no BroadcastReceiver class has a factory. Any receiver sent
   * through this dispatcher finds nothing to dispatch to.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingAndroidInjectorProvider2;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider11;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider12;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider13;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider14;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider15;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider16;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider17;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider18;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider19;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider20;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider21;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider22;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider23;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider24;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider25;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider26;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider27;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider28;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider29;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider30;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider31;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider32;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      bindAndroidInjectorFactoryProvider33;

  /**
   * Keyed by support-fragment class, with 23 entries. A fragment whose runtime class is not a key
   * has no factory here, and that includes a subclass of a listed fragment.
   */
  private Provider<Map<Class<? extends Fragment>,
      Provider<AndroidInjector.Factory<? extends Fragment>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider2;

  /**
   * This injector takes android.app.Fragment, the platform class. It is a different type from the
   * support Fragment used by the map above, so neither injector can stand in for the other.
   *
   * Injector for framework android.app.Fragment instances. Only the two activity subcomponents
   * receive it; the fragment subcomponents are given just dispatchingAndroidInjectorProvider6.
   *
   * Injector for framework fragments (android.app.Fragment). It is kept separate from the
   * support-library one because the two fragment types are unrelated classes.
   *
   * Fragment injector for framework android.app.Fragment instances.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
      dispatchingAndroidInjectorProvider3;

  /**
   * Built over an empty map, so no Service class is bound. A service sent through this dispatcher
   * has no factory to reach.
   */
  private Provider<DispatchingAndroidInjector<Service>> dispatchingAndroidInjectorProvider4;

  /**
   * Built over an empty map like the service dispatcher. It is passed fifth to the application
   * injector and to nothing else.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>>
      dispatchingAndroidInjectorProvider5;

  /**
   * This is the injector for support fragments, the ones the fragment factories above are built
   * for.
   *
   * This Fragment is android.support.v4.app.Fragment, as imported.
   * dispatchingAndroidInjectorProvider3 above is the framework android.app.Fragment.
   *
   * Shared by every fragment subcomponent below and passed third to each fragment members
   * injector. A subcomponent built before this field is assigned would capture null.
   *
   * Every fragment injector below receives this same provider instance.
   *
   * Every fragment injector receives this same provider, so nested fragment injection goes through
   * one shared dispatching injector.
   *
   * Injector for support-library fragments. Both the fragments and the activities receive it.
   *
   * Injector for support-library fragments (android.support.v4.app.Fragment). It is passed to
   * every activity alongside the framework-fragment injector below.
   *
   * Fragment injector for support-library Fragment instances, matching the imported support
   * Fragment type.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider6;

  /**
   * Each builder provider below is an anonymous dagger.internal.Factory whose get() returns a new
   * builder. Nothing caches that builder. As a result, every injected screen gets its own builder,
   * its own subcomponent and a fresh set of unscoped providers.
   */
  private Provider<AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder>
      recommendFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder>
      topicFragmentSubcomponentBuilderProvider;

  /**
   * Serves GoodListFragment through its retyped alias, bindAndroidInjectorFactoryProvider27.
   */
  private Provider<AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder>
      goodListFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder>
      searchFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder>
      foundFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder>
      messageFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder>
      searchResultFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder>
      textFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder>
      pictureFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder>
      roomListFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder>
      videoCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder>
      myNewsCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder>
      publishEditActivitySubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder>
      followMeFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder>
      followFragmentSubcomponentBuilderProvider;

  /**
   * Serves FollowTopicFragment through its retyped alias, bindAndroidInjectorFactoryProvider20,
   * which is the key that the fragment map actually files it under.
   */
  private Provider<AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder>
      followTopicFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder>
      registerFragmentSubcomponentBuilderProvider;

  /**
   * Serves ImageCommentFragment through alias 15. VideoCommentFragment has a separate builder
   * behind alias 16, even though both subcomponents build the same presenter class.
   */
  private Provider<AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder>
      imageCommentFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder>
      mineDetailFragmentSubcomponentBuilderProvider;

  /**
   * Serves SettingFragment through alias 24 in the fragment map.
   */
  private Provider<AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder>
      settingFragmentSubcomponentBuilderProvider;

  private Provider<AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Builder>
      favoriteFragmentSubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder>
      editUserInfoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder>
      selectPicActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder>
      takeVideoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder>
      selectVideoActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder>
      showBigImageActivitySubcomponentBuilderProvider;

  private Provider<AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder>
      shareCardActivitySubcomponentBuilderProvider;

  /**
   * Serves CommentAndReplyFragment through alias 28. The impl and builder classes for this
   * fragment sit apart from each other in this file.
   */
  private Provider<AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder>
      commentAndReplyFragmentSubcomponentBuilderProvider;

  /**
   * Only Builder.Build() calls this, and only after checking that both builder values are set. The
   * whole outer graph is wired in this one call, and nothing in the shown code reassigns an outer
   * field afterwards.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call. The caller must set both appModule and application
   * before Build(); if either is missing, Build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }


    /**
     * Wiring order is: ten activity builders with their map and dispatcher, four empty-map
     * dispatchers, 23 fragment builders with their map and dispatcher, the application injector,
     * then the five AppModule singletons. The singletons come last, yet subcomponents still see
     * them. Nothing in this method calls get() on a builder provider, so the first subcomponent is
     * built only during a later injection, when every outer field is already set.
     */
    private void initialize(final Builder builder) {
        // get() returns a new WelcomeActivitySubcomponentBuilder on every call. The activity map
        // stores this provider under WelcomeActivity.class through its alias
        // bindAndroidInjectorFactoryProvider.
        this.welcomeActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent.Builder get() {
                        return new WelcomeActivitySubcomponentBuilder();
                    }
                };
        // The detour through raw Provider is needed because Provider<Builder> is not a
        // Provider<AndroidInjector.Factory<? extends Activity>> under Java generics, even though
        // the builder itself is such a factory. The cast changes only the static type; the alias
        // and the builder provider are the same object.
        this.bindAndroidInjectorFactoryProvider = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) welcomeActivitySubcomponentBuilderProvider;
        this.mainActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };
        // Alias 2 of 10. Each alias must be filed in the map under the class its builder seeds.
        // Pairing an alias with another screen's class would make the dispatcher pass that builder
        // an activity of the wrong type.
        this.bindAndroidInjectorFactoryProvider2 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mainActivitySubcomponentBuilderProvider;
        this.shareCardActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent.Builder get() {
                        return new ShareCardActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider3 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) shareCardActivitySubcomponentBuilderProvider;
        this.selectPicActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder get() {
                        return new SelectPicActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider4 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) selectPicActivitySubcomponentBuilderProvider;
        this.showBigImageActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent.Builder get() {
                        return new ShowBigImageActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider5 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) showBigImageActivitySubcomponentBuilderProvider;
        this.selectVideoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent.Builder get() {
                        return new SelectVideoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider6 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) selectVideoActivitySubcomponentBuilderProvider;
        this.takeVideoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent.Builder get() {
                        return new TakeVideoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider7 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) takeVideoActivitySubcomponentBuilderProvider;
        this.loginActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder get() {
                        return new LoginActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider8 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) loginActivitySubcomponentBuilderProvider;
        this.editUserInfoActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent.Builder get() {
                        return new EditUserInfoActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider9 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) editUserInfoActivitySubcomponentBuilderProvider;
        this.publishEditActivitySubcomponentBuilderProvider =
                new dagger.internal.Factory<AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder>() {
                    @Override
                    public AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder get() {
                        return new PublishEditActivitySubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider10 = (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) publishEditActivitySubcomponentBuilderProvider;
        // builder(10) sizes the map for these ten entries. Lookup goes by key, so the order of
        // put() calls does not matter. What matters is that each activity class sits next to the
        // alias of its own builder.
        this.mapOfClassOfAndProviderOfFactoryOfProvider =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(10).put
                        (WelcomeActivity.class, bindAndroidInjectorFactoryProvider)
                        .put(MainActivity.class, bindAndroidInjectorFactoryProvider2)
                        .put(ShareCardActivity.class, bindAndroidInjectorFactoryProvider3)
                        .put(SelectPicActivity.class, bindAndroidInjectorFactoryProvider4)
                        .put(ShowBigImageActivity.class, bindAndroidInjectorFactoryProvider5)
                        .put(SelectVideoActivity.class, bindAndroidInjectorFactoryProvider6)
                        .put(TakeVideoActivity.class, bindAndroidInjectorFactoryProvider7)
                        .put(LoginActivity.class, bindAndroidInjectorFactoryProvider8)
                        .put(EditUserInfoActivity.class, bindAndroidInjectorFactoryProvider9)
                        .put(PublishEditActivity.class, bindAndroidInjectorFactoryProvider10).build();
        // Trace for a WelcomeActivity: the dispatcher looks up WelcomeActivity.class and calls
        // get() on bindAndroidInjectorFactoryProvider, which returns a new
        // WelcomeActivitySubcomponentBuilder. Its create() calls seedInstance(activity) and then
        // build(). The resulting WelcomeActivitySubcomponentImpl's inject then fills the
        // activity's fields.
        this.dispatchingAndroidInjectorProvider =
                DispatchingAndroidInjector_Factory.create
                        (mapOfClassOfAndProviderOfFactoryOfProvider);
        this.dispatchingAndroidInjectorProvider2 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>
                                empty());
        // Only the ten activity subcomponents read this dispatcher, always as the sixth injector
        // argument. Its map is empty, so no framework fragment class has a factory here.
        this.dispatchingAndroidInjectorProvider3 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>
                                empty());
        this.dispatchingAndroidInjectorProvider4 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>
                                empty());
        this.dispatchingAndroidInjectorProvider5 =
                DispatchingAndroidInjector_Factory.create
                        (MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>
                                empty());
        // From here the fragment section repeats the activity pattern: a new-builder factory per
        // fragment type, each followed by its Fragment-typed alias. There are 23 such pairs, with
        // aliases numbered 11 to 33.
        this.mainFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder get() {
                        return new MainFragmentSubcomponentBuilder();
                    }
                };
        // Fragment here is the imported support-library class. Each alias goes through raw
        // Provider for the same generics reason as the activity aliases.
        this.bindAndroidInjectorFactoryProvider11 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainFragmentSubcomponentBuilderProvider;
        this.recommendFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder get() {
                        return new RecommendFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider12 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) recommendFragmentSubcomponentBuilderProvider;
        this.pictureFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder get() {
                        return new PictureFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider13 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) pictureFragmentSubcomponentBuilderProvider;
        this.textFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder get() {
                        return new TextFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider14 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) textFragmentSubcomponentBuilderProvider;
        this.imageCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder get() {
                        return new ImageCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider15 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) imageCommentFragmentSubcomponentBuilderProvider;
        this.videoCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder get() {
                        return new VideoCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider16 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoCommentFragmentSubcomponentBuilderProvider;
        this.searchFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder get() {
                        return new SearchFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider17 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) searchFragmentSubcomponentBuilderProvider;
        this.searchResultFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder get() {
                        return new SearchResultFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider18 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) searchResultFragmentSubcomponentBuilderProvider;
        this.foundFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder get() {
                        return new FoundFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider19 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) foundFragmentSubcomponentBuilderProvider;
        this.followTopicFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder get() {
                        return new FollowTopicFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider20 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followTopicFragmentSubcomponentBuilderProvider;
        this.topicFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder get() {
                        return new TopicFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider21 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) topicFragmentSubcomponentBuilderProvider;
        this.mineFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder get() {
                        return new MineFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider22 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mineFragmentSubcomponentBuilderProvider;
        this.mineDetailFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder get() {
                        return new MineDetailFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider23 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mineDetailFragmentSubcomponentBuilderProvider;
        this.settingFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent.Builder get() {
                        return new SettingFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider24 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) settingFragmentSubcomponentBuilderProvider;
        this.followFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder get() {
                        return new FollowFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider25 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followFragmentSubcomponentBuilderProvider;
        this.messageFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder get() {
                        return new MessageFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider26 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) messageFragmentSubcomponentBuilderProvider;
        this.goodListFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeGoodFragmentInjector.GoodListFragmentSubcomponent.Builder get() {
                        return new GoodListFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider27 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) goodListFragmentSubcomponentBuilderProvider;
        this.commentAndReplyFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder get() {
                        return new CommentAndReplyFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider28 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) commentAndReplyFragmentSubcomponentBuilderProvider;
        this.registerFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent.Builder get() {
                        return new RegisterFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider29 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) registerFragmentSubcomponentBuilderProvider;
        this.favoriteFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Builder get() {
                        return new FavoriteFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider30 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) favoriteFragmentSubcomponentBuilderProvider;
        this.myNewsCommentFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeMyNewsCommentFragmentInjector.MyNewsCommentFragmentSubcomponent.Builder get() {
                        return new MyNewsCommentFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider31 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) myNewsCommentFragmentSubcomponentBuilderProvider;
        this.followMeFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder get() {
                        return new FollowMeFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider32 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) followMeFragmentSubcomponentBuilderProvider;
        this.roomListFragmentSubcomponentBuilderProvider =
                new dagger.internal.Factory<AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder>() {
                    @Override
                    public AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent.Builder get() {
                        return new RoomListFragmentSubcomponentBuilder();
                    }
                };
        this.bindAndroidInjectorFactoryProvider33 = (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) roomListFragmentSubcomponentBuilderProvider;
        // The 23 passed to builder() matches the 23 put() calls, which are
        // bindAndroidInjectorFactoryProvider11 through 33. Keep the count and the entries in step.
        // The map key decides which fragment a builder serves, not the module name.
        // FollowTopicFragment is served by the builder from ContributeLikeFragmentInjector,
        // SettingFragment by ContributeHistoryFragmentInjector, ImageCommentFragment by
        // ContributeCommentFragmentInjector, and GoodListFragment by ContributeGoodFragmentInjector.
        this.mapOfClassOfAndProviderOfFactoryOfProvider2 =
                MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(23).put
                        (MainFragment.class, bindAndroidInjectorFactoryProvider11)
                        .put(RecommendFragment.class, bindAndroidInjectorFactoryProvider12)
                        .put(PictureFragment.class, bindAndroidInjectorFactoryProvider13)
                        .put(TextFragment.class, bindAndroidInjectorFactoryProvider14)
                        .put(ImageCommentFragment.class, bindAndroidInjectorFactoryProvider15)
                        .put(VideoCommentFragment.class, bindAndroidInjectorFactoryProvider16)
                        .put(SearchFragment.class, bindAndroidInjectorFactoryProvider17)
                        .put(SearchResultFragment.class, bindAndroidInjectorFactoryProvider18)
                        .put(FoundFragment.class, bindAndroidInjectorFactoryProvider19)
                        .put(FollowTopicFragment.class, bindAndroidInjectorFactoryProvider20)
                        .put(TopicFragment.class, bindAndroidInjectorFactoryProvider21)
                        .put(MineFragment.class, bindAndroidInjectorFactoryProvider22)
                        .put(MineDetailFragment.class, bindAndroidInjectorFactoryProvider23)
                        .put(SettingFragment.class, bindAndroidInjectorFactoryProvider24)
                        .put(FollowFragment.class, bindAndroidInjectorFactoryProvider25)
                        .put(MessageFragment.class, bindAndroidInjectorFactoryProvider26)
                        .put(GoodListFragment.class, bindAndroidInjectorFactoryProvider27)
                        .put(CommentAndReplyFragment.class, bindAndroidInjectorFactoryProvider28)
                        .put(RegisterFragment.class, bindAndroidInjectorFactoryProvider29)
                        .put(FavoriteFragment.class, bindAndroidInjectorFactoryProvider30)
                        .put(MyNewsCommentFragment.class, bindAndroidInjectorFactoryProvider31)
                        .put(FollowMeFragment.class, bindAndroidInjectorFactoryProvider32)
                        .put(RoomListFragment.class, bindAndroidInjectorFactoryProvider33).build();

        // Trace for a MainFragment: the dispatcher looks up MainFragment.class and reaches
        // bindAndroidInjectorFactoryProvider11, which returns a new
        // MainFragmentSubcomponentBuilder. The builder is seeded and built, and inject runs on the
        // MainFragmentSubcomponentImpl. Each fragment subcomponent reads this outer field while it
        // is being built, which can only happen after this line has run.
        this.dispatchingAndroidInjectorProvider6 =
                DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider2);

        // The arguments are positional: activity, BroadcastReceiver, framework Fragment, Service,
        // ContentProvider, then support Fragment. Each has a different element type, so passing
        // them in the wrong order fails to compile instead of injecting the wrong dispatcher.
        this.myApplicationMembersInjector =
                MyApplication_MembersInjector.create(dispatchingAndroidInjectorProvider,
                        dispatchingAndroidInjectorProvider2, dispatchingAndroidInjectorProvider3,
                        dispatchingAndroidInjectorProvider4, dispatchingAndroidInjectorProvider5,
                        dispatchingAndroidInjectorProvider6);

        // DoubleCheck caches the first result. Wrapping the factory calls no AppModule method; the
        // module runs when get() is first called, and every later provideApplication() returns
        // that same object.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        // The ActivityManager is made on the first get(), by whichever thread asks first, and
        // reused after that. The three providers below follow the same one-per-component rule.
        this.getActivityManagerProvider = DoubleCheck.provider(AppModule_GetActivityManagerFactory.create(builder.appModule));
        this.getEventBusProvider = DoubleCheck.provider(AppModule_GetEventBusFactory.create(builder.appModule));
        this.getExecutorServiceProvider = DoubleCheck.provider(AppModule_GetExecutorServiceFactory.create(builder.appModule));
        // Every AppModule factory here relies on builder.appModule being non-null. Build()
        // guarantees this by rejecting a missing module before the constructor runs.
        this.getDBHelperProvider = DoubleCheck.provider(AppModule_GetDBHelperFactory.create(builder.appModule));
    }

  /**
   * Fills the application's fields with the six dispatchers. Until this has run on a
   * MyApplication, that object holds none of them, so any injection routed through the application
   * has to come after it.
   */
  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  /**
   * The first call runs AppModule's method, and every later call returns that same cached object.
   */
  @Override
  public MyApplication provideApplication() {
    return provideContextProvider.get();
  }

  /**
   * Returns the same object on every call, and it is the same one passed to the ten activity
   * injectors.
   */
  @Override
  public ActivityManager activityManager() {
    return getActivityManagerProvider.get();
  }

  /**
   * Returns the cached EventBus, the same one that each screen injector receives.
   */
  @Override
  public EventBus getEventBus() {
    return getEventBusProvider.get();
  }

  /**
   * Returns the cached pool, the same object that MineFragment, MineDetailFragment and
   * WelcomePresenter receive.
   */
  @Override
  public ThreadPoolExecutor getExecutor() {
    return getExecutorServiceProvider.get();
  }

  /**
   * Returns the cached DBHelper, the same one that the search, recommend and main-activity
   * injectors read.
   */
  @Override
  public DBHelper getDBHelper() {
    return getDBHelperProvider.get();
  }

  /**
   * A new instance is built for each injected RoomListFragment. Its providers are unscoped, so
   * each get() on the LoadingDialog provider constructs a new dialog rather than reusing one.
   */
  private final class RoomListFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeRoomListFragmentInjector.RoomListFragmentSubcomponent {
    private MembersInjector<RoomListFragment> roomListFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<RoomListFragmentPresenter> roomListFragmentPresenterProvider;

    private Provider<RoomListAdapter> provideRoomListAdapterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<RoomListFragment> seedInstanceProvider;

    /**
     * Called only from the builder's build(), after the seed check, so builder.seedInstance is
     * never null inside initialize.
     */
    private RoomListFragmentSubcomponentImpl(RoomListFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RoomListFragmentSubcomponentBuilder builder) {
      // The seed provider is assigned first because the context factory on the next line takes it
      // as an argument. If the two statements were swapped, that factory would be given a null
      // field.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          RoomListFragmentModule_ProvideContextFactory.create(builder.roomListFragmentModule, seedInstanceProvider);
      // noOp() means the dialog gets no field injection after it is constructed. The only
      // dependency given to it here is the fragment's Context.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // This presenter receives no member injection at all, not even a Context. The raw
      // MembersInjector cast turns off the generic check at compile time, which is why the method
      // is marked unchecked.
      this.roomListFragmentPresenterProvider =
          RoomListFragmentPresenter_Factory.create(
              (MembersInjector)
                  MembersInjectors.<RoomListFragmentPresenter>noOp());
      // The adapter is built from the module alone, without the fragment or its Context.
      this.provideRoomListAdapterProvider =
          RoomListFragmentModule_ProvideRoomListAdapterFactory.create(builder.roomListFragmentModule);
      // The arguments are positional. Context, LoadingDialog, support-fragment dispatcher and
      // EventBus lead every fragment injector in this class, the presenter always comes fifth, and
      // screen-specific values follow it.
      this.roomListFragmentMembersInjector =
          RoomListFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              roomListFragmentPresenterProvider,
              provideRoomListAdapterProvider);
    }

    /**
     * The dispatcher passes the same fragment to the builder's create() and then to this method,
     * so the fields are filled on the object that seeded this subcomponent.
     */
    @Override
    public void inject(RoomListFragment fragment) {
      roomListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Reached through create(), which calls seedInstance and then build(). No shown code sets the
   * module field, so build() supplies a new RoomListFragmentModule the first time it runs.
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
     * Preconditions.checkNotNull throws NullPointerException for null, so a null fragment fails
     * here before build() could report it as unset.
     */
    @Override
    public void seedInstance(RoomListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for FollowMeFragment. Unlike RoomList, its presenter is built through a members injector
   * that gives it the fragment's Context.
   */
  private final class FollowMeFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent {
    private MembersInjector<FollowMePresenter> followMePresenterMembersInjector;

    private MembersInjector<FollowMeFragment> followMeFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FollowMePresenter> followMePresenterProvider;

    /**
     * Holds a FollowMeAdapter built from the fragment's Context.
     */
    private Provider<FollowMeAdapter> goodListAdapterProvider;

    /**
     * followTypeProvider and queryUserIdProvider are both Provider<String> read from the fragment.
     * The compiler cannot tell them apart, so their position in the injector call alone decides
     * which field gets which value.
     */
    private Provider<String> followTypeProvider;

    private Provider<String> queryUserIdProvider;

    /**
     * A ClearCacheDialog, built from the fragment's Context by the module's dialog factory.
     */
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
      // The presenter injector must exist before the presenter factory on the next line, which
      // takes it. Each presenter that factory builds then has the Context injected.
      this.followMePresenterMembersInjector =
          FollowMePresenter_MembersInjector.create(provideContextProvider);
      this.followMePresenterProvider =
          FollowMePresenter_Factory.create((MembersInjector) followMePresenterMembersInjector);
      this.goodListAdapterProvider =
          FollowMeFragmentModule_GoodListAdapterFactory.create(builder.followMeFragmentModule, provideContextProvider);
      this.followTypeProvider =
          FollowMeFragmentModule_FollowTypeFactory.create(builder.followMeFragmentModule, seedInstanceProvider);
      this.queryUserIdProvider =
          FollowMeFragmentModule_QueryUserIdFactory.create(builder.followMeFragmentModule, seedInstanceProvider);
      this.dialogProvider =
          FollowMeFragmentModule_DialogFactory.create(builder.followMeFragmentModule, provideContextProvider);
      // Nine arguments. The follow type is seventh and the user id eighth; swapping them still
      // compiles and silently exchanges the two Strings.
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

  /**
   * Same contract as the other builders. A missing seed fails with
   * "com.zalmelio.connotations.android.message.fragment.FollowMeFragment must be set".
   */
  private final class FollowMeFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFollowMeFragmentInjector.FollowMeFragmentSubcomponent.Builder {
    private FollowMeFragment seedInstance;

    private FollowMeFragmentModule followMeFragmentModule;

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

    @Override
    public void seedInstance(FollowMeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for MyNewsCommentFragment: a CollectAdapter and a ClearCacheDialog built from the
   * fragment's Context, a user id String read from the fragment, and a presenter that has the
   * Context injected.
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

    /**
     * Reached only through the builder's build(), so the seed is already checked.
     */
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
      this.myNewsCommentPresenterMembersInjector =
          MyNewsCommentPresenter_MembersInjector.create(provideContextProvider);
      this.myNewsCommentPresenterProvider =
          MyNewsCommentPresenter_Factory.create((MembersInjector) myNewsCommentPresenterMembersInjector);
      this.collectAdapterProvider =
          MyNewsCommentModule_CollectAdapterFactory.create(builder.myNewsCommentModule, provideContextProvider);
      // The user id is read through the seed provider, so it comes from the fragment instance that
      // seeded this subcomponent, not from the Context.
      this.queryUserIdProvider =
          MyNewsCommentModule_QueryUserIdFactory.create(builder.myNewsCommentModule, seedInstanceProvider);
      this.deleteDialogProvider =
          MyNewsCommentModule_DeleteDialogFactory.create(builder.myNewsCommentModule, provideContextProvider);
      // Eight arguments: the shared four, then the presenter, the CollectAdapter, the user id and
      // the delete dialog.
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
     * The module is defaulted before the seed check, so a failing call still leaves a module
     * behind for a later build().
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

    @Override
    public void seedInstance(MyNewsCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for FavoriteFragment. A CollectAdapter comes from a module method
   * named for topics, and a ClearCacheDialog is also provided.
   */
  private final class FavoriteFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent {
    private MembersInjector<FavoritePresenter> favoritePresenterMembersInjector;

    private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FavoritePresenter> favoritePresenterProvider;

    private Provider<CollectAdapter> getTopicAdapterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private Provider<Context> provideContextProvider;

    private Provider<FavoriteFragment> seedInstanceProvider;

    private FavoriteFragmentSubcomponentImpl(FavoriteFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FavoriteFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FavoriteFragmentModule_ProvideContextFactory.create(builder.favoriteFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter has the Context injected, as in FollowMe and MyNewsComment; the RoomList and
      // Register presenters do not.
      this.favoritePresenterMembersInjector =
          FavoritePresenter_MembersInjector.create(provideContextProvider);
      this.favoritePresenterProvider =
          FavoritePresenter_Factory.create(
              (MembersInjector)
                  favoritePresenterMembersInjector);
      this.getTopicAdapterProvider =
          FavoriteFragmentModule_GetTopicAdapterFactory.create(
              builder.favoriteFragmentModule, provideContextProvider);
      this.clearCacheDialogProvider =
          FavoriteFragmentModule_ClearCacheDialogFactory.create(
              builder.favoriteFragmentModule, provideContextProvider);
      // Seven arguments. After the presenter come the CollectAdapter and then the
      // ClearCacheDialog, both built from the same Context provider.
      this.favoriteFragmentMembersInjector =
          FavoriteFragment_MembersInjector.create(
               provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              DaggerAppComponent.this.getEventBusProvider,
              favoritePresenterProvider,
              getTopicAdapterProvider,
              clearCacheDialogProvider);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
      favoriteFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class FavoriteFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent.Builder {
    private FavoriteFragment seedInstance;

    private FavoriteFragmentModule favoriteFragmentModule;

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.mine.fragment.FavoriteFragment
     * must be set".
     */
    @Override
    public AllFragmentModule_ContributeFavoriteFragmentInjector.FavoriteFragmentSubcomponent build() {
      if (favoriteFragmentModule == null) {
        this.favoriteFragmentModule = new FavoriteFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FavoriteFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoriteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for RegisterFragment: only the shared four values plus a presenter that gets no member
   * injection.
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
      // Same raw-cast noOp pattern as RoomList, so the presenter's own fields stay uninjected.
      this.registerFragmentPresenterProvider =
          RegisterFragmentPresenter_Factory.create(
              (MembersInjector)
                  MembersInjectors.<RegisterFragmentPresenter>noOp());
      // Five arguments, the shortest fragment injector form; no module value beyond the Context
      // reaches the fragment.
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
     * A missing seed fails with "com.zalmelio.connotations.android.mine.fragment.RegisterFragment
     * must be set".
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

    @Override
    public void seedInstance(RegisterFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Per-fragment subcomponent for CommentAndReplyFragment. It holds a String provider for the
   * message type next to the adapter and presenter providers.
   *
   * Per-fragment graph for CommentAndReplyFragment. It adds a message adapter built from the
   * fragment's Context and a message type String read from the fragment.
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

    @SuppressWarnings("unchecked")
    private void initialize(final CommentAndReplyFragmentSubcomponentBuilder builder) {
      // The field list above puts the seed and Context last, but initialize still assigns them
      // first, because every later factory takes one of them.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          CommentAndReplyModule_ProvideContextFactory.create(builder.commentAndReplyModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // No raw cast here: the typed noOp injector is passed directly, so this presenter also gets
      // no member injection.
      this.commentAndReplyPresenterProvider =
          CommentAndReplyPresenter_Factory.create(
              MembersInjectors.<CommentAndReplyPresenter>noOp());
      this.messageAdapterProvider =
          CommentAndReplyModule_MessageAdapterFactory.create(builder.commentAndReplyModule, provideContextProvider);
      // The message type is read from the seeded fragment each time it is requested; nothing
      // caches it.
      this.messageTypeProvider =
          CommentAndReplyModule_MessageTypeFactory.create(builder.commentAndReplyModule, seedInstanceProvider);
      // getEventBusProvider is unqualified but still resolves to the outer component's field,
      // because this inner class declares no field of that name. Adding one here would silently
      // change which provider is passed.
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

  /**
   * Graph for SettingFragment, with the same shape as Register: seed, Context, LoadingDialog and a
   * presenter that gets no member injection.
   */
  private final class SettingFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeHistoryFragmentInjector.SettingFragmentSubcomponent {
    private Provider<SettingFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<SettingFragmentPresenter>
        settingFragmentPresenterProvider;

    private MembersInjector<SettingFragment> settingFragmentMembersInjector;

    /**
     * The constructor just runs initialize; all wiring happens there.
     */
    private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SettingFragmentModule_ProvideContextFactory.create(builder.settingFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(
              MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.settingFragmentPresenterProvider =
          SettingFragmentPresenter_Factory.create(
              MembersInjectors.<SettingFragmentPresenter>noOp());
      // Five arguments. The unqualified dispatchingAndroidInjectorProvider6 is the outer field,
      // the same object every fragment receives.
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
      if (settingFragmentModule == null) {
        this.settingFragmentModule = new SettingFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for MessageFragment: the shared four, a presenter without member injection, and a
   * fragment adapter.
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
      // This adapter is built from the fragment itself rather than from its Context, unlike the
      // list adapters in most other graphs.
      this.getFragmentAdapterProvider =
          MessageFragmentModule_GetFragmentAdapterFactory.create(builder.messageFragmentModule, seedInstanceProvider);
      // Six arguments: the shared four, the presenter, then the FragmentAdapter.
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

  private final class MessageFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMessageFragmentInjector.MessageFragmentSubcomponent.Builder {
    private MessageFragmentModule messageFragmentModule;

    private MessageFragment seedInstance;

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.message.fragment.MessageFragment must be set".
     */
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
   * Builder for the CommentAndReply graph. A missing seed fails with
   * "com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment must be set".
   */
  private final class CommentAndReplyFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent.Builder {
    private CommentAndReplyModule commentAndReplyModule;

    private CommentAndReplyFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeCommentAndReplyInjector.CommentAndReplyFragmentSubcomponent build() {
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
   * Graph for GoodListFragment: a GoodListAdapter built from the Context, a message group id and a
   * NewsItemBean read from the fragment, and a presenter that has the Context injected.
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
      this.goodFragmentPresenterMembersInjector =
          GoodFragmentPresenter_MembersInjector.create(provideContextProvider);
      // No raw cast: the presenter factory takes the typed members injector, which injects the
      // Context into each presenter it builds.
      this.goodFragmentPresenterProvider =
          GoodFragmentPresenter_Factory.create(goodFragmentPresenterMembersInjector);
      this.goodListAdapterProvider =
          GoodFragmentModule_GoodListAdapterFactory.create(builder.goodFragmentModule, provideContextProvider);
      this.messageGroupIdProvider =
          GoodFragmentModule_MessageGroupIdFactory.create(builder.goodFragmentModule, seedInstanceProvider);
      // The NewsItemBean comes from the seeded fragment on each request. It is unscoped, so this
      // graph keeps no copy of its own.
      this.getNewsItemBeanProvider =
          GoodFragmentModule_GetNewsItemBeanFactory.create(builder.goodFragmentModule, seedInstanceProvider);
      // Eight arguments. After the presenter come the adapter, the group id String and the
      // NewsItemBean.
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

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.message.fragment.GoodListFragment must be set".
     */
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
   * Graph for FollowFragment. Its fragment adapter is built from the fragment plus a user id read
   * from the same fragment.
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
      // Assigned before the adapter factory below, which takes it. Reversing the two statements
      // would hand that factory a null user id provider.
      this.userIdProvider =
          FollowFragmentModule_UserIdFactory.create(builder.followFragmentModule, seedInstanceProvider);
      this.getFragmentAdapterProvider =
          FollowFragmentModule_GetFragmentAdapterFactory.create(
              builder.followFragmentModule, seedInstanceProvider, userIdProvider);
      // The user id reaches this fragment only through the adapter; this injector call takes no
      // String provider.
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

  private final class FollowFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFollowFragmentInjector.FollowFragmentSubcomponent.Builder {
    private FollowFragmentModule followFragmentModule;

    private FollowFragment seedInstance;

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.mine.fragment.FollowFragment
     * must be set".
     */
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
   * Graph for MineDetailFragment. Apart from MineFragment, it is the only fragment graph that
   * receives the outer executor.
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
      // The presenter injector takes only the Context, so the presenter has no access to the
      // executor the fragment receives.
      this.mineDetailFragmentPresenterMembersInjector =
          MineDetailFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.mineDetailFragmentPresenterProvider =
          MineDetailFragmentPresenter_Factory.create(
              mineDetailFragmentPresenterMembersInjector);
      this.queryUserIdProvider =
          MineDetailFragmentModule_QueryUserIdFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      // The adapter factory takes queryUserIdProvider, which is why that provider is assigned
      // first. The same provider is also passed to the fragment directly. It is unscoped, so the
      // adapter and the fragment each make their own get() call.
      this.getFragmentAdapterProvider =
          MineDetailFragmentModule_GetFragmentAdapterFactory.create(
              builder.mineDetailFragmentModule, seedInstanceProvider, queryUserIdProvider);
      // isCurrentUser and isClickNews are both Provider<Boolean> read from the fragment. Only
      // their order in the injector call tells them apart.
      this.isCurrentUserProvider =
          MineDetailFragmentModule_IsCurrentUserFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      this.isClickNewsProvider =
          MineDetailFragmentModule_IsClickNewsFactory.create(builder.mineDetailFragmentModule, seedInstanceProvider);
      // Ten arguments. After the presenter come the adapter, the two Booleans, the user id, and
      // lastly the outer executor.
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
  private final class MineDetailFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent.Builder {
    private MineDetailFragmentModule mineDetailFragmentModule;

    private MineDetailFragment seedInstance;

    /**
     * checkNotNull rejects null here with NullPointerException.
     */
    @Override
    public void seedInstance(MineDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.mine.fragment.MineDetailFragment must be set".
     */
    @Override
    public AllFragmentModule_ContributeMineDetailFragmentInjector.MineDetailFragmentSubcomponent
        build() {
      if (mineDetailFragmentModule == null) {
        this.mineDetailFragmentModule = new MineDetailFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MineDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new MineDetailFragmentSubcomponentImpl(this);
    }
  }
  /**
   * Graph for MineFragment: the shared four, a presenter without member injection, and the outer
   * executor.
   */
  private final class MineFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent {
    private Provider<MineFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private MineFragmentSubcomponentImpl(MineFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MineFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MineFragmentModule_ProvideContextFactory.create(
              builder.mineFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.mineFragmentPresenterProvider =
          MineFragmentPresenter_Factory.create(
              MembersInjectors.<MineFragmentPresenter>noOp());
      // Six arguments; the executor comes last, after the presenter.
      this.mineFragmentMembersInjector =
          MineFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              mineFragmentPresenterProvider,
              getExecutorServiceProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
      mineFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class MineFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Builder {
    private MineFragmentModule mineFragmentModule;

    private MineFragment seedInstance;

    @Override
    public void seedInstance(MineFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.mine.fragment.MineFragment must
     * be set".
     */
    @Override
    public AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent build() {
      if (mineFragmentModule == null) {
        this.mineFragmentModule = new MineFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MineFragment.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentSubcomponentImpl(this);
    }
  }
  /**
   * Graph for TopicFragment: a TopicAdapter built from the Context, a Boolean read from the
   * fragment, and a presenter that has the Context injected.
   */
  private final class TopicFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent {
    private Provider<TopicFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<TopicFragmentPresenter> topicFragmentPresenterMembersInjector;

    private Provider<TopicFragmentPresenter> topicFragmentPresenterProvider;

    private Provider<TopicAdapter> getTopicAdapterProvider;

    private Provider<Boolean> isFromPublishAddProvider;

    private MembersInjector<TopicFragment> topicFragmentMembersInjector;

    private TopicFragmentSubcomponentImpl(TopicFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TopicFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          TopicFragmentModule_ProvideContextFactory.create(
              builder.topicFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.topicFragmentPresenterMembersInjector =
          TopicFragmentPresenter_MembersInjector.create(provideContextProvider);
      // The typed injector goes straight to the factory, so each presenter gets the Context.
      this.topicFragmentPresenterProvider =
          TopicFragmentPresenter_Factory.create(topicFragmentPresenterMembersInjector);
      this.getTopicAdapterProvider =
          TopicFragmentModule_GetTopicAdapterFactory.create(
              builder.topicFragmentModule, provideContextProvider);
      // The Boolean is read from the seeded fragment on each request; nothing here caches it.
      this.isFromPublishAddProvider =
          TopicFragmentModule_IsFromPublishAddFactory.create(
              builder.topicFragmentModule, seedInstanceProvider);
      // Seven arguments: the shared four, the presenter, the TopicAdapter, then the Boolean.
      this.topicFragmentMembersInjector =
          TopicFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              topicFragmentPresenterProvider,
              getTopicAdapterProvider,
              isFromPublishAddProvider);
    }

    @Override
    public void inject(TopicFragment fragment) {
      topicFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class TopicFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent.Builder {
    private TopicFragmentModule topicFragmentModule;

    private TopicFragment seedInstance;

    @Override
    public void seedInstance(TopicFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.found.fragment.TopicFragment
     * must be set".
     */
    @Override
    public AllFragmentModule_ContributeTopicFragmentInjector.TopicFragmentSubcomponent build() {
      if (topicFragmentModule == null) {
        this.topicFragmentModule = new TopicFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TopicFragment.class.getCanonicalName() + " must be set");
      }
      return new TopicFragmentSubcomponentImpl(this);
    }
  }
  /**
   * Graph for FollowTopicFragment, with the same shape as FollowMe but a FollowTopicAdapter in
   * place of the follow adapter.
   */
  private final class FollowTopicFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent {
    private Provider<FollowTopicFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<FollowTopicFragmentPresenter> followTopicFragmentPresenterMembersInjector;

    private Provider<FollowTopicFragmentPresenter> followTopicFragmentPresenterProvider;

    private Provider<FollowTopicAdapter> getAdapterProvider;

    private Provider<String> followTypeProvider;

    private Provider<String> userIdProvider;

    private Provider<ClearCacheDialog> dialogProvider;

    private MembersInjector<FollowTopicFragment> followTopicFragmentMembersInjector;

    private FollowTopicFragmentSubcomponentImpl(FollowTopicFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FollowTopicFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FollowTopicFragmentModule_ProvideContextFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.followTopicFragmentPresenterMembersInjector =
          FollowTopicFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.followTopicFragmentPresenterProvider =
          FollowTopicFragmentPresenter_Factory.create(followTopicFragmentPresenterMembersInjector);
      this.getAdapterProvider =
          FollowTopicFragmentModule_GetAdapterFactory.create(
              builder.followTopicFragmentModule, provideContextProvider);
      // The follow type and the user id are both Provider<String> from the fragment, so their
      // positions in the injector call must not be swapped.
      this.followTypeProvider =
          FollowTopicFragmentModule_FollowTypeFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      this.userIdProvider =
          FollowTopicFragmentModule_UserIdFactory.create(
              builder.followTopicFragmentModule, seedInstanceProvider);
      this.dialogProvider =
          FollowTopicFragmentModule_DialogFactory.create(
              builder.followTopicFragmentModule, provideContextProvider);
      // Nine arguments. The follow type is seventh, the user id eighth and the ClearCacheDialog
      // last.
      this.followTopicFragmentMembersInjector =
          FollowTopicFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              followTopicFragmentPresenterProvider,
              getAdapterProvider,
              followTypeProvider,
              userIdProvider,
              dialogProvider);
    }

    @Override
    public void inject(FollowTopicFragment fragment) {
      followTopicFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class FollowTopicFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent.Builder {
    private FollowTopicFragmentModule followTopicFragmentModule;

    private FollowTopicFragment seedInstance;

    @Override
    public void seedInstance(FollowTopicFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.found.fragment.FollowTopicFragment must be set".
     */
    @Override
    public AllFragmentModule_ContributeLikeFragmentInjector.FollowTopicFragmentSubcomponent build() {
      if (followTopicFragmentModule == null) {
        this.followTopicFragmentModule = new FollowTopicFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            FollowTopicFragment.class.getCanonicalName() + " must be set");
      }
      return new FollowTopicFragmentSubcomponentImpl(this);
    }
  }
  /**
   * Graph for FoundFragment, which supplies two child fragments and an adapter that holds them.
   */
  private final class FoundFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent {
    private Provider<FoundFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<FoundFragmentPresenter> foundFragmentPresenterProvider;

    private Provider<FollowTopicFragment> followTopicFragmentProvider;

    private Provider<TopicFragment> topicFragmentProvider;

    private Provider<FragmentAdapter> getFragmentAdapterProvider;

    private MembersInjector<FoundFragment> foundFragmentMembersInjector;

    private FoundFragmentSubcomponentImpl(FoundFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FoundFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          FoundFragmentModule_ProvideContextFactory.create(
              builder.foundFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.foundFragmentPresenterProvider =
          FoundFragmentPresenter_Factory.create(
              MembersInjectors.<FoundFragmentPresenter>noOp());
      // Both child-fragment providers come from the module alone, without the seed. They are not
      // wrapped in DoubleCheck, so each get() calls the module method again.
      this.followTopicFragmentProvider =
          FoundFragmentModule_FollowTopicFragmentFactory.create(builder.foundFragmentModule);
      this.topicFragmentProvider =
          FoundFragmentModule_TopicFragmentFactory.create(builder.foundFragmentModule);
      // The adapter takes both child-fragment providers, so they must be assigned before this
      // line. Whether the adapter and the fragment's own fields end up with the same child objects
      // depends on what the module methods return, since nothing here caches them.
      this.getFragmentAdapterProvider =
          FoundFragmentModule_GetFragmentAdapterFactory.create(
              builder.foundFragmentModule,
              seedInstanceProvider,
              followTopicFragmentProvider,
              topicFragmentProvider);
      // Eight arguments: after the adapter, the two child-fragment providers are passed again
      // directly.
      this.foundFragmentMembersInjector =
          FoundFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              foundFragmentPresenterProvider,
              getFragmentAdapterProvider,
              followTopicFragmentProvider,
              topicFragmentProvider);
    }

    @Override
    public void inject(FoundFragment fragment) {
      foundFragmentMembersInjector.injectMembers(fragment);
    }

  }
  private final class FoundFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent.Builder {
    private FoundFragmentModule foundFragmentModule;

    private FoundFragment seedInstance;

    @Override
    public void seedInstance(FoundFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.found.FoundFragment must be
     * set".
     */
    @Override
    public AllFragmentModule_ContributeFoundFragmentInjector.FoundFragmentSubcomponent build() {
      if (foundFragmentModule == null) {
        this.foundFragmentModule = new FoundFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(FoundFragment.class.getCanonicalName() + " must be set");
      }
      return new FoundFragmentSubcomponentImpl(this);
    }
  }
  /**
   * Graph for SearchResultFragment: three adapters built from the same Context, a search key read
   * from the fragment, and the outer DBHelper.
   */
  private final class SearchResultFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent {
    private Provider<SearchResultFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SearchResultFragmentPresenter> searchResultFragmentPresenterMembersInjector;

    private Provider<SearchResultFragmentPresenter> searchResultFragmentPresenterProvider;

    private Provider<NewsAdapter> getNewsAdapterProvider;

    private Provider<FollowUserAdapter> getUserAdapterProvider;

    private Provider<TopicAdapter> getTopicAdapterProvider;

    private Provider<String> getSearchKeyProvider;

    private MembersInjector<SearchResultFragment> searchResultFragmentMembersInjector;

    private SearchResultFragmentSubcomponentImpl(
        SearchResultFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SearchResultFragmentModule_ProvideContextFactory.create(
              builder.searchResultFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.searchResultFragmentPresenterMembersInjector =
          SearchResultFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.searchResultFragmentPresenterProvider =
          SearchResultFragmentPresenter_Factory.create(
              searchResultFragmentPresenterMembersInjector);
      // News, user and topic adapters are each built from the fragment's Context, and each
      // provider builds its own object on request.
      this.getNewsAdapterProvider =
          SearchResultFragmentModule_GetNewsAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      this.getUserAdapterProvider =
          SearchResultFragmentModule_GetUserAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      this.getTopicAdapterProvider =
          SearchResultFragmentModule_GetTopicAdapterFactory.create(
              builder.searchResultFragmentModule, provideContextProvider);
      // The search key comes from the seeded fragment, so it reflects the fragment this
      // subcomponent was built for.
      this.getSearchKeyProvider =
          SearchResultFragmentModule_GetSearchKeyFactory.create(
              builder.searchResultFragmentModule, seedInstanceProvider);
      // Ten arguments. The DBHelper sits sixth, between the presenter and the adapters, which
      // differs from the Search and Recommend injectors, where it comes last.
      this.searchResultFragmentMembersInjector =
          SearchResultFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              searchResultFragmentPresenterProvider,
              getDBHelperProvider,
              getNewsAdapterProvider,
              getUserAdapterProvider,
              getTopicAdapterProvider,
              getSearchKeyProvider);
    }

    @Override
    public void inject(SearchResultFragment fragment) {
      searchResultFragmentMembersInjector.injectMembers(fragment);
    }

  }
  /**
   * Same rules as the other builders: a missing module gets a default instance, and a missing
   * fragment makes build() throw IllegalStateException.
   *
   * Same contract as the search builder: the module is defaulted, and a missing fragment throws
   * IllegalStateException.
   */
  private final class SearchResultFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent.Builder {
    private SearchResultFragmentModule searchResultFragmentModule;

    private SearchResultFragment seedInstance;

    @Override
    public void seedInstance(SearchResultFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AllFragmentModule_ContributeSearchResultFragmentInjector.SearchResultFragmentSubcomponent
        build() {
      if (searchResultFragmentModule == null) {
        this.searchResultFragmentModule = new SearchResultFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchResultFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchResultFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for the Search graph. A missing seed fails with
   * "com.zalmelio.connotations.android.main.fragment.SearchFragment must be set".
   */
  private final class SearchFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent.Builder {
    private SearchFragment seedInstance;

    private SearchFragmentModule searchFragmentModule;

    @Override
    public AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent build() {
      if (searchFragmentModule == null) {
        this.searchFragmentModule = new SearchFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
      }
      return new SearchFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for SearchFragment: the shared four, a presenter injected with Context and DBHelper, a
   * ClearCacheDialog, and the outer DBHelper.
   */
  private final class SearchFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeSearchFragmentInjector.SearchFragmentSubcomponent {
    private Provider<SearchFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<SearchFragmentPresenter> searchFragmentPresenterMembersInjector;

    private Provider<SearchFragmentPresenter> searchFragmentPresenterProvider;

    private Provider<ClearCacheDialog> clearCacheDialogProvider;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * No unchecked cast appears here, so this initialize carries no suppression.
     */
    private void initialize(final SearchFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          SearchFragmentModule_ProvideContextFactory.create(
              builder.searchFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter injector takes the Context first and the outer DBHelper second; the
      // presenter built from it receives both.
      this.searchFragmentPresenterMembersInjector =
          SearchFragmentPresenter_MembersInjector.create(
              provideContextProvider, getDBHelperProvider);
      this.searchFragmentPresenterProvider =
          SearchFragmentPresenter_Factory.create(searchFragmentPresenterMembersInjector);
      this.clearCacheDialogProvider =
          SearchFragmentModule_ClearCacheDialogFactory.create(
              builder.searchFragmentModule, provideContextProvider);
      // Seven arguments, ending with the DBHelper, the same cached object the presenter gets.
      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              searchFragmentPresenterProvider,
              clearCacheDialogProvider,
              getDBHelperProvider);
    }

    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class VideoCommentFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent.Builder {
    private VideoCommentFragment seedInstance;

    private VideoCommentFragmentModule videoCommentFragmentModule;

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.main.fragment.VideoCommentFragment must be set".
     */
    @Override
    public AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent build() {
      if (videoCommentFragmentModule == null) {
        this.videoCommentFragmentModule = new VideoCommentFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VideoCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for VideoCommentFragment. It builds the same presenter class as the image-comment graph
   * and adds a position Integer read from the fragment.
   */
  private final class VideoCommentFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeVideoCommentFragmentInjector.VideoCommentFragmentSubcomponent {
    private Provider<VideoCommentFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    /**
     * The presenter type is ImageCommentFragmentPresenter, wired here just as in the image-comment
     * graph.
     */
    private MembersInjector<ImageCommentFragmentPresenter>
        imageCommentFragmentPresenterMembersInjector;

    private Provider<ImageCommentFragmentPresenter> imageCommentFragmentPresenterProvider;

    private Provider<CommentAdapter> getCommentAdapterProvider;

    private Provider<ViewAttr> getViewAttrProvider;

    private Provider<int[]> getLocationProvider;

    private Provider<NewsItemBean> getVideoListBeanProvider;

    private Provider<CommentItemBean> getCommentItemBeanProvider;

    private Provider<CollectBean> getCollectProvider;

    private Provider<Boolean> isCommentProvider;

    private Provider<Boolean> isNeedLoadDataProvider;

    private Provider<Boolean> isFavoriteProvider;

    private Provider<Boolean> isOriginalProvider;

    private Provider<Integer> fragmentPositionProvider;

    private Provider<PublishDialog> publishDialogProvider;

    private MembersInjector<VideoCommentFragment> videoCommentFragmentMembersInjector;

    private VideoCommentFragmentSubcomponentImpl(VideoCommentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final VideoCommentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          VideoCommentFragmentModule_ProvideContextFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.imageCommentFragmentPresenterMembersInjector =
          ImageCommentFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.imageCommentFragmentPresenterProvider =
          ImageCommentFragmentPresenter_Factory.create(
              imageCommentFragmentPresenterMembersInjector);
      // The comment adapter is built from the fragment itself, not from the Context provider.
      this.getCommentAdapterProvider =
          VideoCommentFragmentModule_GetCommentAdapterFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getViewAttrProvider =
          VideoCommentFragmentModule_GetViewAttrFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // The location array comes from the module alone, so it cannot depend on the fragment that
      // seeded this graph.
      this.getLocationProvider =
          VideoCommentFragmentModule_GetLocationFactory.create(builder.videoCommentFragmentModule);
      this.getVideoListBeanProvider =
          VideoCommentFragmentModule_GetVideoListBeanFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getCommentItemBeanProvider =
          VideoCommentFragmentModule_GetCommentItemBeanFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.getCollectProvider =
          VideoCommentFragmentModule_GetCollectFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // Four Provider<Boolean> values follow, all read from the fragment. Their order in the
      // injector call alone decides which field each one fills.
      this.isCommentProvider =
          VideoCommentFragmentModule_IsCommentFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isNeedLoadDataProvider =
          VideoCommentFragmentModule_IsNeedLoadDataFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isFavoriteProvider =
          VideoCommentFragmentModule_IsFavoriteFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.isOriginalProvider =
          VideoCommentFragmentModule_IsOriginalFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      // An Integer read from the fragment; only the video graph passes it to its fragment.
      this.fragmentPositionProvider =
          VideoCommentFragmentModule_FragmentPositionFactory.create(
              builder.videoCommentFragmentModule, seedInstanceProvider);
      this.publishDialogProvider =
          VideoCommentFragmentModule_PublishDialogFactory.create(
              builder.videoCommentFragmentModule, provideContextProvider);
      // Seventeen arguments. The fragment position is sixteenth, just before the PublishDialog,
      // and is the only one missing from the image-comment injector.
      this.videoCommentFragmentMembersInjector =
          VideoCommentFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              imageCommentFragmentPresenterProvider,
              getCommentAdapterProvider,
              getViewAttrProvider,
              getLocationProvider,
              getVideoListBeanProvider,
              getCommentItemBeanProvider,
              getCollectProvider,
              isCommentProvider,
              isNeedLoadDataProvider,
              isFavoriteProvider,
              isOriginalProvider,
              fragmentPositionProvider,
              publishDialogProvider);
    }

    @Override
    public void inject(VideoCommentFragment fragment) {
      videoCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ImageCommentFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent.Builder {
    private ImageCommentFragment seedInstance;

    private ImageCommentFragmentModule imageCommentFragmentModule;

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.main.fragment.ImageCommentFragment must be set".
     */
    @Override
    public AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent build() {
      if (imageCommentFragmentModule == null) {
        this.imageCommentFragmentModule = new ImageCommentFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImageCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new ImageCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageCommentFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for ImageCommentFragment: sixteen injected values, most of them read from the seeded
   * fragment.
   */
  private final class ImageCommentFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeCommentFragmentInjector.ImageCommentFragmentSubcomponent {
    private Provider<ImageCommentFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private MembersInjector<ImageCommentFragmentPresenter>
        imageCommentFragmentPresenterMembersInjector;

    private Provider<ImageCommentFragmentPresenter> imageCommentFragmentPresenterProvider;

    private Provider<CommentAdapter> getCommentAdapterProvider;

    private Provider<ViewAttr> getViewAttrProvider;

    private Provider<int[]> getLocationProvider;

    private Provider<NewsItemBean> getNewsItemProvider;

    private Provider<CommentItemBean> getCommentItemProvider;

    private Provider<CollectBean> getCollectProvider;

    private Provider<Boolean> isCommentProvider;

    private Provider<Boolean> isNeedLoadDataProvider;

    private Provider<Boolean> isFavoriteProvider;

    private Provider<Boolean> isOriginalProvider;

    private Provider<PublishDialog> publishDialogProvider;

    private MembersInjector<ImageCommentFragment> imageCommentFragmentMembersInjector;

    private ImageCommentFragmentSubcomponentImpl(ImageCommentFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ImageCommentFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          ImageCommentFragmentModule_ProvideContextFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.imageCommentFragmentPresenterMembersInjector =
          ImageCommentFragmentPresenter_MembersInjector.create(provideContextProvider);
      this.imageCommentFragmentPresenterProvider =
          ImageCommentFragmentPresenter_Factory.create(
              imageCommentFragmentPresenterMembersInjector);
      // As in the video graph, the comment adapter takes the fragment itself.
      this.getCommentAdapterProvider =
          ImageCommentFragmentModule_GetCommentAdapterFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getViewAttrProvider =
          ImageCommentFragmentModule_GetViewAttrFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      // The location array depends only on the module.
      this.getLocationProvider =
          ImageCommentFragmentModule_GetLocationFactory.create(
              builder.imageCommentFragmentModule);
      this.getNewsItemProvider =
          ImageCommentFragmentModule_GetNewsItemFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getCommentItemProvider =
          ImageCommentFragmentModule_GetCommentItemFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.getCollectProvider =
          ImageCommentFragmentModule_GetCollectFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isCommentProvider =
          ImageCommentFragmentModule_IsCommentFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isNeedLoadDataProvider =
          ImageCommentFragmentModule_IsNeedLoadDataFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isFavoriteProvider =
          ImageCommentFragmentModule_IsFavoriteFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.isOriginalProvider =
          ImageCommentFragmentModule_IsOriginalFactory.create(
              builder.imageCommentFragmentModule, seedInstanceProvider);
      this.publishDialogProvider =
          ImageCommentFragmentModule_PublishDialogFactory.create(
              builder.imageCommentFragmentModule, provideContextProvider);
      // Sixteen arguments. isComment, isNeedLoadData, isFavorite and isOriginal are four Booleans
      // in a row, so their relative order is not compiler-checked.
      this.imageCommentFragmentMembersInjector =
          ImageCommentFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              imageCommentFragmentPresenterProvider,
              getCommentAdapterProvider,
              getViewAttrProvider,
              getLocationProvider,
              getNewsItemProvider,
              getCommentItemProvider,
              getCollectProvider,
              isCommentProvider,
              isNeedLoadDataProvider,
              isFavoriteProvider,
              isOriginalProvider,
              publishDialogProvider);
    }

    @Override
    public void inject(ImageCommentFragment fragment) {
      imageCommentFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Graph for TextFragment: the shared four plus a presenter without member injection.
   */
  private final class TextFragmentSubcomponentImpl
      implements AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent {
    private Provider<TextFragment> seedInstanceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LoadingDialog> loadingDialogProvider;

    private Provider<TextFragmentPresenter> textFragmentPresenterProvider;

    private MembersInjector<TextFragment> textFragmentMembersInjector;

    private TextFragmentSubcomponentImpl(TextFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final TextFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          TextFragmentModule_ProvideContextFactory.create(
              builder.textFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The typed noOp injector needs no raw cast here, so this presenter gets no member
      // injection.
      this.textFragmentPresenterProvider =
          TextFragmentPresenter_Factory.create(MembersInjectors.<TextFragmentPresenter>noOp());
      // Five arguments, the same short form as Register, Setting and Picture.
      this.textFragmentMembersInjector =
          TextFragment_MembersInjector.create(
              provideContextProvider,
              loadingDialogProvider,
              dispatchingAndroidInjectorProvider6,
              getEventBusProvider,
              textFragmentPresenterProvider);
    }

    @Override
    public void inject(TextFragment fragment) {
      textFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class TextFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent.Builder {
    private TextFragmentModule textFragmentModule;

    private TextFragment seedInstance;

    @Override
    public AllFragmentModule_ContributeTextFragmentInjector.TextFragmentSubcomponent build() {
      if (textFragmentModule == null) {
        this.textFragmentModule = new TextFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(TextFragment.class.getCanonicalName() + " must be set");
      }
      return new TextFragmentSubcomponentImpl(this);
    }

    /**
     * A null fragment is rejected here with NullPointerException before build() runs.
     */
    @Override
    public void seedInstance(TextFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);

    }
  }

  /**
   * Graph for PictureFragment: the shared four plus a presenter without member injection.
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


    @SuppressWarnings("unchecked")
    private void initialize(final PictureFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          PictureFragmentModule_ProvideContextFactory.create(
              builder.pictureFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      this.pictureFragmentPresenterProvider =
          PictureFragmentPresenter_Factory.create(MembersInjectors.<PictureFragmentPresenter>noOp());
      // DaggerAppComponent.this makes the outer fields explicit; they are the same fields the
      // unqualified names reach in other graphs.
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

  private final class PictureFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributePictureFragmentInjector.PictureFragmentSubcomponent.Builder {
    private PictureFragmentModule pictureFragmentModule;

    private PictureFragment seedInstance;

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.main.fragment.PictureFragment
     * must be set".
     */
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
   * Graph for RecommendFragment, the largest String and Boolean set among the list fragments: a
   * news type, a user id, and four flags read from the fragment.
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

    @SuppressWarnings("unchecked")
    private void initialize(final RecommendFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          RecommendFragmentModule_ProvideContextFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.<LoadingDialog>noOp(), provideContextProvider);
      // The presenter injector takes the Context and the outer DBHelper, in that order.
      this.recommendFragmentPresenterMembersInjector =
          RecommendFragmentPresenter_MembersInjector.create(
              provideContextProvider, DaggerAppComponent.this.getDBHelperProvider);
      this.recommendFragmentPresenterProvider =
          RecommendFragmentPresenter_Factory.create(
              recommendFragmentPresenterMembersInjector);
      // Holds a NewsAdapter built from the Context.
      this.videoListAdapterProvider =
          RecommendFragmentModule_VideoListAdapterFactory.create(
              builder.recommendFragmentModule, provideContextProvider);
      this.getNewsTypeProvider =
          RecommendFragmentModule_GetNewsTypeFactory.create(
              builder.recommendFragmentModule, seedInstanceProvider);
      // isSearchTopic, isFromMineHistoryComment, isMineDetailComment and shouldLoadData are four
      // Provider<Boolean>, each read from the fragment. Keep their injector positions in step with
      // the fragment injector's parameters.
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
      this.deleteDialogProvider =
          RecommendFragmentModule_DeleteDialogFactory.create(
              builder.recommendFragmentModule, provideContextProvider);
      // Fourteen arguments. The news type is seventh and the user id eleventh, with three Booleans
      // between them. The DBHelper comes last, and it is the same object the presenter received.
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

  private final class RecommendFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeRecommendFragmentInjector.RecommendFragmentSubcomponent.Builder {
    private RecommendFragmentModule recommendFragmentModule;

    private RecommendFragment seedInstance;

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.main.fragment.RecommendFragment
     * must be set".
     */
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
   * Graph for MainFragment: the shared four, a presenter without member injection, and a rotate
   * Animation.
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
      // The Animation is built from the Context, and each request builds a new one.
      this.getRotateAnimProvider =
                  MainFragmentModule_GetRotateAnimFactory.create(
                  builder.mainFragmentModule, provideContextProvider);
      // Six arguments; the Animation comes last.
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

  private final class MainFragmentSubcomponentBuilder
      extends AllFragmentModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Builder {
    private MainFragmentModule mainFragmentModule;

    private MainFragment seedInstance;

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.main.fragment.MainFragment must
     * be set".
     */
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
   * Graph for PublishEditActivity. Activity injectors take their arguments in a different order
   * from fragments: Context, LoadingDialog, EventBus, ActivityManager, support-fragment
   * dispatcher, framework-fragment dispatcher, then the presenter.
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
      // The picture list is an ArrayList<String> read from the seeded activity.
      this.getPicListProvider =
          PublishEditModule_GetPicListFactory.create(
                  builder.publishEditModule, seedInstanceProvider);
      // isSelectedVideo and isSelectedImage are both Provider<Boolean>, and videoPath and
      // videoThumbnailPath are both Provider<String>. Each pair relies on position alone.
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
      // Thirteen arguments. After the adapter come the picture list, then isSelectedVideo, the
      // video path, the thumbnail path, and isSelectedImage last.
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

  private final class PublishEditActivitySubcomponentBuilder
      extends AllActivityModule_ContributePublishEditActivityInjector.PublishEditActivitySubcomponent.Builder {
    private PublishEditModule publishEditModule;

    private PublishEditActivity seedInstance;

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.publish.activity.PublishEditActivity must be set".
     */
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
   * Graph for EditUserInfoActivity: the six shared activity values plus a presenter that has the
   * Context injected.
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
      // Seven arguments; only the presenter follows the shared six.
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

  private final class EditUserInfoActivitySubcomponentBuilder
      extends AllActivityModule_ContributeEditUserInfoActivityInjector
          .EditUserInfoActivitySubcomponent
          .Builder {
    private EditUserInfoModule editUserInfoModule;

    private EditUserInfoActivity seedInstance;

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.mine.activity.EditUserInfoActivity must be set".
     */
    @Override
    public AllActivityModule_ContributeEditUserInfoActivityInjector.EditUserInfoActivitySubcomponent
        build() {
      if (editUserInfoModule == null) {
        this.editUserInfoModule = new EditUserInfoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditUserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new EditUserInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditUserInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the Login graph. A missing seed fails with
   * "com.zalmelio.connotations.android.mine.activity.LoginActivity must be set".
   */
  private final class LoginActivitySubcomponentBuilder
      extends AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.Builder {
    private LoginModule loginModule;

    private LoginActivity seedInstance;

    @Override
    public AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent build() {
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
   * Graph for LoginActivity: the six shared activity values plus a presenter without member
   * injection.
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
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          LoginModule_ProvideContextFactory.create(builder.loginModule, seedInstanceProvider);
      // noOp() has no type witness here; its element type is inferred from the factory parameter.
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.noOp());
      // Unqualified outer names again: the EventBus, ActivityManager and both dispatchers are the
      // component's fields, because this class declares none of them.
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

  /**
   * Graph for SelectPicActivity: a presenter with the Context injected, plus a Boolean and an
   * Integer read from the activity.
   */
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
      this.selectPicPresenterMembersInjector =
          SelectPicPresenter_MembersInjector.create(provideContextProvider);
      this.selectPicPresenterProvider =
          SelectPicPresenter_Factory.create(selectPicPresenterMembersInjector);
      // The Boolean and the Integer read here are of different types, so their order in the
      // injector call is compiler-checked.
      this.isFromPublishAddPicProvider =
          SelectPicModule_IsFromPublishAddPicFactory.create(builder.selectPicModule, seedInstanceProvider);
      this.alreadySelectedCountProvider =
          SelectPicModule_AlreadySelectedCountFactory.create(builder.selectPicModule, seedInstanceProvider);
      // Nine arguments: the shared six, the presenter, the Boolean, then the selected count.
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

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.publish.activity.ShowBigImageActivity must be set".
     */
    @Override
    public AllActivityModule_ContributeShowBigImageActivityInjector.ShowBigImageActivitySubcomponent
        build() {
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
   * Graph for ShowBigImageActivity, which carries four Integers and two List<String> values read
   * from the activity.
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
      this.showBigImagePresenterProvider =
          ShowBigImagePresenter_Factory.create(MembersInjectors.noOp());
      this.provideAllImageProvider =
          ShowBigImageModule_ProvideAllImageFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideImageDirectoryProvider =
          ShowBigImageModule_ProvideImageDirectoryFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      // The adapter takes the Context, the image list and the directory list, so all three
      // providers must be assigned above this line. Those lists are unscoped, so the adapter's
      // get() calls fetch them from the module again.
      this.provideAdapterProvider =
          ShowBigImageModule_ProvideAdapterFactory.create(
              builder.showBigImageModule,
              provideContextProvider,
              provideAllImageProvider,
              provideImageDirectoryProvider);
      // Position, current, selected and selected position are four Provider<Integer>. Only their
      // injector positions keep them apart.
      this.providePositionProvider =
          ShowBigImageModule_ProvidePositionFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideCurrentProvider =
          ShowBigImageModule_ProvideCurrentFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      this.provideSelectedProvider =
          ShowBigImageModule_ProvideSelectedFactory.create(
              builder.showBigImageModule, seedInstanceProvider);
      // The file path list and the picture list are both Provider<List<String>>, so they too
      // depend on position.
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
      // Fifteen arguments. The four Integers are ninth, tenth, eleventh and fifteenth, with the
      // file path list, the Boolean and the picture list between them.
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

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.publish.activity.SelectVideoActivity must be set".
     */
    @Override
    public AllActivityModule_ContributeSelectVideoActivityInjector.SelectVideoActivitySubcomponent
        build() {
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
   * Graph for SelectVideoActivity: a video list from the module, an adapter over it, and a Boolean
   * read from the activity.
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
      this.selectVideoPresenterMembersInjector =
          SelectVideoPresenter_MembersInjector.create(provideContextProvider);
      this.selectVideoPresenterProvider =
          SelectVideoPresenter_Factory.create(selectVideoPresenterMembersInjector);
      // The video list comes from the module alone. It is not wrapped in DoubleCheck, so each
      // get() calls the module method again.
      this.provideDataProvider = SelectVideoModule_ProvideDataFactory.create(builder.selectVideoModule);
      // The adapter takes the data provider as well as the Context, so the data provider is
      // assigned first.
      this.provideAdapterProvider =
          SelectVideoModule_ProvideAdapterFactory.create(
              builder.selectVideoModule, provideContextProvider, provideDataProvider);
      this.isFromPublishProvider =
          SelectVideoModule_IsFromPublishFactory.create(builder.selectVideoModule, seedInstanceProvider);
      // Ten arguments. The data provider is passed both here and inside the adapter; whether both
      // see one list depends on what the module method returns.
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

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.publish.activity.TakeVideoActivity must be set".
     */
    @Override
    public AllActivityModule_ContributeTakeVideoActivityInjector.TakeVideoActivitySubcomponent
        build() {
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

  /**
   * Graph for TakeVideoActivity: the six shared activity values plus a presenter without member
   * injection.
   */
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
      // The inferred noOp() injector leaves this presenter's fields empty.
      this.takeVideoPresenterProvider = TakeVideoPresenter_Factory.create(MembersInjectors.noOp());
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

  /**
   * The only route to a DaggerAppComponent. Both values must be supplied before Build(); each
   * setter returns this builder so calls can be chained.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    /**
     * appModule is checked first. With nothing set, the message is
     * "com.zalmelio.connotations.dagger.base.AppModule must be set"; with only the module set, it
     * is "android.app.Application must be set".
     */
    @Override
    public AppComponent Build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument throws NullPointerException here; a second call replaces the stored value.
     */
    @Override
    public DaggerAppComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * A null module throws NullPointerException here. The module stored last is the one initialize
     * passes to every AppModule factory.
     */
    @Override
    public DaggerAppComponent.Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Builder for the SelectPic graph. A missing seed fails with
   * "com.zalmelio.connotations.android.publish.activity.SelectPicActivity must be set".
   */
  private final class SelectPicActivitySubcomponentBuilder
      extends AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent.Builder {
    private SelectPicModule selectPicModule;

    private SelectPicActivity seedInstance;

    @Override
    public AllActivityModule_ContributeSelectPicActivityInjector.SelectPicActivitySubcomponent build() {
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
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Graph for ShareCardActivity: a NewsItemBean and a share media String read from the activity,
   * plus a presenter without member injection.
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

    private ShareCardActivitySubcomponentImpl(ShareCardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final ShareCardActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          ShareCardModule_ProvideContextFactory.create(builder.shareCardModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      this.shareCardPresenterProvider =
          ShareCardPresenter_Factory.create(MembersInjectors.noOp());
      // The NewsItemBean and the media String both come from the seeded activity, each fetched
      // again on every request.
      this.provideNewsItemProvider =
          ShareCardModule_ProvideNewsItemFactory.create(builder.shareCardModule, seedInstanceProvider);
      this.provideShareMediaProvider =
          ShareCardModule_ProvideShareMediaFactory.create(
              builder.shareCardModule, seedInstanceProvider);
      // Nine arguments: the shared six, the presenter, the NewsItemBean, then the media String.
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

    /**
     * A missing seed fails with
     * "com.zalmelio.connotations.android.launch.activity.ShareCardActivity must be set".
     */
    @Override
    public AllActivityModule_ContributeShareCardActivityInjector.ShareCardActivitySubcomponent build() {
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
   * Graph for MainActivity: two int arrays and a String array from the module, a FragmentManager
   * from the activity, a BottomDialog, and the outer DBHelper.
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
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          MainModule_ProvideContextFactory.create(builder.mainModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      this.mainPresenterProvider =
          MainPresenter_Factory.create(MembersInjectors.noOp());
      // The select and normal arrays are both Provider<int[]> built from the module alone, so
      // their order in the injector call is not compiler-checked.
      this.provideSelectDrawableProvider =
          MainModule_ProvideSelectDrawableFactory.create(builder.mainModule);
      this.provideNormalDrawableProvider =
          MainModule_ProvideNormalDrawableFactory.create(builder.mainModule);
      this.provideStringProvider = MainModule_ProvideStringFactory.create(builder.mainModule);
      // The FragmentManager is taken from the seeded activity through the module.
      this.provideFMProvider =
          MainModule_ProvideFMFactory.create(builder.mainModule, seedInstanceProvider);
      // Like the LoadingDialog, the BottomDialog gets no field injection and is built from the
      // Context.
      this.bottomDialogProvider =
          BottomDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // Thirteen arguments. After the presenter come the select array, the normal array, the
      // String array, the DBHelper, the FragmentManager, and the BottomDialog last.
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

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.launch.activity.MainActivity
     * must be set".
     */
    @Override
    public AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent build() {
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
   * Graph for WelcomeActivity. Among the activity graphs, only its presenter receives the outer
   * executor.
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
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.provideContextProvider =
          WelcomeModule_ProvideContextFactory.create(builder.welcomeModule, seedInstanceProvider);
      this.loadingDialogProvider =
          LoadingDialog_Factory.create(MembersInjectors.noOp(), provideContextProvider);
      // The executor is passed first and the Context second, the reverse of the Search and
      // Recommend presenter injectors, where the Context leads.
      this.welcomePresenterMembersInjector =
          WelcomePresenter_MembersInjector.create(
              DaggerAppComponent.this.getExecutorServiceProvider, provideContextProvider);
      this.welcomePresenterProvider =
          WelcomePresenter_Factory.create(welcomePresenterMembersInjector);
      // Seven arguments; only the presenter follows the shared six.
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

    /**
     * A missing seed fails with "com.zalmelio.connotations.android.launch.activity.WelcomeActivity
     * must be set".
     */
    @Override
    public AllActivityModule_ContributeWelcomeActivityInjector.WelcomeActivitySubcomponent build() {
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
