/*
 * Handles clicks in the BrokerBseFatcaFragment form with two modes. Mode 0 chooses which
 * validation to run from the fragment's hasOtherCountryReferences flag. Any other mode switches
 * the form from display to edit: it copies spareText3 into the input field, shows the input layout
 * and removes the display layout.
 */
package app.broker.ui;

import android.view.View;

import app.databinding.FatcaBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final BrokerBseFatcaFragment fragment;

    /**
     * Mode 0 runs validation and any other value opens edit mode.
     */
    public ToggleClickListener( BrokerBseFatcaFragment brokerBseFatcaFragment, int i) {
        this.mode = i;
        this.fragment = brokerBseFatcaFragment;
    }


    @Override
    public final void onClick( View view) {
        switch (this.mode) {
            case 0:
                BrokerBseFatcaFragment brokerBseFatcaFragment = this.fragment;
                int i =  BrokerBseFatcaFragment.ZERO_INT;
                Intrinsics.checkNotNullParameter( brokerBseFatcaFragment, "this$0");
                // Matches Y in either case; any other value, including null, goes to
                // validatePlaceOfBirth.
                if (StringsKt.equals( brokerBseFatcaFragment.hasOtherCountryReferences, "Y", true)) {
                    brokerBseFatcaFragment.validateFields();
                    return;
                } else {
                    brokerBseFatcaFragment.validatePlaceOfBirth();
                    return;
                }
            default:
                BrokerBseFatcaFragment brokerBseFatcaFragment2 = this.fragment;
                int i2 =  BrokerBseFatcaFragment.ZERO_INT;
                Intrinsics.checkNotNullParameter( brokerBseFatcaFragment2, "this$0");
                FatcaBinding fatcaBinding = brokerBseFatcaFragment2.binding;
                if (fatcaBinding != null) {
                    // The text is set before the layouts switch, so the input already holds the
                    // stored value when it appears.
                    fatcaBinding.inputField.setText(brokerBseFatcaFragment2.spareText3);

                    FatcaBinding fatcaBinding2 = brokerBseFatcaFragment2.binding;
                    if (fatcaBinding2 != null) {
                        fatcaBinding2.inputLayout.setVisibility(View.VISIBLE);

                        FatcaBinding fatcaBinding3 = brokerBseFatcaFragment2.binding;
                        if (fatcaBinding3 != null) {
                            // GONE rather than INVISIBLE, so the display layout also stops taking
                            // up space.
                            fatcaBinding3.displayLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
