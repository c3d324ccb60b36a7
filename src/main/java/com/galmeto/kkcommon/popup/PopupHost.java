package com.galmeto.kkcommon.popup;

import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.view.View;

public interface PopupHost {

	void dismiss();

	String getContent();

	String getCurrentPopup();

	String getPop();

	boolean isShowing();

	void setContent(View content);

	void setNotFocusable();

	void setOnDismissListener(PopupWindow.OnDismissListener arg0);

	void setPop(Object arg0);

	void show(int arg0);

	void showAt(int arg0);

	void showAt(RelativeLayout arg0, int arg1, int arg2, int arg3);
}
