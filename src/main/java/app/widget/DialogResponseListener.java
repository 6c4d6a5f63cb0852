package app.widget;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import dates.DateUtils;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.SelectOnBoardingUserActivity;

/**
 * Reply to the new fund offers screen's lookup of The investor's transaction list (type 0), made before onboarding the investor. The
 * dialog closes and the call is logged. With status 0, more than one record opens the user
 * selection screen; one record, or none (then the object the screen passed), opens onboarding. Any
 * other status shows the server's message.
 */
public final class DialogResponseListener implements Response.Listener<String> {
    private final ProgressDialog dialog;
    private final NfoActivity activity;
    private final JSONObject fallback;
    private final int kind;

    public DialogResponseListener(ProgressDialog dialog, NfoActivity activity, JSONObject fallback, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.saveApiLog("", "GET API CONTAINS REQUEST IN URL", String.valueOf(response),
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_IIN_BY_APP_ID_API);
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") != 0) {
                Toast.makeText(activity, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            JSONArray result = json.optJSONArray("result");
            Intent intent;
            if (result != null && result.length() > 1) {
                intent = new Intent(activity, SelectOnBoardingUserActivity.class);
                intent.putExtra("result", json.toString());
            } else {
                intent = new Intent(activity, OnBoardingActivity.class);
                intent.putExtra("result", result != null && result.length() > 0 ? result.opt(0).toString()
                        : String.valueOf(fallback));
                intent.putExtra("route", "normal");
            }
            intent.putExtra("domain_name", activity.getUserSession() != null ? activity.getUserSession().getDomainName() : "");
            activity.startActivity(intent);
        } catch (JSONException ignored) {
            Toast.makeText(activity, activity.getString(R.string.txt_something_wrong_try_again_later), Toast.LENGTH_LONG).show();
        }
    }
}
