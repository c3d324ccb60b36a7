/*
 * Carries one progress value to a view. The download thread makes one of these for each chunk it
 * reads and posts it to its Handler, and run updates the view according to the view's type.
 */
package com.galmeto.kkcommon.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmeto.meshow.R;
import com.galmeto.kkcommon.util.Logger;

/**
 * 用于在事件中更新文件下载进度的显示 View有效参数类型 ：{@link android.widget.TextView},
 * {@link android.widget.ProgressBar} ,
 * {@link android.app.ProgressDialog}.
 */
public class PercentRunnable implements Runnable {
	private final String tag = "PercentRunnable";// Logger标记
	/**
	 * The download thread computes this as bytes read over content length, times 100. For example,
	 * 4096 of 8192 bytes gives 50, and an unknown length gives 0.
	 */
	private int percent = 0;// 百分比 范围：0到100
	private Object view;// 属性类型：TextView , ProgressBar, ProgressDialog.
	private Context context;
	
	/**
	 * @param percent
	 *            范围：0-100的数字
	 * @param view
	 *            属性类型：TextView , ProgressBar, ProgressDialog
	 */
	public PercentRunnable(Context context, int percent, Object view) {
		this.context = context;
		this.percent = percent;
		this.view = view;

	}

	@Override
	public void run() {
		Logger.verbose(tag, "runnable==>" + percent + ", percentView=" + view);
		if (this.view == null) {
			return;
		}
		// The text is built from a string resource, so it is skipped when there is no context.
		if (view instanceof TextView) {
			if (context!=null){
				((TextView) view).setText(context.getString(R.string.kk_loading) + this.percent + "%");
			}
		} else if (view instanceof ProgressBar) {
			((ProgressBar) view).setProgress(this.percent);
		} else if (view instanceof ProgressDialog) {
			// Only values from 1 to 99 are applied, so 0 and 100 leave the dialog's bar unchanged.
			if (this.percent > 0 && this.percent < 100) {
				((ProgressDialog) view).setProgress(this.percent);
			}

		} else {
			Logger.debug(tag, "==>illegal View");
		}
	}
}
