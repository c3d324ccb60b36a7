package com.galmeto.kkcommon.struct;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	private static DeviceInfo instance;
	public String appName;
	public long deviceUid;
	public String imei;
	public int ipSource;
	public int ipVersion;
	public String memoryInfo;
	public String model;
	public String network;
	public String packageName;
	public String release;
	public int screenHeight;
	public int screenWidth;
	public String versionName;

	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}
}
