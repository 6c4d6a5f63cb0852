package responses;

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
 * Reply to the fact-sheet record request for an app id (FACTSHEET_PDF, type 0). The progress
 * dialog is closed. With status 0, more than one record opens the user selection screen, one
 * record (or none, with the screen's object) opens onboarding; any other status shows the
 * server's message.
 */
public final class PdfResponseHandler implements Response.Listener<String> {
    private final Dialog dialog;
    private final FactSheetActivity activity;
    private final Ref.ObjectRef<String> url;
    private final JSONObject request;
    private final int kind;

    public PdfResponseHandler(Dialog dialog, FactSheetActivity activity, Ref.ObjectRef<String> url, JSONObject request, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.url = url;
        this.request = request;
        this.kind = kind;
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
            Intent intent;
            if (result != null && result.length() > 1) {
                intent = new Intent(activity, SelectOnBoardingUserActivity.class);
                intent.putExtra("result", json.toString());
            } else {
                intent = new Intent(activity, OnBoardingActivity.class);
                intent.putExtra("result", result != null && result.length() > 0 ? result.opt(0).toString() : request.toString());
            }
            intent.putExtra("domain_name", activity.userSession != null ? activity.userSession.getDomainName() : "");
            activity.startActivity(intent);
        } catch (JSONException ignored) {
        }
    }
}
