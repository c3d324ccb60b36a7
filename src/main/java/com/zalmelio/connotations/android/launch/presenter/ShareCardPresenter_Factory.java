/*
 * Dagger factory for ShareCardPresenter. Each get() builds a fresh presenter with the no-argument
 * constructor, then passes it through the supplied MembersInjector before returning it, so callers
 * receive a new, member-injected instance every time. create is a static shortcut for the
 * constructor.
 */
package com.zalmelio.connotations.android.launch.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareCardPresenter_Factory implements Factory<ShareCardPresenter> {
  private final MembersInjector<ShareCardPresenter> shareCardPresenterMembersInjector;

  public ShareCardPresenter_Factory(MembersInjector<ShareCardPresenter> shareCardPresenterMembersInjector) {
    this.shareCardPresenterMembersInjector = shareCardPresenterMembersInjector;
  }

  @Override
  public ShareCardPresenter get() {
    return MembersInjectors.injectMembers(
        shareCardPresenterMembersInjector, new ShareCardPresenter());
  }

  public static Factory<ShareCardPresenter> create(
      MembersInjector<ShareCardPresenter> shareCardPresenterMembersInjector) {
    return new ShareCardPresenter_Factory(shareCardPresenterMembersInjector);
  }
}
