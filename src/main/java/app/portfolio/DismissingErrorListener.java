package app.portfolio;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the optional dialog first, so it goes away even when isAdded() is false and the error is
 * otherwise ignored.
 */
public final class DismissingErrorListener implements Response.ErrorListener {

    @NonNull
    public final BaseFragment3 owner;
    public final ProgressDialog dialog; // can be null

    public DismissingErrorListener(@NonNull BaseFragment3 owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (dialog != null && owner.activity != null) {
            dialog.dismiss();
        }
        if (!owner.isAdded()) return;
        BaseFragment3 self = owner;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
