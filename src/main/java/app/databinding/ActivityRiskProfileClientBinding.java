/*
 * Builds the binding of the client risk-profile questionnaire: mapBindings collects the root and
 * ten views by id into an eleven-slot array, and the private constructor passes slots 1 to 10 to
 * RiskProfileBinding in the order of its constructor, so each slot number must match its parameter
 * position. The root is then tagged with this binding, and invalidateAll marks it dirty and asks
 * for a rebind. With no bound expressions the rebind only clears the flag, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_risk_profile_client.xml: fills each field from the view with its id and the included layouts. */
public final class ActivityRiskProfileClientBinding extends app.databinding.RiskProfileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_risk_profile, 1);
        sViewsWithIds.put(R.id.layout_risk_content, 2);
        sViewsWithIds.put(R.id.layout_risk_form, 3);
        sViewsWithIds.put(R.id.rv_risk_asses_ques, 4);
        sViewsWithIds.put(R.id.rv_risk_answers, 5);
        sViewsWithIds.put(R.id.btn_risk_submit, 6);
        sViewsWithIds.put(R.id.progress_risk_questions, 7);
        sViewsWithIds.put(R.id.layout_risk_result, 8);
        sViewsWithIds.put(R.id.layout_risk_progress, 9);
        sViewsWithIds.put(R.id.loader_risk_save, 10);
    }

    /**
     * The -1 start value is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityRiskProfileClientBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the highest slot, 10 for loader_risk_save, plus one; an id added to sViewsWithIds
        // above that slot needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRiskProfileClientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the view types in the layout: slots 7 and 10 are
        // AVLoadingIndicatorView and slots 4 and 5 RecyclerView, and a view of another type under
        // one of these ids throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.Button) bindings[6], (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[9], (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[10]);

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
