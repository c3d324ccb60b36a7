/*
 * Shows a bottom popup of share targets for a feed item, a comment or a collected item. Each
 * showSharePopup overload copies seven fields of its bean into a Bundle under fixed keys, stores
 * it in toSharedData and opens the popup. Each of the four platform buttons later passes that
 * stored bundle and its SHARE_MEDIA value to ShareUtil.shareCard, then dismisses. The activity is
 * held only through a WeakReference, and the buttons act only while it can still be reached.
 */
package com.zalmelio.connotations.android.launch.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalmelio.connotations.R;
import com.zalmelio.connotations.android.main.bean.CommentItemBean;
import com.zalmelio.connotations.android.main.bean.NewsItemBean;
import com.zalmelio.connotations.android.mine.bean.CollectBean;
import com.zalmelio.connotations.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SharePopup {
    /**
     * Written by every showSharePopup call and read only when a platform button is clicked, so the
     * most recently shown item is the one shared; cancel resets it to null until the next show.
     */
    private Bundle toSharedData;
    private String linkUrl = "http://www.baidu.com";
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Held weakly so the popup does not keep a finished activity reachable.
     */
    private WeakReference<Activity> activityWeakReference;

    public SharePopup(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.popupView = View.inflate(activity, R.layout.popup_share, null);
        // Spans the full window width and wraps its content height.
        this.popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take input focus, so the back key closes it.
        this.popupWindow.setFocusable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Translucent black background, with alpha 0xb0 in the ARGB value.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        popupView.findViewById(R.id.tvWxCircle).setOnClickListener(v -> {
            // If the activity is gone, the click does nothing and the popup stays open.
            if (activityWeakReference.get() != null) {
                ShareUtil.shareCard(activityWeakReference.get(), toSharedData, SHARE_MEDIA.WEIXIN_CIRCLE);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tvWechat).setOnClickListener(v -> {
            if (activityWeakReference.get() != null) {
                ShareUtil.shareCard(activityWeakReference.get(), toSharedData, SHARE_MEDIA.WEIXIN);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tvQQ).setOnClickListener(v -> {
            if (activityWeakReference.get() != null) {
                ShareUtil.shareCard(activityWeakReference.get(), toSharedData, SHARE_MEDIA.QQ);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tvQZone).setOnClickListener(v -> {
            if (activityWeakReference.get() != null) {
                ShareUtil.shareCard(activityWeakReference.get(), toSharedData, SHARE_MEDIA.QZONE);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tvCancelShare).setOnClickListener(v -> {
            // Cancel drops the pending bundle so no share data outlives the dismissed popup.
            toSharedData = null;
            popupWindow.dismiss();
        });
    }

    public void showSharePopup(NewsItemBean newsItemBean, View anchor) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", newsItemBean.getTopic());
        bundle.putString("contents", newsItemBean.getContents());
        bundle.putString("videoUrl", newsItemBean.getVideoUrl());
        bundle.putString("userIcon", newsItemBean.getUserIcon());
        bundle.putString("userName", newsItemBean.getUserName());
        // The cast needs getPicUrls to return an ArrayList or null; any other List type throws
        // ClassCastException before the popup opens.
        bundle.putStringArrayList("picUrls", (ArrayList<String>) newsItemBean.getPicUrls());
        bundle.putString("newsType", newsItemBean.getNewsType());
        this.toSharedData = bundle;
        // The anchor supplies the window to attach to; BOTTOM with zero offsets pins the popup to
        // the bottom edge of that window, not next to the anchor.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showSharePopup(CommentItemBean commentItemBean, View anchor) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", commentItemBean.getTopic());
        bundle.putString("contents", commentItemBean.getContents());
        bundle.putString("videoUrl", commentItemBean.getVideoUrl());
        bundle.putString("userIcon", commentItemBean.getUserIcon());
        bundle.putString("userName", commentItemBean.getUserName());
        bundle.putStringArrayList("picUrls", (ArrayList<String>) commentItemBean.getPicUrls());
        // Every key matches the NewsItemBean overload, so shareCard gets the same layout for
        // comments as for feed items.
        bundle.putString("newsType", commentItemBean.getNewsType());
        this.toSharedData = bundle;
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showSharePopup(CollectBean collectBean, View anchor) {
        Bundle bundle = new Bundle();
        bundle.putString("topic", collectBean.getTopic());
        bundle.putString("contents", collectBean.getContents());
        bundle.putString("videoUrl", collectBean.getVideoUrl());
        bundle.putString("userIcon", collectBean.getUserIcon());
        bundle.putString("userName", collectBean.getUserName());
        bundle.putStringArrayList("picUrls", (ArrayList<String>) collectBean.getPicUrls());
        bundle.putString("newsType", collectBean.getNewsType());
        this.toSharedData = bundle;
        // Same keys again for collected items; only the source bean differs between the three
        // overloads.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    enum ShareContentType {
        NEWS_ITEM, COLLECT
    }
}
