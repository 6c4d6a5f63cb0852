/*
 * Keeps the goals header's root together with its title text and set-goal button, looked up by id
 * once in the constructor; inflate and bind are the two ways to get one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout goal_header: the goals title and the "set a new goal" button. */
public final class GoalHeaderBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView tvTitle;
    public final android.widget.Button btnSetGoal;

    private GoalHeaderBinding(View rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.btnSetGoal = rootView.findViewById(R.id.btnSetGoal);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GoalHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoalHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view only on request keeps the returned
        // root detached by default; the one-argument inflate passes a null parent.
        View root = inflater.inflate(R.layout.goal_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoalHeaderBinding bind(View rootView) {
        return new GoalHeaderBinding(rootView);
    }
}
