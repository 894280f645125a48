/* Stand-in for the Dorrevik channel SDK, a sign-in service that can't be had here. Its login
 * dialog takes any user name, and the floating icon and role report are only logged. */
package com.dorrevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class Dorrevik {
	private static final String TAG = "Dorrevik";
	private static final Dorrevik INSTANCE = new Dorrevik();
	private LogoutListener logoutListener;
	private LoginInfo loginInfo;

	public static Dorrevik getInstance() {
		return INSTANCE;
	}

	public void showDorrevikIconAfterLogined(boolean show) {
		Log.d(TAG, "showDorrevikIconAfterLogined " + show);
	}

	public void setInitLocation(int location) {
		Log.d(TAG, "setInitLocation " + location);
	}

	public void setLogoutListener(LogoutListener listener) {
		logoutListener = listener;
	}

	public void openLoginDialog(Activity activity, final CallbackListener<LoginInfo> listener) {
		final EditText name = new EditText(activity);
		name.setId(android.R.id.edit);
		name.setHint("用户名");
		new AlertDialog.Builder(activity).setTitle("登录").setView(name).setCancelable(false)
				.setPositiveButton("登录", (dialog, which) -> {
					String userName = name.getText().toString().trim();
					if (userName.isEmpty()) {
						listener.callback(2001, new LoginInfo(null, null, null, "用户名不能为空"));
						return;
					}
					String umid = UUID.nameUUIDFromBytes(userName.getBytes()).toString();
					loginInfo = new LoginInfo(umid, userName, UUID.randomUUID().toString(), "登录成功");
					listener.callback(2000, loginInfo);
				})
				.setNegativeButton("取消", (dialog, which) ->
						listener.callback(2002, new LoginInfo(null, null, null, "用户取消登录")))
				.show();
	}

	public void logout(Activity activity) {
		if (loginInfo == null) {
			logoutListener.onLogoutError("当前没有登录的用户");
			return;
		}
		loginInfo = null;
		logoutListener.onLogoutSuccess();
	}

	public void openExitDialog(Activity activity, final ExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> listener.onExit())
				.setNegativeButton("取消", null)
				.show();
	}

	public void submitGameRoleData(String serverId, String serverName, String roleId, String roleName,
			String roleCreateTime, String extra, String roleLevel, ResultListener listener) {
		Log.d(TAG, "submitGameRoleData serverId=" + serverId + " serverName=" + serverName + " roleId=" + roleId
				+ " roleName=" + roleName + " roleCreateTime=" + roleCreateTime + " extra=" + extra
				+ " roleLevel=" + roleLevel);
		listener.onResult(!isEmpty(serverId) && !isEmpty(roleId));
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
