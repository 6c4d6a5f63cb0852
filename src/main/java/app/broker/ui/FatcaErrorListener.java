package app.broker.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppUtils;

/**
 * Error of the BSE FATCA step's requests (country list, save): the loaders close, the country
 * spinner is usable again, and the error is shown through the app's error handling.
 */
public final class FatcaErrorListener implements Response.ErrorListener {
    public final BrokerBseFatcaFragment fragment;

    public FatcaErrorListener(BrokerBseFatcaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.getLoadingDialog().dismiss();
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.countryProgress.setVisibility(View.GONE);
        fragment.binding.spCountryOfBirth.setEnabled(true);
        fragment.binding.btnBack.setEnabled(true);
        fragment.binding.btnSkip.setEnabled(true);
        if (fragment.userSession != null) {
            AppUtils.handleVolleyError(error, fragment.userSession, fragment.requireContext(), "");
        }
    }
}
