/*
 * Base presenter that registers itself with MessageBus when constructed and keeps the returned
 * key. release unregisters with that key and then flushes its DeferredDispatcher.
 */
package com.galmeto.meshow.goldtask;

import com.galmeto.kkcommon.message.AppMessage;
import com.galmeto.kkcommon.message.MessageBus;
import com.galmeto.meshow.room.sns.DeferredDispatcher;

public abstract class MsgBindingPresenter implements MessageBus.MessageListener {
    protected DeferredDispatcher snsHelper = new DeferredDispatcher();
    protected String msgKey;

    public MsgBindingPresenter(){
        msgKey = MessageBus.getInstance().register(this);
    }

    /**
     * Must be called to end the registration made in the constructor.
     */
    public void release(){
        if(msgKey != null){
            MessageBus.getInstance().unregister(msgKey);
        }
        snsHelper.flush();
    }

    /**
     * Ignores every message unless overridden.
     */
    @Override
    public void onMsg(AppMessage appMessage) {

    }

}
