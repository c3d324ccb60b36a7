package com.galmeto.meshow.room.sns.parser;

public class LotteryResultParser {
}
