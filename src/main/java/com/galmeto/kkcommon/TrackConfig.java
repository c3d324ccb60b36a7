package com.galmeto.kkcommon;

public class TrackConfig {
}
