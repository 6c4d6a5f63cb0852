/*
 * Caches the text views of one goal list row, found by id from the row's root, so code filling the
 * row reads them as fields; inflate creates a new row view and bind wraps one that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout goal_list_item: one goal: name, target, current value and target year. */
public final class GoalItemBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView tvGoalName;
    public final android.widget.TextView tvTargetAmount;
    public final android.widget.TextView tvGoalCurrentValue;
    public final android.widget.TextView tvGoalYear;

    private GoalItemBinding(View rootView) {
        this.rootView = rootView;
        this.tvGoalName = rootView.findViewById(R.id.tvGoalName);
        this.tvTargetAmount = rootView.findViewById(R.id.tvTargetAmount);
        this.tvGoalCurrentValue = rootView.findViewById(R.id.tvGoalCurrentValue);
        this.tvGoalYear = rootView.findViewById(R.id.tvGoalYear);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GoalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row the parent's layout parameters
        // while leaving it unattached.
        View root = inflater.inflate(R.layout.goal_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind does no check of which layout the view came from; a view from another layout yields
     * null fields for the ids it lacks.
     */
    public static GoalItemBinding bind(View rootView) {
        return new GoalItemBinding(rootView);
    }
}
