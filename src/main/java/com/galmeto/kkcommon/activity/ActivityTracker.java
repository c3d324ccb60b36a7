package com.galmeto.kkcommon.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The base context that BaseActivity attaches, so that anything holding the activity's context can
 * find its tracker: requests and dialogs register here, and when the activity is destroyed they are
 * told (requests cancel, dialogs drop their listeners).
 */
public class ActivityTracker extends ContextWrapper {

	private final Activity activity;
	private final List<ActivityCallback> callbacks = new ArrayList<>();
	private boolean canceled;
	private boolean destroyed;

	public ActivityTracker(Context base, Activity activity) {
		super(base);
		this.activity = activity;
	}

	/**
	 * The tracker behind a context: the context itself, or the base context of an activity that
	 * BaseActivity set up. Null for any other context.
	 */
	public static ActivityTracker getTracker(Context context) {
		if (context instanceof ActivityTracker) {
			return (ActivityTracker) context;
		}
		if (context instanceof ContextWrapper) {
			Context base = ((ContextWrapper) context).getBaseContext();
			if (base instanceof ActivityTracker) {
				return (ActivityTracker) base;
			}
		}
		return null;
	}

	public static ActivityTracker from(Context context) {
		return getTracker(context);
	}

	/**
	 * True for a finishing or destroyed activity, or one whose tracker saw it destroyed.
	 */
	public static boolean isContextInvalid(Context context) {
		ActivityTracker tracker = getTracker(context);
		if (tracker != null && tracker.isDestroyed()) {
			return true;
		}
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return activity.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
		}
		return false;
	}

	public synchronized void register(ActivityCallback callback) {
		if (!destroyed && !callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void addCallback(ActivityCallback callback) {
		register(callback);
	}

	/**
	 * Called by the activity on start, stop and destroy. A finishing activity cancels its pending
	 * work; a destroyed one also tells every registered callback, once.
	 */
	public void onActivityStateChanged() {
		List<ActivityCallback> toNotify = null;
		synchronized (this) {
			if (activity.isFinishing()) {
				canceled = true;
			}
			if (!destroyed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
				destroyed = true;
				canceled = true;
				toNotify = new ArrayList<>(callbacks);
				callbacks.clear();
			}
		}
		if (toNotify != null) {
			for (ActivityCallback callback : toNotify) {
				callback.onActivityDestroy();
			}
		}
	}

	public synchronized boolean isCanceled() {
		return canceled;
	}

	public synchronized boolean isDestroyed() {
		return destroyed;
	}

	/**
	 * Something that lives no longer than the activity. A request overrides onActivityDestroy to
	 * cancel; a dialog overrides release to drop its listeners.
	 */
	public interface ActivityCallback {

		default void onActivityDestroy() {
			release();
		}

		default void release() {
		}
	}
}
