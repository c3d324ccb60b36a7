package com.galmeto.kkcommon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import com.galmeto.fillmoney.ChargePackageGiftActivity;
import com.galmeto.fillmoney.MobileCardPayActivity;
import com.galmeto.kkcommon.CommonRoom;
import com.galmeto.meshow.ActionWebview;
import com.galmeto.meshow.account.ChangeAccountActivity;
import com.galmeto.meshow.account.StartKKLogin;
import com.galmeto.meshow.account.StartPhoneLogin;
import com.galmeto.meshow.account.UserLogin;
import com.galmeto.meshow.account.findpwd.FindPwdPhoneOrIdActivity;
import com.galmeto.meshow.account.findpwd.FindPwdReSetPwdActivity;
import com.galmeto.meshow.account.findpwd.FindPwdVerfiySmsActivity;
import com.galmeto.meshow.retrievepw.ForgotPassWordActivity;
import com.galmeto.meshow.retrievepw.VerifyCodeActivity;
import com.galmeto.meshow.retrievepw.VerifyPhoneActivity;
import com.galmeto.meshow.room.redpackage.RedPacketActivity;
import com.galmeto.meshow.room.wish.WishEditActivity;

public class LoadingDialog2 {

	private boolean cancelable;
	private boolean canceledOnTouchOutside;
	private boolean indeterminate;
	private String message;
	private DialogInterface.OnCancelListener onCancelListener;
	private boolean showing;
	private CharSequence title;

	public LoadingDialog2(Activity arg0) {
	}

	public LoadingDialog2(Context arg0) {
	}

	public LoadingDialog2(ChargePackageGiftActivity arg0) {
	}

	public LoadingDialog2(MobileCardPayActivity arg0) {
	}

	public LoadingDialog2(CommonRoom arg0) {
	}

	public LoadingDialog2(ActionWebview arg0) {
	}

	public LoadingDialog2(ChangeAccountActivity arg0) {
	}

	public LoadingDialog2(StartKKLogin arg0) {
	}

	public LoadingDialog2(StartPhoneLogin arg0) {
	}

	public LoadingDialog2(UserLogin arg0) {
	}

	public LoadingDialog2(FindPwdPhoneOrIdActivity arg0) {
	}

	public LoadingDialog2(FindPwdReSetPwdActivity arg0) {
	}

	public LoadingDialog2(FindPwdVerfiySmsActivity arg0) {
	}

	public LoadingDialog2(ForgotPassWordActivity arg0) {
	}

	public LoadingDialog2(VerifyCodeActivity arg0) {
	}

	public LoadingDialog2(VerifyPhoneActivity arg0) {
	}

	public LoadingDialog2(RedPacketActivity arg0) {
	}

	public LoadingDialog2(WishEditActivity arg0) {
	}

	public void dismiss() {
	}

	public void show() {
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	public void setIndeterminate(boolean indeterminate) {
		this.indeterminate = indeterminate;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		this.onCancelListener = onCancelListener;
	}

	public boolean isShowing() {
		return showing;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}
}
