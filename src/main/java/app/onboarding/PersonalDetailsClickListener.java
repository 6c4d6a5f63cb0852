/*
 * Handles the personal-details screen's buttons by reading and writing the fragment's public
 * fields and views directly. For action 0, the onboarding step picks one of two forms. The holder
 * form is checked field by field and handed to OnBoardingActivity.savePersonalDetails. The address
 * form is checked in a fixed order and POSTed as step 2, with SaveStepRequest listening for the
 * reply. Any other action collects contact data from mJsonObject and mBundle and calls
 * proceedToVideoKyc. The listener keeps no state beyond its two final fields.
 */
package app.onboarding;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;

import com.iw.ninestar.R;

import lorvabex.common.onboarding.OnBoardingActivity;

import app.databinding.PersonalDetailsBinding;

import app.session.SessionHelper;

import app.common.StringUtils;

import app.click.DateFormatUtils;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import com.android.volley.Request;
import lorvabex.activity.AppApplication;

/**
 * Shared click handler for the personal details screen. actionId picks the action: 0 validates and
 * saves the current form; any other value starts video KYC.
 */
public final class PersonalDetailsClickListener implements View.OnClickListener {
    public final int actionId;
    public final PersonalDetailsFragment fragment;

    /**
     * The int chooses the action for the lifetime of this listener; only 0 has its own branch.
     */
    public PersonalDetailsClickListener(PersonalDetailsFragment personalDetailsFragment, int i) {
        this.actionId = i;
        this.fragment = personalDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Case 0 ends in a return, so it never falls through into default.
        switch (this.actionId) {
            case 0: {
                PersonalDetailsFragment personalDetailsFragment = this.fragment;
                // The session is used only for the login-mode test and the step lookups.
                UserSession userSession = personalDetailsFragment.session;
                // A null session counts as a login mode other than 1. In either login mode, an
                // onboarding step other than "1" or "2" validates and saves the holder form, while
                // steps "1" and "2" run the address checks and send step 2.
                boolean loginModeOne = userSession != null && userSession.getLoginMode() == 1;
                // areEqual treats a null step as unequal to both, so a missing step takes the
                // holder form. Example: step "3" saves holder details, while step "2" runs the
                // address checks.
                if (loginModeOne
                        ? !Intrinsics.areEqual(SessionHelper.getOnboardingStep(personalDetailsFragment.session), "1") && !Intrinsics.areEqual(SessionHelper.getOnboardingStep(personalDetailsFragment.session), "2")
                        : !Intrinsics.areEqual(SessionHelper.getOnboardingStep(personalDetailsFragment.session), "1") && !Intrinsics.areEqual(SessionHelper.getOnboardingStep(personalDetailsFragment.session), "2")) {
                    // Java's definite-assignment rule makes both branches below either fill every
                    // one of these or return before savePersonalDetails.
                    OnBoardingActivity onBoardingActivity;
                    String uccId;
                    String firstPan;
                    String firstMobile;
                    String maritalStatus;
                    String firstEmail;
                    String applicant;
                    String holding;
                    String sourceCode;
                    String dob;
                    String secondName;
                    String nominee;
                    String address;
                    String firstName;
                    String secondPan;
                    String secondMobile;
                    String folioNo;
                    String secondEmail;
                    String relationship;
                    String secondDob;
                    // Any holding code but "SI", including a null one, validates both holders
                    // before saving. "SI" skips every field check.
                    if (!Intrinsics.areEqual(personalDetailsFragment.mHoldingCode, "SI")) {
                        // First holder
                        boolean nameValid;
                        // Each field is checked only if the previous one passed. So at most one
                        // new inline error appears per click, in the order name, PAN, DOB, email,
                        // mobile.
                        if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etName.getText()))) {
                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_name, personalDetailsFragment.binding.tvErrorName);
                            personalDetailsFragment.binding.tvErrorName.setVisibility(View.VISIBLE);
                            nameValid = false;
                        } else {
                            nameValid = true;
                        }
                        boolean firstHolderValid;
                        if (nameValid) {
                            boolean panValid;
                            if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etPan.getText()))) {
                                StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_pan, personalDetailsFragment.binding.tvErrorPan);
                                personalDetailsFragment.binding.tvErrorPan.setVisibility(View.VISIBLE);
                                panValid = false;
                            } else if (DateFormatUtils.textLength(personalDetailsFragment.binding.etPan) >= 10) {
                                View verifyPan = personalDetailsFragment.binding.tvVerifyPan;
                                // The PAN still has to be verified while this button is shown
                                panValid = verifyPan.getVisibility() != View.VISIBLE;
                            } else {
                                StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_pan_invalid, personalDetailsFragment.binding.tvErrorPan);
                                personalDetailsFragment.binding.tvErrorPan.setVisibility(View.VISIBLE);
                                panValid = false;
                            }
                            if (panValid) {
                                boolean dobValid;
                                // An empty date and a date that isInvalidDate rejects show the
                                // same message.
                                if (TextUtils.isEmpty(personalDetailsFragment.binding.etDob.getText().toString())) {
                                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_form_error_invalid_date, personalDetailsFragment.binding.tvErrorDob);
                                    personalDetailsFragment.binding.tvErrorDob.setVisibility(View.VISIBLE);
                                    dobValid = false;
                                } else if (!StringUtils.isInvalidDate(personalDetailsFragment.binding.etDob, "DD-MM-YYYY", true)) {
                                    dobValid = true;
                                } else {
                                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_form_error_invalid_date, personalDetailsFragment.binding.tvErrorDob);
                                    personalDetailsFragment.binding.tvErrorDob.setVisibility(View.VISIBLE);
                                    dobValid = false;
                                }
                                if (dobValid) {
                                    boolean emailValid;
                                    if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etEmail.getText()))) {
                                        StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_email, personalDetailsFragment.binding.tvErrorEmail);
                                        personalDetailsFragment.binding.tvErrorEmail.setVisibility(View.VISIBLE);
                                        emailValid = false;
                                    } else {
                                        String emailText = String.valueOf(personalDetailsFragment.binding.etEmail.getText());
                                        if (Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                                            emailValid = true;
                                        } else {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_email, personalDetailsFragment.binding.tvErrorEmail);
                                            personalDetailsFragment.binding.tvErrorEmail.setVisibility(View.VISIBLE);
                                            emailValid = false;
                                        }
                                    }
                                    if (emailValid) {
                                        boolean mobileValid;
                                        if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etMobile.getText()))) {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_mobile, personalDetailsFragment.binding.tvErrorMobile);
                                            personalDetailsFragment.binding.tvErrorMobile.setVisibility(View.VISIBLE);
                                            mobileValid = false;
                                        } else if (DateFormatUtils.textLength(personalDetailsFragment.binding.etMobile) >= 10) {
                                            mobileValid = true;
                                        } else {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_mobile_invalid, personalDetailsFragment.binding.tvErrorMobile);
                                            personalDetailsFragment.binding.tvErrorMobile.setVisibility(View.VISIBLE);
                                            mobileValid = false;
                                        }
                                        firstHolderValid = mobileValid;
                                    } else {
                                        firstHolderValid = false;
                                    }
                                } else {
                                    firstHolderValid = false;
                                }
                            } else {
                                firstHolderValid = false;
                            }
                        } else {
                            firstHolderValid = false;
                        }
                        // Every failure of the first holder ends here. The inline errors are
                        // already shown. The snackbar appears only while tvVerifyPan is visible (0
                        // is View.VISIBLE), whichever field failed; otherwise the click just
                        // returns.
                        if (!firstHolderValid) {
                            View verifyPan = personalDetailsFragment.binding.tvVerifyPan;
                            if (verifyPan.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            // Without an attached activity even the snackbar is skipped.
                            OnBoardingActivity onBoardingActivity2 = personalDetailsFragment.onBoardingActivity;
                            if (onBoardingActivity2 == null) {
                                return;
                            }
                            LinearLayout llStep2 = personalDetailsFragment.binding.llStep2;
                            // The snackbar is anchored to the step's llStep2 container.
                            AppUtils.showSnackbar(llStep2, "Please Verify PAN 1", onBoardingActivity2);
                            return;
                        }
                        // Second holder
                        boolean secondNameValid;
                        // The second holder is checked only after the first holder passes, with
                        // the same order and rules and its own error views.
                        if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etName2.getText()))) {
                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_name, personalDetailsFragment.binding.tvErrorName2);
                            personalDetailsFragment.binding.tvErrorName2.setVisibility(View.VISIBLE);
                            secondNameValid = false;
                        } else {
                            secondNameValid = true;
                        }
                        boolean secondHolderValid;
                        if (secondNameValid) {
                            boolean panValid;
                            if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etPan2.getText()))) {
                                StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_pan, personalDetailsFragment.binding.tvErrorPan2);
                                personalDetailsFragment.binding.tvErrorPan2.setVisibility(View.VISIBLE);
                                panValid = false;
                            } else if (DateFormatUtils.textLength(personalDetailsFragment.binding.etPan2) >= 10) {
                                View verifyPan2 = personalDetailsFragment.binding.tvVerifyPan2;
                                // The second PAN likewise counts as valid only while tvVerifyPan2
                                // is not visible.
                                panValid = verifyPan2.getVisibility() != View.VISIBLE;
                            } else {
                                StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_pan_invalid, personalDetailsFragment.binding.tvErrorPan2);
                                personalDetailsFragment.binding.tvErrorPan2.setVisibility(View.VISIBLE);
                                panValid = false;
                            }
                            if (panValid) {
                                boolean dobValid;
                                if (TextUtils.isEmpty(personalDetailsFragment.binding.etDob2.getText().toString())) {
                                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_form_error_invalid_date, personalDetailsFragment.binding.tvErrorDob2);
                                    personalDetailsFragment.binding.tvErrorDob2.setVisibility(View.VISIBLE);
                                    dobValid = false;
                                } else if (!StringUtils.isInvalidDate(personalDetailsFragment.binding.etDob2, "DD-MM-YYYY", true)) {
                                    dobValid = true;
                                } else {
                                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_form_error_invalid_date, personalDetailsFragment.binding.tvErrorDob2);
                                    personalDetailsFragment.binding.tvErrorDob2.setVisibility(View.VISIBLE);
                                    dobValid = false;
                                }
                                if (dobValid) {
                                    boolean emailValid;
                                    if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etEmail2.getText()))) {
                                        StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_email, personalDetailsFragment.binding.tvErrorEmail2);
                                        personalDetailsFragment.binding.tvErrorEmail2.setVisibility(View.VISIBLE);
                                        emailValid = false;
                                    } else {
                                        String emailText = String.valueOf(personalDetailsFragment.binding.etEmail2.getText());
                                        if (Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
                                            emailValid = true;
                                        } else {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_email, personalDetailsFragment.binding.tvErrorEmail2);
                                            personalDetailsFragment.binding.tvErrorEmail2.setVisibility(View.VISIBLE);
                                            emailValid = false;
                                        }
                                    }
                                    if (emailValid) {
                                        boolean mobileValid;
                                        if (TextUtils.isEmpty(String.valueOf(personalDetailsFragment.binding.etMobile2.getText()))) {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_mobile, personalDetailsFragment.binding.tvErrorMobile2);
                                            personalDetailsFragment.binding.tvErrorMobile2.setVisibility(View.VISIBLE);
                                            mobileValid = false;
                                        } else if (DateFormatUtils.textLength(personalDetailsFragment.binding.etMobile2) >= 10) {
                                            mobileValid = true;
                                        } else {
                                            StringUtils.setErrorText(personalDetailsFragment, R.string.person_details_error_mobile_invalid, personalDetailsFragment.binding.tvErrorMobile2);
                                            personalDetailsFragment.binding.tvErrorMobile2.setVisibility(View.VISIBLE);
                                            mobileValid = false;
                                        }
                                        secondHolderValid = mobileValid;
                                    } else {
                                        secondHolderValid = false;
                                    }
                                } else {
                                    secondHolderValid = false;
                                }
                            } else {
                                secondHolderValid = false;
                            }
                        } else {
                            secondHolderValid = false;
                        }
                        // As for the first holder, the snackbar naming PAN 2 appears only while
                        // tvVerifyPan2 is visible; otherwise the click returns after the inline
                        // error.
                        if (!secondHolderValid) {
                            View verifyPan2 = personalDetailsFragment.binding.tvVerifyPan2;
                            if (verifyPan2.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            OnBoardingActivity onBoardingActivity3 = personalDetailsFragment.onBoardingActivity;
                            if (onBoardingActivity3 == null) {
                                return;
                            }
                            LinearLayout llStep2 = personalDetailsFragment.binding.llStep2;
                            AppUtils.showSnackbar(llStep2, "Please Verify PAN 2", onBoardingActivity3);
                            return;
                        }
                        // Once both holders pass, these second-holder errors are set to GONE (8),
                        // which removes their space from the layout.
                        personalDetailsFragment.binding.tvErrorName2.setVisibility(View.GONE);
                        personalDetailsFragment.binding.tvErrorDob2.setVisibility(View.GONE);
                        // tvErrorPan2 and tvErrorEmail2 are not in this list, so they keep
                        // whatever visibility they had.
                        personalDetailsFragment.binding.tvErrorMobile2.setVisibility(View.GONE);
                        // A null activity here drops the save silently, even though both holders
                        // passed validation.
                        onBoardingActivity = personalDetailsFragment.onBoardingActivity;
                        if (onBoardingActivity == null) {
                            return;
                        }
                        // Values are read only after every check has passed, so they reflect what
                        // was validated.
                        uccId = personalDetailsFragment.mUccId;
                        // PAN, mobile and email are trimmed before sending, while the names, the
                        // second PAN, the DOBs and the address go as typed.
                        firstPan = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etPan.getText())).toString();
                        firstMobile = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etMobile.getText())).toString();
                        // The m-prefixed values come from the fragment's fields as they stand and
                        // are not validated by this listener.
                        maritalStatus = personalDetailsFragment.mMaritalStatus;
                        firstEmail = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etEmail.getText())).toString();
                        applicant = personalDetailsFragment.mApplicant;
                        holding = personalDetailsFragment.mHoldingCode;
                        // This branch uses mSourceCode and the typed etAddress. The "SI" branch
                        // below uses mSingleSourceCode and mSingleAddress instead.
                        sourceCode = personalDetailsFragment.mSourceCode;
                        dob = personalDetailsFragment.binding.etDob.getText().toString();
                        secondName = String.valueOf(personalDetailsFragment.binding.etName2.getText());
                        nominee = personalDetailsFragment.mNominee;
                        address = personalDetailsFragment.binding.etAddress.getText().toString();
                        firstName = String.valueOf(personalDetailsFragment.binding.etName.getText());
                        secondPan = String.valueOf(personalDetailsFragment.binding.etPan2.getText());
                        secondMobile = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etMobile2.getText())).toString();
                        folioNo = personalDetailsFragment.mFolioNo;
                        secondEmail = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etEmail2.getText())).toString();
                        relationship = personalDetailsFragment.mRelationship;
                        secondDob = personalDetailsFragment.binding.etDob2.getText().toString();
                    } else {
                        // The "SI" save also needs an attached activity; without one the click
                        // does nothing.
                        onBoardingActivity = personalDetailsFragment.onBoardingActivity;
                        if (onBoardingActivity == null) {
                            return;
                        }
                        uccId = personalDetailsFragment.mUccId;
                        holding = personalDetailsFragment.mHoldingCode;
                        sourceCode = personalDetailsFragment.mSingleSourceCode;
                        address = personalDetailsFragment.mSingleAddress;
                        firstName = String.valueOf(personalDetailsFragment.binding.etName.getText());
                        secondPan = String.valueOf(personalDetailsFragment.binding.etPan2.getText());
                        // For "SI" only the name, the second PAN field, the single source code and
                        // the single address are read; every other argument is an empty string.
                        firstPan = "";
                        firstMobile = "";
                        maritalStatus = "";
                        firstEmail = "";
                        applicant = "";
                        dob = "";
                        secondName = "";
                        nominee = "";
                        secondMobile = "";
                        folioNo = "";
                        secondEmail = "";
                        relationship = "";
                        secondDob = "";
                    }
                    // The nineteen arguments are positional strings in this exact order. Swapping
                    // two of them still compiles and silently sends values under the wrong fields.
                    onBoardingActivity.savePersonalDetails(uccId, firstPan, firstMobile, maritalStatus, firstEmail, applicant, holding, sourceCode, dob, secondName, nominee, address, firstName, secondPan, secondMobile, folioNo, secondEmail, relationship, secondDob);
                } else if (personalDetailsFragment.binding.etAddress1.getText().toString().equals("")) {
                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_details_error_empty_address, personalDetailsFragment.binding.tvErrorAddress);
                    personalDetailsFragment.binding.tvErrorAddress.setVisibility(View.VISIBLE);
                    personalDetailsFragment.binding.tvErrorInvalidPin.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorPincode.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorCity.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorState.setVisibility(View.INVISIBLE);
                } else if (personalDetailsFragment.binding.etPincode.getText().toString().equals("")) {
                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_details_error_empty_pin, personalDetailsFragment.binding.tvErrorPincode);
                    personalDetailsFragment.binding.tvErrorAddress.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorInvalidPin.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorPincode.setVisibility(View.VISIBLE);
                    personalDetailsFragment.binding.tvErrorCity.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorState.setVisibility(View.INVISIBLE);
                } else if (String.valueOf(personalDetailsFragment.binding.etPincode.getText()).length() < 6) {
                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_details_error_invalid_pin, personalDetailsFragment.binding.tvErrorPincode);
                    personalDetailsFragment.binding.tvErrorAddress.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorInvalidPin.setVisibility(View.VISIBLE);
                    personalDetailsFragment.binding.tvErrorPincode.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorCity.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorState.setVisibility(View.INVISIBLE);
                } else if (personalDetailsFragment.binding.etCity.getText().toString().equals("")) {
                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_details_error_empty_city, personalDetailsFragment.binding.tvErrorCity);
                    personalDetailsFragment.binding.tvErrorAddress.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorInvalidPin.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorPincode.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorCity.setVisibility(View.VISIBLE);
                    personalDetailsFragment.binding.tvErrorState.setVisibility(View.INVISIBLE);
                } else if (Intrinsics.areEqual(personalDetailsFragment.mState, "")) {
                    StringUtils.setErrorText(personalDetailsFragment, R.string.personal_details_error_empty_state, personalDetailsFragment.binding.tvErrorState);
                    personalDetailsFragment.binding.tvErrorAddress.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorInvalidPin.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorPincode.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorCity.setVisibility(View.INVISIBLE);
                    personalDetailsFragment.binding.tvErrorState.setVisibility(View.VISIBLE);
                } else {
                    // A null activity here sends nothing, even though every address check passed.
                    OnBoardingActivity onBoardingActivity = personalDetailsFragment.onBoardingActivity;
                    if (onBoardingActivity != null) {
                        String uccId = personalDetailsFragment.mUccId;
                        // Pincode, city and both address lines are trimmed before sending, while
                        // state and stateCode go as held in the fragment.
                        String pincode = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etPincode.getText())).toString();
                        String city = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etCity.getText())).toString();
                        String state = personalDetailsFragment.mState;
                        String stateCode = personalDetailsFragment.mStateCode;
                        String address1 = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etAddress1.getText())).toString();
                        String address2 = StringsKt.trim(String.valueOf(personalDetailsFragment.binding.etAddress2.getText())).toString();
                        String occupationCode = personalDetailsFragment.mOccupationCode;
                        UserSession activitySession = onBoardingActivity.session;
                        // The request is built and queued only when shouldSkipRequest returns
                        // false. The progress dialog is shown before the body is built.
                        if (!AppUtils.shouldSkipRequest(onBoardingActivity, activitySession)) {
                            // The dialog is shown before the body is built, and this method never
                            // dismisses it.
                            onBoardingActivity.progressDialog.show(R.drawable.loader, onBoardingActivity, "Saving your  details...");
                            String domainName = onBoardingActivity.domainName;
                            UserSession activitySession2 = onBoardingActivity.session;
                            // Plain concatenation, so the URL segment and SAVE_STEP must carry
                            // their own slashes.
                            String url = "https://" + domainName + activitySession2.getUrlSegment() + ApiUrls.SAVE_STEP;
                            // An exception from building the body or the request is caught, and
                            // then nothing is queued.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                // The body always carries stepNo 2 and holdingCode "SI", whatever
                                // mHoldingCode holds, together with an empty uccNumber.
                                jSONObject.put("stepNo", 2);
                                // An empty or null uccid falls back to the activity's mIInid for
                                // this request only. The fragment's mUccId is left unchanged.
                                if (TextUtils.isEmpty(uccId)) {
                                    uccId = onBoardingActivity.mIInid;
                                }
                                jSONObject.put("uccid", uccId);
                                jSONObject.put("holdingCode", "SI");
                                jSONObject.put("occupationCode", occupationCode);
                                jSONObject.put("pincode", pincode);
                                jSONObject.put("city", city);
                                jSONObject.put("state", state);
                                jSONObject.put("stateCode", stateCode);
                                jSONObject.put("uccNumber", "");
                                jSONObject.put("address1", address1);
                                jSONObject.put("address2", address2);
                                jSONObject.put("selectedUser", SessionHelper.getSelectedUser(onBoardingActivity.session));
                                // SaveStepRequest receives the trimmed address values alongside
                                // the body.
                                SaveStepRequest saveStepRequest = new SaveStepRequest(onBoardingActivity, url, address1, address2, pincode, city, state, jSONObject);
                                JsonErrorListener jsonErrorListener = new JsonErrorListener(onBoardingActivity, 2);
                                // OnboardingJsonRequest adds the session's headers and stores the
                                // reply's auth cookies before the listener runs.
                                Request request = new OnboardingJsonRequest(url, jSONObject, onBoardingActivity, saveStepRequest, jsonErrorListener);
                                // ResponseListener is passed as Volley's RetryPolicy, so it must
                                // implement that interface.
                                request.setRetryPolicy(new ResponseListener(onBoardingActivity));
                                AppApplication.requestQueue(onBoardingActivity).add(request);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return;
            }
            // Every actionId other than 0 lands here.
            default: {
                PersonalDetailsFragment personalDetailsFragment2 = this.fragment;
                // The URL is built before the null checks below, using getUrlSegment as the
                // address save does.
                String domainName = personalDetailsFragment2.domainName;
                UserSession userSession2 = personalDetailsFragment2.session;
                String url = "https://" + domainName + userSession2.getUrlSegment() + ApiUrls.VIDEO_KYC;
                Bundle bundle = personalDetailsFragment2.mBundle;
                // Without mBundle or an attached activity nothing happens, and no message is
                // shown.
                if (bundle != null) {
                    OnBoardingActivity onBoardingActivity6 = personalDetailsFragment2.onBoardingActivity;
                    if (onBoardingActivity6 != null) {
                        // optString returns "" when a key is absent, so a missing email, mobile
                        // number or investor name arrives as an empty string.
                        String email = personalDetailsFragment2.mJsonObject.optString("email");
                        String mobileNo = personalDetailsFragment2.mJsonObject.optString("mobileNo");
                        Bundle appIdBundle = personalDetailsFragment2.mBundle;
                        // String.valueOf of a null String gives the text "null". So a missing
                        // "appid" key, or a null mBundle, sends the four letters "null" rather
                        // than an empty value; the same holds for "result" below.
                        String appId = String.valueOf(appIdBundle != null ? appIdBundle.getString("appid") : null);
                        String investorName = personalDetailsFragment2.mJsonObject.optString("investorName");
                        // investorName is read twice and passed as two separate arguments.
                        String investorName2 = personalDetailsFragment2.mJsonObject.optString("investorName");
                        Bundle resultBundle = personalDetailsFragment2.mBundle;
                        // The whole mBundle goes along as the last argument, after the URL and the
                        // "result" value.
                        onBoardingActivity6.proceedToVideoKyc(email, mobileNo, appId, investorName, investorName2, url, String.valueOf(resultBundle != null ? resultBundle.getString("result") : null), bundle);
                    }
                }
                return;
            }
        }
    }
}
