/*
 * Serializable package record with status, packageId, isReceive and orderId. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.galmeto.kkcommon.payment;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserPackageInfo implements Serializable {
    public int status;
    public int packageId;
    public int isReceive;
    public String orderId;
}
