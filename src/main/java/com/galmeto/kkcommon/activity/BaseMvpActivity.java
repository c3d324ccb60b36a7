package com.galmeto.kkcommon.activity;

public abstract class BaseMvpActivity<V, P> extends com.galmeto.kkcommon.activity.BaseActivity {
}
