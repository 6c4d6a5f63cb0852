/*
 * Handles the client IIN lookup response. It parses the JSON string, reports failures in alert
 * dialogs, and on success fills the owning fragment's bundle and opens fragment 88. The exchange
 * code comes from the session flags. The first profile in the result's data array supplies up to
 * three holder PANs. The exchange id is taken from bseid, nseid or mfuid, in that order. A null
 * result instead leads to fragment 34 with an empty profile.
 */
package app.onboarding;

import android.app.ProgressDialog;
import android.os.BaseBundle;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;
import kotlin.text.StringsKt;

public final class IinResponseListener implements Response.Listener {
    public final ClientIinFragment owner;
    public final ProgressDialog progressDialog;

    public IinResponseListener(ClientIinFragment clientIinFragment, ProgressDialog dialog) {
        this.owner = clientIinFragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void onResponse(Object obj) {
        String exchange;
        String response = (String) obj;
        // Dismissed before any parsing, so the dialog closes on every response, including
        // malformed or failed ones.
        this.progressDialog.dismiss();
        // A multi-exchange session uses the globally selected exchange. Otherwise the first
        // matching flag gives "1" for IIN, "2" for UCC or "3" for CAN, and no match gives the
        // empty string.
        if (this.owner.session.isMultiExchange()) {
            exchange = AppApplication.selectedExchange;
        } else if (this.owner.session.isIinExchange()) {
            exchange = "1";
        } else if (this.owner.session.isUccExchange()) {
            exchange = "2";
        } else {
            exchange = this.owner.session.isCanExchange() ? "3" : "";
        }
        try {
            // A body that isn't valid JSON throws here, and the outer catch ends the handler with
            // nothing shown.
            JSONObject responseJson = new JSONObject(response);
            // Any non-zero status stops processing. Only -1 shows the server message; other codes
            // return silently.
            if (responseJson.optInt("status") != 0) {
                if (responseJson.optInt("status") == -1) {
                    ClientIinFragment failedFragment = this.owner;
                    failedFragment.appApplication.showAlertDialog(failedFragment.clientActivity, "Failed", responseJson.optString("message"), "message");
                    return;
                }
                return;
            }
            this.owner.uccIinResponse = responseJson.optJSONObject("result");
            // A non-recommended result with an empty data array gets an alert whose text depends
            // on the globally selected exchange. Any value other than "1", "2" or "3" falls
            // through to the normal path and opens fragment 88 with an empty PAN list.
            if (this.owner.uccIinResponse != null && !this.owner.uccIinResponse.optBoolean("recommended") && this.owner.uccIinResponse.getJSONArray("data").length() <= 0) {
                if (AppApplication.selectedExchange.equals("1")) {
                    ClientIinFragment iinFragment = this.owner;
                    iinFragment.appApplication.showAlertDialog(iinFragment.clientActivity, "Failed", iinFragment.getString(R.string.no_iin_available), "message");
                    return;
                } else if (AppApplication.selectedExchange.equals("2")) {
                    ClientIinFragment uccFragment = this.owner;
                    uccFragment.appApplication.showAlertDialog(uccFragment.clientActivity, "Failed", uccFragment.getString(R.string.no_ucc_available), "message");
                    return;
                } else if (AppApplication.selectedExchange.equals("3")) {
                    ClientIinFragment canFragment = this.owner;
                    canFragment.appApplication.showAlertDialog(canFragment.clientActivity, "Failed", canFragment.getString(R.string.no_can_available), "message");
                    return;
                }
            }
            try {
                JSONObject panList = new JSONObject();
                // Throws when the result is null or has no data array. The catch below then lets
                // the null-result branch open the empty-profile screen.
                JSONArray data = this.owner.uccIinResponse.getJSONArray("data");
                if (data.length() > 0) {
                    JSONObject profile = data.optJSONObject(0);
                    // For a non-recommended CAN lookup, the first profile's mfuid and source are
                    // copied into the fragment's oldObject, and its string form replaces the
                    // bundle's oldObject entry.
                    if (!this.owner.uccIinResponse.optBoolean("recommended") && exchange.equals("3")) {
                        String mfuId = profile.optString("mfuid");
                        String source = profile.optString("source");
                        this.owner.oldObject.put("mfuid", mfuId);
                        this.owner.oldObject.put("source", source);
                        ClientIinFragment oldObjectFragment = this.owner;
                        oldObjectFragment.bundle.putString("oldObject", oldObjectFragment.oldObject.toString());
                    }
                    this.owner.bundle.putString("sIinProfileObject", profile.toString());
                    String lowerCase = "ON BEHALF OF MINOR".toLowerCase();
                    String firstPan = "";
                    String secondPan;
                    String thirdPan;
                    // Minor accounts are recognised by taxStatusDescription or, failing that,
                    // taxStatus, compared case-insensitively, and carry only the guardian PAN.
                    // firstPan starts as "" and the other two are set to "", so all three keys are
                    // written. With no guardian PAN the list is {"PAN1":"","PAN2":"","PAN3":""};
                    // otherwise PAN1 holds the guardian PAN.
                    if (profile.optString("taxStatusDescription").toLowerCase().equals(lowerCase)) {
                        if (profile.optString("guardianPan").isEmpty()) {
                            secondPan = "";
                            thirdPan = "";
                        } else {
                            firstPan = profile.optString("guardianPan");
                            thirdPan = "";
                            secondPan = "";
                        }
                    } else if (profile.optString("taxStatus").toLowerCase().equals(lowerCase)) {
                        if (profile.optString("guardianPan").isEmpty()) {
                            secondPan = "";
                            thirdPan = "";
                        } else {
                            firstPan = profile.optString("guardianPan");
                            thirdPan = "";
                            secondPan = "";
                        }
                    } else {
                        // Each holder's PAN falls back to the alternative key when missing or blank
                        firstPan = profile.optString("firstHolderPAN");
                        // Example: a blank firstHolderPAN with pan "X" gives PAN1 "X". When both
                        // keys are blank, the value becomes null and PAN1 is left out.
                        if (firstPan == null || StringsKt.isBlank(firstPan)) {
                            firstPan = profile.optString("pan");
                            if (firstPan == null || StringsKt.isBlank(firstPan)) {
                                firstPan = null;
                            }
                        }
                        secondPan = profile.optString("JH1PANNo");
                        if (secondPan == null || StringsKt.isBlank(secondPan)) {
                            secondPan = profile.optString("JH1Pan");
                            if (secondPan == null || StringsKt.isBlank(secondPan)) {
                                secondPan = null;
                            }
                        }
                        thirdPan = profile.optString("JH2PANNo");
                        if (thirdPan == null || StringsKt.isBlank(thirdPan)) {
                            thirdPan = profile.optString("JH2Pan");
                            if (thirdPan == null || StringsKt.isBlank(thirdPan)) {
                                thirdPan = null;
                            }
                        }
                    }
                    // Only non-null values are written, so for a non-minor profile a missing
                    // holder leaves its key absent rather than empty.
                    if (firstPan != null) {
                        panList.put("PAN1", firstPan);
                    }
                    if (secondPan != null) {
                        panList.put("PAN2", secondPan);
                    }
                    if (thirdPan != null) {
                        panList.put("PAN3", thirdPan);
                    }
                }
                // Without a client activity nothing is stored or opened, yet the method still
                // returns and skips the fallback below.
                if (this.owner.clientActivity != null) {
                    this.owner.bundle.putString("panList", panList.toString());
                    BaseBundle bundle = this.owner.bundle;
                    JSONObject iinResponse = this.owner.uccIinResponse;
                    String exchangeId = null;
                    // optString with a null fallback returns null for a missing key. That lets the
                    // chain prefer bseid, then nseid, then mfuid. With a null result, the exchange
                    // id stays null.
                    String bseId = iinResponse != null ? iinResponse.optString("bseid", null) : null;
                    if (bseId != null) {
                        exchangeId = bseId;
                    } else {
                        String nseId = iinResponse != null ? iinResponse.optString("nseid", null) : null;
                        if (nseId != null) {
                            exchangeId = nseId;
                        } else if (iinResponse != null) {
                            exchangeId = iinResponse.optString("mfuid");
                        }
                    }
                    bundle.putString("exchangeId", exchangeId);
                    this.owner.bundle.putString("exchange", exchange);
                    ClientIinFragment appIdFragment = this.owner;
                    appIdFragment.bundle.putString("appid", appIdFragment.appId);
                    ClientIinFragment transactionFragment = this.owner;
                    transactionFragment.bundle.putString("mTransactionType", transactionFragment.transactionType);
                    ClientIinFragment responseFragment = this.owner;
                    responseFragment.bundle.putString("mUccIinResponseObject", responseFragment.uccIinResponse.toString());
                    ClientIinFragment openingFragment = this.owner;
                    // The bundle passed to fragment 88 carries the PAN list, exchange id, exchange
                    // code, app id, transaction type and the whole result.
                    openingFragment.clientActivity.openFragment(88, openingFragment.bundle);
                }
                return;
            } catch (Exception ignored) {}
            try {
                // Reached only after the success path threw. When the result was null, screen 34
                // opens with an empty profile object; otherwise nothing happens.
                if (this.owner.uccIinResponse == null) {
                    JSONObject emptyProfile = new JSONObject();
                    this.owner.bundle.putString("sIinProfileObject", emptyProfile.toString());
                    ClientIinFragment emptyProfileFragment = this.owner;
                    emptyProfileFragment.clientActivity.openFragment(34, emptyProfileFragment.bundle);
                }
            } catch (Exception unused) {
            }
        } catch (Exception ignored) {}
    }
}
