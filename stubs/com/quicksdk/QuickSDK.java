/* Stand-in for the QuickSDK framework's entry point: it only holds the notifiers that the game
 * sets and the channel adapter calls. */
package com.quicksdk;

import com.quicksdk.entity.UserInfo;

public class QuickSDK {
	public interface InitNotifier {
		void onSuccess();

		void onFailed(String message, String trace);
	}

	public interface LoginNotifier {
		void onSuccess(UserInfo userInfo);

		void onCancel();

		void onFailed(String message, String trace);
	}

	public interface LogoutNotifier {
		void onSuccess();

		void onFailed(String message, String trace);
	}

	public interface ExitNotifier {
		void onSuccess();
	}

	private static final QuickSDK INSTANCE = new QuickSDK();
	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return INSTANCE;
	}

	public InitNotifier getInitNotifier() {
		return initNotifier;
	}

	public void setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
	}

	public LoginNotifier getLoginNotifier() {
		return loginNotifier;
	}

	public void setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public void setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public void setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
	}
}
