/*
 * Dagger module that builds the share-card screen's inputs from the launching activity's intent.
 * It unpacks a NewsItemBean from a bundle extra, exposes the activity as Context, and supplies a
 * share-media string.
 */
package com.zalmelio.connotations.android.launch.module;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalmelio.connotations.android.launch.activity.ShareCardActivity;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.dagger.scope.Type;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public class ShareCardModule {

    @Provides
    public NewsItemBean provideNewsItem(ShareCardActivity activity) {
        // When the intent lacks the "newsItem" bundle, the method still returns a new, unfilled
        // bean instead of null, which the factory would reject.
        Bundle newsItemBundle = activity.getIntent().getBundleExtra("newsItem");
        NewsItemBean newsItemBean = new NewsItemBean();
        if (newsItemBundle != null) {
            String topic = newsItemBundle.getString("topic");
            String contents = newsItemBundle.getString("contents");
            String videoUrl = newsItemBundle.getString("videoUrl");
            String urls = newsItemBundle.getString("urls");
            String userIcon = newsItemBundle.getString("userIcon");
            String userName = newsItemBundle.getString("userName");
            ArrayList<String> picUrls = newsItemBundle.getStringArrayList("picUrls");
            String newsType = newsItemBundle.getString("newsType");
            // Only newsType is normalized: null or empty becomes ""; the other fields are copied
            // as read and may be null.
            newsItemBean.setNewsType(TextUtils.isEmpty(newsType) ? "" : newsType);
            newsItemBean.setTopic(topic);
            newsItemBean.setContents(contents);
            newsItemBean.setVideoUrl(videoUrl);
            newsItemBean.setUrls(urls);
            newsItemBean.setUserIcon(userIcon);
            newsItemBean.setUserName(userName);
            newsItemBean.setPicUrls(picUrls);
        }
        return newsItemBean;
    }

    @Provides
    public Context provideContext(ShareCardActivity activity) {
        return activity;
    }

    @Provides
    @Type("shareMedia")
    public String provideShareMedia(ShareCardActivity activity) {
        String shareMedia = activity.getIntent().getStringExtra("SHARE_MEDIA");
        // A missing SHARE_MEDIA extra yields "" instead of null, because a null here would make
        // the factory throw.
        return shareMedia == null ? "" : shareMedia;
    }
}
