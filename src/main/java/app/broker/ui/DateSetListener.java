/*
 * Writes a date chosen in a date picker into one of three onboarding screens, picked by the mode
 * given at construction. Mode 0 and the default mode store the date in the fragment's own calendar
 * before showing it. Mode 1 builds a fresh calendar and only fills the date-of-birth field. The
 * default mode also checks the date against a cutoff 18 years back and, when the cutoff is after
 * it, shows a field error and leaves the field unchanged.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.onboarding.AddNomineeFragment;
import app.onboarding.NomineeFragment;

import app.util.AppUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 0 selects the personal info screen, 1 the add-nominee screen, and any other value the
     * nominee screen; the fragment passed in must be of the matching type or the cast throws
     * ClassCastException.
     */
    public final int mode;

    public final BaseFragment fragment;

    public DateSetListener(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment = (BseStep2PersonalInfoFragment) this.fragment;
                // The picker's month is
                // zero-based like Calendar's, so month = 2 is stored as is and shown as "03".
                bseStep2PersonalInfoFragment.calendar.set(Calendar.YEAR, year);
                bseStep2PersonalInfoFragment.calendar.set(Calendar.MONTH, month);
                bseStep2PersonalInfoFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                bseStep2PersonalInfoFragment.binding.dateField.setText(simpleDateFormat.format(bseStep2PersonalInfoFragment.calendar.getTime()));
                return;
            case 1:
                AddNomineeFragment addNomineeFragment = (AddNomineeFragment) this.fragment;
                // A new Calendar keeps the current time of day and only its year, month and day
                // are replaced, so no calendar on the fragment is touched in this mode.
                Calendar pickedDate = Calendar.getInstance();
                pickedDate.set(Calendar.YEAR, year);
                pickedDate.set(Calendar.MONTH, month);
                pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                addNomineeFragment.binding.dobField.setText(simpleDateFormat2.format(pickedDate.getTime()));
                return;
            default:
                NomineeFragment nomineeFragment = (NomineeFragment) this.fragment;
                // The fragment's calendar is updated before the age check, so it holds the picked
                // date even when the check below stops the field from being set.
                nomineeFragment.calendar.set(Calendar.YEAR, year);
                nomineeFragment.calendar.set(Calendar.MONTH, month);
                nomineeFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // A date before today minus 18 years means the nominee is not a minor.
                Calendar adultCutoff = Calendar.getInstance();
                adultCutoff.add(Calendar.YEAR, -18);
                // For example, a date picked as today minus 20 years lies before the cutoff, so
                // after() is true, the error is shown and the text field is not set.
                if (adultCutoff.after(nomineeFragment.calendar)) {
                    OnBoardingActivity onBoardingActivity = nomineeFragment.activity;
                    // With no activity attached the error is skipped, but the date is still not
                    // written to the field.
                    if (onBoardingActivity != null) {
                        EditText editText = nomineeFragment.binding.validationSection.dateofBirth1;
                        AppUtils.showFieldError(editText, "Minor Nominee should not be more than 18yrs of age.", onBoardingActivity);
                        return;
                    }
                    return;
                }
                // Unlike the other modes this formatter uses Locale.US; the pattern is the same
                // dd-MM-yyyy.
                DateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                nomineeFragment.binding.dateSection.dateofBirth1.setText(simpleDateFormat3.format(nomineeFragment.calendar.getTime()));
                return;
        }
    }
}
