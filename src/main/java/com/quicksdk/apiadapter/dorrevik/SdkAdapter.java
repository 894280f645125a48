/*
 * Wraps the Dorrevik SDK singleton for the QuickSDK adapter layer. init fetches the Dorrevik
 * instance, shows its floating icon and reports success or failure to the QuickSDK init notifier.
 * The other adapters in this package reach that instance through getInstance().getDorrevik(), so
 * init must run before login, logout, exit or role submission. exit opens the channel's own exit
 * dialog and signals the QuickSDK exit notifier only when that dialog's listener fires onExit.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.util.Log;

import com.dorrevik.Dorrevik;
import com.dorrevik.ExitListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;

/**
 * Adapter singleton. dorrevik stays null until init runs, and the toolbar methods skip the call
 * while it is null.
 */
public class SdkAdapter implements ISdkAdapter {

	final static String TAG = ActivityAdapter.a;
	private Dorrevik dorrevik;

	/**
	 * Holder idiom: the JVM creates INSTANCE lazily, once, on the first call to getInstance.
	 */
	private static class AdapterHolder {
		private static final SdkAdapter INSTANCE = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}
	
	public Dorrevik getDorrevik() {
		return dorrevik;
	}
	
	public void hideToolbar(){
		if(dorrevik != null){
			dorrevik.showDorrevikIconAfterLogined(false);
		}
	}
	
	public void showToolbar(){
		if(dorrevik != null){
			dorrevik.showDorrevikIconAfterLogined(true);
		}
	}

	@Override
	public void init(Activity activity) {
		// Init errors are reported to the init notifier, not thrown. If Dorrevik.getInstance fails,
		// dorrevik stays null for every later call.
		try {
			Log.d(TAG, "init");
			dorrevik = Dorrevik.getInstance();
			dorrevik.showDorrevikIconAfterLogined(true);
			//设置悬浮起始位置
			dorrevik.setInitLocation(0);
			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onSuccess();
			}
		} catch (Exception e) {
			Log.e(TAG, "init Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.INIT);
			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}
	
	@Override
	public String getChannelSdkVersion() {
		return "4.3.5";
	}

	@Override
	public void exit(Activity activity) {
		Log.d(TAG, "exit");
		try {
			// If dorrevik is null or the dialog call throws, the exception is logged and reported
			// under EXIT, and the exit notifier is not called.
			dorrevik.openExitDialog(activity, new ExitListener() {
				
				@Override
				public void onExit() {
					if (QuickSDK.getInstance().getExitNotifier() != null) {
						QuickSDK.getInstance().getExitNotifier().onSuccess();
					}
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "exit Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.EXIT);
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return true;
	}

	/**
	 * Only logs; no update check is made here.
	 */
	@Override
	public void checkUpdate(Activity activity) {
		Log.d(TAG, "checkUpdate");

	}

	@Override
	public String getSdkSubVersion() {
		return "17";
	}
}
