/*
 * Receives WeChat login callbacks. onCreate builds the shared static IWXAPI and passes the
 * launching intent to handleIntent, which calls back onReq or onResp here. onResp keeps the
 * response in the static g_resp, shows a toast and closes the activity. loginWX sends an auth
 * request through the same api field, so an earlier onCreate must have set it.
 */
package com.belveren.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	/**
	 * Static so that the static loginWX can reach the instance created in onCreate.
	 */
	private static IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Log.e("ddz", "微信登录WXEntryActivity onCreate");

		// 通过WXAPIFactory工厂，获得IWXAPI的实例
	    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
	    //第二个参数代表是否要注册你的应用到微信里面，true的时候是注册，false的时候是不注册。
	    
	    api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
        // Only logs: an intent delivered to an existing instance is not passed to handleIntent.
        Log.e("ddz", "微信登录WXEntryActivity onNewIntent");
    }

	// 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        Log.e("ddz", "微信登录WXEntryActivity onReq");
    	// With only a default branch, every request type just logs its openId.
    	switch (req.getType()) {
    	default:
    	    Log.e("ddz", "微信登录openId" + req.openId);
    		break;
    	}
    }

    /**
     * Holds the most recent non-null login response for code elsewhere to read. It stays null
     * until the first response arrives and is overwritten by each later one.
     */
    public static BaseResp g_resp = null;
    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.e("ddz", "微信登录WXEntryActivity onResp");
    	if(resp != null)
        {
            g_resp = resp;
        }

        String result = "";
		// Turns the WeChat error code into the toast text. Unlisted codes fall to default, which
		// appends the numeric code.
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
        Log.e("ddz", "微信onResp" +  result);
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // Closes this transient activity once the result has been shown.
        finish();
    }
	
	private void goToGetMsg() {
	}
	
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        Log.e("ddz", "微信登录goToShowMsg");
	}

	public static void loginWX() {
		
        Log.e("ddz", "微信登录");
		// send oauth request
		final SendAuth.Req req = new SendAuth.Req();
		// Asks WeChat for authorization to read the user's profile information.
		req.scope = "snsapi_userinfo";
	    api.sendReq(req);
	}
}
