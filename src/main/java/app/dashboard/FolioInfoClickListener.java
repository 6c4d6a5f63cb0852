/*
 * Click listener holding one folio JSON object; on click it copies that folio's applicant name,
 * application id and folio id into a new Bundle.
 */
package app.dashboard;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public final class FolioInfoClickListener implements View.OnClickListener {
    public final JSONObject folio;

    public FolioInfoClickListener(JSONObject folio) {
        this.folio = folio;
    }

    @Override
    public final void onClick(View view) {
        BaseBundle b = new Bundle();
        // optString returns an empty string for an absent key, so each entry is a non-null string.
        b.putString("applicant_name", this.folio.optString("applicantName"));
        b.putString("appid", this.folio.optString("appid"));
        b.putString("folioid", this.folio.optString("folioid"));
    }
}
