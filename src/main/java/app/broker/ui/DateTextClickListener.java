package app.broker.ui;

import android.app.DatePickerDialog;

/**
 * The BSE personal step's date listener (a joint holder's date of birth picked), under the type
 * name the click dispatchers give it.
 */
public interface DateTextClickListener extends DatePickerDialog.OnDateSetListener {
}
