/*
 * Supplies what a CommentAndReplyFragment needs: its host activity as the Context, a
 * NoReadMessageAdapter built on that Context with an empty list, and a message-type String read
 * from the fragment's arguments.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.message.adapter.NoReadMessageAdapter;
import com.zalmelio.connotations.android.message.fragment.CommentAndReplyFragment;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class CommentAndReplyModule {

    @Provides
    public Context provideContext(CommentAndReplyFragment fragment){
        return fragment.getActivity();
    }

    @Provides
    public NoReadMessageAdapter messageAdapter(Context context){
        return new NoReadMessageAdapter(context,new ArrayList<>());
    }

    @Provides
    public String messageType(CommentAndReplyFragment fragment){
        // If the fragment has no arguments, or its arguments lack "messageType", the result is "",
        // so the provided String is never null.
        if (fragment.getArguments() != null){
            return fragment.getArguments().getString("messageType","");
        }

        return "";
    }
}
