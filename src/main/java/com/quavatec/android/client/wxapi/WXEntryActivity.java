/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent both pass the incoming intent
 * to the IWXAPI client, which calls onReq for a request coming from WeChat or onResp for the
 * result of a request this app sent. Each callback logs, and onResp also shows a toast for the
 * result code. Both callbacks then finish the activity, so it never stays on screen.
 */
package com.quavatec.android.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quavatec.android.client.R;
import com.quavatec.android.client.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the latest callback intent instead of the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(TAG, req.getType() + "");
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "errorCode--->" + resp.errCode);

        String result = "";
        // Only denied, cancelled and success have their own text; every other error code shows the
        // generic returned message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getString(R.string.words_send_denied);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.words_send_cancled);
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.words_send_successful);
                break;
            default:
                result = getString(R.string.words_send_returned);
                break;
        }

        CommonUtils.showLongMessage(this, result);
        finish();
    }
}
