/*
 * Binds the frag_cas_arn_list layout to typed view fields. A static table gives each view with an
 * id a slot, and mapBindings walks the inflated tree once to fill a nine-slot array. The private
 * constructor copies that array into final fields, binds the loader layout from its slot, tags the
 * root with this binding and schedules a first rebind. No variables are declared, so the
 * dirty-flag methods only track whether that scheduled pass has run. Callers reach the views
 * through the public fields after inflate or bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout frag_cas_arn_list: the ARNs found in a CAS. */
public class FragCasArnListBinding extends ViewDataBinding {
    /**
     * Slot numbers start at 1 because mapBindings puts the root view in slot 0. The size passed to
     * mapBindings (9) must stay one more than the highest slot, here 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMain, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.tvArnCount, 3);
        sViewsWithIds.put(R.id.listLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.btnAdd, 6);
        sViewsWithIds.put(R.id.btProceed, 7);
        // The view in this slot is not kept as a plain view: the constructor passes it to
        // CasLoaderBinding.bind and stores the resulting binding.
        sViewsWithIds.put(R.id.loadingLayout, 8);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending from creation. invalidateAll
     * narrows it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout rlMain;
    public final android.widget.LinearLayout mainLayout;
    public final android.widget.TextView tvArnCount;
    public final android.widget.LinearLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button btnAdd;
    public final android.widget.Button btProceed;
    public final app.databinding.CasLoaderBinding loadingLayout;

    public FragCasArnListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragCasArnListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast index must equal the slot put in sViewsWithIds. For example, R.id.tvArnCount
        // is put at 3 and bindings[3] is cast to TextView. A wrong type throws ClassCastException
        // here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rlMain = (android.widget.LinearLayout) bindings[1];
        this.mainLayout = (android.widget.LinearLayout) bindings[2];
        this.tvArnCount = (android.widget.TextView) bindings[3];
        this.listLayout = (android.widget.LinearLayout) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.btnAdd = (android.widget.Button) bindings[6];
        this.btProceed = (android.widget.Button) bindings[7];
        this.loadingLayout = app.databinding.CasLoaderBinding.bind((View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // find this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it now.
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

    public static FragCasArnListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static FragCasArnListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.frag_cas_arn_list, parent, attachToParent);
    }

    public static FragCasArnListBinding bind(View view) {
        return (FragCasArnListBinding) bind((Object) null, view, R.layout.frag_cas_arn_list);
    }
}
