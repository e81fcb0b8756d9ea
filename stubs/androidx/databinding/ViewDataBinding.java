// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// only what CommomRvAdapter needs to inflate an item layout into its binding.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
