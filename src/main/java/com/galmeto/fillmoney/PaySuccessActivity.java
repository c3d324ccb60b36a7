package com.galmeto.fillmoney;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.meshow.R;

/**
 * The page shown after a top-up went through: the coins bought ("xiubi" extra). Its button closes it with RESULT_OK, which also closes the pay screen.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(getString(R.string.kk_fill_money_success) + "\n" + getIntent().getLongExtra("xiubi", 0)
                + getString(R.string.kk_money));
        message.setGravity(Gravity.CENTER);
        layout.addView(message);
        Button ok = new Button(this);
        ok.setText(R.string.kk_ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
