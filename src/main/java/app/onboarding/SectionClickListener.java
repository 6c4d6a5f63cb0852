/*
 * Click handler for NomineeFragment whose mode picks one of three actions. Mode 0 runs the
 * fragment's next-click handling, and mode 1 asks the activity to show step 1 with the fragment
 * arguments. Any other mode shows or hides the third nominee's guardian views according to its
 * minor checkbox and records "Y" or "N" in genderCode.
 */
package app.onboarding;

import android.view.View;

import app.databinding.NomineeBinding2;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * 0, 1, or any other value for the guardian toggle.
     */
    public final int mode;
    public final NomineeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The static helper on NomineeFragment receives the fragment directly.
                NomineeFragment.handleNextClick(this.fragment);
                break;
            }
            case 1: {
                NomineeFragment fragment = this.fragment;
                int defaultIndex = NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                OnBoardingActivity changeListener = fragment.changeListener;
                // With no changeListener attached, the click does nothing.
                if (changeListener != null) {
                    changeListener.showStep(1, fragment.arguments);
                }
                break;
            }
            default: {
                NomineeFragment fragment = this.fragment;
                int defaultIndex = NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The binding is re-read before every access; any null read throws
                // UninitializedPropertyAccessException, which this listener does not catch.
                NomineeBinding2 binding = fragment.binding;
                if (binding != null) {
                    String flag;
                    // Checked box: the guardian section and details become VISIBLE and the flag is
                    // "Y". Unchecked: both become GONE (no space kept) and the flag is "N".
                    if (binding.nominee3.minorCheck.isChecked()) {
                        flag = "Y";
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.nominee3.guardianSection.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.nominee3.guardianDetails.setVisibility(View.VISIBLE);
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
                            binding.nominee3.guardianSection.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding != null) {
                                binding.nominee3.guardianDetails.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // Stored only after both views are updated, so a throw above leaves genderCode
                    // unchanged.
                    fragment.genderCode = flag;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * The mode is fixed per instance; the fragment is not checked until a click arrives.
     */
    public SectionClickListener(NomineeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
