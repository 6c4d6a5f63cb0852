/*
 * Runs three nominee-screen controls from one click listener, chosen by the action code. Code 0
 * shows the first nominee's form, 1 opens a date picker wired to the fragment's first date
 * listener, and any other code validates and submits. Unless the session's onboarding flow is 2,
 * the submit branch skips validation and opens step 3 through the fragment's step listener. In
 * flow 2, the session's RTA type picks the checks: "2" totals the three forms' percentages, while
 * "1" and "3" check the single name field. A request that saves nominees carries stepNo 3, the
 * iinid and the selected user, and goes through the activity's retry policy and the app's request
 * queue.
 */
package app.onboarding;

import java.util.Calendar;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import app.broker.ui.DatePickerListener;
import app.databinding.DobFormBinding;
import app.callback.ApiRequestBuilder;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import com.android.volley.Request;
import com.iw.ninestar.R;

import lorvabex.common.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;
import lorvabex.activity.AppApplication;

public final class NomineeClickHandler implements View.OnClickListener {
    /**
     * Fixed per instance; 0 and 1 pick their cases, and every other value is the submit branch.
     */
    public final int action;
    public final NomineeFragment fragment;

    public NomineeClickHandler(NomineeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The outer try only rethrows, so exceptions such as JSONException or
        // NumberFormatException reach the click caller unchanged.
        try {
            switch (action) {
                case 0: {
                    NomineeFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Index 0 and firstNomineeVisible true mark the first form as open;
                    // NomineeActionClickHandler's removal resets both.
                    fragment.currentNomineeIndex = 0;
                    DobFormBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The first form is shown and the second and third are hidden, so one form is
                    // visible at a time inside nomineeLayout.
                    binding.nominee1.formLayout.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee2.formLayout.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nominee3.formLayout.setVisibility(View.GONE);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.nomineeLayout.setVisibility(View.VISIBLE);
                    fragment.firstNomineeVisible = true;
                    return;
                }
                case 1: {
                    NomineeFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // No host activity means no context for the dialog, so the click does nothing.
                    if (fragment.hostActivity != null) {
                        OnBoardingActivity activity = fragment.hostActivity;
                        Intrinsics.checkNotNull(activity);
                        DatePickerListener listener = fragment.firstDateListener;
                        int year = fragment.calendar.get(Calendar.YEAR);
                        int month = fragment.calendar.get(Calendar.MONTH);
                        // The picker opens on the fragment calendar's date; Calendar.MONTH is
                        // zero-based, matching DatePickerDialog.
                        int day = fragment.calendar.get(Calendar.DAY_OF_MONTH);
                        new DatePickerDialog(activity, listener, year, month, day).show();
                    }
                    return;
                }
                default: {
                    NomineeFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    UserSession session = fragment.session;
                    // A null session, or any flow other than 2, opens step 3 directly with the
                    // fragment's bundle and no checks. A null step listener makes the click do
                    // nothing.
                    if (!(session != null && session.getOnboardingFlow() == 2)) {
                        OnBoardingActivity stepListener = fragment.stepListener;
                        if (stepListener != null) {
                            // The bundle is passed as it is; nothing from the forms is added to it
                            // on this path.
                            stepListener.openStep(3, fragment.bundle);
                        }
                    } else if (!Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "1")
                            && !Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "3")) {
                        // RTA type "2" uses up to three nominee forms, whose percentages are
                        // checked against a total of 100, also with only the first form open
                        // (index 0), whose share alone must then be 100.
                        if (Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "2")) {
                            // currentNomineeIndex is 0 or more after either add action. A negative
                            // index skips the sum and goes straight to the snackbar below.
                            if (fragment.currentNomineeIndex >= 0) {
                                DobFormBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // An empty percent field counts as 0. A non-numeric one throws
                                // NumberFormatException, and onClick rethrows it.
                                int firstPercent = percentOf(binding.nominee1.percentInput.getText());
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Each field is parsed separately. For example, 50 + 30 + 20 = 100
                                // passes, while 50 + 30 with an empty third field gives 80 and
                                // fails.
                                int partialSum = percentOf(binding.nominee2.percentInput.getText()) + firstPercent;
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Only an exact total of 100 passes; 99 or 101 fall through to the
                                // snackbar.
                                if (percentOf(binding.nominee3.percentInput.getText()) + partialSum == 100) {
                                    // Each form holding a share is saved as nominee1 to nominee3,
                                    // with the request of the RTA type "1" path below.
                                    android.widget.EditText[][] forms = {
                                            {binding.nominee1.nameInput, binding.nominee1.relationInput, binding.nominee1.percentInput},
                                            {binding.nominee2.nameInput, binding.nominee2.relationInput, binding.nominee2.percentInput},
                                            {binding.nominee3.nameInput, binding.nominee3.relationInput, binding.nominee3.percentInput}};
                                    JSONObject nominees = new JSONObject();
                                    for (int i = 0; i < forms.length; i++) {
                                        // Forms with an empty or zero share are left out, so keys
                                        // can skip numbers: shares 60, 0 and 40 send only nominee1
                                        // and nominee3.
                                        if (percentOf(forms[i][2].getText()) > 0) {
                                            JSONObject nominee = new JSONObject();
                                            // Name, relation and percent are sent as trimmed text;
                                            // the percent is the field's text, not the parsed
                                            // number.
                                            nominee.put("name", StringsKt.trim((CharSequence) String.valueOf(forms[i][0].getText())).toString());
                                            nominee.put("relation", StringsKt.trim((CharSequence) String.valueOf(forms[i][1].getText())).toString());
                                            nominee.put("percent", StringsKt.trim((CharSequence) String.valueOf(forms[i][2].getText())).toString());
                                            nominees.put("nominee" + (i + 1), nominee);
                                        }
                                    }
                                    OnBoardingActivity activity = fragment.hostActivity;
                                    // The save runs only with a host activity whose token
                                    // isTokenExpired does not report as expired. Either way the
                                    // click ends here, without the snackbar.
                                    if (activity != null && !AppUtils.isTokenExpired(activity, activity.session)) {
                                        // The loader is shown only after the token check passes.
                                        activity.progressDialog.show(R.drawable.loader, activity, "Saving your nominee details...");
                                        String url = "https://" + activity.domainName + activity.session.getDomainSuffix() + ApiUrls.ONBOARDING_STEP_API;
                                        JSONObject params = new JSONObject();
                                        // The same step number 3 is opened directly for sessions
                                        // outside flow 2.
                                        params.put("stepNo", 3);
                                        // The fragment's iinId is used when it is non-empty.
                                        // TextUtils.isEmpty treats null as empty, so the
                                        // activity's mIInid is used in that case too.
                                        params.put("iinid", TextUtils.isEmpty(fragment.iinId) ? activity.mIInid : fragment.iinId);
                                        params.put("nominees", nominees);
                                        // selectedUser comes from the activity's session, not the
                                        // fragment's.
                                        params.put("selectedUser", SessionHelper.getSelectedUser(activity.session));
                                        // Replies go to an ApiRequestBuilder with code 7, and
                                        // errors go to an OnBoardingRequestErrorListener with code
                                        // 4. The single-nominee save below uses the same pair.
                                        Request<JSONObject> request = new OnBoardingJsonRequestB(url, params, activity, new ApiRequestBuilder(activity, url, params, 7), new OnBoardingRequestErrorListener(activity, 4));
                                        request.setRetryPolicy(new OnBoardingRetryPolicy(activity));
                                        AppApplication.requestQueue(activity).add(request);
                                    }
                                    return;
                                }
                            }
                            // Reached when the total is not 100 or the index is negative. Nothing
                            // is sent, and with no host activity nothing is shown.
                            OnBoardingActivity activity = fragment.hostActivity;
                            if (activity != null) {
                                DobFormBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                LinearLayout row1 = binding.row1;
                                Intrinsics.checkNotNullExpressionValue(row1, "row1");
                                AppUtils.showSnackbar(row1, "Total Nominee Sharing percentage should be equal to 100", activity);
                            }
                        }
                    } else {
                        JSONObject nominees;
                        OnBoardingActivity activity;
                        // Leaves this block only when the nominee is ready to be saved;
                        // an empty name falls through to the name error below.
                        validate: {
                            // Type "1" uses the single nameInput and relationInput fields, not the
                            // three nominee forms; the name is checked before the relation.
                            if (Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "1")) {
                                DobFormBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Only an empty field fails; a name made of spaces passes here and
                                // is stored trimmed.
                                if (!binding.nameInput.getText().toString().equals("")) {
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // An empty relation shows only the relation error, hides the
                                    // name error, and ends the click without sending.
                                    if (binding.relationInput.getText().toString().equals("")) {
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.relationError.setText(fragment.getResources().getString(R.string.nominnee_rel_error));
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.relationError.setVisibility(View.VISIBLE);
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.nameError.setVisibility(View.INVISIBLE);
                                        return;
                                    }
                                    // nominees holds one entry, under nominee1; the type "2" path
                                    // can hold up to three.
                                    nominees = new JSONObject();
                                    JSONObject nominee = new JSONObject();
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Trimmed before sending, so surrounding spaces never reach
                                    // the server.
                                    nominee.put("name", StringsKt.trim((CharSequence) String.valueOf(binding.nameInput.getText())).toString());
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    nominee.put("relation", StringsKt.trim(String.valueOf(binding.relationInput.getText())).toString());
                                    // A single type "1" nominee always gets the full share of
                                    // "100".
                                    nominee.put("percent", "100");
                                    nominees.put("nominee1", nominee);
                                    // The type is read again. While it is still "1", a host
                                    // activity leaves the validate block to send; without one the
                                    // click ends.
                                    if (Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "1")) {
                                        activity = fragment.hostActivity;
                                        if (activity != null) {
                                            break validate;
                                        }
                                        return;
                                    }
                                    Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "2");
                                    return;
                                }
                            } else {
                                if (!Intrinsics.areEqual(SessionHelper.getRtaType(fragment.session), "3")) {
                                    return;
                                }
                                DobFormBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Type "3" needs a non-empty name; an empty one falls through to
                                // the name error below.
                                if (!binding.nameInput.getText().toString().equals("")) {
                                    nominees = new JSONObject();
                                    JSONObject nominee = new JSONObject();
                                    String rtaType = SessionHelper.getRtaType(fragment.session);
                                    if (Intrinsics.areEqual(rtaType, "1")) {
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        nominee.put("name", StringsKt.trim((CharSequence) String.valueOf(binding.nameInput.getText())).toString());
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        nominee.put("relation", StringsKt.trim((CharSequence) String.valueOf(binding.relationInput.getText())).toString());
                                        // Here the percent comes from the fragment's percentage
                                        // string, trimmed, rather than from an input field.
                                        nominee.put("percent", StringsKt.trim(fragment.percentage).toString());
                                        nominees.put("nominee1", nominee);
                                        activity = fragment.hostActivity;
                                        if (activity != null) {
                                            break validate;
                                        }
                                        return;
                                    }
                                    if (Intrinsics.areEqual(rtaType, "2")) {
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        nominee.put("name", StringsKt.trim((CharSequence) String.valueOf(binding.nameInput.getText())).toString());
                                        binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        nominee.put("relation", StringsKt.trim((CharSequence) String.valueOf(binding.relationInput.getText())).toString());
                                        nominee.put("percent", StringsKt.trim(fragment.percentage).toString());
                                        nominees.put("nominee1", nominee);
                                        return;
                                    }
                                    JSONArray array = new JSONArray();
                                    binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    nominee.put("nomineeName", StringsKt.trim((CharSequence) String.valueOf(binding.nameInput.getText())).toString());
                                    nominee.put("percentage", StringsKt.trim(fragment.percentage).toString());
                                    array.put(nominee);
                                    return;
                                }
                            }
                            // Reached when the name field is empty under type "1" or type "3".
                            DobFormBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The name message comes from a string resource and is shown, and the
                            // relation error is hidden, so the two never appear together.
                            binding.nameError.setText(fragment.getResources().getString(R.string.nominnee_name_error));
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.nameError.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.relationError.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // A null fragment iinId throws here; an empty one is allowed and is
                        // replaced from the activity below.
                        String iinId = fragment.iinId;
                        Intrinsics.checkNotNullParameter(iinId, "mIinId");
                        UserSession activitySession = activity.session;
                        Intrinsics.checkNotNull(activitySession);
                        // With an expired token nothing is sent; the loader is shown only after
                        // this check passes.
                        if (!AppUtils.isTokenExpired(activity, activitySession)) {
                            activity.progressDialog.show(R.drawable.loader, activity, "Saving your nominee details...");
                            String domainName = activity.domainName;
                            UserSession urlSession = activity.session;
                            Intrinsics.checkNotNull(urlSession);
                            String url = "https://" + domainName + urlSession.getDomainSuffix() + ApiUrls.ONBOARDING_STEP_API;
                            try {
                                JSONObject params = new JSONObject();
                                params.put("stepNo", 3);
                                if (TextUtils.isEmpty(iinId)) {
                                    // An empty fragment iinId falls back to the activity's mIInid,
                                    // which must already be set.
                                    iinId = activity.mIInid;
                                    if (iinId == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mIInid");
                                        throw null;
                                    }
                                }
                                params.put("iinid", iinId);
                                if (nominees.length() > 0) {
                                    params.put("nominees", nominees);
                                }
                                params.put("selectedUser", SessionHelper.getSelectedUser(activity.session));
                                ApiRequestBuilder responseHandler = new ApiRequestBuilder(activity, url, params, 7);
                                OnBoardingRequestErrorListener errorListener = new OnBoardingRequestErrorListener(activity, 4);
                                Request<JSONObject> request = new OnBoardingJsonRequestB(url, params, activity, responseHandler, errorListener);
                                // The activity's retry policy is set before queueing, so the first
                                // attempt already uses it.
                                request.setRetryPolicy(new OnBoardingRetryPolicy(activity));
                                // Every submit goes on the app's one request queue.
                                AppApplication.requestQueue(activity).add(request);
                            } catch (Exception e) {}
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword is there so the compiler accepts the
            // end of onClick.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Parses a share field as a whole number: "40" gives 40 and "" gives 0, while "40.5" or " 40"
     * throw NumberFormatException.
     */
    private static int percentOf(CharSequence text) {
        String value = String.valueOf(text);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it checks nothing at runtime and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
