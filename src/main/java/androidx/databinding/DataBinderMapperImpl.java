/*
 * Maps a layout id to a binding over its inflated root: item_share yields an ItemShareBinding, and
 * any other id yields null.
 */
package androidx.databinding;

import android.view.View;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ItemShareBinding;

/**
 * The app's layout-to-binding mapping, as data binding would generate it.
 */
class DataBinderMapperImpl {

    static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.item_share) {
            return new ItemShareBinding(root);
        }
        return null;
    }
}
