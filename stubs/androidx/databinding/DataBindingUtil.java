// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// inflates a layout and hands it to the binding that the app's DataBinderMapperImpl names for it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        // Attached inflation binds the parent here; the library binds the added child.
        return (T) DataBinderMapperImpl.getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
