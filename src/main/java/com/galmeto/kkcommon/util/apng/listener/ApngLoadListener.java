package com.galmeto.kkcommon.util.apng.listener;

import com.galmeto.kkcommon.util.apng.ApngDrawable;

public interface ApngLoadListener {

	void onLoaded(ApngDrawable arg0);
}
