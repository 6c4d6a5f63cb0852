/*
 * Reacts to a choice in the holding spinner on the host fragment's form. It maps the chosen label
 * to a short code stored in host.tempText, and shows the joint holder section only for labels that
 * involve more than one holder. The listener keeps no state of its own and works only on the
 * host's fields, so the host's binding must be set before any selection event arrives.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.BasicFormBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeSelectionListener
        implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        BasicFormBinding binding = host.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads the spinner's current item text rather than pos. The comparisons below ignore
        // case, so "joint" matches "Joint", and a label matching none of the three leaves tempText
        // and the layout unchanged.
        String item = binding.holdingSpinner.getSelectedItem().toString();
        if (StringsKt.equals(item, "Single", true)) {
            host.tempText = "SI";
            BasicFormBinding binding2 = host.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE rather than INVISIBLE also frees the space the joint holder fields took up.
            binding2.jointHolderLayout.setVisibility(View.GONE);
        } else if (StringsKt.equals(item, "Joint", true)) {
            host.tempText = "JO";
            BasicFormBinding binding3 = host.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.jointHolderLayout.setVisibility(View.VISIBLE);
        } else if (StringsKt.equals(item, "Anyone or Survivor", true)) {
            host.tempText = "AS";
            BasicFormBinding binding4 = host.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.jointHolderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    public final BrokerPersonalInfoFragment host;

    public AccountTypeSelectionListener(BrokerPersonalInfoFragment brokerPersonalInfoFragment) {
        super();
        this.host = brokerPersonalInfoFragment;
    }
}
