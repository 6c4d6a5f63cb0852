/*
 * Click listener over a single folio JSON object that, when tapped, builds a Bundle with the
 * applicant name, appid and folioid taken from it.
 */
package app.dashboard;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

public final class FolioInfoCopyClickListener implements View.OnClickListener {
    public final JSONObject folio;

    public FolioInfoCopyClickListener(JSONObject folio) {
        this.folio = folio;
    }

    @Override
    public final void onClick(View view) {
        BaseBundle b = new Bundle();
        // A missing key yields an empty string from optString, never null, so the bundle always
        // gets all three keys.
        b.putString("applicant_name", this.folio.optString("applicantName"));
        b.putString("appid", this.folio.optString("appid"));
        b.putString("folioid", this.folio.optString("folioid"));
    }
}
