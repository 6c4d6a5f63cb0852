/*
 * Routes callbacks from Volley requests, alert dialog buttons, activity results, Lottie value
 * queries and pull-to-refresh to code on a screen object, so one class can serve as several
 * listener types. Each instance pairs an integer kind with a target. Every switching method
 * branches on kind, casts target to the screen class that branch expects, and then works on that
 * screen's session, binding and dialogs. onActivityResult and onRefresh ignore kind and always
 * cast target to one class. A kind paired with the wrong target fails with ClassCastException on
 * the first callback, not at construction.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.iw.ninestar.R;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.BseProfileActivity$a;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import app.databinding.BseProfileBinding;
import app.databinding.ActivityChequeUploadBinding;
import app.databinding.CompanyFormBindingA;
import app.databinding.OnBoardingBinding;
import app.databinding.RadioFormBinding;
import app.databinding.RiskProfileBinding;
import app.databinding.SearchFundsBinding;
import app.dialog.AlertDialogBuilder;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import app.onboarding.CompanyFragment;
import app.onboarding.PanKycFragment;
import app.onboarding.PersonalDetailsFragment;
import app.mandate.ArnListFragment;
import app.order.ui.OrderFragment;
import app.payment.listeners.AdditionalPurchaseFragment;
import app.peltaren.CasArnListFragment;
import app.peltaren.CasOtpFragment;
import app.peltaren.SchemeMappingFragment2;
import app.transactions.TransactionListFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared callback object; {@code kind} selects which screen and which handler the callback belongs to.
 */
