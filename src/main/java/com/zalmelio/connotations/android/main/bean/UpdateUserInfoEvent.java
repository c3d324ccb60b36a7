package com.zalmelio.connotations.android.main.bean;

/**
 * 用户信息发生改变
 */
public class UpdateUserInfoEvent {
}
