/*
 * Wraps an inflated item_share root and looks up its tv_title TextView once, so each row can be
 * filled without another search.
 */
package com.quavatec.android.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

/**
 * The binding of item_share, as data binding would generate it.
 */
public class ItemShareBinding extends ViewDataBinding {

    public final TextView tvTitle;

    public ItemShareBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tv_title);
    }
}
