/*
 * Presenter for the text fragment that adds nothing to what BasePresenter<TextFragmentView>
 * already provides.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.view.TextFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

/**
 * TextFragment的Presenter
 */

public class TextFragmentPresenter extends BasePresenter<TextFragmentView> {
    @Inject
    public TextFragmentPresenter() {
    }
}
