/*
 * Handles a JSON response for CasArnListFragment. With status 0 and a result object it dispatches
 * on stepNo. Steps 1, 2 and 4 write casUploadid and stepNo into the fragment's argument bundle and
 * ask the broker activity to show screen 77, 78 or 79 with that bundle. Step 3 opens a two-button
 * dialog whose listener is built with code 21, step 5 calls showImportResult, and any other value
 * does nothing. A missing result or a nonzero status shows the response message instead, and any
 * exception is dropped without feedback.
 */
package app.peltaren;

import android.os.Bundle;
import android.view.View;

import app.callback.DialogListener;
import app.dialog.AlertDialogBuilder;
import app.util.JsonHelper;
import lorvabex.broker.activity.BrokerActivity;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the step-lookup response for CasArnListFragment and routes by result.stepNo. Every path
 * returns Unit.INSTANCE.
 */
public final class StepResponseHandler extends Lambda implements Function1 {
    public final CasArnListFragment fragment;

    public StepResponseHandler(CasArnListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }



        @Override
        public final Object invoke(Object obj) {
            JSONObject response = (JSONObject) obj;
            try {
                // A missing or non-numeric status reads as 0 and so counts as success.
                if(response.optInt("status") == 0) {
                    JSONObject result = response.optJSONObject("result");
                    if (result != null) {
                        // -1 when stepNo is absent, and -1 matches no case; a numeric string such
                        // as "2" is coerced to 2 and takes case 2.
                        int stepNo = result.optInt("stepNo", -1);

                        switch (stepNo) {
                            case 1:
                                // With no bundle the arguments are not written, yet showFragment
                                // still receives the null bundle.
                                Bundle bundle = this.fragment.fragmentArgs;
                                if (bundle != null) {
                                    // An absent casUploadid is stored as an empty string.
                                    bundle.putString("casUploadid", result.optString("casUploadid", ""));
                                    bundle.putInt("stepNo", stepNo);
                                }
                                CasArnListFragment fragment1 = this.fragment;
                                BrokerActivity brokerActivity = fragment1.brokerActivity;
                                if (brokerActivity != null) {
                                    // Without a broker activity the step is recorded in the bundle
                                    // but no screen changes.
                                    brokerActivity.showFragment(77, fragment1.fragmentArgs);
                                    break;
                                }
                                break;

                            case 2:
                                Bundle bundle2 = this.fragment.fragmentArgs;
                                if (bundle2 != null) {
                                    bundle2.putString("casUploadid", result.optString("casUploadid", ""));
                                    bundle2.putInt("stepNo", stepNo);
                                }
                                CasArnListFragment fragment2 = this.fragment;
                                BrokerActivity brokerActivity2 = fragment2.brokerActivity;
                                if (brokerActivity2 != null) {
                                    brokerActivity2.showFragment(78, fragment2.fragmentArgs);
                                    break;
                                }
                                break;

                            case 3:
                                DialogListener listener = new DialogListener(this.fragment, 21);
                                // getString needs an attached fragment; if it is detached, the
                                // exception goes to the catch below and no dialog appears.
                                String title = this.fragment.getString(com.iw.ninestar.R.string.txt_client_mapping);
                                String message = this.fragment.getString(com.iw.ninestar.R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web);
                                String positiveText = this.fragment.getString(com.iw.ninestar.R.string.txt_ok);
                                String negativeText = this.fragment.getString(com.iw.ninestar.R.string.alert_dialog__order_exist_button2);

                                new AlertDialogBuilder(listener)
                                        .show(
                                                this.fragment.getActivity(),
                                                title,
                                                message,
                                                positiveText,
                                                negativeText,
                                                true,
                                                false
                                        );
                                break;

                            case 4:
                                Bundle bundle3 = this.fragment.fragmentArgs;
                                if (bundle3 != null) {
                                    bundle3.putString("casUploadid", result.optString("casUploadid", ""));
                                    bundle3.putInt("stepNo", stepNo);
                                }
                                CasArnListFragment fragment3 = this.fragment;
                                BrokerActivity brokerActivity3 = fragment3.brokerActivity;
                                if (brokerActivity3 != null) {
                                    brokerActivity3.showFragment(79, fragment3.fragmentArgs);
                                    break;
                                }
                                break;

                            case 5:
                                // Step 5 leaves the bundle untouched and shows no screen; it only
                                // calls showImportResult.
                                CasArnListFragment.showImportResult(this.fragment, false, true);
                                break;

                        }
                        return Unit.INSTANCE;
                    } else {
                        CasArnListFragment arnFragment = this.fragment;

                        View   rootView  = CasArnListFragment.getBinding(arnFragment).rootLayout.getRootView();

                        // An absent message shows as an empty string here, unlike the
                        // nonzero-status branch.
                        String message = response.optString("message");
                        JsonHelper.showMessage(arnFragment, rootView, String.valueOf(message));

                        return Unit.INSTANCE;
                    }
                } else {

                    CasArnListFragment arnFragment = this.fragment;
                    View rootView = CasArnListFragment.getBinding(arnFragment).rootLayout.getRootView();

                    // The fallback applies when message is absent or JSON null.
                    String message = response.optString("message", "Unknown error");


                    JsonHelper.showMessage(arnFragment, rootView, String.valueOf(message));
                    return Unit.INSTANCE;
                }
            } catch (Exception e) {

                // Parse and UI errors, including those from a detached fragment, end here silently
                // with no message.
                return Unit.INSTANCE;
            }

        }
}
