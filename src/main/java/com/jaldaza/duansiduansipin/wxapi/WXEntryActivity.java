/*
 * Wraps the Umeng WeChat callback activity so that an exception during its creation ends the
 * screen.
 */
package com.jaldaza.duansiduansipin.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle saved) {
        try {
            super.onCreate(saved);
        } catch (Exception e) {
            // Any Exception from the parent's onCreate closes the activity, but Errors are not
            // caught.
            finish();
        }
    }
}
