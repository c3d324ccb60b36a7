package com.galmeto.meshow.main.more;

import com.galmeto.kkcommon.activity.BaseActivity;

/**
 * The SDK's page of the user's bound phone number. Its name tags the "from" of the phone verify pages; the host app has its own settings pages, so nothing opens it.
 */
public class PhoneNumActivity extends BaseActivity {
}
