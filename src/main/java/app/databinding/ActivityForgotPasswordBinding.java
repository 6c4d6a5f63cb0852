/*
 * Binds activity_forgot_password to five typed fields: ivBack, tvTitle, the TextInputLayout
 * tilUserName with its TextInputEditText etUserName, and btSubmit. mapBindings fills six slots
 * from the id table, and the private constructor casts them. The root is then tagged with this
 * binding and marked dirty for a rebind that only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

/**
 * Generated-style binding of activity_forgot_password (ForgotPasswordActivity): the back arrow,
 * the title, the username field and the submit button.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        // tilUserName takes slot 3 and etUserName slot 4, and the constructor's casts rely on
        // these numbers.
        sViewsWithIds.put(R.id.til_user_name, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.btSubmit, 5);
    }

    public final Button btSubmit;
    public final TextInputEditText etUserName;
    public final ImageView ivBack;
    public final TextInputLayout tilUserName;
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tilUserName = (TextInputLayout) bindings[3];
        // Throws if et_user_name is not a TextInputEditText in the layout.
        this.etUserName = (TextInputEditText) bindings[4];
        this.btSubmit = (Button) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this object from the activity's root view.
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
            // Nonzero after invalidateAll, zero once executeBindings has run.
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
