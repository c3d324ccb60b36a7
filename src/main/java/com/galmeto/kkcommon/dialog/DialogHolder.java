package com.galmeto.kkcommon.dialog;

public class DialogHolder {
}
