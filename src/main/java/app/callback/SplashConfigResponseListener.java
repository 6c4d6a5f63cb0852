/*
 * Handles the splash screen's domain-config response. It optionally logs the raw body, and on
 * status 0 it copies the result fields into the session, clearing each "null" text to an empty
 * string. On other statuses it shows an invalid-domain alert. Whatever happened, including a parse
 * failure, the finally block then moves on: to RegisterActivity when the session allows
 * onboarding, otherwise through goToNextScreen. Session writes stop at the first exception, so the
 * fields before it are saved and the ones after it are not.
 */
package app.callback;

import android.content.Intent;

import dates.DateUtils;
import app.util.ApiUrls;
import app.util.AppUtils;
import com.android.volley.Response;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.RegisterActivity;
import lorvabex.activity.SplashActivity;

import org.json.JSONObject;

public final class SplashConfigResponseListener implements Response.Listener<String> {

    private final SplashActivity activity;
    /**
     * Holds the same literal that the finally block compares it against, so the navigation block
     * runs after every response.
     */
    private final String deeplinkFlag = "deeplinkOnboarding";
    private final String domainName;
    private final String domainCode;




    public SplashConfigResponseListener(
            SplashActivity activity,
            String domainName,
            String domainCode
    ) {
        this.activity = activity;
        this.domainName = domainName;
        this.domainCode = domainCode;
    }

    @Override
    public void onResponse(String object) {

        // Every session read and write below goes through this activity's session.
        SplashActivity binding = this.activity;

        // When the session flag enables API logging, the raw body is logged together with the
        // domain name, a fixed request label and a formatted current timestamp.
        if (binding.session.isApiLoggingEnabled()) {

            binding.logApiResponse(
                    domainName,
                    "GET REQUEST IN BODY OF URL",
                    object.toString(),
                    DateUtils.formatTimestamp(
                            System.currentTimeMillis()
                    ),
                    ApiUrls.apiLogTag
            );
        }

        JSONObject response = new JSONObject();

        try {

            response = new JSONObject(object);

            // optInt returns 0 when status is absent, so a missing status is treated as success.
            // Any other value shows the invalid-domain alert instead.
            if (response.optInt("status") == 0) {

                // The logo URL is built from the domain code. For example, domainCode "ABC" gives
                // logoBaseUrl followed by "ABC_Logo.png".
                String logoUrl = ApiUrls.logoBaseUrl + domainCode + "_Logo.png";

                binding.session.setLogoUrl(
                        logoUrl
                );

                // optJSONObject returns null when result is missing or is not an object. The first
                // call on details then throws, and all the session writes after setLogoUrl are
                // skipped.
                JSONObject details =
                        response.optJSONObject("result");

                binding.session.setLogo(
                        details.optString("logo")
                );

                binding.session.setFutureProjectionCalculator(
                        details.optInt("futureProjectionCalculator")
                );

                binding.session.setSipCalculator(
                        details.optInt("SIPCalculator")
                );

                binding.session.setAndroidAppLink(
                        details.optString("androidAppLink")
                );

                binding.session.setIosAppLink(
                        details.optString("iosAppLink")
                );

                binding.session.setCompanyName(
                        details.optString("compName")
                );

                binding.session.setAllowOnboarding(
                        details.optInt("allowOnboarding")
                );

                binding.session.setAllowMobileOtpLogin(
                        details.optInt("allowMobileOtpLogin")
                );

                // optString returns the text "null" for a JSON null, so that value, in any letter
                // case, is saved as an empty string.
                binding.session.setEmail(
                        details.optString("email")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("email")
                );

                // The same email field is saved a second time, this time as the company email.
                binding.session.setCompanyEmail(
                        details.optString("email")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("email")
                );

                binding.session.setWebsite(
                        details.optString("website")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("website")
                );

                binding.session.setMobileNo(
                        details.optString("mobileNo1")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("mobileNo1")
                );

                binding.session.setTelNo(
                        details.optString("telNo1")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("telNo1")
                );

                binding.session.setVoltPartnerCode(
                        details.optString("voltPartnerCode")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("voltPartnerCode")
                );

                binding.session.setExchange(
                        details.optString("exchange")
                );

                // Only the exact text "1" turns XIRR on. A numeric 1 also reads as "1" through
                // optString, but "true" does not.
                binding.session.setShowXirr(
                        details.optString("showXIRR")
                                .equals("1")
                );

                // Concatenating with an empty string stores the whole result object as its JSON
                // text.
                binding.session.setConfigJson(
                        details + ""
                );

                // The parsed result object is also kept on the activity itself.
                binding.configResult = details;

                String address =
                        AppUtils.buildAddress(details);

                binding.session.setAddress(address);

                // getString, unlike optString, throws when customURL is missing. That aborts the
                // remaining steps, including customLinks, slogan and domain.
                binding.session.setCustomUrl(
                        details.getString("customURL")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("customURL")
                );

                // getString throws when customLinks is missing, which skips the slogan and domain
                // steps.
                SplashActivity.saveCustomLinks(
                        binding,
                        details.getString("customLinks")
                                .equalsIgnoreCase("null")

                                ? ""
                                : details.optString("customLinks")
                );

                // SLOGAN
                String slogan = details.optString("slogan");

                // The slogan is overwritten only when a real value arrives, so a previously stored
                // slogan survives an empty or "null" one.
                if (
                        !slogan.equalsIgnoreCase("null")
                                && !slogan.isEmpty()
                ) {

                    binding.session.setSlogan(slogan);
                }

                // DOMAIN
                String domain = details.optString("domain");

                // The domain follows the same rule: an empty or "null" value leaves the stored
                // domain unchanged.
                if (
                        !domain.equalsIgnoreCase("null")
                                && !domain.isEmpty()
                ) {

                    binding.session.setDomain(domain);
                }

            } else {

                ((AppApplication)
                        binding.getApplication())
                        .showAlertDialog(
                                binding,

                                binding.getString(
                                        R.string.alert_dialog_error_txt
                                ),

                                binding.getString(
                                        R.string.alert_dialog_invalid_domain
                                ),

                                "error"
                        );
            }

        } catch (Exception e) {

            // parse errors are ignored; navigation below still runs

        } finally {

            if (
                    deeplinkFlag.equalsIgnoreCase(
                            "deeplinkOnboarding"
                    )
            ) {

                // This value is read back from the session, so after a failed or invalid response
                // the value stored earlier decides where the app goes.
                if (
                        binding.session.getAllowOnboarding() == 1
                ) {

                    Intent intent =
                            new Intent(
                                    binding.getApplicationContext(),
                                    RegisterActivity.class
                            );

                    // The domain name and logo path are taken from the session rather than from
                    // this response.
                    intent.putExtra(
                            "domain_name",
                            binding.session.getDomainName()
                    );

                    intent.putExtra(
                            "logoPath",
                            binding.session.getLogoPath()
                    );

                    binding.startActivity(intent);

                    binding.overridePendingTransition(
                            R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left
                    );

                    // Finishing the activity removes the splash screen from the back stack after
                    // the transition.
                    binding.finish();

                } else {

                    // When onboarding is not allowed, the next screen is chosen by the activity's
                    // own goToNextScreen.
                    binding.goToNextScreen();
                }
            }
        }
    }
}
