/*
 * Feeds the video list view without a network call. loadData builds five NewsItemBean entries
 * locally and passes them to showResult inside ifViewAttached. The newsType argument sets each
 * entry's type, with "recommend" mapped to "video".
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.view.VideoFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * VideoFragment的Presenter
 */

public class VideoFragmentPresenter extends BasePresenter<VideoFragmentView> {

    @Inject
    public VideoFragmentPresenter() {

    }

    /**
     * 加载视频数据
     *
     * @param newsType
     */
    public void loadData(int page, int time,String newsType) {
        ifViewAttached(view -> {
            List<NewsItemBean> list = new ArrayList<>();
            list = getVideoList(newsType);
            view.showResult(list);
        });
    }

    /**
     * Returns a new list of five items with equal field values on every call. newsType must be
     * non-null, because it is the receiver of equals below; a null value throws
     * NullPointerException.
     */
    private List<NewsItemBean> getVideoList(String newsType) {
        List<NewsItemBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            NewsItemBean itemBean = new NewsItemBean();
            itemBean.setId(780);
            itemBean.setNewsId("ccae44c1247b481e8d39ded4c22c6595");
            itemBean.setUserName("测试用户");
            itemBean.setUserIcon("http://avatar.example/user/132");
            itemBean.setContents("你大妈已经不是你原来那个大妈了，但你大爷永远是你大爷！");
            itemBean.setTopic("mixed");
            // For example, "recommend" is stored as "video", while any other value, such as
            // "video" itself, is stored unchanged.
            itemBean.setNewsType(newsType.equals("recommend") ? "video" : newsType);

            // Each item gets its own one-element picture list, so the items share no mutable list.
            List<String> picUrls = new ArrayList<>();
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            itemBean.setPicUrls(picUrls);
            itemBean.setGoodCount(666);
            itemBean.setReplyCount(888);
            itemBean.setSharedCount(999);
            itemBean.setVideoUrl("https://mov.bn.netease.com/open-movie/nos/mp4/2016/01/11/SBC46Q9DV_hd.mp4");
            list.add(itemBean);

        }
        return list;
    }
}
