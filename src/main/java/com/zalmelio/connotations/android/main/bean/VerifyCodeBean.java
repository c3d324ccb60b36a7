/*
 * Holds the single code string that the SMS-code request returns, null until set.
 */
package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * The reply of get_sms_code.
 */
public class VerifyCodeBean implements Serializable {
    private String smscode;

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
