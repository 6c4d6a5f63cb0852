package app.portfolio;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

/**
 * Reports the error without an n0() check, then closes the dialog unless the activity is
 * finishing.
 */
public final class DownloadErrorListener implements f3.q_2.a_2 {

    @NonNull
    public final PortfolioFragment owner;

    @Nullable
    public final ProgressDialog dialog;

    public DownloadErrorListener(@NonNull PortfolioFragment owner, @Nullable ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void a(f3.v_2 error) {
        PortfolioFragment self = owner;
        AppUtils.handleVolleyError(error, self.userSession, self.N0(), "");
        if (!owner.activity.isFinishing() && dialog != null) {
            dialog.dismiss();
        }
    }
}
