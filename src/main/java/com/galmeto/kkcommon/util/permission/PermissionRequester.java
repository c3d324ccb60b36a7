/*
 * The builder gathers permissions into an ordered set without duplicates; request() comes last,
 * after options() and the permission calls. Each fragment is handed the requester, the callback
 * and the names still missing before it is committed. It asks on creation and passes the system's
 * answer to onResult(), which sorts the whole requested set into granted and denied.
 */
package com.galmeto.kkcommon.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions: with(activity).options(...).permission(...).request(callback).
 * What is already granted is reported at once; the rest is asked for, and the answer comes back
 * through a headless fragment (a framework one for a plain activity). With jumpToSettings set, a
 * refusal the system will no longer ask about opens the app's settings page.
 */
public class PermissionRequester {

	private static final String TAG = "kk_permission_request";
	private final Activity activity;
	private final Set<String> permissions = new LinkedHashSet<>();
	private boolean explain;
	private boolean jumpToSettings;

	private PermissionRequester(Activity activity) {
		this.activity = activity;
	}

	public static PermissionRequester with(Activity activity) {
		return new PermissionRequester(activity);
	}

	/**
	 * explain: show the tip when something is refused; jumpToSettings: open the settings page
	 * when the system will no longer ask.
	 */
	public PermissionRequester options(boolean explain, boolean jumpToSettings) {
		this.explain = explain;
		this.jumpToSettings = jumpToSettings;
		return this;
	}

	public PermissionRequester permission(String permission) {
		permissions.add(permission);
		return this;
	}

	public PermissionRequester permissions(String[] group) {
		permissions.addAll(Arrays.asList(group));
		return this;
	}

	public void request(PermissionCallback callback) {
		List<String> missing = new ArrayList<>();
		// Only permissions not yet granted go to the fragment; when none are missing, no fragment
		// is added and onGranted gets the full set with allGranted true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			callback.onGranted(new ArrayList<>(permissions), true);
			return;
		}
		// A plain Activity has no support fragment manager, so the framework fragment is used
		// there.
		if (!(activity instanceof FragmentActivity)) {
			PlainRequestFragment plain = new PlainRequestFragment();
			plain.requester = this;
			plain.callback = callback;
			plain.asked = missing.toArray(new String[0]);
			// commitAllowingStateLoss lets the request go out even after the activity's state was
			// saved.
			activity.getFragmentManager().beginTransaction().add(plain, TAG).commitAllowingStateLoss();
			return;
		}
		RequestFragment fragment = new RequestFragment();
		fragment.requester = this;
		fragment.callback = callback;
		fragment.asked = missing.toArray(new String[0]);
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
	}

	void onResult(String[] asked, int[] results, PermissionCallback callback) {
		List<String> granted = new ArrayList<>();
		List<String> denied = new ArrayList<>();
		for (String permission : permissions) {
			// Permissions that weren't asked, being granted already, count as granted. An asked
			// one counts as granted only with a granted result at its index; a missing result, as
			// with empty arrays, counts as denied.
			int i = Arrays.asList(asked).indexOf(permission);
			if (i < 0 || i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
				granted.add(permission);
			} else {
				denied.add(permission);
			}
		}
		// Both callbacks can fire for one request: CAMERA granted and RECORD_AUDIO refused gives
		// onGranted([CAMERA], false), then onDenied([RECORD_AUDIO], ...).
		if (!granted.isEmpty()) {
			callback.onGranted(granted, denied.isEmpty());
		}
		if (!denied.isEmpty()) {
			boolean doNotAsk = false;
			for (String permission : denied) {
				// After a refusal, a false rationale means the system won't show the dialog again;
				// one such permission is enough to set doNotAsk.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
					doNotAsk = true;
				}
			}
			callback.onDenied(denied, doNotAsk);
			if (doNotAsk && jumpToSettings) {
				PermissionPageJumper.jump(activity, false);
			}
		}
	}

	/**
	 * Asks once it is attached and hands the answer back, then removes itself.
	 */
	public static class RequestFragment extends Fragment {

		PermissionRequester requester;
		PermissionCallback callback;
		String[] asked;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The fields are set only by request(); a fragment recreated by the system without
			// them removes itself without asking.
			if (asked == null) {
				getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
				return;
			}
			requestPermissions(asked, 1);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
			if (requester != null) {
				// Without a requester there is nobody to tell; either way the fragment removes
				// itself, so each one serves a single request.
				requester.onResult(permissions, grantResults, callback);
			}
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}

	/**
	 * The same for an activity without support fragments.
	 */
	public static class PlainRequestFragment extends android.app.Fragment {

		PermissionRequester requester;
		PermissionCallback callback;
		String[] asked;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Same life cycle as RequestFragment, on the framework fragment manager.
			if (asked == null) {
				getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
				return;
			}
			requestPermissions(asked, 1);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
			if (requester != null) {
				requester.onResult(permissions, grantResults, callback);
			}
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}
	}
}
