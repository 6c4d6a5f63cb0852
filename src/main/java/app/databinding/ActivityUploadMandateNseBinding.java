package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.signature.SignatureView;

/**
 * Views of layout/upload_mandate_nse_activity.xml under the names the NSE mandate upload's submit
 * (app.broker.ui.ClickDispatcher 19) reads: galleryView is the picked mandate image (shown when a
 * gallery image is used), signaturePad the drawn signature, signBackView the view the size warning
 * is anchored to. The class made from the layout is UploadMandateNseActivityBinding.
 */
public abstract class ActivityUploadMandateNseBinding extends ViewDataBinding {
    public final ImageView galleryView;
    public final SignatureView signaturePad;
    public final ImageView signBackView;

    protected ActivityUploadMandateNseBinding(Object bindingComponent, View root, int localFieldCount, ImageView galleryView, SignatureView signaturePad, ImageView signBackView) {
        super(bindingComponent, root, localFieldCount);
        this.galleryView = galleryView;
        this.signaturePad = signaturePad;
        this.signBackView = signBackView;
    }
}
