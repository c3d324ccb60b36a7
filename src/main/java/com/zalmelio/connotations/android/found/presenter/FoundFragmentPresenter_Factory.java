/*
 * Produces a new FoundFragmentPresenter on every get() and runs the supplied members injector over
 * it before returning it.
 */
package com.zalmelio.connotations.android.found.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FoundFragmentPresenter_Factory implements Factory<FoundFragmentPresenter> {
  private final MembersInjector<FoundFragmentPresenter> foundFragmentPresenterMembersInjector;

  public FoundFragmentPresenter_Factory(
      MembersInjector<FoundFragmentPresenter> foundFragmentPresenterMembersInjector) {
    this.foundFragmentPresenterMembersInjector = foundFragmentPresenterMembersInjector;
  }

  @Override
  public FoundFragmentPresenter get() {
    // The presenter declares no injected fields of its own, so the supplied injector alone decides
    // which fields are set.
    return MembersInjectors.injectMembers(
        foundFragmentPresenterMembersInjector, new FoundFragmentPresenter());
  }

  public static Factory<FoundFragmentPresenter> create(
      MembersInjector<FoundFragmentPresenter> foundFragmentPresenterMembersInjector) {
    return new FoundFragmentPresenter_Factory(foundFragmentPresenterMembersInjector);
  }
}
