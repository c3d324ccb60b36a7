package com.galmeto.kkcommon.room;

public interface ShowContentListener {
}
