/*
 * Wraps the goal form layout's root and gives direct access to each text input, its enclosing
 * TextInputLayout and the save button. The inflate overloads inflate the layout and pass the root
 * to bind, which runs the private constructor. That constructor resolves every view once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout goal_form_activity: a new goal: name, target amount and target year. */
public final class GoalFormBinding implements ViewBinding {
    private final View rootView;
    public final com.google.android.material.textfield.TextInputLayout tilGoalName;
    public final com.google.android.material.textfield.TextInputEditText etGoalName;
    public final com.google.android.material.textfield.TextInputLayout tilTargetAmount;
    public final com.google.android.material.textfield.TextInputEditText etTargetAmount;
    public final com.google.android.material.textfield.TextInputLayout tilTargetYear;
    public final com.google.android.material.textfield.TextInputEditText etTargetYear;
    public final android.widget.Button btnSaveGoal;

    private GoalFormBinding(View rootView) {
        this.rootView = rootView;
        // Each input comes as a pair: the TextInputLayout that shows hints and errors, then the
        // TextInputEditText inside it that holds the typed text.
        this.tilGoalName = rootView.findViewById(R.id.tilGoalName);
        this.etGoalName = rootView.findViewById(R.id.etGoalName);
        this.tilTargetAmount = rootView.findViewById(R.id.tilTargetAmount);
        this.etTargetAmount = rootView.findViewById(R.id.etTargetAmount);
        this.tilTargetYear = rootView.findViewById(R.id.tilTargetYear);
        this.etTargetYear = rootView.findViewById(R.id.etTargetYear);
        this.btnSaveGoal = rootView.findViewById(R.id.btnSaveGoal);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GoalFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoalFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, with attachToRoot false, and the view
        // is added by hand afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.goal_form_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoalFormBinding bind(View rootView) {
        return new GoalFormBinding(rootView);
    }
}
