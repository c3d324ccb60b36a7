/*
 * Builds CommentAndReplyPresenter instances for Dagger: each get() call constructs a new presenter
 * with the no-argument constructor and runs the stored members injector over it before returning
 * it. create is a static shorthand for the constructor, and the injector is fixed for the
 * factory's lifetime.
 */
package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentAndReplyPresenter_Factory implements Factory<CommentAndReplyPresenter> {
  private final MembersInjector<CommentAndReplyPresenter>
      commentAndReplyPresenterMembersInjector;

  public CommentAndReplyPresenter_Factory(
      MembersInjector<CommentAndReplyPresenter> commentAndReplyPresenterMembersInjector) {
    this.commentAndReplyPresenterMembersInjector = commentAndReplyPresenterMembersInjector;
  }

  @Override
  public CommentAndReplyPresenter get() {
    return MembersInjectors.injectMembers(
        commentAndReplyPresenterMembersInjector, new CommentAndReplyPresenter());
  }

  public static Factory<CommentAndReplyPresenter> create(
      MembersInjector<CommentAndReplyPresenter> commentAndReplyPresenterMembersInjector) {
    return new CommentAndReplyPresenter_Factory(commentAndReplyPresenterMembersInjector);
  }
}
