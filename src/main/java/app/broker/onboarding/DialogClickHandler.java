/*
 * Provides one click listener for two unrelated dialogs, chosen by kind. Kind 0 opens a date
 * picker for a nominee's date of birth, limited by whether the minor switch is on. Any other kind
 * closes a mandate form's dialog and either goes back or passes the result on. The generic fields
 * hold kind-specific objects that onClick casts, and checked exceptions are rethrown unchecked.
 */
package app.broker.onboarding;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import lorvabex.client.fragments.mandate.NseMandateFormActivity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DialogClickHandler implements View.OnClickListener {
    /**
     * 0 selects the nominee date-picker branch; every other value selects the mandate-dialog
     * branch.
     */
    public final int kind;
    /**
     * A NomineeFragment for kind 0, otherwise an NseMandateFormActivity. A mismatch surfaces only
     * as a ClassCastException when clicked.
     */
    public final Object owner;
    /**
     * The minor SwitchCompat for kind 0, otherwise the AlertDialog to dismiss.
     */
    public final KeyEvent.Callback view;
    /**
     * For kind 0 the action type, compared with "update"; otherwise the message given to
     * handleResult.
     */
    public final String text;
    /**
     * For kind 0 an ObjectRef holding the nominee JSONObject; otherwise a String of data.
     */
    public final Serializable payload;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0: {
                    NomineeFragment fragment = (NomineeFragment) this.owner;
                    SwitchCompat cbIsMinor = (SwitchCompat) this.view;
                    String type = this.text;
                    ObjectRef existingObj = (ObjectRef) this.payload;

                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(cbIsMinor, "$cbIsMinor");
                    Intrinsics.checkNotNullParameter(type, "$type");
                    Intrinsics.checkNotNullParameter(existingObj, "$existingObj");
                    JSONObject jSONObject = (JSONObject) existingObj.element;
                    Intrinsics.checkNotNull(jSONObject);

                    String dobStr = jSONObject.optString("dob");
                    Intrinsics.checkNotNullExpressionValue(dobStr, "optString(...)");
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                    dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    Calendar calendar = Calendar.getInstance();
                    // The picker starts at the saved dob only for an update with a non-empty dob,
                    // parsed as dd-MM-yyyy in Asia/Calcutta time; otherwise it starts today. A dob
                    // in any other format throws a ParseException, which the catch rethrows.
                    if (Intrinsics.areEqual(type, "update") && dobStr.length() > 0) {
                        Date parse = dateFormat.parse(dobStr);
                        Intrinsics.checkNotNull(parse);
                        calendar.setTime(parse);
                    }
                    // MONTH is zero-based.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getHostContext(), fragment.onChangeListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    Calendar calendar2 = Calendar.getInstance();
                    // Minor: the allowed range runs from the instant eighteen years before now,
                    // less one second, up to now. Adult: the latest allowed date is exactly
                    // eighteen years before now. Both branches subtract eighteen years from a
                    // fresh calendar, not from the starting date.
                    if (cbIsMinor.isChecked()) {
                        calendar2.add(Calendar.YEAR, -18);
                        datePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis() - 1000);
                        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                    } else {
                        calendar2.add(Calendar.YEAR, -18);
                        datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());
                    }
                    datePickerDialog.show();

                    break;
                }
                default: {
                    NseMandateFormActivity nseMandateFormActivity = (NseMandateFormActivity) this.owner;
                    AlertDialog dialog = (AlertDialog) this.view;
                    String message = this.text;
                    String data = (String) this.payload;
                    Intrinsics.checkNotNullParameter(nseMandateFormActivity, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    Intrinsics.checkNotNullParameter(data, "$data");
                    // A "nach" mandate closes the dialog and goes back without calling
                    // handleResult. Any other type hands on the message and data first, then
                    // closes the dialog.
                    if (nseMandateFormActivity.mandateType.equals("nach")) {

                        dialog.dismiss();
                        nseMandateFormActivity.onBackPressed();
                    } else {
                        nseMandateFormActivity.handleResult(message, data);
                        dialog.dismiss();

                    }

                    break;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, so callers see the ParseException
            // itself and not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Values are stored as given; onClick casts them according to kind.
     */
    public DialogClickHandler(Object obj, KeyEvent.Callback callback, String str, Serializable serializable, int i) {
        this.kind = i;
        this.owner = obj;
        this.view = callback;
        this.text = str;
        this.payload = serializable;
    }

    /** Kind 0 with the row's nominee as it is (held in a Ref, as the kind reads it). */
    public DialogClickHandler(Object obj, KeyEvent.Callback callback, String str, JSONObject nominee, int i) {
        this(obj, callback, str, wrap(nominee), i);
    }

    private static ObjectRef wrap(JSONObject nominee) {
        ObjectRef ref = new ObjectRef();
        ref.element = nominee;
        return ref;
    }

    // Rethrows a checked exception (such as a date parse failure) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // throwable passes through unchanged. The RuntimeException return type lets the caller
        // write throw.
        throw (T) throwable;
    }
}
