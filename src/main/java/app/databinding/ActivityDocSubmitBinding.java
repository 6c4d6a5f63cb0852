/*
 * Binds activity_doc_submit and hands its seven views with ids to the DocSubmitBinding
 * constructor, which holds the fields. The static table sets the slot of each id, and mapBindings
 * fills an eight-slot array from the root. The private constructor passes slots 1 to 7 in order,
 * so that order must match the superclass parameters. The dirty flag drives only an empty rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout/activity_doc_submit.xml: fills each field from the view with its id. */
public final class ActivityDocSubmitBinding extends app.databinding.DocSubmitBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 7 here decide which argument position each view reaches in the super
        // call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
        sViewsWithIds.put(R.id.rvChequeList, 5);
        sViewsWithIds.put(R.id.ivReUploadSign, 6);
        sViewsWithIds.put(R.id.btnSubmit, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityDocSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root and 1 to 7 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityDocSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several parameters share a type (two ImageViews, two TextViews), so only position tells
        // them apart; swapping two table entries would silently swap the views.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ProgressBar) bindings[3],
                (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (lorvabex.utils.customView.CustomButton) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the framework schedules one rebind pass.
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
            // True from construction until executeBindings has run.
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
