/*
 * Binds a message pop-up by id: a status icon, a title, the message text and an OK button. The
 * public constructor has mapBindings fill a five-slot array using sViewsWithIds. The private
 * constructor casts slots 1 to 4 into fields, then clears the root's layout tag, registers the
 * binding on the root and marks it dirty. executeBindings has no variables to apply and only
 * clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of dialog_forgot_pwd_succes: a message pop-up with a status icon, a title, the message
 * and an OK button.
 */
public class DialogForgotPwdSuccesBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4 in this order; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatusIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public final Button btnOk;
    public final ImageView ivStatusIcon;
    public final TextView tvMessage;
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public DialogForgotPwdSuccesBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogForgotPwdSuccesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are filled by slot index, not in declaration order, so each cast must match the
        // type of the view at that id.
        this.ivStatusIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvMessage = (TextView) bindings[3];
        this.btnOk = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        // The root tag lets the library hand back this binding for the same view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a pass that only resets mDirtyFlags.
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
            // Stays true until the scheduled pass has run executeBindings.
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
