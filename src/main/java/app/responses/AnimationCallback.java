package app.responses;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.PanKycBinding;
import app.onboarding.PanKycFragment;

/**
 * Response listener shared by screens; kind picks the screen. 20: the PAN verification of the
 * PAN step (PanKycFragment): a verified PAN locks the field (PAN check mode 2), shows the verified
 * mark and the edit button, keeps the KYC status and fills the name when the form has none.
 */
public final class AnimationCallback implements Response.Listener<JSONObject> {
    public final int kind;
    public final Object target;

    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        PanKycFragment fragment = (PanKycFragment) target;
        PanKycBinding binding = fragment.binding;
        binding.loadingBar.setVisibility(View.GONE);
        JSONObject result = response.optJSONObject("result");
        if (result == null) {
            JSONArray list = response.optJSONArray("result");
            result = list != null ? list.optJSONObject(0) : null;
        }
        if (response.optInt("status") == 0 && result != null) {
            String kycStatus = result.optString("kycStatus", result.optString("status"));
            fragment.extraText = kycStatus;
            if (fragment.session != null) {
                fragment.session.setPanCheckMode(2);
            }
            String name = result.optString("name", result.optString("investorName"));
            if (!TextUtils.isEmpty(name) && !"null".equals(name) && TextUtils.isEmpty(binding.priceEdit.getText())) {
                binding.priceEdit.setText(name);
            }
            binding.dateEdit.setEnabled(false);
            binding.panVerifiedView.setVisibility(View.VISIBLE);
            binding.btnEditPan.setVisibility(View.VISIBLE);
            binding.btnEditPan.setEnabled(true);
            binding.footerText.setText("");
            binding.footerText.setVisibility(View.INVISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
        } else {
            binding.dateEdit.setEnabled(true);
            binding.footerText.setText(response.optString("message", "PAN could not be verified"));
            binding.footerText.setVisibility(View.VISIBLE);
        }
    }
}
