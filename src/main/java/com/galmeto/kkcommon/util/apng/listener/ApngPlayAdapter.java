package com.galmeto.kkcommon.util.apng.listener;

public class ApngPlayAdapter {
}
