package com.galmeto.kkcommon;

public class TrackConfig {

	public static int PREFIX;
}
