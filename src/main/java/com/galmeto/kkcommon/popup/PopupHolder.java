package com.galmeto.kkcommon.popup;

public class PopupHolder {
}
