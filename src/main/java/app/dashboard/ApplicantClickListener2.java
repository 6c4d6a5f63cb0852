/*
 * On click, writes the owning fragment's current applicant name into the stored applicant JSON,
 * then navigates with id 7, passing the JSON text under "data".
 */
package app.dashboard;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public final class ApplicantClickListener2 implements View.OnClickListener {
    public final FilterFragment owner;
    public final JSONObject applicantJson;

    public ApplicantClickListener2(FilterFragment owner, JSONObject applicantJson) {
        this.owner = owner;
        this.applicantJson = applicantJson;
    }

    @Override 
    public void onClick(View view) {
        try {
            var arg = new Bundle();
            // This changes the stored JSONObject itself, so each click overwrites its
            // applicant_name; if put throws, navigation is skipped silently.
            this.applicantJson.put("applicant_name", this.owner.applicantName);
            arg.putString("data", this.applicantJson.toString());
            this.owner.navigator.navigate(7, arg);
        } catch (Exception ignored) {}
    }
}
