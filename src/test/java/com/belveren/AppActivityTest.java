/*
 * Robolectric tests that drive AppActivity against the stubbed channel SDK. They click views, run
 * the main looper, and then check the status text and the log lines the stub writes under its
 * tags. The adapters are singletons that keep the login between activities. For that reason setUp
 * logs out any remaining user before each test. Each helper that clicks also idles the looper, so
 * posted callbacks have run before anything is asserted.
 */
package com.belveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrevik.LoginInfo;
import com.quicksdk.apiadapter.dorrevik.ActivityAdapter;
import com.quicksdk.apiadapter.dorrevik.SdkAdapter;
import com.quicksdk.apiadapter.dorrevik.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void setUp() {
		// getUserInfo is given no activity here. logout does need one, so a throwaway AppActivity
		// is set up just for that call.
		if (UserAdapter.getInstance().getUserInfo(null) != null) {
			UserAdapter.getInstance().logout(Robolectric.setupActivity(AppActivity.class));
		}
		// The logs are cleared before the test's own activity starts. After that, the log holds
		// only that activity's init and what the test does.
		ShadowLog.clear();
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// Clicks can post work, such as dialogs and callbacks, so the main looper is drained
		// before the caller asserts.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks btn_login, types the name into the login dialog and presses one of its buttons. */
	private void login(String name, int button) {
		click(R.id.btn_login);
		// The latest dialog is the login dialog that the btn_login click just opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
		dialog.getButton(button).performClick();
		idle();
	}

	private String userInfoText() {
		return ((TextView) activity.findViewById(R.id.tv_userInfo)).getText().toString();
	}

	private static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Every message ends with '\n'. Because of that, a contains check on "a\nb" also
			// proves that line a came right before line b.
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	@Test
	public void launcherOpensAppActivityAfterSplash() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.belveren");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertFalse(splash.isFinishing());
		// This moves the main looper's clock past the splash delay, so onSplashStop runs and
		// starts the next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
		AppActivity main = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		assertEquals("登录", ((TextView) main.findViewById(R.id.btn_login)).getText().toString());
	}

	@Test
	public void initSucceedsAndShowsIcon() {
		assertTrue(logs("AppActivity").contains("init success"));
		assertTrue(logs("Dorrevik").contains("showDorrevikIconAfterLogined true\nsetInitLocation 0"));
	}

	@Test
	public void loginShowsUserAndLogoutClearsIt() {
		login("alice", AlertDialog.BUTTON_POSITIVE);
		UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
		assertEquals("alice", user.getUserName());
		assertEquals("UID: " + user.getUID() + "\n用户名: alice", userInfoText());

		click(R.id.btn_logout);
		assertEquals("", userInfoText());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void uploadRoleSubmitsLoggedInUser() {
		click(R.id.btn_uploadUserInfo);
		assertEquals("请先登录", userInfoText());
		// While nobody is logged in, the upload button stops at the prompt, and no role data
		// reaches the channel.
		assertFalse(logs("Dorrevik").contains("submitGameRoleData"));

		login("bob", AlertDialog.BUTTON_POSITIVE);
		click(R.id.btn_uploadUserInfo);
		String uid = UserAdapter.getInstance().getUserInfo(activity).getUID();
		// The trailing space after "bob" keeps a longer name such as "bobby" from matching.
		assertTrue(logs("Dorrevik").contains("roleId=" + uid + " roleName=bob "));
		assertEquals("true\n", logs("submitResult-------->"));
	}

	@Test
	public void exitConfirmedFinishesActivity() {
		click(R.id.btn_finish);
		// Clicking exit only opens the confirm dialog. The activity finishes only after its
		// positive button is pressed.
		assertFalse(activity.isFinishing());
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toolBarTogglesIcon() {
		ShadowLog.clear();
		// The first click logs "false". This shows the checkbox starts checked, so the click
		// unchecks it and hides the toolbar.
		click(R.id.tool_bar);
		assertEquals("showDorrevikIconAfterLogined false\n", logs("Dorrevik"));
		click(R.id.tool_bar);
		assertEquals("showDorrevikIconAfterLogined false\nshowDorrevikIconAfterLogined true\n", logs("Dorrevik"));
	}

	@Test
	public void channelInfo() {
		SdkAdapter adapter = SdkAdapter.getInstance();
		assertEquals("4.3.5", adapter.getChannelSdkVersion());
		assertEquals("17", adapter.getSdkSubVersion());
		assertTrue(adapter.isShowExitDialog());
		adapter.checkUpdate(activity);
		// endsWith is used because the same tag already holds lines from init.
		assertTrue(logs(ActivityAdapter.a).endsWith("checkUpdate\n"));
	}

	@Test
	public void failedAndCancelledLoginShowTheirMessage() {
		// The blank name trims to empty. The stub then reports status 2001, which the adapter
		// turns into a login failure with the stub's message.
		login("  ", AlertDialog.BUTTON_POSITIVE);
		assertEquals("登录失败: 用户名不能为空", userInfoText());
		login("carol", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("登录取消", userInfoText());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void unknownStatusOrMissingLoginInfoIsIgnored() {
		// 2003 is a status the adapter does not act on, and 2000 and 2001 come with no login info.
		// In all three cases the status text and the stored user stay empty.
		UserAdapter.getInstance().callback(2003, new LoginInfo("u", "dave", "t", "m"));
		UserAdapter.getInstance().callback(2000, null);
		UserAdapter.getInstance().callback(2001, null);
		assertEquals("", userInfoText());
		assertNull(UserAdapter.getInstance().getUserInfo(activity));
	}

	@Test
	public void logoutWithNobodyLoggedInShowsFailure() {
		// Cancelling leaves nobody logged in, so the logout that follows reports the stub's "no
		// user" error.
		login("erin", AlertDialog.BUTTON_NEGATIVE);
		click(R.id.btn_logout);
		assertEquals("注销失败: 当前没有登录的用户", userInfoText());
	}

	@Test
	public void emptyCreateTimeIsSubmittedAsEmptyString() {
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID("1");
		role.setGameRoleID("r1");
		UserAdapter.getInstance().setGameRoleInfo(activity, role, false);
		// The role never sets a creation time. If the adapter passed the null through, string
		// concatenation would log "null", so the empty value shows it sends "" instead.
		assertTrue(logs("Dorrevik").contains(" roleCreateTime= extra="));
	}

	@Test
	public void beforeInitNothingReachesDorrevik() throws Exception {
		// The private dorrevik field is cleared through reflection to act as an adapter before
		// init. It is restored in finally so that later tests still find it set.
		Field field = SdkAdapter.class.getDeclaredField("dorrevik");
		field.setAccessible(true);
		Object dorrevik = field.get(SdkAdapter.getInstance());
		field.set(SdkAdapter.getInstance(), null);
		try {
			ShadowLog.clear();
			SdkAdapter.getInstance().hideToolbar();
			SdkAdapter.getInstance().showToolbar();
			click(R.id.btn_login);
			assertEquals("", logs("Dorrevik"));
			assertTrue(userInfoText().startsWith("登录失败"));
		} finally {
			field.set(SdkAdapter.getInstance(), dorrevik);
		}
	}
}
