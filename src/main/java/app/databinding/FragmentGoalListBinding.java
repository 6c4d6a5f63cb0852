/*
 * Abstract binding for the fragment_goal_list layout that keeps a totals row, two value texts, a
 * recycler and a nested header binding. Its static helpers inflate or bind that layout through the
 * data binding library. The one-argument inflate defers to the three-argument one, which asks
 * DataBindingUtil to inflate the layout, so callers receive whichever binding the library builds
 * for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.R;

/** Binding of layout fragment_goal_list: the goals of the investor with their projected and current totals (app.databinding.FragmentGoalListBinding2 binds it). */
public abstract class FragmentGoalListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llTotals;
    public final android.widget.TextView tvTotalValue;
    public final android.widget.TextView tvCurrentValue;
    public final androidx.recyclerview.widget.RecyclerView rvGoals;
    public final app.databinding.GoalHeaderBinding layoutHeader;

    protected FragmentGoalListBinding(DataBindingComponent bindingComponent, View root, android.widget.LinearLayout llTotals, android.widget.TextView tvTotalValue, android.widget.TextView tvCurrentValue, androidx.recyclerview.widget.RecyclerView rvGoals, app.databinding.GoalHeaderBinding layoutHeader) {
        // Passes 0 as the local field count because this binding observes no variables, so
        // ViewDataBinding tracks no observable fields for it.
        super(bindingComponent, root, 0);
        this.llTotals = llTotals;
        this.tvTotalValue = tvTotalValue;
        this.tvCurrentValue = tvCurrentValue;
        this.rvGoals = rvGoals;
        this.layoutHeader = layoutHeader;
    }

    public static FragmentGoalListBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the inflated view comes back unattached, and no parent
        // layout parameters are applied to its root.
        return inflate(inflater, null, false);
    }

    public static FragmentGoalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_goal_list, parent, attachToParent);
    }

    public static FragmentGoalListBinding bind(View view) {
        // Calls ViewDataBinding's static bind with no binding component. The cast holds only if
        // the binding built for this layout is of this type, otherwise a ClassCastException is
        // thrown.
        return (FragmentGoalListBinding) bind((Object) null, view, R.layout.fragment_goal_list);
    }
}
