/*
 * Supplies a GoodListFragment's dependencies: its host activity as the Context, a GoodListAdapter
 * with an empty list, a message group id String, and a NewsItemBean. The last two are read from
 * the fragment's arguments and fall back to defaults that are never null.
 */
package com.zalmelio.connotations.android.message.module;

import android.content.Context;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.message.adapter.GoodListAdapter;
import com.zalmelio.connotations.android.message.fragment.GoodListFragment;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class GoodFragmentModule {

    @Provides
    public Context provideContext(GoodListFragment fragment) {
        return fragment.getActivity();
    }

    @Provides
    public GoodListAdapter goodListAdapter(Context context) {
        return new GoodListAdapter(context, new ArrayList<>());
    }

    @Provides
    public String messageGroupId(GoodListFragment fragment) {
        // Missing arguments or a missing "messageGroupId" key both give "".
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("messageGroupId", "");
        }

        return "";
    }

    //接收资讯
    @Provides
    public NewsItemBean getNewsItemBean(GoodListFragment fragment) {
        if (fragment.getArguments() != null) {
            // getSerializable returns any Serializable. If "newsItem" holds some other type, this
            // cast throws a ClassCastException.
            NewsItemBean newsItemBean = (NewsItemBean) fragment.getArguments().getSerializable("newsItem");

            // An absent or null "newsItem" entry is replaced with a new empty NewsItemBean, so
            // consumers never receive null.
            return newsItemBean == null ? new NewsItemBean() : newsItemBean;
        }

        return new NewsItemBean();
    }
}
