/*
 * Shows the banner for a user entering the chat room: an entry item is bound to this layout's
 * public child views, the layout slides in from the left, and a handler polls every 300 ms to
 * decide when it goes away. showItem is the main entry and rebinds in place when the banner is
 * already up. The manager from setManager is asked whether more entries wait, so a plain entry can
 * leave early. destroy and cancelHide clear every pending handler message.
 */
package com.galmeto.meshow.room.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmeto.kkcommon.StoragePaths;
import com.galmeto.kkcommon.util.AnimationEndListener;
import com.galmeto.meshow.R;
import com.galmeto.meshow.room.chat.UserEnterChatItem;

public class UserInLayout extends FrameLayout {
	private ObjectAnimator slideInAnimator;
	private ObjectAnimator fadeOutAnimator;

	public RelativeLayout normalLayout;
	public ImageView identifyIcon1;
	public ImageView identifyIcon2;
	public ImageView identifyIcon3;
	public TextView identifyText4;
	public TextView content;
	public ImageView carIcon;
	public ImageView starIcon;
	public View medalPadding;

	public RelativeLayout potentialLayout;
	public TextView nicknameText;
	public ImageView carPotentialIcon;

	private UserEnterChatItem chatItem;


	public boolean shown;

	/**
	 * Message 0 starts the fade-out; message 2 runs tryHide and reposts itself after 300 ms until
	 * tryHide returns true.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 0: {

					fadeOutAnimator.start();

					break;
				}

				case 2: {

					// poll until the item can be hidden
					if (!tryHide()) {

						sendEmptyMessageDelayed(2, 300);

					}

				}
			}

		}
	};

	private UserInManager manager;
	private long showStartTime;

	public UserInLayout(Context context) {
		this(context, null);
	}

	public UserInLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserInLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		View root = LayoutInflater.from(context).inflate(R.layout.kk_room_chat_user_in_layout, this);
		normalLayout = (RelativeLayout) root.findViewById(R.id.layout_normal);
		identifyIcon1 = (ImageView) root.findViewById(R.id.user_identify_1);
		identifyIcon2 = (ImageView) root.findViewById(R.id.user_identify_2);
		identifyIcon3 = (ImageView) root.findViewById(R.id.user_identify_3);
		identifyText4 = (TextView) root.findViewById(R.id.user_identify_4);
		content = (TextView) root.findViewById(R.id.content);
		carIcon = (ImageView) root.findViewById(R.id.car);
		starIcon = (ImageView) root.findViewById(R.id.user_in_star);
		medalPadding = root.findViewById(R.id.medal_padding);

		potentialLayout = (RelativeLayout) root.findViewById(R.id.layout_potential);
		nicknameText = (TextView) root.findViewById(R.id.nickname);
		carPotentialIcon = (ImageView) root.findViewById(R.id.car_potential);

		// This first poll ends at once unless a manager and an item are set by the time it runs,
		// because tryHide returns true when either is missing.
		handler.sendEmptyMessage(2);
	}

	/**
	 * Returns true to stop polling. For an item at level none: after more than 1 s with others
	 * waiting it hides at once, after more than 2 s it fades out; e.g. at 1.5 s with an empty
	 * queue it keeps polling. Items at any other level keep the poll running until messages are
	 * cleared.
	 */
	private boolean tryHide() {

		if (manager == null || chatItem == null) {

			return true;
		}

		if (chatItem.userLevel == UserEnterChatItem.UserInLevel.none) {

			if (System.currentTimeMillis() - showStartTime > 1000 && manager.hasWaiting()) {

				setVisibility(INVISIBLE);
				shown = false;
				return true;

			} else if (System.currentTimeMillis() - showStartTime > 2000) {

				fadeOut(null);
				return true;
			}

		}

		return false;

	}

