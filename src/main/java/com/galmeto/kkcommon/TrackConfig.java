package com.galmeto.kkcommon;

/**
 * Tracking tags ("enter from" tags and the like) start with this, then the version code.
 */
public class TrackConfig {

	public static final String PREFIX = "Android.";
}
