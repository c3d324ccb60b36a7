/*
 * Base controller for a charge screen that is laid over an already inflated root view. The
 * constructor runs the subclass's initCallback hook, then binds the shared views and user info in
 * initViews, then reads payment config in loadConfig. selectAmount records the chosen money,
 * derives the xiubi amount from the subclass's pay scale and picks an unreceived package matching
 * the amount, and buildPayBundle packs those results for the next screen. A single click listener
 * first hands every click to the subclass's onViewClicked and then handles the clicks common to
 * all charge screens.
 */
package com.galmeto.fillmoney.newpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galmeto.fillmoney.ChargePackageGiftActivity;
import com.galmeto.fillmoney.newpay.callback.PayCallback;
import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.UserManager;
import com.galmeto.kkcommon.cfg.ServerConfig;
import com.galmeto.kkcommon.cfg.ConfigManager;
import com.galmeto.kkcommon.cfg.PaymentData;
import com.galmeto.kkcommon.payment.PayType;
import com.galmeto.kkcommon.payment.PaymentGroup;
import com.galmeto.kkcommon.payment.UserPackageInfo;
import com.galmeto.kkcommon.struct.BannerInfo;
import com.galmeto.kkcommon.struct.BasicUserInfo;
import com.galmeto.kkcommon.struct.UserMedal;
import com.galmeto.kkcommon.util.AppUtils;
import com.galmeto.kkcommon.util.Logger;
import com.galmeto.kkcommon.widget.CircleImageView;
import com.galmeto.kkcommon.widget.KKLoadingDialog;
import com.galmeto.meshow.R;

import java.io.File;
import java.util.List;

public abstract class ChargeViewBase {
    private final String logTag = ChargeViewBase.class.getSimpleName();

    protected Context context;
    protected View rootView;
    // views
    protected CircleImageView mAvator;
    protected TextView mAccountTv;
    protected TextView mLeftMoneyTv;
    protected TextView leftMoneyInfoTv;
    protected View accountInfoLayout;
    protected Button chargeButton;
    protected TextView chargeBarName;
    protected TextView nobleTipText;

    /**
     * Set by selectAmount only when the user holds an unreceived package for the chosen amount,
     * otherwise null.
     */
    private PaymentGroup selectedPackage;
    protected PaymentData scaleConfig;
    protected ServerConfig payConfig;
    private PayCallback callback;

    /**
     * Read in initViews during construction, before any subclass constructor body has run.
     */
    protected boolean hideLeftMoney;
    /**
     * Set by loadConfig: true for a fresh user with first charge enabled and an active source
     * item, false for other users with an inactive source item, and left unchanged in every other
     * case.
     */
    protected boolean preferOriginPrice;

    protected int money;
    /**
     * Assigned only when getPayScale returns a scale, so otherwise it keeps the value from the
     * previous selection.
     */
    private long xiubiAmount;
    protected int state;
    protected BannerInfo firstChargeInfo;
    protected BannerInfo otherChargeInfo;
    protected UserMedal nobleMedal;


    /**
     * The three calls run in this order, so both subclass hooks called from here run before the
     * subclass's own field initializers and constructor body.
     */
    public ChargeViewBase(Context context, View rootView, PayCallback callback) {
        this.rootView = rootView;
        this.context = context;
        this.callback = callback;
        initCallback(callback);
        initViews();
        loadConfig();
    }


    protected void initViews() {
        TextView title = (TextView) findView(R.id.kk_title_text);
        title.setText(R.string.kk_give_money);
        View ib = findView(R.id.left_bt);
        ib.setOnClickListener(clickListener);

        mAvator = (CircleImageView) findView(R.id.me_img_head);
        accountInfoLayout = findView(R.id.account_info_layout);
        mAccountTv = (TextView) findView(R.id.account);
        mLeftMoneyTv = (TextView) findView(R.id.left_money);
        leftMoneyInfoTv = (TextView) findView(R.id.packageInfo);
        // Must follow the lookup of leftMoneyInfoTv, which refreshPackageInfo writes to.
        refreshPackageInfo();
        findView(R.id.userinfo).setOnClickListener(clickListener);
        String avatarUrl = null;
        final BasicUserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            avatarUrl = userInfo.getPortraitUrl();
            Logger.log(logTag, "avatar---" + avatarUrl);

            // Only a local cached file is used: its path is the cache directory plus the URL's
            // hashCode, and nothing is shown when that file is absent.
            if (!UserManager.getInstance().skipAvatarCache() && !TextUtils.isEmpty(avatarUrl)) {
                String path = StoragePaths.avatarCacheDir + avatarUrl.hashCode();
                File file = new File(path);
                if (file.exists()) {
                    if (mAvator != null) {
                        mAvator.setDrawBackground(true);
                        Logger.log(logTag, "HTTP_VIEW_NAMECARD---setImageURI---" + path);
                        mAvator.setImageURI(Uri.parse(path));
                    }
                }
            }
            mAccountTv.setText(UserManager.getInstance().getAccount());
            // The balance is formatted with digit separators and followed by the money suffix
            // string.
            mLeftMoneyTv.setText(AppUtils.formatWithSeparators(UserManager.getInstance().getMoney()) + getStringRes(R.string.kk_money));
            List<UserMedal> medals = userInfo.getMedalList();
            if (medals != null) {
                for (UserMedal medal : medals) {
                    // Only the first medal of type 2 is kept.
                    if (medal.getType() == 2) {
                        nobleMedal = medal;
                        break;
                    }
                }
            }
        }
        nobleTipText = (TextView) findView(R.id.noble_get_tip);
        chargeButton = (Button) findView(R.id.charge_btn);
        chargeButton.setOnClickListener(clickListener);

