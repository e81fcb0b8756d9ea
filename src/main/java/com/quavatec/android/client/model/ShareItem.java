/*
 * Turns a share category number into the label string and icon drawable the picker shows for it:
 * 1, 2 and 3 pick the WeChat, SMS and email resources, and every other value gets the 'more' pair.
 */
package com.quavatec.android.client.model;

import com.quavatec.android.client.R;

/**
 * 分享情景：分类 id 与其名称、图标
 */
public class ShareItem {

    private final int category_Id;
    private final int string_Id;
    private final int img_Id;

    public ShareItem(int category) {
        category_Id = category;
        switch (category) {
            case 1:
                string_Id = R.string.words_wechat;
                img_Id = R.drawable.ic_share_wechat;
                break;
            case 2:
                string_Id = R.string.words_sms;
                img_Id = R.drawable.ic_share_sms;
                break;
            case 3:
                string_Id = R.string.words_email;
                img_Id = R.drawable.ic_share_email;
                break;
            // Any other number, such as 0 or 4 to 7, also lands here and gets the same label and
            // icon, while getCategory_Id still returns the number given.
            default:
                // 8: the system chooser
                string_Id = R.string.words_more;
                img_Id = R.drawable.ic_share_more;
                break;
        }
    }

    public int getCategory_Id() {
        return category_Id;
    }

    public int getString_Id() {
        return string_Id;
    }

    public int get_img_Id() {
        return img_Id;
    }
}
