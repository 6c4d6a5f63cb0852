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

    public final int event;
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    @Override
    public final void onClick(View view) {
        // Any Throwable, including a checked JSONException from JSONObject.put, is rethrown
        // unchanged through sneakyThrow.
        try {
            // Only the default case assigns a URL.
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
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment.getDispatchers().background(), CoroutineStart.DEFAULT,
                            new KycEntryCoroutine(fragment, entry, binding, num, null));
                    // A null dialog is allowed and simply not dismissed.
                    if (dialog != null) {
                        dialog.dismiss();
                        break;
                    }
                    break;
                case 1:
                    Ref.ObjectRef reference = (Ref.ObjectRef) this.first;
                    BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = (BrokerNseOnBoardingActivity) this.second;
                    String str = (String) this.third;
                    String str2 = (String) this.fourth;
                    String str3 = (String) this.fifth;
                    int i2 = BrokerNseOnBoardingActivity.initialStep;
                    Intrinsics.checkNotNullParameter(reference, "$dialogKyc");
                    Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$mResultData");
                    Intrinsics.checkNotNullParameter(str2, "$videoKycUrl");
                    Intrinsics.checkNotNullParameter(str3, "$reDirectUrl");
                    ((Dialog) reference.element).dismiss();
                    // Step 1 is recorded before KycActivity starts.
                    brokerNseOnBoardingActivity.updateStep(1, brokerNseOnBoardingActivity.stepState);
                    Intent intent2 = new Intent(brokerNseOnBoardingActivity, KycActivity.class);
                    intent2.putExtra("result", str);
                    intent2.putExtra("domain_name", brokerNseOnBoardingActivity.domainName);
                    intent2.putExtra("kyc_url", str2);
                    intent2.putExtra("callFrom", "onboardFromBroker");
                    intent2.putExtra("redirect_url", str3);
                    brokerNseOnBoardingActivity.startActivity(intent2);
                    break;
                case 2:
                    SwitchCompat switchCompat = (SwitchCompat) this.first;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.second;
                    NomineeFragment nomineeFragment = (NomineeFragment) this.third;
                    EditText editText = (EditText) this.fourth;
                    EditText editText2 = (EditText) this.fifth;
                    int i3 = NomineeFragment.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(switchCompat, "$cbIsMinor");
                    Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                    // Checked: the guardian layout is shown (0 is VISIBLE) and any nominee DOB
                    // already typed is cleared. Unchecked: the DOB and the fourth and fifth fields
                    // are cleared, and the layout is hidden (8 is GONE).
                    if (switchCompat.isChecked()) {
                        linearLayoutCompat.setVisibility(View.VISIBLE);
                        EditText editText3 = nomineeFragment.etNomineeDob;
                        if (editText3 != null) {
                            if (editText3.getText().toString().length() > 0) {
                                EditText editText4 = nomineeFragment.etNomineeDob;
                                // A null etNomineeDob ends in throw null, a NullPointerException.
                                if (editText4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                                    throw null;
                                }
                                editText4.setText("");
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        }
                    } else {
                        EditText editText5 = nomineeFragment.etNomineeDob;
                        if (editText5 != null) {
                            editText5.setText("");
                            editText.setText("");
                            editText2.setText("");
                            linearLayoutCompat.setVisibility(View.GONE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etNomineeDob");
                            throw null;
                        }
                    }
                    break;
                case 3:
                    Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.first;
                    ListItemAdapter.BankListAdapter bankListAdapter = (ListItemAdapter.BankListAdapter) this.second;
                    Ref.BooleanRef booleanRef2 = (Ref.BooleanRef) this.third;
                    ListItemAdapter listItemAdapter = (ListItemAdapter) this.fourth;
                    JSONObject jSONObject = (JSONObject) this.fifth;
                    Intrinsics.checkNotNullParameter(booleanRef, "$isChecked");
                    Intrinsics.checkNotNullParameter(bankListAdapter, "$this_with");
                    Intrinsics.checkNotNullParameter(booleanRef2, "$isClickDisabled");
                    Intrinsics.checkNotNullParameter(listItemAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(jSONObject, "$mData");
                    booleanRef.element = bankListAdapter.binding.checkBox.isChecked();
                    // The item click is forwarded only while the checkbox is clickable and the
                    // "$isClickDisabled" holder is false.
                    if (bankListAdapter.binding.checkBox.isClickable() && !booleanRef2.element) {
                        listItemAdapter.itemClickListener.onItemClick(jSONObject);
                    }
                    break;
                default:
                    BulkGoalDialogBinding dialogBinding = (BulkGoalDialogBinding) this.first;
                    BulkGoalFragment bulkGoalFragment = (BulkGoalFragment) this.second;
                    BulkGoalAdapter bulkAdapter = (BulkGoalAdapter) this.third;
                    JSONObject jSONObject2 = (JSONObject) this.fourth;
                    Ref.ObjectRef reference2 = (Ref.ObjectRef) this.fifth;
                    int i4 = BulkGoalFragment.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(dialogBinding, "$dialogbinding");
                    Intrinsics.checkNotNullParameter(bulkGoalFragment, "this$0");
                    Intrinsics.checkNotNullParameter(bulkAdapter, "$mbulkAdapter");
                    Intrinsics.checkNotNullParameter(jSONObject2, "$jso");
                    Intrinsics.checkNotNullParameter(reference2, "$alertDialog");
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
                        JSONArray jSONArray = new JSONArray();
                        // 4 is INVISIBLE, so the error line keeps its space in the layout.
                        dialogBinding.tvTotalError.setVisibility(View.INVISIBLE);
                        ArrayList<JSONObject> arrayList = bulkAdapter.items;
                        Intrinsics.checkNotNull(arrayList);
                        int size = arrayList.size();
                        for (int i5 = 0; i5 < size; i5++) {
                            // Each item is re-parsed from its string form, and only
                            // "updated".goalid and folioAllocation are sent. For example,
                            // {"updated":{"goalid":"7","folioAllocation":40}} is sent as
                            // {"goalid":"7","folioAllocation":40}. A missing folioAllocation is
                            // sent as 0. A missing "updated" gives null for both, and
                            // JSONObject.put drops null values, so that entry is sent as {}.
                            JSONObject jsonObject = new JSONObject(arrayList.get(i5).toString());
                            JSONObject optJSONObject = jsonObject.optJSONObject("updated");
                            String optString = optJSONObject != null ? optJSONObject.optString("goalid") : null;
                            Integer valueOf = optJSONObject != null ? Integer.valueOf(optJSONObject.optInt("folioAllocation", 0)) : null;
                            JSONObject jSONObject3 = new JSONObject();
                            jSONObject3.put("goalid", optString);
                            jSONObject3.put("folioAllocation", valueOf);
                            jSONArray.put(jSONObject3);
                        }
                        Object obj2 = reference2.element;
                        Intrinsics.checkNotNull(obj2);
                        AlertDialog alertDialog = (AlertDialog) obj2;
                        TextView textView = dialogBinding.tvTotalError;
                        Intrinsics.checkNotNullExpressionValue(textView, "tvTotalError");
                        JSONObject jSONObject4 = new JSONObject();
                        try {
                            UserSession userSession = bulkGoalFragment.userSession;
                            Intrinsics.checkNotNull(userSession);
                            Boolean isInvestor = PanPatterns.isInvestorLogin(bulkGoalFragment, userSession);
                            String domain;
                            String apiPath;
                            String endpoint;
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
                            StringBuilder sb = new StringBuilder("https://");
                            sb.append(domain);
                            sb.append(apiPath);
                            sb.append(endpoint);
                            url = sb.toString();
                            jSONObject4.put("allocation", jSONArray);
                            // Taken from the clicked goal (fourth argument). optString yields ""
                            // when the key is missing.
                            jSONObject4.put("id", String.valueOf(jSONObject2.optString("id")));
                            jSONObject4.put("asset", String.valueOf(jSONObject2.optString("asset")));
                            jSONObject4.put("uid", String.valueOf(SessionHelper.getUid(bulkGoalFragment.userSession)));
                            jSONObject4.put("levelNo", String.valueOf(SessionHelper.getLevelNo(bulkGoalFragment.userSession)));
                            jSONObject4.put("investorUid", SessionHelper.getUid(bulkGoalFragment.userSession));
                            UserSession userSession4 = bulkGoalFragment.userSession;
                            Intrinsics.checkNotNull(userSession4);
                            // selectedUser is sent only for non-investor logins.
                            if (!Intrinsics.areEqual(PanPatterns.isInvestorLogin(bulkGoalFragment, userSession4), Boolean.TRUE)) {
                                jSONObject4.put("selectedUser", SessionHelper.getSelectedUser(bulkGoalFragment.userSession));
                            }
                            String.valueOf(jSONObject4);
                        } catch (Exception e) {
                        }
                        Context context = bulkGoalFragment.requireContext();
                        UserSession userSession8 = bulkGoalFragment.userSession;
                        Intrinsics.checkNotNull(userSession8);
                        ApiRequest apiRequest = new ApiRequest(context, userSession8);
                        // The callbacks handle, in order: the progress indicator, success (given
                        // the alert dialog and the error TextView), error reporting, and session
                        // expiry.
                        apiRequest.post(url, jSONObject4, new ProgressVisibilityHandler(bulkGoalFragment), new SchemeUpdateCallback(alertDialog, bulkGoalFragment, textView), new ApiErrorReporter(bulkGoalFragment), new SessionExpiredHandler(bulkGoalFragment));
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SubmitClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.event = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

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
        // Because of erasure the cast is unchecked and never fails, so the original throwable
        // propagates. The return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