        chargeBarName = (TextView) findView(R.id.charge_bar_name);
        if (hideLeftMoney) {
            findView(R.id.left_money).setVisibility(View.GONE);
        }
    }

    /**
     * Counts packages with isReceive equal to 0; with three packages of which two are unreceived,
     * the label is shown with a count of 2, and with none it is hidden.
     */
    private void refreshPackageInfo() {
        List<UserPackageInfo> packages = UserManager.getInstance().getUserPackages();
        int count = 0;
        for (UserPackageInfo info : packages) {
            if (info.isReceive == 0) {
                count++;
            }
        }
        if (count > 0) {
            leftMoneyInfoTv.setVisibility(View.VISIBLE);
            leftMoneyInfoTv.setText(context.getString(R.string.kk_package_charge, count));
        } else {
            leftMoneyInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no config or no payment data; in the second case the callback is
     * told the pay flow finished and a loading dialog is shown, but only if a callback exists.
     */
    protected boolean loadConfig() {
        payConfig = ConfigManager.getInstance().getConfig();
        if (payConfig == null) {
            return false;
        }
        scaleConfig = payConfig.getPaymentData();
        if (scaleConfig == null) {
            if (callback != null) {
                callback.onPayFinish();
                showLoading();
            }
            return false;
        } else {
            firstChargeInfo = scaleConfig.findActiveSourceItem();
            otherChargeInfo = scaleConfig.findInactiveSourceItem();

            // Fresh users are checked against the first-charge item and everyone else against the
            // other item.
            if (AppUtils.isFreshUser() && payConfig.isFirstChargeEnabled() && firstChargeInfo != null) {
                preferOriginPrice = true;
            } else if (!AppUtils.isFreshUser() && otherChargeInfo != null) {
                preferOriginPrice = false;
            }
        }
        return true;
    }

    /**
     * The context must be an Activity, because the gift page is started for a result.
     */
    private void openChargeGiftPage() {
        Intent intent = new Intent(context, ChargePackageGiftActivity.class);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 101);
    }

    /**
     * With a pay scale price of 10 and payMoney 50, xiubiAmount becomes 500 and the tip shows 10
     * to 1; without a scale, the tip falls back to a fixed ratio and xiubiAmount is not changed.
     */
    protected void selectAmount(int payMoney) {
        money = payMoney;

        PayType pt = getPayScale();
        if (pt != null)
            xiubiAmount = pt.price * payMoney;
        String info;
        if (pt != null) {
            info = getFormattedString(R.string.kk_pay_scale, pt.price, 1);
        } else {
            info = getFormattedString(R.string.kk_pay_scale, 1000, 1);
        }
        nobleTipText.setText(info);
        // A group is kept only if some package with isReceive 0 has a packageId equal to the
        // group's sort; otherwise selectedPackage stays null.
        PaymentGroup pg = PayConfigHelper.pickPayConfig(payMoney, scaleConfig);
        selectedPackage = null;
        if (pg != null) {
            for (UserPackageInfo info1 : UserManager.getInstance().getUserPackages()) {
                if (info1.packageId == pg.sort && info1.isReceive == 0) {
                    selectedPackage = pg;
                }
            }
        }
    }


    /**
     * Carries the results of selectAmount and loadConfig; the package and both activity entries
     * may be null.
     */
    protected Bundle buildPayBundle() {
        Bundle extras = new Bundle();
        extras.putSerializable("package", selectedPackage);
        extras.putSerializable("mOtherActivity", otherChargeInfo);
        extras.putSerializable("mFirstChargeActivity", firstChargeInfo);
        extras.putInt("money", money);
        extras.putLong("xiubi", xiubiAmount);
        return extras;
    }

    /**
     * The subclass sees every click first, including those for which a toast is shown and the
     * handler then returns early.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
            int id = view.getId();
            if (id == R.id.me_img_head || id == R.id.account_info_layout) {
                AppUtils.enterRoomNoOp(context, UserManager.getInstance().getUserId(), false, false,
                        UserManager.getInstance().getUserName(), UserManager.getInstance().getUserPortrait());
            } else if (id == R.id.left_bt) {
                if (callback != null){
                    callback.onPayStart();
                }
            } else if (id == R.id.card_account_edit || id == R.id.card_account_pwd) {
                if (money <= 0) {
                    AppUtils.showToastById(context, R.string.set_money_no_card_selected);
                    return;
                }
            } else if (id == R.id.userinfo) {
                // The visibility set by refreshPackageInfo acts as the flag: the gift page opens
                // only when unreceived packages exist.
                if (leftMoneyInfoTv.getVisibility() == View.VISIBLE) {
                    openChargeGiftPage();
                }
            }
        }
    };

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    protected String getStringRes(int id) {
        return context.getResources().getString(id);
    }

    protected String getFormattedString(int resId, Object... formatArgs) {
        return context.getResources().getString(resId, formatArgs);
    }

    protected int getColorRes(int id) {
        return context.getResources().getColor(id);
    }


    protected KKLoadingDialog loadingDialog;

    protected void showLoading() {
        hideLoading();
        if (loadingDialog == null) {
            loadingDialog = new KKLoadingDialog(context);
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is showing; the dialog object is kept for reuse.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * May return null; selectAmount then uses a fixed fallback ratio for the tip.
     */
    protected abstract PayType getPayScale();

    protected abstract void onViewClicked(View view);

    /**
     * Called from the constructor before initViews and loadConfig.
     */
    protected abstract void initCallback(PayCallback callback);
}
