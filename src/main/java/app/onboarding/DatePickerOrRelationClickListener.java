/*
 * Picks its behaviour from the mode fixed at construction. Both branches read the owning
 * fragment's view binding and throw Kotlin's uninitialized-property exception if it is still null.
 * Mode 0 builds the dialog from today's date, then moves the same Calendar back 18 years to set
 * the picker's limits, so the order of those two steps matters. Every other mode only hides the
 * keyboard for the relation field.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;

import app.databinding.DateFieldBinding2;

import lorvabex.common.onboarding.OnBoardingActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

// Shared OnClickListener of AddNomineeFragment. Mode 0 opens a date picker whose range depends on the
// minor checkbox (18 years back from today); any other mode passes the relation field to
// AppUtils.hideKeyboardFromView.
public final class DatePickerOrRelationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AddNomineeFragment addNomineeFragment = this.owner;
                int requestCode = AddNomineeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addNomineeFragment, "this$0");
                Calendar instance = Calendar.getInstance();
                OnBoardingActivity onBoardingActivity = addNomineeFragment.activity;
                Intrinsics.checkNotNull(onBoardingActivity);
                // The year, month and day are read here, before the Calendar is shifted below, so
                // the dialog opens on today's date and reports the pick to the fragment's
                // dateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(onBoardingActivity, addNomineeFragment.dateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                DateFieldBinding2 bindView = addNomineeFragment.binding;
                if (bindView != null) {
                    boolean isChecked = bindView.minorCheckBox.isChecked();
                    // Field 1 is Calendar.YEAR, so the Calendar now holds this moment 18 years
                    // ago; on a date in year Y it holds the same date in year Y-18.
                    instance.add(1, -18);
                    if (isChecked) {
                        // A minor's date may run from 18 years ago up to now. The lower bound is
                        // one second earlier than that moment, which keeps the moment itself
                        // inside the range.
                        datePickerDialog.getDatePicker().setMinDate(instance.getTimeInMillis() - 1000);
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    } else {
                        // Without the minor box only an upper limit is set, so the date must lie
                        // at least 18 years back.
                        datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
                    }
                    datePickerDialog.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                AddNomineeFragment addNomineeFragment2 = this.owner;
                int requestCode = AddNomineeFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(addNomineeFragment2, "this$0");
                Context ctx = addNomineeFragment2.getHostContext();
                DateFieldBinding2 bindView2 = addNomineeFragment2.binding;
                if (bindView2 != null) {
                    AutoCompleteTextView acNomineeRelation = bindView2.acNomineeRelation;
                    Intrinsics.checkNotNullExpressionValue(acNomineeRelation, "acNomineeRelation");
                    AppUtils.hideKeyboardFromView(ctx, acNomineeRelation);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public final int mode;
    public final AddNomineeFragment owner;

    public DatePickerOrRelationClickListener(AddNomineeFragment addNomineeFragment, int i) {
        this.mode = i;
        this.owner = addNomineeFragment;
    }
}
