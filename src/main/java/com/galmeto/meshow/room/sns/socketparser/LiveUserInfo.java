package com.galmeto.meshow.room.sns.socketparser;

public class LiveUserInfo {
}
