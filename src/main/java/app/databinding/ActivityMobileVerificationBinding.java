/*
 * Binds the mobile verification layout onto PinEntryBinding. mapBindings fills nine slots, with
 * the root at 0 and the ids from sViewsWithIds at 1 to 8, and the private constructor casts and
 * forwards them. A one-bit dirty flag, guarded by the binding's own lock, records whether a rebind
 * is pending; executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.iw.ninestar.R;

import lorvabex.utils.PinEntryView;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Generated-style binding of activity_mobile_verification (MobileVerificationActivity): the root
 * at slot 0 and the views with ids at slots 1 to 8.
 */
public class ActivityMobileVerificationBinding extends PinEntryBinding {

    /**
     * Slot numbers here are indexes into the array the private constructor reads, so changing one
     * means changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.container_layout, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.pin_entry, 4);
        sViewsWithIds.put(R.id.btn_verify_sms, 5);
        sViewsWithIds.put(R.id.primary_loader, 6);
        sViewsWithIds.put(R.id.tv_sms_resend, 7);
        sViewsWithIds.put(R.id.pb_resend_sms, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityMobileVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityMobileVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. The verify button from slot
        // 5 comes first, the pin entry from slot 4 second, and the two loaders come from slots 6
        // and 8. A view of another class at an id's slot makes its cast throw ClassCastException.
        super(bindingComponent, root, (Button) bindings[5], (PinEntryView) bindings[4], (ImageView) bindings[1],
                (RelativeLayout) bindings[2], (AVLoadingIndicatorView) bindings[6],
                (AVLoadingIndicatorView) bindings[8], (TextView) bindings[3], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's dataBinding tag, so it can be looked up from the view.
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
        // Runs from executePendingBindings. Resetting to 0 makes the next hasPendingBindings call
        // return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
