package com.galmeto.kkcommon.msg.gift.model;

public class GiftMessageInfo {
}
