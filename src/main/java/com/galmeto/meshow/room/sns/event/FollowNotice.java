package com.galmeto.meshow.room.sns.event;

public class FollowNotice {
}
