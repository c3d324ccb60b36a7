/*
 * Builds its whole screen in code, with no layout file: a vertical LinearLayout centred on both
 * axes, holding the failure text and a retry button. It is set as the content view once the base
 * onCreate has run.
 */
package com.galmeto.fillmoney;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;

/**
 * The page shown when a top-up failed; its button goes back to the pay screen.
 */
public class PayFailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.kk_pay_failed);
        layout.addView(message);
        Button retry = new Button(this);
        retry.setText(R.string.kk_retry);
        // Retry only finishes this activity and sets no result, so the caller gets the default
        // canceled result and its own screen comes back into view.
        retry.setOnClickListener(v -> finish());
        layout.addView(retry);
        setContentView(layout);
    }
}
