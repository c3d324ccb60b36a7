/*
 * Produces MessageFragmentPresenter instances for Dagger: each get() call builds a new presenter
 * with its empty constructor and passes it through the stored members injector before returning
 * it. The injector is fixed when the factory is made, either directly or through the static create
 * method.
 */
package com.zalmelio.connotations.android.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageFragmentPresenter_Factory implements Factory<MessageFragmentPresenter> {
  private final MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector;

  public MessageFragmentPresenter_Factory(
      MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector) {
    this.messageFragmentPresenterMembersInjector = messageFragmentPresenterMembersInjector;
  }

  @Override
  public MessageFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        messageFragmentPresenterMembersInjector, new MessageFragmentPresenter());
  }

  public static Factory<MessageFragmentPresenter> create(
      MembersInjector<MessageFragmentPresenter> messageFragmentPresenterMembersInjector) {
    return new MessageFragmentPresenter_Factory(messageFragmentPresenterMembersInjector);
  }
}
