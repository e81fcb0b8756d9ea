/*
 * Shows a bottom popup grid of share targets and sends a text through the target the user picks.
 * showChooseWindow inflates the popup and fills a RecyclerView with four share items. A tap on an
 * item closes the popup and passes the item's category id and the content to share(), which
 * switches on that id to one of the per-channel methods. The only shared state is the static
 * mChooseWindow: dismissWindow closes and nulls it, and showChooseWindow calls dismissWindow
 * first. Each channel method starts an intent aimed at one package, an SMS or mail draft, a system
 * chooser, or a WeChat SDK request.
 */
package com.quavatec.android.client.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemShareBinding;
import com.quavatec.android.client.model.ShareItem;
import com.quavatec.android.client.view.DownUpPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * Holds at most one popup at a time, along with the activity it was built from, until
     * dismissWindow sets it back to null.
     */
    private static DownUpPopupWindow mChooseWindow = null;

    /**
     * 显示分享到选择页面
     */
    public static void showChooseWindow(Activity activity, View sendLayout, int string_ID, String content) {
        if (activity == null) {
            return;
        }
        if (sendLayout == null) {
            return;
        }
        // A destroyed or finishing activity has no window the popup could attach to, so nothing is
        // shown.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // An earlier window, even one left from a destroyed activity, is cleared first, so this
        // call binds its own activity, string_ID and content.
        dismissWindow();
        // Right after dismissWindow the field is always null, so this branch builds a new window
        // on every call.
        if (mChooseWindow == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.popwindow_down_up_send_select, null);
            mChooseWindow = new DownUpPopupWindow(activity, inflate);
            // Back or a touch outside closes the window too; it is cleared then as well.
            mChooseWindow.setOnDismissListener(ShareUtils::dismissWindow);
            ((TextView) inflate.findViewById(R.id.tv_title)).setText(string_ID);
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissWindow());
            RecyclerView recyclerGridView = inflate.findViewById(R.id.recycler_grid_view);

            //创建分享情景集合：微信、短信、邮件、自定义文本
            ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
            // These ids are among the cases share() handles: 1 WeChat text, 2 SMS, 3 mail and 8
            // the system chooser; cases 4 to 7 are not offered in this grid.
            shareItems.add(new ShareItem(1));
            shareItems.add(new ShareItem(2));
            shareItems.add(new ShareItem(3));
            shareItems.add(new ShareItem(8));

            //创建分享情景适配器
            recyclerGridView.setLayoutManager(new GridLayoutManager(activity, shareItems.size() < 4 ? shareItems.size() : 4));
            recyclerGridView.setAdapter(new CommomRvAdapter<ShareItem>(shareItems, R.layout.item_share) {
                @Override
                public void onBind(CommomViewHolder holder, ShareItem item, int position) {
                    ItemShareBinding itemBinding = (ItemShareBinding) holder.getItemBinding();
                    itemBinding.tvTitle.setText(item.getString_Id());
                    Drawable top = activity.getResources().getDrawable(item.get_img_Id());
                    // setCompoundDrawablesRelative draws a drawable at the bounds already set on
                    // it, so the bounds must be set first or the icon would not show at its size.
                    top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                    itemBinding.tvTitle.setCompoundDrawablesRelative(null, top, null, null);
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is closed and the static reference cleared before the
                            // share intent starts another activity.
                            ShareUtils.dismissWindow();
                            ShareUtils.share(activity, item.getCategory_Id(), content);
                        }
                    });
                }
            });

        }
        // The popup is placed at the bottom centre of the window that holds sendLayout, with no
        // offset.
        mChooseWindow.showAtLocation(sendLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private static void dismissWindow() {
        // dismiss() fires the dismiss listener, which calls this method again; by then isShowing()
        // is false, so the inner call only nulls the field and there is no loop.
        if (mChooseWindow != null && mChooseWindow.isShowing()) {
            mChooseWindow.dismiss();
        }
        mChooseWindow = null;
    }

    public static void share(Activity activity, int id, String content) {
        // An id without a case here does nothing at all.
        switch (id) {
            // Only this case and cases 4 and 5 check whether the app is installed before calling;
            // cases 6 and 7 make that check inside their own methods.
            case 1:
                //微信分享
                if (AppUtil.isWeChatAppInstalled()) {
                    //微信分享
                    wechatShare(content);
                } else {
                    CommonUtils.showLongMessage(R.string.words_not_install);
                }
                break;
            case 2:
                //短信分享
                smsShare(activity, content);
                break;
            case 3:
                //邮件分享
                emailShare(activity, content);
                break;
            case 4:
                //注意这里的包名针对的是fb包
                boolean messengerisInstalled = AppUtil.isAppInstalled(MyApplication.getInstance(), "com.facebook.orca");
                if (messengerisInstalled) {
                    messengerShare(activity, content);
                } else {
                    CommonUtils.showLongMessage(R.string.words_not_install);
                }
                break;
            case 5:
                boolean whatsappisInstalled = AppUtil.isAppInstalled(MyApplication.getInstance(), "com.whatsapp");
                if (whatsappisInstalled) {
                    sendByWhatsapp(activity, content);
                } else {
                    CommonUtils.showLongMessage(R.string.words_not_install);
                }
                break;
            case 6:
                shareWithLine(activity, content);
                break;
            case 7:
                shareWithKakao(activity, content);
                break;
            case 8:
                shareWithText(activity, content);
                break;
        }
    }

    /**
     * 微信分享
     */
    public static void wechatShare(String shareLink) {
        // 初始化一个 WXTextObject 对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        // The whole shared content is sent as plain text.
        textObj.text = shareLink;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The description is a fixed literal and does not depend on the content.
        msg.description = "密码分享";

        // 构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis()); // transaction 字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Like the mini-program share, a new client is built from the Application and registered
        // before sendReq on each call.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // 调用 api 接口，发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * 短信分享
     */
    public static void smsShare(Activity activity, String shareLink) {
        // With no number in the URI the messaging app opens an unaddressed draft, and the user
        // picks the recipient.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", shareLink);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }


    /**
     * KaKaoTalk分享
     */
    public static void shareWithKakao(Activity activity, String shareLink) {
        // The install check comes first, so the catch only handles a failure to start the
        // package's send activity.
        if (AppUtil.isAppInstalled(activity, "com.kakao.talk")) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.kakao.talk");
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                activity.startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }

    /**
     * 自定义文本分享
     */
    public static void shareWithText(Activity activity, String shareLink) {
        //判断Activity
        if (ActivityUtil.isInvalidActivity(activity)) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);

        // Lists every activity that accepts a plain-text ACTION_SEND, so that each one can get its
        // own explicit intent.
        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfo.isEmpty()) {
            List<Intent> targetShareIntents = new ArrayList<>();
            for (ResolveInfo info : resInfo) {
                ActivityInfo appInfo = info.activityInfo;
                String packageName = appInfo.packageName;
                if (isShow(packageName)) {
                    Intent targeted = new Intent(Intent.ACTION_SEND);
                    targeted.setPackage(appInfo.packageName);
                    targeted.putExtra(Intent.EXTRA_TEXT, shareLink);
                    targeted.setType("text/plain");
                    // setClassName pins each intent to one activity, so the chooser shows exactly
                    // the activities collected in this loop.
                    targeted.setClassName(packageName, appInfo.name);
                    targetShareIntents.add(targeted);
                }
            }
            // The first collected intent becomes the chooser's base target and is taken out of the
            // list, so it is not offered twice. The rest go in as extra initial targets. For
            // example, with three matches, one becomes the base and two are passed as extras.
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);

        }

    }

    /**
     * The filter keeps any activity whose package name is non-empty.
     */
    private static boolean isShow(String packageName) {
        return !TextUtils.isEmpty(packageName);
    }


    /**
     * Line分享
     */
    public static void shareWithLine(Activity activity, String shareLink) {
        if (AppUtil.isAppInstalled(activity, "jp.naver.line.android")) {
            try {
                Intent lineIntent = new Intent(Intent.ACTION_SEND);
                lineIntent.setPackage("jp.naver.line.android");
                lineIntent.setType("text/plain");
                lineIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
                activity.startActivity(lineIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showLongMessage(R.string.words_not_install);
        }
    }

    /**
     * facebook messenger
     */
    public static void messengerShare(Activity activity, String shareStr) {
        // No install check is made here; share() checks for com.facebook.orca before calling, and
        // other callers must check for it themselves.
        try {
            Intent messengerIntent = new Intent(Intent.ACTION_SEND);
            messengerIntent.setPackage("com.facebook.orca");
            messengerIntent.setType("text/plain");
            messengerIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
            activity.startActivity(messengerIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * whatsapp
     */
    public static void sendByWhatsapp(Activity activity, String shareStr) {
        // As with messengerShare, share() checks that com.whatsapp is installed before this method
        // is called.
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("text/plain");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
            activity.startActivity(whatsappIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 邮件分享
     */
    public static void emailShare(Activity activity, String shareMail) {
        Uri parse = Uri.parse("mailto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, parse);
        intent.putExtra(Intent.EXTRA_TEXT, shareMail);
        // The mail draft goes through a chooser titled by words_choose_email, so the user picks
        // which mail app opens it.
        activity.startActivity(Intent.createChooser(intent, ResGetUtils.getString(R.string.words_choose_email)));
    }
}
