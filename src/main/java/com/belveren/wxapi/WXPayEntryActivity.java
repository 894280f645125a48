/*
 * Receives WeChat payment results. onCreate builds its own static IWXAPI and passes the launching
 * intent to it, which calls back onResp. The response is kept in this class's static g_resp, a
 * toast reports the outcome, and the activity closes.
 */
package com.belveren.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	/**
	 * Used only for the lifecycle logs; onResp logs under "ddz" instead.
	 */
	private static final String TAG = "com.belveren.wxapi.WXPayEntryActivity";
	
    private static IWXAPI api;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate");

		// 通过WXAPIFactory工厂，获得IWXAPI的实例
	    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
	    //第二个参数代表是否要注册你的应用到微信里面，true的时候是注册，false的时候是不注册。
	    
	    api.handleIntent(getIntent(), this);
	}

    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	// Only logs: a later intent is not passed to handleIntent.
    	Log.e(TAG, "onNewIntent");
    }

	// 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {

    }
    
    /**
     * Separate from WXEntryActivity.g_resp. It holds the latest non-null payment response and
     * stays null until one arrives.
     */
    public static BaseResp g_resp = null;
    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {

        Log.e("ddz","微信支付WXPayEntryActivity onResp");
        if(resp != null)
        {
            g_resp = resp;
        }

        String result = "";
		// Only success and user cancel get their own text. Every other code, including auth
		// denied, falls to default with the numeric code appended.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "支付成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = "支付取消";
			break;
		default:
            result = "支付失败code = " + resp.errCode;
			break;
		}
        // Logs WeChat's errStr rather than the toast text.
        Log.e("ddz", "微信onResp" +  resp.errStr);
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        finish();
    }

}
