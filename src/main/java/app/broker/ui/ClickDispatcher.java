/*
 * Routes clicks from many onboarding, dashboard, transaction and import screens through one
 * View.OnClickListener. Each instance pairs an integer selector with a target object, and onClick
 * casts the target to the type that selector expects before running that screen's handler. The
 * selector and the target must match, or the cast throws ClassCastException on the first click.
 * Several handlers build a JSON body or query, check AppUtils.checkAndRefreshReAuth, and add a
 * Volley request to the application queue. Nearly all state read or written here belongs to the
 * target; the dispatcher holds only its two final fields.
 */
package app.broker.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.iw.ninestar.R;

import app.databinding.ActivityUploadMandateNseBinding;
import app.databinding.AltOnboardingBinding;
import app.databinding.BasicFormBinding;
import app.databinding.PeltaRenBinding;
import app.databinding.DocSubmitBinding;
import app.databinding.FatcaBinding;
import app.databinding.PendingListBinding;
import app.databinding.SearchFundsBinding;
import app.databinding.ViewPagerBinding;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;

import app.broker.onboarding.BrokerPersonalInfoFragment;
import app.broker.onboarding.NomineeFragment;
import app.broker.onboarding.NseStep1PanFragment;

import app.peltaren.CasFragmentResponseHandler;
import app.peltaren.PeltaRenFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.CasSuccessHandler;
import app.peltaren.NoOpErrorHandler;
import app.peltaren.NoOpIntHandler;
import app.peltaren.OtpVerifyCoroutine;
import app.peltaren.SchemeMappingFragment;

import app.callbacks2.RequestCallback;
import app.response.DispatchingCallback;

import app.clientsearch.DashboardFragment;
import app.clientsearch.DebugMonitor;
import app.clientsearch.OpenDebugActivityRunnable;

import app.dashboard2.DashboardAdapter;
import app.meetingnotes.MeetingNotesFragment2;
import app.portfolio.PortfolioFragment;
import app.sip.ScheduleFragment;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.bank.AddBankActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.client.fragments.mandate.MandateListActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.client.home.ClientHomeFragment;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.allorderstatus.HolderAdapter;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.SchemeAdapter;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.utils.customView.CustomButton;

import goal.ui.GoalFragment;

import ja.ErrorResponseListener;
import ja.JsonResponseListener;
import ja.ObjectiveListRequest;
import ja.ObjectiveSearchFragment;
import ja.SessionTimeoutPolicy;

