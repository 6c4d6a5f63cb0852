/*
 * Handles the JSON reply of a CAS upload for SchemeMappingFragment2 and moves the flow on
 * according to result.stepNo. Steps 1, 2 and 4 write the upload id and step into the fragment's
 * stepBundle and ask the broker activity to open screen 77, 78 or 79. Step 3 shows a
 * client-mapping alert, and step 5 shows import completed. A non-zero status, or status 0 without
 * a result, shows the reply's message on the content layout.
 */
package app.peltaren;

import android.view.View;

import app.callbacks.MultiCallback;

import com.iw.ninestar.R;

import dialogs.AlertDialogBuilder;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.util.JsonHelper;

public final class CasUploadResponseHandler extends Lambda implements Function1 {
    public final SchemeMappingFragment2 fragment;

    public CasUploadResponseHandler(SchemeMappingFragment2 clientSchemeMappingFragment2) {
        super(1);
        this.fragment = clientSchemeMappingFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // The try covers all of the handling; any exception leaves the screen as it is, and the
        // function still returns Unit.
        try {
            // optInt gives 0 for a missing status, so a reply without one is read as success.
            if (response.optInt("status") == 0) {
                JSONObject optJSONObject = response.optJSONObject("result");
                if (optJSONObject != null) {
                    // A missing stepNo becomes -1. Then -1, 0 and any value above 5 pass every
                    // check below and do nothing; for example, stepNo 6 neither navigates nor
                    // shows a message.
                    int iOptInt = optJSONObject.optInt("stepNo", -1);
                    if (iOptInt != 1) {
                        if (iOptInt != 2) {
                            if (iOptInt != 3) {
                                if (iOptInt != 4) {
                                    // Step 5 reports completion through the fragment's static
                                    // helper and touches no bundle.
                                    if (iOptInt == 5) {
                                        SchemeMappingFragment2.showImportCompleted(this.fragment);
                                    }
                                } else if (this.fragment.stepBundle != null) {
                                    this.fragment.stepBundle.putString("casUploadid", optJSONObject.optString("casUploadid", ""));
                                    this.fragment.stepBundle.putInt("stepNo", iOptInt);
                                    BrokerActivity brokerActivity = this.fragment.brokerActivity;
                                    if (brokerActivity != null) {
                                        brokerActivity.openFragment(79, this.fragment.stepBundle);
                                    }
                                } else {
                                    BrokerActivity brokerActivity2 = this.fragment.brokerActivity;
                                    if (brokerActivity2 != null) {
                                        brokerActivity2.openFragment(79, this.fragment.stepBundle);
                                    }
                                }
                            } else if (this.fragment.brokerActivity != null) {
                                final SchemeMappingFragment2 schemeMappingFragment2 = this.fragment;
                                new AlertDialogBuilder(
                                        new MultiCallback(
                                                12,
                                                schemeMappingFragment2))
                                        .show(schemeMappingFragment2.getActivity(), schemeMappingFragment2.getString(R.string.txt_client_mapping), schemeMappingFragment2.getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web), schemeMappingFragment2.getString(R.string.txt_ok), schemeMappingFragment2.getString(R.string.alert_dialog__order_exist_button2), true, false);
                            }
                        } else if (this.fragment.stepBundle != null) {
                            // Step 2 follows the same pattern as step 4, including the null-bundle
                            // case, but targets screen 78.
                            this.fragment.stepBundle.putString("casUploadid", optJSONObject.optString("casUploadid", ""));
                            this.fragment.stepBundle.putInt("stepNo", iOptInt);
                            BrokerActivity brokerActivity3 = this.fragment.brokerActivity;
                            if (brokerActivity3 != null) {
                                brokerActivity3.openFragment(78, this.fragment.stepBundle);
                            }
                        } else {
                            BrokerActivity brokerActivity4 = this.fragment.brokerActivity;
                            if (brokerActivity4 != null) {
                                brokerActivity4.openFragment(78, this.fragment.stepBundle);
                            }
                        }
                    } else {
                        SchemeMappingFragment2 schemeMappingFragment22 = this.fragment;
                        // optString without a default returns an empty string rather than null, so
                        // the check passes and casUploadId may become empty.
                        String strOptString = optJSONObject.optString("casUploadid");
                        Intrinsics.checkNotNull(strOptString);
                        schemeMappingFragment22.casUploadId = strOptString;
                        // Exchange code passed on to the next step
                        String str = this.fragment.getSession().isPrimaryExchange() ? AppApplication.defaultExchange : this.fragment.getSession().isExchangeCode1() ? "1" : this.fragment.getSession().isExchangeCode2() ? "2" : this.fragment.getSession().isExchangeCode3() ? "3" : this.fragment.getSession().getExchangeCode();
                        // The exchange is the first session match. A primary exchange gives
                        // AppApplication.defaultExchange, and exchange code 1, 2 or 3 gives "1",
                        // "2" or "3"; otherwise the session's own exchange code is used. The
                        // bundle then gets the id, step 1 and that exchange.
                        if (this.fragment.stepBundle != null) {
                            this.fragment.stepBundle.putString("casUploadid", this.fragment.casUploadId);
                            this.fragment.stepBundle.putInt("stepNo", 1);
                            this.fragment.stepBundle.putString("exchange", str);
                        }
                        BrokerActivity brokerActivity5 = this.fragment.brokerActivity;
                        if (brokerActivity5 != null) {
                            // Screen 77 opens even when stepBundle is null, receiving that null
                            // bundle.
                            brokerActivity5.openFragment(77, this.fragment.stepBundle);
                        }
                    }
                } else {
                    SchemeMappingFragment2 schemeMappingFragment24 = this.fragment;
                    // Status 0 without a result object shows the reply's message, which is an
                    // empty string if it has none.
                    View rootView2 = SchemeMappingFragment2.getBinding(schemeMappingFragment24).contentLayout.getRootView();
                    Intrinsics.checkNotNullExpressionValue(rootView2, "getRootView(...)");
                    String strOptString3 = response.optString("message");
                    JsonHelper.showMessage(schemeMappingFragment24, rootView2, String.valueOf(strOptString3));
                }
            } else {
                SchemeMappingFragment2 schemeMappingFragment23 = this.fragment;
                View rootView = SchemeMappingFragment2.getBinding(schemeMappingFragment23).contentLayout.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                // A failed status with no message shows the fallback text "Unknown error".
                String strOptString2 = response.optString("message", "Unknown error");
                JsonHelper.showMessage(schemeMappingFragment23, rootView, String.valueOf(strOptString2));
            }
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
