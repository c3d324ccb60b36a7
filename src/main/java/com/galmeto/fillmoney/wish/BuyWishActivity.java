/*
 * Runs the purchase of a wish item. It loads the goods detail and pay options into WishPayView,
 * starts Alipay or WeChat payment as a child activity, then queries the returned order. Fields
 * keep the goods id from the detail response and the order id from the payment result; the payment
 * intents and the manual refresh reuse them. retryCount links the order query to the dialogs: a
 * first failed query offers a refresh, a second shows a final failure.
 */
package com.galmeto.fillmoney.wish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.galmeto.fillmoney.AlipayActivity;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.activity.BaseActivity;
import com.galmeto.kkcommon.parser.ApiResponse;
import com.galmeto.kkcommon.parser.BaseResponse;
import com.galmeto.kkcommon.net.parser.response.OrderQueryResponse;
import com.galmeto.kkcommon.request.ResponseCallback;
import com.galmeto.kkcommon.request.TaskManager;
import com.galmeto.kkcommon.net.request.api.WishGoodsDetailRequest;
import com.galmeto.kkcommon.net.request.api.WishOrderQueryRequest;
import com.galmeto.kkcommon.net.request.api.WishPayConfigRequest;
import com.galmeto.kkcommon.struct.WishGoodsDetailsBean;
import com.galmeto.kkcommon.struct.WishPayConfigs;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.util.MessageDialog;
import com.galmeto.meshow.R;

public class BuyWishActivity extends BaseActivity {

	private WishPayView wishView;
	
	private int goodId;
	private long actorId;
	
	private final String wechatPackage = "com.tencent.mm";
	private final String wechatUrl = "http://weixin.qq.com/m";
	/**
	 * Set by the first detail load and sent as good_id in both payment intents, so it is 0 if
	 * payment starts before that load succeeds.
	 */
	private int userWishGoodsId;
	
