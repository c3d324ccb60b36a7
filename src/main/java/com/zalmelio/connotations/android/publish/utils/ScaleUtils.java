/*
 * Reads the screen size in pixels from the default display and converts dp values to pixels using
 * the display density.
 */
package com.zalmelio.connotations.android.publish.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScaleUtils {
	
	public static int getWidth(Context context){
		WindowManager manager = (WindowManager) context  
		        .getSystemService(Context.WINDOW_SERVICE);  
		    DisplayMetrics metrics = new DisplayMetrics();  
		    manager.getDefaultDisplay().getMetrics(metrics);
		    return metrics.widthPixels;
	}
	
	public static int getHeight(Context context){
		WindowManager manager = (WindowManager) context  
		        .getSystemService(Context.WINDOW_SERVICE);  
		    DisplayMetrics metrics = new DisplayMetrics();  
		    manager.getDefaultDisplay().getMetrics(metrics);
		    int height = metrics.heightPixels;
			// Returns the screen height less 260 dp in pixels, e.g. 1920 px at density 3 gives
			// 1920 - 780 = 1140.
			int dip = dip2px(context,260);
		return height-dip;
	}
	
	public static int dip2px(Context context, float dpValue) {
		   final float scale = context.getResources().getDisplayMetrics().density;
		   // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp
		   // at density 1.5 gives 4.5 + 0.5 = 5.
		   return (int) (dpValue * scale + 0.5f);
		}
}
