/*
 * Routes network, task, permission and click callbacks to the screen they belong to, using one
 * object type for many screens. Each instance pairs an integer kind with a target screen. The
 * three kind-switched methods, onErrorResponse, onResponse and onActivityResult, cast target to
 * the type that branch expects. The other three listener methods, onComplete, onItemClick and
 * onClick, ignore kind and cast target to one fixed type each. Error branches mostly stop the
 * screen's loading UI and then pass the VolleyError to an AppUtils helper. Response branches parse
 * the JSON body, check its status field and fill lists, adapters or spinners on the target.
 */
package app.callbacks2;

import android.view.WindowManager;
import android.view.View;
import app.broker.onboarding.BrokerBankDetailsFragment;
import app.broker.onboarding.FilterFragment;
import app.callback.AlertDialogBuilder;
import app.clientsearch.BrokerHomeFragment;
import app.clientsearch.ClientSearchFragment;
import app.databinding.ActivityEmailVerificationBinding;
import app.databinding.BankAccountBinding;
import app.databinding.BrokerProfileBinding;
import app.databinding.FilterFragmentBinding;
import app.databinding.SearchFormBinding;
import app.databinding.SignUpBindingBase;
import app.databinding.WatchListBinding;
import app.dashboard.ElssRetirement;
import app.dashboard.JourneySoFarAdapter;
import app.dialog.SortComparator;
import ja.DropdownItemListener;
import ja.ObjectiveSearchFragment;
import app.peltaren.CasOtpFragment;
import app.portfolio.PortfolioFragment2;
import reports.PdfReportFragment;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lanvara.LanvaRaFragment3;
import goal.ui.GoalListAdapter;
import goal.ui.GoalListFragment;
import lorvabex.client.home.ClientDashboardFragment;
import lorvabex.client.home.ClientHomeFragment;
import lorvabex.client.home.DashboardFragment2;
import lorvabex.client.home.JourneySoFarFragment;
import lorvabex.ui.callbacks.CallbackFragment;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.EmailVerificationActivity;
import lorvabex.activity.InitiateOnBoardingActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.RegisterActivity;
import lorvabex.activity.ResetPasswordActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.activity.WatchListActivity;
import lorvabex.client.bank.AddBankActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.client.fragments.mandate.MfuMandateFormActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback object; {@code kind} selects which screen the callback is routed to.
 */
