/*
 * Drives login and logout for the Dorrevik channel and turns its callbacks into QuickSDK notifier
 * calls. login stores the activity and registers this object as both the logout listener and the
 * login callback. On success, callback builds a UserInfo from the LoginInfo and hands it, with the
 * stored activity and the login notifier, to Connect.login. The UserInfo lives in a static field
 * that getUserInfo returns and onLogoutSuccess clears. setGameRoleInfo stores the role in
 * CheckGameRoleInfo and submits the values read back from it to Dorrevik.
 */
package com.quicksdk.apiadapter.dorrevik;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dorrevik.CallbackListener;
import com.dorrevik.LoginInfo;
import com.dorrevik.LogoutListener;
import com.dorrevik.ResultListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.net.Connect;

public class UserAdapter implements CallbackListener<LoginInfo>, LogoutListener, IUserAdapter {
	private final String tag = ActivityAdapter.a;
	/**
	 * Static, so it is shared across calls on the singleton. It stays null until a status 2000
	 * callback and returns to null after onLogoutSuccess.
	 */
	private static UserInfo userInfo = null;
	/**
	 * Set by login and read by callback, so callback relies on login having run first.
	 */
	private Activity activity;

	private static class AdapterHolder {
		private static final UserAdapter INSTANCE = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.INSTANCE;
	}

	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		this.activity = activity;
		// The logout listener is registered before the login dialog opens. If init never set
		// dorrevik, getDorrevik returns null, and the exception is caught below and reported as a
		// login failure.
		try {
			//设置退出监听
			SdkAdapter.getInstance().getDorrevik().setLogoutListener(this);
			//登陆  
			SdkAdapter.getInstance().getDorrevik().openLoginDialog(activity,this);
		} catch (Exception e) {
			Log.e(tag, "login Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGIN);
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		try {
			SdkAdapter.getInstance().getDorrevik().logout(activity);
		} catch (Exception e) {
			Log.e(tag, "logout Exception = " + e.toString());
			ExUtils.printThrowableInfo(e);
			ExCollector.reportError(e, ExNode.LOGOUT);
		}
	}

	// 登陆回调
	@Override
	public void callback(int status, LoginInfo loginInfo) {
		Log.d(tag, "login callback status = " + status);
		// Only the three status codes below are handled, and each also needs a non-null loginInfo.
		// Any other status, or a null loginInfo, is logged and ignored with no notifier call.
		if (status == 2000 && loginInfo != null) {// 登陆成功
			Log.d(tag, "login callback success");
			userInfo = new UserInfo();
			userInfo.setUID(loginInfo.getUmid());
			userInfo.setUserName(loginInfo.getUserName());
			userInfo.setToken(loginInfo.getToken());
			// This branch calls no notifier directly; the login notifier is handed to
			// Connect.login along with the new userInfo.
			Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
		} else if (status == 2001 && loginInfo != null) {// 登陆失败
			Log.d(tag, "login callback fail");
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK.getInstance().getLoginNotifier().onFailed(loginInfo.getMsg(), "status = " + status);
			}
		} else if (status == 2002 && loginInfo != null) {// 取消登陆
			Log.d(tag, "login callback cancel");
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK.getInstance().getLoginNotifier().onCancel();
			}

		}
	}

	@Override
	public void onLogoutError(String message) {
		Log.d(tag, "logout error");
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(message, "");
		}
	}

	@Override
	public void onLogoutSuccess() {
		Log.d(tag, "logout success");
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, final GameRoleInfo gameRoleInfo, boolean isLogin) {
		Log.d(tag, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		String roleCreateTime = gameRoleInfo.getRoleCreateTime();
		// A null or empty creation time becomes the empty string before submission.
		if(roleCreateTime == null || TextUtils.isEmpty(roleCreateTime)){
			roleCreateTime = "";
		}
		// The values are read back from CheckGameRoleInfo rather than from gameRoleInfo, so
		// Dorrevik receives what the call above stored. An empty string is passed in the sixth
		// position.
		SdkAdapter.getInstance().getDorrevik().submitGameRoleData(CheckGameRoleInfo.getServerID(), 
				CheckGameRoleInfo.getServerName(), CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName(), roleCreateTime, "", 
				CheckGameRoleInfo.getGameRoleLevel(), new ResultListener() {
			
			@Override
			public void onResult(Object response) {
				Log.e("submitResult-------->", ((Boolean)response).toString());
			}
		});
	}

}
