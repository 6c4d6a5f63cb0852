package app.response;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.LoginResult;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.TwoFactorOTPVerifyActivity;

/**
 * Volley listener shared by several screens: kind picks the handler, target is the screen and
 * payload what the handler needs besides the reply (mostly the request URL, for the debug log).
 * Each kind is written where its screen is; a kind with no case here is a programming error.
 * Callers in Java use the raw type, so one instance fits any request's response type.
 */
public final class ListenerHandler<T> implements Response.Listener<T>, Response.ErrorListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ListenerHandler(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onResponse(T response) {
        switch (kind) {
            case 2:
                onUsernameLogin((LoginActivity) target, (String) payload, (String) response);
                return;
            case 11:
                // BSE mandate form: the investor's banks (area06).
                ((lorvabex.client.fragments.mandate.BseMandateFormActivity) target).onBanksLoaded((String) payload, (String) response);
                return;
            case 16: {
                // MFU purchase: the CAN's folios in the scheme's fund house (area04).
                lorvabex.common.alltransactions.MfuTransactionActivity activity = (lorvabex.common.alltransactions.MfuTransactionActivity) target;
                activity.saveApiLog((String) payload, "GET REQUEST URL", String.valueOf(response),
                        DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.CAN_DETAILS_PATH);
                activity.binding.content.progressBar.setVisibility(android.view.View.GONE);
                activity.setFolioList(new java.util.ArrayList<>());
                java.util.ArrayList<String> names = new java.util.ArrayList<>();
                try {
                    org.json.JSONArray data = new JSONObject(String.valueOf(response)).optJSONObject("result").optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        activity.getFolioList().add(data.optJSONObject(i));
                        names.add(data.optJSONObject(i).optString("folioNo"));
                    }
                } catch (JSONException | NullPointerException ignored) {
                    // no folios: "New Folio" only
                }
                activity.setupFolioDropdown(names);
                return;
            }
            case 17: {
                // NSE purchase: the mandates of the IIN (area04), read by ActivityResponseCallback 17.
                kotlin.jvm.internal.Ref.ObjectRef<Object> url = new kotlin.jvm.internal.Ref.ObjectRef<>();
                url.element = payload;
                new app.callbacks2.ActivityResponseCallback(target, 17, url).onResponse(response);
                return;
            }
            case 22:
                // Signature upload: the stored signature file (area06).
                ((lorvabex.common.onboarding.signature.SignatureUploadActivity) target).onSignatureFileUploaded((com.android.volley.NetworkResponse) response);
                return;
            case 23:
                // Manage fund picks: the AMC (fund house) list (area07).
                ((lorvabex.common.velvozo.ManageFundPickActivity) target).onFundListLoaded((String) payload, (String) response);
                return;
            case 39:
                // The drawer dashboard (screen 39): the broker's top schemes (RequestCallback case 7), then the strip (area03).
                new app.callbacks2.RequestCallback<>(target, 7, payload).onResponse(response);
                ((app.clientsearch.DashboardFragment) target).showTopSchemes();
                return;
            default:
                throw new IllegalStateException("ListenerHandler: no response handler for kind " + kind);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 606:
                // MFU mandate form: the create request failed (area06).
                ((lorvabex.client.fragments.mandate.MfuMandateFormActivity) target).onCreateMandateError(error);
                return;
            case 18:
                // Fact sheet: the BSE passbook request failed (area07).
                ((lorvabex.common.factsheet.FactSheetActivity) payload).onRequestError((android.app.Dialog) target, error);
                return;
            case 19:
                // New fund offers: the transaction-list request failed (area07).
                ((lorvabex.common.nfo.NfoActivity) target).onRequestError((android.app.Dialog) payload, error);
                return;
            case 8: {
                // Nominee authentication (area02): saving the nominee details failed (payload is
                // the body's ref).
                lorvabex.client.activity.NomineeAuthBseActivity activity = (lorvabex.client.activity.NomineeAuthBseActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.getDialog().dismiss();
                }
                app.util.AppUtils.handleVolleyError(error, activity.session, activity.getApplicationContext(), "");
                return;
            }
            default:
                throw new IllegalStateException("ListenerHandler: no error handler for kind " + kind);
        }
    }

    /**
     * The reply to the username login (POST LOGIN). Status 0 signs the user in, or asks for the
     * second factor when the result carries a token; any other status shows the server's message
     * ("invalid request" excepted, as on the mobile login).
     */
    private static void onUsernameLogin(LoginActivity activity, String url, String response) {
        ProgressHelper.hide();
        activity.sendLoginEvent(url, "POST LOGIN", response,
                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOGIN);
        try {
            JSONObject json = new JSONObject(response);
            JSONObject result = json.optJSONObject("result");
            if (json.optInt("status") == 0 && result != null) {
                String userName = activity.atUsername.getText().toString().trim();
                String password = activity.etPassword.getText().toString();
                if (result.has("token")) {
                    // The password is right; the server wants the one-time code it has sent too.
                    activity.session.setLoginId(userName);
                    activity.session.setLoginType("user_password");
                    activity.session.setPassword(password);
                    Intent intent = new Intent(activity, TwoFactorOTPVerifyActivity.class);
                    intent.putExtra("token", result.optString("token"));
                    intent.putExtra("mobile", result.optString("mobile"));
                    intent.putExtra("domain_name", activity.domain);
                    activity.startActivity(intent);
                } else {
                    LoginResult.complete(activity, activity.session, result, userName, password);
                }
            } else {
                String message = json.optString("message");
                if (!message.equalsIgnoreCase("invalid request")) {
                    ((AppApplication) activity.getApplication()).showMessage(activity, "Message", message, "message");
                }
            }
        } catch (JSONException e) {
            Toast.makeText(activity, activity.getString(com.iw.ninestar.R.string.txt_login_failed), Toast.LENGTH_LONG).show();
        }
    }
}