import app.adapters.ProfileDetailPresenter;
import app.base.DelayedAction;
import app.cassheet.PeltaRenSheet;
import app.account.AccountFragment;
import app.network.ApiRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import com.android.volley.RequestQueue;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One listener class covers many buttons so each screen wires a click as new ClickDispatcher(n,
 * screen). Selectors 0 to 28 have their own cases, and any other value reaches the default case,
 * which casts the target to SchemeMappingFragment.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The object the chosen case acts on: an activity, a fragment, a Dialog, a Context or a
     * DebugMonitor, depending on selector. Most cases check it with Intrinsics, which throws at
     * once if it is null.
     */
    public final Object target;
    /**
     * Chooses the branch of the switch in onClick. It is fixed at construction, so one instance
     * always runs the same handler.
     */
    public final int selector;

    /**
     * Nothing is validated here. A selector paired with the wrong target type only shows up as a
     * ClassCastException when the view is clicked.
     */
    public ClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * Runs on the thread that delivers the click, normally the main thread. Every case ends with
     * return, break or a throw, so no case falls through into the next.
     */
    @Override
    public final void onClick(View v) {
        // Used only by case 0, where it ends up true when every signature entry is marked
        // submitted.
        boolean z;
        // Each case reads the target's fields directly, so renaming or retyping a field on a
        // screen class must be matched here.
        switch (this.selector) {
            // Submits the uploaded documents. Before anything is sent, every signature and every
            // cheque entry must report optBoolean("isSubmitted") as true. An empty list counts as
            // complete. For example, signatures [true, false] leave z false, so the signature
            // snackbar appears and no request goes out.
            case 0:
                BrokerBse_DocSubmitActivity brokerBse_DocSubmitActivity = (BrokerBse_DocSubmitActivity) this.target;
                int i = BrokerBse_DocSubmitActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(brokerBse_DocSubmitActivity, "this$0");
                // Tracks the cheques the same way z tracks the signatures. It starts true, so an
                // empty cheque list passes.
                boolean z2 = true;
                if (brokerBse_DocSubmitActivity.signatures.size() > 0) {
                    int size = brokerBse_DocSubmitActivity.signatures.size();
                    z = true;
                    // The loop does not break on a failing entry. It reads every entry, but a
                    // single false is enough to clear the flag.
                    for (int i2 = 0; i2 < size; i2++) {
                        Object obj = brokerBse_DocSubmitActivity.signatures.get(i2);
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        if (!((JSONObject) obj).optBoolean("isSubmitted")) {
                            z = false;
                        }
                    }
                } else {
                    z = true;
                }
                if (brokerBse_DocSubmitActivity.cheques.size() > 0) {
                    int size2 = brokerBse_DocSubmitActivity.cheques.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        Object obj2 = brokerBse_DocSubmitActivity.cheques.get(i3);
                        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                        if (!((JSONObject) obj2).optBoolean("isSubmitted")) {
                            z2 = false;
                        }
                    }
                } else {
                    z2 = true;
                }
                // Signatures are checked before cheques. When both are incomplete only the
                // signature message shows, and the cheque message appears on a later click once
                // all signatures are in.
                if (!z) {
                    DocSubmitBinding binding = brokerBse_DocSubmitActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CustomButton btnSubmit = binding.btnSubmit;
                    Intrinsics.checkNotNullExpressionValue(btnSubmit, "btnSubmit");
                    AppUtils.showErrorSnackbar(btnSubmit, "Please Upload all signatures", brokerBse_DocSubmitActivity);
                    break;
                } else if (!z2) {
                    DocSubmitBinding binding2 = brokerBse_DocSubmitActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CustomButton btnSubmit2 = binding2.btnSubmit;
                    Intrinsics.checkNotNullExpressionValue(btnSubmit2, "btnSubmit");
                    AppUtils.showErrorSnackbar(btnSubmit2, "Please Upload cheques for above mentioned banks", brokerBse_DocSubmitActivity);
                    break;
                } else if (brokerBse_DocSubmitActivity.bseId.length() > 0) {
                    UserSession userSession = brokerBse_DocSubmitActivity.session;
                    Intrinsics.checkNotNull(userSession);
                    // The submission only proceeds when checkAndRefreshReAuth returns false. When
                    // it returns true, this click shows no loader and sends nothing.
                    if (!AppUtils.checkAndRefreshReAuth(brokerBse_DocSubmitActivity, userSession)) {
                        brokerBse_DocSubmitActivity.loader.show(R.drawable.loader, brokerBse_DocSubmitActivity, "Submitting your details...");
                        String str = brokerBse_DocSubmitActivity.host;
                        UserSession userSession2 = brokerBse_DocSubmitActivity.session;
                        Intrinsics.checkNotNull(userSession2);
                        String k2 = "https://" + str + userSession2.getContextPath() + ApiUrls.SUBMIT_BSE_PATH;
                        try {
                            // The values go into the activity's shared requestJson rather than a
                            // fresh object. JSONObject.put replaces the value for an existing key,
                            // so a second click overwrites the same keys.
                            brokerBse_DocSubmitActivity.requestJson.put("bseid", brokerBse_DocSubmitActivity.bseId);
                            brokerBse_DocSubmitActivity.requestJson.put("appid", brokerBse_DocSubmitActivity.appId);
                            if (brokerBse_DocSubmitActivity.signatures.size() > 0) {
                                int size3 = brokerBse_DocSubmitActivity.signatures.size();
                                for (int i4 = 0; i4 < size3; i4++) {
                                    Object obj3 = brokerBse_DocSubmitActivity.signatures.get(i4);
                                    Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                                    JSONObject jSONObject = (JSONObject) obj3;
                                    // The position in the list picks the key: index 0 goes to
                                    // signature1Name, 1 to signature2Name and 2 to signature3Name.
                                    // An entry at index 3 or above is read but never put, so with
                                    // four signatures the fourth image name is not sent.
                                    if (i4 != 0) {
                                        if (i4 != 1) {
                                            if (i4 == 2) {
                                                brokerBse_DocSubmitActivity.requestJson.put("signature3Name", jSONObject.optString("image"));
                                            }
                                        } else {
                                            brokerBse_DocSubmitActivity.requestJson.put("signature2Name", jSONObject.optString("image"));
                                        }
                                    } else {
                                        brokerBse_DocSubmitActivity.requestJson.put("signature1Name", jSONObject.optString("image"));
                                    }
                                }
                            }
                            // The first cheque uses the key "chequeName" with no digit, and the
                            // next four use cheque2Name to cheque5Name. A sixth cheque or any
                            // later one is not sent.
                            if (brokerBse_DocSubmitActivity.cheques.size() > 0) {
                                int size4 = brokerBse_DocSubmitActivity.cheques.size();
                                for (int i5 = 0; i5 < size4; i5++) {
                                    Object obj4 = brokerBse_DocSubmitActivity.cheques.get(i5);
                                    Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                                    JSONObject jSONObject2 = (JSONObject) obj4;
                                    if (i5 != 0) {
                                        if (i5 != 1) {
                                            if (i5 != 2) {
                                                if (i5 != 3) {
                                                    if (i5 == 4) {
                                                        brokerBse_DocSubmitActivity.requestJson.put("cheque5Name", jSONObject2.optString("image"));
                                                    }
                                                } else {
                                                    brokerBse_DocSubmitActivity.requestJson.put("cheque4Name", jSONObject2.optString("image"));
                                                }
                                            } else {
                                                brokerBse_DocSubmitActivity.requestJson.put("cheque3Name", jSONObject2.optString("image"));
                                            }
                                        } else {
                                            brokerBse_DocSubmitActivity.requestJson.put("cheque2Name", jSONObject2.optString("image"));
                                        }
                                    } else {
                                        brokerBse_DocSubmitActivity.requestJson.put("chequeName", jSONObject2.optString("image"));
                                    }
                                }
                            }
                            // The body is the same requestJson object that was just filled, passed
                            // by reference to the request.
                            JSONObject jSONObject3 = brokerBse_DocSubmitActivity.requestJson;
                            // Both listeners are bound to the activity so responses come back to
                            // it. The callback also receives the URL k2, and the numeric arguments
                            // select behaviour inside those classes.
                            DispatchingCallback dispatchingCallback = new DispatchingCallback(brokerBse_DocSubmitActivity, 3, k2);
                            app.callback2.ResponseDispatcher responseDispatcher = new app.callback2.ResponseDispatcher(11, brokerBse_DocSubmitActivity);
                            BseDocSubmitJsonRequest docSubmitJsonRequest = new BseDocSubmitJsonRequest(k2, brokerBse_DocSubmitActivity, jSONObject3, dispatchingCallback, responseDispatcher);
                            // The retry policy is attached before the request is queued, so it is
                            // in place for the first attempt.
                            docSubmitJsonRequest.setRetryPolicy(new BseDocSubmitErrorHandler(brokerBse_DocSubmitActivity));
                            // The queue comes from AppApplication using the activity as context.
                            // Adding the request starts it asynchronously, and onClick returns
                            // straight away.
                            RequestQueue instance = AppApplication.requestQueue(brokerBse_DocSubmitActivity);
                            instance.add(docSubmitJsonRequest);
                            break;
                        } catch (Exception unused) {
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    // NSE submission. It keeps the same re-auth gate and signature keys as the BSE
                    // branch but uses a different endpoint and cheque format.
                    UserSession userSession3 = brokerBse_DocSubmitActivity.session;
                    Intrinsics.checkNotNull(userSession3);
                    if (!AppUtils.checkAndRefreshReAuth(brokerBse_DocSubmitActivity, userSession3)) {
                        brokerBse_DocSubmitActivity.loader.show(R.drawable.loader, brokerBse_DocSubmitActivity, "Submitting your details...");
                        String str2 = brokerBse_DocSubmitActivity.host;
                        UserSession userSession4 = brokerBse_DocSubmitActivity.session;
                        Intrinsics.checkNotNull(userSession4);
                        // Same URL construction as the BSE branch, ending with
                        // ApiUrls.SUBMIT_NSE_PATH.
                        String k3 = "https://" + str2 + userSession4.getContextPath() + ApiUrls.SUBMIT_NSE_PATH;
                        try {
                            // nseid is written in place of bseid. appid is sent in both branches.
                            brokerBse_DocSubmitActivity.requestJson.put("nseid", brokerBse_DocSubmitActivity.nseId);
                            brokerBse_DocSubmitActivity.requestJson.put("appid", brokerBse_DocSubmitActivity.appId);
                            if (brokerBse_DocSubmitActivity.signatures.size() > 0) {
                                int size5 = brokerBse_DocSubmitActivity.signatures.size();
                                for (int i6 = 0; i6 < size5; i6++) {
                                    Object obj5 = brokerBse_DocSubmitActivity.signatures.get(i6);
                                    Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                                    JSONObject jSONObject4 = (JSONObject) obj5;
                                    if (i6 != 0) {
                                        if (i6 != 1) {
                                            if (i6 == 2) {
                                                brokerBse_DocSubmitActivity.requestJson.put("signature3Name", jSONObject4.optString("image"));
                                            }
                                        } else {
                                            brokerBse_DocSubmitActivity.requestJson.put("signature2Name", jSONObject4.optString("image"));
                                        }
                                    } else {
                                        brokerBse_DocSubmitActivity.requestJson.put("signature1Name", jSONObject4.optString("image"));
                                    }
                                }
                            }
                            // Unlike the BSE branch, the number of cheques is not capped. Every
                            // entry becomes one element of a "cheques" array.
                            if (brokerBse_DocSubmitActivity.cheques.size() > 0) {
                                // Each element copies four fields with optString, so a missing
                                // field is sent as "" instead of failing. For example, an entry
                                // without bankCode yields "bankCode":"".
                                JSONArray jSONArray = new JSONArray();
                                int size6 = brokerBse_DocSubmitActivity.cheques.size();
                                for (int i7 = 0; i7 < size6; i7++) {
                                    Object obj6 = brokerBse_DocSubmitActivity.cheques.get(i7);
                                    Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                                    JSONObject jSONObject5 = (JSONObject) obj6;
                                    JSONObject jSONObject6 = new JSONObject();
                                    jSONObject6.put("image", jSONObject5.optString("image"));
                                    jSONObject6.put("accountNo", jSONObject5.optString("accountNo"));
                                    jSONObject6.put("defaultBankFlag", jSONObject5.optString("defaultBankFlag"));
                                    jSONObject6.put("bankCode", jSONObject5.optString("bankCode"));
                                    jSONArray.put(jSONObject6);
                                }
                                brokerBse_DocSubmitActivity.requestJson.put("cheques", jSONArray);
                            }
                            JSONObject jSONObject7 = brokerBse_DocSubmitActivity.requestJson;
                            // The NSE path uses RequestCallback where the BSE path uses
                            // DispatchingCallback. The error dispatcher is built the same way in
                            // both.
                            RequestCallback requestCallback = new RequestCallback(brokerBse_DocSubmitActivity, 3, k3);
                            app.callback2.ResponseDispatcher responseDispatcher2 = new app.callback2.ResponseDispatcher(11, brokerBse_DocSubmitActivity);
                            NseDocSubmitJsonRequest docSubmitJsonRequest2 = new NseDocSubmitJsonRequest(k3, brokerBse_DocSubmitActivity, jSONObject7, requestCallback, responseDispatcher2);
                            // This is a separate retry policy class from the BSE branch, also
                            // bound to the activity.
                            docSubmitJsonRequest2.setRetryPolicy(new BseDocSubmitErrorHandler2(brokerBse_DocSubmitActivity));
                            RequestQueue instance2 = AppApplication.requestQueue(brokerBse_DocSubmitActivity);
                            instance2.add(docSubmitJsonRequest2);
                            break;
                        } catch (Exception unused2) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            // Back button on the BSE profile screen; it delegates to the activity's own back
            // handling.
            case 1:
                BrokerBse_ProfileBrokerActivity brokerBse_ProfileBrokerActivity = (BrokerBse_ProfileBrokerActivity) this.target;
                int i41 = BrokerBse_ProfileBrokerActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(brokerBse_ProfileBrokerActivity, "this$0");
                brokerBse_ProfileBrokerActivity.onBackPressed();
                return;
            // Opens a date picker for the BSE personal-info step, seeded from the fragment's
            // calendar.
            case 2:
                // The fragment's dateListener receives the date the user picks, so that listener
                // must update the calendar and the field for the next opening to start from the
                // new value.
                BseStep2PersonalInfoFragment bseStep2PersonalInfoFragment = (BseStep2PersonalInfoFragment) this.target;
                int i8 = BseStep2PersonalInfoFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bseStep2PersonalInfoFragment, "this$0");
                if (bseStep2PersonalInfoFragment.onboardingActivity != null) {
                    BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = bseStep2PersonalInfoFragment.onboardingActivity;
                    Intrinsics.checkNotNull(brokerBseOnBoardingActivity);
                    DateTextClickListener dateTextClickListener = bseStep2PersonalInfoFragment.dateListener;
                    // MONTH is
                    // zero-based, which is what DatePickerDialog expects. Without a host activity
                    // the click does nothing.
                    new DatePickerDialog(brokerBseOnBoardingActivity, dateTextClickListener, bseStep2PersonalInfoFragment.calendar.get(Calendar.YEAR), bseStep2PersonalInfoFragment.calendar.get(Calendar.MONTH), bseStep2PersonalInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                return;
            // Edit action on the bank step. It tags the arguments and asks the onboarding activity
            // to show step 2 again.
            case 3:
                BrokerBseBankFragment brokerBseBankFragment = (BrokerBseBankFragment) this.target;
                int i11 = BrokerBseBankFragment.INIT_STATE;
                Intrinsics.checkNotNullParameter(brokerBseBankFragment, "this$0");
                // getArguments returns the fragment's own Bundle, so the "editStep3" action type
                // is visible to showStep, which receives that same Bundle. If the fragment has no
                // arguments, nothing is tagged and showStep gets null.
                Bundle bundle = brokerBseBankFragment.getArguments();
                if (bundle != null) {
                    bundle.putString("actionType", "editStep3");
                }
                // fragmentListener is cast to BrokerBseOnBoardingActivity. A null listener skips
                // the navigation, but a listener of another type throws ClassCastException.
                BrokerBseOnBoardingActivity brokerBseOnBoardingActivity2 = (BrokerBseOnBoardingActivity) brokerBseBankFragment.fragmentListener;
                if (brokerBseOnBoardingActivity2 != null) {
                    brokerBseOnBoardingActivity2.showStep(2, brokerBseBankFragment.getArguments());
                    return;
                }
                return;
            // Reveals the FATCA details section: it sets the spare text, shows detailsContainer
            // and hides hiddenContainer with GONE so it takes no space.
            case 4:
                BrokerBseFatcaFragment brokerBseFatcaFragment = (BrokerBseFatcaFragment) this.target;
                int i13 = BrokerBseFatcaFragment.ZERO_INT;
                Intrinsics.checkNotNullParameter(brokerBseFatcaFragment, "this$0");
                // The binding field is re-read and checked before each use. A null binding, such
                // as after the view is destroyed, throws UninitializedPropertyAccessException.
                FatcaBinding fatcaBinding = brokerBseFatcaFragment.binding;
                if (fatcaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The details container replaces the hidden one in the layout.
                fatcaBinding.spareTextView.setText(brokerBseFatcaFragment.spareText1);
                FatcaBinding fatcaBinding2 = brokerBseFatcaFragment.binding;
                if (fatcaBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding2.detailsContainer.setVisibility(View.VISIBLE);
                FatcaBinding fatcaBinding3 = brokerBseFatcaFragment.binding;
                if (fatcaBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fatcaBinding3.hiddenContainer.setVisibility(View.GONE);
                return;
            // Hidden tap counter on the DebugMonitor's view. With a valid session it shows the
            // launch dialog and opens the debug screen after a delay. Otherwise it counts taps
            // toward the debug dialog.
            case 5:
                DebugMonitor debugMonitor = (DebugMonitor) this.target;
                if (debugMonitor.session.isValid()) {
                    AppUtils.showDebugLaunchDialog(debugMonitor.context);
                    // new Handler() with no argument binds to the current thread's looper, which
                    // is the main looper for a click. The runnable fires 3000 ms later even if the
                    // dialog was dismissed.
                    new Handler().postDelayed(new OpenDebugActivityRunnable(debugMonitor), 3000L);
                    return;
                }
                // Only taps made while the session is invalid are counted. The test is equality,
                // so the dialog appears on exactly the 50th tap. For example, attempts 49 becomes
                // 50, the dialog shows, and the counter resets to 0 so another 50 taps are needed.
                int i14 = debugMonitor.attempts + 1;
                debugMonitor.attempts = i14;
                if (i14 == 50) {
                    AppUtils.showDebugDialog(debugMonitor.context);
                    debugMonitor.attempts = 0;
                    return;
                }
                return;
            // The target is the Dialog itself, so this listener is attached to a close control
            // inside that dialog.
            case 6:
                Dialog dialog = (Dialog) this.target;
                int i15 = DebugMonitor.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            // Same hidden-tap pattern as case 5, kept on the fragment. A valid session schedules
            // DelayedAction 6 after 3000 ms. Otherwise the 25th counted tap shows the debug dialog
            // and resets the count.
            case 7:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                int i16 = DashboardFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                UserSession userSession5 = dashboardFragment.session;
                Intrinsics.checkNotNull(userSession5);
                // The session is required non-null here, and Intrinsics throws before isValid is
                // called if it is missing.
                if (userSession5.isValid()) {
                    android.app.Activity brokerActivity = dashboardFragment.mActivity; // the host, broker or client
                    Intrinsics.checkNotNull(brokerActivity);
                    AppUtils.showDebugLaunchDialog(brokerActivity);
                    // The main looper is named explicitly, so the delayed action runs on the UI
                    // thread whatever thread posts it.
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    handler.postDelayed(new DelayedAction(6, dashboardFragment), 3000L);
                    return;
                }
                int i17 = dashboardFragment.attempts + 1;
                dashboardFragment.attempts = i17;
                // With the threshold at 25, attempts going from 24 to 25 shows the dialog, and
                // attempts is set back to 0.
                if (i17 == 25) {
                    android.app.Activity brokerActivity2 = dashboardFragment.mActivity;
                    Intrinsics.checkNotNull(brokerActivity2);
                    AppUtils.showDebugDialog(brokerActivity2);
                    dashboardFragment.attempts = 0;
                    return;
                }
                return;
            // Opens the meeting-note form through the broker activity's step navigation. The
            // Bundle carries isFromEdit=false, and brokerActivity must be set or checkNotNull
            // throws.
            case 8:
                MeetingNotesFragment2 meetingNotesFragment2 = (MeetingNotesFragment2) this.target;
                int i18 = MeetingNotesFragment2.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(meetingNotesFragment2, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("isFromEdit", false);
                BrokerActivity brokerActivity3 = meetingNotesFragment2.brokerActivity;
                Intrinsics.checkNotNull(brokerActivity3);
                brokerActivity3.navigateToStep(72, bundle2);
                return;
            // Starts a new NSE onboarding from the pending list. The activity's extras are passed
            // on with type "new".
            case 9:
                BrokerNsePendingOnboardListActivity brokerNsePendingOnboardListActivity = (BrokerNsePendingOnboardListActivity) this.target;
                int i19 = BrokerNsePendingOnboardListActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(brokerNsePendingOnboardListActivity, "this$0");
                PendingListBinding pendingListBinding = brokerNsePendingOnboardListActivity.binding;
                if (pendingListBinding != null) {
                    // The next button is disabled before the activity starts. A disabled view
                    // delivers no clicks, so quick repeat taps cannot start a second onboarding
                    // screen.
                    pendingListBinding.nextButton.setEnabled(false);
                    Intent intent = new Intent(brokerNsePendingOnboardListActivity, BrokerNseOnBoardingActivity.class);
                    intent.putExtra("type", "new");
                    // extras must be non-null. checkNotNull throws before startActivity is reached
                    // if it is missing.
                    Bundle bundle3 = brokerNsePendingOnboardListActivity.extras;
                    Intrinsics.checkNotNull(bundle3);
                    intent.putExtras(bundle3);
                    brokerNsePendingOnboardListActivity.startActivity(intent);
                    Looper mainLooper2 = Looper.getMainLooper();
                    // DelayedAction 14 runs on the main looper 2000 ms after the launch with the
                    // list activity as its target.
                    new Handler(mainLooper2).postDelayed(new DelayedAction(14, brokerNsePendingOnboardListActivity), 2000L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Delegates to the fragment's own date picker; the true argument is passed through
            // unchanged.
            case 10:
                NseStep1PanFragment nseStep1PanFragment = (NseStep1PanFragment) this.target;
                int i20 = NseStep1PanFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(nseStep1PanFragment, "this$0");
                nseStep1PanFragment.showDatePicker(true);
                return;
            // Hides the loading view first, so the spinner is cleared even when no host activity
            // is attached and no picker opens.
            case 11:
                BrokerPersonalInfoFragment brokerPersonalInfoFragment = (BrokerPersonalInfoFragment) this.target;
                int i21 = BrokerPersonalInfoFragment.NO_SELECTION;
                Intrinsics.checkNotNullParameter(brokerPersonalInfoFragment, "this$0");
                BasicFormBinding basicFormBinding = brokerPersonalInfoFragment.binding;
                if (basicFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                basicFormBinding.loadingView.setVisibility(View.GONE);
                // The picker's callback is stepListener, and its start date comes from the
                // fragment's calendar. Calendar.MONTH is zero-based, which matches what
                // DatePickerDialog expects.
                if (brokerPersonalInfoFragment.activity != null) {
                    BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = brokerPersonalInfoFragment.activity;
                    Intrinsics.checkNotNull(brokerNseOnBoardingActivity);
                    MultiDatePickerListener multiDatePickerListener = brokerPersonalInfoFragment.stepListener;
                    new DatePickerDialog(brokerNseOnBoardingActivity, multiDatePickerListener, brokerPersonalInfoFragment.calendar.get(Calendar.YEAR), brokerPersonalInfoFragment.calendar.get(Calendar.MONTH), brokerPersonalInfoFragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                return;
            // Nominee checkbox toggle. The checkbox state is read after the click has already
            // flipped it, so checked means the user just opted in.
            case 12:
                NomineeFragment nomineeFragment = (NomineeFragment) this.target;
                int i22 = NomineeFragment.onCreateView;
                Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                AltOnboardingBinding altOnboardingBinding = nomineeFragment.binding;
                if (altOnboardingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Checked: both the nominee and details layouts become visible and loadNominees
                // fills them from the stored jsonObject. A null jsonObject throws
                // UninitializedPropertyAccessException named mJsonObject.
                if (altOnboardingBinding.checkBox.isChecked()) {
                    AltOnboardingBinding altOnboardingBinding2 = nomineeFragment.binding;
                    if (altOnboardingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    altOnboardingBinding2.nomineeLayout.setVisibility(View.VISIBLE);
                    AltOnboardingBinding altOnboardingBinding3 = nomineeFragment.binding;
                    if (altOnboardingBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    altOnboardingBinding3.detailsLayout.setVisibility(View.VISIBLE);
                    JSONObject jSONObject8 = nomineeFragment.jsonObject;
                    if (jSONObject8 != null) {
                        nomineeFragment.loadNominees(jSONObject8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mJsonObject");
                        throw null;
                    }
                } else {
                    // Unchecked: nomineeLayout becomes INVISIBLE, which still reserves its space,
                    // while detailsLayout becomes GONE, which frees its space.
                    AltOnboardingBinding altOnboardingBinding5 = nomineeFragment.binding;
                    if (altOnboardingBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    altOnboardingBinding5.nomineeLayout.setVisibility(View.INVISIBLE);
                    AltOnboardingBinding altOnboardingBinding6 = nomineeFragment.binding;
                    if (altOnboardingBinding6 != null) {
                        altOnboardingBinding6.detailsLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Opens AddBankActivity through the activity-result launcher, so the bank list can
            // react to the result.
            case 13:
                BankListNseActivity bankListNseActivity = (BankListNseActivity) this.target;
                int i23 = BankListNseActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bankListNseActivity, "this$0");
                Bundle bundle4 = new Bundle();
                // appId is put as is. A null appId stores a null string in the Bundle without
                // failing.
                bundle4.putString("appid", bankListNseActivity.appId);
                String str4 = bankListNseActivity.nseId;
                // nseId must be set. A null value throws UninitializedPropertyAccessException
                // named bundleDataNseid, and nothing is launched.
                if (str4 != null) {
                    bundle4.putString("nseid", str4);
                    // String concatenation sends mainBank as text. If mainBank is null, the extra
                    // holds the four characters "null" rather than being absent.
                    bundle4.putString("mainBankObject", "" + bankListNseActivity.mainBank);
                    Intent intent2 = new Intent(bankListNseActivity, AddBankActivity.class);
                    intent2.putExtras(bundle4);
                    bankListNseActivity.addBankLauncher.launch(intent2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bundleDataNseid");
                throw null;
            // Apply action of the user search dialog. It rejects free text that was not picked
            // from the list, then closes the dialog and requests the filtered list.
            case 14:
                ObjectiveSearchFragment objectiveSearchFragment = (ObjectiveSearchFragment) this.target;
                // lastQuery holds the text of the user last picked. Matching the input while
                // ignoring case, for example "Asha" against "asha", sets queryUnchanged. Nothing
                // in this case sets the flag back to false.
                if (objectiveSearchFragment.lastQuery.equalsIgnoreCase(objectiveSearchFragment.searchInput.getText().toString())) {
                    objectiveSearchFragment.queryUnchanged = true;
                }
                // When the text differs from the last pick and is not empty, a name was typed but
                // not chosen. The handler shows "Please choose user" and stops without a request.
                if (!objectiveSearchFragment.queryUnchanged) {
                    if (!objectiveSearchFragment.searchInput.getText().toString().equals("")) {
                        objectiveSearchFragment.choiceFlag = "Y";
                        objectiveSearchFragment.selectedUserView.setVisibility(View.GONE);
                        objectiveSearchFragment.messageView.setVisibility(View.VISIBLE);
                        objectiveSearchFragment.selectedUserView.setText("");
                        objectiveSearchFragment.messageView.setText("Please choose user");
                        return;
                    }
                    // An empty input means no user filter, so lastQuery is cleared and the request
                    // below is sent unfiltered.
                    objectiveSearchFragment.lastQuery = "";
                }
                // Both message views are cleared and hidden on every path that reaches the
                // request.
                objectiveSearchFragment.selectedUserView.setVisibility(View.GONE);
                objectiveSearchFragment.messageView.setVisibility(View.GONE);
                objectiveSearchFragment.selectedUserView.setText("");
                objectiveSearchFragment.messageView.setText("");
                // The keyboard is hidden only when the input method reports it is accepting text.
                // The window token comes from the search field's root view.
                InputMethodManager inputMethodManager = (InputMethodManager) objectiveSearchFragment.requireActivity().getSystemService("input_method");
                if (inputMethodManager.isAcceptingText()) {
                    inputMethodManager.hideSoftInputFromWindow(objectiveSearchFragment.searchInput.getRootView().getWindowToken(), 0);
                }
                // The dialog closes before the re-auth check, so it is dismissed even if no
                // request follows.
                objectiveSearchFragment.dialog.dismiss();
                UserSession userSession6 = objectiveSearchFragment.session;
                // As in the other handlers, the request goes out only when checkAndRefreshReAuth
                // returns false.
                if (!AppUtils.checkAndRefreshReAuth(objectiveSearchFragment.requireActivity(), userSession6)) {
                    objectiveSearchFragment.showProgress();
                    // choiceFlag is "N" when no user was picked (lastQuery empty) and "Y"
                    // otherwise.
                    objectiveSearchFragment.choiceFlag = objectiveSearchFragment.lastQuery.equalsIgnoreCase("") ? "N" : "Y";
                    String url = "";
                    try {
                        JSONArray jSONArray2 = new JSONArray();
                        JSONObject jSONObject9 = new JSONObject();
                        JSONObject jSONObject10 = new JSONObject();
                        JSONObject jSONObject11 = new JSONObject();
                        JSONObject jSONObject12 = new JSONObject();
                        new JSONObject().put("componentName", "aumReport");
                        // The ARN filter is empty unless arnProfiles has entries and arnIndex is
                        // positive. The index is offset by one, so arnIndex 2 reads
                        // arnProfiles.get(1) and stores its arnid.
                        ArrayList arrayList = objectiveSearchFragment.arnProfiles;
                        if (arrayList != null && arrayList.size() != 0) {
                            if (objectiveSearchFragment.arnIndex <= 0) {
                                jSONObject9.put("arnid", "");
                            } else {
                                objectiveSearchFragment.arnId = "" + ((JSONObject) objectiveSearchFragment.arnProfiles.get(objectiveSearchFragment.arnIndex - 1)).optString("arnid");
                                jSONObject9.put("arnid", ((JSONObject) objectiveSearchFragment.arnProfiles.get(objectiveSearchFragment.arnIndex - 1)).optString("arnid"));
                            }
                        } else {
                            jSONObject9.put("arnid", "");
                        }
                        // The category filter uses the same off-by-one indexing: objectiveIndex 1
                        // reads objectives.get(0) and sends its "objective" value as category.
                        ArrayList arrayList3 = objectiveSearchFragment.objectives;
                        if (arrayList3 == null || arrayList3.size() == 0 || objectiveSearchFragment.objectiveIndex <= 0) {
                            jSONObject10.put("category", "");
                        } else {
                            objectiveSearchFragment.objectiveName = "" + ((JSONObject) objectiveSearchFragment.objectives.get(objectiveSearchFragment.objectiveIndex - 1)).optString("objective");
                            jSONObject10.put("category", ((JSONObject) objectiveSearchFragment.objectives.get(objectiveSearchFragment.objectiveIndex - 1)).optString("objective"));
                        }
                        // selectedUser is attached before its fields are filled. JSONObject.put
                        // keeps the object reference, so the fields added below still appear when
                        // the array is serialised.
                        jSONObject12.put("selectedUser", jSONObject11);
                        jSONArray2.put(jSONObject9);
                        jSONArray2.put(jSONObject10);
                        // The user filter is added to the array only when the user list has
                        // entries. The array then holds three elements, otherwise two (the ARN and
                        // category filters).
                        ArrayList arrayList4 = objectiveSearchFragment.users;
                        if (arrayList4 != null && arrayList4.size() != 0) {
                            // With exactly one user, index 0 is used whatever userIndex says. For
                            // example, users of size 3 with userIndex 2 read users.get(2).
                            int i26 = objectiveSearchFragment.users.size() == 1 ? 0 : objectiveSearchFragment.userIndex;
                            jSONObject11.put("uid", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("uid").toString());
                            jSONObject11.put("name", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("name").toString());
                            jSONObject11.put("username", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("username").toString());
                            jSONObject11.put("userBusinessCode", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("userBusinessCode").toString());
                            jSONObject11.put("levelid", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("levelid").toString());
                            jSONObject11.put("email", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("email").toString());
                            jSONObject11.put("phone", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("phone").toString());
                            jSONObject11.put("levelNo", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("levelNo").toString());
                            jSONObject11.put("brokerUid", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("brokerUid").toString());
                            jSONObject11.put("pan", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("pan").toString());
                            // levelName takes the user's "name" value, and selectIndex and index
                            // are always sent as 1.
                            jSONObject11.put("levelName", ((JSONObject) objectiveSearchFragment.users.get(i26)).optString("name").toString());
                            jSONObject11.put("selectIndex", 1);
                            jSONObject11.put("index", 1);
                            jSONArray2.put(jSONObject12);
                        }
                        // The three filter objects are also kept in AppApplication static fields,
                        // where other code can read the current selection.
                        AppApplication.selectedArn = jSONObject9;
                        AppApplication.selectedCategory = jSONObject10;
                        AppApplication.selectedUserRoot = jSONObject12;
                        // The query is fixed at orderBy=name, orderByDesc=false and groupBy=1001.
                        // filters is the JSON array encoded with URLEncoder in UTF-8, so
                        // characters such as { and " become percent escapes.
                        url = "https://" + objectiveSearchFragment.session.getDomain() + objectiveSearchFragment.session.getContextPath() + ApiUrls.AUM_FILTER_PATH
                                + "orderBy=name&orderByDesc=false&groupBy=1001&filters=" + URLEncoder.encode(jSONArray2.toString(), "UTF-8");
                        // The refresh key is appended after encoding, so it is added to the
                        // finished URL rather than placed inside the filters value.
                        url = AppUtils.appendRefreshKey(objectiveSearchFragment.session, url);
                    } catch (Exception unused3) {
                    }
                    // Success and error listeners are bound to the search fragment. The request
                    // also gets a session timeout policy before it is queued.
                    JsonResponseListener jsonResponseListener = new JsonResponseListener(objectiveSearchFragment, 1);
                    ErrorResponseListener errorResponseListener = new ErrorResponseListener(objectiveSearchFragment, 1);
                    ObjectiveListRequest objectiveListRequest = new ObjectiveListRequest(objectiveSearchFragment, url, jsonResponseListener, errorResponseListener);
                    objectiveListRequest.setRetryPolicy(new SessionTimeoutPolicy(objectiveSearchFragment));
                    // The queue is looked up with the host activity when one is set, and with the
                    // stored application context otherwise.
                    RequestQueue instance3 = AppApplication.requestQueue(objectiveSearchFragment.activityHost == null ? objectiveSearchFragment.appContext : objectiveSearchFragment.activityHost);
                    objectiveSearchFragment.getClass();
                    instance3.add(objectiveListRequest);
                    return;
                }
                return;
            // Refresh control on the goals screen; it calls refresh with false.
            case 15:
                GoalFragment goalFragment = (GoalFragment) this.target;
                int i27 = GoalFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(goalFragment, "this$0");
                goalFragment.refresh(false);
                return;
            // Shows the dashboard gain explanation from a string resource in the fragment's info
            // dialog.
            case 16:
                ClientHomeFragment clientHomeFragment = (ClientHomeFragment) this.target;
                int i42 = ClientHomeFragment.DEFAULT_VALUE;
                clientHomeFragment.showInfoDialog(clientHomeFragment.getString(R.string.dialog_gain_info_dashboard));
                return;
            // Refreshes the client home from a dashboard card. The target is the adapter's
            // Context, which is expected to be a ClientActivity.
            case 17:
                final Context context = (Context) this.target;
                int i28 = DashboardAdapter.TopCardHolder.defaultValue;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    Calendar instance4 = Calendar.getInstance();
                    // If the context is not a ClientActivity, the cast throws ClassCastException,
                    // and the catch below swallows it so the click does nothing.
                    ClientActivity clientActivity = (ClientActivity) context;
                    AppApplication appApplication = clientActivity.appApplication;
                    Intrinsics.checkNotNullExpressionValue(appApplication, "mAppplication");
                    // sessionStart is reset to the current time in milliseconds and pendingRoute
                    // is cleared before refreshHome runs.
                    appApplication.sessionStart = instance4.getTimeInMillis();
                    AppApplication.pendingRoute = "";
                    clientActivity.refreshHome();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            // Back button on the mandate list; it delegates to the activity's back handling.
            case 18:
                MandateListActivity mandateListActivity = (MandateListActivity) this.target;
                int i29 = MandateListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(mandateListActivity, "this$0");
                mandateListActivity.onBackPressed();
                return;
            // Uploads a mandate signature, either an image from the gallery or the drawing on the
            // signature pad.
            case 19:
                NseUploadMandateActivity nseUploadMandateActivity = (NseUploadMandateActivity) this.target;
                int i30 = NseUploadMandateActivity.REQUEST_PERMISSIONS_CODE;
                Intrinsics.checkNotNullParameter(nseUploadMandateActivity, "this$0");
                int i31 = nseUploadMandateActivity.fileSizeKb;
                // The size limit is checked before the source is chosen, so it applies to both
                // paths. For example, 150 KB passes, while 151 KB shows "Please select image less
                // than 150kb" on the sign-back view.
                if (i31 <= 150) {
                    ActivityUploadMandateNseBinding activityUploadMandateNseBinding = nseUploadMandateActivity.binding;
                    if (activityUploadMandateNseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (activityUploadMandateNseBinding.galleryView.getVisibility() == View.VISIBLE) {
                        Bitmap bitmap = nseUploadMandateActivity.galleryBitmap;
                        if (bitmap != null) {
                            nseUploadMandateActivity.uploadBitmap(bitmap);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryBit");
                            throw null;
                        }
                    } else {
                        try {
                            ActivityUploadMandateNseBinding activityUploadMandateNseBinding2 = nseUploadMandateActivity.binding;
                            if (activityUploadMandateNseBinding2 != null) {
                                // Otherwise the signature pad's drawing is taken as a bitmap and
                                // passed to uploadBitmap. Any exception on this path ends the
                                // click silently.
                                Bitmap signatureBitmap = activityUploadMandateNseBinding2.signaturePad.getSignatureBitmap();
                                Intrinsics.checkNotNullExpressionValue(signatureBitmap, "getSignatureBitmap(...)");
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                                Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                                nseUploadMandateActivity.uploadBitmap(signatureBitmap);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } catch (Exception unused5) {
                            return;
                        }
                    }
                } else {
                    ActivityUploadMandateNseBinding activityUploadMandateNseBinding3 = nseUploadMandateActivity.binding;
                    if (activityUploadMandateNseBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = activityUploadMandateNseBinding3.signBackView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "ivSignBack");
                    AppUtils.showRetrySnackbar(imageView, "Please select image less than 150kb", nseUploadMandateActivity);
                    return;
                }
            // Moves the schedule pager to page index 1, the second page, since ViewPager indexes
            // are zero-based.
            case 20:
                ScheduleFragment scheduleFragment = (ScheduleFragment) this.target;
                int i32 = ScheduleFragment.TAB_DEFAULT;
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                ((ViewPagerBinding) scheduleFragment.getBinding()).viewPager.setCurrentItem(1);
                return;
            // Picks a photo for the account screen, asking for storage permission only on older
            // Android versions.
            case 21:
                AccountFragment accountFragment = (AccountFragment) this.target;
                int i33 = AccountFragment.DEFAULT_REQUEST;
                int i34 = Build.VERSION.SDK_INT;
                // On API 29 (Q) and below, READ_EXTERNAL_STORAGE must be granted first. If it is
                // missing, the fragment requests it with request code 12 and the gallery does not
                // open on this tap. On API 30 and above no check is made; for example, on API 33
                // the gallery opens at once.
                if (i34 <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(accountFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    accountFragment.requestStoragePermission(12);
                    return;
                } else {
                    accountFragment.openGallery();
                    return;
                }
            // Navigates the portfolio's host activity to step 39 with no arguments. The activity
            // field must be set, or a NullPointerException is thrown.
            case 22:
                ((PortfolioFragment) this.target).activity.navigateToStep(39, null);
                return;
            // Proceeds with the BSE order. Some cases go straight to proceed(false), and the rest
            // need an authorisation URL first.
            case 23:
                BseOrderStatusActivity bseOrderStatusActivity = (BseOrderStatusActivity) this.target;
                int i35 = BseOrderStatusActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(bseOrderStatusActivity, "this$0");
                // proceed(false) runs at once when statusFlag is "Y" or investorType is "company"
                // (both ignoring case), or when the screen came from the broker menu and hasAuth
                // is set. StringsKt.equals also accepts null values without throwing.
                if (!StringsKt.equals(bseOrderStatusActivity.statusFlag, "Y", true) && !StringsKt.equals(bseOrderStatusActivity.investorType, "company", true)
                        && (!bseOrderStatusActivity.cameFromBrokerMenu || !bseOrderStatusActivity.hasAuth)) {
                    // Otherwise the holder list must have at least one item, the first item's
                    // authUrl must be non-empty, and the screen must have come from the broker
                    // menu. For example, statusFlag "N", investorType "individual",
                    // cameFromBrokerMenu true, hasAuth false and authUrl "x" reach proceed(false).
                    HolderAdapter holderAdapter = bseOrderStatusActivity.holderAdapter;
                    if (holderAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                        throw null;
                    }
                    if (holderAdapter.items.size() <= 0) {
                        return;
                    }
                    HolderAdapter holderAdapter2 = bseOrderStatusActivity.holderAdapter;
                    if (holderAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mHolderAdapter");
                        throw null;
                    }
                    String optString = holderAdapter2.items.get(0).optString("authUrl");
                    Intrinsics.checkNotNull(optString);
                    if (optString.length() <= 0 || !bseOrderStatusActivity.cameFromBrokerMenu) {
                        return;
                    }
                }
                bseOrderStatusActivity.proceed(false);
                return;
            // Opens the fund search from the MFU transaction screen.
            case 24:
                MfuTransactionActivity mfuTransactionActivity = (MfuTransactionActivity) this.target;
                int i36 = MfuTransactionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mfuTransactionActivity, "this$0");
                mfuTransactionActivity.openFundSearch();
                return;
            // Clear button of the fund search. It empties the input and reloads the adapter with
            // the full list for the current type.
            case 25:
                SearchFundsActivity searchFundsActivity = (SearchFundsActivity) this.target;
                int i37 = SearchFundsActivity.SEARCH_TYPE;
                Intrinsics.checkNotNullParameter(searchFundsActivity, "this$0");
                SearchFundsBinding searchFundsBinding = searchFundsActivity.binding;
                if (searchFundsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchFundsBinding.searchInput.setText("");
                // A type of "fund" restores fundList, and any other type, including null, restores
                // schemeList. Intrinsics.areEqual compares values safely when either side is null.
                if (Intrinsics.areEqual(searchFundsActivity.type, "fund")) {
                    SchemeAdapter schemeAdapter = searchFundsActivity.schemeAdapter;
                    if (schemeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                        throw null;
                    }
                    schemeAdapter.update(searchFundsActivity.type, searchFundsActivity.fundList);
                    return;
                }
                SchemeAdapter schemeAdapter2 = searchFundsActivity.schemeAdapter;
                if (schemeAdapter2 != null) {
                    schemeAdapter2.update(searchFundsActivity.type, searchFundsActivity.schemeList);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mSchemeAdapter");
                    throw null;
                }
            // Opens the STP planner in WebActivity. The title is fixed and the URL comes from a
            // string resource, so the address can change without touching this code.
            case 26:
                CalculatorsActivity calculatorsActivity = (CalculatorsActivity) this.target;
                int i38 = CalculatorsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(calculatorsActivity, "this$0");
                Intent intent3 = new Intent(calculatorsActivity, WebActivity.class);
                intent3.putExtra("title", "STP Planner");
                intent3.putExtra("url", calculatorsActivity.getString(R.string.stp_planner_url));
                calculatorsActivity.startActivity(intent3);
                return;
            // Opens the CAS import sheet from the input field and stops the field from taking
            // focus.
            case 27:
                PeltaRenFragment peltaRenFragment = (PeltaRenFragment) this.target;
                int i39 = PeltaRenFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(peltaRenFragment, "this$0");
                ((PeltaRenBinding) peltaRenFragment.getBinding()).inputView.setFocusable(false);
                ((PeltaRenBinding) peltaRenFragment.getBinding()).inputView.setFocusableInTouchMode(false);
                // While isImporting is true, the tap only changes focusability and no sheet opens.
                if (!peltaRenFragment.isImporting) {
                    BrokerActivity brokerActivity4 = peltaRenFragment.brokerActivity;
                    // The sheet needs the broker activity. When brokerActivity is null, no sheet
                    // is built and nothing is shown.
                    PeltaRenSheet importSheet = brokerActivity4 != null ? new PeltaRenSheet(brokerActivity4, "cas") : null;
                    // The fragment is set as the sheet's listener before show, so the sheet can
                    // report back to it.
                    if (importSheet != null) {
                        importSheet.listener = peltaRenFragment;
                    }
                    if (importSheet != null) {
                        importSheet.show(peltaRenFragment.getParentFragmentManager(), importSheet.getTag());
                        return;
                    }
                    return;
                }
                return;
            // Verifies the CAS OTP in a coroutine on the view lifecycle scope, which is cancelled
            // when the fragment's view is destroyed. getViewLifecycleOwner throws
            // IllegalStateException if the view does not exist yet.
            case 28:
                CasOtpFragment casOtpFragment = (CasOtpFragment) this.target;
                int i40 = CasOtpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(casOtpFragment, "this$0");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(casOtpFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OtpVerifyCoroutine(casOtpFragment, null));
                return;
            // Every selector other than 0 to 28 lands here. The target must be a
            // SchemeMappingFragment, and this case submits its scheme mapping.
            default:
                SchemeMappingFragment schemeMappingFragment = (SchemeMappingFragment) this.target;
                ArrayList<JSONObject> arrayList5 = schemeMappingFragment.schemes;
                // Validation runs when schemes is null or non-empty; a non-null empty list skips
                // it. When it runs, the check passes only if the adapter exists, has items, and
                // every item has a "neworiginalschemename". If any item lacks one, or the
                // adapter or its items are null, bool is not TRUE and the error is shown.
                if (!(arrayList5 != null && arrayList5.size() == 0)) {
                    Boolean bool = null;
                    ProfileDetailPresenter profileDetailPresenter = schemeMappingFragment.adapter;
                    if (profileDetailPresenter != null && profileDetailPresenter.items != null) {
                        // true when every item carries a "neworiginalschemename"
                        boolean allEmpty = true;
                        // The loop stops at the first item whose "neworiginalschemename" is empty.
                        // optString returns "" for a missing key as well as an empty value, so
                        // both fail. For example, items [{"neworiginalschemename":"A"}, {}] fail
                        // on the second item.
                        for (JSONObject item : profileDetailPresenter.items) {
                            if (item.optString("neworiginalschemename").equals("")) {
                                allEmpty = false;
                                break;
                            }
                        }
                        bool = allEmpty;
                    }
                    // A null bool, meaning no adapter or no items, fails the comparison with TRUE
                    // in the same way as false, so the error is shown.
                    if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        PanPatterns.showError(schemeMappingFragment, "Please select a scheme");
                        return;
                    }
                }
                // The throws for a missing baseUrl or mContext happen inside this try, so the
                // catch below turns them into a silent return.
                try {
                    String str7 = schemeMappingFragment.baseUrl;
                    if (str7 != null) {
                        String schemeMappingUrl = str7 + ApiUrls.SCHEME_MAPPING_PATH;
                        // The body carries the CAS upload id, the next step number and the mapping
                        // array.
                        JSONObject jSONObject13 = new JSONObject();
                        jSONObject13.put("casUploadid", schemeMappingFragment.casUploadId);
                        // The step number is sent one ahead of the stored value; for example,
                        // stepNo 2 sends 3.
                        jSONObject13.put("stepNo", schemeMappingFragment.stepNo + 1);
                        ProfileDetailPresenter profileDetailPresenter2 = schemeMappingFragment.adapter;
                        ArrayList<JSONObject> schemeMapping;
                        // An adapter with a null mapping list gets an empty list, and a null
                        // adapter gives null. Both end up as an empty "schemeMapping" array, so
                        // the key is always present.
                        if (profileDetailPresenter2 != null) {
                            schemeMapping = profileDetailPresenter2.schemeMapping;
                            if (schemeMapping == null) {
                                schemeMapping = new ArrayList<>();
                            }
                        } else {
                            schemeMapping = null;
                        }
                        if (schemeMapping == null || schemeMapping.isEmpty()) {
                            jSONObject13.put("schemeMapping", new JSONArray());
                        } else {
                            // Each mapping JSONObject is added to the array by reference, so its
                            // contents are read when the body is serialised.
                            JSONArray jSONArray3 = new JSONArray();
                            Iterator<JSONObject> it = schemeMapping.iterator();
                            while (it.hasNext()) {
                                jSONArray3.put(it.next());
                            }
                            jSONObject13.put("schemeMapping", jSONArray3);
                        }
                        Context context2 = schemeMappingFragment.mContext;
                        if (context2 != null) {
                            // The POST uses the fragment's context and session. Success goes to
                            // the shared CasSuccessHandler, responses go to a handler bound to the
                            // fragment, and the error and integer callbacks are no-op singletons.
                            ApiRequest apiRequest = new ApiRequest(context2, schemeMappingFragment.getSession());
                            CasSuccessHandler casSuccessHandler = CasSuccessHandler.INSTANCE;
                            CasFragmentResponseHandler casFragmentResponseHandler = new CasFragmentResponseHandler(schemeMappingFragment);
                            NoOpErrorHandler noOpErrorHandler = NoOpErrorHandler.INSTANCE;
                            NoOpIntHandler noOpIntHandler = NoOpIntHandler.INSTANCE;
                            apiRequest.post(schemeMappingUrl, jSONObject13, casSuccessHandler, casFragmentResponseHandler, noOpErrorHandler, noOpIntHandler);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("baseUrl");
                    throw null;
                } catch (Exception unused6) {
                    return;
                }
        }
    }
}
