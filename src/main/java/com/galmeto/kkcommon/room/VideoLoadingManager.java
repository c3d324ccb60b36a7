/*
 * Controls the SVGA loading animation of the video player, found in the root view passed in. Each
 * visible change is posted to a handler on the main looper, so callers on any thread end up
 * touching the view only on the UI thread. setPercent chooses show or hide from a load percentage.
 * setCentered moves the view between vertical centre and a fixed top offset. release clears the
 * image, drops queued posts and then posts a hide.
 */
package com.galmeto.kkcommon.room;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 播放器加载控制类
 * !!! 所有接口都已作线程安全，不需要在 UI 线程或者任何线程调用 !!!
 */
public class VideoLoadingManager {
    /**
     * Null when the root view has no view with that id; show, hide and setCentered then return
     * without posting.
     */
    protected SVGAImageView loadingView;

    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public VideoLoadingManager(View rootView){
        loadingView = (SVGAImageView) rootView.findViewById(R.id.video_loading);
    }


    /**
     * Drops every runnable still queued on the handler, then posts a hide: no show or layout change
     * posted before this runs, and the view is hidden with its animation stopped.
     */
    public void release(){
        if (loadingView != null){
            // Clearing the drawable happens at once on the calling thread, not through the
            // handler.
            loadingView.setImageDrawable(null);
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        hide();

    }

    public void show(){
        Logger.info("VideoLoadingManager","start ");
        if (loadingView == null || handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The checks skip a visibility change that is not needed and avoid restarting an
                // animation that is already running.
                if (loadingView.getVisibility() != View.VISIBLE){
                    loadingView.setVisibility(View.VISIBLE);
                }
                if (!loadingView.isAnimating()){
                    loadingView.startAnimation();
                }

            }
        });
    }

    public void hide(){
        Logger.info("VideoLoadingManager","stop");
        if (loadingView == null || handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Mirrors show: it sets visibility and stops the animation only when each is not
                // already in the wanted state.
                if (loadingView.getVisibility() != View.GONE){
                    loadingView.setVisibility(View.GONE);
                }
                if (loadingView.isAnimating()){
                    loadingView.stopAnimation();
                }
            }
        });
    }

    /**
     * 设置视频加载百分比 0-100,  100 表示加载完毕
     */
    public void setPercent(int percent){
        Logger.info("VideoLoadingManager","percentLoading percent = "+ percent);
        // Example: 40 shows the animation, while 100 or any higher value hides it; negative values
        // also show it.
        if (percent < 100){
            show();
        }else{
            hide();
        }
    }

    /**
     * 设置是否居中
     */
    public void setCentered(final boolean isCenter){

        if (loadingView == null || handler == null) return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the view's parent to be a RelativeLayout; a null layout-params
                // object skips the change.
                RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) loadingView.getLayoutParams();

                if (layoutParams != null){
                    if (isCenter){
                        // Centring clears the top margin so that the vertical-centre rule alone
                        // places the view.
                        layoutParams.topMargin = 0;
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    }else{
                        // Passing 0 removes the centre rule; the view then sits 155 dp below the
                        // top, converted to pixels for the device.
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,0);
                        layoutParams.topMargin = AppUtils.dpToPx(155.0F);
                    }

                    loadingView.setLayoutParams(layoutParams);
                }
            }
        });


    }
}
