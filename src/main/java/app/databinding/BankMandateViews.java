/*
 * Finds the mandate form's views under a given root once, at construction, and keeps them with
 * that root in final fields for callers to read and fill.
 */
package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** The mandate part of the bank step: amount, dates and account holder names. */
public final class BankMandateViews {
    public final View root;
    public final android.widget.EditText amountEdit;
    public final android.widget.TextView amountError;
    public final android.widget.EditText startDateEdit;
    public final android.widget.EditText endDateEdit;
    public final android.widget.TextView endDateError;
    public final android.widget.CheckBox untilCancelledCheck;
    public final android.widget.EditText holderNameEdit;
    public final android.widget.EditText holderName1Edit;
    public final android.widget.EditText holderName2Edit;

    /**
     * Each lookup searches the root and its descendants. A missing id leaves that field null.
     * Views added under the root later are never picked up, because the lookups run only here.
     */
    public BankMandateViews(View root) {
        this.root = root;
        this.amountEdit = root.findViewById(R.id.amountEdit);
        this.amountError = root.findViewById(R.id.amountError);
        this.startDateEdit = root.findViewById(R.id.startDateEdit);
        this.endDateEdit = root.findViewById(R.id.endDateEdit);
        this.endDateError = root.findViewById(R.id.endDateError);
        this.untilCancelledCheck = root.findViewById(R.id.untilCancelledCheck);
        this.holderNameEdit = root.findViewById(R.id.holderNameEdit);
        this.holderName1Edit = root.findViewById(R.id.holderName1Edit);
        this.holderName2Edit = root.findViewById(R.id.holderName2Edit);
    }
}
