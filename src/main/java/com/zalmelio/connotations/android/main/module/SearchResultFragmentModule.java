/*
 * Provides, for a SearchResultFragment, the host Activity as Context, three list adapters built on
 * that Context, and the search key read from the fragment's arguments. Each adapter gets its own
 * new empty ArrayList, so adapters never share a backing list.
 */
package com.zalmelio.connotations.android.main.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.adapter.FollowUserAdapter;
import com.zalmelio.connotations.android.main.adapter.NewsAdapter;
import com.zalmelio.connotations.android.main.adapter.TopicAdapter;
import com.zalmelio.connotations.android.main.fragment.SearchResultFragment;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class SearchResultFragmentModule {

    @Provides
    public Context provideContext(SearchResultFragment mainFragment) {
        return mainFragment.getActivity();
    }

    @Provides
    public NewsAdapter getNewsAdapter(Context context) {
        // The list passed in is new on every call, so two injected NewsAdapters start empty and
        // independent.
        return new NewsAdapter(new ArrayList<>(), context);
    }

    @Provides
    public FollowUserAdapter getUserAdapter(Context context) {
        return new FollowUserAdapter(context, new ArrayList<>());
    }

    @Provides
    public TopicAdapter getTopicAdapter(Context context) {
        return new TopicAdapter(context, new ArrayList<>());
    }

    @Provides
    public String getSearchKey(SearchResultFragment searchResultFragment) {

        // Bundle.getString with a default returns "" both when the key is missing and when its
        // value is null. For example, search_key="cat" gives "cat", and no arguments gives "". The
        // result is never null.
        return searchResultFragment.getArguments()!=null?searchResultFragment.getArguments().getString("search_key", "") : "";
    }
}
