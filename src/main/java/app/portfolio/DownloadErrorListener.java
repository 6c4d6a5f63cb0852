package app.portfolio;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports the error without an isAdded() check, then closes the dialog unless the activity is
 * finishing.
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
        AppUtils.handleVolleyError(error, self.userSession, self.requireActivity(), "");
        if (!owner.activity.isFinishing() && dialog != null) {
            dialog.dismiss();
        }
    }
}
