package app.portfolio;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Forwards the error to handleVolleyError only while screen.isAdded() returns true. Otherwise the error
 * is dropped.
 */
public final class ReportErrorListener implements Response.ErrorListener {

    @NonNull
    public final BaseFragment2 screen;

    public ReportErrorListener(@NonNull BaseFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (!screen.isAdded()) return;
        BaseFragment2 self = screen;
        AppUtils.handleVolleyError(error, self.userSession, self.context, "");
    }
}
