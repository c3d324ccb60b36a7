// Stands in for UMeng's UMShareConfig: the sign-in settings the app gives.
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
