/*
 * Serves SwpFormFragment in two roles. As a dialog button listener it acts only on btDone and
 * dispatches on the exchange string: bse and mfu hand off to the fragment's submit methods, while
 * nse builds an SWP sell order as JSON and posts it through the app request queue. The order draws
 * on the session, the fragment's prog record and the form widgets. As a Volley listener it treats
 * exchange as the request URL, logs the response, and on status 0 fills the fragment's frequency
 * and day lists and rebuilds its pickers.
 */
package app.callbacks;

import android.widget.Button;

import com.android.volley.Response;
import com.iw.ninestar.R;

import app.databinding.BalanceBinding;
import dates.DateUtils;
import dialogs.AlertDialogBuilder;
import app.session.SessionHelper;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import kotlin.jvm.internal.Intrinsics;
import app.broker.ui.JsonListener;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import app.util.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SwpSubmitListener implements AlertDialogBuilder.AlertButtonListener, Response.Listener {

    public final SwpFormFragment fragment;
    /**
     * Holds an exchange code when used for button clicks, or the URL that onResponse logs.
     */
    public final String exchange;

    public SwpSubmitListener(SwpFormFragment nomineeFragment, String str) {
        this.fragment = nomineeFragment;
        this.exchange = str;
    }

    /**
     * Sets the same two fields as the other constructor, with the arguments in the other order.
     */
    public SwpSubmitListener(String str, SwpFormFragment nomineeFragment) {
        this.exchange = str;
        this.fragment = nomineeFragment;
    }

    @Override // dialogs.AlertDialogBuilder.AlertButtonListener
    public final void onButtonClick(Button button) {
        Intrinsics.checkNotNullParameter(button, "view");
        // Every other button in the dialog is ignored.
        if (button.getId() != R.id.btDone) {
            return;
        }
        String str = this.exchange;
        // Each hash value is confirmed against its literal by the equals that follows; an exchange
        // matching none of bse, mfu or nse does nothing.
        int hashCode = str.hashCode();
        if (hashCode == 97844) {
            if (str.equals("bse")) {
                this.fragment.submitBse(true);
            }
        } else if (hashCode == 108028) {
            if (str.equals("mfu")) {
                this.fragment.submitMfu(true);
            }
        } else if (hashCode == 109376 && str.equals("nse")) {
            // The nse path clears SessionHelper state and shows ProgressHelper before any step
            // that can fail, so the catch below must dismiss it.
            SessionHelper.clearSession(this.fragment.getActivityContext());
            ProgressHelper.show(this.fragment.getActivityContext());
            UserSession mSession = this.fragment.mSession;
            Intrinsics.checkNotNull(mSession);
            String url = "https://" + mSession.getHost() + mSession.getContextPath() + ApiUrls.SWP_SUBMIT_URL;
            JSONObject jSONObject = new JSONObject();
            // Every step below that can throw ends in the catch, e.g. a null prog, an
            // uninitialized binding or a spinner position past the end of its list.
            try {
                // Payment details object, attached under paymentDetails only after the item is
                // complete.
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("paymentMode", "transfer");
                jSONObject.put("selectedUser", SessionHelper.getSelectedUser(this.fragment.mSession));
                jSONObject.put("investorUid", SessionHelper.getInvestorUid(this.fragment.mSession));
                // uid and investorUid both carry the investor UID.
                jSONObject.put("uid", SessionHelper.getInvestorUid(this.fragment.mSession));
                jSONObject.put("schemeType", "");
                // iinNo is read from prog; a null prog throws here.
                JSONObject jSONObject3 = this.fragment.prog;
                Intrinsics.checkNotNull(jSONObject3);
                jSONObject.put("iinNo", jSONObject3.optString("iinNo"));
                jSONObject.put("subType", "SWP");
                jSONObject.put("type", "sell");
                jSONObject.put("paymentMode", "transfer");
                // paymentMode is set both on the order and inside paymentDetails.
                jSONObject.put("paymentAdded", "true");
                BalanceBinding balanceBinding = this.fragment.binding;
                if (balanceBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it never runs and the exception reaches the catch.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Amount is the trimmed input text, sent without parsing; the same text also fills
                // the item's amount and installmentAmount.
                jSONObject.put("amount", balanceBinding.amountInput.getText().toString().trim());
                UserSession mSession2 = this.fragment.mSession;
                Intrinsics.checkNotNull(mSession2);
                // arnid is added only for broker sessions; other user types send no arnid key.
                if (Intrinsics.areEqual(mSession2.getUserType(), "broker")) {
                    // With exactly one ARN it is used directly, whatever the spinner shows.
                    if (this.fragment.arnList.size() == 1) {
                        jSONObject.put("arnid", this.fragment.arnList.get(0).optString("arnid"));
                    } else {
                        BalanceBinding balanceBinding2 = this.fragment.binding;
                        if (balanceBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int selectedItemPosition = balanceBinding2.arnSpinner.getSelectedItemPosition();
                        String str2;
                        // Position 0 is the placeholder and sends an empty arnid; position p maps
                        // to arnList index p-1, e.g. position 2 gives index 1.
                        if (selectedItemPosition == 0) {
                            str2 = "";
                        } else {
                            str2 = this.fragment.arnList.get(selectedItemPosition - 1).optString("arnid");
                        }
                        jSONObject.put("arnid", str2);
                    }
                }
                // Order item, filled with scheme and folio details copied from prog.
                JSONObject jSONObject4 = new JSONObject();
                JSONObject jSONObject5 = this.fragment.prog;
                Intrinsics.checkNotNull(jSONObject5);
                jSONObject4.put("schemeName", jSONObject5.optString("schemeName"));
                JSONObject jSONObject6 = this.fragment.prog;
                Intrinsics.checkNotNull(jSONObject6);
                jSONObject4.put("folioNo", jSONObject6.optString("folioNo"));
                JSONObject jSONObject7 = this.fragment.prog;
                Intrinsics.checkNotNull(jSONObject7);
                jSONObject4.put("folioid", jSONObject7.optString("folioid"));
                JSONObject jSONObject8 = this.fragment.prog;
                Intrinsics.checkNotNull(jSONObject8);
                // IIN repeats prog's iinNo, which is also sent at the top level.
                jSONObject4.put("IIN", jSONObject8.optString("iinNo"));
                // schid comes from SessionHelper.getSchemeId applied to prog.
                jSONObject4.put("schid", SessionHelper.getSchemeId(this.fragment.prog));
                BalanceBinding balanceBinding3 = this.fragment.binding;
                if (balanceBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                jSONObject4.put("amount", balanceBinding3.amountInput.getText().toString().trim());
                BalanceBinding balanceBinding4 = this.fragment.binding;
                if (balanceBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                jSONObject4.put("installmentAmount", balanceBinding4.amountInput.getText().toString().trim());
                BalanceBinding balanceBinding5 = this.fragment.binding;
                if (balanceBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // frequencies is indexed directly by spinner position with no placeholder offset,
                // then lower-cased in the default locale, e.g. Monthly becomes monthly.
                String str3 = this.fragment.frequencies.get(balanceBinding5.frequencySpinner.getSelectedItemPosition());
                Intrinsics.checkNotNullExpressionValue(str3, "get(...)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = str3.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                jSONObject4.put("frequency", lowerCase);
                // startDate is sent as the fragment holds it, without reformatting.
                jSONObject4.put("startDate", this.fragment.startDate);
                BalanceBinding balanceBinding6 = this.fragment.binding;
                if (balanceBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With the toggle on, the end date is fixed to the year 2099.
                if (balanceBinding6.dateToggle.isChecked()) {
                    ArrayList<String> arrayList = this.fragment.specificMonths;
                    BalanceBinding balanceBinding7 = this.fragment.binding;
                    if (balanceBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Builds year-month-day from specificMonths and the day spinner, e.g. month 06
                    // and day 15 give 2099-06-15. This branch leaves fragment.endDate unchanged.
                    String str4 = arrayList.get(balanceBinding7.specificMonthSpinner.getSelectedItemPosition());
                    Intrinsics.checkNotNullExpressionValue(str4, "get(...)");
                    String str5 = str4;
                    BalanceBinding balanceBinding8 = this.fragment.binding;
                    if (balanceBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    str = "2099-" + ((Object) str5) + "-" + ((Object) balanceBinding8.specificDaySpinner.getSelectedItem());
                } else {
                    // Builds day-month-year from the weekly spinners, e.g. day 15, month 06 and
                    // year 2030 give 15-06-2030, and also stores the result in fragment.endDate.
                    ArrayList<String> arrayList2 = this.fragment.weeklyMonths;
                    BalanceBinding balanceBinding9 = this.fragment.binding;
                    if (balanceBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str6 = arrayList2.get(balanceBinding9.weeklyMonthSpinner.getSelectedItemPosition());
                    Intrinsics.checkNotNullExpressionValue(str6, "get(...)");
                    String str7 = str6;
                    BalanceBinding balanceBinding10 = this.fragment.binding;
                    if (balanceBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Object selectedItem = balanceBinding10.weeklyDaySpinner.getSelectedItem();
                    BalanceBinding balanceBinding11 = this.fragment.binding;
                    if (balanceBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String str8 = ((Object) selectedItem) + "-" + ((Object) str7) + "-" + ((Object) balanceBinding11.weeklyYearSpinner.getSelectedItem());
                    this.fragment.endDate = str8;
                    str = str8;
                }
                // str now holds the end date from whichever branch ran, replacing the exchange
                // value it held before.
                jSONObject4.put("endDate", str);
                // untilCancelled here and ignoreDuplicate below are always N in this payload.
                jSONObject4.put("untilCancelled", "N");
                jSONObject4.put("investmentType", this.fragment.investmentType);
                // item and paymentDetails are nested last, after all their fields are filled.
                jSONObject.put("item", jSONObject4);
                jSONObject.put("paymentDetails", jSONObject2);
                jSONObject.put("ignoreDuplicate", "N");
            } catch (Exception unused) {
                ProgressHelper.dismiss();
                return;
            }
            // If filling the payload threw, the progress indicator was dismissed and no request
            // is sent.
            JsonListener jsonListener = new JsonListener(this.fragment, url, jSONObject, 1);
            SwpFormFragment nomineeFragment2 = this.fragment;
            SwpFormErrorListener fragmentResultHandler = new SwpFormErrorListener(nomineeFragment2, 1);
            // OrderJsonRequest is given the same URL and payload built above, plus the fragment.
            OrderJsonRequest orderJsonRequest = new OrderJsonRequest(url, jSONObject, nomineeFragment2, jsonListener, fragmentResultHandler);
            orderJsonRequest.setRetryPolicy(new SessionExpiredErrorHandler12(this.fragment));
            // Every submit goes through the app's one request queue.
            AppApplication.requestQueue(this.fragment.clientActivity).add(orderJsonRequest);
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String str = (String) obj;
        SwpFormFragment nomineeFragment2 = this.fragment;
        String url = this.exchange;
        int i2 = SwpFormFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(nomineeFragment2, "this$0");
        Intrinsics.checkNotNullParameter(url, "$finalUrl1");
        // A null response throws here, outside the try, so the catch below does not absorb it.
        Intrinsics.checkNotNull(str);
        String formatTimestamp = DateUtils.formatTimestamp(System.currentTimeMillis());
        String tag = ApiUrls.GET_SWP_DATE;
        Intrinsics.checkNotNullExpressionValue(tag, "GET_SWP_DATE");
        nomineeFragment2.trackSwpEvent(url, "GET REQ CONTAINS URL IN REQ", str, formatTimestamp, tag);
        // Progress is dismissed before parsing, so it closes whatever the status.
        ProgressHelper.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A non-zero status or a parse failure leaves the lists as they were and rebuilds no
            // pickers.
            if (jSONObject.optInt("status") == 0) {
                // Fills the frequency and day-of-month lists, then rebuilds the pickers.
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                Intrinsics.checkNotNull(optJSONObject);
                // Both arrays are fetched before either loop, so if one is missing getJSONArray
                // throws and neither list grows.
                JSONArray jSONArray = optJSONObject.getJSONArray("frequencies");
                JSONArray jSONArray2 = optJSONObject.getJSONArray("daysOfTheMonth");
                int length = jSONArray.length();
                for (int i3 = 0; i3 < length; i3++) {
                    String optString = jSONArray.optString(i3);
                    SwpFormFragment nomineeFragment22 = this.fragment;
                    ClientActivity clientActivity = nomineeFragment22.clientActivity;
                    Intrinsics.checkNotNull(clientActivity);
                    // Raw values become labels through the ClientActivity and are appended, in
                    // server order, after any existing entries. Submit later indexes this list by
                    // spinner position.
                    String frequencyLabel = clientActivity.getFrequencyLabel(optString);
                    nomineeFragment22.frequencies.add(frequencyLabel);
                }
                int length2 = jSONArray2.length();
                for (int i4 = 0; i4 < length2; i4++) {
                    // Each day is zero-padded to two digits, e.g. 5 becomes 05 and 28 stays 28;
                    // optInt gives 0, shown as 00, for a non-numeric entry.
                    this.fragment.dayOfMonths.add(new DecimalFormat("00").format(jSONArray2.optInt(i4)));
                }
                // Pickers are rebuilt only after both lists are filled, and submit listeners are
                // attached last.
                this.fragment.setupFrequencySpinner();
                this.fragment.setupDayOfMonthSpinner();
                this.fragment.setupMonthSpinners();
                this.fragment.setupYearSpinner();
                this.fragment.setupSubmitListeners();
            }
        } catch (Exception unused) {
        }
    }
}
