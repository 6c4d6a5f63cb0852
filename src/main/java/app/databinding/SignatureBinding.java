/*
 * Holds the signature screen's views as final fields, set once by the subclass constructor and
 * then read directly by callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Views of the layouts that the code reads through this binding type (generated-style binding base). */
public abstract class SignatureBinding extends ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvTitle;
    public final android.widget.LinearLayout placeholderLayout;
    public final android.widget.TextView tvPlaceholder;
    /**
     * signaturePad and signatureView come from separate parameters; whether they hold one view or
     * two depends only on what the subclass passes.
     */
    public final lorvabex.utils.signature.SignatureView signaturePad;
    public final android.widget.ImageView ivSignature;
    public final android.widget.Button btnReupload;
    public final android.widget.Button btnSubmit;
    public final lorvabex.utils.signature.SignatureView signatureView;
    public final android.widget.ImageView signatureImage;
    public final android.widget.ImageView ivGalleryPreview;
    public final android.widget.ImageView ivSignBack;

    /**
     * The parameters follow the order in which the fields are declared. Several share a type (five
     * ImageViews, two SignatureViews, two Buttons), so a subclass that swaps two of them still
     * compiles and wires the wrong view.
     */
    protected SignatureBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvTitle, android.widget.LinearLayout placeholderLayout, android.widget.TextView tvPlaceholder, lorvabex.utils.signature.SignatureView signaturePad, android.widget.ImageView ivSignature, android.widget.Button btnReupload, android.widget.Button btnSubmit, lorvabex.utils.signature.SignatureView signatureView, android.widget.ImageView signatureImage, android.widget.ImageView ivGalleryPreview, android.widget.ImageView ivSignBack) {
        // The subclass supplies the number of observed variables, and it is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.placeholderLayout = placeholderLayout;
        this.tvPlaceholder = tvPlaceholder;
        this.signaturePad = signaturePad;
        this.ivSignature = ivSignature;
        this.btnReupload = btnReupload;
        this.btnSubmit = btnSubmit;
        this.signatureView = signatureView;
        this.signatureImage = signatureImage;
        this.ivGalleryPreview = ivGalleryPreview;
        this.ivSignBack = ivSignBack;
    }
}
