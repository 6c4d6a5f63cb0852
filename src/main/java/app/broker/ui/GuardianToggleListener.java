/*
 * Switches the personal details form between holder and guardian mode whenever the holder type
 * spinner changes. It sets the fragment's hasGuardian flag, shows or hides the two guardian views
 * and relabels the PAN, date of birth and name fields to match.
 */
package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

public final class GuardianToggleListener implements AdapterView.OnItemSelectedListener {

    public final PersonalDetailsFragment owner;

    public GuardianToggleListener(PersonalDetailsFragment personalDetailsFragment) {
        this.owner = personalDetailsFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position 1 switches the form to guardian details.
        if (this.owner.binding.spinnerHolderType.getSelectedItemPosition() == 1) {
            this.owner.hasGuardian = true;
            this.owner.binding.guardianContainer.setVisibility(View.VISIBLE);
            this.owner.binding.guardianFields.setVisibility(View.VISIBLE);
            this.owner.binding.tvPanLabel.setText("Guardian PAN");
            this.owner.binding.tvDobLabel.setText("Guardian Date of Birth");
            this.owner.binding.tvNameLabel.setText("Guardian Name as per KYC / PAN");
            return;
        }
        this.owner.hasGuardian = false;
        this.owner.binding.guardianContainer.setVisibility(View.GONE);
        this.owner.binding.guardianFields.setVisibility(View.GONE);
        this.owner.binding.tvPanLabel.setText("PAN");
        this.owner.binding.tvDobLabel.setText("Date of Birth");
        this.owner.binding.tvNameLabel.setText("Name as per KYC / PAN");
    }

    /**
     * Left empty, so clearing the selection keeps whichever mode was last applied.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
