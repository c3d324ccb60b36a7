package com.galmeto.meshow.room.sns.msg;

public class SnsRankMessage {
}
