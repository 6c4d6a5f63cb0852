/*
 * Switches the step-one PAN form between the applicant's own details and a guardian's. Position 1
 * on the guardian spinner marks the applicant a minor, shows the guardian section and relabels the
 * PAN, date-of-birth and name hints for the guardian. Any other position clears the flag, removes
 * the section and restores the plain hints. Each step re-reads the form's binding and throws
 * Kotlin's uninitialized-property error if it is null.
 */
package app.broker.onboarding;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.DateFieldBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GuardianSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NseStep1PanFragment form;

    public GuardianSpinnerListener(NseStep1PanFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        DateFieldBinding binding = form.binding;
        // The binding is null before the form's view is created; the Kotlin lateinit error is
        // thrown instead of reading the spinner.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The spinner's current position is read instead of the i argument. Position 1 is the only
        // one treated as the minor choice, so reordering the spinner's entries changes which
        // choice enables guardian mode. Positions 0 and 2 both take the adult branch.
        if (binding.guardianSpinner.getSelectedItemPosition() == 1) {
            // isMinor is set before any view changes, so the flag is updated even if a later
            // binding check throws.
            form.isMinor = true;
            DateFieldBinding binding2 = form.binding;
            if (binding2 != null) {
                // The guardian section becomes visible, and the three hints that follow relabel
                // the fields for the guardian's details.
                binding2.guardianLayout.setVisibility(View.VISIBLE);

                DateFieldBinding binding3 = form.binding;
                if (binding3 != null) {
                    binding3.panLayout.setHint("Guardian PAN");
                    DateFieldBinding binding4 = form.binding;
                    if (binding4 != null) {
                        binding4.dobLayout.setHint("Guardian Date of Birth");
                        DateFieldBinding binding5 = form.binding;
                        if (binding5 != null) {
                            binding5.nameLayout.setHint("Guardian Name as per KYC / PAN");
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
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // In the adult branch, GONE removes the guardian section from the layout entirely, and
            // each hint returns to its plain label.
            form.isMinor = false;
            DateFieldBinding binding6 = form.binding;
            if (binding6 != null) {
                binding6.guardianLayout.setVisibility(View.GONE);

                DateFieldBinding binding7 = form.binding;
                if (binding7 != null) {
                    binding7.panLayout.setHint("PAN");
                    DateFieldBinding binding8 = form.binding;
                    if (binding8 != null) {
                        binding8.dobLayout.setHint("Date of Birth");
                        DateFieldBinding binding9 = form.binding;
                        if (binding9 != null) {
                            binding9.nameLayout.setHint("Name as per KYC / PAN");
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
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {

    }
}
