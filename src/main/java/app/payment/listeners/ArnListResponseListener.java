/*
 * Handles the ARN list reply for an AdditionalPurchaseFragment's ParamsRequest. It dismisses the
 * progress dialog, replaces the fragment's arnList with the objects in result.data, and gathers
 * their arnNo strings in a parallel list. Afterwards the ARN layout is shown and the spinner
 * filled only when more than one object was collected. That step runs after a normal finish, after
 * a caught exception, and before any other Throwable is rethrown, so the layout matches what
 * arnList holds when parsing stops.
 */
package app.payment.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;

public final class ArnListResponseListener implements Response.Listener {
    public final AdditionalPurchaseFragment activity;
    public final ProgressDialog dialog;

    public ArnListResponseListener(AdditionalPurchaseFragment additionalPurchaseFragment, ProgressDialog progressDialog) {
        this.activity = additionalPurchaseFragment;
        this.dialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        this.dialog.dismiss();
        // A fresh list is assigned rather than cleared, so entries from an earlier reply do not
        // carry over; arrayList keeps each arnNo at the same index as its object.
        this.activity.arnList = new ArrayList();
        ArrayList arrayList = new ArrayList();
        try {
            String str = "message";
            JSONArray optJSONArray;
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                // If result or data is absent, this line or the loop test throws a
                // NullPointerException; the catch below then leaves an empty, hidden picker.
                optJSONArray = jSONObject.optJSONObject("result").optJSONArray("data");
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                    arrayList.add(jSONObject2.optString("arnNo"));
                    this.activity.arnList.add(jSONObject2);
                }
            } else if (jSONObject.optInt("status") == -1) {
                Toast.makeText(this.activity.getActivityContext(), jSONObject.optString(str), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached on bad JSON or a non-object data entry; entries read before it are kept, so
            // two good entries before a bad third still fill the spinner.
            if (this.activity.arnList.size() <= 1) {
                this.activity.arnLayout.setVisibility(View.GONE);
                return;
            }
            this.activity.arnLayout.setVisibility(View.VISIBLE);
            AdditionalPurchaseFragment.populateArnSpinner(this.activity, arrayList);
            return;
        } catch (Throwable th) {
            if (this.activity.arnList.size() <= 1) {
                this.activity.arnLayout.setVisibility(View.GONE);
            } else {
                this.activity.arnLayout.setVisibility(View.VISIBLE);
                AdditionalPurchaseFragment.populateArnSpinner(this.activity, arrayList);
            }
            throw th;
        }
        // The ARN picker is shown only when there is more than one ARN to choose from.
        if (this.activity.arnList.size() <= 1) {
            this.activity.arnLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.arnLayout.setVisibility(View.VISIBLE);
        AdditionalPurchaseFragment.populateArnSpinner(this.activity, arrayList);
    }
}
