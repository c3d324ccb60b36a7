package com.galmeto.kkcommon.activity;

public class BaseListActivity extends com.galmeto.kkcommon.activity.BaseActivity {
}