    /**
     * Order id from the last successful payment result; the refresh dialog queries it again.
     */
    private String orderId;
    private int retryCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kk_buy_wish);
		
		Intent intent = getIntent();
		goodId = intent.getIntExtra("good_id", 0);
		actorId = intent.getLongExtra("actor_id", 0);
		
		wishView = new WishPayView(findViewById(R.id.root), this);
		wishView.setPayListener(new WishPayView.WishPayListener() {
			
			@Override
			public void onRefresh() {
				loadWishDetail(true);
			}

			@Override
			public void onPaySelected(int payType, int score) {
				// 2 and 22 are also the pending pay types that onActivityResult records.
				if (payType == 2) {
					// 支付宝
					startAlipay(score);
				} else if (payType == 22) {
					// 微信
					startWechatPay(score);
				}
				
			}
		});

		// Both loads are submitted together; this detail load is not a refresh, so it fills the
		// goods view.
		loadWishDetail(false);
		loadPayConfigs();
	}
	
	public void loadWishDetail(final boolean isRefresh) {
		WishGoodsDetailRequest request = new WishGoodsDetailRequest(this, actorId, goodId, new ResponseCallback() {

			@Override
			public void onResponse(BaseResponse response) throws Exception {
				handleResponse((ApiResponse<WishGoodsDetailsBean>) response);
			}
			
			public void handleResponse(ApiResponse<WishGoodsDetailsBean> response) throws Exception {
				// A refresh only reports the success flag and error message to the view, so
				// userWishGoodsId keeps its first value.
				if (isRefresh) {
					wishView.showWishDetail(response.isSuccess(),  response.getErrorMessage());
				} else {
					if (response.isSuccess() && response.getData() != null) {
						WishGoodsDetailsBean wishDetail = response.getData();
						wishView.showWishGoods(wishDetail);
						userWishGoodsId = wishDetail.getUserWishGoodsId();
					} else {
						wishView.showLoadError();
					}
				}
			}
		}) {
			@Override
			public int getRetryTimes() {
				return 0;
			}
		};
		TaskManager.getInstance().submitTask(request);
	}

	public void loadPayConfigs() {
		WishPayConfigRequest request = new WishPayConfigRequest(this, new ResponseCallback() {

			@Override
			public void onResponse(BaseResponse response) throws Exception {
				handleResponse((ApiResponse<WishPayConfigs>) response);
			}
			
			public void handleResponse(ApiResponse<WishPayConfigs> response) throws Exception {
				if (response.isSuccess()) {
					wishView.showPayConfigs(response.getData());
				} else {
					wishView.showLoadError();
				}
				// Loading is hidden whether the config load succeeds or fails.
				wishView.hideLoading();
			}
		}) {
			@Override
			public int getRetryTimes() {
				return 0;
			}
		};
		TaskManager.getInstance().submitTask(request);
	}
	
    /**
     * 查询交易结果
     */
    public void queryOrder(final String _orderId) {
    	// Counted before sending: a first failure offers a manual refresh, a second shows the
    	// final failure dialog. Success or a new payment result resets the count.
    	retryCount++;
		WishOrderQueryRequest request = new WishOrderQueryRequest(_orderId, new ResponseCallback() {

			@Override
			public void onResponse(BaseResponse response) throws Exception {
				handleResponse((OrderQueryResponse) response);
			}
			
			public void handleResponse(OrderQueryResponse response) throws Exception {
				wishView.hideLoading();
				if (response.isSuccess()) {
					retryCount = 0;
					AppUtils.showToastSafely(AppUtils.getStringRes(R.string.kk_deal_success));
					finish();
				} else {
					// Only counts 1 and 2 show a dialog.
					if (retryCount == 1) {
						showRefreshDialog();
					} else if(retryCount == 2){
                        showRefreshFailDialog();
					}
				}
			}
		});
		TaskManager.getInstance().submitTask(request);
    }
    
	private void showRefreshDialog() {
		new MessageDialog.Builder(this)
				.setMessage(R.string.kk_wish_pay_check_refresh)
				.setOkButton(R.string.kk_refresh, this::refreshOrder)
				.setCancelButton(R.string.kk_close)
				.create().show();
	}
	
	/**
	 * Queries the stored orderId again, raising retryCount to 2, so another failure ends in the
	 * final dialog.
	 */
	private void refreshOrder(MessageDialog dialog) {
		queryOrder(orderId);
	}
	
    private void showRefreshFailDialog() {
    	new MessageDialog.Builder(this)
				.setTitle(R.string.kk_rerfesh_fail)
				.setMessage(R.string.kk_pay_refresh_fail)
				.setOkButton(R.string.kk_s_i_know)
				.hideCancelButton()
				.setCancelable(false)
				.create().show();;
    }
	
    /**
     * 支付宝支付
     */
    public void startAlipay(long money) {
		Intent intent = new Intent(this, AlipayActivity.class);
		// The amount is multiplied by 100; for example, a score of 6 is sent as 600. Request code
		// 10 marks Alipay on return.
		intent.putExtra("money", money * 100L);
		intent.putExtra("pay_type", 1);
		intent.putExtra("good_id", String.valueOf(userWishGoodsId));
		startActivityForResult(intent, 10);
    }
    
    public void startWechatPay(long money) {
		// isWechatInstalled has already shown its dialog, so only the loading state is cleared
		// here.
		if (!isWechatInstalled()) {
			wishView.hideLoading();
			return;
		}
		
		try {
			// The class is looked up by name; if it is absent, nothing is started.
			Intent wechatIntent = new Intent(BuyWishActivity.this,
					Class.forName("com.galmeto.meshow.wxapi.WXPayEntryActivity"));
			wechatIntent.putExtra("money", money * 100L);
			wechatIntent.putExtra("pay_type", 1);
			wechatIntent.putExtra("good_id", String.valueOf(userWishGoodsId));
			// Request code 12 marks WeChat on return.
			startActivityForResult(wechatIntent, 12);
		} catch (ClassNotFoundException e1) {

		}
	}
	
	/**
	 * 判断是否安装了微信
	 */
	public boolean isWechatInstalled() {
		PackageInfo packageInfo = null;
		try {
			// Throws NameNotFoundException when the package is absent, which leaves packageInfo
			// null.
			packageInfo = getPackageManager().getPackageInfo(wechatPackage, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			// The dialog offers to open wechatUrl in a browser.
			showDialog(this, R.string.wechat_not_install, R.string.wechat_title_tip,
					R.string.wechat_confirm, R.string.wechat_donfirm, wechatUrl);
			return false;
		} else {
			return true;
		}
	}
	
    private void showDialog(Context context, int msgId, int titleId, int onClickStrId,
            int cancelId, final String link) {
    	new MessageDialog.Builder(context)
    		.setTitle(titleId)
    		.setMessage(msgId)
    		.setOkButton(onClickStrId, dialog -> copyText(link, dialog))
    		.setCancelButton(cancelId)
    		.create().show();		
    }
    
    /**
     * Opens the link in a browser; the dialog argument is not used.
     */
    private void copyText(String link, MessageDialog dialog) {
        AppUtils.openBrowser(this, link);
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info(TAG, "resultCode=" + resultCode);
		if (resultCode == Activity.RESULT_OK) {
			// An OK result without an order id only hides loading.
			orderId = data.getStringExtra("order_id");
			if (!TextUtils.isEmpty(orderId)) {
				// A new result starts a fresh count, so its first failed query offers a refresh.
				retryCount = 0;
				queryOrder(orderId);
				// The request code tells which app paid; it is recorded as 2 for Alipay and 22 for
				// WeChat.
				if (requestCode == 10) {
					// alipay
					UserManager.getInstance().setPendingPayType(2);
				} else if (requestCode == 12) {
					// wechat
					UserManager.getInstance().setPendingPayType(22);
				}
			} else {
				Logger.warn(TAG, "no orderId");
				wishView.hideLoading();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// The user backed out of payment, so a cancel toast is shown.
			wishView.hideLoading();
			AppUtils.showToastSafely(AppUtils.getStringRes(R.string.kk_deal_cancel));
		} else {
			// Any other result code ends in an unknown-error dialog.
			wishView.hideLoading();
	    	new MessageDialog.Builder(this)
	    		.setTitle(R.string.payment_unknown_error)
	    		.setMessage(R.string.kk_pay_wish_fail)
	    		.setOkButton(R.string.kk_s_i_know)
	    		.hideCancelButton()
	    		.create().show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view is released after the base teardown.
		wishView.release();
	}
}
