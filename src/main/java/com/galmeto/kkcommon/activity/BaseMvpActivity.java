package com.galmeto.kkcommon.activity;

import android.os.Bundle;

import com.galmeto.kkcommon.mvp.BaseMvpPresenter;
import com.galmeto.kkcommon.mvp.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a presenter: the presenter of type P is made when the screen is created, gets this
 * screen as its view V, and lets go of it when the screen is destroyed.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BaseMvpPresenter<V>> extends BaseActivity {

	protected P presenter;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		presenter.setContext(this);
		presenter.attachView((V) this);
		presenter.start();
	}

	/**
	 * Instantiates the P given where the screen extends this class.
	 */
	@SuppressWarnings("unchecked")
	protected P createPresenter() {
		Type type = getClass().getGenericSuperclass();
		while (!(type instanceof ParameterizedType)) {
			type = ((Class<?>) type).getGenericSuperclass();
		}
		Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[1];
		try {
			return ((Class<P>) presenterType).newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalStateException("no presenter for " + getClass().getName(), e);
		}
	}

	@Override
	protected void onDestroy() {
		presenter.stop();
		presenter.detachView();
		super.onDestroy();
	}
}
