/*
 * Handles the reply to the first step's PAN check. It first undoes the busy state that verifyPan
 * set. On a non-zero status it shows the server's message. Otherwise it writes the KYC status into
 * the fragment, where submit later reads it, and colours the status text.
 */
package app.broker.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Reply to the BSE first step's PAN check: the first record of result.data gives the KYC status
 * ("0" verified, in green, with the name from AppName; "-1" not verified, in red) and its message.
 */
public final class PanVerifyListener implements Response.Listener<JSONObject> {
    public final PersonalDetailsFragment fragment;

    public PanVerifyListener(PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A fragment that has left its activity can no longer give a context, so requireContext
        // would throw; the reply is dropped.
        if (!fragment.isAdded()) {
            return;
        }
        // This runs before any early return, so the loading view hides and Next works again
        // whatever the reply says.
        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.actionButton.setEnabled(true);
        if (fragment.session != null) {
            AppUtils.saveRefreshKey(fragment.session);
        }
        if (response.optInt("status") != 0) {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject result = response.optJSONObject("result");
        JSONArray data = result != null ? result.optJSONArray("data") : null;
        // With no record, kycStatus stays "" from the PAN watcher, and submit then sends "-1".
        if (data == null || data.length() == 0) {
            return;
        }
        JSONObject record = data.optJSONObject(0);
        fragment.kycStatus = record.optString("Kyc_Status");
        fragment.binding.tvKycStatus.setText(record.optString("message"));
        boolean verified = "0".equals(fragment.kycStatus);
        fragment.binding.tvKycStatus.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                verified ? R.color.colorVerifiedGreen : R.color.red_for_dashboard));
        String appName = record.optString("AppName");
        // A missing AppName and the literal text "null" both leave the typed name unchanged.
        if (verified && !TextUtils.isEmpty(appName) && !"null".equalsIgnoreCase(appName)) {
            fragment.binding.etName.setText(appName);
        }
    }
}
