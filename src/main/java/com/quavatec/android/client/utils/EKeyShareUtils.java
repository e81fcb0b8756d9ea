/*
 * Shares an electronic key from the app in one of three ways: as an SMS draft addressed to a given
 * number, as a mail draft addressed to a given address, or as a WeChat mini-program card sent to a
 * chat. The SMS and mail methods first ask ActivityUtil whether the activity can be used. They
 * show the not-installed message when no app accepts the intent. The mini-program method takes no
 * activity and builds its own SDK client from the application context on every call.
 */
package com.quavatec.android.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 电子钥匙分享工具类
 */
public class EKeyShareUtils {

    /**
     * 短信分享
     */
    public static void smsShare(Activity context, String phone, String shareStr) {
        //判断Activity
        if (ActivityUtil.isInvalidActivity(context)) {
            // A rejected activity ends the call quietly, with no message and no intent started.
            return;
        }
        // The number is put into the URI so the messaging app opens a draft already addressed to
        // it; the sms_body extra fills in the text.
        Uri smsToUri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", shareStr);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }

    /**
     * 邮件分享
     */
    public static void emailShare(Activity context, String email, String shareMail) {
        //判断Activity
        if (ActivityUtil.isInvalidActivity(context)) {
            return;
        }
        try {
            Uri parse = Uri.parse("mailto:" + email);
            Intent intent = new Intent(Intent.ACTION_SENDTO, parse);
            intent.putExtra(Intent.EXTRA_TEXT, shareMail);
            context.startActivity(intent);
        } catch (Exception exception) {
            CommonUtils.showLongMessage(R.string.words_not_install);
            exception.printStackTrace();
        }
    }

    /**
     * 微信小程序分享
     */
    public static void miniProgramShare() {
        // A fresh client is created and registered under the same app id on each call, before the
        // request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "pages/listkey/listkey";            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = ResGetUtils.getString(R.string.received_an_ekey);                    // 小程序消息title
        msg.description = "";               // 小程序消息desc
        msg.thumbData = BitmapUtil.getBitmapBytesFromResources(R.drawable.ic_mini_program_share);      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request so that the SDK response can be
        // matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the card to a single chat chosen in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        msgApi.sendReq(req);
    }
}
