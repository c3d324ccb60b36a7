/*
 * View that, on each measure with a new non-zero height, reports that height to PlayerLifecycle.
 * It infers whether the navigation bar is shown by comparing the height plus the status bar
 * against the screen height from StoragePaths.
 */
package com.galmeto.kkcommon.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galmeto.kkcommon.StoragePaths;

/**
 * 重新自定义View，View测量后的高
 */

public class ViewHeightCheck extends View {
    int lastHeight = -1;

    public ViewHeightCheck(Context context) {
        super(context);
    }

    public ViewHeightCheck(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Zero heights and repeated heights are ignored, so PlayerLifecycle is told only when the
        // height changes.
        if (getMeasuredHeight() == 0 ) {
            return ;
        }

        if (getMeasuredHeight() == lastHeight) {
            return;
        }
        lastHeight = getMeasuredHeight();


        int softBarDiff = lastHeight + StoragePaths.statusBarHeight;
        PlayerLifecycle.setViewHeight(lastHeight);

        // 比较测量高度与屏幕尺寸，判断导航栏是否显示
        if (StoragePaths.isLargeScreen()) {
            // Matches use a tolerance of 10. With a status bar of 60, a measured 2220 sums to 2280
            // and matches an adjusted 2280, so the bar is hidden. A measured 2100 plus a
            // navigation bar of 120 matches it, so the bar is shown. When neither matches, nothing
            // is reported.
            if (Math.abs(softBarDiff - StoragePaths.getAdjustedHeight()) < 10) {
                Logger.log("hsw", "navigation bar  hide");
                PlayerLifecycle.onNavigationBarHidden();
            } else if (Math.abs(softBarDiff + StoragePaths.navigationBarHeight - StoragePaths.getAdjustedHeight()) < 10) {
                Logger.log("hsw", "navigation bar show");
                PlayerLifecycle.onNavigationBarShown();
            }
        } else {
            // Screens that are not large always report the bar as hidden.
            PlayerLifecycle.onNavigationBarHidden();
        }
    }
}
