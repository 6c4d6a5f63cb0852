/*
 * Parses JSON bodies for AdditionalSipNseFragment and writes the results into the fragment's
 * fields and views. The config branch stores the result object, records the step-up flag, checks
 * the allowed investment types and fills the frequency spinner. The list branch rebuilds
 * pendingList and pushes it to the mandate adapter. onRefresh, from ResponseCallback, only
 * re-evaluates the submit button.
 */
package app.mandate;

import app.dashboard.ApiCallbacks;
import app.dashboard.MandateListAdapter;
import app.databinding.FragmentAdditionalSipBinding;
import app.dialog.AlertDialogBuilder;
import app.util.AppUtils;
import app.widget.ConfigHandler;

import com.android.volley.Response;
import com.iw.ninestar.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Serves two callback shapes. A kind of 1 parses the transaction-config response; any other kind
 * parses the mandate list. Both read the response as a String body.
 */
public final class ErrorHandler implements ApiCallbacks.ResponseCallback, Response.Listener {

    public final AdditionalSipNseFragment fragment;


    @Override
    public final void onRefresh(int position) {
        AdditionalSipNseFragment owner = fragment;
        int i = AdditionalSipNseFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Any exception from updateSubmitButton is swallowed, so a refresh callback does not
        // propagate an error.
        try {
            owner.updateSubmitButton();
        } catch (Exception ignored) {
        }
    }
    public ErrorHandler(AdditionalSipNseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;

    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 1:
                AdditionalSipNseFragment owner = fragment;
                String responseText = (String) response;
                int i = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                try {
                    JSONObject responseObj = new JSONObject(responseText);


                    // Only status 0 is handled; any other status does nothing and leaves
                    // tranObject and the views unchanged.
                    if (responseObj.optInt("status") == 0) {
                        JSONObject resultData = responseObj.optJSONObject("result");
                        Intrinsics.checkNotNull(resultData);
                        // tranObject is shared with FrequencyTypeSelectionListener, which later
                        // reads its "sip" object whenever a frequency is picked.
                        owner.tranObject = resultData;

                        String concurrentSipStatus = owner.tranObject.optString("allowStepUpSip");

                        // duplicateFlag holds allowStepUpSip; FrequencyTypeSelectionListener
                        // compares it with "Y" to decide whether the Monthly step-up row appears.
                        owner.duplicateFlag = concurrentSipStatus == null ? "N" : concurrentSipStatus;

                        // getJSONArray throws when the key is absent. The catch below then drops
                        // the whole response, including the scheme name and frequencies, and
                        // shows an error dialog.
                        String allowedInvestmentTypes = owner.tranObject.getJSONArray("allowedInvestmentTypes").toString();
                        Intrinsics.checkNotNullExpressionValue(allowedInvestmentTypes, "toString(...)");

                        // The test is a case-sensitive substring match on the array's JSON text.
                        // For example, ["SIP","LUMPSUM"] becomes the text ["SIP","LUMPSUM"], which
                        // contains transactionType SIP.
                        if (StringsKt.contains(allowedInvestmentTypes, owner.transactionType, false)) {

                            AdditionalSipNseFragment additionalSipNseFragment = owner;
                            FragmentAdditionalSipBinding binding = additionalSipNseFragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvSchemeName.setText(additionalSipNseFragment.schemeName);

                            // configureSchemeType and updateSubmitButton run after tranObject is
                            // set, so both see the new config before the frequency spinner is
                            // filled.
                            owner.configureSchemeType();
                            owner.updateSubmitButton();
                            additionalSipNseFragment = owner;
                            JSONObject sipResponse = additionalSipNseFragment.tranObject.optJSONObject("sip");

                            ArrayList<String> frequencyList = new ArrayList<>();
                            Intrinsics.checkNotNull(sipResponse);
                            // getJSONArray throws if "frequencies" is missing. The catch then
                            // shows the generic error dialog, although the scheme name has already
                            // been written.
                            JSONArray concurrentFrequency = sipResponse.getJSONArray("frequencies");
                            int length = concurrentFrequency.length();
                            for (int index = 0; index < length; index++) {
                                String frequencyCode = concurrentFrequency.getString(index);

                                // "tw" and "tm" frequencies are not offered here
                                if (!StringsKt.equals(frequencyCode, "tw", true) && !StringsKt.equals(frequencyCode, "tm", true)) {
                                    Intrinsics.checkNotNull(frequencyCode);
                                    // Codes are compared ignoring case, so "TW" and "Tm" are
                                    // dropped too. For example, [M, TW, Q] yields the display
                                    // names for M and Q, in server order.
                                    frequencyList.add(AppUtils.frequencyCodeToName(frequencyCode));
                                }
                            }
                            owner.populateFrequencySpinner(frequencyList);
                        } else {


                            android.app.Activity activity = owner.activity;
                            String errorTitle = owner.getString(R.string.alert_dialog_error_txt);
                            String errorMessage = owner.getString(R.string.alert_dialog_message_purchase_not_allowed);
                            // When transactionType is not among the allowed types, a one-button
                            // error dialog is shown and the frequency spinner is not filled.
                            new AlertDialogBuilder(new ConfigHandler(9)).showDialog(activity, errorTitle, errorMessage, owner.getString(R.string.alert_dialog_btn_txt), "", true, false);

                        }
                    }
                } catch (Exception e) {
                    // isAdded guards getString, which throws on a detached fragment; while the
                    // fragment is detached, the failure is dropped silently.
                    if (owner.isAdded()) {
                        String errorTitle = owner.getString(R.string.alert_dialog_error_txt);
                        String errorMessage = owner.getString(R.string.txt_something_wrong_try_again_later);
                        new AlertDialogBuilder(new ConfigHandler(9)).showDialog(owner.activity, errorTitle, errorMessage, owner.getString(R.string.alert_dialog_btn_txt), "", true, false);
                    }
                }
                break;
            default:
                AdditionalSipNseFragment listOwner = fragment;
                String mandateStr = (String) response;
                int defaultIndex = AdditionalSipNseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listOwner, "this$0");

