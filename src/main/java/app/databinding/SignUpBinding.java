/*
 * Binds the sign-up layout. mapBindings fills 23 slots: the root LinearLayout at 0 and 22 views
 * found by id at 1 to 22. The constructor hands 19 of them to SignUpBindingBase, registers itself
 * on the root and marks itself dirty. The three flag methods only record whether a rebind is
 * pending, since no views are written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import lorvabex.utils.customView.CustomTextViewRegular;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

public final class SignUpBinding extends SignUpBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // The private constructor reads each slot number here back by index; renumbering one side
        // alone passes the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.iv_back_sign_up, 1);
        sViewsWithIds.put(R.id.register_parent, 2);
        sViewsWithIds.put(R.id.rLLogo, 3);
        sViewsWithIds.put(R.id.iv_app_logo, 4);
        sViewsWithIds.put(R.id.tvSlogan, 5);
        sViewsWithIds.put(R.id.tv_header_sign_up, 6);
        sViewsWithIds.put(R.id.tvCreateAccLabelMsg, 7);
        sViewsWithIds.put(R.id.til_user_PAN, 8);
        sViewsWithIds.put(R.id.et_user_PAN, 9);
        sViewsWithIds.put(R.id.tv_error_pan, 10);
        sViewsWithIds.put(R.id.til_user_name, 11);
        sViewsWithIds.put(R.id.et_user_name, 12);
        sViewsWithIds.put(R.id.til_user_mail, 13);
        sViewsWithIds.put(R.id.et_email, 14);
        sViewsWithIds.put(R.id.til_user_phone, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.til_password, 17);
        sViewsWithIds.put(R.id.et_password, 18);
        sViewsWithIds.put(R.id.til_confirm_password, 19);
        sViewsWithIds.put(R.id.et_confirm_password, 20);
        sViewsWithIds.put(R.id.btn_sign_up, 21);
        sViewsWithIds.put(R.id.loading_spinner, 22);
    }

    public long dirtyFlags = -1L;

    public SignUpBinding(androidx.databinding.DataBindingComponent root, View view) {
        // 23 is the root slot plus 22 id-mapped views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 23, null, sViewsWithIds));
    }
    private SignUpBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Slots 3, 6 and 7 (rLLogo, tv_header_sign_up, tvCreateAccLabelMsg) are mapped but not
        // passed on, so no field holds them. register_parent in slot 2 is cast to ScrollView and
        // tv_error_pan in slot 10 to CustomTextViewRegular, so the layout must use those classes.
        super(root, view, ((Button) bindings[21]), ((TextInputEditText) bindings[20]), ((TextInputEditText) bindings[14]), ((TextInputEditText) bindings[18]), ((TextInputEditText) bindings[16]), ((TextInputEditText) bindings[12]), ((TextInputEditText) bindings[9]), ((ImageView) bindings[4]), ((ImageView) bindings[1]), ((AVLoadingIndicatorView) bindings[22]), ((ScrollView) bindings[2]), ((TextInputLayout) bindings[19]), ((TextInputLayout) bindings[17]), ((TextInputLayout) bindings[13]), ((TextInputLayout) bindings[11]), ((TextInputLayout) bindings[8]), ((TextInputLayout) bindings[15]), ((CustomTextViewRegular) bindings[10]), ((TextView) bindings[5]));
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // executeBindings resets this to 0, and hasPendingBindings reports true until
                // then.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
