package com.galmeto.meshow.room;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The room's plain message dialog: title, message and up to two buttons.
 */
public class KKDialog {

    /** Builds the dialog and keeps the one it built, so the room can ask whether it shows. */
    public static class Builder extends AlertDialog.Builder {
        private AlertDialog dialog;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog create() {
            dialog = super.create();
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
