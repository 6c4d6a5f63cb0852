/*
 * Construction maps the root and four views with ids into a 5-slot array and stores slots 1 to 4
 * in typed fields. It then clears the root's binding tag, tags the root with this binding, and
 * marks the binding dirty. The static inflate and bind methods go through the library, keyed by
 * the layout id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/**
 * Generated-style binding of layout/frag_reset_psw_status.xml (DataBinderMapperImpl builds it for the tag
 * "layout/frag_reset_psw_status_0"): the reset-password result sheet: logo, title, status and its action
 * text.
 */
// mapper-generated
public class FragResetPswStatusBinding extends ViewDataBinding {
    /**
     * The resource id tv_status fills the field tvStatus through slot 3. A rename on either side
     * must keep this entry and the bindings[3] read aligned.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivlogo, 1);
        sViewsWithIds.put(R.id.tvText1, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.changePsw, 4);
    }

    public final ImageView ivlogo;
    public final TextView tvText1;
    public final TextView tvStatus;
    public final TextView changePsw;

    private long mDirtyFlags = -1L;

    public FragResetPswStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragResetPswStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the library there are no observed local fields.
        super(bindingComponent, root, 0);
        this.ivlogo = (ImageView) bindings[1];
        this.tvText1 = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[3];
        // The view with id changePsw must be a TextView or a subclass of it, or construction
        // throws ClassCastException.
        this.changePsw = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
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
            // True from construction until executeBindings sets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragResetPswStatusBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static FragResetPswStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragResetPswStatusBinding>inflateInternal(inflater, R.layout.frag_reset_psw_status, root, attachToRoot, null);
    }

    public static FragResetPswStatusBinding bind(View view) {
        // Passes a null component and this layout id to the library, and casts the binding it
        // returns to this class.
        return (FragResetPswStatusBinding) bind(null, view, R.layout.frag_reset_psw_status);
    }
}