public final class MultiCallback implements
        Response.ErrorListener,
        AlertDialogBuilder.AlertButtonListener,
        Response.Listener,
        ActivityResultCallback,
        SimpleLottieValueCallback,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Chooses the branch in each switching callback. The same number can mean different screens in
     * different methods: kind 0 is an AdditionalSwpFragment error handler, while onResponse sends
     * 0 to its default PersonalDetailsFragment branch.
     */
    public final int kind;
    /**
     * Screen the callback acts on. It is held by a strong reference, so the screen stays reachable
     * for as long as whatever holds this callback does.
     */
    public final Object target;

    /**
     * Nothing here checks that kind matches the type of target; the pairing is only tested when a
     * callback casts target.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Undoes each screen's loading state and then hands the error to AppUtils.handleVolleyError
     * with the screen's session and a context. Kind 17 instead shows a retry snackbar with the
     * error message.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Handled kinds are 0, 4, 8, 9, 14, 16, 17, 18 and 19. Any other kind falls to the default
        // branch and must carry a VelvoZoActivity.
        switch (this.kind) {
            case 0: {
                AdditionalSwpFragment this$09 = (AdditionalSwpFragment) this.target;
                int i12 = AdditionalSwpFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // The progress indicator is hidden before the isAdded() check, so it goes away even
                // when the error is not reported.
                ProgressHelper.hide();
                // The error reaches handleVolleyError only when isAdded() returns true; otherwise it is
                // dropped.
                if (this$09.isAdded()) {
                    // These checkNotNull calls throw NullPointerException for a null error,
                    // session or clientActivity before anything is reported.
                    Intrinsics.checkNotNull(volleyError);
                    UserSession userSession8 = this$09.session;
                    Intrinsics.checkNotNull(userSession8);
                    Activity activity2 = this$09.clientActivity;
                    Intrinsics.checkNotNull(activity2);
                    AppUtils.handleVolleyError(volleyError, userSession8, activity2, "");
                    return;
                }
                return;
            }
            case 4: {
                BseOrderStatusActivity this$08 = (BseOrderStatusActivity) this.target;
                int i11 = BseOrderStatusActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                ProgressHelper.hide();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession7 = this$08.mSession;
                // Kotlin lateinit check: reading mSession before it is assigned throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached. The same pattern guards binding, mJSONObject and mBundle below.
                if (userSession7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext5 = this$08.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession7, applicationContext5, "");
                return;
            }
            // No progress view is hidden in this case; only the error is reported.
            case 8: {
                NseTransactionActivity this$07 = (NseTransactionActivity) this.target;
                int i10 = NseTransactionActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession6 = this$07.session;
                Intrinsics.checkNotNull(userSession6);
                Context applicationContext4 = this$07.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession6, applicationContext4, "");
                return;
            }
            case 9: {
                SearchFundsActivity this$010 = (SearchFundsActivity) this.target;
                int i13 = SearchFundsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                SearchFundsBinding searchFundsBinding = this$010.binding;
                if (searchFundsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // stopShimmer ends the animation itself, while setting the view to GONE only hides
                // it, so both steps are done.
                searchFundsBinding.loadingView.stopShimmer();
                SearchFundsBinding searchFundsBinding2 = this$010.binding;
                if (searchFundsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchFundsBinding2.loadingView.setVisibility(View.GONE);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession9 = this$010.mSession;
                if (userSession9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext6 = this$010.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext6, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession9, applicationContext6, "");
                return;
            }
            case 14: {
                PanKycFragment this$06 = (PanKycFragment) this.target;
                int i9 = PanKycFragment.defaultMode;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                RadioFormBinding radioFormBinding = this$06.binding;
                if (radioFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the loader and re-enables the date field so the form can be used again
                // after the failed request.
                radioFormBinding.loadingBar.setVisibility(View.GONE);
                RadioFormBinding radioFormBinding2 = this$06.binding;
                if (radioFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                radioFormBinding2.dateEdit.setEnabled(true);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession5 = this$06.session;
                Intrinsics.checkNotNull(userSession5);
                Activity activity = this$06.activity;
                Intrinsics.checkNotNull(activity);
                AppUtils.handleVolleyError(volleyError, userSession5, activity, "");
                return;
            }
            case 16: {
                CompanyFragment this$0 = (CompanyFragment) this.target;
                int i4 = CompanyFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CompanyFormBindingA companyFormBindingA = this$0.binding;
                if (companyFormBindingA == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the loader and re-enables the submit button so the form can be sent again.
                companyFormBindingA.loadingBar.setVisibility(View.GONE);
                CompanyFormBindingA companyFormBindingA2 = this$0.binding;
                if (companyFormBindingA2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                companyFormBindingA2.submitButton.setEnabled(true);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession = this$0.session;
                Intrinsics.checkNotNull(userSession);
                AppUtils.handleVolleyError(volleyError, userSession, this$0.requireActivity(), "");
                return;
            }
            case 17: {
                ChequeUploadActivity this$02 = (ChequeUploadActivity) this.target;
                int i5 = ChequeUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Dismisses the loading dialog first. The error then appears as a retry snackbar
                // anchored to the back-of-cheque image instead of going through handleVolleyError.
                this$02.loadingDialog.getDialog().dismiss();
                ActivityChequeUploadBinding chequeUploadBinding = this$02.binding;
                if (chequeUploadBinding != null) {
                    ImageView ivChequeBack = chequeUploadBinding.ivChequeBack;
                    Intrinsics.checkNotNullExpressionValue(ivChequeBack, "ivChequeBack");
                    // String.valueOf turns a null error message into the text "null".
                    AppUtils.showRetrySnackbar(ivChequeBack, String.valueOf(volleyError.getMessage()), this$02);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 18: {
                RiskProfileQuestionnaireClientActivity this$03 = (RiskProfileQuestionnaireClientActivity) this.target;
                int i6 = RiskProfileQuestionnaireClientActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                RiskProfileBinding riskProfileBinding = this$03.binding;
                if (riskProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On error the screen leaves the questionnaire: progress is hidden, the form is
                // set to GONE and the result layout is shown.
                riskProfileBinding.progressView.hide();
                RiskProfileBinding riskProfileBinding2 = this$03.binding;
                if (riskProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                riskProfileBinding2.formLayout.setVisibility(View.GONE);
                RiskProfileBinding riskProfileBinding3 = this$03.binding;
                if (riskProfileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                riskProfileBinding3.resultLayout.setVisibility(View.VISIBLE);
                // Clearing FLAG_NOT_TOUCHABLE gives touch input back to the window.
                this$03.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession2 = this$03.session;
                Intrinsics.checkNotNull(userSession2);
                Context applicationContext = this$03.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession2, applicationContext, "");
                return;
            }
            case 19: {
                ManageFundPickActivity this$04 = (ManageFundPickActivity) this.target;
                int i7 = ManageFundPickActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The loading dialog is dismissed before the error is reported.
                this$04.loadingDialog.getDialog().dismiss();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession3 = this$04.mSession;
                if (userSession3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext2 = this$04.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession3, applicationContext2, "");
                return;
            }
            default: {
                VelvoZoActivity this$05 = (VelvoZoActivity) this.target;
                int i8 = VelvoZoActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                new JSONObject();
                Intrinsics.checkNotNull(volleyError);
                UserSession userSession4 = this$05.mSession;
                if (userSession4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                Context applicationContext3 = this$05.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, userSession4, applicationContext3, "");
                return;
            }
        }
    }

    /**
     * Handles a success response for the screen chosen by kind. Kind 3 receives a plain string
     * value, kind 13 an already parsed JSONObject, and the default branch and kind 6 a JSON string
     * they parse themselves. The JSON handlers treat status 0 as success and otherwise show the
     * server's message.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            // The value is stored before onValueSelected is called, so that handler already sees
            // it in selectedValue.
            case 3: {
                OrderFragment this$0 = (OrderFragment) this.target;
                String str = (String) obj;
                int i = OrderFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(str);
                this$0.selectedValue = str;
                this$0.onValueSelected(str);
                return;
            }
            case 6: {
                NseProfileActivity this$05 = (NseProfileActivity) this.target;
                String str4 = (String) obj;
                int i7 = NseProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The loading dialog is closed before parsing, so it also closes when the body is
                // not valid JSON and the catch below returns silently.
                this$05.loadingDialog.getDialog().dismiss();
                try {
                    JSONObject jSONObject4 = new JSONObject(str4);
                    if (jSONObject4.optInt("status") == 0) {
                        // getJSONObject throws when result is missing, which ends in the silent
                        // catch. A missing activationStatus only becomes an empty string through
                        // optString.
                        String optString = jSONObject4.getJSONObject("result").optString("activationStatus");
                        String optString2 = jSONObject4.optString("message");
                        Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                        Intrinsics.checkNotNull(optString);
                        this$05.showActivationResult(optString2, optString);
                        return;
                    }
                    // Any non-zero status shows the server message on a retry snackbar anchored to
                    // the profile list.
                    BseProfileBinding bseProfileBinding = this$05.binding;
                    if (bseProfileBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView rvOnBoardBseProfile = bseProfileBinding.rvOnBoardBseProfile;
                    Intrinsics.checkNotNullExpressionValue(rvOnBoardBseProfile, "rvOnBoardBseProfile");
                    String optString3 = jSONObject4.optString("message");
                    Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                    AppUtils.showRetrySnackbar(rvOnBoardBseProfile, optString3, this$05);
                    return;
                } catch (JSONException unused3) {
                    return;
                }
            }
            case 13: {
                OnBoardingActivity this$04 = (OnBoardingActivity) this.target;
                JSONObject jSONObject2 = (JSONObject) obj;
                int i6 = OnBoardingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                try {
                    UserSession userSession = this$04.session;
                    Intrinsics.checkNotNull(userSession);
                    // The refresh key is saved before the status is checked, so this also runs for
                    // failed responses.
                    AppUtils.saveRefreshKey(userSession);
                    if (jSONObject2.optInt("status") == 0) {
                        // With status 0 the dialog is closed whether or not a result object is
                        // present.
                        this$04.progressDialog.getDialog().dismiss();
                        JSONObject optJSONObject2 = jSONObject2.optJSONObject("result");
                        if (optJSONObject2 != null) {
                            Bundle bundle = this$04.getBundle();
                            JSONObject jSONObject3 = this$04.mJSONObject;
                            if (jSONObject3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mJSONObject");
                                throw null;
                            }
                            // The next step receives the activity's own mJSONObject under
                            // "result", not the response body. The response's canid goes under
                            // "iinid".
                            bundle.putString("result", jSONObject3.toString());
                            this$04.getBundle().putString("iinid", optJSONObject2.optString("canid"));
                            // Step 4 is written to both the field and the session, and navigation
                            // reads the step back from the session. With a null session the field
                            // changes but no navigation happens.
                            this$04.stepNo = 4;
                            UserSession userSession2 = this$04.session;
                            if (userSession2 != null) {
                                userSession2.setOnBoardingStep(4);
                            }
                            UserSession userSession3 = this$04.session;
                            if (userSession3 != null) {
                                this$04.navigateToStep(userSession3.getOnBoardingStep(), this$04.getBundle());
                                return;
                            }
                            return;
                        }
                        // A status 0 response without a result object is handled like a failure:
                        // the message is shown on a retry snackbar.
                        OnBoardingBinding onBoardingBinding = this$04.binding;
                        if (onBoardingBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppBarLayout appbar = onBoardingBinding.appbar;
                        Intrinsics.checkNotNullExpressionValue(appbar, "appbar");
                        String message = jSONObject2.optString("message");
                        Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                        AppUtils.showRetrySnackbar(appbar, message, this$04);
                        return;
                    }
                    this$04.progressDialog.getDialog().dismiss();
                    OnBoardingBinding onBoardingBinding2 = this$04.binding;
                    if (onBoardingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppBarLayout appbar2 = onBoardingBinding2.appbar;
                    Intrinsics.checkNotNullExpressionValue(appbar2, "appbar");
                    String message2 = jSONObject2.optString("message");
                    Intrinsics.checkNotNullExpressionValue(message2, "optString(...)");
                    AppUtils.showRetrySnackbar(appbar2, message2, this$04);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
            // Builds the state spinner data. A "Select State" prompt with code 00 goes first, then
            // each stateCode and stateName from the result array is appended to the two lists in
            // the same order.
            default: {
                PersonalDetailsFragment this$02 = (PersonalDetailsFragment) this.target;
                String str2 = (String) obj;
                int i2 = PersonalDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                try {
                    JSONObject jSONObject = new JSONObject(str2);
                    if (jSONObject.optInt("status") == 0) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("result");
                        ArrayList<String> stateList = this$02.stateNames;
                        int i3 = 0;
                        stateList.add(0, "Select State");
                        this$02.stateCodes.add(0, "00");
                        // A status 0 body without a result array fails here with
                        // NullPointerException, which the JSONException catch below does not
                        // handle.
                        Intrinsics.checkNotNull(optJSONArray);
                        int length = optJSONArray.length();
                        while (i3 < length) {
                            int i4 = i3 + 1;
                            JSONObject optJSONObject = optJSONArray.optJSONObject(i3);
                            String stateCode = optJSONObject.optString("stateCode");
                            String name = optJSONObject.optString("stateName");
                            this$02.stateCodes.add(stateCode);
                            this$02.stateNames.add(name);
                            i3 = i4;
                        }
                        // distinct keeps the first copy of each repeated value. If the response
                        // arrives twice for a single state A, the names become [Select State,
                        // Select State, A, A] and shrink back to [Select State, A].
                        this$02.stateCodes = (ArrayList) kotlin.collections.CollectionsKt.distinct(this$02.stateCodes);
                        this$02.stateNames = (ArrayList) kotlin.collections.CollectionsKt.distinct(this$02.stateNames);
                        this$02.showStates(this$02.stateNames);
                        return;
                    }
                    // A non-zero status only shows the message as a long toast, and the lists are
                    // left unchanged.
                    Toast.makeText(this$02.context, jSONObject.optString("message"), Toast.LENGTH_LONG).show();
                    return;
                } catch (JSONException unused) {
                    return;
                }
            }
        }
    }

    /**
     * Handles the result of a screen launched from BseProfileActivity. It ignores kind and always
     * casts target to BseProfileActivity. Any exception, checked ones included, is rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public final void onActivityResult(Object obj) {
        try {
            BseProfileActivity bseProfileActivity = (BseProfileActivity) this.target;
            ActivityResult result = (ActivityResult) obj;
            int i = BseProfileActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(bseProfileActivity, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");
            int i2 = result.getResultCode();
            // RESULT_OK only has an effect when callFrom is investmentProfile. Any other result
            // code makes the profile list visible again.
            if (i2 == Activity.RESULT_OK) {
                bseProfileActivity.resultOk = true;
                Intent intent = result.getData();
                if (Intrinsics.areEqual(bseProfileActivity.callFrom, "investmentProfile")) {
                    // A missing intent or extra becomes an empty string. new JSONObject("") then
                    // throws JSONException, which reaches the caller through the outer catch.
                    String stringExtra = intent != null ? intent.getStringExtra("profileData") : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    JSONObject jSONObject = new JSONObject(stringExtra);
                    if (Intrinsics.areEqual(bseProfileActivity.callFrom, "investmentProfile")) {
                        try {
                            UserSession userSession = bseProfileActivity.session;
                            Intrinsics.checkNotNull(userSession);
                            String clientObject = userSession.getClientObject();
                            Intrinsics.checkNotNullExpressionValue(clientObject, "getClientObject(...)");
                            // The selected profile is stored as the client object, tagged with
                            // clientDataType directBrokerDashboard, only when the session has no
                            // client object yet. An existing client object is left as it is.
                            if (clientObject.length() == 0) {
                                jSONObject.put("clientDataType", "directBrokerDashboard");
                                UserSession userSession2 = bseProfileActivity.session;
                                Intrinsics.checkNotNull(userSession2);
                                userSession2.setClientObject(jSONObject.toString());
                            }
                        } catch (Exception unused) {
                            System.out.getClass();
                        }
                        // mBundle collects profileData and profileSelected and is then copied into
                        // the intent as extras for BseTransactionActivity.
                        Bundle bundle = bseProfileActivity.mBundle;
                        if (bundle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                            throw null;
                        }
                        bundle.putString("profileData", stringExtra);
                        Bundle bundle2 = bseProfileActivity.mBundle;
                        if (bundle2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                            throw null;
                        }
                        bundle2.putBoolean("profileSelected", true);
                        Intent intent2 = new Intent(bseProfileActivity, (Class<?>) BseTransactionActivity.class);
                        Bundle bundle3 = bseProfileActivity.mBundle;
                        if (bundle3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBundle");
                            throw null;
                        }
                        intent2.putExtras(bundle3);
                        bseProfileActivity.startActivity(intent2);
                        // The coroutine is started on GlobalScope after startActivity, so it is
                        // not cancelled with this activity's lifecycle.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BseProfileActivity$a(bseProfileActivity, null));
                    }
                }
            } else {
                BseProfileBinding bseProfileBinding = bseProfileActivity.binding;
                if (bseProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView rvOnBoardBseProfile = bseProfileBinding.rvOnBoardBseProfile;
                Intrinsics.checkNotNullExpressionValue(rvOnBoardBseProfile, "rvOnBoardBseProfile");
                rvOnBoardBseProfile.setVisibility(View.VISIBLE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies the color filter that Lottie applies to the property this callback is registered
     * for: colorPrimary in SRC_ATOP mode, which keeps the drawn shape's alpha and replaces its
     * color. Both branches build the same filter and differ only in the fragment whose activity
     * resolves the color. A new filter is created on each call.
     */
    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        switch (this.kind) {
            case 10: {
                Fragment this$0 = (CasArnListFragment) this.target;
                int i = CasArnListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when Lottie asks for the value.
                return new PorterDuffColorFilter(ContextCompat.getColor(this$0.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
            default: {
                Fragment this$02 = (CasOtpFragment) this.target;
                int i2 = CasOtpFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                return new PorterDuffColorFilter(ContextCompat.getColor(this$02.requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Acts only when the pressed button's id is btDone; a click on any other button returns
     * without effect.
     */
    @Override
    public final void onClick(Button view) {
        switch (this.kind) {
            case 1: {
                AdditionalPurchaseFragment selectionFragment = (AdditionalPurchaseFragment) this.target;
                int i0 = AdditionalPurchaseFragment.DEFAULT_FLAG;
                // getClass() on target only serves to throw NullPointerException when target is
                // null.
                selectionFragment.getClass();
                if (view.getId() == R.id.btDone) {
                    selectionFragment.submitPurchase(true);
                    return;
                }
                return;
            }
            case 2: {
                ArnListFragment this$0 = (ArnListFragment) this.target;
                int i = ArnListFragment.DEFAULT_FLAG;
                this$0.getClass();
                if (view.getId() == R.id.btDone) {
                    this$0.finishSelection(true);
                    return;
                }
                return;
            }
            case 7: {
                BseTransactionActivity this$02 = (BseTransactionActivity) this.target;
                int i2 = BseTransactionActivity.unusedFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                if (view.getId() == R.id.btDone) {
                    this$02.submitPurchase(true);
                    return;
                }
                return;
            }
            // Reached by every kind other than 1, 2 and 7.
            default: {
                SchemeMappingFragment2 this$03 = (SchemeMappingFragment2) this.target;
                int i3 = SchemeMappingFragment2.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                if (view.getId() == R.id.btDone) {
                    // Each popBackStack call queues the removal of one back stack entry, and both
                    // run asynchronously after this method. openScreen is called straight
                    // afterwards with this fragment's arguments. A null brokerActivity skips all
                    // three steps.
                    BrokerActivity brokerActivity = this$03.brokerActivity;
                    if (brokerActivity != null) {
                        FragmentManager fragmentManager = brokerActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivity2 = this$03.brokerActivity;
                    if (brokerActivity2 != null) {
                        FragmentManager fragmentManager2 = brokerActivity2.getSupportFragmentManager();
                        if (fragmentManager2 != null) {
                            fragmentManager2.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivity3 = this$03.brokerActivity;
                    if (brokerActivity3 != null) {
                        brokerActivity3.openScreen(76, this$03.getArguments());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Ignores kind and always casts target to TransactionListFragment.
     */
    @Override
    public final void onRefresh() {
        TransactionListFragment this$0 = (TransactionListFragment) this.target;
        int i = TransactionListFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Pull-to-refresh restarts from the first page.
        this$0.pageNo = 1;
        // The current filter fields are passed unchanged, so the refresh reloads the first page of
        // the same filtered list.
        TransactionListFragment.loadTransactionsWithDefaults(this$0, this$0.filterFrom, this$0.filterTo, this$0.filterType, this$0.filterStatus, this$0.filterCategory, this$0.filterQuery, false, 64);
    }

    // Lets checked exceptions pass through a callback method that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and the original
        // throwable propagates. No RuntimeException is ever returned; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
