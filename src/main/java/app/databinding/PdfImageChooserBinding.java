package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout pdf_image_chooser_alert: where an attachment comes from: camera, gallery or a PDF file (app.databinding.PdfImageChooserAlertBinding binds it). */
public abstract class PdfImageChooserBinding extends ViewDataBinding {
    public final android.widget.TextView optionCamera;
    public final android.widget.TextView optionGallery;
    public final android.widget.TextView optionFile;

    protected PdfImageChooserBinding(DataBindingComponent bindingComponent, View root, android.widget.TextView optionCamera, android.widget.TextView optionGallery, android.widget.TextView optionFile) {
        super(bindingComponent, root, 0);
        this.optionCamera = optionCamera;
        this.optionGallery = optionGallery;
        this.optionFile = optionFile;
    }

    public static PdfImageChooserBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root gets no container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static PdfImageChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding class registered for this layout id, which is how
        // callers of this abstract type get a concrete instance.
        return DataBindingUtil.inflate(inflater, R.layout.pdf_image_chooser_alert, parent, attachToParent);
    }

    public static PdfImageChooserBinding bind(View view) {
        // The (Object) null cast selects ViewDataBinding's bind(Object, View, int) overload with
        // no binding component. The view should come from pdf_image_chooser_alert, or the binding
        // returned for that id does not match it.
        return (PdfImageChooserBinding) bind((Object) null, view, R.layout.pdf_image_chooser_alert);
    }
}
