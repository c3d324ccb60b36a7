package com.galmeto.kkcommon.util.apng;

public class ApngDrawable {
}
