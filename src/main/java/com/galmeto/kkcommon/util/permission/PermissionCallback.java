package com.galmeto.kkcommon.util.permission;

import java.util.List;

public interface PermissionCallback {

	void onDenied(List<String> arg0);

	void onDenied(List<String> arg0, boolean arg1);

	void onGranted(List<String> arg0);

	void onGranted(List<String> arg0, boolean arg1);
}
