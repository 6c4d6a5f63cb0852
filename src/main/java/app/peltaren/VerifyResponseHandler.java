/*
 * Handles the JSON reply of the OTP request for CasOtpFragment. For type "verify" with status 0,
 * result.stepNo picks the next move. Step 0 stays put; 1, 2 and 4 fill stepBundle and open screen
 * 77, 78 or 79 through the broker activity; 3 shows a client-mapping alert; and 5 finishes the
 * import. Without a broker activity, steps 2 to 4 finish the import instead. Other types only
 * record casUploadid. A failed status, or a verify reply with no result or an unlisted step, shows
 * the reply's message in a snackbar.
 */
package app.peltaren;

import android.widget.Button;

import com.iw.ninestar.R;

import databinding.CasOtpBinding;

import dialogs.AlertDialogBuilder;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.portfolio.CallbackDispatcher;

import app.util.AppUtils;

public final class VerifyResponseHandler extends Lambda implements Function1 {
    public final String type;
    public final CasOtpFragment fragment;

    public VerifyResponseHandler(CasOtpFragment casOtpFragment, String str) {
        super(1);
        this.type = str;
        this.fragment = casOtpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // optInt gives 0 for a missing status, so such a reply counts as success; any other value
        // skips straight to the snackbar.
        if (response.optInt("status") == 0) {
            JSONObject optJSONObject = response.optJSONObject("result");
            // numValueOf is null only when result is missing, and a result without stepNo gives 0.
            Integer numValueOf = optJSONObject != null ? Integer.valueOf(optJSONObject.optInt("stepNo")) : null;
            if (Intrinsics.areEqual(this.type, "verify")) {
                // Step 0 returns without any change or message.
                if (numValueOf != null && numValueOf.intValue() == 0) {
                    return Unit.INSTANCE;
                }
                CasOtpFragment casOtpFragment = this.fragment;
                // Step 1 records casUploadid on the fragment and fills the bundle, but only a
                // broker activity opens screen 77; otherwise the handler just returns.
                if (numValueOf != null && numValueOf.intValue() == 1) {
                    casOtpFragment.casUploadId = optJSONObject != null ? optJSONObject.optString("casUploadid") : null;
                    // Exchange code passed on to the next step
                    String exchange = casOtpFragment.getSession().isPrimaryExchange() ? AppApplication.defaultExchange : casOtpFragment.getSession().isExchangeCode1() ? "1" : casOtpFragment.getSession().isExchangeCode2() ? "2" : casOtpFragment.getSession().isExchangeCode3() ? "3" : casOtpFragment.getSession().getExchangeCode();
                    if (casOtpFragment.stepBundle != null) {
                        casOtpFragment.stepBundle.putString("casUploadid", casOtpFragment.casUploadId);
                        casOtpFragment.stepBundle.putInt("stepNo", 1);
                        casOtpFragment.stepBundle.putString("exchange", exchange);
                    }
                    BrokerActivity brokerActivity = casOtpFragment.brokerActivity;
                    if (brokerActivity != null) {
                        brokerActivity.openFragment(77, casOtpFragment.stepBundle);
                    }
                    return Unit.INSTANCE;
                }
                if (numValueOf != null && numValueOf.intValue() == 2) {
                    if (casOtpFragment.brokerActivity == null) {
                        // finishImport gets true for steps 2, 3 and 4 without a broker activity,
                        // and false only for step 5.
                        CasOtpFragment.finishImport(casOtpFragment, true);
                        return Unit.INSTANCE;
                    }
                    if (casOtpFragment.stepBundle != null) {
                        // A non-null numValueOf means optJSONObject exists, so these optString
                        // calls run on a real result object.
                        casOtpFragment.stepBundle.putString("casUploadid", optJSONObject.optString("casUploadid", ""));
                        casOtpFragment.stepBundle.putInt("stepNo", numValueOf.intValue());
                    }
                    BrokerActivity brokerActivity2 = casOtpFragment.brokerActivity;
                    if (brokerActivity2 != null) {
                        brokerActivity2.openFragment(78, casOtpFragment.stepBundle);
                    }
                    return Unit.INSTANCE;
                }
                if (numValueOf != null && numValueOf.intValue() == 3) {
                    // Step 3 with a broker activity shows the alert, with a CallbackDispatcher
                    // built with 13 and the fragment as its callback.
                    if (casOtpFragment.brokerActivity != null) {
                        new AlertDialogBuilder(new CallbackDispatcher(13, casOtpFragment))
                                .show(casOtpFragment.getActivity(), casOtpFragment.getString(R.string.txt_client_mapping),
                                        casOtpFragment.getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web),
                                        casOtpFragment.getString(R.string.txt_ok),
                                        casOtpFragment.getString(R.string.alert_dialog__order_exist_button2),
                                        true, false);
                        return Unit.INSTANCE;
                    }
                    CasOtpFragment.finishImport(casOtpFragment, true);
                    return Unit.INSTANCE;
                }
                if (numValueOf != null && numValueOf.intValue() == 4) {
                    if (casOtpFragment.brokerActivity == null) {
                        CasOtpFragment.finishImport(casOtpFragment, true);
                        return Unit.INSTANCE;
                    }
                    if (casOtpFragment.stepBundle != null) {
                        casOtpFragment.stepBundle.putString("casUploadid", optJSONObject.optString("casUploadid", ""));
                        casOtpFragment.stepBundle.putInt("stepNo", numValueOf.intValue());
                    }
                    BrokerActivity brokerActivity3 = casOtpFragment.brokerActivity;
                    if (brokerActivity3 != null) {
                        brokerActivity3.openFragment(79, casOtpFragment.stepBundle);
                    }
                    return Unit.INSTANCE;
                }
                // Step 5 finishes the import with false whether or not a broker activity is
                // attached.
                if (numValueOf != null && numValueOf.intValue() == 5) {
                    CasOtpFragment.finishImport(casOtpFragment, false);
                    return Unit.INSTANCE;
                }
            } else {
                // Types other than "verify" store casUploadid (null when result is missing) and
                // return, showing nothing even though stepNo was read.
                this.fragment.casUploadId = optJSONObject != null ? optJSONObject.optString("casUploadid") : null;
                return Unit.INSTANCE;
            }
        }
        // Failed request or unknown step: show the server message
        CasOtpFragment casOtpFragment2 = this.fragment;
        // For example, status 1 with message "Invalid OTP", or verify status 0 with stepNo 7,
        // lands here. An absent message shows an empty snackbar.
        String strOptString = response.optString("message");
        Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
        int i = CasOtpFragment.defaultIndex;
        Button button = ((CasOtpBinding) casOtpFragment2.getViewBinding()).btnVerifySms;
        Intrinsics.checkNotNullExpressionValue(button, "btnVerifySms");
        // The snackbar is anchored on the btnVerifySms button through AppUtils.showSnackbar.
        AppUtils.showSnackbar(button, strOptString, 2000L);
        return Unit.INSTANCE;
    }
}
