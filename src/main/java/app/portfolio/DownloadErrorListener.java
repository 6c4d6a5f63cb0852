package app.portfolio;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports the error only while the fragment is added, then closes the dialog unless the activity is
 * finishing (also once the fragment is gone, so the dialog does not stay up).
 */
public final class DownloadErrorListener implements Response.ErrorListener {

    @NonNull
    public final PortfolioFragment owner;

    @Nullable
    public final ProgressDialog dialog;

    public DownloadErrorListener(@NonNull PortfolioFragment owner, @Nullable ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PortfolioFragment self = owner;
        if (self.isAdded()) {
            AppUtils.handleVolleyError(error, self.userSession, self.requireActivity(), "");
        }
        if (owner.activity != null && !owner.activity.isFinishing() && dialog != null) {
            dialog.dismiss();
        }
    }
}
