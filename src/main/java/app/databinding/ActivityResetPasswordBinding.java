/*
 * Binds the reset password layout onto ResetPasswordBinding. mapBindings fills eight slots, with
 * the root at 0 and seven id views at 1 to 7, and the private constructor casts them into the
 * superclass's parameter order. One dirty flag, guarded by the binding's lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

/**
 * Generated-style binding of activity_reset_password: the root at slot 0 and the views with ids at
 * slots 1 to 7.
 */
public class ActivityResetPasswordBinding extends ResetPasswordBinding {

    /**
     * Slot numbers are indexes into the array the private constructor reads; a changed number
     * needs its matching cast changed too.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.til_password, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.til_confirm_password, 4);
        sViewsWithIds.put(R.id.et_confirm_password, 5);
        sViewsWithIds.put(R.id.tv_password_status, 6);
        sViewsWithIds.put(R.id.changePsw, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters rather than slot order. The change password
        // button from slot 7 comes first, and the confirm field from slot 5 comes before the
        // password field from slot 3. The two TextInputLayouts, from slots 4 and 2, follow the
        // same confirm-first order.
        super(bindingComponent, root, 0, (Button) bindings[7], (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[3], (ImageView) bindings[1], (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[2], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's dataBinding tag for lookup from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pass as due before requestRebind schedules it.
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
}
