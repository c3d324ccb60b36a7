package com.galmeto.kkcommon.room.gift;

public class AllGiftAboutInfo {
}
