/* Stand-in for the QuickSDK framework's channel adapter interface: the calls SdkAdapter serves. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);

	String getChannelSdkVersion();

	void exit(Activity activity);

	boolean isShowExitDialog();

	void checkUpdate(Activity activity);

	String getSdkSubVersion();
}
