package app.broker.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.SwpFormFragment;
import app.callbacks.SwpSubmitListener;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import dates.DateUtils;
import dialogs.AlertDialogBuilder;
import lorvabex.activity.AppApplication;
import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Response listener shared by screens: kind picks the screen's handler. The (dialog, screen, url,
 * kind) form closes the progress dialog first; the (screen, url, body, kind) form keeps the posted
 * body for the API log. A kind with no handler here is a programming error; each area adds the
 * kinds of its screens.
 */
public final class JsonListener implements Response.Listener {
    public final Dialog dialog;
    public final Object target;
    public final String url;
    public final JSONObject body;
    public final int kind;

    public JsonListener(Dialog dialog, Object target, String url, int kind) {
        this.dialog = dialog;
        this.target = target;
        this.url = url;
        this.body = null;
        this.kind = kind;
    }

    public JsonListener(Object target, String url, JSONObject body, int kind) {
        this.dialog = null;
        this.target = target;
        this.url = url;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (kind) {
            case 1:
                onSwpOrder((SwpFormFragment) target, String.valueOf(response));
                return;
            case 2:
                onMfuExchangeDetails((MfuTransactionActivity) target, String.valueOf(response));
                return;
            default:
                throw new IllegalStateException("JsonListener: no handler for kind " + kind);
        }
    }

    /**
     * The reply to an NSE SWP order. Status 0 opens the order result screen; "order already
     * exists" asks before placing the same order again; any other failure shows the message.
     */
    private void onSwpOrder(SwpFormFragment fragment, String response) {
        ProgressHelper.hide();
        AppUtils.saveRefreshKey(fragment.mSession);
        fragment.trackSwpEvent(url, String.valueOf(body), response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.SWP_SUBMIT_URL);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("resultObject", String.valueOf(json.optJSONObject("result")));
                fragment.clientActivity.openFragment(38, bundle);
                return;
            }
            String message = json.optString("message");
            if (message.contains("order already exists")) {
                new AlertDialogBuilder(new SwpSubmitListener(fragment, body == null ? "nse" : body.optString("exchange", "nse"))).show(fragment.requireActivity(),
                        fragment.getString(R.string.alert_dialog_order_exist_header_txt),
                        fragment.getString(R.string.alert_dialog_order_exist_message_txt),
                        fragment.getString(R.string.alert_dialog__order_exist_button1),
                        fragment.getString(R.string.alert_dialog__order_exist_button2), true, true);
            } else {
                ((AppApplication) fragment.requireActivity().getApplication())
                        .showAlert(fragment.requireActivity(), "Failed", message, "message");
            }
        } catch (Exception e) {
            ((AppApplication) fragment.requireActivity().getApplication())
                    .showAlert(fragment.requireActivity(), "Failed",
                            fragment.getString(R.string.txt_something_wrong_try_again_later), "message");
        }
    }

    /**
     * MFU exchange details (exchange=3): the broker's ARNs for this exchange. The ARN dropdown
     * shows only for a broker with more than one ARN; with one, that ARN is sent with the order.
     */
    private void onMfuExchangeDetails(MfuTransactionActivity activity, String response) {
        activity.saveApiLog(url, "GET REQUEST URL", response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.EXCHANGE_PATH);
        AppUtils.saveRefreshKey(activity.mSession);
        ArrayList<String> arnNames = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result == null ? null : result.optJSONArray("data");
                activity.arnProfiles.clear();
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject arn = data.optJSONObject(i);
                        if (arn != null) {
                            activity.arnProfiles.add(arn);
                            arnNames.add(arn.optString("arnNo"));
                        }
                    }
                }
                activity.setupArnDropdown(arnNames);
            } else if (json.optInt("status") == -1) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }
}
