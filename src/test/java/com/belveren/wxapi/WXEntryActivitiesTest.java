/*
 * Robolectric tests for the WeChat entry activities of both packages. deliver plays WeChat's side:
 * it writes a response into a bundle, lets the SDK's MMessageActV2 build the launch intent, and
 * starts the entry activity with that intent. Each entry class keeps the last response it handled
 * in a public static g_resp. The assertions read that field, the latest toast, and whether the
 * activity finished.
 */
package com.belveren.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each job runs for both packages' entry activities. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivitiesTest {
	/**
	 * Both packages must behave the same, so every check loops over these pairs.
	 */
	private static final List<Class<? extends Activity>> LOGIN = Arrays.asList(
			com.belveren.wxapi.WXEntryActivity.class, ddz.apk.wxapi.WXEntryActivity.class);
	private static final List<Class<? extends Activity>> PAY = Arrays.asList(
			com.belveren.wxapi.WXPayEntryActivity.class, ddz.apk.wxapi.WXPayEntryActivity.class);

	private final Application app = RuntimeEnvironment.getApplication();

	/** Plays WeChat: the intent that the SDK itself builds for a response, plus WeChat's token. */
	private Activity deliver(Class<? extends Activity> entry, BaseResp resp) {
		Bundle bundle = new Bundle();
		// toBundle writes the response's type and errCode into the bundle. That is all the entry
		// activity gets back.
		resp.toBundle(bundle);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = entry.getName();
		args.bundle = bundle;
		MMessageActV2.send(app, args);
		// Under Robolectric the started intent is only recorded, so it is taken back from the
		// application's shadow.
		Intent intent = shadowOf(app).getNextStartedActivity();
		intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		return Robolectric.buildActivity(entry, intent).setup().get();
	}

	private static BaseResp kept(Class<?> entry) throws Exception {
		// g_resp is read through reflection on the entry class, so it must stay a public static
		// field.
		return (BaseResp) entry.getField("g_resp").get(null);
	}

	private void assertResult(Class<? extends Activity> entry, BaseResp resp, String toast) throws Exception {
		Activity activity = deliver(entry, resp);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// The response was rebuilt from a bundle, so only its type and code can match. Its
		// identity cannot.
		assertEquals(resp.getType(), kept(entry).getType());
		assertEquals(resp.errCode, kept(entry).errCode);
		assertTrue(activity.isFinishing());
	}

	private static <T extends BaseResp> T withCode(T resp, int errCode) {
		resp.errCode = errCode;
		return resp;
	}

	@Test
	public void loginResultToastsByCode() throws Exception {
		for (Class<? extends Activity> entry : LOGIN) {
			assertResult(entry, withCode(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK), "登录成功");
			assertResult(entry, withCode(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL), "发送取消");
			assertResult(entry, withCode(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED), "发送被拒绝");
			// -1 matches none of the handled codes, so the fallback message appends the code:
			// "登录失败code = -1".
			assertResult(entry, withCode(new SendAuth.Resp(), -1), "登录失败code = -1");
		}
	}

	@Test
	public void payResultToastsByCode() throws Exception {
		for (Class<? extends Activity> entry : PAY) {
			assertResult(entry, withCode(new PayResp(), BaseResp.ErrCode.ERR_OK), "支付成功");
			assertResult(entry, withCode(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL), "支付取消");
			// The pay handler has no special case for ERR_AUTH_DENIED, which is -4. It falls to
			// the fallback, "支付失败code = -4".
			assertResult(entry, withCode(new PayResp(), BaseResp.ErrCode.ERR_AUTH_DENIED), "支付失败code = -4");
		}
	}

	@Test
	public void loginWXSendsAuthRequestToWeChat() throws Exception {
		for (Class<? extends Activity> entry : LOGIN) {
			// setup runs onCreate before the static loginWX is called.
			Robolectric.buildActivity(entry).setup();
			entry.getMethod("loginWX").invoke(null);
			Intent sent = shadowOf(app).getNextStartedActivity();
			assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
			// The sent intent must target WeChat's package and ask for the snsapi_userinfo scope.
			assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
		}
	}

	@Test
	public void intentNotFromWeChatCallsNoHandler() throws Exception {
		for (Class<? extends Activity> entry : Arrays.asList(LOGIN.get(0), LOGIN.get(1), PAY.get(0), PAY.get(1))) {
			// g_resp is static and may still hold a response from an earlier test. It is cleared
			// so that assertNull tests only this launch.
			entry.getField("g_resp").set(null, null);
			// This plain intent carries no WeChat response and no token.
			Activity activity = Robolectric.buildActivity(entry, new Intent(app, entry)).setup().get();
			assertFalse(activity.isFinishing());
			assertNull(kept(entry));
		}
		// No toast at all across all four launches.
		assertNull(ShadowToast.getLatestToast());
	}
}
