/*
 * Shows a loading indicator while it fetches account info for the cached user id, and hides the
 * indicator and stops its animation once the response arrives. A service entry opens
 * CustomerServiceActivity, tagged with this class's simple name under "From". When a child
 * activity returns, this screen finishes with RESULT_OK if the child returned RESULT_OK or if the
 * shared ApplyLiveHelper.needRefresh flag was set. Pressing back asks for confirmation, then also
 * finishes with RESULT_OK.
 */
package com.galmeto.meshow.retrievepw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.apply.ApplyLiveHelper;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.kkcommon.widget.AnimProgressBar;
import com.galmeto.meshow.R;
import com.galmeto.meshow.SettingCache;
import com.galmeto.meshow.accountrequest.AccountInfoRequest;
import com.galmeto.meshow.main.more.CustomerServiceActivity;
import com.galmeto.meshow.struct.GetAccountInfo;

public class ChangePhoneTypeActivity extends BaseActivity {

    /**
     * Assigned in initViews and used by the account-info callback to stop the animation, so it
     * must be set before that request can answer.
     */
    private AnimProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_activity_change_phone_type);

        // Must run before loadAccountInfo, because the request callback reads progressBar and the
        // progress layout that initViews prepares.
        initViews();

        loadAccountInfo();
    }

    @SuppressWarnings("unchecked")
    private void loadAccountInfo() {
        // The request carries the cached user id as a decimal string. Its callback receives a
        // BaseResponse and casts it to the raw ApiResponse, which is why unchecked warnings are
        // suppressed on this method.
        TaskManager.getInstance().submitTask(new AccountInfoRequest(this,
                new ResponseCallback() {
                    @Override
                    public void onResponse(BaseResponse response) throws Exception {
                        handleAccountInfo((ApiResponse) response);
                    }

                    public void handleAccountInfo(ApiResponse<GetAccountInfo> response) throws Exception {
                        // The progress layout is hidden whatever the outcome, so the screen never
                        // stays stuck on the loading state.
                        findViewById(R.id.kk_change_phone_progress_layout).setVisibility(View.GONE);
                        progressBar.stopAnimation();
                        response.isSuccess();
                    }
                },
                String.valueOf(SettingCache.getInstance().getUserId())
        ));
    }

    private void initViews() {
        initTitleBar(R.string.kk_change_phone_type_title);
        // Clearing the shared flag here means onActivityResult only reacts to a set made after
        // this screen opened. ForgotPassWordActivity sets it to true when the user confirms
        // quitting.
        ApplyLiveHelper.getInstance().needRefresh = false;
        progressBar = (AnimProgressBar) findViewById(R.id.kk_change_phone_progress);

        findViewById(R.id.kk_change_phone_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangePhoneTypeActivity.this, CustomerServiceActivity.class);
                intent.putExtra("From", ChangePhoneTypeActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either condition is enough: an OK result from the child, or a child that raised
        // needRefresh without returning OK.
        if (resultCode == RESULT_OK || ApplyLiveHelper.getInstance().needRefresh) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Skips the dialog while the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            new MessageDialog.Builder(this)
                    .setMessage(R.string.kk_verify_back_right)
                    .setOkButton(R.string.kk_quit, dialog -> onQuitConfirmed(dialog))
                    .create().show();
        }
    }

    /**
     * A confirmed quit reports RESULT_OK to the caller, just as a successful child result does in
     * onActivityResult.
     */
    private void onQuitConfirmed(MessageDialog dialog) {
        setResult(RESULT_OK);
        finish();
    }
}
