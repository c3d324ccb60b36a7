package com.galmeto.kkcommon.mvp;

public @interface BindPresenter {

}
