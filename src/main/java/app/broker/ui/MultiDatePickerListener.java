/*
 * Writes a picked date into one of five forms, chosen by kind. Kind 0 fills the first date of this
 * package's PersonalDetailsFragment, 1 the note editor of FileUploadFragment, 2 the first date of
 * BrokerPersonalInfoFragment, 3 the nominee birth date of the broker onboarding NomineeFragment,
 * and any other kind the date of app.onboarding.PersonalDetailsFragment. Kinds 0, 2 and the
 * default store the date in a Calendar owned by the fragment before formatting it; kinds 1 and 3
 * keep no calendar on the fragment and only set text. Two classes named PersonalDetailsFragment
 * are involved: kind 0 uses the fully qualified name and the default uses the import.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import app.databinding.BasicFormBinding;
import app.databinding.NoteEditorBinding;
import app.databinding.OnboardingFormBinding;
import app.databinding.PersonalDetailsBinding;
import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.meetingnotes.DeferredAction;
import app.meetingnotes.FileUploadFragment;
import app.onboarding.PersonalDetailsFragment;
import lorvabex.utils.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class MultiDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final BaseFragment fragment;

    public MultiDatePickerListener( BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }


    @Override
    public final void onDateSet( DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                app.broker.ui.PersonalDetailsFragment detailsFragment = (app.broker.ui.PersonalDetailsFragment) this.fragment;
                int i4 =  app.broker.ui.PersonalDetailsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter( detailsFragment, "this$0");
                // firstCalendar pairs with secondCalendar, which FormDatePickerListener kind 0
                // fills for the form's second date field.
                detailsFragment.firstCalendar.set(Calendar.YEAR, year);
                detailsFragment.firstCalendar.set(Calendar.MONTH, month);
                detailsFragment.firstCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                OnboardingFormBinding onboardingFormBinding = detailsFragment.binding;
                if (onboardingFormBinding != null) {
                    onboardingFormBinding.firstDateText.setText(dateFormat.format(detailsFragment.firstCalendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                FileUploadFragment fileUploadFragment = (FileUploadFragment) this.fragment;
                int i5 =  FileUploadFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter( fileUploadFragment, "this$0");
                // The month gets +1 because the picker's month is zero-based. For example, 7 March
                // 2024 (month = 2) becomes "07-03-2024", and the year is not padded.
                String format = String.format(Locale.ROOT, "%02d-%02d-%d", Arrays.copyOf(new Object[]{Integer.valueOf(dayOfMonth), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3));
                Intrinsics.checkNotNullExpressionValue( format, "format(...)");
                ((NoteEditorBinding) fileUploadFragment.getViewBinding()).dateText.setText(format);
                // The DeferredAction is posted 100 ms later on the main looper, after the text has
                // been set, so the new date is already in the field when it runs.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(fileUploadFragment, 0), 100);
                return;
            case 2:
                BrokerPersonalInfoFragment brokerPersonalInfoFragment = (BrokerPersonalInfoFragment) this.fragment;
                int i6 =  BrokerPersonalInfoFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter( brokerPersonalInfoFragment, "this$0");
                // Shares this calendar with FormDatePickerListener kind 1, so the last pick in
                // either field decides its value, while each picker writes a different text field.
                brokerPersonalInfoFragment.calendar.set(Calendar.YEAR, year);
                brokerPersonalInfoFragment.calendar.set(Calendar.MONTH, month);
                brokerPersonalInfoFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                BasicFormBinding basicFormBinding = brokerPersonalInfoFragment.binding;
                if (basicFormBinding != null) {
                    basicFormBinding.firstDateText.setText(dateFormat2.format(brokerPersonalInfoFragment.calendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                app.broker.onboarding.NomineeFragment nomineeFragment = (app.broker.onboarding.NomineeFragment) this.fragment;
                int onCreateView =  app.broker.onboarding.NomineeFragment.onCreateView;
                Intrinsics.checkNotNullParameter( nomineeFragment, "this$0");
                // A new Calendar is made on each pick, and nothing but the text is stored on the
                // fragment.
                Calendar pickedDate = Calendar.getInstance();
                pickedDate.set(Calendar.YEAR, year);
                pickedDate.set(Calendar.MONTH, month);
                pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Uses the en-IN locale with dd-MM-yyyy; a zero-based month of 11 prints as 12.
                DateFormat dateFormat3 = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                TextView textView = nomineeFragment.etNomineeDob;
                if (textView != null) {
                    textView.setText(dateFormat3.format(pickedDate.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                    throw null;
                }
            default:
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.fragment;
                int i7 =  PersonalDetailsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter( personalDetailsFragment, "this$0");
                // The default branch takes every kind above 3 and also any negative kind.
                personalDetailsFragment.calendar.set(Calendar.YEAR, year);
                personalDetailsFragment.calendar.set(Calendar.MONTH, month);
                personalDetailsFragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Writes yyyy-MM-dd here, unlike the dd-MM-yyyy text of kind 0's form.
                DateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                PersonalDetailsBinding personalDetailsBinding = personalDetailsFragment.binding;
                if (personalDetailsBinding != null) {
                    personalDetailsBinding.dateText.setText(dateFormat4.format(personalDetailsFragment.calendar.getTime()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
