/*
 * Serializable input describing the user a KKOpen call acts for: mUid decides whether KKOpen logs
 * in first, and the other fields feed registration, account matching and profile sync.
 */
package com.galmeto.meshow.kkopen;

import java.io.Serializable;

/**
 * 用户信息，用于传入要登陆的用户信息，对应KKOpen
 *
 */
public class KKOpenUserInfo implements Serializable{
    private static final long serialVersionUID = 1L;
	/**合作方服务器用户id**/
    public String mUid;
    /**合作方服务器sessionId**/
    public String mSessionId;
    /**用户名**/
    public String mUserName;
    /**手机号**/
    public String mPhoneNum;
    /**用户性别**/
    public int mSex;

    public KKOpenUserInfo() {
    }

    /**
     * 构造函数
     */
	public KKOpenUserInfo(String userName, String uid, String sessionId, String phoneNum, int sex) {
		this.mUserName = userName;
		this.mSessionId = sessionId;
		this.mUid = uid;
		this.mPhoneNum = phoneNum;
        this.mSex = sex;
	}

}
