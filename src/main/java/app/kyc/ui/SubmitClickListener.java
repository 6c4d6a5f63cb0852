/*
 * Dispatches a click to one of five behaviours chosen by event, reading five untyped constructor
 * arguments whose types depend on that value. Event 0 starts a KYC entry coroutine, 1 opens video
 * KYC onboarding, 2 toggles the minor-nominee fields, 3 forwards a bank-list checkbox tap, and
 * every other value validates a goal percentage and posts the bulk goal allocation. The whole body
 * sits in a try so checked exceptions, such as JSONException from JSONObject.put, are rethrown
 * through sneakyThrow unchanged. Callers must pass the arguments in the order and types their
 * branch casts to.
 */
package app.kyc.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import app.broker.onboarding.NomineeFragment;
import app.dashboard.BulkGoalAdapter;
import app.dashboard.ListItemAdapter;
import app.databinding.BulkGoalDialogBinding;
import app.databinding.CommentsBindingBase;
import app.kyc.model.KycEntry;
import app.list.ApiErrorReporter;
import app.list.BulkGoalFragment;
import app.list.ProgressVisibilityHandler;
import app.list.SchemeUpdateCallback;
import app.list.SessionExpiredHandler;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.PanPatterns;
import app.util.UserSession;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.common.onboarding.KycActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener shared by several screens; the selector picks the action.
 */
public final class SubmitClickListener implements View.OnClickListener {

