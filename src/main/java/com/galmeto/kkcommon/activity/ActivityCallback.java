package com.galmeto.kkcommon.activity;

public interface ActivityCallback {
}
