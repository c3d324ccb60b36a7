/*
 * Tells the injector how to build the topic screen's dependencies from its TopicFragment: the host
 * activity as the Context, an adapter starting from an empty list, and a flag read from the
 * fragment's arguments.
 */
package com.zalmelio.connotations.android.found.module;

import android.content.Context;

import com.zalmelio.connotations.android.found.fragment.TopicFragment;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class TopicFragmentModule {
    @Provides
    public Context provideContext(TopicFragment mainFragment){
        // getActivity() is null while the fragment is detached, and the matching factory then
        // throws.
        return mainFragment.getActivity();
    }

    @Provides
    public TopicAdapter getTopicAdapter(Context context){
        return new TopicAdapter(context,new ArrayList<>());
    }

    @Provides
    public boolean isFromPublishAdd(TopicFragment topicFragment){
        // With no arguments bundle, or no "isPublishAdd" key in it, the result is false.
        if(topicFragment.getArguments()!=null) {
            return topicFragment.getArguments().getBoolean("isPublishAdd", false);
        }else {
            return false;
        }
    }
}
