/*
 * Reacts to checked changes in two radio groups of the NSE transaction screen, with the
 * constructor's mode choosing which. Mode 0 maps the position of the checked button in
 * radioGroupSubType to subType "NRP" or "SIP" and recolours the two labels. It then refreshes the
 * SIP views and refetches investment options once a scheme is chosen. Any other mode maps the
 * checked scheme-type button to investmentType "G", "DP" or "DR" and refreshes the SIP views.
 */
package app.transaction.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.iw.ninestar.R;

import app.databinding.NseTransactionBinding;

import androidx.core.content.ContextCompat;

import lorvabex.common.alltransactions.NseTransactionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NseRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the sub-type group; every other value selects the scheme-type group.
     */
    public final int mode;
    public final NseTransactionActivity activity;

    public NseRadioChangeListener(NseTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        switch (this.mode) {
            case 0:
                // Switches between a normal purchase and a SIP
                NseTransactionActivity this$0 = this.activity;
                int i2 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NseTransactionBinding nseTransactionBinding = this$0.binding;
                if (nseTransactionBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The id is looked up on the whole activity, and its position in radioGroupSubType
                // decides: 0 gives NRP, 1 gives SIP.
                View findViewById = this$0.findViewById(i);
                if (nseTransactionBinding.content.radioGroupSubType.indexOfChild(findViewById) == 0) {
                    this$0.subType = "NRP";
                    NseTransactionBinding nseTransactionBinding2 = this$0.binding;
                    if (nseTransactionBinding2 != null) {
                        // The chosen option's label turns white and the other turns grey, so
                        // exactly one of the two looks active.
                        TextView textView = nseTransactionBinding2.content.tvNrp;
                        textView.setTextColor(ContextCompat.getColor(this$0, R.color.colorWhite));
                        NseTransactionBinding nseTransactionBinding3 = this$0.binding;
                        if (nseTransactionBinding3 != null) {
                            nseTransactionBinding3.content.tvSip.setTextColor(ContextCompat.getColor(this$0, R.color.colorGrey_500));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (nseTransactionBinding.content.radioGroupSubType.indexOfChild(findViewById) == 1) {
                    this$0.subType = "SIP";
                    NseTransactionBinding nseTransactionBinding4 = this$0.binding;
                    if (nseTransactionBinding4 != null) {
                        TextView textView2 = nseTransactionBinding4.content.tvNrp;
                        textView2.setTextColor(ContextCompat.getColor(this$0, R.color.colorGrey_500));
                        NseTransactionBinding nseTransactionBinding5 = this$0.binding;
                        if (nseTransactionBinding5 != null) {
                            nseTransactionBinding5.content.tvSip.setTextColor(ContextCompat.getColor(this$0, R.color.colorWhite));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                this$0.updateSipVisibility();
                // Investment options are refetched only when schemeId is non-empty, that is after
                // a scheme has been stored.
                if (this$0.schemeId.length() > 0) {
                    this$0.fetchInvestmentOptions();
                    return;
                }
                return;
            default:
                // Maps the chosen scheme option to its code
                NseTransactionActivity this$02 = this.activity;
                int i3 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Here the id is looked up inside the group that fired the event.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                // A button that is found but unchecked is ignored. A missing button, such as id -1
                // after the group is cleared, passes this test and then falls to the default case.
                if (radioButton == null || radioButton.isChecked()) {
                    // Ids other than the three scheme-type buttons return without changing
                    // investmentType or refreshing the views.
                    switch (i) {
                        case R.id.radioSchemeType1:
                            str = "G";
                            break;
                        case R.id.radioSchemeType2:
                            str = "DP";
                            break;
                        case R.id.radioSchemeType3:
                            str = "DR";
                            break;
                        default:
                            return;
                    }
                    // The SIP views are refreshed only after a recognised code has been stored.
                    this$02.investmentType = str;
                    this$02.updateSipVisibility();
                    return;
                }
                return;
        }
    }
}
