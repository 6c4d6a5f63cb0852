/*
 * Looks up the bank name, branch and address text views under a given root once, at construction,
 * and keeps them in final fields; an id not found under that root leaves its field null.
 */
package app.databinding;

import android.view.View;

import com.iw.ninestar.R;

/** The bank found for an IFSC: name, branch and address. */
public final class BankDetailsViews {
    public final View root;
    public final android.widget.TextView bankNameText;
    public final android.widget.TextView branchNameText;
    public final android.widget.TextView bankAddressText;

    public BankDetailsViews(View root) {
        this.root = root;
        this.bankNameText = root.findViewById(R.id.bankNameText);
        this.branchNameText = root.findViewById(R.id.branchNameText);
        this.bankAddressText = root.findViewById(R.id.bankAddressText);
    }
}
