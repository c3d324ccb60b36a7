/*
 * Lets the recipient of a wish confirm a delivery address and then place the order for that wish.
 * onCreate reads the wish id, loads any saved address and fills the three inputs. The activity
 * watches those inputs itself and enables the submit button only while all three hold text.
 * Submitting checks the phone, saves the address and, only after that save succeeds, submits the
 * order with the returned address id, then hands RESULT_OK back to the caller and closes.
 */
package com.galmeto.meshow.room.wish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.response.OrderResponse;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.net.request.api.LoadAddressRequest;
import com.galmeto.kkcommon.net.request.api.SaveAddressRequest;
import com.galmeto.kkcommon.net.request.api.SubmitOrderRequest;
import com.galmeto.kkcommon.struct.AddressBean;
import com.galmeto.kkcommon.struct.AddressInfoBean;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.meshow.R;

/**
 * 受赠者确认物品收货地址
 */
public class ConfirmAddressActivity extends BaseActivity implements TextWatcher {
    private TextView titleText;
    private TextView rightButton;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    /**
     * Starts as an empty bean so there is always one for submitAddress to fill; showInfo swaps in
     * the loaded bean only when its address id is non-zero.
     */
    private AddressInfoBean addressInfo = new AddressInfoBean();
    /**
     * Read from the "wish_id" extra in onCreate, 0 when the extra is absent, and sent with the
     * order in submitOrder.
     */
    private long wishId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kk_confirm_addr_activity);

        initViews();
        bindListeners();
        wishId = getIntent().getLongExtra("wish_id", 0L);
        // Views and listeners are set up before this request, so its callback can fill the inputs.
        loadAddress();

    }

    private void loadAddress() {
        TaskManager.getInstance().submitTask(new LoadAddressRequest(this, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                // The cast assumes this request yields an ApiResponse of AddressInfoBean; a failed
                // response is ignored and the inputs stay empty.
                handleAddressResponse((ApiResponse<AddressInfoBean>) response);
            }

            public void handleAddressResponse(ApiResponse<AddressInfoBean> response) throws Exception {
                if (response.isSuccess()) {
                    showInfo(response.getData());
                }
            }
        }));
    }

    private void initViews() {
        titleText = findViewById(R.id.kk_title_text);
        rightButton = findViewById(R.id.right_bt_text);
        nameInput = findViewById(R.id.et_send_name);
        phoneInput = findViewById(R.id.et_send_phone);
        addressInput = findViewById(R.id.et_send_complete_address);

        // Stays disabled and grey until afterTextChanged sees all three inputs filled.
        rightButton.setEnabled(false);
        rightButton.setTextColor(getResources().getColor(R.color.kk_999999));
    }

    private void bindListeners() {
        findViewById(R.id.left_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAddress();
            }
        });

        nameInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
        addressInput.addTextChangedListener(this);
    }

    private void showInfo(AddressInfoBean addressInfo) {
        Logger.log("ConfirmAddressActivity", "initInfo = " + addressInfo);
        if (addressInfo == null) {
            return;
        }

        // Title and button text are set only once address data arrives, so a failed or null load
        // leaves them as the layout has them.
        titleText.setText(R.string.kk_wish_confirm_address);
        rightButton.setText(R.string.kk_submit);

        // With an id of 0 the activity keeps its initial empty bean, but the loaded name, phone
        // and address below are still shown.
        if (addressInfo.getAddressId() != 0) {
            this.addressInfo = addressInfo;
        }

        // Each setText fires afterTextChanged, so filling all three fields here enables the submit
        // button without any typing.
        if (!TextUtils.isEmpty(addressInfo.getConsigneeName())) {
            nameInput.setText(addressInfo.getConsigneeName());
        }
        if (!TextUtils.isEmpty(addressInfo.getConsigneeMobile())) {
            phoneInput.setText(addressInfo.getConsigneeMobile());
        }
        if (!TextUtils.isEmpty(addressInfo.getDetailAddress())) {
            addressInput.setText(addressInfo.getDetailAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Checks the trimmed phone text with AppUtils.isMobilePhoneNumber and shows a toast when it
     * does not pass; name and address get no check here.
     */
    private boolean checkPhone() {
        if (!AppUtils.isMobilePhoneNumber(phoneInput.getText().toString().trim())) {
            AppUtils.showToastSafely(getApplicationContext().getString(R.string.kk_wish_input_phone_error));
            return false;
        }
        return true;
    }

    private void submitAddress() {
        if (checkPhone()) {
            // Values are trimmed before saving, while afterTextChanged tests the raw text, so a
            // field of only spaces enables the button yet is saved as empty.
            addressInfo.setConsigneeName(nameInput.getText().toString().trim());
            addressInfo.setConsigneeMobile(phoneInput.getText().toString().trim());
            addressInfo.setDetailAddress(addressInput.getText().toString().trim());

            // The order is sent only from this callback, so it never goes out before the address
            // save succeeds; a failed save shows nothing.
            TaskManager.getInstance().submitTask(new SaveAddressRequest(this, addressInfo, new ResponseCallback() {
                @Override
                public void onResponse(BaseResponse response) throws Exception {
                    handleSaveResponse((ApiResponse<AddressBean>) response);
                }

                public void handleSaveResponse(ApiResponse<AddressBean> response) throws Exception {
                    if (response.isSuccess()) {
                        // The order uses the id returned by the save, not the id held in
                        // addressInfo.
                        submitOrder(response.getData().getAddressId());
                    }
                }

            }));

        }
    }

    private void submitOrder(final long addressId) {
        Logger.log("ConfirmAddressActivity", "wishOrderId = " + wishId);
        TaskManager.getInstance().submitTask(new SubmitOrderRequest(this, wishId, addressId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response) throws Exception {
                handleOrderResponse((OrderResponse) response);
            }

            public void handleOrderResponse(OrderResponse response) throws Exception {
                if (response.isSuccess()) {
                    AppUtils.showToastSafely(getApplicationContext().getString(R.string.kk_wish_send_success));
                    Intent intent = new Intent();
                    intent.putExtra("ok", true);
                    // The caller receives RESULT_OK with an "ok" extra of true; when the order
                    // fails the screen stays open and no result is set.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any of the three inputs changes, since the activity is their shared watcher;
        // the button turns orange and enabled only while all three are non-empty, and grey and
        // disabled again once any one is cleared.
        if (!TextUtils.isEmpty(nameInput.getText().toString()) && !TextUtils.isEmpty(phoneInput.getText().toString()) && !TextUtils.isEmpty(addressInput.getText().toString())) {
            rightButton.setEnabled(true);
            rightButton.setTextColor(getResources().getColor(R.color.kk_ff8400));
        } else {
            rightButton.setEnabled(false);
            rightButton.setTextColor(getResources().getColor(R.color.kk_999999));
        }
    }
}
