package app.portfolio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Volley error callback that reports failures through the owner's user and host activity. It stays
 * silent while owner.isAdded() is false.
 */
public final class SummaryErrorListener implements Response.ErrorListener {

    public final SummaryOwner owner;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        if (!this.owner.isAdded()) {
            return;
        }
        AppUtils.handleVolleyError(volleyError, this.owner.user, this.owner.hostActivity, "");
    }

    public SummaryErrorListener(SummaryOwner summaryOwner) {
        this.owner = summaryOwner;
    }
}
