/*
 * Copies a UserBean's id, name and phone into a new KKOpenUserInfo and maps its gender to a
 * number.
 */
package com.zalmelio.connotations.kklive;

import com.zalmelio.connotations.android.main.bean.UserBean;
import com.galmeto.meshow.kkopen.KKOpenUserInfo;

public class KKUserUtil {

  public static KKOpenUserInfo toKKUser(UserBean userBean){
    KKOpenUserInfo userInfo = new KKOpenUserInfo();
    userInfo.mUid = userBean.getUserId();
    // Only a gender of exactly "男" gives 1; any other value, null included, gives 0.
    userInfo.mSex = ("男".equals(userBean.getGender()))?1:0;
    userInfo.mUserName = userBean.getUserName();
    userInfo.mPhoneNum = userBean.getUserPhone();
    return userInfo;
  }
}