public final class CallbackRouter
        implements com.android.volley.Response.ErrorListener,
        com.google.android.gms.tasks.OnCompleteListener,
        com.android.volley.Response.Listener,
        androidx.activity.result.ActivityResultCallback,
        AlertDialogBuilder.AlertButtonListener,
        GoalListAdapter.ItemClickListener {
    /**
     * Selects the branch in the three kind-switched methods. Error handling uses 3–7, 9–13, 23, 24
     * and 26–28, responses use 14, 15, 18 and 22, and permission results use 16 and 19. Any other
     * value, or a value that belongs to a different method, falls into that method's default
     * branch. The default branch then casts target to its own fixed type.
     */
    public final int kind;
    /**
     * The activity or fragment the callback acts on. Its type is checked only by the cast inside
     * whichever branch runs. A kind paired with the wrong screen therefore fails with
     * ClassCastException when the callback fires, not when the router is built.
     */
    public final Object target;

    /**
     * Volley error listener. Each branch restores the target's interactive state (loaders,
     * shimmers, button text, window touch flags) before reporting the error. Fragment branches
     * first check isAdded(), so a detached fragment drops the error without showing anything.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        switch (this.kind) {
            case 3: {
                // Kind 3: email verification. The check on binding throws if the activity's
                // binding was never assigned. The throw null after it is never reached, because
                // throwUninitializedPropertyAccessException always throws.
                EmailVerificationActivity emailVerificationActivity = (EmailVerificationActivity) this.target;
                Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
                ActivityEmailVerificationBinding binding = emailVerificationActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The loader is hidden and the button label is restored to the verify text
                    // before the error is reported. This way the screen is usable again whichever
                    // way the helper reports the error.
                    binding.loader.hide();
                    binding = emailVerificationActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.btnVerify.setText(emailVerificationActivity.getString(R.string.verify));
                        // Clearing FLAG_NOT_TOUCHABLE lets
                        // the window take touches again after the request ends; cases 6 and 9 do
                        // the same.
                        emailVerificationActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        // Throws if Volley delivered a null error, before any helper is called.
                        Intrinsics.checkNotNull(volleyError);
                        UserSession session = emailVerificationActivity.session;
                        Intrinsics.checkNotNull(session);
                        Context applicationContext = emailVerificationActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // Passes an empty final argument. Kinds 5–7 call the WithDomain variant
                        // instead, which also takes a domain and the session's hosting path.
                        AppUtils.handleVolleyError(volleyError, session, applicationContext, "");
                        return;
                    }
                }
            }

            case 4: {
                // Kind 4: onboarding start. No UI is reset here; the error is only handed to
                // handleVolleyError with the application context.
                InitiateOnBoardingActivity initiateOnBoardingActivity = (InitiateOnBoardingActivity) this.target;
                Intrinsics.checkNotNullParameter(initiateOnBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(volleyError, "volleyError");
                UserSession session = initiateOnBoardingActivity.session;
                Intrinsics.checkNotNull(session);
                Context context = initiateOnBoardingActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                AppUtils.handleVolleyError(volleyError, session, context, "");
                return;
            }
            case 5: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                // getClass() on the cast target throws NullPointerException if target is null.
                // That stops the branch before any UI work.
                loginActivity.getClass();
                // ProgressHelper is static, so this hides whatever progress it is showing, not
                // only the one tied to this activity.
                ProgressHelper.hide();
                // Unlike the neighbouring kinds, nothing here checks that session is non-null
                // before getHostingPath() is called on it.
                AppUtils.handleVolleyErrorWithDomain(volleyError, loginActivity.session, loginActivity.getApplicationContext(),
                        loginActivity.domain, loginActivity.session.getHostingPath());
                return;
            }
            case 6: {
                // Kind 6: sign-up. It follows the same reset order as kind 3, but with the sign-up
                // label and the domain-aware error helper.
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                SignUpBindingBase binding = registerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.loader.hide();
                    binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.btnSignUp.setText(registerActivity.getString(R.string.sign_up_btn_txt));
                        registerActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Intrinsics.checkNotNull(volleyError);
                        UserSession session = registerActivity.session;
                        Intrinsics.checkNotNull(session);
                        Context applicationContext = registerActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // The activity's domainName is what goes into the helper's userName slot.
                        String userName = registerActivity.domainName;
                        // The session is read a second time for the hosting path. Both reads are
                        // null-checked, and getHostingPath() must also return non-null or the
                        // check throws.
                        UserSession hostSession = registerActivity.session;
                        Intrinsics.checkNotNull(hostSession);
                        String hostingPath = hostSession.getHostingPath();
                        Intrinsics.checkNotNullExpressionValue(hostingPath, "getHostingPath(...)");
                        AppUtils.handleVolleyErrorWithDomain(volleyError, session, applicationContext, userName, hostingPath);
                        return;
                    }
                }
            }

            case 7: {
                // Kind 7: password reset. It only reports the error, with the same domain and
                // hosting-path arguments as kind 6, and leaves the UI as it is.
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.target;
                Intrinsics.checkNotNullParameter(resetPasswordActivity, "this$0");
                Intrinsics.checkNotNull(volleyError);
                UserSession session = resetPasswordActivity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = resetPasswordActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String userName = resetPasswordActivity.domainName;
                UserSession hostSession = resetPasswordActivity.session;
                Intrinsics.checkNotNull(hostSession);
                String hostingPath = hostSession.getHostingPath();
                Intrinsics.checkNotNullExpressionValue(hostingPath, "getHostingPath(...)");
                AppUtils.handleVolleyErrorWithDomain(volleyError, session, applicationContext, userName, hostingPath);
                return;
            }
            case 9: {
                // Kind 9: broker BSE onboarding. The dialog is dismissed and touches are
                // re-enabled before showVolleyError reports the error.
                BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = (BrokerBseOnBoardingActivity) this.target;
                Intrinsics.checkNotNullParameter(brokerBseOnBoardingActivity, "this$0");
                brokerBseOnBoardingActivity.progressDialog.a().dismiss();
                brokerBseOnBoardingActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intrinsics.checkNotNull(volleyError);
                UserSession session = brokerBseOnBoardingActivity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = brokerBseOnBoardingActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.showVolleyError(volleyError, session, applicationContext, "");
                return;
            }
            case 10: {
                // Kind 10: broker profile. isLoading is cleared first, so it is reset even if a
                // later binding check throws.
                BrokerBse_ProfileBrokerActivity brokerBseProfileBrokerActivity = (BrokerBse_ProfileBrokerActivity) this.target;
                Intrinsics.checkNotNullParameter(brokerBseProfileBrokerActivity, "this$0");
                brokerBseProfileBrokerActivity.isLoading = false;
                BrokerProfileBinding binding = brokerBseProfileBrokerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // binding is re-read and re-checked before each of the four UI steps. The shimmer
                // is stopped and hidden, then the loading container is hidden and its animation
                // view is hidden.
                binding.shimmerLayout.stopShimmer();
                binding = brokerBseProfileBrokerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.shimmerLayout.setVisibility(View.GONE);
                binding = brokerBseProfileBrokerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingLayout.container.setVisibility(View.GONE);
                binding = brokerBseProfileBrokerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingLayout.animationView.hide();
                Intrinsics.checkNotNull(volleyError);
                UserSession session = brokerBseProfileBrokerActivity.session;
                Intrinsics.checkNotNull(session);
                Context applicationContext = brokerBseProfileBrokerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                AppUtils.showVolleyError(volleyError, session, applicationContext, "");
                return;
            }
            case 11: {
                // Kind 11: client search. When the fragment is not attached, the error is dropped
                // and the shimmer keeps running.
                ClientSearchFragment clientSearchFragment = (ClientSearchFragment) this.target;
                if (clientSearchFragment.isAdded()) {
                    // The list is made visible again after the shimmer is removed, so results
                    // shown earlier stay on screen with the error.
                    clientSearchFragment.shimmerLayout.stopShimmer();
                    clientSearchFragment.shimmerLayout.setVisibility(View.GONE);
                    clientSearchFragment.recyclerView.setVisibility(View.VISIBLE);
                    // This branch passes the fragment's config as the session and does not
                    // null-check it or hostActivity.
                    AppUtils.showVolleyError(volleyError, clientSearchFragment.config, clientSearchFragment.hostActivity, "");
                }
                return;
            }
            case 12: {
                // Kind 12: broker home. It only reports the error and resets no loading UI.
                BrokerHomeFragment brokerHomeFragment = (BrokerHomeFragment) this.target;
                Intrinsics.checkNotNullParameter(brokerHomeFragment, "this$0");
                if (brokerHomeFragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession session = brokerHomeFragment.session;
                    Intrinsics.checkNotNull(session);
                    Activity hostActivity = brokerHomeFragment.hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    AppUtils.showVolleyError(volleyError, session, hostActivity, "");
                }
                return;
            }
            case 13: {
                // Kind 13: broker bank details. isMinorFlow is forced to false on every error,
                // before the binding is checked.
                BrokerBankDetailsFragment brokerBankDetailsFragment = (BrokerBankDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(brokerBankDetailsFragment, "this$0");
                brokerBankDetailsFragment.isMinorFlow = false;
                BankAccountBinding binding = brokerBankDetailsFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    Intrinsics.checkNotNull(volleyError);
                    UserSession clientSession = brokerBankDetailsFragment.clientSession;
                    Intrinsics.checkNotNull(clientSession);
                    // requireActivity() throws IllegalStateException if the fragment has no host
                    // at this point. Unlike kinds 11 and 12, no isAdded() check guards this
                    // branch.
                    AppUtils.showVolleyError(volleyError, clientSession, brokerBankDetailsFragment.requireActivity(), "");
                    return;
                }
            }
            case 23: {
                // Kind 23: client dashboard. The config field serves as the session for the error
                // helper.
                ClientDashboardFragment clientDashboardFragment = (ClientDashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(clientDashboardFragment, "this$0");
                if (clientDashboardFragment.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession config = clientDashboardFragment.config;
                    Intrinsics.checkNotNull(config);
                    Activity hostActivity = clientDashboardFragment.hostActivity;
                    Intrinsics.checkNotNull(hostActivity);
                    AppUtils.showVolleyError(volleyError, config, hostActivity, "");
                }
                return;
            }
            case 24: {
                // Kind 24: a second dashboard screen, reached through getters rather than fields.
                // Both values must be non-null or the checks throw.
                DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                if (dashboardFragment2.isAdded()) {
                    Intrinsics.checkNotNull(volleyError);
                    UserSession clientSession = dashboardFragment2.getClientSession();
                    Intrinsics.checkNotNull(clientSession);
                    Activity hostActivity = dashboardFragment2.getClientActivity();
                    Intrinsics.checkNotNull(hostActivity);
                    AppUtils.showVolleyError(volleyError, clientSession, hostActivity, "");
                }
                return;
            }
            case 26: {
                // Kind 26: mandate form. The form is shown again before the shimmer goes away, so
                // the user can retry after the error.
                MfuMandateFormActivity mfuMandateFormActivity = (MfuMandateFormActivity) this.target;
                Intrinsics.checkNotNullParameter(mfuMandateFormActivity, "this$0");
                SearchFormBinding binding = mfuMandateFormActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.formLayout.setVisibility(View.VISIBLE);
                    binding = mfuMandateFormActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The shimmer is hidden first and stopped second, each time after a fresh
                        // read and check of binding.
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding = mfuMandateFormActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding.shimmerLayout.stopShimmer();
                            Intrinsics.checkNotNull(volleyError);
                            UserSession session = mfuMandateFormActivity.session;
                            Intrinsics.checkNotNull(session);
                            Context applicationContext = mfuMandateFormActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            AppUtils.showVolleyError(volleyError, session, applicationContext, "");
                            return;
                        }
                    }
                }
            }

            case 27: {
                // Kind 27 uses no AppUtils helper. It reads the raw response body and shows the
                // value of its error field as a long toast.
                CallbackFragment fragment = (CallbackFragment) this.target;
                if (fragment.isAdded()) {
                    com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;
                    // Errors that arrive without a response or body, such as failures before any
                    // reply, skip the toast entirely.
                    if (networkResponse != null && networkResponse.data != null) {
                        // The body bytes are decoded with the platform default charset, which is
                        // UTF-8 on Android. The decoded text becomes the message of a new
                        // VolleyError, and getMessage() hands it to the JSON parser.
                        Throwable responseError = new com.android.volley.VolleyError(new String(volleyError.networkResponse.data));
                        try {
                            JSONObject errorBody = new JSONObject(responseError.getMessage());
                            // optString does not throw when the error key is missing, so a JSON
                            // body without it still produces a toast.
                            Toast.makeText(fragment.requireContext(), errorBody.optString("error"), Toast.LENGTH_LONG).show();
                        } catch (JSONException ignored) {
                        }
                    }
                }
                // A body that is not valid JSON is swallowed by the empty catch, and the user sees
                // nothing.
                return;
            }

            case 28: {
                // Kind 28: CAS OTP. This reports through showVolleyError using the fragment's
                // mSession and its current activity.
                CasOtpFragment casOtpFragment = (CasOtpFragment) this.target;
                if (casOtpFragment.isAdded()) {
                    AppUtils.showVolleyError(volleyError, casOtpFragment.mSession, casOtpFragment.getActivity(), "");
                }
                return;
            }
            default: {
                // Every kind not listed above ends up here, including the kinds used by the other
                // two switched methods. All of them cast target to PortfolioFragment2.
                PortfolioFragment2 portfolioFragment2 = (PortfolioFragment2) this.target;
                if (portfolioFragment2.isAdded()) {
                    AppUtils.showVolleyError(volleyError, portfolioFragment2.userSession, portfolioFragment2.hostActivity, "");
                }
                return;
            }
        }
    }

    /**
     * Volley success listener. Every branch casts result to String, so the request must deliver a
     * string body. Each branch parses that body as JSON and treats status 0 as success. optInt
     * returns 0 when status is missing, so a body without status also takes the success path.
     */
    @Override
    public final void onResponse(Object result) {
        int kind = this.kind;
        // Loop counter used only by kind 14. It is declared here because it is shared by the
        // switch body.
        int index = 0;
        switch (kind) {
            case 14: {
                // Kind 14: country list for the onboarding filter screen.
                FilterFragment filterFragment = (FilterFragment) this.target;
                String response = (String) result;
                Intrinsics.checkNotNullParameter(filterFragment, "this$0");
                FilterFragmentBinding binding = filterFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding = filterFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        // The spinner is re-enabled and the progress bar hidden before parsing.
                        // Both stay that way even if the body fails to parse.
                        binding.spinnerCountry.setEnabled(true);

                        try {
                            ArrayList<String> countries = new ArrayList<>();
                            // countries always starts with India, and every non-null server name
                            // is appended after it. For a server list of [Nepal, India] the
                            // spinner therefore shows [India, Nepal, India].
                            countries.add("India");
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status") == 0) {
                                new JSONArray();
                                String json = jsonObject.toString();
                                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                                JSONArray countryArray;
                                // This is a case-sensitive substring test on the whole serialized
                                // object, not a key lookup. Any occurrence of data, even inside a
                                // value, selects result.data. If result is not an object there,
                                // countryArray is null. checkNotNull then throws
                                // NullPointerException, which the JSONException catch does not
                                // handle.
                                if (kotlin.text.StringsKt.contains(json, "data", false)) {
                                    JSONObject resultObject = jsonObject.optJSONObject("result");
                                    if (resultObject != null) {
                                        countryArray = resultObject.optJSONArray("data");
                                    } else {
                                        countryArray = null;
                                    }

                                    Intrinsics.checkNotNull(countryArray);
                                } else {
                                    // Without data in the text, result itself must be the array. A
                                    // missing or non-array result fails the check that follows.
                                    countryArray = jsonObject.optJSONArray("result");
                                    Intrinsics.checkNotNullExpressionValue(countryArray, "optJSONArray(...)");
                                }

                                // Both arrays are sized to the server count, so index i matches in
                                // codes and names. Spinner positions are one higher because of the
                                // leading India: spinner position 1 is array index 0.
                                filterFragment.mCountryCode = new String[countryArray.length()];
                                filterFragment.mCountryName = new String[countryArray.length()];
                                int length = countryArray.length();

                                while (index < length) {
                                    JSONObject country = countryArray.getJSONObject(index);
                                    String[] codes = filterFragment.mCountryCode;
                                    if (codes == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mCountryCode");
                                        throw null;
                                    }

                                    // getString throws JSONException when countryCode or
                                    // countryName is missing. The loop then ends at that entry,
                                    // the arrays stay partly filled, and the fill methods below
                                    // are skipped.
                                    codes[index] = country.getString("countryCode");
                                    String[] names = filterFragment.mCountryName;
                                    if (names == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                                        throw null;
                                    }

                                    names[index] = country.getString("countryName");
                                    names = filterFragment.mCountryName;
                                    if (names == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                                        throw null;
                                    }

                                    String countryName = names[index];
                                    if (countryName != null) {
                                        countries.add(countryName);
                                    }

                                    names = filterFragment.mCountryName;
                                    if (names == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mCountryName");
                                        throw null;
                                    }

                                    // The match ignores case. If several entries are named India,
                                    // the code from the last one wins.
                                    if (kotlin.text.StringsKt.equals(names[index], "India", true)) {
                                        filterFragment.countryCodeIndia = countryArray.optJSONObject(index).optString("countryCode");
                                    }

                                    BrokerNseOnBoardingActivity activity = filterFragment.activity;
                                    Intrinsics.checkNotNull(activity);
                                    // A new adapter over the list built so far is set on every
                                    // pass. After the final pass the spinner holds the full list.
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_item, countries);
                                    adapter.setDropDownViewResource(R.layout.spinner_view_dropdown);
                                    FilterFragmentBinding spinnerBinding = filterFragment.binding;
                                    if (spinnerBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }

                                    spinnerBinding.spinnerCountry.setAdapter(adapter);
                                    ++index;
                                }

                                // These are reached only when every entry parsed. All four
                                // selectors receive the same list, including the leading India.
                                filterFragment.fillCountryOfBirth(countries);
                                filterFragment.fillCitizenship(countries);
                                filterFragment.fillNationality(countries);
                                filterFragment.fillTaxResidence(countries);
                            } else {
                                // For a non-zero status, the progress bar and spinner state are
                                // set again and the server's message is shown as a long toast.
                                FilterFragmentBinding errorBinding = filterFragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                errorBinding.progressBar.setVisibility(View.GONE);
                                errorBinding = filterFragment.binding;
                                if (errorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                errorBinding.spinnerCountry.setEnabled(true);
                                Toast.makeText(filterFragment.activity, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException ignored) {
                            // malformed response is ignored
                        }

                        return;
                    }
                }
            }

            case 15: {
                // Kind 15: watch list. The shimmer is stopped and hidden before parsing, whatever
                // the outcome.
                WatchListActivity watchListActivity = (WatchListActivity) this.target;
                String response = (String) result;
                Intrinsics.checkNotNullParameter(watchListActivity, "this$0");
                WatchListBinding binding = watchListActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.shimmerLayout.stopShimmer();
                    binding = watchListActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.shimmerLayout.setVisibility(View.GONE);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The raw body is cached in the static field only after it parses as
                            // JSON. That happens before the status check, so a non-zero status
                            // still replaces the cached value.
                            AppApplication.watchListResponse = response.toString();
                            if (jsonObject.optInt("status") == 0) {
                                // Only a status of 0 triggers showWatchList(). Other statuses
                                // leave the screen without a list and show no message.
                                watchListActivity.showWatchList();
                            }

                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                }
            }

            case 18: {
                // Kind 18: objective search. Both lists are replaced at the start, so results from
                // an earlier search never carry over.
                ObjectiveSearchFragment objectiveSearchFragment = (ObjectiveSearchFragment) this.target;
                String response = (String) result;
                objectiveSearchFragment.getClass();
                objectiveSearchFragment.objectives = new ArrayList();
                objectiveSearchFragment.names = new ArrayList();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        // A missing result object or data array throws NullPointerException here.
                        // The broad catch below absorbs it, and the finally block then shows the
                        // empty state.
                        JSONArray data = jsonObject.optJSONObject("result").optJSONArray("data");

                        for (int i = 0; i < data.length(); ++i) {
                            JSONObject item = data.getJSONObject(i);
                            // names and objectives are appended in step, so position i in the list
                            // view matches objectives.get(i).
                            objectiveSearchFragment.names.add(item.optString("name"));
                            objectiveSearchFragment.objectives.add(item);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        androidx.appcompat.app.AppCompatActivity activityHost = objectiveSearchFragment.activityHost;
                        Context toastContext;
                        // The toast uses the host activity when one is set and falls back to the
                        // stored context otherwise.
                        if (activityHost == null) {
                            toastContext = objectiveSearchFragment.context;
                        } else {
                            toastContext = activityHost;
                        }

                        Toast.makeText(toastContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                    // handled by the result check below
                } finally {
                    // This runs on every path: success, non-zero status, parse failure and empty
                    // data all end here. Fewer than one objective shows the fixed not-found text.
                    if (objectiveSearchFragment.objectives.size() < 1) {
                        objectiveSearchFragment.emptyText.setVisibility(View.VISIBLE);
                        objectiveSearchFragment.emptyText.setText("User Not found");
                    } else {
                        ArrayList names = objectiveSearchFragment.names;

                        try {
                            Context context = objectiveSearchFragment.requireContext();
                            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.list_item, names);
                            objectiveSearchFragment.listView.setAdapter(adapter);
                            // The click listener receives the same names list the adapter shows.
                            // An exception while building either is swallowed, and the empty text
                            // is still hidden.
                            objectiveSearchFragment.listView.setOnItemClickListener(new DropdownItemListener(objectiveSearchFragment, names));
                        } catch (Exception ignored) {
                        }

                        objectiveSearchFragment.emptyText.setVisibility(View.GONE);
                        objectiveSearchFragment.emptyText.setText("");
                    }
                }
                return;
            }

            case 22: {
                // Kind 22: the client home fund tiles. Each known objective name becomes one tile.
                ClientHomeFragment clientHomeFragment = (ClientHomeFragment) this.target;
                String response = (String) result;
                clientHomeFragment.getClass();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        JSONArray elssFunds = jsonObject.optJSONArray("result");
                        int i = 0;

                        while (true) {
                            int count;
                            // A missing result array counts as length 0, so the loop ends at once
                            // and nothing is added.
                            if (elssFunds != null) {
                                count = elssFunds.length();
                            } else {
                                count = 0;
                            }

                            if (i >= count) {
                                break;
                            }
                            JSONObject objective = elssFunds.optJSONObject(i);
                            String obj_name = objective.optString("objective");
                            String obj_code = objective.optString("objectiveid");
                            ElssRetirement elssData;

                            // Names are matched ignoring case against seven fixed objectives. Each
                            // match gets its own icon, a distinct integer from 1 to 7 and a
                            // display label. The server name and id are kept alongside.
                            if (obj_name.equalsIgnoreCase("Equity: ELSS")) {
                                elssData = new ElssRetirement(R.mipmap.elss_funds, 1, "Equity ELSS", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Solution: Retirement Debt")) {
                                elssData = new ElssRetirement(R.mipmap.debt_retirement, 2, "Retirement Debt", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Solution: Retirement Equity")) {
                                elssData = new ElssRetirement(R.mipmap.retirement_equity, 3, "Retirement Equity", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Solution: Children Debt")) {
                                elssData = new ElssRetirement(R.mipmap.debt_child_education, 4, "Children Debt", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Solution: Children Equity")) {
                                elssData = new ElssRetirement(R.mipmap.children_funds, 5, "Children Equity", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Debt: Liquid")) {
                                elssData = new ElssRetirement(R.mipmap.liquid_funds, 6, "Liquid Funds", obj_name, obj_code);
                            } else if (obj_name.equalsIgnoreCase("Gold: Gold Funds")) {
                                elssData = new ElssRetirement(R.mipmap.gold_funds, 7, "Gold Funds", obj_name, obj_code);
                            } else {
                                // Objectives outside the seven known names are skipped and produce
                                // no tile.
                                ++i;
                                continue;
                            }

                            // elssList is not cleared in this branch, so tiles from any earlier
                            // response stay in the list.
                            clientHomeFragment.elssList.add(elssData);
                            ++i;
                        }

                        // The list is sorted with SortComparator(1) after every response, before
                        // the adapter receives it in the finally block.
                        Collections.sort(clientHomeFragment.elssList, new SortComparator(1));
                    } else {
                        // A non-zero status shows the server message in the fragment's container
                        // instead of filling tiles.
                        AppUtils.showMessage(clientHomeFragment.container, jsonObject.optString("message"), clientHomeFragment.requireContext());
                    }
                } catch (JSONException ignored) {
                } finally {
                    // The progress indicator is hidden on every path. The adapter is updated only
                    // when the list is non-empty, so an empty result leaves the adapter's previous
                    // list in place.
                    ProgressHelper.hide();
                    if (clientHomeFragment.elssList.size() != 0) {
                        clientHomeFragment.adapter.setList(clientHomeFragment.elssList);
                    }
                }
                return;
            }
            default: {
                // Every kind not listed above lands here and casts target to the journey summary
                // fragment. That includes kinds meant for the other two switched methods.
                JourneySoFarFragment journeySoFarFragment = (JourneySoFarFragment) this.target;
                String response = (String) result;
                journeySoFarFragment.getClass();

                try {
                    ArrayList mResponse = new ArrayList();
                    new JSONObject();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("status") == 0) {
                        // The summary object must exist. If result is missing, summary is null,
                        // the first optDouble call throws, and the broad catch leaves the adapter
                        // untouched.
                        JSONObject summary = jsonObject.optJSONObject("result");
                        JSONObject investment = new JSONObject();
                        // Each row carries a letter, a label, a formatted amount and formula text.
                        // The formula strings refer to the letters A to I. The amounts are read
                        // straight from the server, and nothing here computes F or H from the
                        // other rows.
                        investment.put("symbol", "A");
                        investment.put("levelName", journeySoFarFragment.getString(R.string.investment));
                        // optDouble yields NaN when the key is absent, and that NaN is what
                        // formatAmount receives.
                        double amount = summary.optDouble("purchaseValue");
                        investment.put("value", JourneySoFarFragment.formatAmount(amount));
                        investment.put("formula", "");
                        mResponse.add(investment);
                        JSONObject switchIn = new JSONObject();
                        switchIn.put("symbol", "B");
                        switchIn.put("levelName", journeySoFarFragment.getString(R.string.text_Switch));
                        amount = summary.optDouble("switchIn");
                        switchIn.put("value", JourneySoFarFragment.formatAmount(amount));
                        switchIn.put("formula", "");
                        mResponse.add(switchIn);
                        JSONObject switchOut = new JSONObject();
                        switchOut.put("symbol", "C");
                        switchOut.put("levelName", journeySoFarFragment.getString(R.string.text_sout));
                        amount = summary.optDouble("switchOut");
                        switchOut.put("value", JourneySoFarFragment.formatAmount(amount));

                        switchOut.put("formula", "");
                        mResponse.add(switchOut);
                        JSONObject redemptions = new JSONObject();
                        redemptions.put("symbol", "D");
                        redemptions.put("levelName", journeySoFarFragment.getString(R.string.redemptions));
                        amount = summary.optDouble("redemptionAmount");
                        redemptions.put("value", JourneySoFarFragment.formatAmount(amount));
                        redemptions.put("formula", "");
                        mResponse.add(redemptions);
                        JSONObject dividend = new JSONObject();
                        dividend.put("symbol", "E");
                        dividend.put("levelName", journeySoFarFragment.getString(R.string.txt_Dividend_sofar));
                        amount = summary.optDouble("dividend");
                        dividend.put("value", JourneySoFarFragment.formatAmount(amount));
                        dividend.put("formula", "");
                        mResponse.add(dividend);
                        JSONObject netInvestment = new JSONObject();
                        netInvestment.put("symbol", "F");
                        netInvestment.put("levelName", journeySoFarFragment.getString(R.string.Net_Investment));
                        amount = summary.optDouble("netInvestment");
                        netInvestment.put("value", JourneySoFarFragment.formatAmount(amount));
                        netInvestment.put("formula", " (A+B-C-D-E)");
                        mResponse.add(netInvestment);
                        JSONObject currentValue = new JSONObject();
                        currentValue.put("symbol", "G");
                        currentValue.put("levelName", journeySoFarFragment.getString(R.string.text_current_value));
                        amount = summary.optDouble("currentValue");
                        currentValue.put("value", JourneySoFarFragment.formatAmount(amount));
                        currentValue.put("formula", "");
                        mResponse.add(currentValue);
                        JSONObject overallGain = new JSONObject();
                        overallGain.put("symbol", "H");
                        overallGain.put("levelName", journeySoFarFragment.getString(R.string.Overall_Gain));
                        amount = summary.optDouble("netGain");
                        overallGain.put("value", JourneySoFarFragment.formatAmount(amount));
                        overallGain.put("formula", " (G-F)");
                        mResponse.add(overallGain);
                        JSONObject overallReturn = new JSONObject();
                        overallReturn.put("symbol", "I");
                        overallReturn.put("levelName", journeySoFarFragment.getString(R.string.txt_overall_return));
                        // XIRR is formatted to two decimals in the default locale, so 12.3456
                        // becomes 12.35%. A missing XIRR formats as NaN%.
                        String xirr = String.format("%.2f", Double.valueOf(summary.optDouble("XIRR")));
                        overallReturn.put("value", xirr + "%");
                        overallReturn.put("formula", "");
                        mResponse.add(overallReturn);
                        JourneySoFarAdapter adapter = journeySoFarFragment.adapter;
                        // Items are replaced as a whole, never merged, before notifyDataSetChanged() is called.
                        adapter.items.clear();
                        adapter.items.addAll(mResponse);
                        adapter.notifyDataSetChanged();
                        // Only the status 0 path reaches the adapter. Other statuses and any
                        // exception fall through to the return below, and the previous rows stay.
                        return;
                    }
                } catch (Exception ignored) {

                }

                return;
            }
        }
    }

    /**
     * Activity Result callback for a multiple-permission request. result is cast to a map of
     * permission names to grant flags.
     */
    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        switch (kind) {
            case 16: {
                // Kind 16: bank screen. It only warns when nothing was granted and starts no
                // download.
                AddBankActivity addBankActivity = (AddBankActivity) this.target;
                Map permissions = (Map) result;
                Intrinsics.checkNotNullParameter(addBankActivity, "this$0");
                // containsValue(true) passes if any one permission was granted. For {read: false,
                // write: true} no toast appears.
                if (!permissions.containsValue(true)) {
                    Toast.makeText(addBankActivity, addBankActivity.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                }

                return;
            }
            case 19: {
                LanvaRaFragment3 capital = (LanvaRaFragment3) this.target;
                // Kind 19: the download starts only when at least one permission was granted;
                // otherwise a long toast explains why not.
                Map permissions = (Map) result;
                capital.getClass();
                boolean granted = false;
                if (permissions.containsValue(true)) {
                    granted = true;
                } else {
                    Toast.makeText(capital.activity, capital.getString(R.string.txt_storage_permission_required_for_download_pdf_file), Toast.LENGTH_LONG).show();
                }

                if (granted) {
                    capital.downloadReport();
                }

                return;
            }
            default: {
                // Every kind other than 16 and 19 lands here and casts target to
                // PdfReportFragment. The grant test is the same as in kind 19.
                PdfReportFragment reportFragment = (PdfReportFragment) this.target;
                Map permissions = (Map) result;
                reportFragment.getClass();
                boolean granted = false;
                if (permissions.containsValue(true)) {
                    granted = true;
                } else {
                    // The duration literal 1 equals Toast.LENGTH_LONG, matching the long toasts
                    // above.
                    Toast.makeText(reportFragment.getActivity(),
                            reportFragment.getString(R.string.txt_storage_permission_required_for_download_pdf_file), 1).show();
                }

                if (granted) {
                    reportFragment.downloadPdf();
                }
                return;
            }
        }
    }

    /**
     * Only a task whose isSuccessful() is false reaches handleTaskFailure; otherwise nothing happens here.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // kind is not consulted here, so any router used as a task listener must hold a
        // BrokerActivity.
        BrokerActivity brokerActivity = (BrokerActivity) this.target;
        brokerActivity.getClass();
        if (!task.isSuccessful()) {
            brokerActivity.handleTaskFailure();
        }

    }

    /**
     * Stores the pair without checks. A kind whose branch expects a different screen type fails
     * only when that callback fires.
     */
    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Goal list click: opens a fragment for the tapped goal, passing the goal's JSON text in the
     * bundle. kind is ignored here.
     */
    @Override
    public final void onItemClick(int position) {
        GoalListFragment goalListFragment = (GoalListFragment) this.target;
        Intrinsics.checkNotNullParameter(goalListFragment, "this$0");
        GoalListAdapter adapter = goalListFragment.adapter;
        ArrayList<JSONObject> items;
        JSONObject item;
        // If the adapter or its items list is null, item stays null. String.valueOf then stores
        // the text null under data.
        if (adapter != null && (items = adapter.items) != null) {
            // items.get throws IndexOutOfBoundsException if position is outside the current list.
            item = items.get(position);
        } else {
            item = null;
        }

        Bundle bundle = new Bundle();
        bundle.putString("data", String.valueOf(item));
        ClientActivity clientActivity = goalListFragment.clientActivity;
        // When the fragment has no client activity, the click does nothing.
        if (clientActivity != null) {
            clientActivity.openFragment(85, bundle);
        }

    }

    /**
     * Alert button callback. Only the done button calls onDonePressed(); any other button is
     * ignored. kind is not used.
     */
    @Override
    public final void onClick(Button button) {
        BankListNseActivity bankListNseActivity = (BankListNseActivity) this.target;
        Intrinsics.checkNotNullParameter(bankListNseActivity, "this$0");
        Intrinsics.checkNotNullParameter(button, "view");
        if (button.getId() == R.id.btDone) {
            bankListNseActivity.onDonePressed();
        }

    }
}
