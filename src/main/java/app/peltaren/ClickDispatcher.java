/*
 * Routes button clicks from many onboarding, KYC, transaction, settings and debug screens through
 * one View.OnClickListener. The constructor stores an action number and a target object. onClick
 * switches on that number, casts the target to the screen type that branch expects and runs that
 * screen's action. Several branches check form fields in a fixed order, build a JSONObject body,
 * show a progress dialog and queue a request on the application-wide queue, each with its own
 * response listener, error listener and retry policy. The bank-account branch lives in
 * saveBankAccount, and checked exceptions from date parsing or JSON building leave through
 * sneakyThrow unchanged.
 */
package app.peltaren;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import api.ApiClient;

import app.callbacks.MultiCallback;

import app.onboarding.PersonalDetailsFragment;
import app.onboarding.ClientFormFragment;
import app.onboarding.AddNomineeFragment;
import app.onboarding.CompanyFragment;
import app.onboarding.PanKycFragment;
import app.onboarding.JsonErrorListener;
import app.onboarding.KycResponseListener;
import app.onboarding.OnBoardingJsonRequest;
import app.onboarding.OnBoardingJsonRequest2;
import app.onboarding.KycJsonRequest;
import app.onboarding.OnBoardingSessionErrorListener;
import app.onboarding.OnBoardingRetryPolicy;
import app.onboarding.MfuPanStepRetryPolicy;
import app.onboarding.BsePanStepRetryPolicy;
import app.onboarding.PersonalDetailsResponseListener;
import app.onboarding.SavePersonalDetailsRequest;
import app.onboarding.DetailsResponseListener;
import app.onboarding.DetailsErrorListener;
import app.onboarding.OnBoardingErrorHandler;

import app.databinding.AddTransactionBindingBase;
import app.databinding.CompanyFormBindingA;
import app.databinding.PanKycBinding;
import app.databinding.RadioFormBinding;
import app.databinding.PersonalDetailsBinding;
import app.databinding.ScripBinding;

import app.transactions.BondShareFragment;
import app.transactions.ScheduleDateFragment;

import app.callbacks2.RequestCallback;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;

import collect.CollectionSizes;
import collect.EmptySetHolder;

import app.session.SessionHelper;

import strings.PatternReplacer;
import strings.StringSlicer;
import strings.StringUtils;
import strings.StringUtils2;


import app.adapters.ProfileDetailPresenter;
import schemes.SchemeItem;

import lorvabex.ui.callbacks.CallbackDispatcher;

import kyc.VideoKycRequest;
import kyc.RequestRetryPolicy;

import dialogs.DialogHolder;

import scrip.DateRangeFragment;

import lang.NullChecks;
import kotlin.jvm.internal.Ref;

import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import lorvabex.activity.RegisterActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.common.debugmode.DebugActivity;
import lorvabex.common.debugmode.DebugDetailActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.intro.SingleIntroActivity;
import lorvabex.common.lock.AppLockOptionActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.DocSubmitActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.VideoKycActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.signature.PreSignatureActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.riskProfile.RiskProfileActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.customView.DebugLaunchFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;
import lorvabex.activity.AppApplication;

