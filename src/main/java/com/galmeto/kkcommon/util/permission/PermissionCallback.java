package com.galmeto.kkcommon.util.permission;

public interface PermissionCallback {
}
