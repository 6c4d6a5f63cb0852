/*
 * Concrete binding for the attachment chooser. mapBindings scans the inflated layout into a
 * four-entry array: entry 0 is the root and entries 1 to 3 are the camera, gallery and file
 * TextViews, which the constructor hands to PdfImageChooserBinding. The static inflate and bind
 * methods delegate to the base class and cast the result. The cast throws ClassCastException
 * unless the data binding mapper returns this class for pdf_image_chooser_alert.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout pdf_image_chooser_alert: maps its views into app.databinding.PdfImageChooserBinding. */
public class PdfImageChooserAlertBinding extends app.databinding.PdfImageChooserBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionCamera, 1);
        sViewsWithIds.put(R.id.optionGallery, 2);
        sViewsWithIds.put(R.id.optionFile, 3);
    }

    /**
     * -1 sets every bit, so a binding stays pending until executeBindings clears it. invalidateAll
     * in the constructor narrows it to 1 at once.
     */
    private long mDirtyFlags = -1L;


    public PdfImageChooserAlertBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PdfImageChooserAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array entries are cast in the order camera, gallery, file to match the three
        // TextView parameters of the base constructor.
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Lets a later bind or DataBindingUtil.getBinding on this root return this instance
        // instead of building another.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PdfImageChooserAlertBinding inflate(android.view.LayoutInflater inflater) {
        return (PdfImageChooserAlertBinding) app.databinding.PdfImageChooserBinding.inflate(inflater);
    }

    public static PdfImageChooserAlertBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (PdfImageChooserAlertBinding) app.databinding.PdfImageChooserBinding.inflate(inflater, parent, attachToParent);
    }

    public static PdfImageChooserAlertBinding bind(View view) {
        return (PdfImageChooserAlertBinding) app.databinding.PdfImageChooserBinding.bind(view);
    }
}
