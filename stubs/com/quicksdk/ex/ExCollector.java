/* Stand-in for the QuickSDK framework's error collector: it logs the report instead of sending it. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable throwable, ExNode node) {
		Log.e("ExCollector", node + ": " + throwable);
	}
}
