/*
 * Binds the KYC form layout by finding its views once and keeping them in public final fields. The
 * public constructor asks ViewDataBinding.mapBindings for a 14-slot array, which it fills through
 * the sViewsWithIds map from view id to slot. The private constructor then casts each slot into
 * its field and tags the root with this binding. Several fields read the same slot, so two names
 * can reach one view. The dirty flag only records that a rebind is pending, and binding clears it
 * without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/do_kyc_form.xml: fills each field from the view with its id. */
public final class DoKycFormBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.TextView tvTitle;
    public final android.widget.EditText atPan;
    public final android.widget.EditText atName;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton radioNew;
    public final android.widget.RadioButton radioModify;
    public final android.widget.TextView userLabel;
    public final android.widget.AutoCompleteTextView spUser;
    public final android.widget.EditText etMobile;
    public final android.widget.EditText etEmail;
    public final android.widget.Button submitButton;
    public final android.widget.Button btProceed;
    public final android.widget.EditText mobileEdit;
    public final android.widget.EditText emailEdit;
    public final android.widget.EditText panEdit;
    public final android.widget.EditText nameEdit;

    /**
     * Map from view id to slot, read by mapBindings. Slots run from 2 to 13 and must match the
     * indexes the private constructor reads: for example R.id.spUser lands in slot 10, which is
     * cast to AutoCompleteTextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.atPan, 4);
        sViewsWithIds.put(R.id.atName, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.radioNew, 7);
        sViewsWithIds.put(R.id.radioModify, 8);
        sViewsWithIds.put(R.id.userLabel, 9);
        sViewsWithIds.put(R.id.spUser, 10);
        sViewsWithIds.put(R.id.etMobile, 11);
        sViewsWithIds.put(R.id.etEmail, 12);
        sViewsWithIds.put(R.id.submitButton, 13);
    }

    /**
     * -1 has every bit set, so the binding counts as pending until invalidateAll or
     * executeBindings overwrites it.
     */
    private long mDirtyFlags = -1L;

    public DoKycFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, one more than the highest slot (13) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DoKycFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.atPan = (android.widget.EditText) bindings[4];
        this.atName = (android.widget.EditText) bindings[5];
        this.radioGroup = (android.widget.RadioGroup) bindings[6];
        this.radioNew = (android.widget.RadioButton) bindings[7];
        this.radioModify = (android.widget.RadioButton) bindings[8];
        this.userLabel = (android.widget.TextView) bindings[9];
        this.spUser = (android.widget.AutoCompleteTextView) bindings[10];
        this.etMobile = (android.widget.EditText) bindings[11];
        this.etEmail = (android.widget.EditText) bindings[12];
        this.submitButton = (android.widget.Button) bindings[13];
        // Reads the same slot as submitButton. In the same way, mobileEdit/etMobile,
        // emailEdit/etEmail, panEdit/atPan and nameEdit/atName each point at a single view.
        this.btProceed = (android.widget.Button) bindings[13];
        this.mobileEdit = (android.widget.EditText) bindings[11];
        this.emailEdit = (android.widget.EditText) bindings[12];
        this.panEdit = (android.widget.EditText) bindings[4];
        this.nameEdit = (android.widget.EditText) bindings[5];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so a later lookup on the root
        // finds this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the flags, and the views keep
            // whatever the calling code sets on them.
            mDirtyFlags = 0;
        }
    }
}
