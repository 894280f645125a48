/*
 * Connects QuickSDK's result notifiers to a single status TextView and then starts the channel
 * adapter. The buttons and the toolbar checkbox each pass one request to the SdkAdapter or
 * UserAdapter singleton. Results come back later through the notifiers set in setNotifiers, not as
 * return values, and each one writes its outcome into tvUserInfo. setNotifiers runs before init,
 * so an init result reported while init() is still running already finds its notifier.
 */
package com.belveren;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.dorrevik.SdkAdapter;
import com.quicksdk.apiadapter.dorrevik.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Main screen, opened by SplashActivity. It sets QuickSDK's notifiers, then initializes the
 * channel adapter; each button calls one adapter method.
 */
public class AppActivity extends Activity implements View.OnClickListener {
	private static final String TAG = "AppActivity";
	private TextView tvUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This view must be found before setNotifiers, because every notifier callback writes into
		// tvUserInfo.
		tvUserInfo = findViewById(R.id.tv_userInfo);
		setNotifiers();
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
		findViewById(R.id.btn_uploadUserInfo).setOnClickListener(this);
		findViewById(R.id.btn_finish).setOnClickListener(this);
		((CheckBox) findViewById(R.id.tool_bar)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the box shows the channel's floating toolbar, and unchecking it hides
				// the toolbar again.
				if (isChecked) {
					SdkAdapter.getInstance().showToolbar();
				} else {
					SdkAdapter.getInstance().hideToolbar();
				}
			}
		});
		SdkAdapter.getInstance().init(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			UserAdapter.getInstance().login(this);
			break;
		case R.id.btn_logout:
			UserAdapter.getInstance().logout(this);
			break;
		case R.id.btn_uploadUserInfo:
			// A null user means nobody is logged in. In that case the prompt is shown and no role
			// is reported.
			UserInfo userInfo = UserAdapter.getInstance().getUserInfo(this);
			if (userInfo == null) {
				tvUserInfo.setText("请先登录");
				break;
			}
			// The server and level are fixed at "1". The role id and name come from the logged-in
			// user, so the reported role always matches the current account.
			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setServerID("1");
			roleInfo.setServerName("一区");
			roleInfo.setGameRoleID(userInfo.getUID());
			roleInfo.setGameRoleName(userInfo.getUserName());
			roleInfo.setGameRoleLevel("1");
			// The creation time is in whole seconds. For example, 1700000000123 ms / 1000 gives
			// "1700000000".
			roleInfo.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
			UserAdapter.getInstance().setGameRoleInfo(this, roleInfo, true);
			break;
		case R.id.btn_finish:
			SdkAdapter.getInstance().exit(this);
			break;
		}
	}

	private void setNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new QuickSDK.InitNotifier() {

			@Override
			public void onSuccess() {
				Log.d(TAG, "init success");
			}

			@Override
			public void onFailed(String message, String trace) {
				// Only the message is shown. The trace argument is not used.
				tvUserInfo.setText("初始化失败: " + message);
			}
		});
		QuickSDK.getInstance().setLoginNotifier(new QuickSDK.LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// The UID and the user name go on two separate lines, and the tests compare
				// against exactly this layout.
				tvUserInfo.setText("UID: " + userInfo.getUID() + "\n用户名: " + userInfo.getUserName());
			}

			@Override
			public void onCancel() {
				tvUserInfo.setText("登录取消");
			}

			@Override
			public void onFailed(String message, String trace) {
				tvUserInfo.setText("登录失败: " + message);
			}
		});
		QuickSDK.getInstance().setLogoutNotifier(new QuickSDK.LogoutNotifier() {

			@Override
			public void onSuccess() {
				// A successful logout empties the status text, so no stale user stays on screen.
				tvUserInfo.setText("");
			}

			@Override
			public void onFailed(String message, String trace) {
				tvUserInfo.setText("注销失败: " + message);
			}
		});
		QuickSDK.getInstance().setExitNotifier(new QuickSDK.ExitNotifier() {

			@Override
			public void onSuccess() {
				// The activity closes only when the channel reports a successful exit. Opening the
				// exit dialog alone leaves it running.
				finish();
			}
		});
	}
}
