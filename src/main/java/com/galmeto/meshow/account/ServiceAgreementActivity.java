/*
 * Shows a titled text from string resources, rendered as HTML. The intent's resTitleId and resId
 * extras choose the title and the content, and fall back to the service agreement strings; the
 * back button reports an event and then finishes.
 */
package com.galmeto.meshow.account;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.activity.callback.BaseActivityCallback;
import com.galmeto.kkcommon.util.EventReporter;
import com.galmeto.kkcommon.util.HtmlListTagHandler;
import com.galmeto.meshow.R;

public class ServiceAgreementActivity extends BaseActivity {
	private static final String TAG = "ServiceAgreementActivity";
	int titleResId = R.string.kk_meshow_agreement_title;
	int contentResId = R.string.service_agreement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_service_agreement);
		// The extras override the field defaults, so a caller that passes neither gets the
		// agreement.
		titleResId = getIntent().getIntExtra("resTitleId", R.string.kk_meshow_agreement_title);
		contentResId = getIntent().getIntExtra("resId", R.string.service_agreement);
		initViews();
	}

	private void initViews() {
		((ImageView)findViewById(R.id.left_bt)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
					    EventReporter.report(ServiceAgreementActivity.this,"58","98"); //点击返回
						finish();
					}
				});
		findViewById(R.id.right_bt).setVisibility(View.GONE);
		((TextView)findViewById(R.id.kk_title_text)).setText(titleResId);
		((TextView)findViewById(R.id.textView)).setText(
				Html.fromHtml(getString(contentResId), null, new HtmlListTagHandler()));
	}
	
    @Override
    protected void onResume() {
        // Set before super.onResume runs. "58" is the same value reported as the first argument
        // when back is tapped.
        BaseActivityCallback.pendingMessage = "58";
    	super.onResume();
    }
}