    /**
     * Selector for onClick: 0 to 3 pick their own branches; any other value takes the bulk goal
     * branch.
     */
    public final int event;
    /**
     * The five Object fields are typed only by the branch that casts them, so their meaning
     * changes with event.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    @Override
    public final void onClick(View view) {
        // Catches every Throwable only to rethrow it unchanged, which lets checked exceptions
        // leave a method that cannot declare them.
        try {
            // Only the bulk goal branch assigns url; if its inner try fails before assignment, the
            // request is posted to this empty string.
            String url = "";
            switch (this.event) {
                case 0:
                    FilterFragment fragment = (FilterFragment) this.first;
                    Dialog dialog = (Dialog) this.second;
                    KycEntry entry = (KycEntry) this.third;
                    CommentsBindingBase binding = (CommentsBindingBase) this.fourth;
                    Integer num = (Integer) this.fifth;
                    int i = FilterFragment.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$mBinding");
                    // The coroutine runs in the view lifecycle scope on the background dispatcher,
                    // so it is cancelled when the fragment's view is destroyed;
                    // getViewLifecycleOwner throws IllegalStateException if there is no view.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment.getDispatchers().background(), CoroutineStart.DEFAULT,
                            new KycEntryCoroutine(fragment, entry, binding, num, null));
                    // The dialog is dismissed after the launch, and a null dialog is allowed.
                    if (dialog != null) {
                        dialog.dismiss();
                        break;
                    }
                    break;
                case 1:
                    Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.first;
                    BrokerNseOnBoardingActivity activity = (BrokerNseOnBoardingActivity) this.second;
                    String resultData = (String) this.third;
                    String videoKycUrl = (String) this.fourth;
                    String redirectUrl = (String) this.fifth;
                    int i2 = BrokerNseOnBoardingActivity.initialStep;
                    Intrinsics.checkNotNullParameter(dialogRef, "$dialogKyc");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(resultData, "$mResultData");
                    Intrinsics.checkNotNullParameter(videoKycUrl, "$videoKycUrl");
                    Intrinsics.checkNotNullParameter(redirectUrl, "$reDirectUrl");
                    ((Dialog) dialogRef.element).dismiss();
                    // The onboarding step is advanced before KycActivity opens, so returning from
                    // it shows step 1 even if the KYC flow is abandoned.
                    activity.updateStep(1, activity.stepState);
                    Intent intent = new Intent(activity, KycActivity.class);
                    intent.putExtra("result", resultData);
                    intent.putExtra("domain_name", activity.domainName);
                    intent.putExtra("kyc_url", videoKycUrl);
                    intent.putExtra("callFrom", "onboardFromBroker");
                    intent.putExtra("redirect_url", redirectUrl);
                    activity.startActivity(intent);
                    break;
                case 2:
                    SwitchCompat isMinor = (SwitchCompat) this.first;
                    LinearLayoutCompat minorLayout = (LinearLayoutCompat) this.second;
                    NomineeFragment nomineeFragment = (NomineeFragment) this.third;
                    EditText guardianName = (EditText) this.fourth;
                    EditText guardianPan = (EditText) this.fifth;
                    int i3 = NomineeFragment.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(isMinor, "$cbIsMinor");
                    Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                    // Checked shows the guardian layout and clears any DOB already entered;
                    // unchecked clears the DOB and both guardian fields and hides the layout.
                    if (isMinor.isChecked()) {
                        // The layout becomes visible before the DOB field is checked, so it stays
                        // visible even if the missing-field exception follows.
                        minorLayout.setVisibility(View.VISIBLE);
                        EditText nomineeDob = nomineeFragment.etNomineeDob;
                        // The field is read again after the length test; either read being null
                        // throws UninitializedPropertyAccessException.
                        if (nomineeDob != null) {
                            if (nomineeDob.getText().toString().length() > 0) {
                                EditText dobField = nomineeFragment.etNomineeDob;
                                if (dobField == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                                    throw null;
                                }
                                dobField.setText("");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        }
                    } else {
                        EditText nomineeDob = nomineeFragment.etNomineeDob;
                        if (nomineeDob != null) {
                            nomineeDob.setText("");
                            guardianName.setText("");
                            guardianPan.setText("");
                            minorLayout.setVisibility(View.GONE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        }
                    }
                    break;
                case 3:
                    Ref.BooleanRef isChecked = (Ref.BooleanRef) this.first;
                    ListItemAdapter.BankListAdapter bankListAdapter = (ListItemAdapter.BankListAdapter) this.second;
                    Ref.BooleanRef isClickDisabled = (Ref.BooleanRef) this.third;
                    ListItemAdapter listItemAdapter = (ListItemAdapter) this.fourth;
                    JSONObject data = (JSONObject) this.fifth;
                    Intrinsics.checkNotNullParameter(isChecked, "$isChecked");
                    Intrinsics.checkNotNullParameter(bankListAdapter, "$this_with");
                    Intrinsics.checkNotNullParameter(isClickDisabled, "$isClickDisabled");
                    Intrinsics.checkNotNullParameter(listItemAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(data, "$mData");
                    // The checkbox state goes into the shared isChecked ref even when the click
                    // itself is then ignored.
                    isChecked.element = bankListAdapter.binding.checkBox.isChecked();
                    // The item callback fires only when the checkbox is clickable and the shared
                    // isClickDisabled flag is false.
                    if (bankListAdapter.binding.checkBox.isClickable() && !isClickDisabled.element) {
                        listItemAdapter.itemClickListener.onItemClick(data);
                    }
                    break;
                default:
                    BulkGoalDialogBinding dialogBinding = (BulkGoalDialogBinding) this.first;
                    BulkGoalFragment bulkGoalFragment = (BulkGoalFragment) this.second;
                    BulkGoalAdapter bulkAdapter = (BulkGoalAdapter) this.third;
                    JSONObject goal = (JSONObject) this.fourth;
                    Ref.ObjectRef alertDialogRef = (Ref.ObjectRef) this.fifth;
                    int i4 = BulkGoalFragment.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(dialogBinding, "$dialogbinding");
                    Intrinsics.checkNotNullParameter(bulkGoalFragment, "this$0");
                    Intrinsics.checkNotNullParameter(bulkAdapter, "$mbulkAdapter");
                    Intrinsics.checkNotNullParameter(goal, "$jso");
                    Intrinsics.checkNotNullParameter(alertDialogRef, "$alertDialog");
                    // An empty field shows an error. Text that does not parse as an int is
                    // treated as above the maximum. Values up to and
                    // including 100 pass.
                    if (Intrinsics.areEqual(dialogBinding.etGoalPercentage.getText().toString(), "")) {
                        dialogBinding.tvTotalError.setVisibility(View.VISIBLE);
                        dialogBinding.tvTotalError.setText("Goal percentage required");
                    } else if (exceedsMaximum(dialogBinding.etGoalPercentage.getText().toString())) {
                        PanPatterns.showToast(bulkGoalFragment, "Maximum 100% allowed");
                        dialogBinding.tvTotalError.setVisibility(View.VISIBLE);
                        dialogBinding.tvTotalError.setText("Maximum 100% allowed");
                    } else {
                        JSONArray allocation = new JSONArray();
                        dialogBinding.tvTotalError.setVisibility(View.INVISIBLE);
                        // A null items list throws NullPointerException from checkNotNull before
                        // any request is built.
                        ArrayList<JSONObject> arrayList = bulkAdapter.items;
                        Intrinsics.checkNotNull(arrayList);
                        int size = arrayList.size();
                        for (int index = 0; index < size; index++) {
                            // Each item is copied by reserialising it, so the loop reads a copy
                            // and leaves the adapter's objects unchanged.
                            JSONObject jsonObject = new JSONObject(arrayList.get(index).toString());
                            JSONObject optJSONObject = jsonObject.optJSONObject("updated");
                            String optString = optJSONObject != null ? optJSONObject.optString("goalid") : null;
                            // Items without an "updated" object yield null for both values;
                            // org.json's put with a null value removes the key, so such an entry
                            // becomes an empty object.
                            Integer valueOf = optJSONObject != null ? Integer.valueOf(optJSONObject.optInt("folioAllocation", 0)) : null;
                            JSONObject allocationEntry = new JSONObject();
                            allocationEntry.put("goalid", optString);
                            allocationEntry.put("folioAllocation", valueOf);
                            allocation.put(allocationEntry);
                        }
                        Object dialogElement = alertDialogRef.element;
                        // The dialog is read from a shared Ref, so it must be assigned before the
                        // click, or checkNotNull throws NullPointerException.
                        Intrinsics.checkNotNull(dialogElement);
                        AlertDialog alertDialog = (AlertDialog) dialogElement;
                        TextView textView = dialogBinding.tvTotalError;
                        Intrinsics.checkNotNullExpressionValue(textView, "tvTotalError");
                        JSONObject body = new JSONObject();
                        // Any exception while building the URL or body is swallowed, and the post
                        // below still runs with whatever url and body hold at that point.
                        try {
                            UserSession userSession = bulkGoalFragment.userSession;
                            Intrinsics.checkNotNull(userSession);
                            Boolean isInvestor = PanPatterns.isInvestorLogin(bulkGoalFragment, userSession);
                            String domain;
                            String apiPath;
                            String endpoint;
                            // Investor and broker logins read the same domain and API path; only
                            // the endpoint constant differs.
                            if (Intrinsics.areEqual(isInvestor, Boolean.TRUE)) {
                                UserSession userSession2 = bulkGoalFragment.userSession;
                                Intrinsics.checkNotNull(userSession2);
                                domain = userSession2.getDomain();
                                UserSession userSession3 = bulkGoalFragment.userSession;
                                Intrinsics.checkNotNull(userSession3);
                                apiPath = userSession3.getApiPath();
                                endpoint = ApiUrls.INVESTOR_GOAL_ALLOCATION;
                            } else {
                                UserSession userSession5 = bulkGoalFragment.userSession;
                                Intrinsics.checkNotNull(userSession5);
                                domain = userSession5.getDomain();
                                UserSession userSession6 = bulkGoalFragment.userSession;
                                Intrinsics.checkNotNull(userSession6);
                                apiPath = userSession6.getApiPath();
                                endpoint = ApiUrls.BROKER_GOAL_ALLOCATION;
                            }
                            // The parts are joined with no separators added, so apiPath and
                            // endpoint must carry their own slashes.
                            StringBuilder sb = new StringBuilder("https://");
                            sb.append(domain);
                            sb.append(apiPath);
                            sb.append(endpoint);
                            url = sb.toString();
                            body.put("allocation", allocation);
                            // optString returns an empty string for a missing key, so a goal
                            // without an id sends "" rather than omitting the field.
                            body.put("id", String.valueOf(goal.optString("id")));
                            body.put("asset", String.valueOf(goal.optString("asset")));
                            body.put("uid", String.valueOf(SessionHelper.getUid(bulkGoalFragment.userSession)));
                            body.put("levelNo", String.valueOf(SessionHelper.getLevelNo(bulkGoalFragment.userSession)));
                            // Unlike uid, investorUid is stored without conversion to String, so
                            // its JSON type follows what getUid returns.
                            body.put("investorUid", SessionHelper.getUid(bulkGoalFragment.userSession));
                            UserSession userSession4 = bulkGoalFragment.userSession;
                            Intrinsics.checkNotNull(userSession4);
                            // selectedUser is added only when the login is not an investor one.
                            if (!Intrinsics.areEqual(PanPatterns.isInvestorLogin(bulkGoalFragment, userSession4), Boolean.TRUE)) {
                                body.put("selectedUser", SessionHelper.getSelectedUser(bulkGoalFragment.userSession));
                            }
                            String.valueOf(body);
                        } catch (Exception e) {
                        }
                        Context context = bulkGoalFragment.requireContext();
                        UserSession userSession8 = bulkGoalFragment.userSession;
                        Intrinsics.checkNotNull(userSession8);
                        ApiRequest apiRequest = new ApiRequest(context, userSession8);
                        // The request is posted with handlers built from the fragment, plus the
                        // dialog and the error label passed to the success callback so it can
                        // update them.
                        apiRequest.post(url, body, new ProgressVisibilityHandler(bulkGoalFragment), new SchemeUpdateCallback(alertDialog, bulkGoalFragment, textView), new ApiErrorReporter(bulkGoalFragment), new SessionExpiredHandler(bulkGoalFragment));
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement is never reached; it only makes
            // the compiler treat the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The event selector comes last in the argument list; the five payload arguments keep the
     * order the branches cast them in.
     */
    public SubmitClickListener(Object first, Object second, Object third, Object fourth, Object fifth, int event) {
        this.event = event;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Parse failures, including blank padding, decimals and values beyond int range such as
     * "99999999999", count as above the maximum.
     */
    private static boolean exceedsMaximum(String text) {
        try {
            return Integer.parseInt(text) > 100;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Rethrows checked exceptions (such as JSON errors) without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as-is whatever its type.
        throw (T) thrown;
    }
}
