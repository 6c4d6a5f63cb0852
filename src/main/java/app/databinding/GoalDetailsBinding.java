/*
 * Holds the goal details screen's root view with its goal name text, details container and invest
 * button, each found once by id so callers read them as fields; inflate builds the layout and
 * hands the root to bind, which wraps it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.iw.ninestar.R;

/** View binding of layout goal_details_activity: a goal's details. */
public final class GoalDetailsBinding implements ViewBinding {
    private final View rootView;
    public final android.widget.TextView tvGoalName;
    public final android.widget.LinearLayout llDetails;
    public final android.widget.Button btnInvest;

    private GoalDetailsBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with this id, so each public field
        // is only as present as the layout makes it.
        this.tvGoalName = rootView.findViewById(R.id.tvGoalName);
        this.llDetails = rootView.findViewById(R.id.llDetails);
        this.btnInvest = rootView.findViewById(R.id.btnInvest);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GoalDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoalDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.goal_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoalDetailsBinding bind(View rootView) {
        return new GoalDetailsBinding(rootView);
    }
}
