/*
 * Delivers WeChat replies to WXEntryActivity the way the WeChat SDK sends them, and checks that
 * each error code gives its own toast and that the activity finishes after handling it.
 */
package com.quavatec.android.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Sends a response the way WeChat does, and returns the intent that would start this app. */
    private Intent weChatResponse(int errCode) {
        Application application = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = "1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The wrapper reports WeChat's package name, which MMessageActV2.send places in the intent
        // as the sender; the intent itself lands in the application's started-activity queue.
        MMessageActV2.send(new ContextWrapper(application) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(application).getNextStartedActivity();
        // The SDK handles an intent only when its wx_token_key extra equals this token, and the
        // test adds it by hand.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    @Test
    public void eachResponseShowsItsMessageAndFinishes() {
        // Codes and messages pair by index, so codes[3], ERR_SENT_FAILED, must show messages[3],
        // 'Returned'.
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK,
                BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] messages = {"Sending was denied", "Sending was cancelled", "Sent successfully", "Returned"};
        for (int i = 0; i < codes.length; i++) {
            // Only create() runs, so the reply must be handled, toasted and finish called within
            // onCreate.
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, weChatResponse(codes[i]))
                    .create().get();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
