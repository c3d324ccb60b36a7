package com.galmeto.kkcommon.mvp;

public @interface MvpComponent {

}
