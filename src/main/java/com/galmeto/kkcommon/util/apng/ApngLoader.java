package com.galmeto.kkcommon.util.apng;

import android.widget.ImageView;
import com.galmeto.kkcommon.util.apng.listener.ApngLoadListener;
import com.galmeto.kkcommon.util.apng.listener.ApngPlayAdapter;

public class ApngLoader {

	private static ApngLoader instance;

	public static ApngLoader getInstance() {
		if (instance == null) {
			instance = new ApngLoader();
		}
		return instance;
	}

	public void load(String arg0, String arg1, ApngLoader.Options arg2, ApngLoadListener arg3) {
	}

	public void loadImage(String arg0, ImageView arg1, Object arg2, ApngPlayAdapter arg3) {
	}

	public static class Options {

		public Options(int arg0, boolean arg1, boolean arg2) {
		}
	}

}
