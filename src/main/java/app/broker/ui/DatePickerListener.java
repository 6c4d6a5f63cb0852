/*
 * Takes a date picked in a DatePickerDialog and writes it into one of three nominee forms, chosen
 * by the kind code set at construction. Kinds 0 and 1 format a fresh Calendar as dd-MM-yyyy into a
 * text field. Any other kind stores the date in the fragment's own calendar and rejects it with an
 * error snackbar when it lies more than 18 years back, otherwise shows it. The fragment is held as
 * BaseFragment and cast per kind, so the kind must match the fragment's class.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.DateFieldBinding2;
import app.databinding.NomineeBinding2;
import app.onboarding.AddNomineeFragment;
import app.util.AppUtils;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 means this package's NomineeFragment, 1 AddNomineeFragment, and any other value
     * app.onboarding.NomineeFragment.
     */
    public final int kind;
    public final BaseFragment fragment;

    public DatePickerListener( BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }


    @Override
    public final void onDateSet( DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                NomineeFragment nomineeFragment = (NomineeFragment) this.fragment;
                int i4 =  NomineeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter( nomineeFragment, "this$0");
                // A fresh Calendar keeps the current time of day; only year, month and day are
                // replaced, and the day-only format ignores the time.
                Calendar nomineeDob = Calendar.getInstance();
                // MONTH is zero-based like the
                // picker's value, so it is passed unchanged.
                nomineeDob.set(Calendar.YEAR, year);
                nomineeDob.set(Calendar.MONTH, month);
                nomineeDob.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // For example, 5 March 1990 (month = 2) is shown as "05-03-1990".
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                // etNomineeDob is a late-initialised view, so a date picked before it is set
                // throws the uninitialized-property exception.
                TextView textView = nomineeFragment.etNomineeDob;
                if (textView != null) {
                    textView.setText(dateFormat.format(nomineeDob.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                    throw null;
                }
            case 1:
                AddNomineeFragment addNomineeFragment = (AddNomineeFragment) this.fragment;
                int i5 =  AddNomineeFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter( addNomineeFragment, "this$0");
                // Same steps as kind 0, but the text goes into the binding's dobText, so the
                // fragment's binding must already exist.
                Calendar addNomineeDob = Calendar.getInstance();
                addNomineeDob.set(Calendar.YEAR, year);
                addNomineeDob.set(Calendar.MONTH, month);
                addNomineeDob.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                DateFieldBinding2 dateFieldBinding2 = addNomineeFragment.binding;
                if (dateFieldBinding2 != null) {
                    dateFieldBinding2.dobText.setText(dateFormat2.format(addNomineeDob.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                app.onboarding.NomineeFragment nomineeFragment2 = (app.onboarding.NomineeFragment) this.fragment;
                int i6 =  app.onboarding.NomineeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter( nomineeFragment2, "this$0");
                // Unlike kinds 0 and 1, this kind keeps the date in the fragment's calendar, so
                // the calendar holds it even when the age check below rejects it.
                nomineeFragment2.calendar.set(Calendar.YEAR, year);
                nomineeFragment2.calendar.set(Calendar.MONTH, month);
                nomineeFragment2.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                Calendar adultCutoff = Calendar.getInstance();
                // The cutoff is the current date minus 18 years; a birth date 19 years back falls
                // before it and is rejected, while one 10 years back passes.
                adultCutoff.add(Calendar.YEAR, -18);
                if (adultCutoff.after(nomineeFragment2.calendar)) {
                    // If the fragment's activity is null, the rejection is silent and the field
                    // keeps its old text.
                    OnBoardingActivity onBoardingActivity = nomineeFragment2.activity;
                    if (onBoardingActivity != null) {
                        NomineeBinding2 nomineeBinding2 = nomineeFragment2.binding;
                        if (nomineeBinding2 != null) {
                            EditText editText = nomineeBinding2.minorNomineeLayout.dateofBirth1;
                            Intrinsics.checkNotNullExpressionValue( editText, "dateofBirth1");

                            AppUtils.showErrorSnackbar(editText, "Minor Nominee should not be more than 18yrs of age.", onBoardingActivity);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                // Uses Locale.US rather than the en-IN locale of kinds 0 and 1; the printed digits
                // are the same.
                DateFormat dateFormat3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                NomineeBinding2 nomineeBinding3 = nomineeFragment2.binding;
                if (nomineeBinding3 != null) {
                    nomineeBinding3.minorNomineeLayout.dateofBirth1.setText(dateFormat3.format(nomineeFragment2.calendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
