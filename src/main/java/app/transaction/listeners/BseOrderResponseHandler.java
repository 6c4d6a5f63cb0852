package app.transaction.listeners;

import android.content.Intent;
import android.os.Bundle;

import app.callbacks.MultiCallback;

import com.iw.ninestar.R;

import app.dashboard.MandateListAdapter;

import app.databinding.BseTransactionBinding;

import dates.DateUtils;

import dialogs.AlertDialogBuilder;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import com.android.volley.Response;

import lorvabex.activity.AppApplication;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * Success listener for two BSE requests of BseTransactionActivity. caseIndex 0 handles the mandate
 * list as a String body. Any other value handles the order placement reply as a JSONObject. url
 * only goes into the analytics log.
 */
public final class BseOrderResponseHandler<T> implements Response.Listener<T> {
    public final int caseIndex;
    public final BseTransactionActivity activity;
    public final String url;

    /**
     * The cast of obj must match caseIndex. A JSONObject reaching case 0, or a String reaching the
     * default case, throws ClassCastException outside the try blocks.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.caseIndex) {
            case 0:
                BseTransactionActivity activity = this.activity;
                String str = this.url;
                String str2 = (String) obj;
                int i2 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$finalUrl");
                Intrinsics.checkNotNull(str2);
                // Logged before parsing, so the raw body is recorded even when parsing fails
                // below.
                activity.logAnalyticsEvent(str, "GET REQUEST IN BODY OF URL", str2, DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.GET_MANDATE_LIST);
                try {
                    JSONObject optJSONObject = new JSONObject(str2).optJSONObject("result");
                    Intrinsics.checkNotNull(optJSONObject);
                    JSONArray optJSONArray = optJSONObject.optJSONArray("data");
                    // A new list replaces the old one on every response, so mandates never
                    // accumulate across calls.
                    activity.mandateList = new ArrayList<>();
                    Intrinsics.checkNotNull(optJSONArray);
                    int length = optJSONArray.length();
                    for (int i3 = 0; i3 < length; i3++) {
                        activity.mandateList.add(optJSONArray.optJSONObject(i3));
                    }
                    // With no mandates, one empty JSONObject is added as a placeholder row and the
                    // adapter switches to "NoMandate" mode. The list passed on therefore always
                    // holds at least one entry.
                    if (activity.mandateList.size() == 0) {
                        activity.mandateList.add(new JSONObject());
                        MandateListAdapter mandateListAdapter = activity.mMandateAdapter;
                        if (mandateListAdapter != null) {
                            mandateListAdapter.updateList("NoMandate", activity.mandateList);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMandateAdapter");
                            throw null;
                        }
                    } else {
                        MandateListAdapter mandateListAdapter2 = activity.mMandateAdapter;
                        if (mandateListAdapter2 != null) {
                            mandateListAdapter2.updateList("MandateBse", activity.mandateList);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMandateAdapter");
                            throw null;
                        }
                    }
                } catch (Exception unused) {
                    // Parse failures are dropped silently. The adapter keeps what it showed
                    // before, though mandateList may already be a fresh, partly filled list.
                    return;
                }
            default:
                BseTransactionActivity activity2 = this.activity;
                String str3 = this.url;
                JSONObject jSONObject = (JSONObject) obj;
                int i4 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(str3, "$url");
                UserSession userSession = activity2.mSession;
                if (userSession == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                // The refresh key is saved before the reply is inspected, for failed orders as
                // well.
                AppUtils.saveRefreshKey(userSession);
                String jSONObject2 = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
                activity2.logAnalyticsEvent(str3, "GET REQUEST IN BODY OF URL", jSONObject2, DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.PLACE_PURCHAGE_ORDER);
                try {
                    // Dismissed first inside the try and again in the catch, so the progress
                    // indicator closes on every path through the parsing.
                    ProgressHelper.dismiss();
                    // optInt gives 0 when "status" is absent or not numeric, so such a reply is
                    // treated as success.
                    if (jSONObject.optInt("status") == 0) {
                        JSONObject optJSONObject2 = jSONObject.optJSONObject("result");
                        Intrinsics.checkNotNull(optJSONObject2);
                        // emptyJson is the same object that "dematAccount" is put into next, so
                        // that field travels in every "resultObject" extra below.
                        activity2.emptyJson = optJSONObject2;
                        optJSONObject2.put("dematAccount", activity2.profileJson.optString("isDematAccount"));
                        // Every branch below opens BseOrderStatusActivity and differs only in the
                        // extras. Only the SIP first-payment branch sends "raw_data" and
                        // "firstPaymentNowBse" instead of "payNowOptionType".
                        if (StringsKt.equals(activity2.emptyJson.optString("status"), "failed", true)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bseid", activity2.bseId);
                            bundle.putString("payNowOptionType", activity2.selectedDate);
                            bundle.putString("resultObject", activity2.emptyJson.toString());
                            bundle.putString("fundName", activity2.fundName);
                            BseTransactionBinding bseTransactionBinding = activity2.binding;
                            if (bseTransactionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Trims the amount text. The front index advances while the character
                            // passes the Intrinsics.compare test against 32, then the back index moves backward
                            // the same way. Empty text gives length2 = -1, the loop is skipped and
                            // the amount is "". For "  50 ", where the test passes for each space,
                            // i5 stops at 2 and length2 at 3, giving "50".
                            String amountText = bseTransactionBinding.amountEditText.getText().toString();
                            int length2 = amountText.length() - 1;
                            int i5 = 0;
                            boolean z = false;
                            while (i5 <= length2) {
                                boolean z2 = Intrinsics.compare(amountText.charAt(!z ? i5 : length2), 32) <= 0;
                                if (z) {
                                    if (!z2) {
                                        break;
                                    } else {
                                        length2--;
                                    }
                                } else if (z2) {
                                    i5++;
                                } else {
                                    z = true;
                                }
                            }
                            bundle.putString("amount", amountText.subSequence(i5, length2 + 1).toString());
                            Intent intent = new Intent(activity2, BseOrderStatusActivity.class);
                            intent.putExtras(bundle);
                            activity2.startActivity(intent);
                            return;
                        } else if (StringsKt.equals(activity2.subType, "SIP", true)) {
                            BseTransactionBinding bseTransactionBinding2 = activity2.binding;
                            if (bseTransactionBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else if (bseTransactionBinding2.firstPaymentCheckBox.isChecked()) {
                                // cartUrl is sent when "isCartUrl" is true, otherwise paymentUrl.
                                // A missing key gives "".
                                String urlKey = activity2.emptyJson.optBoolean("isCartUrl") ? activity2.emptyJson.optString("cartUrl") : activity2.emptyJson.optString("paymentUrl");
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("bseid", activity2.bseId);
                                bundle2.putString("raw_data", urlKey);
                                BseTransactionBinding bseTransactionBinding3 = activity2.binding;
                                if (bseTransactionBinding3 != null) {
                                    // Same trimming as in the failed-status branch.
                                    String amountText2 = bseTransactionBinding3.amountEditText.getText().toString();
                                    int length3 = amountText2.length() - 1;
                                    int i6 = 0;
                                    boolean z3 = false;
                                    while (i6 <= length3) {
                                        boolean z4 = Intrinsics.compare(amountText2.charAt(!z3 ? i6 : length3), 32) <= 0;
                                        if (z3) {
                                            if (!z4) {
                                                break;
                                            } else {
                                                length3--;
                                            }
                                        } else if (z4) {
                                            i6++;
                                        } else {
                                            z3 = true;
                                        }
                                    }
                                    bundle2.putString("amount", amountText2.subSequence(i6, length3 + 1).toString());
                                    bundle2.putBoolean("firstPaymentNowBse", true);
                                    bundle2.putString("fundName", activity2.fundName);
                                    bundle2.putString("resultObject", activity2.emptyJson.toString());
                                    Intent intent2 = new Intent(activity2, BseOrderStatusActivity.class);
                                    intent2.putExtras(bundle2);
                                    activity2.startActivity(intent2);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("bseid", activity2.bseId);
                                bundle3.putString("payNowOptionType", activity2.selectedDate);
                                BseTransactionBinding bseTransactionBinding4 = activity2.binding;
                                if (bseTransactionBinding4 != null) {
                                    String amountText3 = bseTransactionBinding4.amountEditText.getText().toString();
                                    int length4 = amountText3.length() - 1;
                                    int i7 = 0;
                                    boolean z5 = false;
                                    while (i7 <= length4) {
                                        boolean z6 = Intrinsics.compare(amountText3.charAt(!z5 ? i7 : length4), 32) <= 0;
                                        if (z5) {
                                            if (!z6) {
                                                break;
                                            } else {
                                                length4--;
                                            }
                                        } else if (z6) {
                                            i7++;
                                        } else {
                                            z5 = true;
                                        }
                                    }
                                    bundle3.putString("amount", amountText3.subSequence(i7, length4 + 1).toString());
                                    bundle3.putString("resultObject", activity2.emptyJson.toString());
                                    bundle3.putString("fundName", activity2.fundName);
                                    Intent intent3 = new Intent(activity2, BseOrderStatusActivity.class);
                                    intent3.putExtras(bundle3);
                                    activity2.startActivity(intent3);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // Non-SIP orders whose status did not match "failed".
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("bseid", activity2.bseId);
                            bundle4.putString("payNowOptionType", activity2.selectedDate);
                            bundle4.putString("resultObject", activity2.emptyJson.toString());
                            bundle4.putString("fundName", activity2.fundName);
                            BseTransactionBinding bseTransactionBinding5 = activity2.binding;
                            if (bseTransactionBinding5 != null) {
                                String amountText4 = bseTransactionBinding5.amountEditText.getText().toString();
                                int length5 = amountText4.length() - 1;
                                int i8 = 0;
                                boolean z7 = false;
                                while (i8 <= length5) {
                                    boolean z8 = Intrinsics.compare(amountText4.charAt(!z7 ? i8 : length5), 32) <= 0;
                                    if (z7) {
                                        if (!z8) {
                                            break;
                                        } else {
                                            length5--;
                                        }
                                    } else if (z8) {
                                        i8++;
                                    } else {
                                        z7 = true;
                                    }
                                }
                                bundle4.putString("amount", amountText4.subSequence(i8, length5 + 1).toString());
                                Intent intent4 = new Intent(activity2, BseOrderStatusActivity.class);
                                intent4.putExtras(bundle4);
                                activity2.startActivity(intent4);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // A non-zero status means the server message decides between the
                        // duplicate-order dialog and a generic "Failed" alert.
                        String optString = jSONObject.optString("message");
                        Intrinsics.checkNotNull(optString);
                        if (StringsKt.contains(optString, "order already exists", false)) {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(new MultiCallback(7, activity2));
                            int i9 = R.string.alert_dialog_order_exist_header_txt;
                            alertDialogBuilder.show(activity2, activity2.getString(i9), activity2.getString(R.string.alert_dialog_order_exist_message_txt), activity2.getString(R.string.alert_dialog__order_exist_button1), activity2.getString(R.string.alert_dialog__order_exist_button2), true, true);
                            return;
                        } else {
                            AppApplication appApplication = activity2.appApplication;
                            Intrinsics.checkNotNull(appApplication);
                            appApplication.showAlert(activity2, "Failed", optString, "message");
                            return;
                        }
                    }
                } catch (Exception unused2) {
                    // Any exception in the branches above ends here. The progress indicator is
                    // dismissed and the user is told that something went wrong.
                    ProgressHelper.dismiss();
                    AppApplication appApplication2 = activity2.appApplication;
                    if (appApplication2 != null) {
                        appApplication2.showAlert(activity2, "Failed", activity2.getString(R.string.txt_something_wrong_try_again_later), "message");
                    }
                    return;
                }
        }
    }

    /**
     * caseIndex picks the response type; url is only used in the log entry.
     */
    public BseOrderResponseHandler(BseTransactionActivity bseTransactionActivity, String str, int i2) {
        this.caseIndex = i2;
        this.activity = bseTransactionActivity;
        this.url = str;
    }
}