/**
 * One listener type serves many unrelated views. Each instance is bound to a single behaviour by
 * the action number given when it is created. Adding a behaviour means adding a case to onClick
 * and creating the listener with that number and a target of the matching type.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Number 12 runs saveBankAccount, and any number without its
     * own case falls to the default branch, which casts the target to DebugLaunchFragment.
     */
    public final int actionId;
    /**
     * The screen, fragment or dialog the chosen branch acts on. Its runtime type must match the
     * cast in that branch, otherwise onClick throws ClassCastException before doing anything.
     */
    public final Object target;

    /**
     * Checks and submits the bank-account form of the CompanyFragment held in target. A session
     * whose role is not 3 skips the form and moves to step 4. Otherwise createMandate picks the
     * path: "Y" checks IFSC, account number, amount and dates and sends mandate fields, while any
     * other value checks only IFSC and account number. Inside each path the session's account mode
     * picks the request shape. Mode "1" goes through saveBankDetailsByIin, mode "2" through
     * saveBankDetailsByUcc, and in the plain path any other mode posts a banks array directly from
     * here.
     */
    private void saveBankAccount() {
        // Date parsing and JSONObject.put throw checked exceptions. The catch at the end rethrows
        // whatever was thrown unchanged, so an unparsable date ends the click with that exception
        // rather than a message.
        try {
            CompanyFragment fragment = (CompanyFragment) target;
            NullChecks.checkParameterNotNull(fragment, "this$0");
            UserSession userSession = fragment.session;
            // A null session also counts as not role 3. It only advances to step 4 with the
            // fragment's current stepData and saves nothing in this method. A null
            // onBoardingActivity makes the click do nothing at all.
            if (!(userSession != null && userSession.getRole() == 3)) {
                OnBoardingActivity onBoardingActivity = fragment.onBoardingActivity;
                if (onBoardingActivity != null) {
                    onBoardingActivity.showStep(4, fragment.stepData);
                }
                return;
            }
            // The match ignores case, so "y" also selects the mandate path. Any other value takes
            // the plain path further down.
            if (StringUtils.equalsIgnoreCase(fragment.createMandate, "Y", true)) {
                CompanyFormBindingA binding = fragment.binding;
                // The binding must be set before a click can be handled. An unset binding ends the
                // click with an exception instead of a silent return.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // An empty IFSC skips every mandate check and goes straight to showIfscEmptyState
                // at the end of this block.
                if (!binding.ifscEdit.getText().toString().equals("")) {
                    Editable text = binding.ifscEdit.getText();
                    NullChecks.checkNotNull(text);
                    String ifsc = text.toString();
                    boolean hasLowerCase = false;
                    // Scans character by character and stops at the first lowercase letter. Digits
                    // and capitals pass, so "ABCD0123456" passes, while "abcd0123456" fails on its
                    // first character.
                    for (int index = 0; index < ifsc.length(); index++) {
                        if (Character.isLowerCase(ifsc.charAt(index))) {
                            hasLowerCase = true;
                            break;
                        }
                    }
                    // Shows the capital-letters message and ends the click. The other field errors
                    // keep whatever visibility they already had.
                    if (hasLowerCase) {
                        binding.ifscError.setText(fragment.getString(R.string.ifsc_code_can_contain_only_capital_letters));
                        binding.ifscError.setVisibility(View.VISIBLE);
                        return;
                    }
                    Editable secondText = binding.ifscEdit.getText();
                    NullChecks.checkNotNull(secondText);
                    String secondIfsc = secondText.toString();
                    boolean secondHasLowerCase = false;
                    for (int index = 0; index < secondIfsc.length(); index++) {
                        if (Character.isLowerCase(secondIfsc.charAt(index))) {
                            secondHasLowerCase = true;
                            break;
                        }
                    }
                    if (secondHasLowerCase) {
                        binding.ifscError.setText(fragment.getString(R.string.ifsc_code_can_contain_only_capital_letters));
                        binding.ifscError.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Checks the length of the text as typed, not trimmed. A valid 11-character
                    // code followed by a space counts as 12 and fails here, even though the value
                    // sent later is trimmed.
                    if (String.valueOf(binding.ifscEdit.getText()).length() != 11) {
                        fragment.showIfscLengthError();
                        return;
                    }
                    // The account number is only checked for being non-empty. Its digits and
                    // length are not checked in this method.
                    if (binding.accountNoEdit.getText().toString().equals("")) {
                        fragment.showAccountNoError();
                        return;
                    }
                    // Compares the raw text. The amount must be non-empty and not exactly "0", so
                    // text such as "00" passes this test.
                    if (!binding.mandateLayout.amountEdit.getText().toString().equals("")
                            && !binding.mandateLayout.amountEdit.getText().toString().equals("0")) {
                        // The end date is only required when "until cancelled" is unchecked. The
                        // start date is still parsed further down on every path, the end date
                        // only when it is filled in.
                        if (!binding.mandateLayout.untilCancelledCheck.isChecked()) {
                            // A missing end date shows only its own error and hides the IFSC,
                            // account and amount errors, so one message is visible at a time.
                            if (NullChecks.areEqual(String.valueOf(binding.mandateLayout.endDateEdit.getText()), "")) {
                                binding.mandateLayout.endDateError.setText(fragment.requireContext().getString(R.string.empty_end_date));
                                binding.mandateLayout.endDateError.setVisibility(View.VISIBLE);
                                binding.ifscError.setVisibility(View.INVISIBLE);
                                binding.accountError.setVisibility(View.INVISIBLE);
                                binding.mandateLayout.amountError.setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                        // Mode "1" body: bank name, branch and address come from the text views in
                        // bankDetailsLayout rather than from editable fields, and the bank code
                        // comes from the fragment. The body also carries the mandate values:
                        // holder names, amount and the two converted dates.
                        if (NullChecks.areEqual(SessionHelper.getAccountMode(fragment.session), "1")) {
                            JSONObject requestBody = new JSONObject();
                            JSONObject bankJson = new JSONObject();
                            bankJson.put("accountType", fragment.accountType);
                            // Text values are trimmed before they are put. The amount further down
                            // is the exception: it is put as the Editable itself without trimming.
                            bankJson.put("accountNo", StringUtils2.trim(String.valueOf(binding.accountNoEdit.getText())).toString());
                            bankJson.put("defaultBankFlag", "Y");
                            bankJson.put("bankName", StringUtils2.trim(binding.bankDetailsLayout.bankNameText.getText().toString()).toString());
                            bankJson.put("ifscCode", StringsKt.trim((CharSequence) String.valueOf(binding.ifscEdit.getText())).toString());
                            bankJson.put("bankCode", fragment.bankCode);
                            bankJson.put("branchName", StringUtils2.trim(binding.bankDetailsLayout.branchNameText.getText().toString()).toString());
                            bankJson.put("bankAddr", StringUtils2.trim(binding.bankDetailsLayout.bankAddressText.getText().toString()).toString());
                            // The proof value is fixed text, not read from the form.
                            bankJson.put("proofOfAccount", "Original cancelled cheque");
                            bankJson.put("createMandate", fragment.createMandate);
                            bankJson.put("uc", fragment.ucValue);
                            bankJson.put("bankHolderName", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderNameEdit.getText())).toString());
                            // Unlike the fields around it, the amount goes in as the field's
                            // Editable and is not trimmed.
                            bankJson.put("amount", binding.mandateLayout.amountEdit.getText());
                            bankJson.put("bankHolderName1", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderName1Edit.getText())).toString());
                            bankJson.put("bankHolderName2", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderName2Edit.getText())).toString());
                            String startDate = String.valueOf(binding.mandateLayout.startDateEdit.getText());
                            String endDate = String.valueOf(binding.mandateLayout.endDateEdit.getText());
                            // Dates are typed as day-month-year and sent as year-month-day.
                            // SimpleDateFormat is lenient by default, so a day past the month's
                            // end rolls into the next month instead of failing. Text not in this
                            // pattern makes parse throw ParseException, which leaves onClick. An
                            // empty end date is sent as empty text.
                            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
                            // For example, a day 31 typed for a 30-day month is accepted because
                            // of lenient parsing and comes out as day 1 of the following month in
                            // year-month-day order.
                            String fromDate = outputFormat.format(inputFormat.parse(startDate));
                            String toDate = endDate.isEmpty() ? "" : outputFormat.format(inputFormat.parse(endDate));
                            bankJson.put("fromDate", fromDate);
                            bankJson.put("toDate", toDate);
                            // The bank object is nested under the key "bank1", and the activity
                            // method receives the whole wrapper together with the fragment's
                            // uccId.
                            requestBody.put("bank1", bankJson);
                            // A null activity means nothing is sent. The method still returns
                            // normally and shows no message.
                            OnBoardingActivity activity = fragment.activity;
                            if (activity != null) {
                                activity.saveBankDetailsByIin(fragment.uccId, requestBody);
                            }
                            return;
                        }
                        // Mode "2" uses a different key set. bankName comes from the editable
                        // bankNameEdit, and the IFSC goes under "neftOrIfscCode". Bank code,
                        // branch, address and proof are left out. The display labels for account
                        // type and mandate choice are added.
                        if (NullChecks.areEqual(SessionHelper.getAccountMode(fragment.session), "2")) {
                            JSONObject requestBody = new JSONObject();
                            JSONObject bankJson = new JSONObject();
                            bankJson.put("accountType", fragment.accountType);
                            bankJson.put("accountNo", StringUtils2.trim(String.valueOf(binding.accountNoEdit.getText())).toString());
                            bankJson.put("defaultBankFlag", "Y");
                            bankJson.put("bankName", StringsKt.trim((CharSequence) String.valueOf(binding.bankNameEdit.getText())).toString());
                            bankJson.put("neftOrIfscCode", StringsKt.trim((CharSequence) String.valueOf(binding.ifscEdit.getText())).toString());
                            bankJson.put("createMandate", fragment.createMandate);
                            bankJson.put("uc", fragment.ucValue);
                            bankJson.put("bankHolderName", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderNameEdit.getText())).toString());
                            bankJson.put("amount", binding.mandateLayout.amountEdit.getText());
                            bankJson.put("bankHolderName1", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderName1Edit.getText())).toString());
                            bankJson.put("bankHolderName2", StringsKt.trim((CharSequence) String.valueOf(binding.mandateLayout.holderName2Edit.getText())).toString());
                            String startDate = String.valueOf(binding.mandateLayout.startDateEdit.getText());
                            String endDate = String.valueOf(binding.mandateLayout.endDateEdit.getText());
                            DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in"));
                            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
                            String fromDate = outputFormat.format(inputFormat.parse(startDate));
                            String toDate = endDate.isEmpty() ? "" : outputFormat.format(inputFormat.parse(endDate));
                            bankJson.put("fromDate", fromDate);
                            bankJson.put("toDate", toDate);
                            bankJson.put("accountTypeLabel", fragment.accountTypeLabel);
                            bankJson.put("createMandateLabel", fragment.createMandateLabel);
                            requestBody.put("bank1", bankJson);
                            OnBoardingActivity activity = fragment.activity;
                            if (activity != null) {
                                activity.saveBankDetailsByUcc(fragment.uccId, requestBody);
                            }
                            return;
                        }
                        // With a mandate and an account mode other than "1" or "2", the click ends
                        // here without sending anything or showing a message.
                        return;
                    }
                    // Amount is empty or zero
                    binding.mandateLayout.amountError.setText(fragment.requireContext().getString(R.string.error_empty_amount));
                    binding.mandateLayout.amountError.setVisibility(View.VISIBLE);
                    binding.ifscError.setVisibility(View.INVISIBLE);
                    binding.accountError.setVisibility(View.INVISIBLE);
                    binding.mandateLayout.endDateError.setVisibility(View.INVISIBLE);
                    return;
                }
                // Reached only when the IFSC field is empty on the mandate path.
                fragment.showIfscEmptyState();
                return;
            }
            // Plain path without a mandate. It runs the same empty-IFSC, IFSC-length and
            // account-number checks in the same order, each failure shown through a fragment
            // helper, but has no lowercase, amount or date checks.
            CompanyFormBindingA binding = fragment.binding;
            if (binding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // The first failing check wins, so an empty IFSC hides any problem with the account
            // number until the IFSC is entered.
            if (binding.ifscEdit.getText().toString().equals("")) {
                fragment.showIfscEmptyState();
            } else if (String.valueOf(binding.ifscEdit.getText()).length() != 11) {
                fragment.showIfscLengthError();
            } else if (binding.accountNoEdit.getText().toString().equals("")) {
                fragment.showAccountNoError();
            } else {
                // One bank object is created here and filled according to the account mode, so
                // each branch adds only its own keys.
                JSONObject bankJson = new JSONObject();
                String accountMode = SessionHelper.getAccountMode(fragment.session);
                // Mode "1" uses the same keys as the mandate body for that mode, minus the mandate
                // values: no holder names, amount or dates.
                if (NullChecks.areEqual(accountMode, "1")) {
                    JSONObject requestBody = new JSONObject();
                    bankJson.put("accountType", fragment.accountType);
                    bankJson.put("accountNo", StringUtils2.trim(String.valueOf(binding.accountNoEdit.getText())).toString());
                    bankJson.put("defaultBankFlag", "Y");
                    bankJson.put("bankName", StringUtils2.trim(binding.bankDetailsLayout.bankNameText.getText().toString()).toString());
                    bankJson.put("ifscCode", StringsKt.trim((CharSequence) String.valueOf(binding.ifscEdit.getText())).toString());
                    bankJson.put("bankCode", fragment.bankCode);
                    bankJson.put("branchName", StringUtils2.trim(binding.bankDetailsLayout.branchNameText.getText().toString()).toString());
                    bankJson.put("bankAddr", StringUtils2.trim(binding.bankDetailsLayout.bankAddressText.getText().toString()).toString());
                    bankJson.put("proofOfAccount", "Original cancelled cheque");
                    bankJson.put("createMandate", fragment.createMandate);
                    requestBody.put("bank1", bankJson);
                    OnBoardingActivity activity = fragment.activity;
                    if (activity != null) {
                        activity.saveBankDetailsByIin(fragment.uccId, requestBody);
                    }
                } else if (NullChecks.areEqual(accountMode, "2")) {
                    JSONObject requestBody = new JSONObject();
                    bankJson.put("accountType", fragment.accountType);
                    bankJson.put("accountNo", StringUtils2.trim(String.valueOf(binding.accountNoEdit.getText())).toString());
                    bankJson.put("defaultBankFlag", "Y");
                    bankJson.put("bankName", StringsKt.trim((CharSequence) String.valueOf(binding.bankNameEdit.getText())).toString());
                    bankJson.put("neftOrIfscCode", StringsKt.trim((CharSequence) String.valueOf(binding.ifscEdit.getText())).toString());
                    bankJson.put("createMandate", fragment.createMandate);
                    bankJson.put("accountTypeLabel", fragment.accountTypeLabel);
                    bankJson.put("createMandateLabel", fragment.createMandateLabel);
                    requestBody.put("bank1", bankJson);
                    OnBoardingActivity activity = fragment.activity;
                    if (activity != null) {
                        activity.saveBankDetailsByUcc(fragment.uccId, requestBody);
                    }
                } else {
                    // Any other account mode posts directly from here instead of through the
                    // activity's save helpers. It uses the short keys accType, accNo and proof,
                    // adds micrCode, and wraps the bank object in a JSONArray under "banks".
                    JSONArray banks = new JSONArray();
                    bankJson.put("ifscCode", StringsKt.trim((CharSequence) String.valueOf(binding.ifscEdit.getText())).toString());
                    bankJson.put("bankCode", fragment.bankCode);
                    bankJson.put("accType", fragment.accountType);
                    bankJson.put("accNo", StringUtils2.trim(String.valueOf(binding.accountNoEdit.getText())).toString());
                    bankJson.put("defaultAccountFlag", "Y");
                    bankJson.put("micrCode", fragment.micrCode);
                    // proof is sent as a number. A non-numeric or null fragment.proof makes
                    // Integer.parseInt throw NumberFormatException, which the outer catch
                    // rethrows, ending the click before any request.
                    bankJson.put("proof", Integer.parseInt(fragment.proof));
                    bankJson.put("bankName", fragment.bankName);
                    banks.put(bankJson);
                    OnBoardingActivity activity = fragment.activity;
                    if (activity != null) {
                        String uccId = fragment.uccId;
                        NullChecks.checkParameterNotNull(uccId, "mUccId");
                        UserSession session = activity.session;
                        NullChecks.checkNotNull(session);
                        // A true result from the re-auth check skips the request entirely. Only
                        // false lets the loader and the request go ahead.
                        if (!AppUtils.checkAndRefreshReAuth(activity, session)) {
                            activity.progressDialog.show(R.drawable.loader, activity, "Saving your Bank details...");
                            String domainName = activity.domainName;
                            UserSession urlSession = activity.session;
                            NullChecks.checkNotNull(urlSession);
                            // The URL is https, the activity's domain, the session sub-path and
                            // the bank-details path constant joined with no separator. The
                            // sub-path and the constant must therefore carry their own slashes.
                            String url = "https://" + domainName + urlSession.getSubPath() + ApiUrls.BANK_DETAILS_PATH;
                            try {
                                JSONObject requestBody = new JSONObject();
                                // The step number for this body is fixed at 4.
                                requestBody.put("stepNo", 4);
                                // Without a UCC id the investor's IIN is sent instead
                                if (TextUtils.isEmpty(uccId)) {
                                    // mIInid must already be set on the activity when the UCC id
                                    // is empty. If it is not, the click ends with an exception.
                                    uccId = activity.mIInid;
                                    if (uccId == null) {
                                        NullChecks.throwUninitialized("mIInid");
                                        throw null;
                                    }
                                }
                                // Whichever id was chosen, UCC or IIN, is sent under the key
                                // "canid".
                                requestBody.put("canid", uccId);
                                requestBody.put("banks", banks);
                                requestBody.put("selectedUser", SessionHelper.selectedUserJson(activity.session));
                                // The response goes to MultiCallback built with 13 and the
                                // activity, and errors go to JsonErrorListener built with 3. Those
                                // numbers are passed through unchanged to the two classes.
                                MultiCallback multiCallback = new MultiCallback(13, activity);
                                JsonErrorListener jsonErrorListener = new JsonErrorListener(activity, 3);
                                OnBoardingJsonRequest onBoardingJsonRequest = new OnBoardingJsonRequest(url, requestBody, activity, multiCallback, jsonErrorListener);
                                // The retry policy is set before the request is added to the
                                // application-wide queue.
                                onBoardingJsonRequest.setRetryPolicy(new OnBoardingRetryPolicy(activity));
                                AppApplication.requestQueue(activity).add(onBoardingJsonRequest);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, whether checked or unchecked, instead of
            // wrapping it in another exception.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each case casts target to its own type, performs its action and returns, so no case runs
     * into the next. Branches that pass target to NullChecks throw when it is null.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every exception from a branch that is not caught inside it reaches the catch at the end
        // and is rethrown unchanged.
        try {
            switch (this.actionId) {
                case 0:
                {
                    // Pops the broker activity's back stack twice, then opens screen 76 with this
                    // fragment's arguments, so two entries are removed before the new screen is
                    // opened. Each step reads brokerActivity again and is skipped when it is null.
                    SchemeMappingFragment schemeMappingFragment = (SchemeMappingFragment) this.target;
                    BrokerActivity brokerActivity = schemeMappingFragment.brokerActivity;
                    if (brokerActivity != null) {
                        FragmentManager fragmentManager = brokerActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity brokerActivityAgain = schemeMappingFragment.brokerActivity;
                    if (brokerActivityAgain != null) {
                        FragmentManager fragmentManager = brokerActivityAgain.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                    BrokerActivity screenHost = schemeMappingFragment.brokerActivity;
                    if (screenHost != null) {
                        screenHost.openScreen(76, schemeMappingFragment.getArguments());
                    }
                    return;
                }
                case 1:
                {
                    // A mapping list that is exactly empty skips the selection check. A null list
                    // or a non-empty one requires every scheme item in the adapter to be selected
                    // before the upload is posted.
                    SchemeMappingFragment2 schemeMappingFragment2 = (SchemeMappingFragment2) this.target;
                    ArrayList<JSONObject> mappingList = schemeMappingFragment2.mappingList;
                    if (!(mappingList != null && mappingList.size() == 0)) {
                        // Every listed scheme has to be selected before continuing
                        boolean allSelected = false;
                        // allSelected stays false when the adapter or its item list is null, so a
                        // missing adapter shows the please-select message. An empty item list
                        // counts as all selected.
                        ProfileDetailPresenter adapter = schemeMappingFragment2.adapter;
                        if (adapter != null) {
                            ArrayList<SchemeItem> schemeItems = adapter.schemeItems;
                            if (schemeItems != null) {
                                allSelected = true;
                                Iterator<SchemeItem> iterator = schemeItems.iterator();
                                while (iterator.hasNext()) {
                                    if (!iterator.next().selected) {
                                        allSelected = false;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!allSelected) {
                            PanPatterns.showFragmentMessage(schemeMappingFragment2, schemeMappingFragment2.getString(R.string.txt_please_select_a_scheme));
                            return;
                        }
                    }
                    // Any exception while building or posting the body is swallowed, so a failure
                    // here ends the click with no message.
                    try {
                        String baseUrl = schemeMappingFragment2.baseUrl;
                        if (baseUrl == null) {
                            NullChecks.throwUninitialized("baseUrl");
                            throw null;
                        }
                        // baseUrl must be set before the click. The upload path constant is
                        // appended to it directly.
                        String url = baseUrl + ApiUrls.UPLOAD_CAS_PATH;
                        JSONObject requestBody = new JSONObject();
                        requestBody.put("casUploadid", schemeMappingFragment2.casUploadId);
                        // Sends the step one higher than the fragment's current step, for example
                        // 3 for a fragment at step 2.
                        requestBody.put("stepNo", schemeMappingFragment2.stepNo + 1);
                        ProfileDetailPresenter adapter = schemeMappingFragment2.adapter;
                        // mappedSchemes is null only when there is no adapter. An adapter whose
                        // list is null is treated as having an empty list.
                        Collection mappedSchemes;
                        if (adapter != null) {
                            mappedSchemes = adapter.mappedSchemes;
                            if (mappedSchemes == null) {
                                mappedSchemes = new ArrayList<>();
                            }
                        } else {
                            mappedSchemes = null;
                        }
                        Object schemeMapping;
                        // With no mapped schemes an empty JSON array is sent. Otherwise the
                        // adapter's schemeMapping value is sent as it stands.
                        if (mappedSchemes == null || mappedSchemes.isEmpty()) {
                            schemeMapping = new JSONArray();
                        } else {
                            ProfileDetailPresenter currentAdapter = schemeMappingFragment2.adapter;
                            schemeMapping = currentAdapter != null ? currentAdapter.schemeMapping : null;
                        }
                        requestBody.put("schemeMapping", schemeMapping);
                        // mContext must be set before the click. ApiClient is built from it and
                        // the fragment's session.
                        Context context = schemeMappingFragment2.mContext;
                        if (context == null) {
                            NullChecks.throwUninitialized("mContext");
                            throw null;
                        }
                        UserSession session = schemeMappingFragment2.getSession();
                        // Only CasUploadResponseHandler receives this fragment. The other three
                        // arguments are shared singleton handlers.
                        new ApiClient(context, session).post(url, requestBody, NoOpBooleanCallback.INSTANCE, new CasUploadResponseHandler(schemeMappingFragment2), NoOpVerifyHandler.INSTANCE, IgnoreIntHandler.INSTANCE);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 2:
                {
                    BottomSheetDialog bottomSheet = (BottomSheetDialog) this.target;
                    NullChecks.checkParameterNotNull(bottomSheet, "$bottomSheet");
                    // Closes the bottom sheet this listener was created with. The null check on it
                    // runs first.
                    bottomSheet.dismiss();
                    return;
                }
                case 3:
                {
                    // Checks the KYC form in the order PAN, mobile, email, then, outside the
                    // broker flow, name. It stops at the first failure with a single message. A
                    // form that passes posts a video-KYC request.
                    DoKycForm doKycForm = (DoKycForm) this.target;
                    NullChecks.checkParameterNotNull(doKycForm, "this$0");
                    // The mobile number is trimmed for the checks below, but the request body
                    // later takes the untrimmed field text with "+91" replaced.
                    String mobile = StringUtils2.trim(String.valueOf(doKycForm.getBinding().mobileEdit.getText())).toString();
                    String message;
                    // PAN is only checked for being non-empty. Its format is not checked here.
                    if (doKycForm.getBinding().panEdit.getText().length() == 0) {
                        message = doKycForm.getString(R.string.person_details_error_pan);
                    } else {
                        NullChecks.checkParameterNotNull(mobile, "<this>");
                        // A valid mobile number has ten digits that are not all the same
                        boolean validMobile;
                        // The pattern needs exactly ten digits and nothing else, so a "+91" prefix
                        // or a space inside the number fails here.
                        if (new PatternReplacer("^\\d{10}$").matches(mobile)) {
                            int length = mobile.length();
                            // Counts distinct characters by adding each one to a set. For ten
                            // digits the set is a LinkedHashSet whose capacity comes from the
                            // length, capped at 128.
                            Set distinctDigits;
                            if (length == 0) {
                                distinctDigits = EmptySetHolder.EMPTY;
                            } else if (length == 1) {
                                distinctDigits = Collections.singleton(mobile.charAt(0));
                                NullChecks.checkExpressionNotNull(distinctDigits, "singleton(...)");
                            } else {
                                int mobileLength = mobile.length();
                                int capacity = CollectionSizes.mapCapacity(mobileLength > 128 ? 128 : mobileLength);
                                distinctDigits = new LinkedHashSet<>(capacity);
                                for (int index = 0; index < mobile.length(); index++) {
                                    distinctDigits.add(mobile.charAt(index));
                                }
                            }
                            // More than one distinct digit is required. "9999999999" has one and
                            // fails, while "9876543210" has ten and passes.
                            validMobile = distinctDigits.size() > 1;
                        } else {
                            validMobile = false;
                        }
                        // An invalid mobile is reported before the email is looked at.
                        if (!validMobile || mobile.length() == 0 || mobile.length() < 10) {
                            message = doKycForm.getString(R.string.person_details_error_mobile_invalid);
                        } else if (doKycForm.getBinding().emailEdit.getText().length() == 0) {
                            message = doKycForm.getString(R.string.person_details_error_email);
                        } else if (Patterns.EMAIL_ADDRESS.matcher(String.valueOf(doKycForm.getBinding().emailEdit.getText())).matches()) {
                            String redirectUrl;
                            UserSession typeSession = doKycForm.session;
                            // The broker flow needs both fromBroker true and a session whose user
                            // type is "broker". A null session or any other type falls into the
                            // investor flow.
                            if (NullChecks.areEqual(doKycForm.fromBroker, Boolean.TRUE)
                                    && NullChecks.areEqual(typeSession != null ? typeSession.getUserType() : null, "broker")) {
                                String applicationMode = doKycForm.applicationMode;
                                switch (applicationMode.hashCode()) {
                                    case 49:
                                        applicationMode.equals("1");
                                        break;
                                    case 50:
                                        applicationMode.equals("2");
                                        break;
                                    case 51:
                                        applicationMode.equals("3");
                                        break;
                                    default:
                                        break;
                                }
                                // In the broker flow the redirect URL is built from the session's
                                // domain and sub-path plus the broker redirect path, not taken
                                // from the form.
                                UserSession domainSession = doKycForm.session;
                                NullChecks.checkNotNull(domainSession);
                                String domainName = domainSession.getDomainName();
                                UserSession pathSession = doKycForm.session;
                                NullChecks.checkNotNull(pathSession);
                                redirectUrl = "https://" + domainName + pathSession.getSubPath() + ApiUrls.BROKER_REDIRECT_PATH;
                            } else {
                                // In the investor flow the name field is required. A null
                                // redirectUrl on the form ends the click silently with no message.
                                if (doKycForm.getBinding().nameEdit.getText().length() == 0) {
                                    PanPatterns.showActivityMessage(doKycForm, doKycForm.getString(R.string.txt_name_required));
                                    return;
                                }
                                redirectUrl = doKycForm.redirectUrl;
                                if (redirectUrl == null) {
                                    return;
                                }
                            }
                            UserSession userSession = doKycForm.session;
                            NullChecks.checkNotNull(userSession);
                            // A true result from the re-auth check ends the click before the
                            // progress dialog is shown.
                            if (AppUtils.checkAndRefreshReAuth(doKycForm, userSession)) {
                                return;
                            }
                            doKycForm.progressDialog.show(R.drawable.loader, doKycForm, "Proceeding to Video KYC...");
                            String domainName;
                            String subPath;
                            String path;
                            UserSession urlTypeSession = doKycForm.session;
                            // The same broker test chooses between the broker and investor KYC
                            // paths. Both read domain and sub-path from the session, which must be
                            // non-null here.
                            if (NullChecks.areEqual(doKycForm.fromBroker, Boolean.TRUE)
                                    && NullChecks.areEqual(urlTypeSession != null ? urlTypeSession.getUserType() : null, "broker")) {
                                UserSession domainSession = doKycForm.session;
                                NullChecks.checkNotNull(domainSession);
                                domainName = domainSession.getDomainName();
                                UserSession pathSession = doKycForm.session;
                                NullChecks.checkNotNull(pathSession);
                                subPath = pathSession.getSubPath();
                                path = ApiUrls.BROKER_KYC_PATH;
                            } else {
                                UserSession domainSession = doKycForm.session;
                                NullChecks.checkNotNull(domainSession);
                                domainName = domainSession.getDomainName();
                                UserSession pathSession = doKycForm.session;
                                NullChecks.checkNotNull(pathSession);
                                subPath = pathSession.getSubPath();
                                path = ApiUrls.KYC_PATH;
                            }
                            String kycUrl = new StringBuilder().append("https://").append(domainName).append(subPath).append(path).toString();
                            try {
                                JSONObject requestBody = new JSONObject();
                                requestBody.put("email", String.valueOf(doKycForm.getBinding().emailEdit.getText()));
                                // Phone comes from the raw field text with "+91" replaced by empty
                                // text, not from the trimmed value checked above.
                                requestBody.put("phone", StringUtils.replace(String.valueOf(doKycForm.getBinding().mobileEdit.getText()), "+91", ""));
                                requestBody.put("appid", doKycForm.appId);
                                // The username is a fresh random UUID, so each click sends a
                                // different one. Its dashes are replaced, and the result is passed
                                // to StringSlicer.truncate with 13.
                                String uuid = UUID.randomUUID().toString();
                                NullChecks.checkExpressionNotNull(uuid, "toString(...)");
                                requestBody.put("username", StringSlicer.truncate(13, StringUtils.replace(uuid, "-", "")));
                                requestBody.put("redirectUrl", redirectUrl);
                                // Broker sessions send the application type and the stored
                                // investorName. Every other combination sends the typed name and
                                // the selected-user JSON from the session.
                                if (NullChecks.areEqual(doKycForm.fromBroker, Boolean.TRUE)) {
                                    UserSession bodySession = doKycForm.session;
                                    if (NullChecks.areEqual(bodySession != null ? bodySession.getUserType() : null, "broker")) {
                                        requestBody.put("applicationType", doKycForm.applicationType);
                                        requestBody.put("name", doKycForm.investorName);
                                    } else {
                                        requestBody.put("name", String.valueOf(doKycForm.getBinding().nameEdit.getText()));
                                        requestBody.put("selectedUser", SessionHelper.selectedUserJson(doKycForm.session));
                                    }
                                } else {
                                    requestBody.put("name", String.valueOf(doKycForm.getBinding().nameEdit.getText()));
                                    requestBody.put("selectedUser", SessionHelper.selectedUserJson(doKycForm.session));
                                }
                                // RequestCallback gets the form, 24 and the redirect URL, and
                                // CallbackDispatcher gets 16 and the form. They are passed as the
                                // fourth and fifth arguments of the request.
                                RequestCallback requestCallback = new RequestCallback(doKycForm, 24, redirectUrl);
                                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(16, doKycForm);
                                VideoKycRequest videoKycRequest = new VideoKycRequest(kycUrl, requestBody, doKycForm, requestCallback, callbackDispatcher);
                                // The retry policy is attached before the request is added to the
                                // application-wide queue.
                                videoKycRequest.setRetryPolicy(new RequestRetryPolicy(doKycForm));
                                AppApplication.requestQueue(doKycForm).add(videoKycRequest);
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        } else {
                            message = doKycForm.getString(R.string.person_details_error_email_invalid);
                        }
                    }
                    // Shows whichever single validation message was chosen above.
                    PanPatterns.showActivityMessage(doKycForm, message);
                    return;
                }
                case 4:
                {
                    DebugActivity debugActivity = (DebugActivity) this.target;
                    // Turning debug mode off waits on the confirmation dialog. This branch only
                    // opens it.
                    debugActivity.showConfirmDialog("Disable Debug Mode", "Are you sure you want to disable?", "debug");
                    return;
                }
                case 5:
                {
                    DebugDetailActivity debugDetailActivity = (DebugDetailActivity) this.target;
                    // Reads the four text views as shown on screen at the moment of the click.
                    String apiText = debugDetailActivity.apiText.getText().toString();
                    String requestText = debugDetailActivity.requestText.getText().toString();
                    String responseText = debugDetailActivity.responseText.getText().toString();
                    String dateTimeText = debugDetailActivity.dateTimeText.getText().toString();
                    // Uses an ACTION_SEND intent directly, without a chooser. If no app can take
                    // plain text, startActivity throws ActivityNotFoundException, which onClick
                    // rethrows.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The sections are labelled Api, REQUEST, RESPONSE and DATETIME, in that
                    // order.
                    intent.putExtra("android.intent.extra.TEXT", "Api:\n" + apiText + "\nREQUEST\n" + requestText + "\nRESPONSE\n" + responseText + "DATETIME :\n" + dateTimeText + "&hl=en");
                    debugDetailActivity.startActivity(intent);
                    return;
                }
                case 6:
                {
                    SingleIntroActivity singleIntroActivity = (SingleIntroActivity) this.target;
                    NullChecks.checkParameterNotNull(singleIntroActivity, "this$0");
                    Context applicationContext = singleIntroActivity.getApplicationContext();
                    // Opens registration from the intro screen. The intro activity is not finished
                    // here.
                    singleIntroActivity.startActivity(new Intent(applicationContext, RegisterActivity.class));
                    // The slide-in-left animations replace the default transition for this one
                    // launch.
                    singleIntroActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    return;
                }
                case 7:
                {
                    // Selects the third lock option, stored as "nothing". Its card and check mark
                    // get the selected resources and the other two are reset. The field is set
                    // before saveLockOption is called, so that call sees the new value.
                    AppLockOptionActivity appLockOptionActivity = (AppLockOptionActivity) this.target;
                    appLockOptionActivity.selectedLock = "nothing";
                    appLockOptionActivity.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock_selected);
                    appLockOptionActivity.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock);
                    appLockOptionActivity.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock);
                    appLockOptionActivity.radio3Check.setImageResource(R.drawable.ic_check_mark_active);
                    appLockOptionActivity.radio2Check.setImageResource(R.drawable.ic_check_mark);
                    appLockOptionActivity.radio1Check.setImageResource(R.drawable.ic_check_mark);
                    appLockOptionActivity.saveLockOption();
                    return;
                }
                case 8:
                {
                    DocSubmitActivity docSubmitActivity = (DocSubmitActivity) this.target;
                    NullChecks.checkParameterNotNull(docSubmitActivity, "this$0");
                    // Opens PreSignatureActivity with the domain, the stored JSON as text, step 5,
                    // navigation point "profile", and appId and nseId in a Bundle. Without
                    // mJsonObject the click throws instead of opening.
                    Intent intent = new Intent(docSubmitActivity, PreSignatureActivity.class);
                    intent.putExtra("domain_name", docSubmitActivity.domainName);
                    JSONObject jsonObject = docSubmitActivity.mJsonObject;
                    if (jsonObject != null) {
                        // The JSON object is put as its string form, since Intent extras cannot
                        // hold a JSONObject.
                        intent.putExtra("result", jsonObject + "");
                        intent.putExtra("stepNo", 5);
                        intent.putExtra("fromNavigationPoint", "profile");
                        Bundle bundle = new Bundle();
                        bundle.putString("appid", docSubmitActivity.appId);
                        bundle.putString("nseid", docSubmitActivity.nseId);
                        intent.putExtras(bundle);
                        docSubmitActivity.startActivity(intent);
                        return;
                    }
                    NullChecks.throwUninitialized("mJsonObject");
                    throw null;
                }
                case 9:
                {
                    // Handles the PAN/KYC step. Relation codes are read from the two spinners.
                    // Users who are not role 0 and have no KYC status skip to step 1. Otherwise
                    // the checked form is sent, with a body shaped by the account mode.
                    PanKycFragment panKycFragment = (PanKycFragment) this.target;
                    NullChecks.checkParameterNotNull(panKycFragment, "this$0");
                    String[] relationCodes = SessionHelper.RELATION_CODES;
                    PanKycBinding binding = panKycFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Spinner positions index RELATION_CODES directly, so the array order must
                    // match the spinner entries. A position outside the array, such as -1 when
                    // nothing is selected, throws ArrayIndexOutOfBoundsException.
                    String emailRelation = relationCodes[binding.firstSpinner.getSelectedItemPosition()];
                    String mobileRelation = relationCodes[binding.secondSpinner.getSelectedItemPosition()];
                    UserSession userSession = panKycFragment.session;
                    // Role 0 always goes through validation. Other roles, and a null session, skip
                    // straight to step 1 when the KYC status is "0" in any case or empty.
                    if (!(userSession != null && userSession.getRole() == 0)) {
                        // Without a KYC status the user goes straight to the first step
                        if (StringUtils.equalsIgnoreCase(panKycFragment.extraText, "0", true) || NullChecks.areEqual(panKycFragment.extraText, "")) {
                            OnBoardingActivity onBoardingActivity = panKycFragment.onBoardingActivity;
                            if (onBoardingActivity != null) {
                                onBoardingActivity.showStep(1, panKycFragment.stepData);
                            }
                            return;
                        }
                    }
                    // validateForm shows its own messages. A false result ends the click before
                    // any date parsing.
                    if (!panKycFragment.validateForm()) {
                        return;
                    }
                    // Converts the date of birth from day-month-year text to year-month-day. Text
                    // that does not parse throws ParseException, which onClick rethrows, so
                    // validateForm has to reject such input first.
                    String dobText = binding.dobEdit.getText().toString();
                    Locale locale = new Locale("en", "in");
                    DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
                    Locale outputLocale = new Locale("en", "in");
                    String dob = new SimpleDateFormat("yyyy-MM-dd", outputLocale).format(inputFormat.parse(dobText));
                    String accountMode = SessionHelper.getAccountMode(panKycFragment.session);
                    // Mode "1" posts to the save-personal path with tax status "01", description
                    // "Individual" and gender fixed at "M", and sends the mobile text as typed.
                    if (NullChecks.areEqual(accountMode, "1")) {
                        OnBoardingActivity activity = panKycFragment.activity;
                        if (activity == null) {
                            return;
                        }
                        NullChecks.checkNotNull(dob);
                        String investorName = String.valueOf(binding.investorNameEdit.getText());
                        String email = String.valueOf(binding.emailEdit.getText());
                        String pan = String.valueOf(binding.panEdit.getText());
                        String mobile = String.valueOf(binding.mobileEdit.getText());
                        String kycStatus = panKycFragment.extraText;
                        NullChecks.checkNotNull(emailRelation);
                        NullChecks.checkNotNull(mobileRelation);
                        NullChecks.checkParameterNotNull(kycStatus, "mKycStatus");
                        UserSession session = activity.session;
                        NullChecks.checkNotNull(session);
                        // A true re-auth result ends the click before the loader is shown.
                        if (AppUtils.checkAndRefreshReAuth(activity, session)) {
                            return;
                        }
                        activity.progressDialog.show(R.drawable.loader, activity, "Saving your Details...");
                        String domainName = activity.domainName;
                        UserSession urlSession = activity.session;
                        NullChecks.checkNotNull(urlSession);
                        String url = "https://" + domainName + urlSession.getSubPath() + ApiUrls.SAVE_PERSONAL_PATH;
                        try {
                            JSONObject requestBody = new JSONObject();
                            requestBody.put("stepNo", 1);
                            requestBody.put("taxStatusCode", "01");
                            requestBody.put("taxStatusDescription", "Individual");
                            requestBody.put("dob", dob);
                            requestBody.put("investorName", investorName);
                            requestBody.put("email", email);
                            requestBody.put("gender", "M");
                            requestBody.put("mobileNo", mobile);
                            requestBody.put("firstHolderPAN", pan);
                            requestBody.put("isManageProfileSection", activity.isMpRoute);
                            requestBody.put("mobileRelation", mobileRelation);
                            requestBody.put("emailRelation", emailRelation);
                            requestBody.put("selectedUser", SessionHelper.selectedUserJson(activity.session));
                            UserSession nameSession = activity.session;
                            if (nameSession != null) {
                                // The investor name is stored on the session before the response
                                // arrives, so it is already changed even if the save later fails.
                                nameSession.setInvestorName(investorName);
                            }
                            // The KYC status is stored on the activity before the request is
                            // queued.
                            activity.kycStatus = kycStatus;
                            // The listener is given the URL, the body and every entered value.
                            PersonalDetailsResponseListener responseListener = new PersonalDetailsResponseListener(activity, url, requestBody, kycStatus, investorName, email, mobile, pan, dob);
                            JsonErrorListener errorListener = new JsonErrorListener(activity, 0);
                            SavePersonalDetailsRequest savePersonalDetailsRequest = new SavePersonalDetailsRequest(url, requestBody, activity, responseListener, errorListener);
                            // OnBoardingSessionErrorListener is attached as the retry policy
                            // before the request is queued.
                            savePersonalDetailsRequest.setRetryPolicy(new OnBoardingSessionErrorListener(activity));
                            AppApplication.requestQueue(activity).add(savePersonalDetailsRequest);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else if (NullChecks.areEqual(accountMode, "2")) {
                        OnBoardingActivity activity = panKycFragment.activity;
                        if (activity == null) {
                            return;
                        }
                        NullChecks.checkNotNull(dob);
                        String investorName = String.valueOf(binding.investorNameEdit.getText());
                        String email = String.valueOf(binding.emailEdit.getText());
                        String pan = String.valueOf(binding.panEdit.getText());
                        String mobile = String.valueOf(binding.mobileEdit.getText());
                        String kycStatus = panKycFragment.extraText;
                        String gender = panKycFragment.gender;
                        NullChecks.checkNotNull(emailRelation);
                        NullChecks.checkNotNull(mobileRelation);
                        NullChecks.checkParameterNotNull(kycStatus, "mKycStatus");
                        // gender must be set for this mode. A null value ends the click with an
                        // exception before any request.
                        NullChecks.checkParameterNotNull(gender, "mGender");
                        UserSession session = activity.session;
                        NullChecks.checkNotNull(session);
                        if (AppUtils.checkAndRefreshReAuth(activity, session)) {
                            return;
                        }
                        activity.progressDialog.show(R.drawable.loader, activity, "Saving your Details...");
                        // The URL is held in a mutable reference that starts empty and is filled
                        // before the request is built. The response listener and the request
                        // receive the same reference.
                        Ref.ObjectRef<String> urlRef = new Ref.ObjectRef<>();
                        urlRef.element = "";
                        UserSession typeSession = activity.session;
                        String domainName;
                        String subPath;
                        String path;
                        // A "broker" user type chooses the broker personal path. Any other type,
                        // or a null session, uses the investor path. Both take domain and sub-path
                        // from the activity and session.
                        if (NullChecks.areEqual(typeSession != null ? typeSession.getUserType() : null, "broker")) {
                            domainName = activity.domainName;
                            UserSession pathSession = activity.session;
                            NullChecks.checkNotNull(pathSession);
                            subPath = pathSession.getSubPath();
                            path = ApiUrls.BROKER_PERSONAL_PATH;
                        } else {
                            domainName = activity.domainName;
                            UserSession pathSession = activity.session;
                            NullChecks.checkNotNull(pathSession);
                            subPath = pathSession.getSubPath();
                            path = ApiUrls.PERSONAL_PATH;
                        }
                        urlRef.element = new StringBuilder().append("https://").append(domainName).append(subPath).append(path).toString();
                        try {
                            JSONObject requestBody = new JSONObject();
                            requestBody.put("stepNo", 1);
                            requestBody.put("taxStatusCode", "01");
                            requestBody.put("dob", dob);
                            requestBody.put("investorName", investorName);
                            requestBody.put("email", email);
                            requestBody.put("gender", gender);
                            requestBody.put("mobile", StringUtils.replace(mobile, "+91", ""));
                            requestBody.put("firstHolderPAN", pan);
                            requestBody.put("isManageProfileSection", activity.isMpRoute);
                            requestBody.put("mobileDeclarationFlag", mobileRelation);
                            requestBody.put("emailDeclarationFlag", emailRelation);
                            UserSession bodySession = activity.session;
                            if (!NullChecks.areEqual(bodySession != null ? bodySession.getUserType() : null, "broker")) {
                                requestBody.put("selectedUser", SessionHelper.selectedUserJson(activity.session));
                            }
                            UserSession nameSession = activity.session;
                            if (nameSession != null) {
                                nameSession.setInvestorName(investorName);
                            }
                            // The KYC status is stored on the activity, and the same value is
                            // passed on to the response listener.
                            String storedKycStatus = activity.kycStatus = kycStatus;
                            KycResponseListener responseListener = new KycResponseListener(activity, urlRef, requestBody, investorName, email, mobile, pan, dob, storedKycStatus);
                            OnBoardingErrorHandler errorHandler = new OnBoardingErrorHandler(activity, 2);
                            KycJsonRequest onBoardingJsonRequestD = new KycJsonRequest(urlRef, requestBody, activity, responseListener, errorHandler);
                            // BsePanStepRetryPolicy is attached for this mode before queueing.
                            onBoardingJsonRequestD.setRetryPolicy(new BsePanStepRetryPolicy(activity));
                            AppApplication.requestQueue(activity).add(onBoardingJsonRequestD);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } else {
                        // Any other mode posts to the bank-details path constant with tax status
                        // "RI". It sends no gender, description or manage-profile flag, strips
                        // "+91" from the mobile, and uses MfuPanStepRetryPolicy.
                        OnBoardingActivity activity = panKycFragment.activity;
                        if (activity == null) {
                            return;
                        }
                        NullChecks.checkNotNull(dob);
                        String investorName = String.valueOf(binding.investorNameEdit.getText());
                        String email = String.valueOf(binding.emailEdit.getText());
                        String pan = String.valueOf(binding.panEdit.getText());
                        String mobile = String.valueOf(binding.mobileEdit.getText());
                        String kycStatus = panKycFragment.extraText;
                        NullChecks.checkNotNull(emailRelation);
                        NullChecks.checkNotNull(mobileRelation);
                        NullChecks.checkParameterNotNull(kycStatus, "mKycStatus");
                        UserSession session = activity.session;
                        NullChecks.checkNotNull(session);
                        // A true re-auth result skips the request and falls through to the return
                        // below.
                        if (!AppUtils.checkAndRefreshReAuth(activity, session)) {
                            activity.progressDialog.show(R.drawable.loader, activity, "Saving your Details...");
                            String domainName = activity.domainName;
                            UserSession urlSession = activity.session;
                            NullChecks.checkNotNull(urlSession);
                            String url = "https://" + domainName + urlSession.getSubPath() + ApiUrls.BANK_DETAILS_PATH;
                            try {
                                JSONObject requestBody = new JSONObject();
                                requestBody.put("stepNo", 1);
                                requestBody.put("taxStatusCode", "RI");
                                requestBody.put("dob", dob);
                                requestBody.put("investorName", investorName);
                                requestBody.put("email", email);
                                requestBody.put("mobileNo", StringUtils.replace(mobile, "+91", ""));
                                requestBody.put("firstHolderPAN", pan);
                                requestBody.put("mobileRelation", mobileRelation);
                                requestBody.put("emailRelation", emailRelation);
                                requestBody.put("selectedUser", SessionHelper.selectedUserJson(activity.session));
                                String storedKycStatus = activity.kycStatus = kycStatus;
                                DetailsResponseListener responseListener = new DetailsResponseListener(activity, storedKycStatus, investorName, email, mobile, pan, dob);
                                DetailsErrorListener errorListener = new DetailsErrorListener(activity, 2);
                                OnBoardingJsonRequest2 onBoardingJsonRequest2 = new OnBoardingJsonRequest2(url, requestBody, activity, responseListener, errorListener);
                                onBoardingJsonRequest2.setRetryPolicy(new MfuPanStepRetryPolicy(activity));
                                AppApplication.requestQueue(activity).add(onBoardingJsonRequest2);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    }
                }
                case 10:
                {
                    // Re-enables the next button and the email, mobile and PAN fields, hides the
                    // progress bar and sets the session step to 1. Each field access checks again
                    // that the binding is set.
                    PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.target;
                    NullChecks.checkParameterNotNull(personalDetailsFragment, "this$0");
                    PersonalDetailsBinding personalDetailsBinding = personalDetailsFragment.binding;
                    if (personalDetailsBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    personalDetailsBinding.nextButton.setEnabled(true);
                    PersonalDetailsBinding emailBinding = personalDetailsFragment.binding;
                    if (emailBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    emailBinding.emailEdit.setEnabled(true);
                    PersonalDetailsBinding mobileBinding = personalDetailsFragment.binding;
                    if (mobileBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    mobileBinding.mobileEdit.setEnabled(true);
                    PersonalDetailsBinding panBinding = personalDetailsFragment.binding;
                    if (panBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    panBinding.panEdit.setEnabled(true);
                    PersonalDetailsBinding progressBinding = personalDetailsFragment.binding;
                    if (progressBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    progressBinding.progressBar.setVisibility(View.GONE);
                    UserSession userSession = personalDetailsFragment.session;
                    if (userSession != null) {
                        // A null session leaves the step unchanged while the fields are still
                        // re-enabled.
                        userSession.setStep(1);
                    }
                    return;
                }
                case 11:
                {
                    // Clears the value field on every click, checked or unchecked. It then shows
                    // the details layout when the box is checked and hides it when unchecked,
                    // using 0 for View.VISIBLE and 8 for View.GONE.
                    AddNomineeFragment addNomineeFragment = (AddNomineeFragment) this.target;
                    NullChecks.checkParameterNotNull(addNomineeFragment, "this$0");
                    app.databinding.DateFieldBinding2 binding = addNomineeFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding.valueEdit.setText("");
                    boolean checked = binding.enableCheck.isChecked();
                    View detailsLayout;
                    int visibility;
                    if (checked) {
                        detailsLayout = binding.detailsLayout;
                        visibility = 0;
                    } else {
                        detailsLayout = binding.detailsLayout;
                        visibility = 8;
                    }
                    detailsLayout.setVisibility(visibility);
                    return;
                }
                case 12:
                    // Bank-account checks and the save run in saveBankAccount.
                    saveBankAccount();
                    return;
                case 13:
                {
                    // fieldOne and fieldTwo count as filled when they are non-empty and not the
                    // text "null". A filled fieldTwo sets the third flag. fieldOne alone sets the
                    // second flag. Neither filled sets the first. A mandateFlag of "Y" in any case
                    // chooses submitWithMandate, otherwise submitNoMandate, with the same flags.
                    ClientFormFragment clientFormFragment = (ClientFormFragment) this.target;
                    NullChecks.checkParameterNotNull(clientFormFragment, "this$0");
                    if ((clientFormFragment.fieldOne.length() != 0 && !NullChecks.areEqual(clientFormFragment.fieldOne, "null"))
                            || (clientFormFragment.fieldTwo.length() != 0 && !NullChecks.areEqual(clientFormFragment.fieldTwo, "null"))) {
                        if ((!(clientFormFragment.fieldOne.length() > 0) && NullChecks.areEqual(clientFormFragment.fieldOne, "null"))
                                || (clientFormFragment.fieldTwo.length() != 0 && !NullChecks.areEqual(clientFormFragment.fieldTwo, "null"))) {
                            if (StringUtils.equalsIgnoreCase(clientFormFragment.mandateFlag, "Y", true)) {
                                clientFormFragment.submitWithMandate(false, false, true);
                            } else {
                                clientFormFragment.submitNoMandate(false, false, true);
                            }
                        } else if (StringUtils.equalsIgnoreCase(clientFormFragment.mandateFlag, "Y", true)) {
                            clientFormFragment.submitWithMandate(false, true, false);
                        } else {
                            clientFormFragment.submitNoMandate(false, true, false);
                        }
                    } else if (StringUtils.equalsIgnoreCase(clientFormFragment.mandateFlag, "Y", true)) {
                        clientFormFragment.submitWithMandate(true, false, false);
                    } else {
                        clientFormFragment.submitNoMandate(true, false, false);
                    }
                    return;
                }
                case 14:
                {
                    VideoKycActivity videoKycActivity = (VideoKycActivity) this.target;
                    NullChecks.checkParameterNotNull(videoKycActivity, "this$0");
                    // Closes the video-KYC screen without any other step.
                    videoKycActivity.finish();
                    return;
                }
                case 15:
                {
                    RiskProfileActivity riskProfileActivity = (RiskProfileActivity) this.target;
                    NullChecks.checkParameterNotNull(riskProfileActivity, "this$0");
                    // Routes the click through onBackPressed, so the activity's own back handling
                    // also applies to this button.
                    riskProfileActivity.onBackPressed();
                    return;
                }
                case 16:
                {
                    ManageFundPickActivity manageFundPickActivity = (ManageFundPickActivity) this.target;
                    NullChecks.checkParameterNotNull(manageFundPickActivity, "this$0");
                    // Reloads recommended funds for the screen's current schemeObject.
                    manageFundPickActivity.loadRecommendedFunds(1, manageFundPickActivity.schemeObject);
                    return;
                }
                case 17:
                {
                    DialogHolder dialogHolder = (DialogHolder) this.target;
                    NullChecks.checkParameterNotNull(dialogHolder, "this$0");
                    // Closes the dialog held by the DialogHolder.
                    dialogHolder.dialog.dismiss();
                    return;
                }
                case 18:
                {
                    // Clears the scrip field's error text, then turns its error display off.
                    DateRangeFragment dateRangeFragment = (DateRangeFragment) this.target;
                    NullChecks.checkParameterNotNull(dateRangeFragment, "this$0");
                    ScripBinding scripBinding = dateRangeFragment.binding;
                    if (scripBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    TextInputLayout textInputLayout = scripBinding.tilScrip;
                    NullChecks.checkExpressionNotNull(textInputLayout, "tilScrip");
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                    return;
                }
                case 19:
                {
                    // Applies the same error reset as the date-range screen. tilScrip is read
                    // through the binding viewed as AddTransactionBindingBase.
                    BondShareFragment bondShareFragment = (BondShareFragment) this.target;
                    NullChecks.checkParameterNotNull(bondShareFragment, "this$0");
                    TextInputLayout scripLayout = ((AddTransactionBindingBase) bondShareFragment.getBinding()).tilScrip;
                    NullChecks.checkExpressionNotNull(scripLayout, "tilScrip");
                    scripLayout.setError(null);
                    scripLayout.setErrorEnabled(false);
                    return;
                }
                case 20:
                {
                    // Opens a screen with forCreate set to true. A broker host opens screen 80.
                    // Otherwise the client host opens screen 94, and with neither host set the
                    // not-null check throws.
                    ScheduleDateFragment scheduleDateFragment = (ScheduleDateFragment) this.target;
                    NullChecks.checkParameterNotNull(scheduleDateFragment, "this$0");
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("forCreate", true);
                    BrokerActivity brokerActivity = scheduleDateFragment.brokerActivity;
                    if (brokerActivity != null) {
                        brokerActivity.openScreen(80, bundle);
                    } else {
                        ClientActivity clientActivity = scheduleDateFragment.clientActivity;
                        NullChecks.checkNotNull(clientActivity);
                        clientActivity.openScreen(94, bundle);
                    }
                    return;
                }
                default: {
                    // Every action number without its own case lands here, so target must be a
                    // DebugLaunchFragment. The first non-null host activity, in the order listed,
                    // becomes the intent's context for DebugActivity. With no host set, the click
                    // does nothing.
                    DebugLaunchFragment debugLaunchFragment = (DebugLaunchFragment) this.target;
                    NullChecks.checkParameterNotNull(debugLaunchFragment, "this$0");
                    Intent intent;
                    if (debugLaunchFragment.clientActivity != null) {
                        ClientActivity clientActivity = debugLaunchFragment.clientActivity;
                        intent = new Intent(clientActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.brokerActivity != null) {
                        BrokerActivity brokerActivity = debugLaunchFragment.brokerActivity;
                        intent = new Intent(brokerActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.bseOnBoardingActivity != null) {
                        BrokerBseOnBoardingActivity brokerBseOnBoardingActivity = debugLaunchFragment.bseOnBoardingActivity;
                        intent = new Intent(brokerBseOnBoardingActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.velvoZoActivity != null) {
                        VelvoZoActivity velvoZoActivity = debugLaunchFragment.velvoZoActivity;
                        intent = new Intent(velvoZoActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.factSheetActivity != null) {
                        FactSheetActivity factSheetActivity = debugLaunchFragment.factSheetActivity;
                        intent = new Intent(factSheetActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.docSubmitActivity != null) {
                        DocSubmitActivity docSubmitActivity = debugLaunchFragment.docSubmitActivity;
                        intent = new Intent(docSubmitActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.onBoardingActivity != null) {
                        OnBoardingActivity onBoardingActivity = debugLaunchFragment.onBoardingActivity;
                        intent = new Intent(onBoardingActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.bseMandateActivity != null) {
                        BseMandateFormActivity bseMandateFormActivity = debugLaunchFragment.bseMandateActivity;
                        intent = new Intent(bseMandateFormActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.bseMandateActivity != null) {
                        BseMandateFormActivity repeatedMandateActivity = debugLaunchFragment.bseMandateActivity;
                        intent = new Intent(repeatedMandateActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.signatureActivity != null) {
                        SignatureUploadActivity signatureUploadActivity = debugLaunchFragment.signatureActivity;
                        intent = new Intent(signatureUploadActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.chequeActivity != null) {
                        ChequeUploadActivity chequeUploadActivity = debugLaunchFragment.chequeActivity;
                        intent = new Intent(chequeUploadActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.signatureActivity != null) {
                        SignatureUploadActivity repeatedSignatureActivity = debugLaunchFragment.signatureActivity;
                        intent = new Intent(repeatedSignatureActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.bseProfileActivity != null) {
                        BseProfileActivity bseProfileActivity = debugLaunchFragment.bseProfileActivity;
                        intent = new Intent(bseProfileActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.nseProfileActivity != null) {
                        NseProfileActivity nseProfileActivity = debugLaunchFragment.nseProfileActivity;
                        intent = new Intent(nseProfileActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.nfoActivity != null) {
                        NfoActivity nfoActivity = debugLaunchFragment.nfoActivity;
                        intent = new Intent(nfoActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.bseTransactionActivity != null) {
                        BseTransactionActivity bseTransactionActivity = debugLaunchFragment.bseTransactionActivity;
                        intent = new Intent(bseTransactionActivity, DebugActivity.class);
                    } else if (debugLaunchFragment.nseTransactionActivity != null) {
                        NseTransactionActivity nseTransactionActivity = debugLaunchFragment.nseTransactionActivity;
                        intent = new Intent(nseTransactionActivity, DebugActivity.class);
                    } else {
                        return;
                    }
                    // startDebug receives an intent whose context is whichever host activity was
                    // found first.
                    debugLaunchFragment.startDebug(intent);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores the action and its target. Nothing checks that they fit together, so the caller must
     * pass the target type that onClick casts to for that number.
     */
    public ClickDispatcher(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    // Rethrows checked exceptions (date parsing, JSON) unchanged from a method that cannot declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" where a
        // throw statement is needed.
        throw (T) thrown;
    }
}
