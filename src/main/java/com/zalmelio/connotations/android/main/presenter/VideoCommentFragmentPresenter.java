/*
 * Serves comment rows to the video comment view without any request. loadData builds the list
 * locally and passes it to showResult inside ifViewAttached. The list is rebuilt on every call and
 * does not depend on the newsType argument.
 */
package com.zalmelio.connotations.android.main.presenter;

import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.main.view.VideoCommentFragmentView;
import com.zalmelio.connotations.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * VideoCommentFragment的Presenter
 */

public class VideoCommentFragmentPresenter extends BasePresenter<VideoCommentFragmentView> {

    @Inject
    public VideoCommentFragmentPresenter() {

    }

    /**
     * 加载评论数据
     *
     * @param newsType
     */
    public void loadData(String newsType) {
        // Runs synchronously on the calling thread; no subscription is created, so the view gets
        // its rows before loadData returns.
        ifViewAttached(view -> {
            List<CommentItemBean> list = new ArrayList<>();
            list = getCommentList();
            view.showResult(list);
        });
    }

    /**
     * Builds items whose fields all hold the same fixed values; only createTime can differ between
     * items, because the clock is read once per item.
     */
    private List<CommentItemBean> getCommentList() {
        List<CommentItemBean> list = new ArrayList<>();
        // With 35 iterations, the view always receives exactly 35 rows.
        for (int i = 0; i < 35; i++) {
            CommentItemBean itemBean = new CommentItemBean();
            itemBean.setId("888");
            itemBean.setNewsId("ccae44c1247b481e8d39ded4c22c6595");
            itemBean.setUserName("测试用户");
            itemBean.setUserIcon("http://avatar.example/user/132");
            itemBean.setContents("大佬不要再秀了，学不动啦......");
            itemBean.setNewsType("video");
            // Each item gets its own one-element picture list, so changing one item's list leaves
            // the others untouched.
            List<String> picUrls = new ArrayList<>();
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            itemBean.setPicUrls(picUrls);
            // The counts are fixed: 123 likes, 888 replies and 999 shares on every item.
            itemBean.setGoodCount(123);
            itemBean.setReplyCount(888);
            itemBean.setSharedCount(999);
            // Milliseconds since the epoch at build time; in this fast loop, many items end up
            // with the same value.
            itemBean.setCreateTime(System.currentTimeMillis());
            itemBean.setVideoUrl("https://mov.bn.netease.com/open-movie/nos/mp4/2016/01/11/SBC46Q9DV_hd.mp4");
            list.add(itemBean);
        }
        return list;
    }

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
            itemBean.setNewsType("recommend".equals(newsType) ? "video" : newsType);

            List<String> picUrls = new ArrayList<>();
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
            picUrls.add("http://mpic.spriteapp.cn/x/640x400/ugc/2018/10/18/5bc89aee352f8_1.jpg");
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
