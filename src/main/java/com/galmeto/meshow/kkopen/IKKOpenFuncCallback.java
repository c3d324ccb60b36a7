package com.galmeto.meshow.kkopen;

import android.content.Context;

/**
 * Host-app hooks registered through KKOpen.registerApp and invoked from KKOpen.onMsg.
 */
public interface IKKOpenFuncCallback {
	/**
	 * 用户信息变更
	 * @param userInfo
	 */
	public void userInfoChanged(String userInfo);
	/**
	 * 调用app登陆
	 * 
	 * @param activityContext
	 */
	public void callAppLogin(Context activityContext);
}
