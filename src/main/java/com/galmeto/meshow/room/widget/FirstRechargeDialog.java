/*
 * Shows a first-recharge dialog with three buttons: one starts the charge screen, one opens a web
 * page and one closes the dialog. Each call to show builds a fresh Dialog from the layout, wires
 * the buttons in initViews and then records code "220" with UserManager. Recharge and close both
 * end in dismiss, which drops the dialog and runs dismissCallback when one is set.
 */
package com.galmeto.meshow.room.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galmeto.kkcommon.UserManager;
import com.galmeto.meshow.WebviewLauncher;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.RoomHost;

public class FirstRechargeDialog {
    private static final String TAG = "a";
    private Dialog dialog;
    private int source = -1;
    private long roomId = -1;
    public interface DismissCallback {
        void onDismiss();
    }

    private DismissCallback dismissCallback;
    private Context context;
    private ImageView rechargeButton, closeButton, detailsButton;

    private View.OnClickListener closeListener = this::onCloseClick;

    private View.OnClickListener detailsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            WebviewLauncher launcher = new WebviewLauncher();
            launcher.setContext(context).setUrl("http://www.liveroom.example/activity_/play_1955_m")
                    .setTitle(context.getString(R.string.activity_notify)).start();
        }
    };

    private View.OnClickListener rechargeListener = this::onRechargeClick;

    public FirstRechargeDialog(Context context, int source, long roomId) {
        this.context = context;
        this.source = source;
        this.roomId = roomId;
    }

    @SuppressLint("InflateParams")
    public void show() {
        dialog = new Dialog(context, R.style.Theme_KKDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.kk_first_recharge_dialog, null);
        initViews(view);
        dialog.setContentView(view);
        dialog.show();

        UserManager.getInstance().recordCode("220");
    }

    private void initViews(View view) {
        rechargeButton = view.findViewById(R.id.go_to_recharge);
        closeButton = view.findViewById(R.id.dialog_close);
        detailsButton = view.findViewById(R.id.see_details);

        rechargeButton.setOnClickListener(rechargeListener);
        closeButton.setOnClickListener(closeListener);
        detailsButton.setOnClickListener(detailsListener);
    }

    /**
     * 稍后在说
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 立即充值
     */
    private void onRechargeClick(View v) {
        goToRecharge();
    }

    private void goToRecharge() {
        Intent intent = null;
        try {
            // The charge screen is found by class name at run time. If the lookup fails, the error
            // is printed and the method returns with the dialog still open and no activity
            // started.
            intent = new Intent(context, Class.forName("com.galmeto.fillmoney.ChargePackageGiftActivity"));
            // roomId starts at -1 and only a positive id is passed, so the extra is left out when
            // no room was given.
            if (roomId > 0) {
                intent.putExtra("PaymentMethods.roomid", roomId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        context.startActivity(intent);
        // A RoomHost context is flagged as jumping out before the dialog closes.
        if (context instanceof RoomHost) {
            ((RoomHost) context).setJumpingOut(true);
        }
        dismiss();
    }

    public void dismiss() {
        // Because the dialog is nulled after its first dismiss, repeat calls do nothing and the
        // callback runs at most once per shown dialog.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            if (null != dismissCallback) {
                dismissCallback.onDismiss();
            }
        }
    }
}
