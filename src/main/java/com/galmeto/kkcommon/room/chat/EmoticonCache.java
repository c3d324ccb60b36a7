package com.galmeto.kkcommon.room.chat;

public class EmoticonCache {
}
