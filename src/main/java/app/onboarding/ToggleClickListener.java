/*
 * Click handler for NomineeFragment with three modes acting on the nominee rows. Mode 0 refuses
 * while nomineeIndex is above 2. Otherwise it shows row1, hides rows 2 and 3, clears nominee 2's
 * inputs and resets nomineeIndex and isDateChanged. Mode 1 re-enables the nominee inputs and sets
 * step 2 on the fragment's session. Any other mode sets minAge to "1", shows or hides nominee 2's
 * guardian views according to its minor checkbox, and stores "Y" or "N" in nominee2MinorFlag.
 */
package app.onboarding;

import android.view.View;
import android.widget.LinearLayout;

import app.databinding.NomineeBinding2;
import app.util.AppUtils;
import app.util.UserSession;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * 0 resets nominee 2, 1 re-enables the inputs, and anything else toggles nominee 2's guardian
     * views.
     */
    public final int mode;
    public final NomineeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NomineeFragment fragment = this.fragment;
                int defaultIndex = NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // For example, nomineeIndex 3 blocks the reset with a snackbar, while 2 or lower
                // lets it proceed.
                if (fragment.nomineeIndex > 2) {
                    OnBoardingActivity activity = fragment.activity;
                    // With no activity attached, the blocked click returns silently, without a
                    // message.
                    if (activity != null) {
                        NomineeBinding2 binding = fragment.binding;
                        if (binding != null) {
                            LinearLayout row1 = binding.row1;
                            Intrinsics.checkNotNullExpressionValue(row1, "row1");
                            // The snackbar is anchored on row1, with the activity passed along.
                            AppUtils.showErrorSnackbar(row1, "Please delete nominee 3 first", activity);
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                } else {
                    // The binding is re-read before each step; a null first read reaches the outer
                    // throw below, and a null later read reaches the inner throw.
                    NomineeBinding2 binding = fragment.binding;
                    if (binding != null) {
                        binding.row1.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.row2.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.row3.setVisibility(View.GONE);
                                binding = fragment.binding;
                                if (binding != null) {
                                    // Nominee 2's name, relation and date of birth are emptied,
                                    // and its share is set to "0".
                                    binding.nominee2.nameInput.setText("");
                                    binding = fragment.binding;
                                    if (binding != null) {
                                        binding.nominee2.relationInput.setText("");
                                        binding = fragment.binding;
                                        if (binding != null) {
                                            binding.nominee2.shareInput.setText("0");
                                            binding = fragment.binding;
                                            if (binding != null) {
                                                binding.nominee2.dobInput.setText("");
                                                binding = fragment.binding;
                                                if (binding != null) {
                                                    // The minor box is unchecked and the guardian name
                                                    // cleared, returning nominee 2 to empty inputs.
                                                    binding.nominee2.minorCheck.setChecked(false);
                                                    binding = fragment.binding;
                                                    if (binding != null) {
                                                        binding.nominee2.guardianInput.setText("");
                                                        // These resets run only after every view update has
                                                        // succeeded, so a throw above leaves nomineeIndex
                                                        // and isDateChanged unchanged.
                                                        fragment.nomineeIndex = 0;
                                                        fragment.isDateChanged = false;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Reached when any re-read after the first finds the binding null; views
                        // already changed keep their new state.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                // Reached only when the first binding read in the reset path is null, before any
                // view has changed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                NomineeFragment fragment = this.fragment;
                int defaultIndex = NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The inputs are enabled first, then the session step is set to 2 if dataCallback
                // is non-null; with no session, only the inputs change.
                fragment.enableNomineeInputs();
                UserSession session = fragment.dataCallback;
                if (session != null) {
                    session.setStep(2);
                }
                break;
            }
            default: {
                NomineeFragment fragment = this.fragment;
                int defaultIndex = NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // minAge is set to "1" on every toggle, before the binding is checked, so it
                // changes even if the binding throws.
                fragment.minAge = "1";
                NomineeBinding2 binding = fragment.binding;
                if (binding != null) {
                    String flag;
                    // Checked: the guardian section and details are VISIBLE and the flag is "Y".
                    // Unchecked: both are GONE and the flag is "N".
                    if (binding.nominee2.minorCheck.isChecked()) {
                        flag = "Y";
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.nominee2.guardianSection.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.nominee2.guardianDetails.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        flag = "N";
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.nominee2.guardianSection.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.nominee2.guardianDetails.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // The flag is stored only after both visibility changes have succeeded.
                    fragment.nominee2MinorFlag = flag;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * The mode and fragment are stored unchecked; a null fragment throws only on click.
     */
    public ToggleClickListener(NomineeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
