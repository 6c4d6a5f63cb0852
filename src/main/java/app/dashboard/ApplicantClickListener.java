/*
 * Handles a tap on an applicant entry by copying three fields of the held JSON object into a new
 * Bundle under fixed keys; optString gives an empty string for any absent field.
 */
package app.dashboard;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public final class ApplicantClickListener implements View.OnClickListener {
    public final JSONObject applicant;

    public ApplicantClickListener(JSONObject applicant) {
        this.applicant = applicant;
    }

    @Override
    public final void onClick(View view) {
        BaseBundle bundle = new Bundle();
        bundle.putString("applicant_name", this.applicant.optString("applicantName"));
        bundle.putString("appid", this.applicant.optString("appid"));
        bundle.putString("folioid", this.applicant.optString("folioid"));
    }
}
