/*
 * Click listener shared by two nominee-screen controls, with behaviour chosen by the kind given at
 * construction. Kind 0 selects the third nominee option: it sets nomineeIndex to 2, hides the
 * first two options' selection indicators, shows the third's indicator and details, and marks the
 * form valid. Any other kind opens a date picker seeded from the fragment's calendar, with the
 * fragment's actionHandler receiving the chosen date.
 */
package app.onboarding;

import java.util.Calendar;
import android.app.DatePickerDialog;
import android.view.View;

import app.databinding.NomineeBinding;
import lorvabex.common.onboarding.OnBoardingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TabOrDatePickerClickListener implements View.OnClickListener {
    /**
     * 0 selects the third-option branch; every other value, not just 1, opens the date picker.
     */
    public final int kind;
    public final NomineeFragment host;

    public TabOrDatePickerClickListener(NomineeFragment nomineeFragment, int kind) {
        this.kind = kind;
        this.host = nomineeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NomineeFragment nomineeFragment = this.host;
                Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                nomineeFragment.nomineeIndex = 2;
                NomineeBinding nomineeBinding = nomineeFragment.binding;
                // binding is re-read before each view change. If the fragment's views aren't
                // bound, the first null check throws an uninitialized-property exception and
                // nothing changes.
                if (nomineeBinding != null) {
                    nomineeBinding.firstOption.selectedIndicator.setVisibility(View.GONE);
                    NomineeBinding secondBinding = nomineeFragment.binding;
                    if (secondBinding != null) {
                        secondBinding.secondOption.selectedIndicator.setVisibility(View.GONE);
                        NomineeBinding thirdBinding = nomineeFragment.binding;
                        if (thirdBinding != null) {
                            thirdBinding.thirdOption.selectedIndicator.setVisibility(View.VISIBLE);
                            NomineeBinding detailsBinding = nomineeFragment.binding;
                            if (detailsBinding != null) {
                                detailsBinding.thirdOptionDetails.setVisibility(View.VISIBLE);
                                // Choosing this option alone marks the form valid.
                                nomineeFragment.isFormValid = true;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                NomineeFragment dateFragment = this.host;
                Intrinsics.checkNotNullParameter(dateFragment, "this$0");
                // With no attached activity the click does nothing. Otherwise the picker opens on
                // the year, month and day currently held in the fragment's calendar.
                if (dateFragment.activity != null) {
                    OnBoardingActivity onBoardingActivity = dateFragment.activity;
                    Intrinsics.checkNotNull(onBoardingActivity);
                    new DatePickerDialog(onBoardingActivity, dateFragment.actionHandler, dateFragment.calendar.get(Calendar.YEAR), dateFragment.calendar.get(Calendar.MONTH), dateFragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
                    return;
                }
                return;
        }
    }
}
