/*
 * Builds a two-option radio choice and a hidden details panel entirely in code, with no layout
 * resource. onCreateView adds a Yes button and then a No button to a horizontal group, places an
 * empty vertical panel below it that starts hidden, and stores all of these in Views.
 * RadioCheckListener of kind 5 receives this fragment and reaches the views through the public
 * binding field. Reacting to a check is left to that listener.
 */
package options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.mandate.request.RadioCheckListener;

/**
 * A Yes/No choice (first radio button Yes, second No): Yes keeps "Y" in selection and slides the
 * details panel in, No keeps "N" and hides it (app.mandate.request.RadioCheckListener kind 5).
 */
public class ToggleOptionFragment extends Fragment {

    /** The views of the choice (built in code). */
    public static final class Views {
        public final RadioGroup radioGroup;
        public final TextView tvYes;
        public final TextView tvNo;
        public final LinearLayout detailsLayout;

        Views(RadioGroup radioGroup, TextView tvYes, TextView tvNo, LinearLayout detailsLayout) {
            this.radioGroup = radioGroup;
            this.tvYes = tvYes;
            this.tvNo = tvNo;
            this.detailsLayout = detailsLayout;
        }
    }

    /**
     * Starts as "", which is its value before any button has been checked.
     */
    public String selection = "";
    public Views binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(inflater.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        TextView yes = option(group, "Yes");
        TextView no = option(group, "No");
        LinearLayout details = new LinearLayout(inflater.getContext());
        details.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden to match the initial state, where no button is checked yet.
        details.setVisibility(View.GONE);
        root.addView(group);
        root.addView(details);
        // Assigned before the listener is attached, so binding is already set when the first check
        // arrives.
        binding = new Views(group, yes, no, details);
        group.setOnCheckedChangeListener(new RadioCheckListener(5, this));
        return root;
    }

    private static TextView option(RadioGroup group, String label) {
        RadioButton button = new RadioButton(group.getContext());
        // Each button needs its own id so that RadioGroup can keep only one checked and report
        // which one in the checked-change callback.
        button.setId(View.generateViewId());
        button.setText(label);
        group.addView(button);
        // Returned as a TextView because Views types the options that way; a RadioButton is a
        // TextView.
        return button;
    }
}