                try {
                    JSONObject mandateResponse = new JSONObject(mandateStr);

                    // A non-zero status leaves pendingList as it was before this response, and the
                    // size check below reports that older state.
                    if (mandateResponse.optInt("status") == 0) {
                        JSONObject resultObj = mandateResponse.optJSONObject("result");
                        Intrinsics.checkNotNull(resultObj);
                        JSONArray dataArray = resultObj.optJSONArray("data");
                        Intrinsics.checkNotNull(dataArray);
                        // pendingList is replaced only on status 0, so a success with an empty
                        // data array still yields a fresh, empty list.
                        listOwner.pendingList = new ArrayList<>();
                        int count = dataArray.length();
                        int index = 0;
                        while (index < count) {
                            int next = index + 1;
                            // optJSONObject gives null for an entry that is not an object, and
                            // that null is stored as it is.
                            listOwner.pendingList.add(dataArray.optJSONObject(index));
                            index = next;
                        }
                    }
                } catch (Exception ignored) {
                    // On a parse failure the current list is still pushed to the adapter, so the
                    // adapter is updated even when the body is not valid JSON.
                    if (listOwner.pendingList.size() == 0) {
                        listOwner.pendingList.add(new JSONObject());
                        MandateListAdapter adapter = listOwner.mandateAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.updateMandates("NoMandate", listOwner.pendingList);
                        return;
                    }
                    MandateListAdapter adapter = listOwner.mandateAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.updateMandates("Mandate", listOwner.pendingList);
                    return;
                } catch (Throwable thrown) {
                    if (listOwner.pendingList.size() == 0) {
                        listOwner.pendingList.add(new JSONObject());
                        MandateListAdapter adapter = listOwner.mandateAdapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.updateMandates("NoMandate", listOwner.pendingList);
                        throw thrown;
                    }
                    MandateListAdapter adapter = listOwner.mandateAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.updateMandates("Mandate", listOwner.pendingList);
                    throw thrown;
                }
                // An empty list gets one placeholder JSONObject and the "NoMandate" mode, so the
                // adapter has a single row to draw. For example, data [] gives one placeholder,
                // while data [a, b] gives "Mandate" with two rows.
                if (listOwner.pendingList.size() == 0) {
                    listOwner.pendingList.add(new JSONObject());
                    MandateListAdapter emptyAdapter = listOwner.mandateAdapter;
                    Intrinsics.checkNotNull(emptyAdapter);
                    emptyAdapter.updateMandates("NoMandate", listOwner.pendingList);
                    return;
                }
                MandateListAdapter adapter = listOwner.mandateAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.updateMandates("Mandate", listOwner.pendingList);
                break;
        }
    }
}
