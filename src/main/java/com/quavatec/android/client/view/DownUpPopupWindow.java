/*
 * A focusable popup that spans the full width, is as tall as its content, has a white background
 * and closes on a tap outside it.
 */
package com.quavatec.android.client.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的窗口，占满屏幕宽度，点击窗口外部关闭
 */
public class DownUpPopupWindow extends PopupWindow {

    public DownUpPopupWindow(Activity activity, View contentView) {
        // The last argument makes the window focusable, so it takes key input and the back key
        // dismisses it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
