/*
 * Turns a click on an applicant row into navigation by copying the applicant's name and appid into
 * a Bundle and passing it to the owner's navigator with destination 18.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public final class ApplyClickListener implements View.OnClickListener {
    public final ApplicationHost owner;
    public final JSONObject applicant;

    public ApplyClickListener(ApplicationHost owner, JSONObject applicant) {
        this.owner = owner;
        this.applicant = applicant;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        // optString returns an empty string for a missing key, so a missing name or appid arrives
        // as empty text.
        args.putString("applicant_name", this.applicant.optString("applicantName"));
        args.putString("appid", this.applicant.optString("appid"));
        this.owner.navigator.navigate(18, args);
    }
}
