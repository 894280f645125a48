/*
 * Receives WeChat auth results. onCreate builds a WeChat API object and passes the launching
 * intent to handleIntent with this activity as handler, which leads to onReq or onResp. onResp
 * stores the response in the static g_resp, shows a toast for its error code and finishes the
 * activity. loginWX sends a SendAuth request with scope snsapi_userinfo through the static api, so
 * it needs an instance created by onCreate first.
 */
package ddz.apk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	/**
	 * Static and assigned only in onCreate; loginWX reads it, so it is null until this activity
	 * has been created once.
	 */
	private static IWXAPI api;
	public static BaseResp g_resp = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.e("ddz","微信登录WXEntryActivity onCreate");
		api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("ddz","微信登录WXEntryActivity onNewIntent");
	}


	@Override
	public void onReq(BaseReq req) {
		Log.e("ddz","微信登录WXEntryActivity onReq");
		switch (req.getType()) {
		default:
			Log.e("ddz","微信登录openId" + req.openId);
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("ddz","微信登录WXEntryActivity onResp");
		String result = "";
		if(resp!=null){
			// Public and static, so the last response stays readable after the activity finishes.
			g_resp = resp;
		}
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "登录成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "发送取消";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "发送被拒绝";
			break;
		default:
			result = "登录失败code = " + resp.errCode;
			break;
		}
		Log.e("ddz","微信onResp" + result);
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}

	public static void loginWX(){
		Log.e("ddz","微信登录");
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		api.sendReq(req);	
	}
	
	
	private void goToGetMsg() {
		//---------------------暂时没有作用--------------------	
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		Log.e("ddz","微信登录goToShowMsg");
	}
}
