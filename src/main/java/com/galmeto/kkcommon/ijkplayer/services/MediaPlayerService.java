package com.galmeto.kkcommon.ijkplayer.services;

public class MediaPlayerService {
}
