/*
 * Fills a FoundFragment's injected fields from eight providers held since construction.
 * injectMembers first sets the inherited fields through BaseFragment_MembersInjector, then writes
 * this fragment's own fields directly, calling get() once per field. The static inject methods
 * each set one field, for callers that inject one field at a time. The direct writes need the
 * target fields to stay non-private and in this package.
 */
package com.zalmelio.connotations.android.found;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.zalmelio.connotations.android.found.fragment.FollowTopicFragment;
import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.found.presenter.FoundFragmentPresenter;
import com.zalmelio.connotations.android.main.adapter.FragmentAdapter;
import com.zalmelio.connotations.base.BaseFragment_MembersInjector;
import com.zalmelio.connotations.base.LoadingDialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FoundFragment_MembersInjector implements MembersInjector<FoundFragment> {

    /**
     * contextProvider is used twice: once for the base class context and once for FoundFragment's
     * own context field, with a separate get() call each time.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LoadingDialog> dialogProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FoundFragmentPresenter> presenterProvider;

    private final Provider<FragmentAdapter> fragmentAdapterProvider;

    private final Provider<FollowTopicFragment> followTopicFragmentProvider;

    private final Provider<TopicFragment> topicFragmentProvider;

    /**
     * Stores the providers without calling them; no instance is created until injection.
     */
    public FoundFragment_MembersInjector(
            Provider<Context> contextProvider,
            Provider<LoadingDialog> dialogProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<EventBus> eventBusProvider,
            Provider<FoundFragmentPresenter> presenterProvider,
            Provider<FragmentAdapter> fragmentAdapterProvider,
            Provider<FollowTopicFragment> followTopicFragmentProvider,
            Provider<TopicFragment> topicFragmentProvider) {
        this.contextProvider = contextProvider;
        this.dialogProvider = dialogProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.presenterProvider = presenterProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
        this.followTopicFragmentProvider = followTopicFragmentProvider;
        this.topicFragmentProvider = topicFragmentProvider;
    }

    /**
     * Only forwards the providers to the constructor in the same order; swapping two providers of
     * the same type would not be caught by the compiler.
     */
    public static MembersInjector<FoundFragment> create(
            Provider<Context> contextProvider,
            Provider<LoadingDialog> dialogProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
            Provider<EventBus> eventBusProvider,
            Provider<FoundFragmentPresenter> presenterProvider,
            Provider<FragmentAdapter> fragmentAdapterProvider,
            Provider<FollowTopicFragment> followTopicFragmentProvider,
            Provider<TopicFragment> topicFragmentProvider) {
        return new FoundFragment_MembersInjector(
                contextProvider,
                dialogProvider,
                childFragmentInjectorProvider,
                eventBusProvider,
                presenterProvider,
                fragmentAdapterProvider,
                followTopicFragmentProvider,
                topicFragmentProvider);
    }

    @Override
    public void injectMembers(FoundFragment instance) {
        // A null target fails here, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set first, so the inherited ones are already in place by the time the
        // subclass fields are written.
        BaseFragment_MembersInjector.injectContext(instance, contextProvider);
        BaseFragment_MembersInjector.injectDialog(instance, dialogProvider);
        BaseFragment_MembersInjector.injectChildFragmentInjector(
                instance, childFragmentInjectorProvider);
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
        instance.presenter = presenterProvider.get();
        instance.context = contextProvider.get();
        instance.fragmentAdapter = fragmentAdapterProvider.get();
        // This followTopicFragment is later replaced in onCreateView by the adapter's page 0, so
        // the injected instance matters only until the view is created.
        instance.followTopicFragment = followTopicFragmentProvider.get();
        instance.topicFragment = topicFragmentProvider.get();
    }

    /**
     * Each static helper calls get() on its provider at the moment of the call, so a provider that
     * is not scoped may hand out a new instance each time.
     */
    public static void injectPresenter(FoundFragment instance, Provider<FoundFragmentPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectContext(FoundFragment instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectFragmentAdapter(FoundFragment instance, Provider<FragmentAdapter> fragmentAdapterProvider) {
        instance.fragmentAdapter = fragmentAdapterProvider.get();
    }

    public static void injectFollowTopicFragment(
            FoundFragment instance, Provider<FollowTopicFragment> followTopicFragmentProvider) {
        instance.followTopicFragment = followTopicFragmentProvider.get();
    }

    public static void injectTopicFragment(FoundFragment instance, Provider<TopicFragment> topicFragmentProvider) {
        instance.topicFragment = topicFragmentProvider.get();
    }
}
