package broker.callbacks;

import android.text.TextUtils;

import app.util.AppUtils;
import lorvabex.broker.activity.BrokerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the profile response and, when its status is 0, copies fields of the result object into
 * the activity's stored preferences, applies the custom links and reloads the activity's
 * settingsJson. The steps run in order inside one try, so a failure partway keeps whatever was
 * already saved and skips the rest. Whatever happens, including unparsable text or a nonzero
 * status, activity.onSettingsLoaded runs from the finally block.
 */
public final class ProfileResponseListener implements com.android.volley.Response.Listener {
    public final BrokerActivity activity;

    public ProfileResponseListener(BrokerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String res = (String) response;
        try {
            try {
                JSONObject json = new JSONObject(res);
                int status = json.optInt("status");
                // optInt gives 0 when status is missing, so a response without a status is handled
                // as a success.
                if (status == 0) {
                    // A missing result makes this null, and the NullPointerException on the next
                    // line is swallowed by the outer catch.
                    JSONObject result = json.optJSONObject("result");
                    activity.appPreferences.setFutureProjectionCalculator(result.optInt("futureProjectionCalculator"));
                    activity.appPreferences.setSipCalculator(result.optInt("SIPCalculator"));
                    activity.appPreferences.setLogo(result.optString("logo"));
                    activity.appPreferences.setAndroidAppLink(result.optString("androidAppLink"));
                    activity.appPreferences.setIosAppLink(result.optString("iosAppLink"));
                    activity.appPreferences.setCompanyName(result.optString("compName"));
                    activity.appPreferences.setAllowOnboarding(result.optInt("allowOnboarding"));
                    String mail = result.optString("email");
                    // optString turns a JSON null into the text null, so these fields store an
                    // empty string in that case; the comparison ignores case.
                    activity.appPreferences.setEmail(mail.equalsIgnoreCase("null") ? "" : result.optString("email"));
                    activity.appPreferences.setAllowMobileOtpLogin(result.optInt("allowMobileOtpLogin"));
                    String webSite = result.optString("website");
                    activity.appPreferences.setWebsite(webSite.equalsIgnoreCase("null") ? "" : result.optString("website"));
                    String number1 = result.optString("mobileNo1");
                    activity.appPreferences.setMobileNo1(number1.equalsIgnoreCase("null") ? "" : result.optString("mobileNo1"));
                    String telNo1 = result.optString("telNo1");
                    activity.appPreferences.setTelNo1(telNo1.equalsIgnoreCase("null") ? "" : result.optString("telNo1"));
                    String voltCode = result.optString("voltPartnerCode");
                    activity.appPreferences.setVoltPartnerCode(voltCode.equalsIgnoreCase("null") ? "" : result.optString("voltPartnerCode"));

                    //Address
                    String myAddress = AppUtils.buildAddress(result);
                    activity.appPreferences.setAddress(myAddress);

                    // Unlike the optString calls, getString throws when customURL is missing,
                    // which ends parsing here and skips the profile JSON, links, domain, slogan,
                    // settings, exchange and XIRR steps.
                    String customURL = result.getString("customURL");
                    activity.appPreferences.setCustomUrl(customURL.equalsIgnoreCase("null") ? "" : result.optString("customURL"));

                    // Concatenating with an empty string stores the result object's JSON text.
                    activity.appPreferences.setProfileJson(result + "");
                    String customLinks = result.getString("customLinks");
                    BrokerActivity.applyCustomLinks(activity, customLinks.equalsIgnoreCase("null") ? "" : result.optString("customLinks"));

                    String domain = result.optString("domain");
                    // Domain and slogan are written only when they are present and not null, so an
                    // earlier stored value survives otherwise.
                    if (!domain.equalsIgnoreCase("null") && !domain.isEmpty()) {
                        activity.appPreferences.setDomain(domain);
                    }

                    String slogan = result.optString("slogan");
                    if (!slogan.equalsIgnoreCase("null") && !slogan.isEmpty()) {
                        activity.appPreferences.setSlogan(slogan);
                    }

                    try {
                        // settingsJson is rebuilt from the stored settings text, which this
                        // response does not change; empty or null text gives an empty object, and
                        // unparsable text leaves the previous settingsJson in place.
                        if (TextUtils.isEmpty(activity.appPreferences.getSettingsJson()) ||
                                activity.appPreferences.getSettingsJson().equalsIgnoreCase("null")) {
                            activity.settingsJson = new JSONObject();
                        } else {
                            activity.settingsJson = new JSONObject(activity.appPreferences.getSettingsJson());
                        }
                    } catch (JSONException e) {
                    }

                    String exchange = result.optString("exchange");
                    activity.appPreferences.setExchange(exchange);

                    String xirrXms = result.optString("showXIRR");
                    // Only the exact text 1 turns XIRR on; values such as 0, true or a missing
                    // field turn it off.
                    if (xirrXms.equals("1")) {
                        activity.appPreferences.setShowXirr(true);
                    } else {
                        activity.appPreferences.setShowXirr(false);
                    }
                }
            } catch (Exception e) {
            }
        } finally {
            activity.onSettingsLoaded();
        }
    }
}
