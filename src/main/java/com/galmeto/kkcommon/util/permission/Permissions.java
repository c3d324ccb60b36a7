package com.galmeto.kkcommon.util.permission;

public class Permissions {
}
