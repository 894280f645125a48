/*
 * Receives WeChat payment results. onCreate builds the API object and passes the launching intent
 * to handleIntent with this activity as handler. onResp saves the response in the static g_resp
 * and maps ERR_OK and ERR_USER_CANCEL to their own messages, or any other code to a failure
 * message that includes the code. It then shows that message as a toast and finishes; onReq does
 * nothing.
 */
package ddz.apk.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "com.belveren.wxapi.WXPayEntryActivity";
	private static IWXAPI api;
	public static BaseResp g_resp = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        Log.e(TAG,"onCreate");
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
		api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		// Only logs; the new intent is not passed to handleIntent.
		super.onNewIntent(intent);
		Log.e(TAG,"onNewIntent");
	}


	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("ddz","微信支付WXPayEntryActivity onResp");
		String result = "";
		if(resp!=null){
			g_resp = resp;
		}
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
		Log.e("ddz","微信onResp" + resp.errStr);
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		finish();
	}
}
