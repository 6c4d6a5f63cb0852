/*
 * Builds the scheme-type choice in code as one horizontal RadioGroup of three buttons; the group's
 * checked-change listener gets kind 1 and this fragment.
 */
package schemes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import app.mandate.request.RadioCheckListener;

/**
 * The scheme-type filter: growth, dividend payout or dividend reinvestment; the choice is kept in
 * schemeType as G, DP or DR (app.mandate.request.RadioCheckListener kind 1).
 */
public class SchemeFilterFragment extends Fragment {
    /**
     * Starts empty, and none of the buttons starts checked.
     */
    public String schemeType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RadioGroup group = new RadioGroup(inflater.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        addOption(group, R.id.radioSchemeType1, "Growth");
        addOption(group, R.id.radioSchemeType2, "Dividend Payout");
        addOption(group, R.id.radioSchemeType3, "Dividend Reinvestment");
        group.setOnCheckedChangeListener(new RadioCheckListener(1, this));
        return group;
    }

    private static void addOption(RadioGroup group, int id, String label) {
        RadioButton button = new RadioButton(group.getContext());
        // The fixed ids let the checked-change listener, which receives the checked button's id,
        // tell the options apart.
        button.setId(id);
        button.setText(label);
        group.addView(button);
    }
}
