/*
 * Turns the broker lookup reply for a typed domain into session settings and then starts the
 * master-data request that finishes the domain step. One listener serves one lookup: its fields
 * hold the typed domain and the lookup URL, and onResponse either fills the session and queues the
 * next request or shows the invalid-domain alert. Setters run in a fixed order because later steps
 * read what earlier ones stored, for example the master-data URL is built from the domain name set
 * first.
 */
package app.callback;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import dates.DateUtils;
import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.activity.SplashActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reply to the domain lookup made on the domain screen. Status 0 means the broker exists: its
 * config is stored in the session (the same fields the splash stores), then the master data is
 * loaded and ApiRequestBuilder (kind 0) hands on to DomainActivity.onMasterDataLoaded with the
 * broker's logo URL and details. Any other status shows the invalid-domain alert.
 */
public final class DomainResponseListener implements Response.Listener<String> {

    /**
     * The screen whose session, logging and application this reply uses.
     */
    public final DomainActivity activity;
    /**
     * The domain as the user typed it; it is used for the session host, the logo URL and the
     * follow-up request's error listener.
     */
    public final String domain;
    /**
     * Used only as the URL in the API log entry.
     */
    public final String url;

    public DomainResponseListener(DomainActivity activity, String domain, String url) {
        this.activity = activity;
        this.domain = domain;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        final DomainActivity act = this.activity;

        // The call is written to the debug log only while API logging is on in the session.
        if (act.session.isApiLoggingEnabled()) {
            act.saveApiLog(
                    url,
                    "GET REQUEST IN BODY OF URL",
                    response,
                    DateUtils.formatTimestamp(System.currentTimeMillis()),
                    ApiUrls.GET_BROKER_INFO
            );
        }

        try {
            JSONObject json = new JSONObject(response);
            JSONObject details = json.optJSONObject("result");

            // Both a zero status and a result object are needed; optInt gives 0 for a missing
            // status, so a reply with no status but with a result still counts as success, while
            // status 0 without a result gets the invalid-domain alert.
            if (json.optInt("status") == 0 && details != null) {

                // The typed domain becomes the session's host; a "domain" in the reply wins below.
                act.session.setDomainName(domain);

                // For example, domain "demo" gives logoBaseUrl + "demo_Logo.png".
                String logoUrl = ApiUrls.logoBaseUrl + domain + "_Logo.png";
                act.session.setLogoUrl(logoUrl);
                act.session.setLogo(details.optString("logo"));
                act.session.setFutureProjectionCalculator(details.optInt("futureProjectionCalculator"));
                act.session.setSipCalculator(details.optInt("SIPCalculator"));
                act.session.setAndroidAppLink(details.optString("androidAppLink"));
                act.session.setIosAppLink(details.optString("iosAppLink"));
                act.session.setCompanyName(details.optString("compName"));
                act.session.setAllowOnboarding(details.optInt("allowOnboarding"));
                act.session.setAllowMobileOtpLogin(details.optInt("allowMobileOtpLogin"));
                // optString gives the text "null" for a JSON null, so each such check stores an
                // empty string instead of that text; a missing key already gives "".
                act.session.setEmail(details.optString("email").equalsIgnoreCase("null") ? "" : details.optString("email"));
                act.session.setCompanyEmail(details.optString("email").equalsIgnoreCase("null") ? "" : details.optString("email"));
                act.session.setWebsite(details.optString("website").equalsIgnoreCase("null") ? "" : details.optString("website"));
                act.session.setMobileNo(details.optString("mobileNo1").equalsIgnoreCase("null") ? "" : details.optString("mobileNo1"));
                act.session.setTelNo(details.optString("telNo1").equalsIgnoreCase("null") ? "" : details.optString("telNo1"));
                act.session.setVoltPartnerCode(details.optString("voltPartnerCode").equalsIgnoreCase("null") ? "" : details.optString("voltPartnerCode"));
                act.session.setExchange(details.optString("exchange"));
                // Only the exact text "1" enables XIRR; an int 1 also reads as "1", but "true"
                // does not.
                act.session.setShowXirr(details.optString("showXIRR").equals("1"));
                // The whole result object is kept as JSON text.
                act.session.setConfigJson(details + "");
                act.session.setAddress(AppUtils.buildAddress(details));
                act.session.setCustomUrl(details.optString("customURL").equalsIgnoreCase("null") ? "" : details.optString("customURL"));
                SplashActivity.saveCustomLinks(
                        act,
                        details.optString("customLinks").equalsIgnoreCase("null") ? "" : details.optString("customLinks")
                );

                // Slogan and domain are only overwritten by a real value.
                String slogan = details.optString("slogan");
                if (!slogan.equalsIgnoreCase("null") && !slogan.isEmpty()) {
                    act.session.setSlogan(slogan);
                }
                String brokerDomain = details.optString("domain");
                if (!brokerDomain.equalsIgnoreCase("null") && !brokerDomain.isEmpty()) {
                    act.session.setDomain(brokerDomain);
                }

                // The master data; the progress dialog stays up until ApiRequestBuilder hides it.
                String masterDataUrl = "https://" + act.session.getDomainName() + act.session.getDomainSuffix() + ApiUrls.MASTER_DATA;
                // With a null body this is a plain GET; the reply goes to ApiRequestBuilder kind
                // 0, and DomainSuccessListener is the error listener.
                Request request = new JsonObjectRequest(
                        Request.Method.GET,
                        masterDataUrl,
                        null,
                        (Response.Listener) new ApiRequestBuilder(act, logoUrl, details, 0),
                        new DomainSuccessListener(act, domain)) {
                    // Headers are built from the session on each send, so they reflect the values
                    // stored just above.
                    @Override
                    public Map<String, String> getHeaders() {
                        return AppUtils.getHeadersWithoutAuth(act.session);
                    }
                };
                // Replaces Volley's default retry behaviour for this request.
                request.setRetryPolicy(new DomainSessionErrorListener(act));
                AppApplication.requestQueue(act).add(request);

            } else {

                // The progress dialog is closed before the alert so the alert is not left under
                // it.
                ProgressHelper.dismiss();
                ((AppApplication) act.getApplication()).showAlertDialog(
                        act,
                        act.getString(R.string.alert_dialog_error_txt),
                        act.getString(R.string.alert_dialog_invalid_domain),
                        "error"
                );
            }
        } catch (Exception e) {
            // A body that is not JSON leaves the screen as it was.
            ProgressHelper.dismiss();
        }
    }
}
