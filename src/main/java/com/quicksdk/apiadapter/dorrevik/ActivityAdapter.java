package com.quicksdk.apiadapter.dorrevik;

/**
 * Holds the log tag that SdkAdapter and UserAdapter write under.
 */
public class ActivityAdapter {
	public static final String a = "dorrevik";
}
