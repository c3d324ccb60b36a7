/*
 * Shows a dialog of login options and forwards each tap to a LoginMoreListener method chosen by
 * the tapped view's id. Each show call inflates a fresh layout and attaches one click listener to
 * every option, the cancel image and the root view. dismiss closes the dialog and drops the
 * reference to it.
 */
package com.galmeto.meshow.account;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmeto.meshow.R;

public class LoginMoreDialog {

	private LoginMoreListener listener;
	private final Context context;
	public Dialog dialog;
	private LinearLayout wechatLayout;
	private LinearLayout qqLayout;
	private LinearLayout weiboLayout;
	private LinearLayout alipayLayout;
	private LinearLayout phoneLayout;
	private LinearLayout kkLayout;
	private ImageView cancelImage;

    public void setListener(LoginMoreListener listener) {
        this.listener = listener;
    }

	/**
	 * The listener is read at click time, so setListener works before or after show. With no
	 * listener set, taps do nothing.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.kk_user_login_more_wechat) {
				if (listener != null) {
                    listener.onWechatClick(view);
                }
			} else if (id == R.id.kk_user_login_more_qq) {
                if (listener != null) {
                    listener.onQqClick(view);
                }
			} else if (id == R.id.kk_user_login_more_weibo) {
                if (listener != null) {
                    listener.onWeiboClick(view);
                }
			} else if (id == R.id.kk_user_login_more_ailpay) {
                if (listener != null) {
                    listener.onAlipayClick(view);
                }
			} else if (id == R.id.kk_user_login_more_phone) {
                if (listener != null) {
                    listener.onPhoneClick(view);
                }
			} else if (id == R.id.kk_user_login_more_kk) {
                if (listener != null) {
                    listener.onKkClick(view);
                }
			} else if (id == R.id.kk_user_login_more_cancel) {
				if (listener != null) {
                    listener.onCancelClick(view);
                }
			}
		}
	};

	public LoginMoreDialog(Context context) {
		this.context = context;
	}

	public void show() {
		// Each call builds a new Dialog and replaces the field, so a dialog that is still open
		// loses its reference unless it is dismissed first.
		dialog = new Dialog(context, R.style.Theme_PublishDialog);
		// Touching outside closes the dialog without calling onCancelClick.
		dialog.setCanceledOnTouchOutside(true);
		View layout = LayoutInflater.from(context).inflate(R.layout.kk_start_user_login_more, null);
		dialog.setContentView(layout);
        wechatLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_wechat);
        qqLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_qq);
        weiboLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_weibo);
        alipayLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_ailpay);
        phoneLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_phone);
        kkLayout = (LinearLayout) layout.findViewById(R.id.kk_user_login_more_kk);
        cancelImage = (ImageView) layout.findViewById(R.id.kk_user_login_more_cancel);

        wechatLayout.setOnClickListener(clickListener);
        qqLayout.setOnClickListener(clickListener);
        weiboLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        alipayLayout.setOnClickListener(clickListener);
        kkLayout.setOnClickListener(clickListener);
        cancelImage.setOnClickListener(clickListener);
        layout.setOnClickListener(clickListener);
        
		dialog.show();
	}

    /**
     * Does nothing if the dialog was never shown or is already hidden. After closing, the field is
     * cleared so a later show starts fresh.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * There is one callback per option, and each receives the view that was tapped.
     */
    public interface LoginMoreListener {
        void onWechatClick(View v);
        void onQqClick(View v);
        void onWeiboClick(View v);
        void onAlipayClick(View v);
        void onPhoneClick(View v);
        void onKkClick(View v);
        void onCancelClick(View v);
	}

}
