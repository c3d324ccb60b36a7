package com.galmeto.kkcommon.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import com.galmeto.kkcommon.room.RoomH5ActionGameLayout;
import java.util.List;

public class RoomPopup {

	private String container;
	private Object content;
	private String contentLayout;
	private int gravity;
	private PopupWindow.OnDismissListener onDismissListener;
	private boolean showing;
	private List<Long> taskIds;

	public RoomPopup() {
	}

	public RoomPopup(Context arg0, RoomH5ActionGameLayout.GameListener arg1) {
	}

	public void dismiss() {
	}

	public void setReward(String arg0, String arg1, int arg2) {
	}

	public void setStatInfo(Object arg0, String arg1, Context arg2) {
	}

	public void showAtLocation(View arg0, int arg1, int arg2, int arg3) {
	}

	public String getContainer() {
		return container;
	}

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		this.content = content;
	}

	public String getContentLayout() {
		return contentLayout;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	public boolean isShowing() {
		return showing;
	}

	public void setTaskIds(List<Long> taskIds) {
		this.taskIds = taskIds;
	}
}
