/*
 * Produces TextFragmentPresenter objects. Each get call constructs a new presenter and passes it
 * through the stored members injector before returning it, and create wraps the constructor.
 */
package com.zalmelio.connotations.android.main.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TextFragmentPresenter_Factory implements Factory<TextFragmentPresenter> {
  /**
   * This injector is applied to every instance, even though TextFragmentPresenter itself declares
   * no injected fields.
   */
  private final MembersInjector<TextFragmentPresenter> textFragmentPresenterMembersInjector;

  public TextFragmentPresenter_Factory(
      MembersInjector<TextFragmentPresenter> textFragmentPresenterMembersInjector) {
    this.textFragmentPresenterMembersInjector = textFragmentPresenterMembersInjector;
  }

  @Override
  public TextFragmentPresenter get() {
    // Nothing is cached, so every call returns a separate presenter.
    return MembersInjectors.injectMembers(
        textFragmentPresenterMembersInjector, new TextFragmentPresenter());
  }

  public static Factory<TextFragmentPresenter> create(
      MembersInjector<TextFragmentPresenter> textFragmentPresenterMembersInjector) {
    return new TextFragmentPresenter_Factory(textFragmentPresenterMembersInjector);
  }
}
