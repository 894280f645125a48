/* Stand-in for the QuickSDK framework's error helper: it logs the throwable with its stack trace. */
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {
	public static void printThrowableInfo(Throwable throwable) {
		Log.e("ExUtils", "throwable", throwable);
	}
}
