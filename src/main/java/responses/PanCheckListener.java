/*
 * Closes the loading dialog, then picks the message: status 0 reads the first record of
 * result.data, and any other status takes the reply's top-level message, always in red.
 */
package responses;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.LoadingDialog;
import lorvabex.activity.RegisterActivity;

/**
 * Reply to the sign-up form's PAN check (kind 4): the first record's message goes under the PAN,
 * green when its KYC is verified (Kyc_Status "0"), red otherwise; a name on record fills the name
 * field when it is still empty.
 */
public final class PanCheckListener implements Response.Listener<JSONObject> {
    public final RegisterActivity activity;
    public final LoadingDialog loadingDialog;
    public final TextView errorText;
    public final int kind;

    public PanCheckListener(RegisterActivity activity, LoadingDialog loadingDialog, TextView errorText, int kind) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.errorText = errorText;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Closed first, so the dialog also goes away when no record is found and the method
        // returns early.
        if (loadingDialog.getDialog() != null) {
            loadingDialog.getDialog().dismiss();
        }
        String message;
        boolean verified = false;
        // optInt returns 0 for a missing status, so such a reply also takes this branch.
        if (response.optInt("status") == 0) {
            JSONObject result = response.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            JSONObject record = data != null && data.length() > 0 ? data.optJSONObject(0) : null;
            // With no record (no result, no data, or an empty array), the method returns before
            // errorText is touched, so its previous text and colour stay.
            if (record == null) {
                return;
            }
            // optString gives "" for a missing Kyc_Status, which counts as not verified.
            verified = "0".equals(record.optString("Kyc_Status"));
            message = record.optString("message");
            String name = record.optString("AppName");
            // A JSON null comes back from optString as the text "null". A name field holding only
            // whitespace counts as empty and gets overwritten.
            if (!name.isEmpty() && !name.equalsIgnoreCase("null")
                    && String.valueOf(activity.binding.etName.getText()).trim().isEmpty()) {
                activity.binding.etName.setText(name);
            }
        } else {
            message = response.optString("message");
        }
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
        errorText.setTextColor(ContextCompat.getColor(activity, verified ? R.color.colorVerifiedGreen : R.color.errorColor));
    }
}
