package app.network;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.broker.onboarding.NseStep1PanFragment;
import app.util.AppUtils;

/**
 * JSON replies of the onboarding requests, by kind.
 * Kind 16: the PAN step's PAN status check. The progress row goes away and the PAN field is
 * editable again. The first record of result.data says the KYC status: "0" (verified) shows its
 * message in green under the PAN and fills the name from AppName; "-1" shows it in red. Any other
 * reply status shows the server's message.
 */
public final class ResponseDispatcher implements Response.Listener<JSONObject> {
    public final int kind;
    public final Object target;

    public ResponseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (kind == 16) {
            onPanStatus((NseStep1PanFragment) target, response);
        }
    }

    private static void onPanStatus(NseStep1PanFragment fragment, JSONObject response) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.binding.llPanProgress.setVisibility(View.GONE);
        fragment.binding.etPan.setEnabled(true);
        fragment.binding.llNsePanExempt.setVisibility(View.VISIBLE);
        if (fragment.broker != null) {
            AppUtils.saveRefreshKey(fragment.broker);
        }
        if (response.optInt("status") != 0) {
            Toast.makeText(fragment.requireContext(), response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        JSONObject result = response.optJSONObject("result");
        JSONArray data = result != null ? result.optJSONArray("data") : null;
        if (data == null || data.length() == 0) {
            return;
        }
        JSONObject record = data.optJSONObject(0);
        String kycStatus = record.optString("Kyc_Status");
        fragment.kycStatus = kycStatus;
        String message = record.optString("message");
        String appName = record.optString("AppName");
        int color;
        if ("0".equals(kycStatus)) {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.colorVerifiedGreen);
            if (!TextUtils.isEmpty(appName) && !"null".equalsIgnoreCase(appName)) {
                fragment.binding.etName.setText(appName);
            }
        } else if ("-1".equals(kycStatus)) {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.red_for_dashboard);
        } else {
            return;
        }
        fragment.binding.tilPan.setErrorEnabled(true);
        fragment.binding.tilPan.setError(message);
        fragment.binding.tilPan.setBoxStrokeColorStateList(ColorStateList.valueOf(color));
        fragment.binding.tilPan.setErrorTextColor(ColorStateList.valueOf(color));
    }
}
