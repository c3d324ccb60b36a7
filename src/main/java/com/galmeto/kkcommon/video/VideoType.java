package com.galmeto.kkcommon.video;

public class VideoType {
}
