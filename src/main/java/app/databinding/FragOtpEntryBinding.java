/*
 * Binds a form layout. The library walks the root into a 10-slot array. Slots 2 to 9 go to the
 * OtpFormBinding constructor as a Spinner, an error TextView, a RadioGroup, two TextInputLayouts
 * each followed by its EditText, and a Button. Slots 0 and 1 are not passed on; their binding tags
 * are only cleared. A single dirty flag, set by invalidateAll and cleared by executeBindings, is
 * the whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/frag_otp_entry.xml: fills each field from the view with its id. */
public final class FragOtpEntryBinding extends databinding.OtpFormBinding {
    /**
     * Id slots start at 2. Slot 1 has no id entry, so only a view tagged for that slot fills it,
     * and the constructor calls setTag on it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spIdentityProof, 2);
        sViewsWithIds.put(R.id.selectionError, 3);
        sViewsWithIds.put(R.id.rgOtpMode, 4);
        sViewsWithIds.put(R.id.timobile, 5);
        sViewsWithIds.put(R.id.etMobile, 6);
        sViewsWithIds.put(R.id.tlEmail, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.btnSendOtp, 9);
    }

    private long mDirtyFlags = -1L;

    public FragOtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: 0, 1, and the eight id entries at 2 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragOtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Spinner) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.RadioGroup) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[5],
                (android.widget.EditText) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (android.widget.EditText) bindings[8],
                (android.widget.Button) bindings[9]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and requests a rebind after the root carries this binding.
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
            // True from construction until the first executeBindings, because only that method
            // sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