	public void slideInWithListener(AnimationEndListener animationEndListener) {

		setVisibility(VISIBLE);

		if (slideInAnimator == null) {

			// Built once and reused; every non-null listener passed in stays attached until
			// removeEnterListener, so it fires on later slide-ins too.
			slideInAnimator = ObjectAnimator.ofFloat(this, "translationX", -StoragePaths.screenWidth, 0);
			slideInAnimator.setDuration(150);
			slideInAnimator.addListener(new AnimationEndListener() {


				@Override
				public void onAnimationStart(Animator animation) {

					super.onAnimationStart(animation);

					shown = true;
					showStartTime = System.currentTimeMillis();
					// Restores full opacity, since a fade-out leaves alpha at 0.
					setAlpha(1);
				}

				@Override
				public void onAnimationEnd(Animator animation) {

				}

			});
		}

		if (animationEndListener != null) {

			slideInAnimator.addListener(animationEndListener);
		}

		slideInAnimator.start();

	}

	public void removeEnterListener(AnimationEndListener animationListener) {

		if (slideInAnimator != null) {
			slideInAnimator.removeListener(animationListener);
		}
	}

	public void slideIn() {

		slideInWithListener(null);
	}

	public void fadeOut(AnimationEndListener animationEndListener) {

		if (fadeOutAnimator == null) {

			fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
			fadeOutAnimator.setDuration(100);
			fadeOutAnimator.addListener(new AnimationEndListener() {

				@Override
				public void onAnimationStart(Animator animation) {

					super.onAnimationStart(animation);

				}

				@Override
				public void onAnimationEnd(Animator animation) {

					setVisibility(INVISIBLE);
					shown = false;
				}
			});
		}


		// Listeners added here also stay attached for later fades until removeFadeListener.
		if (animationEndListener != null) {

			fadeOutAnimator.addListener(animationEndListener);
		}

		fadeOutAnimator.start();
	}

	public boolean isVisibleItem() {
		// shown follows the slide-in and hide cycle, set at slide-in start and cleared at fade end
		// or early hide, not the view's visibility.
		return shown;
	}

	public void showItem(UserEnterChatItem item) {


		this.chatItem = item;
		setVisibility(VISIBLE);

		// If already shown and not fading, the new item is rebound in place with no slide. Otherwise
		// any fade is cancelled, it is bound, polling starts, and it slides in.
		if (isVisibleItem()) {

			if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {

				// Cancelling an ObjectAnimator also calls its end listeners, which make the view
				// INVISIBLE and clear shown, so slideIn must follow to bring it back.
				fadeOutAnimator.cancel();
				item.bind(UserInLayout.this);
				// The pending poll is removed first so only one poll chain runs.
				handler.removeMessages(2);
				handler.sendEmptyMessage(2);
				slideIn();

			} else {

				item.bind(UserInLayout.this);
			}

		} else {

			item.bind(UserInLayout.this);
			handler.sendEmptyMessage(2);
			slideIn();

		}
	}

	public void attachAndSlideIn(UserEnterChatItem item, AnimationEndListener animationEndListener) {

		// Unlike showItem this neither stores the item nor starts the poll; a null item does
		// nothing.
		if (item != null) {

			item.bind(UserInLayout.this);
			slideInWithListener(animationEndListener);

		}

	}


	public interface ReachBottomListener {

		boolean isAtBottom();
	}

	ReachBottomListener reachBottomListener;

	public void setReachBottomListener(ReachBottomListener listener) {

		reachBottomListener = listener;
	}

	public void cancelHide() {

		// Also drops a queued fade-out message, so the banner stays until something else hides it.
		handler.removeCallbacksAndMessages(null);
	}

	/** Stops the pending steps and any running animation; the layout is not used again. */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		if (fadeOutAnimator != null) {
			// Cancelling runs the fade's end listener, which leaves the view INVISIBLE.
			fadeOutAnimator.cancel();
		}
		if (slideInAnimator != null) {
			slideInAnimator.cancel();
		}
		chatItem = null;
	}

	public void setManager(UserInManager userInManager) {

		manager = userInManager;

	}

	public void removeFadeListener(AnimationEndListener fadeListener) {

		// fadeOut must have run once before, since the animator is created there.
		fadeOutAnimator.removeListener(fadeListener);
	}

}
