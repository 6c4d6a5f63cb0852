/*
 * Routes clicks from many screens through one View.OnClickListener: the action number given to the
 * constructor picks one branch of onClick, and that branch casts target to the screen type it
 * expects. Some branches only go back. Others reset form or filter state, or start video KYC from
 * stored personal details. Others upload a signature image, or build JSON bodies and send save
 * requests over the network. Action and target are fixed at construction, so every click on the
 * same instance runs the same branch on the same object. Any throwable raised inside a branch,
 * checked ones included, leaves onClick unchanged through rethrow.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiRequest;
import app.click.DateFormatUtils;
import app.databinding.AddTransactionBindingBase;
import app.databinding.CategoryFilterBinding;
import app.databinding.FormBinding;
import app.databinding.RiskProfileBinding;
import app.databinding.SignatureBinding;
import app.databinding.TermDepositBinding;
import app.errors.ErrorDispatcher;
import app.responses.ResponseDispatcher;
import app.riskprofile.RiskProfileRetryPolicy;
import app.riskprofile.RiskProfileSaveRequest;
import app.session.SessionHelper;
import app.velvozo.CategoryFilterSheet;
import app.transactions.AddFdTransactionFragment;
import app.transactions.BondShareFragment;
import app.transactions.DateSelectedCallback;
import app.transactions.ErrorHandler;
import app.transactions.FailureCallback;
import app.transactions.ResponseHandler;
import app.transactions.SuccessCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;

import lorvabex.common.onboarding.DocSuccessActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.onboarding.cheque.PreChequeActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;
import lorvabex.common.velvozo.ManageFundPickActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

// Shared click listener; the action id selects which screen's click handling runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click. The values 0 to 10 pick a listed case, and any other
     * value, negatives included, falls to the default date-picker branch. It has to agree with the
     * type of target, because each branch casts target and a mismatch throws ClassCastException
     * only when the view is clicked.
     */
    public final int action;
    /**
     * Screen object the chosen branch works on. It is held as Object and cast per branch, so
     * nothing at construction checks that it fits action.
     */
    public final Object target;

    /**
     * Stores both values with no checks. A null target is not caught here; casting null succeeds,
     * and the null check right after each cast in onClick is what throws.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs exactly one branch chosen by action and then returns, with no fall-through between
     * cases. JSONObject.put declares the checked JSONException, which onClick cannot declare, so
     * the whole switch sits in a try whose catch hands every throwable to rethrow.
     */
    @Override
    public final void onClick(View v) {
        // The catch around this switch handles nothing. Each throwable, whether a
        // ClassCastException from a wrong target, a Kotlin null check or a JSONException, is
        // passed straight back out as it was raised.
        try { switch (action) {
            case 0: {
                DocSuccessActivity docSuccessActivity = (DocSuccessActivity) target;
                int flag = DocSuccessActivity.DEFAULT_FLAG;
                // checkNotNullParameter throws when target was null, so onBackPressed is never
                // reached on a null activity. Actions 4, 5 and 8 follow the same cast, check and
                // back pattern for their own screens.
                Intrinsics.checkNotNullParameter(docSuccessActivity, "this$0");
                docSuccessActivity.onBackPressed();
                return;
            }
            case 1: {
                // Builds the video KYC call from the fragment's stored JSON object and bundle,
                // then hands everything to the OnBoardingActivity held by the fragment.
                PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) target;
                int flag = PersonalDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(personalDetailsFragment, "this$0");
                String domain = personalDetailsFragment.domain;
                UserSession session = personalDetailsFragment.session;
                // The session is required. checkNotNull throws before the callback URL is built if
                // it is null, even when bundle or onBoardingActivity would have ended the branch
                // anyway.
                Intrinsics.checkNotNull(session);
                String callbackUrl = "https://" + domain + session.getBasePath() + ApiUrls.ONBOARDING_CALLBACK;
                Bundle bundle = personalDetailsFragment.bundle;
                // A missing bundle or a missing OnBoardingActivity ends the click silently, so
                // clicks before either is set do nothing.
                if (bundle != null) {
                    OnBoardingActivity onBoardingActivity = personalDetailsFragment.onBoardingActivity;
                    if (onBoardingActivity != null) {
                        JSONObject jsonObject = personalDetailsFragment.mJsonObject;
                        if (jsonObject == null) {
                            // When mJsonObject was never assigned, this helper throws
                            // UninitializedPropertyAccessException, so the throw null line after
                            // it is never reached. The same pair guards every later read of an
                            // unassigned field in this class, such as binding, galleryBit and
                            // mSession.
                            Intrinsics.throwUninitializedPropertyAccessException("mJsonObject");
                            throw null;
                        }
                        // optString returns an empty string for a missing key, so email, mobileNo
                        // and the name values are never null. For example, JSON without email
                        // passes an empty email rather than failing.
                        String email = jsonObject.optString("email");
                        Intrinsics.checkNotNullExpressionValue(email, "optString(...)");
                        JSONObject jsonObject2 = personalDetailsFragment.mJsonObject;
                        if (jsonObject2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJsonObject");
                            throw null;
                        }
                        String mobileNo = jsonObject2.optString("mobileNo");
                        Intrinsics.checkNotNullExpressionValue(mobileNo, "optString(...)");
                        Bundle appIdBundle = personalDetailsFragment.bundle;
                        // String.valueOf on a null String yields the text null, so a bundle
                        // without appid passes the four characters null instead of a Java null.
                        // The result argument built at the proceedToVideoKyc call uses the same
                        // conversion.
                        String appId = String.valueOf(appIdBundle != null ? appIdBundle.getString("appid") : null);
                        JSONObject jsonObject3 = personalDetailsFragment.mJsonObject;
                        if (jsonObject3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJsonObject");
                            throw null;
                        }
                        String investorName = jsonObject3.optString("investorName");
                        Intrinsics.checkNotNullExpressionValue(investorName, "optString(...)");
                        JSONObject jsonObject4 = personalDetailsFragment.mJsonObject;
                        if (jsonObject4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mJsonObject");
                            throw null;
                        }
                        String fullName = jsonObject4.optString("investorName");
                        Intrinsics.checkNotNullExpressionValue(fullName, "optString(...)");
                        Bundle resultBundle = personalDetailsFragment.bundle;
                        // Arguments go in this order: email, mobile number, app id, the two
                        // investorName reads, callback URL, result text, and the bundle checked at
                        // the top of this branch.
                        onBoardingActivity.proceedToVideoKyc(email, mobileNo, appId, investorName, fullName, callbackUrl, String.valueOf(resultBundle != null ? resultBundle.getString("result") : null), bundle);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                CompanyFragment companyFragment = (CompanyFragment) target;
                int flag = CompanyFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(companyFragment, "this$0");
                companyFragment.startPostponedEnterTransition();
                UserSession userSession = companyFragment.session;
                // The step is recorded only when a session exists. Without one, the click still
                // runs startPostponedEnterTransition but no step is saved.
                if (userSession != null) {
                    // The step value 3 is written on every click, so repeated clicks leave the
                    // session unchanged after the first.
                    userSession.setStep(3);
                    return;
                }
                return;
            }
            case 3: {
                // Returns the client form to its starting state. The label text goes back to
                // defaultLabel, the selected position to 0, the primary layout is shown and the
                // secondary layout hidden.
                ClientFormFragment clientFormFragment = (ClientFormFragment) target;
                int flag = ClientFormFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(clientFormFragment, "this$0");
                // binding must already be set. A click while it is unset throws before any field
                // changes, so the form is never left half reset by that failure.
                FormBinding formBinding = clientFormFragment.binding;
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding.tvLabel.setText(clientFormFragment.defaultLabel);
                clientFormFragment.selectedPosition = 0;
                FormBinding formBinding2 = clientFormFragment.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding2.layoutPrimary.setVisibility(View.VISIBLE);
                FormBinding formBinding3 = clientFormFragment.binding;
                if (formBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                formBinding3.layoutSecondary.setVisibility(View.GONE);
                // isReset is set last, after the label, position and both layouts already show the
                // reset state.
                clientFormFragment.isReset = true;
                return;
            }
            case 4: {
                // Same back-only behaviour as action 0, for the cheque upload screen.
                ChequeUploadActivity chequeUploadActivity = (ChequeUploadActivity) target;
                int flag = ChequeUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chequeUploadActivity, "this$0");
                chequeUploadActivity.onBackPressed();
                return;
            }
            case 5: {
                // Same back-only behaviour as action 0, for the pre-cheque screen.
                PreChequeActivity preChequeActivity = (PreChequeActivity) target;
                int flag = PreChequeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(preChequeActivity, "this$0");
                preChequeActivity.onBackPressed();
                return;
            }
            case 6: {
                // Sends the signature only when the recorded image size is at most 150 KB. For
                // example, 150 goes to upload and 151 shows the size snackbar instead.
                SignatureUploadActivity signatureUploadActivity = (SignatureUploadActivity) target;
                int flag = SignatureUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(signatureUploadActivity, "this$0");
                // The comparison includes 150 itself. Everything from here to the matching catch
                // runs under a catch of Exception, so failures in the upload paths do not reach
                // the outer rethrow.
                if (signatureUploadActivity.imageSizeKb <= 150) {
                    try {
                        SignatureBinding signatureBinding = signatureUploadActivity.binding;
                        if (signatureBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Visibility of the gallery preview picks the source. When the preview is
                        // visible, the stored galleryBit is encoded and sent; otherwise the bitmap
                        // drawn on the signature pad is used.
                        if (signatureBinding.ivGalleryPreview.getVisibility() == View.VISIBLE) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            Bitmap bitmap = signatureUploadActivity.galleryBit;
                            if (bitmap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("galleryBit");
                                throw null;
                            }
                            // PNG is lossless, so Android ignores the quality value 50 here, and
                            // the output size depends only on the bitmap.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
                            // The PNG bytes are stored as a data URI text with the
                            // data:image/png;base64 prefix. NO_WRAP keeps the Base64 on one line
                            // with no newline characters. imageData is assigned before
                            // uploadSignature runs.
                            signatureUploadActivity.imageData = "data:image/png;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                            signatureUploadActivity.uploadSignature();
                        } else {
                            SignatureBinding signatureBinding2 = signatureUploadActivity.binding;
                            if (signatureBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The pad bitmap must not be null. The check after this call throws
                            // otherwise, and the surrounding catch then ends the click.
                            Bitmap signatureBitmap = signatureBinding2.signaturePad.getSignatureBitmap();
                            Intrinsics.checkNotNullExpressionValue(signatureBitmap, "getSignatureBitmap(...)");
                            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream2);
                            // uploadGalleryBitmap receives the pad bitmap object itself.
                            signatureUploadActivity.uploadGalleryBitmap(signatureBitmap);
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // Reached only when imageSizeKb is above 150. This read of binding sits outside
                // the inner try, so a missing binding here is rethrown rather than swallowed.
                SignatureBinding signatureBinding3 = signatureUploadActivity.binding;
                if (signatureBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = signatureBinding3.ivSignBack;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSignBack");
                // The snackbar is anchored on ivSignBack, and the activity is passed as the third
                // argument.
                AppUtils.showSnackbar(imageView, "Please select image less than 150kb", signatureUploadActivity);
                return;
            }
            case 7: {
                // Saves the risk profile answers. After a restriction check, the screen switches
                // to a loading state and a save request carrying the questionnaire is queued.
                RiskProfileQuestionnaireClientActivity riskProfileQuestionnaireClientActivity = (RiskProfileQuestionnaireClientActivity) target;
                int flag = RiskProfileQuestionnaireClientActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(riskProfileQuestionnaireClientActivity, "this$0");
                // The questionnaire array is taken as it stands at click time and put into the
                // body unchanged.
                JSONArray questionnaire = riskProfileQuestionnaireClientActivity.questionnaireArray;
                UserSession session = riskProfileQuestionnaireClientActivity.session;
                Intrinsics.checkNotNull(session);
                // When isRestricted returns true, the click ends before any view changes, so the
                // loader is never shown and nothing is sent.
                if (AppUtils.isRestricted(riskProfileQuestionnaireClientActivity, session)) {
                    return;
                }
                RiskProfileBinding riskProfileBinding = riskProfileQuestionnaireClientActivity.binding;
                if (riskProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The progress layout and loader are shown, and the content hidden, before the
                // request is built. Nothing in this branch shows the content again, so a failure
                // while building the body leaves the loader visible.
                riskProfileBinding.progressLayout.setVisibility(View.VISIBLE);
                RiskProfileBinding riskProfileBinding2 = riskProfileQuestionnaireClientActivity.binding;
                if (riskProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                riskProfileBinding2.loaderView.show();
                RiskProfileBinding riskProfileBinding3 = riskProfileQuestionnaireClientActivity.binding;
                if (riskProfileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                riskProfileBinding3.contentLayout.setVisibility(View.GONE);
                JSONObject requestBody = new JSONObject();
                JSONObject userObject = new JSONObject();
                userObject.put("uid", SessionHelper.getUid(riskProfileQuestionnaireClientActivity.session));
                userObject.put("levelNo", SessionHelper.getLevelNo(riskProfileQuestionnaireClientActivity.session));
                // selectedUser and investorUid both come from the same session. investorUid is the
                // session uid.
                requestBody.put("selectedUser", SessionHelper.getSelectedUser(riskProfileQuestionnaireClientActivity.session));
                requestBody.put("investorUid", SessionHelper.getUid(riskProfileQuestionnaireClientActivity.session));
                requestBody.put("questionnaire", questionnaire);
                // Ref.ObjectRef is Kotlin's mutable holder. Its element starts as an empty string
                // and keeps that value when the session has no domain, so the request is then
                // built with an empty URL.
                Ref.ObjectRef urlRef = new Ref.ObjectRef<>();
                urlRef.element = "";
                UserSession userSession3 = riskProfileQuestionnaireClientActivity.session;
                // TextUtils.isEmpty treats null as empty, so a null domain skips the URL build the
                // same way an empty one does.
                if (!TextUtils.isEmpty(userSession3 != null ? userSession3.getDomain() : null)) {
                    UserSession userSession4 = riskProfileQuestionnaireClientActivity.session;
                    String domain = userSession4 != null ? userSession4.getDomain() : null;
                    UserSession userSession5 = riskProfileQuestionnaireClientActivity.session;
                    urlRef.element = "https://" + domain + (userSession5 != null ? userSession5.getBasePath() : null) + ApiUrls.SAVE_RISK_PROFILE;
                }
                // Both listeners are built for this activity and passed to the request with the
                // body.
                ResponseDispatcher responseListener = new ResponseDispatcher(23, riskProfileQuestionnaireClientActivity);
                ErrorDispatcher errorListener = new ErrorDispatcher(18, riskProfileQuestionnaireClientActivity);
                // The URL is handed over inside urlRef rather than as a plain string.
                Request request = new RiskProfileSaveRequest(urlRef, requestBody, riskProfileQuestionnaireClientActivity, responseListener, errorListener);
                // The retry policy built from the activity replaces the queue default for this one
                // request only.
                request.setRetryPolicy(new RiskProfileRetryPolicy(riskProfileQuestionnaireClientActivity));
                // Adding the request to the application queue returns at once. The listeners run
                // later, when a response or an error arrives.
                AppApplication.requestQueue(riskProfileQuestionnaireClientActivity).add(request);
                return;
            }
            case 8: {
                // Same back-only behaviour as action 0, for the fund pick screen.
                ManageFundPickActivity manageFundPickActivity = (ManageFundPickActivity) target;
                int flag = ManageFundPickActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(manageFundPickActivity, "this$0");
                manageFundPickActivity.onBackPressed();
                return;
            }
            case 9: {
                CategoryFilterSheet categoryFilterSheet = (CategoryFilterSheet) target;
                int flag = CategoryFilterSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(categoryFilterSheet, "this$0");
                // Clears every filter input, drops focus from each, then blanks the stored
                // category and fund so the sheet has no leftover criteria.
                categoryFilterSheet.selectedFilter = "r";
                // Each of the six binding reads below is checked. A missing binding throws before
                // the stored category and fund fields are cleared, because those resets come after
                // all the view calls.
                CategoryFilterBinding categoryFilterBinding = categoryFilterSheet.binding;
                if (categoryFilterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding.minInput.setText("");
                CategoryFilterBinding categoryFilterBinding2 = categoryFilterSheet.binding;
                if (categoryFilterBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding2.maxInput.setText("");
                CategoryFilterBinding categoryFilterBinding3 = categoryFilterSheet.binding;
                if (categoryFilterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding3.searchInput.setText("");
                CategoryFilterBinding categoryFilterBinding4 = categoryFilterSheet.binding;
                if (categoryFilterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding4.searchInput.clearFocus();
                CategoryFilterBinding categoryFilterBinding5 = categoryFilterSheet.binding;
                if (categoryFilterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding5.minInput.clearFocus();
                CategoryFilterBinding categoryFilterBinding6 = categoryFilterSheet.binding;
                if (categoryFilterBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                categoryFilterBinding6.maxInput.clearFocus();
                categoryFilterSheet.selectedCategory = "";
                categoryFilterSheet.selectedCategoryId = "";
                categoryFilterSheet.selectedFundId = "";
                categoryFilterSheet.selectedFund = "";
                return;
            }
            case 10: {
                // Validates the fixed deposit form. Only when every check passes does it send an
                // add or update request built from the field texts.
                AddFdTransactionFragment addFdTransactionFragment = (AddFdTransactionFragment) target;
                int flag = AddFdTransactionFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(addFdTransactionFragment, "this$0");
                // Stays "r" only while every required field is valid.
                String validationError = "r";
                // The checks run one after another without stopping, so every failing field shows
                // its error in the same click. validationError ends up as the message of the last
                // failing check. For example, an empty investor and an empty amount both show
                // Required*, and validationError is Required*.
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).actvSelectInvestor.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilSelectInvestor;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilSelectInvestor");
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError("Required*");
                    validationError = "Required*";
                } else if (!addFdTransactionFragment.isValidInvestor) {
                    TextInputLayout textInputLayout2 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilSelectInvestor;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout2, "tilSelectInvestor");
                    textInputLayout2.setErrorEnabled(true);
                    textInputLayout2.setError("*Please select a valid investor");
                    validationError = "*Please select a valid investor";
                }
                // Allotment date, entity, maturity date and type are only tested for being
                // non-empty; their content is not checked here.
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etAllotmentDate.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout3 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilAllotmentDate;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout3, "tilAllotmentDate");
                    textInputLayout3.setErrorEnabled(true);
                    textInputLayout3.setError("Required*");
                    validationError = "Required*";
                }
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etEntity.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout4 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilEntity;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout4, "tilEntity");
                    textInputLayout4.setErrorEnabled(true);
                    textInputLayout4.setError("Required*");
                    validationError = "Required*";
                }
                // The issuer follows the same two-step rule as the investor: empty first, then the
                // isValidIssuer flag.
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etFdIssuer.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout5 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilFdIssuer;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout5, "tilFdIssuer");
                    textInputLayout5.setErrorEnabled(true);
                    textInputLayout5.setError("Required*");
                    validationError = "Required*";
                } else if (!addFdTransactionFragment.isValidIssuer) {
                    TextInputLayout textInputLayout6 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilFdIssuer;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout6, "tilFdIssuer");
                    textInputLayout6.setErrorEnabled(true);
                    textInputLayout6.setError("*Please select a valid FD issuer");
                    validationError = "*Please select a valid FD issuer";
                }
                // Period months, interest rate and amount are tested with getText().length()
                // rather than the toString() length used for the other fields.
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etPeriodMonths.getText().length() == 0) {
                    TextInputLayout textInputLayout7 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilPeriodMonths;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout7, "tilPeriodMonths");
                    textInputLayout7.setErrorEnabled(true);
                    textInputLayout7.setError("Required*");
                    validationError = "Required*";
                }
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etInterestRate.getText().length() == 0) {
                    TextInputLayout textInputLayout8 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilInterestRate;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout8, "tilInterestRate");
                    textInputLayout8.setErrorEnabled(true);
                    textInputLayout8.setError("Required*");
                    validationError = "Required*";
                }
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etMaturityDate.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout9 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilMaturityDate;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout9, "tilMaturityDate");
                    textInputLayout9.setErrorEnabled(true);
                    textInputLayout9.setError("Required*");
                    validationError = "Required*";
                }
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etSelectType.getText().toString().length() == 0) {
                    TextInputLayout textInputLayout10 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilSelectType;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout10, "tilSelectType");
                    textInputLayout10.setErrorEnabled(true);
                    textInputLayout10.setError("Required*");
                    validationError = "Required*";
                }
                if (((TermDepositBinding) addFdTransactionFragment.getBinding()).etAmount.getText().length() == 0) {
                    TextInputLayout textInputLayout11 = ((TermDepositBinding) addFdTransactionFragment.getBinding()).tilAmount;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout11, "tilAmount");
                    textInputLayout11.setErrorEnabled(true);
                    textInputLayout11.setError("Required*");
                    validationError = "Required*";
                }
                // validationError is only ever assigned string literals. This identity comparison is
                // therefore true exactly when no validation branch changed it.
                if (validationError == "r") {
                    String domain;
                    String basePath;
                    String endpoint;
                    StringBuilder urlBuilder;
                    // editData picks between the update and the add endpoint. Both paths read the
                    // same domain and base path from mSession, and only the endpoint differs.
                    if (addFdTransactionFragment.editData != null) {
                        UserSession session = addFdTransactionFragment.mSession;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        domain = session.getDomain();
                        UserSession session2 = addFdTransactionFragment.mSession;
                        if (session2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        basePath = session2.getBasePath();
                        endpoint = ApiUrls.UPDATE_FIXED_DEPOSIT;
                        urlBuilder = new StringBuilder();
                    } else {
                        UserSession session = addFdTransactionFragment.mSession;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        domain = session.getDomain();
                        UserSession session2 = addFdTransactionFragment.mSession;
                        if (session2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        basePath = session2.getBasePath();
                        endpoint = ApiUrls.ADD_FIXED_DEPOSIT;
                        urlBuilder = new StringBuilder();
                    }
                    String url = urlBuilder.append("https://").append(domain).append(basePath).append(endpoint).toString();
                    // paymentDetails receives the cheque or FDR number and the bank text, each
                    // through putTextIfPresent, and is attached to the body further down.
                    JSONObject paymentDetails = new JSONObject();
                    AddFdTransactionFragment.putTextIfPresent(paymentDetails, "chequeFDRNo", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etChequeNo.getText());
                    AddFdTransactionFragment.putTextIfPresent(paymentDetails, "bank", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etBank.getText());
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("applicantUid", addFdTransactionFragment.getApplicantUid());
                    // startDate and startDate2 are two formatDate results for the same allotment
                    // text, differing only in the first argument.
                    requestBody.put("startDate", addFdTransactionFragment.formatDate(1, ((TermDepositBinding) addFdTransactionFragment.getBinding()).etAllotmentDate.getText().toString(), false));
                    requestBody.put("startDate2", addFdTransactionFragment.formatDate(2, ((TermDepositBinding) addFdTransactionFragment.getBinding()).etAllotmentDate.getText().toString(), false));
                    requestBody.put("arnid", addFdTransactionFragment.getArnId());
                    requestBody.put("fdIssue", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etFdIssuer.getText().toString());
                    requestBody.put("fixedSubAssetid", addFdTransactionFragment.fixedSubAssetId);
                    // month, rateOfInterest and amount are put as the fields' Editable objects,
                    // not converted to String first as fdIssue is.
                    requestBody.put("month", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etPeriodMonths.getText());
                    // Period days is optional. Blank text becomes 0, so 15 is sent as 15 and an
                    // empty field as 0.
                    String days = String.valueOf(((TermDepositBinding) addFdTransactionFragment.getBinding()).etPeriodDays.getText());
                    if (days.length() == 0) {
                        days = "0";
                    }
                    requestBody.put("day", days);
                    requestBody.put("rateOfInterest", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etInterestRate.getText());
                    // endDate and matureDate both come from the maturity text and differ only in
                    // the last formatDate argument.
                    requestBody.put("endDate", addFdTransactionFragment.formatDate(1, ((TermDepositBinding) addFdTransactionFragment.getBinding()).etMaturityDate.getText().toString(), false));
                    requestBody.put("matureDate", addFdTransactionFragment.formatDate(1, ((TermDepositBinding) addFdTransactionFragment.getBinding()).etMaturityDate.getText().toString(), true));
                    AddFdTransactionFragment.putTextIfPresent(requestBody, "commissionInRate", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etCommissionIn.getText());
                    AddFdTransactionFragment.putTextIfPresent(requestBody, "commissionOutRate", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etCommissionOut.getText());
                    requestBody.put("fdType", addFdTransactionFragment.fdType);
                    requestBody.put("amount", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etAmount.getText());
                    // bank is added both here at the top level and inside paymentDetails.
                    AddFdTransactionFragment.putTextIfPresent(requestBody, "bank", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etBank.getText());
                    requestBody.put("paymentDetails", paymentDetails);
                    AddFdTransactionFragment.putTextIfPresent(requestBody, "refNo", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etRefNo.getText());
                    AddFdTransactionFragment.putTextIfPresent(requestBody, "remarks", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etRemarks.getText());
                    // investorUid and selectedUser are added only when investorData is set. Both
                    // come from mSession, which must be assigned.
                    if (addFdTransactionFragment.investorData != null) {
                        UserSession session = addFdTransactionFragment.mSession;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        requestBody.put("investorUid", SessionHelper.getUid(session));
                        UserSession session2 = addFdTransactionFragment.mSession;
                        if (session2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        requestBody.put("selectedUser", SessionHelper.getSelectedUser(session2));
                    }
                    // isInvestorLogin must not be null. checkNotNull throws on null before
                    // anything is sent.
                    Boolean bool = addFdTransactionFragment.isInvestorLogin;
                    Intrinsics.checkNotNull(bool);
                    // When the login is not an investor login, the body also carries the app id,
                    // the investor and issuer texts, and the transaction and asset ids. It also
                    // gets a selectedInvestor object that pairs the investor text with the session
                    // uid.
                    if (!bool.booleanValue()) {
                        UserSession session = addFdTransactionFragment.mSession;
                        if (session == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        requestBody.put("appid", session.getAppId());
                        requestBody.put("clientNameWithPan", ((TermDepositBinding) addFdTransactionFragment.getBinding()).actvSelectInvestor.getText());
                        requestBody.put("fixedAssetName", ((TermDepositBinding) addFdTransactionFragment.getBinding()).etFdIssuer.getText());
                        requestBody.put("fixedAssetTxnid", addFdTransactionFragment.getFixedAssetTxnId());
                        requestBody.put("fixedAssetid", addFdTransactionFragment.getFixedAssetId());
                        JSONObject selectedInvestor = new JSONObject();
                        selectedInvestor.put("clientNameWithPAN", ((TermDepositBinding) addFdTransactionFragment.getBinding()).actvSelectInvestor.getText());
                        UserSession session2 = addFdTransactionFragment.mSession;
                        if (session2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSession");
                            throw null;
                        }
                        selectedInvestor.put("uid", SessionHelper.getUid(session2));
                        requestBody.put("selectedInvestor", selectedInvestor);
                    }
                    // requireContext throws when the fragment is not attached, so a click after
                    // detachment fails here, before the request is sent.
                    Context context = addFdTransactionFragment.requireContext();
                    UserSession session = addFdTransactionFragment.mSession;
                    if (session == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSession");
                        throw null;
                    }
                    // ApiRequest is built from the context and session and sends the body to url.
                    // All four callback objects passed to send wrap this same fragment.
                    new ApiRequest(context, session).send(url, requestBody, new SuccessCallback(addFdTransactionFragment), new FailureCallback(addFdTransactionFragment), new ResponseHandler(addFdTransactionFragment), new ErrorHandler(addFdTransactionFragment));
                    return;
                }
                ((TermDepositBinding) addFdTransactionFragment.getBinding()).scrollView.fullScroll(View.FOCUS_UP);
                ((TermDepositBinding) addFdTransactionFragment.getBinding()).actvSelectInvestor.clearFocus();
                return;
            }
            default: {
                // Every action not matched above, 11 and up or any negative value, lands here, so
                // such ids have to be paired with a BondShareFragment target.
                BondShareFragment bondShareFragment = (BondShareFragment) target;
                int flag = BondShareFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(bondShareFragment, "this$0");
                Locale locale = Locale.getDefault();
                // The pattern dd MMM yyyy gives a two-digit day, a month abbreviation in the
                // default locale and a four-digit year. The same format object is used for today's
                // date and is also passed to the picker.
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", locale);
                // The picker receives today's formatted date, the current etDate text, the shared
                // format and the DateSelectedCallback built for this fragment. The numeric
                // argument is passed through as given.
                PanPatterns.showDatePicker(bondShareFragment.requireContext(), null, DateFormatUtils.formatToday(format, "format(...)"), ((AddTransactionBindingBase) bondShareFragment.getBinding()).etDate.getText().toString(), format, new DateSelectedCallback(bondShareFragment), 34);
                return;
            }
        } } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts an
        // undeclared checked throwable. The cast is unchecked, so the original throwable
        // propagates unchanged. The return type lets callers write "throw rethrow(thrown)" to end a
        // path, but this method never returns normally.
        throw (T) thrown;
    }
}
