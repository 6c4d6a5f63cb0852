/*
 * Radio group listener for SipScheduleFragment's request form that stores the chosen request kind
 * in the fragment's installmentType and adjusts the etInstallmentType field to match. Pause sets
 * "P", shows the field with an instalments hint and fills txtComment. Stop sets "S" and hides the
 * field. Top-up sets "T" and shows the field with an amount hint. Each of these three choices
 * clears the field's text.
 */
package app.sip;

import android.view.View;
import android.widget.RadioGroup;

import com.iw.ninestar.R;

import app.databinding.SipRequestBinding;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SipScheduleFragment fragment;
    public final SipRequestBinding binding;

    public TabCheckListener(SipScheduleFragment fragment, SipRequestBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SipScheduleFragment fragment = this.fragment;
        SipRequestBinding binding = this.binding;
        int visibility = View.VISIBLE;
        View installmentField;
        switch (checkedId) {
            // Handled on its own and returns early because it also sets the comment text, which
            // the other choices leave as it was.
            case R.id.rbPause:
                {
                    fragment.installmentType = "P";
                    binding.etInstallmentType.setHint(fragment.getString(R.string.enter_instalments));
                    View pauseField = binding.etInstallmentType;
                    pauseField.setVisibility(View.VISIBLE);
                    binding.etInstallmentType.setText("");
                    binding.txtComment.setText("Click on submit to request pause of this SIP for \"XYZ\" Installments");
                    return;
                }
            case R.id.rbStop:
                fragment.installmentType = "S";
                installmentField = binding.etInstallmentType;
                // Stop needs no number, so the field is hidden and keeps whatever hint it had
                // before.
                visibility = View.GONE;
                break;
            case R.id.rbTopUp:
                fragment.installmentType = "T";
                binding.etInstallmentType.setHint(fragment.getString(R.string.txt_top_up_amount));
                installmentField = binding.etInstallmentType;
                break;
            default:
                // Unknown ids change nothing, and installmentType keeps its previous value.
                return;
        }
        installmentField.setVisibility(visibility);
        binding.etInstallmentType.setText("");
    }
}
