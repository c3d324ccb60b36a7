package com.galmeto.kkcommon.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.kkcommon.room.RoomH5ActionGameLayout;
import com.galmeto.kkcommon.util.EventReporter;

import java.util.List;

/**
 * A popup over the room. It shows a RoomPopable (a panel that gives its view, size, background and
 * animation), or - made with a game listener - the reward a room game grants, whose button leads
 * to the gold tasks.
 */
public class RoomPopup extends PopupWindow {

	private Context context;
	private Object content;
	private RoomH5ActionGameLayout.GameListener gameListener;
	private List<Long> taskIds;
	private String statPage;
	private String statEvent;
	private Context statContext;

	public RoomPopup() {
		super();
	}

	public RoomPopup(Context context) {
		super(context);
		this.context = context;
	}

	public RoomPopup(Context context, RoomH5ActionGameLayout.GameListener gameListener) {
		super(context);
		this.context = context;
		this.gameListener = gameListener;
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * A RoomPopable gives the popup its view and looks; a plain view is shown as it is.
	 */
	public void setContent(Object content) {
		this.content = content;
		if (content instanceof RoomPopable) {
			RoomPopable popable = (RoomPopable) content;
			setContentView(popable.getView());
			setWidth(popable.getWidth());
			setHeight(popable.getHeight());
			setAnimationStyle(popable.getAnimationStyle());
			setBackgroundDrawable(popable.getBackground());
			setFocusable(popable.isCancelable());
			setOutsideTouchable(popable.isCancelable());
		} else if (content instanceof View) {
			setContentView((View) content);
			setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	public Object getContent() {
		return content;
	}

	public Object getContentLayout() {
		return content;
	}

	public View getContainer() {
		return getContentView();
	}

	private int gravity = android.view.Gravity.BOTTOM;

	/** Where the room places the popup when it shows it. */
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public int getGravity() {
		return gravity;
	}

	public void setTaskIds(List<Long> taskIds) {
		this.taskIds = taskIds;
	}

	/** The page and event reported when the popup shows. */
	public void setStatInfo(Object pageId, String eventId, Context context) {
		this.statPage = String.valueOf(pageId);
		this.statEvent = eventId;
		this.statContext = context;
	}

	/**
	 * Fills the popup with a game reward: title, text, the gold won and a button to the gold tasks.
	 */
	public void setReward(String title, String text, int goldAmount) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundColor(Color.WHITE);
		int pad = (int) (16 * layout.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		TextView titleView = new TextView(layout.getContext());
		titleView.setText(title);
		titleView.setTextColor(Color.BLACK);
		layout.addView(titleView);
		TextView textView = new TextView(layout.getContext());
		textView.setText(text);
		textView.setTextColor(Color.DKGRAY);
		layout.addView(textView);
		TextView goldView = new TextView(layout.getContext());
		goldView.setText("+" + goldAmount);
		goldView.setTextColor(Color.rgb(0xD3, 0x87, 0x0B));
		layout.addView(goldView);
		Button button = new Button(layout.getContext());
		button.setText(android.R.string.ok);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (gameListener != null) {
					gameListener.onGoldTask();
				}
			}
		});
		layout.addView(button);
		setContent(layout);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		if (content instanceof RoomPopable) {
			((RoomPopable) content).onShow();
		}
		if (statPage != null) {
			EventReporter.report(statContext, statPage, statEvent);
		}
	}
}
