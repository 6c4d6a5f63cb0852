/*
 * Writes a picked date into one of three forms, chosen by the kind code: kind 0 fills the second
 * date field of PersonalDetailsFragment, kind 1 the second date field of
 * BrokerPersonalInfoFragment, and any other kind the date field of PanKycFragment. Each branch
 * copies year, month and day into a Calendar owned by the fragment, then formats that calendar
 * into its text field. Kind 1 writes yyyy-MM-dd and the others write dd-MM-yyyy.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.databinding.BasicFormBinding;
import app.databinding.OnboardingFormBinding;
import app.databinding.RadioFormBinding;
import app.onboarding.PanKycFragment;
import lorvabex.utils.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class FormDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * baseFragment must be the class that kind selects; otherwise the cast in onDateSet throws
     * ClassCastException.
     */
    public FormDatePickerListener( BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }


    @Override
    public final void onDateSet( DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                PersonalDetailsFragment detailsFragment = (PersonalDetailsFragment) this.fragment;
                int i4 =  PersonalDetailsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter( detailsFragment, "this$0");
                // secondCalendar is separate from the firstCalendar that MultiDatePickerListener
                // fills, so the form's two date fields keep independent values.
                detailsFragment.secondCalendar.set(Calendar.YEAR, year);
                detailsFragment.secondCalendar.set(Calendar.MONTH, month);
                detailsFragment.secondCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The month is zero-based, so a picked month of 0 prints as 01; the time of day is
                // kept but not printed.
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                OnboardingFormBinding onboardingFormBinding = detailsFragment.binding;
                if (onboardingFormBinding != null) {
                    onboardingFormBinding.secondDateText.setText(dateFormat.format(detailsFragment.secondCalendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                BrokerPersonalInfoFragment brokerPersonalInfoFragment = (BrokerPersonalInfoFragment) this.fragment;
                int i5 =  BrokerPersonalInfoFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter( brokerPersonalInfoFragment, "this$0");
                // This calendar is also written by MultiDatePickerListener kind 2 for the first
                // date field, so whichever picker ran last decides its value.
                brokerPersonalInfoFragment.calendar.set(Calendar.YEAR, year);
                brokerPersonalInfoFragment.calendar.set(Calendar.MONTH, month);
                brokerPersonalInfoFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // For example, year 1990, month 2 and day 5 print as 1990-03-05.
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                BasicFormBinding basicFormBinding = brokerPersonalInfoFragment.binding;
                if (basicFormBinding != null) {
                    basicFormBinding.secondDateText.setText(dateFormat2.format(brokerPersonalInfoFragment.calendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PanKycFragment panKycFragment = (PanKycFragment) this.fragment;
                int i6 =  PanKycFragment.defaultMode;
                Intrinsics.checkNotNullParameter( panKycFragment, "this$0");
                // In every branch the calendar is updated before the binding check, so a missing
                // binding throws only after the fragment's calendar has already changed.
                panKycFragment.calendar.set(Calendar.YEAR, year);
                panKycFragment.calendar.set(Calendar.MONTH, month);
                panKycFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormat3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                RadioFormBinding radioFormBinding = panKycFragment.binding;
                if (radioFormBinding != null) {
                    radioFormBinding.dateText.setText(dateFormat3.format(panKycFragment.calendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
