/*
 * Shows the share form and wires its four buttons: the general button opens the share picker
 * titled with words_share_to, the SMS and email buttons send the content straight to the typed
 * phone number or address, and the WeChat button starts a mini-program share that reads no field.
 */
package com.quavatec.android.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.quavatec.android.client.utils.EKeyShareUtils;
import com.quavatec.android.client.utils.ShareUtils;

/**
 * 启动页：填写分享内容、手机号和邮箱，再选择分享方式
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EditText etContent = findViewById(R.id.et_content);
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etEmail = findViewById(R.id.et_email);

        // The fields are read inside each listener, so a tap sends whatever is typed at that
        // moment, not what was there at onCreate.
        findViewById(R.id.btn_share).setOnClickListener(v ->
                ShareUtils.showChooseWindow(this, v, R.string.words_share_to, etContent.getText().toString()));
        findViewById(R.id.btn_ekey_sms).setOnClickListener(v ->
                EKeyShareUtils.smsShare(this, etPhone.getText().toString(), etContent.getText().toString()));
        findViewById(R.id.btn_ekey_email).setOnClickListener(v ->
                EKeyShareUtils.emailShare(this, etEmail.getText().toString(), etContent.getText().toString()));
        findViewById(R.id.btn_ekey_wechat).setOnClickListener(v -> EKeyShareUtils.miniProgramShare());
    }
}
