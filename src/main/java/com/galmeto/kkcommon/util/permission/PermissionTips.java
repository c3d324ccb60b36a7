package com.galmeto.kkcommon.util.permission;

public class PermissionTips {
}
