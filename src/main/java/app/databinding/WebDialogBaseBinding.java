package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.iw.ninestar.R;

/**
 * Base of the binding of layout/preview_attachment_pop_up.xml (WebDialogBinding, which
 * DataBinderMapperImpl builds): the attachment preview pop-up: its close button. The constructor takes the
 * views in the order WebDialogBinding hands them over.
 */
// mapper-generated
public abstract class WebDialogBaseBinding extends ViewDataBinding {
    public final MaterialButton btnClose;

    protected WebDialogBaseBinding(Object bindingComponent, View root, MaterialButton btnClose) {
        super(bindingComponent, root, 0);
        this.btnClose = btnClose;
    }

    public static WebDialogBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WebDialogBaseBinding>inflateInternal(inflater, R.layout.preview_attachment_pop_up, root, attachToRoot, null);
    }

    public static WebDialogBaseBinding bind(View view) {
        return (WebDialogBaseBinding) bind(null, view, R.layout.preview_attachment_pop_up);
    }
}
