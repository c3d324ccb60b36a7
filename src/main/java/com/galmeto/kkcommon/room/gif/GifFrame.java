package com.galmeto.kkcommon.room.gif;

public class GifFrame {
}
