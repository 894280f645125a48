/*
 * Splash screen from the SDK with a white background. When the splash stops, it opens AppActivity
 * and finishes itself.
 */
package com.belveren;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent mainIntent = new Intent(SplashActivity.this, AppActivity.class);
        SplashActivity.this.startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        SplashActivity.this.finish();
    }
}
