package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Base of the binding of layout/kyc_bottom_sheet.xml (ErrorDialogBinding, which DataBinderMapperImpl
 * builds): the error sheet: the proceed button, the close icon and the cancel text. The constructor takes
 * the views in the order ErrorDialogBinding hands them over.
 */
// mapper-generated
public abstract class ErrorDialogBaseBinding extends ViewDataBinding {
    public final Button btProceed;
    public final ImageView ivClose;
    public final TextView tvCancel;

    protected ErrorDialogBaseBinding(Object bindingComponent, View root, Button btProceed, ImageView ivClose, TextView tvCancel) {
        super(bindingComponent, root, 0);
        this.btProceed = btProceed;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
    }

    public static ErrorDialogBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ErrorDialogBaseBinding>inflateInternal(inflater, R.layout.kyc_bottom_sheet, root, attachToRoot, null);
    }

    public static ErrorDialogBaseBinding bind(View view) {
        return (ErrorDialogBaseBinding) bind(null, view, R.layout.kyc_bottom_sheet);
    }
}
