/* Stand-in for the QuickSDK framework's application class (the framework can't be had here). */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
