/*
 * Maps the holding-type spinner's text to a holding code on BseStep2PersonalInfoFragment. Single
 * sets SI and hides the second-holder section. Joint sets JO and Anyone or Survivor sets AS, and
 * both of these then call refreshHoldingFields. Matching ignores case, and any other text leaves
 * the mode and the layout as they were.
 */
package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.KycFormBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HoldingTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BseStep2PersonalInfoFragment host;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        KycFormBinding kycFormBinding = this.host.binding;
        if (kycFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The value is read from the spinner itself, not from the position argument. A null
        // selection would throw here.
        String selected = kycFormBinding.holdingSpinner.getSelectedItem().toString();
        if (StringsKt.equals(selected, "Single", true)) {
            this.host.holdingMode = "SI";
            KycFormBinding kycFormBinding2 = this.host.binding;
            if (kycFormBinding2 != null) {
                // Single returns here without calling refreshHoldingFields, so hiding the
                // second-holder section is all it does.
                kycFormBinding2.secondHolderLayout.setVisibility(View.GONE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        if (StringsKt.equals(selected, "Joint", true)) {
            this.host.holdingMode = "JO";
        } else {
            if (StringsKt.equals(selected, "Anyone or Survivor", true)) {
               this.host.holdingMode = "AS";
            } else {
                // selected is neither Single nor Joint nor Anyone or Survivor
                return;
            }
        }

        BseStep2PersonalInfoFragment.refreshHoldingFields(this.host);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public HoldingTypeSelectedListener(BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment) {
        this.host = bseStep2PersonalInfoFragment;
    }
}
