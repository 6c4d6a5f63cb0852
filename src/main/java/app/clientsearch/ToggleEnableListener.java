/*
 * Checked-change listener whose kind selects the fragment it serves. Kind 0 saves
 * ObjectiveListFragment's pending flag when the switch is turned on. Any other kind refreshes
 * DateRangeFragment's apply button from that fragment's own date-range state.
 */
package app.clientsearch;

import android.graphics.Color;
import android.widget.CompoundButton;

import app.databinding.DateRangeBinding;
import app.daterange.DateRangeFragment;

import com.iw.ninestar.R;
import androidx.fragment.app.Fragment;

public final class ToggleEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public ToggleEnableListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0:
                // A kind that does not match the fragment's type fails at this cast with
                // ClassCastException.
                ObjectiveListFragment listFragment = (ObjectiveListFragment) fragment;
                if (isChecked) {
                    listFragment.userSession.saveFlag(listFragment.pendingFlag);
                }
                return;

            default:
                DateRangeFragment dateRangeFragment = (DateRangeFragment) fragment;
                // The default branch ignores isChecked and asks the fragment instead, so the
                // button follows isDateRangeEnabled.
                boolean isDateRangeEnabled = dateRangeFragment.isDateRangeEnabled();
                DateRangeBinding dateRangeBinding = dateRangeFragment.binding;
                // The apply button is enabled only when isDateRangeEnabled returns false.
                dateRangeBinding.applyButton.setEnabled(!dateRangeFragment.isDateRangeEnabled());
                if (isDateRangeEnabled) {
                    // 비활성 상태는 회색 배경으로 표시한다.
                    DateRangeBinding dateRangeBinding2 = dateRangeFragment.binding;
                    dateRangeBinding2.applyButton.setBackgroundColor(Color.GRAY);
                    return;
                }
                DateRangeBinding dateRangeBinding3 = dateRangeFragment.binding;
                // Otherwise the enabled button gets the colorPrimary resource colour.
                dateRangeBinding3.applyButton.setBackgroundColor(dateRangeFragment.getResources().getColor(R.color.colorPrimary));
                return;
        }
    }
}
