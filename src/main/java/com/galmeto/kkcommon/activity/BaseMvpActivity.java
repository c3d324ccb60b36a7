package com.galmeto.kkcommon.activity;

public abstract class BaseMvpActivity<V, P> extends BaseActivity {

	public String presenter;

	public void initTitleBar(int arg0) {
	}
}
