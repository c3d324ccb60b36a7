/*
 * Keeps one process-wide DeviceInfo with app, device, network and screen details. getInstance
 * builds the object on the first call, fills memoryInfo and packageName from the current context
 * and returns the same object afterwards. model and release are copied from android.os.Build when
 * the object is constructed. The other public fields are left for callers to assign.
 */
package com.galmeto.kkcommon.struct;

import android.app.ActivityManager;
import android.content.Context;

import com.galmeto.kkcommon.ActivityStack;

/**
 * The device as the SDK reports it; memoryInfo is read from the system when first asked for.
 */
public class DeviceInfo {

	private static DeviceInfo instance;

	public String appName;
	public long deviceUid;
	public String imei;
	public int ipSource;
	public int ipVersion;
	/**
	 * Created empty together with the object. getInstance fills it in place.
	 */
	public ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	public String model = android.os.Build.MODEL;
	public String network;
	public String packageName;
	public String release = android.os.Build.VERSION.RELEASE;
	public int screenHeight;
	public int screenWidth;
	public String versionName;

	public static synchronized DeviceInfo getInstance() {
		// The method is synchronized, so the null check and the creation happen atomically and two
		// threads cannot each build an instance.
		if (instance == null) {
			instance = new DeviceInfo();
			Context context = ActivityStack.getContext();
			// With no context yet, the instance is still kept, but memoryInfo stays at its
			// defaults and packageName stays null. Later calls do not retry, because instance is
			// no longer null.
			if (context != null) {
				ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				if (manager != null) {
					// Fills the existing MemoryInfo object in place. This class takes that
					// snapshot once and never refreshes it.
					manager.getMemoryInfo(instance.memoryInfo);
				}
				instance.packageName = context.getPackageName();
			}
		}
		return instance;
	}
}
