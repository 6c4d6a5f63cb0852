package app.invite;

import android.view.View;
import android.widget.TextView;

import lorvabex.client.home.HomeFragment;

/**
 * The start-date field of the old home's performance-report filter (kind 9): opens the date
 * picker for it (HomeFragment.showDatePicker, true = the start date).
 */
public final class PickerClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;
    public final TextView field;

    public PickerClickListener(HomeFragment fragment, int kind, TextView field) {
        this.fragment = fragment;
        this.kind = kind;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        fragment.showDatePicker(field, true);
    }
}
