package com.zalmelio.connotations.android.main.bean;

/**
 * 关注状态发生改变
 */
public class FollowEvent {
}
