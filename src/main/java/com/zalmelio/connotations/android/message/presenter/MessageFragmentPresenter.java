package com.zalmelio.connotations.android.message.presenter;

import com.zalmelio.connotations.android.message.view.MessageFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import javax.inject.Inject;

/**
 * The type Message fragment presenter.
 */
public class MessageFragmentPresenter extends BasePresenter<MessageFragmentView> {
    /**
     * Instantiates a new Message fragment presenter.
     */
    @Inject
    public MessageFragmentPresenter() {

    }
}
