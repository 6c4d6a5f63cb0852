/*
 * Volley success listener built with an owner, a kind and the request URL. onResponse switches on
 * kind, and 14 is the only handled case, where owner is cast to AdditionalStpFragment. Any other
 * kind throws IllegalStateException, so the kind and owner given to the constructor must match.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.Iterator;

import app.callbacks.AdditionalStpFragment;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;

/**
 * Reply of a screen's GET, logged under its URL; kind picks the screen. 14: AdditionalStpFragment's
 * scheme info (SCHEME_INFO) of the scheme picked as source: its fields are merged into schemeData,
 * the name is shown, its fund's schemes that take an STP ("schemes", as the BSE/MFU form's scheme
 * groups come) fill the target scheme spinner, and the scheme's allowed investment types are loaded next.
 */
public final class UrlResponseHandler implements Response.Listener<String> {
    public final Object owner;
    public final int kind;
    public final String url;

    public UrlResponseHandler(Object owner, int kind, String url) {
        this.owner = owner;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 14: {
                AdditionalStpFragment fragment = (AdditionalStpFragment) owner;
                // The reply is logged and the progress hidden before the isAdded check, so both
                // happen even when the fragment has already left.
                fragment.trackStpEvent(url, "GET REQ CONTAINS URL IN REQ", response,
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SCHEME_INFO);
                ProgressHelper.hide();
                if (!fragment.isAdded()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // Status 0 fills the screen, -1 shows the server message as a toast, and any
                    // other status changes nothing.
                    if (json.optInt("status") == 0) {
                        JSONObject result = json.optJSONObject("result");
                        // Scheme fields may come nested in result.data or flat in result: a result
                        // holding a data object uses that inner object, and a result without data
                        // uses result itself.
                        JSONObject info = result == null ? null : result.optJSONObject("data");
                        if (info == null) {
                            info = result;
                        }
                        if (info != null) {
                            for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                                String key = keys.next();
                                // Merging overwrites same-named keys in schemeData and keeps its
                                // other keys.
                                fragment.getSchemeData().put(key, info.opt(key));
                            }
                            String name = info.optString("schemeName", info.optString("name"));
                            // schemeName is used, else name; when both are empty the shown name
                            // stays as it was.
                            if (!name.isEmpty()) {
                                fragment.binding.tvSchemeName.setText(name);
                            }
                        }
                        // The details block is hidden even when no scheme info came.
                        fragment.binding.llDetails.setVisibility(View.GONE);
                        org.json.JSONArray targets = result == null ? null : result.optJSONArray("schemes");
                        // The list is cleared first, so a later reply replaces the targets, and a
                        // missing schemes array leaves the list empty before the spinner is set
                        // up.
                        fragment.getTargetSchemeList().clear();
                        for (int i = 0; targets != null && i < targets.length(); i++) {
                            fragment.getTargetSchemeList().add(targets.getJSONObject(i));
                        }
                        fragment.setupTargetSchemeSpinner();
                        fragment.fetchAllowedInvestmentTypes();
                    } else if (json.optInt("status") == -1) {
                        Toast.makeText(fragment.requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            default:
                throw new IllegalStateException("UrlResponseHandler: no handler for kind " + kind);
        }
    }
}
