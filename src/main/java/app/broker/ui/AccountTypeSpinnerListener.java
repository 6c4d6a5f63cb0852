package app.broker.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/** Error of the BSE first step's state list request: shown through the app's error handling. */
public final class AccountTypeSpinnerListener implements Response.ErrorListener {
    public final PersonalDetailsFragment fragment;

    public AccountTypeSpinnerListener(PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.isAdded() && fragment.session != null) {
            AppUtils.handleVolleyError(error, fragment.session, fragment.requireContext(), "");
        }
    }
}
