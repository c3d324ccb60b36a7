package com.zalmelio.connotations.android.main.bean;

import java.io.Serializable;

/**
 * The reply of post_click_good; only its resCode is read, the list flips the like itself.
 */
public class ClickGoodBean implements Serializable {
}
