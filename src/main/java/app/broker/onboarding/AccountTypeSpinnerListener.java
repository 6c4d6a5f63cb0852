package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

/**
 * Account type spinner of the PAN step: position 1 ("On Behalf Of Minor") opens the minor's
 * section and turns the holder fields into the guardian's; position 0 ("Individual") closes it.
 */
public final class AccountTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NseStep1PanFragment form;

    public AccountTypeSpinnerListener(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        boolean minor = position == 1;
        form.isMinor = minor;
        form.binding.guardianLayout.setVisibility(minor ? View.VISIBLE : View.GONE);
        form.binding.panLayout.setHint(minor ? "Guardian PAN" : "PAN");
        form.binding.dobLayout.setHint(minor ? "Guardian Date of Birth" : "Date of Birth");
        form.binding.nameLayout.setHint(minor ? "Guardian Name as per KYC / PAN" : "Name as per KYC / PAN");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
