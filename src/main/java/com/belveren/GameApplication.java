/*
 * Application class that only runs QuickSdkApplication's startup in onCreate.
 */
package com.belveren;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
