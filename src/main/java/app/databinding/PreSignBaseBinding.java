/*
 * Gives the pre-signature screen typed access to its two action buttons and back arrow. A subclass
 * finds the views and stores them through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;

/** Views of the pre-signature screen (activity_pre_signature): sign on screen, upload a signature, back. */
public abstract class PreSignBaseBinding extends ViewDataBinding {
    public final CustomButton btnOnScreenSign;
    public final CustomButton btnUploadSign;
    public final ImageView ivBackPreSign;

    protected PreSignBaseBinding(Object bindingComponent, View root, CustomButton btnOnScreenSign,
                                 CustomButton btnUploadSign, ImageView ivBackPreSign) {
        // The observed-field count is fixed at 0 here, so a subclass has no way to pass a
        // different count.
        super(bindingComponent, root, 0);
        this.btnOnScreenSign = btnOnScreenSign;
        this.btnUploadSign = btnUploadSign;
        this.ivBackPreSign = ivBackPreSign;
    }
}
