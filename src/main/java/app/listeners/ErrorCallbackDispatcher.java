package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.onboarding.CompanyFragment;
import app.util.AppUtils;
import app.util.UserSession;

/**
 * Error listener of the bank-step requests. kind 0: the IFSC look-up of CompanyFragment -- its
 * progress bar hides and, while the fragment is there, the error is shown.
 */
public final class ErrorCallbackDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ErrorCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (target instanceof CompanyFragment) {
            CompanyFragment fragment = (CompanyFragment) target;
            if (fragment.binding != null) {
                fragment.binding.progressBar.setVisibility(View.GONE);
            }
            if (fragment.isAdded() && error != null) {
                AppUtils.handleVolleyError(error, UserSession.getInstance(fragment.requireContext()), fragment.requireActivity(), "");
            }
        }
    }
}
