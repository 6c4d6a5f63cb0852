/*
 * One click listener class serves three nominee-screen controls, chosen by the action code given
 * at construction. Code 0 shows the second nominee's form, 1 opens a date picker wired to the
 * fragment's second date listener, and any other code removes the first nominee. All state lives
 * in NomineeFragment: the form binding, currentNomineeIndex, the two visibility flags, the
 * calendar and the host activity. Removal is refused while currentNomineeIndex is above 1, and
 * showing the second form sets it to exactly 1.
 */
package app.onboarding;

import java.util.Calendar;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.LinearLayout;

import app.broker.ui.DateSetListener;
import app.databinding.DobFormBinding;
import app.util.AppUtils;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NomineeActionClickHandler implements View.OnClickListener {
    /**
     * Fixed per instance; every value other than 0 and 1 runs the removal branch.
     */
    public final int action;
    public final NomineeFragment fragment;

    public NomineeActionClickHandler(NomineeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                NomineeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Index 1 still allows removal, since the removal branch only refuses values above
                // 1.
                fragment.currentNomineeIndex = 1;
                DobFormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // One nominee form is shown at a time: the first and third are hidden and the
                // second is shown, inside a nomineeLayout made visible below.
                binding.nominee1.formLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nominee2.formLayout.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nominee3.formLayout.setVisibility(View.GONE);
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.nomineeLayout.setVisibility(View.VISIBLE);
                // Only secondNomineeVisible is set; firstNomineeVisible keeps its current value.
                fragment.secondNomineeVisible = true;
                return;
            }
            case 1: {
                NomineeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without a host activity there is no context for the dialog, so the click does
                // nothing.
                if (fragment.hostActivity != null) {
                    OnBoardingActivity activity = fragment.hostActivity;
                    Intrinsics.checkNotNull(activity);
                    DateSetListener listener = fragment.secondDateListener;
                    // The picker starts at the fragment calendar's date; Calendar.MONTH is
                    // zero-based, as DatePickerDialog expects.
                    int year = fragment.calendar.get(Calendar.YEAR);
                    int month = fragment.calendar.get(Calendar.MONTH);
                    int day = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                    new DatePickerDialog(activity, listener, year, month, day).show();
                }
                return;
            }
            default: {
                NomineeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With index 2 or more the click only warns on row1 and changes nothing; with no
                // host activity it does nothing at all.
                if (fragment.currentNomineeIndex > 1) {
                    OnBoardingActivity activity = fragment.hostActivity;
                    if (activity != null) {
                        DobFormBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout row1 = binding.row1;
                        Intrinsics.checkNotNullExpressionValue(row1, "row1");
                        AppUtils.showSnackbar(row1, "You need to delete other nominees first", activity);
                    }
                } else {
                    // Clears the first nominee's form back to its defaults.
                    DobFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // firstNomineeRow is hidden first, then the fields are reset one by one, each
                    // after a fresh unset check of the binding.
                    binding.firstNomineeRow.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee1.nameInput.setText("");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee1.relationInput.setText("");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The percent goes back to "100" while the text fields are emptied; for
                    // example, a share of 40 becomes 100.
                    binding.nominee1.percentInput.setText("100");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee1.dobInput.setText("");
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee1.minorCheck.setChecked(false);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee1.guardianInput.setText("");
                    // Index 0 and a false firstNomineeVisible are set last, after every field is
                    // reset. NomineeClickHandler's add action sets index 0 again and sets the flag
                    // back to true.
                    fragment.currentNomineeIndex = 0;
                    fragment.firstNomineeVisible = false;
                }
                return;
            }
        }
    }
}
