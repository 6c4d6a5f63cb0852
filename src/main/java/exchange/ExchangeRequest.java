package exchange;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.SelectOnBoardingUserActivity;

/**
 * Reply to the fact sheet's onboarding-records request (TRANSACTION_DETAILS, type 0). The progress
 * dialog is closed first. With status 0, more than one record opens the user selection screen with
 * the whole reply; one record opens onboarding with it, and no record opens onboarding with the
 * object the screen passed. Any other status shows the server's message.
 */
public final class ExchangeRequest implements Response.Listener<String> {
    private final Dialog dialog;
    private final FactSheetActivity activity;
    private final Ref.ObjectRef<String> url;
    private final JSONObject request;

    public ExchangeRequest(Dialog dialog, FactSheetActivity activity, Ref.ObjectRef<String> url, JSONObject request) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.request = request;
    }

    @Override
    public void onResponse(String response) {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray result = json.optJSONArray("result");
            String domainName = activity.userSession != null ? activity.userSession.getDomainName() : "";
            Intent intent;
            if (result != null && result.length() > 1) {
                intent = new Intent(activity, SelectOnBoardingUserActivity.class);
                intent.putExtra("result", json.toString());
            } else {
                intent = new Intent(activity, OnBoardingActivity.class);
                intent.putExtra("result", result != null && result.length() > 0 ? result.opt(0).toString() : request.toString());
                intent.putExtra("route", "normal");
            }
            intent.putExtra("domain_name", domainName);
            activity.startActivity(intent);
        } catch (JSONException ignored) {
        }
    }
}
