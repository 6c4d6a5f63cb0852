/*
 * Concrete binding of fragment_goal_list. The constructor has mapBindings collect the root and
 * five views by id into a six-slot array and passes slots 1 to 5 to the parent's fields, binding
 * the header view as a nested binding of its own. It then tags the root with itself and marks
 * itself dirty. The dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Generated-style binding of layout fragment_goal_list: maps its views into app.databinding.FragmentGoalListBinding. */
public class FragmentGoalListBinding2 extends app.databinding.FragmentGoalListBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot of the array that mapBindings returns. Slot 0 is kept for
        // the root, so the highest slot, 5, gives an array size of 6.
        sViewsWithIds.put(R.id.llTotals, 1);
        sViewsWithIds.put(R.id.tvTotalValue, 2);
        sViewsWithIds.put(R.id.tvCurrentValue, 3);
        sViewsWithIds.put(R.id.rvGoals, 4);
        sViewsWithIds.put(R.id.layoutHeader, 5);
    }

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 1 and executeBindings sets it
     * to 0. With no variables, bit 0x1 is the only one set.
     */
    private long mDirtyFlags = -1L;


    public FragmentGoalListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentGoalListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header at slot 5 arrives as a plain View and is wrapped by GoalHeaderBinding.bind
        // rather than cast, so the header gets a binding of its own.
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4], app.databinding.GoalHeaderBinding.bind((View) bindings[5]));
        ((View) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return it later.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentGoalListBinding2 inflate(android.view.LayoutInflater inflater) {
        // The cast succeeds only if the base class's inflate returned an instance of this class;
        // the same holds for the other inflate and bind below.
        return (FragmentGoalListBinding2) app.databinding.FragmentGoalListBinding.inflate(inflater);
    }

    public static FragmentGoalListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FragmentGoalListBinding2) app.databinding.FragmentGoalListBinding.inflate(inflater, parent, attachToParent);
    }

    public static FragmentGoalListBinding2 bind(View view) {
        return (FragmentGoalListBinding2) app.databinding.FragmentGoalListBinding.bind(view);
    }
}
