package com.galmeto.kkcommon.util.permission.consts;

public class PermissionNames {
}
