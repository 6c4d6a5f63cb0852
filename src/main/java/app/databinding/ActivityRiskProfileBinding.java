/*
 * Builds the risk-profile result screen's binding: the public constructor has mapBindings collect
 * the root and the seven views listed in sViewsWithIds into an eight-slot array, and the private
 * constructor hands slots 1 to 7 to the AnimationCallbackListener fields in that order. The root
 * is then tagged with this binding and a rebind is requested. The layout binds no expressions, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_risk_profile.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityRiskProfileBinding extends app.databinding.AnimationCallbackListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_risk_name, 1);
        sViewsWithIds.put(R.id.tv_risk_valid_upto, 2);
        sViewsWithIds.put(R.id.view_risk_color, 3);
        sViewsWithIds.put(R.id.iv_risk_icon, 4);
        sViewsWithIds.put(R.id.tv_risk_profile, 5);
        sViewsWithIds.put(R.id.btn_risk_next, 6);
        sViewsWithIds.put(R.id.btn_risk_retake, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityRiskProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the highest slot, 7 for btn_risk_retake, plus one, so every index in
        // sViewsWithIds fits the array; a view added at slot 8 needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRiskProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.Button) bindings[6], (android.widget.Button) bindings[7]);

        ((View) bindings[0]).setTag(null);
        // Registering this binding on the root under R.id.dataBinding lets the library's
        // getBinding and bind lookups find it instead of building a new one.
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
