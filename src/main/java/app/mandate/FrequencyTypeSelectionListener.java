/*
 * Spinner listener on AdditionalSipNseFragment that resets the SIP form whenever a frequency is
 * picked, then loads the dates allowed for it. It clears the start, end and weekly dates and hides
 * the specific-dates and step-up rows. It then reads the chosen label and takes the matching array
 * from tranObject's "sip" object. Specific Dates also builds a selectable date list, and Monthly
 * may reveal the step-up row depending on duplicateFlag. tranObject must already hold the config
 * result that ErrorHandler stores.
 */
package app.mandate;

import android.view.View;
import android.widget.AdapterView;

import com.iw.ninestar.R;

import app.config.AppConfig;
import app.databinding.FragmentAdditionalSipBinding;
import app.mandate.request.DispatchingCallback;
import app.util.AppUtils;
import app.util.SelectableItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class FrequencyTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AdditionalSipNseFragment fragment;

    public FrequencyTypeSelectionListener(AdditionalSipNseFragment additionalSipNseFragment) {
        this.fragment = additionalSipNseFragment;
    }



    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {

        // Clearing comes first, so a new frequency does not keep dates chosen under the previous
        // one.
        this.fragment.sipStartDate = "";
        this.fragment.sipEndDate = "";
        FragmentAdditionalSipBinding binding = this.fragment.binding;
        // Each binding read repeats this check; a null binding throws the Kotlin
        // uninitialized-property exception, so this listener must not fire before the view binding
        // is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvStartDate.setText("");
        AdditionalSipNseFragment additionalSipNseFragment = this.fragment;
        FragmentAdditionalSipBinding binding2 = additionalSipNseFragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.tvStartDate.setHint(additionalSipNseFragment.getString(R.string.personal_details_dob_hint_txt));
        FragmentAdditionalSipBinding binding3 = this.fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.tvEndDate.setText("");
        AdditionalSipNseFragment additionalSipNseFragment2 = this.fragment;
        FragmentAdditionalSipBinding binding4 = additionalSipNseFragment2.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.tvEndDate.setHint(additionalSipNseFragment2.getString(R.string.personal_details_dob_hint_txt));
        AdditionalSipNseFragment additionalSipNseFragment3 = this.fragment;
        FragmentAdditionalSipBinding binding5 = additionalSipNseFragment3.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // frequency is read from the spinner's selected item, and its text chooses the branch
        // below.
        additionalSipNseFragment3.frequency = binding5.spinnerFrequency.getSelectedItem().toString();
        JSONObject optJSONObject = this.fragment.tranObject.optJSONObject("sip");
        // This throws when tranObject has no "sip" object, after the fields above have been
        // cleared but before any dates are loaded.
        Intrinsics.checkNotNull(optJSONObject);
        AdditionalSipNseFragment additionalSipNseFragment4 = this.fragment;
        additionalSipNseFragment4.weeklyDates = "";
        FragmentAdditionalSipBinding binding6 = additionalSipNseFragment4.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.tvSelectDates.setText(additionalSipNseFragment4.getResources().getString(R.string.select));
        FragmentAdditionalSipBinding binding7 = this.fragment.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.layoutSpecificDates.setVisibility(View.GONE);
        FragmentAdditionalSipBinding binding8 = this.fragment.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Step-up is hidden for every frequency and is re-shown only in the Monthly branch.
        binding8.layoutStepUp.setVisibility(View.GONE);
        // Labels are compared ignoring case and mapped to keys of the sip object: Daily→D,
        // Business Day→BZ, Once a Week→OW, Specific Dates→WD, Monthly→OM, Quarterly→Q,
        // Half-yearly→H, Yearly→Y, Twice a Week→TW. A label that matches none leaves
        // availableDates unchanged.
        if (StringsKt.equals(this.fragment.frequency, "Daily", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("D"));
        } else if (StringsKt.equals(this.fragment.frequency, "Business Day", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("BZ"));
        } else if (StringsKt.equals(this.fragment.frequency, "Once a Week", true)) {
            // Once a Week is the only branch that uses normalizeCodeList instead of
            // jsonArrayToList.
            this.fragment.availableDates = AppUtils.normalizeCodeList(optJSONObject.optJSONArray("OW"));
        } else if (StringsKt.equals(this.fragment.frequency, "Specific Dates", true)) {
            JSONArray optJSONArray = optJSONObject.optJSONArray("WD");
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONArray);

            FragmentAdditionalSipBinding binding9 = this.fragment.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only Specific Dates shows the date-picking list; every other branch leaves it
            // hidden.
            binding9.layoutSpecificDates.setVisibility(View.VISIBLE);
            AdditionalSipNseFragment additionalSipNseFragment5 = this.fragment;

            // Any exception while building the list is swallowed, and the row stays visible
            // without the new adapter.
            try {
                ArrayList<SelectableItem> guests = new ArrayList<>();
                int size = additionalSipNseFragment5.availableDates.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each available date becomes an unselected SelectableItem, in the same order
                    // as availableDates.
                    SelectableItem guest = new SelectableItem();
                    guest.value = additionalSipNseFragment5.availableDates.get(i2);
                    guest.selected = false;
                    guests.add(guest);
                }


                AppConfig adapter = new AppConfig(
                        additionalSipNseFragment5.requireContext(),
                        guests,
                        new DispatchingCallback(additionalSipNseFragment5, 14)
                );
                // The adapter is also kept in the fragment's helper field, and its events go to a
                // DispatchingCallback bound to the fragment.
                additionalSipNseFragment5.helper = adapter;
                FragmentAdditionalSipBinding binding10 = additionalSipNseFragment5.binding;
                if (binding10 != null) {
                    binding10.rvSpecificDates.setAdapter(adapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } catch (Exception ignored) {
            }
        } else if (StringsKt.equals(this.fragment.frequency, "Monthly", true)) {
            JSONArray optJSONArray2 = optJSONObject.optJSONArray("OM");
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONArray2);
            // When duplicateFlag is exactly "Y", the step-up row is shown with its checkbox
            // cleared and its amount emptied; otherwise it stays hidden.
            if (!Intrinsics.areEqual(this.fragment.duplicateFlag, "null") && Intrinsics.areEqual(this.fragment.duplicateFlag, "Y")) {
                FragmentAdditionalSipBinding binding11 = this.fragment.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.layoutStepUp.setVisibility(View.VISIBLE);
                FragmentAdditionalSipBinding binding12 = this.fragment.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.cbStepUp.setChecked(false);
                FragmentAdditionalSipBinding binding13 = this.fragment.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.etStepUpAmount.setText("");
            }
        } else if (StringsKt.equals(this.fragment.frequency, "Quarterly", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("Q"));
        } else if (StringsKt.equals(this.fragment.frequency, "Half-yearly", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("H"));
        } else if (StringsKt.equals(this.fragment.frequency, "Yearly", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("Y"));
        } else if (StringsKt.equals(this.fragment.frequency, "Twice a Week", true)) {
            this.fragment.availableDates = AppUtils.jsonArrayToList(optJSONObject.optJSONArray("TW"));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
