/*
 * Routes clicks from many unrelated screens through one listener: each instance holds an integer
 * case and an owner object, and onClick casts the owner to the type that case expects and acts on
 * it. Most cases are small interface steps such as closing a screen, dismissing a dialog, moving a
 * pager or opening another activity. A few check form input in a fixed order, build a JSON body
 * and queue a network request on the application's request queue. Instances share no state; each
 * case reads and writes its owner's fields directly. The owner must match the type its case
 * expects, and any throwable raised in a branch leaves onClick unchanged through sneakyThrow.
 */
package lorvabex.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.material.button.MaterialButton;
import com.iw.ninestar.R;

import bankrequest.BankAddListener;
import bankrequest.BankAddRequest;

import app.broker.ui.BrokerBseBankFragment;
import app.broker.ui.BrokerBseFatcaFragment;
import app.broker.ui.BrokerBseJsonRequest;
import app.broker.ui.BseStep2PersonalInfoFragment;
import app.broker.ui.DateTextClickListener;
import app.broker.ui.RetryPolicyFactory;

import app.callbacks2.CallbackRouter;
import app.callbacks2.RequestCallback;

import app.peltaren.CasOtpFragment;

import lorvabex.client.home.ChartFragment;
import lorvabex.client.home.ClientHomeFragment;

import app.clientsearch.ObjectiveListFragment;
import app.clientsearch.HeadersRequest;
import app.clientsearch.SessionExpiryHandler;

import app.util.ApiUrls;
import app.util.AppUtils;
import core.BaseFragment;
import app.util.ProgressHelper;
import app.util.UserSession;

import app.databinding.FragMainMeetingNotesBinding;
import app.databinding.ViewPagerBinding;

import app.callback2.RouterListener;
import app.callback2.ResponseDispatcher;


import goal.GoalFragment;

import app.session.SessionHelper;

import com.android.volley.Request;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.broker.bseOnboarding.BrokerBse_DocSubmitActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.broker.nseOnborading.BrokerNsePendingOnboardListActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.activity.NomineeAuthBseActivity;
import lorvabex.client.bank.AddBankActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.BseUploadMandateActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.client.fragments.mandate.NseUploadMandateActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.SearchFundsActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.checkkyc.CommonCheckKycActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.utils.signature.SignatureView;

import app.dashboard.MandateListAdapter;

import app.meetingnotes.MeetingNotesFragment2;

import more.FaqFragment;

import app.dialog.NomineeAuthErrorHandler;
import app.dialog.NomineeAuthJsonRequest;

import app.broker.onboarding.NomineeFragment;
import app.broker.onboarding.NseStep1PanFragment;

import org.json.JSONObject;


import responses.BseBankAddResponseHandler;

import app.response.ListenerHandler;

import ja.ObjectiveSearchFragment;

import app.sip.ScheduleFragment;

import strings.StringUtils;
import kotlin.text.StringsKt;

import viewmodels.MeetingNotesSharedViewModel;
import java.util.Calendar;

// Click listener shared by several screens; caseId selects the action run on owner.
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, runs the default fact sheet branch.
     */
    public final int caseId;
    /**
     * Screen, dialog, handler or holder that the chosen case acts on. Each case casts it to the
     * type it needs, so a listener created with a mismatched pair throws ClassCastException on its
     * first click.
     */
    public final Object owner;

    /**
     * Stores the pair without checking it, so a mismatch between n and object surfaces only when
     * the view is clicked.
     */
    public ClickRouter(int n, Object object) {
        this.caseId = n;
        this.owner = object;
    }

    /**
     * Runs exactly one branch per click, chosen by caseId. Each branch does its own cast of owner
     * and ends with return.
     */
    @Override
    public final void onClick(View view) {
        // Every branch runs inside this try, so anything it throws is rethrown unchanged by the
        // catch below. That includes the checked JSON exceptions that JSONObject.put can raise,
        // which onClick cannot declare.
        try {
            switch (this.caseId) {
                // Reached for any caseId without its own label. It sets the fact sheet start date
                // to a fixed value and then passes 120 straight to loadChart.
                default: {
                    FactSheetActivity factSheetActivity = (FactSheetActivity) this.owner;
                    factSheetActivity.startDate = "1990-01-01";
                    factSheetActivity.loadChart(120);
                    return;
                }
                // Here the owner is the bottom sheet itself, so the click only closes it.
                case 28: {
                    ((com.google.android.material.bottomsheet.BottomSheetDialog) this.owner).dismiss();
                    return;
                }
                case 27: {
                    CommonCheckKycActivity commonCheckKycActivity = (CommonCheckKycActivity) this.owner;
                    // Hands the whole KYC check to the activity's helper; this listener supplies
                    // no input of its own.
                    commonCheckKycActivity.kycHelper.start();
                    return;
                }
                case 26: {
                    CasOtpFragment casOtpFragment = (CasOtpFragment) this.owner;
                    // The fragment may be hosted by either activity. The broker host is tried
                    // first, and the client host only when no broker host is set; with neither
                    // set, the click does nothing.
                    BrokerActivity brokerActivity = casOtpFragment.brokerActivity;
                    if (brokerActivity != null) {
                        brokerActivity.onBackPressed();
                    } else {
                        ClientActivity clientActivity = casOtpFragment.clientActivity;
                        if (clientActivity != null) {
                            clientActivity.onBackPressed();
                        }
                    }
                    return;
                }
                case 25: {
                    Context calculatorsActivity = (CalculatorsActivity) this.owner;
                    // Opens the shared web screen, passing a fixed title and a url read from the
                    // sip_planner_url string resource as extras.
                    Intent intent = new Intent(calculatorsActivity, WebActivity.class);
                    intent.putExtra("title", "SIP Planner");
                    intent.putExtra("url", calculatorsActivity.getString(R.string.sip_planner_url));
                    calculatorsActivity.startActivity(intent);
                    return;
                }
                case 24: {
                    Activity title = (SearchFundsActivity) this.owner;
                    // Closes the fund search screen.
                    title.finish();
                    return;
                }
                case 23: {
                    MfuTransactionActivity activity = (MfuTransactionActivity) this.owner;
                    // searchType is stored on the activity before it is copied into the type
                    // extra, so the field and the extra both hold fund. The search screen is then
                    // started through the activity's searchLauncher instead of startActivity.
                    activity.searchType = "fund";
                    Intent intent = new Intent(activity, SearchFundsActivity.class);
                    intent.putExtra("type", activity.searchType);
                    activity.searchLauncher.launch(intent);
                    return;
                }
                case 22: {
                    // Moves the schedule fragment's pager back to its first page, index 0.
                    BaseFragment scheduleFragment = (ScheduleFragment) this.owner;
                    ((ViewPagerBinding) scheduleFragment.getViewBinding()).viewPager.setCurrentItem(0);
                    return;
                }
                case 21: {
                    NseUploadMandateActivity nseUploadMandateActivity = (NseUploadMandateActivity) this.owner;
                    // The comparison is case-sensitive, and a missing onscreen extra gives null,
                    // which never equals true. So only the exact text true selects the
                    // drawn-signature path; any other value, or no extra, goes to the file upload
                    // path.
                    if (StringsKt.equals(nseUploadMandateActivity.getIntent().getStringExtra("onscreen"), "true", false)) {
                        // Clear the drawn signature and show the empty pad again
                        SignatureView signatureView = nseUploadMandateActivity.binding.signatureView;
                        // Bitmap, canvas and path are dropped and the last touch point is zeroed.
                        // setupView is then called with the pad's own current pen colour, pen
                        // size, background and enabled flag, so the drawing is reset but its style
                        // is kept. postInvalidate requests the redraw that shows the empty pad.
                        signatureView.bitmap = null;
                        signatureView.canvas = null;
                        signatureView.path = null;
                        signatureView.lastTouchX = 0.0F;
                        signatureView.lastTouchY = 0.0F;
                        signatureView.setupView(signatureView.penColor, signatureView.penSize, signatureView.backgroundColor, signatureView.signatureEnabled);
                        signatureView.postInvalidate();
                        // The preview image is cleared and hidden and the pad is shown in its
                        // place, so only one of the two is visible at a time.
                        nseUploadMandateActivity.binding.ivSignature.setImageDrawable(null);
                        nseUploadMandateActivity.binding.ivSignature.setVisibility(View.GONE);
                        nseUploadMandateActivity.binding.signatureView.setVisibility(View.VISIBLE);
                        // Requested orientation 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so
                        // the screen turns sideways while the user signs. The upload area stays
                        // hidden during drawing.
                        nseUploadMandateActivity.setRequestedOrientation(0);
                        nseUploadMandateActivity.binding.uploadContainer.setVisibility(View.GONE);
                    } else {
                        // The upload container is made visible before the file picker opens.
                        nseUploadMandateActivity.binding.uploadContainer.setVisibility(View.VISIBLE);
                        nseUploadMandateActivity.pickMandateFile();
                    }
                    return;
                }
                case 20: {
                    // Same effect as pressing the system back key on the BSE upload screen.
                    ComponentActivity bSEBSEUploadMandateActivity = (BseUploadMandateActivity) this.owner;
                    bSEBSEUploadMandateActivity.onBackPressed();
                    return;
                }
                case 19: {
                    ChartFragment chartFragment = (ChartFragment) this.owner;
                    ClientActivity clientActivity = chartFragment.clientActivity;
                    // Passes 81 to ClientActivity.navigateTo with no extra data. navigateTo
                    // decides where that value leads.
                    clientActivity.navigateTo(81, null);
                    return;
                }
                // The dialog field is dismissed without a null check, unlike case 16, so the
                // dialog must exist before this listener can fire.
                case 18: {
                    ((ClientHomeFragment) this.owner).dialog.dismiss();
                    return;
                }
                case 17: {
                    androidx.fragment.app.Fragment faqFragment = (FaqFragment) this.owner;
                    // Pops the activity's fragment back stack once, leaving the FAQ screen.
                    faqFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                case 16: {
                    // The owner is a Kotlin Ref.ObjectRef, the box Kotlin uses when a lambda
                    // captures a var. The dialog is read from element at click time, so a dialog
                    // assigned after this listener was made is still found. If element is still
                    // null, the click does nothing.
                    kotlin.jvm.internal.Ref.ObjectRef alertDialogRef = (kotlin.jvm.internal.Ref.ObjectRef) this.owner;
                    Dialog alertDialog = (AlertDialog) alertDialogRef.element;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    return;
                }
                case 15: {
                    GoalFragment goalFragment = (GoalFragment) this.owner;
                    // Only switches the goal fragment into its loading state; nothing else starts
                    // from here.
                    goalFragment.setLoading(true);
                    return;
                }
                case 14: {
                    ObjectiveSearchFragment objectiveSearchFragment = (ObjectiveSearchFragment) this.owner;
                    // All four search inputs are emptied before applyFilter runs, so the filter is
                    // applied with no typed criteria.
                    objectiveSearchFragment.nameField.setText("");
                    objectiveSearchFragment.panField.setText("");
                    objectiveSearchFragment.mobileField.setText("");
                    objectiveSearchFragment.emailField.setText("");
                    // The chosen key and value are reset together. When the key is already empty,
                    // the value is left as it is.
                    if (!objectiveSearchFragment.selectedKey.isEmpty()) {
                        objectiveSearchFragment.selectedKey = "";
                        objectiveSearchFragment.selectedValue = "";
                    }
                    // The filter dialog is dismissed before the filter is applied.
                    objectiveSearchFragment.filterDialog.dismiss();
                    objectiveSearchFragment.applyFilter();
                    return;
                }
                case 13: {
                    // Same effect as the system back key on the NSE bank list.
                    ComponentActivity bankListNseActivity = (BankListNseActivity) this.owner;
                    bankListNseActivity.onBackPressed();
                    return;
                }
                case 12: {
                    // Checks the add-bank form in a fixed order and stops at the first failure;
                    // string ends empty only when every check passes. On success it adds the new
                    // account to banks and sends the whole set.
                    AddBankActivity addBankActivity = (AddBankActivity) this.owner;
                    String string;
                    // IFSC is trimmed before both tests. Empty gives the first message, and any
                    // length other than 11 gives the second. For example, a code typed with a
                    // leading and trailing space around 11 characters trims to 11 and passes.
                    if (addBankActivity.binding.etIfsc.getText().toString().trim().length() == 0) {
                        string = "Please enter IFSC Code";
                    } else if (addBankActivity.binding.etIfsc.getText().toString().trim().length() != 11) {
                        string = "Please enter valid IFSC Code";
                    } else if (!addBankActivity.ifscFound) {
                        string = "No data found against enter ifsc";
                    } else if (addBankActivity.binding.etAccountNo.getText().toString().trim().length() == 0) {
                        string = addBankActivity.getString(R.string.error_empty_acc_no);
                    } else {
                        // The duplicate test is a substring search over the JSON text of every
                        // stored bank. A match anywhere in that text, not only inside an accountNo
                        // value, counts as the account already existing.
                        String string4 = addBankActivity.banks.toString();
                        if (StringsKt.contains(string4, String.valueOf(addBankActivity.binding.etAccountNo.getText()), false)) {
                            string = "Account number already exists";
                        } else if (String.valueOf(addBankActivity.binding.etBranch.getText()).equals("")) {
                            string = "Please enter Branch";
                        } else if (String.valueOf(addBankActivity.binding.etAddress.getText()).equals("")) {
                            string = "Please enter Address";
                        } else if (addBankActivity.selectedBankPosition != -1) {
                            if (addBankActivity.binding.tvUploadChequeBook.getText().toString().equals("No file Uploaded")) {
                                string = "Please upload Cancelled Cheque";
                            } else {
                                string = "";
                            }
                        } else {
                            string = addBankActivity.getResources().getString(R.string.error_empty_bank);
                        }
                    }
                    // Any non-empty message is shown in a Failed alert, and nothing is added to
                    // banks or sent.
                    if (!string.equals("")) {
                        AppApplication application = addBankActivity.appApplication;
                        application.showAlert(addBankActivity, "Failed", string, "message");
                        return;
                    }
                    // The next key follows from how many keys banks already holds: 0 gives bank1,
                    // 1 gives bank2, and so on up to 4, which gives bank5. With two accounts
                    // stored, the new one becomes bank3. With five or more, a Limit exceeded
                    // snackbar is shown and nothing is sent.
                    int bankCount = addBankActivity.banks.length();
                    JSONObject object = new JSONObject();
                    object.put("accountNo", String.valueOf(addBankActivity.binding.etAccountNo.getText()));
                    object.put("accountType", addBankActivity.accountType);
                    object.put("bankAddr", String.valueOf(addBankActivity.binding.etAddress.getText()));
                    object.put("bankCode", addBankActivity.bankCode);
                    object.put("bankName", addBankActivity.binding.tvBankName.getText().toString());
                    object.put("branchName", String.valueOf(addBankActivity.binding.etBranch.getText()));
                    object.put("defaultBankFlag", "N");
                    object.put("ifscCode", String.valueOf(addBankActivity.binding.etIfsc.getText()));
                    // image carries the cheque label text, the same text the validation above
                    // compared against No file Uploaded.
                    object.put("image", addBankActivity.binding.tvUploadChequeBook.getText().toString());
                    object.put("proofOfAccount", "Original cancelled cheque");
                    if (bankCount == 0) {
                        // The entry is written into the activity's own banks object, which is also
                        // what the request body sends in full. Later duplicate checks on this
                        // screen therefore search it too.
                        addBankActivity.banks.put("bank1", object);
                    } else if (bankCount == 1) {
                        addBankActivity.banks.put("bank2", object);
                    } else if (bankCount == 2) {
                        addBankActivity.banks.put("bank3", object);
                    } else if (bankCount == 3) {
                        addBankActivity.banks.put("bank4", object);
                    } else if (bankCount == 4) {
                        addBankActivity.banks.put("bank5", object);
                    } else {
                        MaterialButton materialButton = addBankActivity.binding.btnAddBank;
                        AppUtils.showErrorSnackbar(materialButton, "Limit exceeded", addBankActivity);
                        return;
                    }
                    UserSession userSession = addBankActivity.userSession;
                    // The request is built only when checkAndRefreshReAuth returns false. When it
                    // returns true, this click ends with the entry already added to banks but no
                    // progress shown and nothing sent.
                    if (!AppUtils.checkAndRefreshReAuth(addBankActivity, userSession)) {
                        ProgressHelper.showProgress(addBankActivity);
                        // The URL is kept in a Kotlin ObjectRef so that BankAddRequest receives
                        // the same box the address is written into. It starts as an empty string
                        // and is filled inside the try.
                        kotlin.jvm.internal.Ref.ObjectRef urlRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        urlRef.element = "";
                        try {
                            JSONObject requestBody = new JSONObject();
                            requestBody.put("banks", addBankActivity.banks);
                            requestBody.put("nseid", addBankActivity.nseId);
                            requestBody.put("selectedUser", SessionHelper.getSelectedUser(addBankActivity.userSession));
                            String hostName = addBankActivity.userSession.getHostName();
                            urlRef.element = "https://" + hostName + addBankActivity.userSession.getPath() + ApiUrls.NSE_ADD_BANK;
                            // Two dispatchers receive the activity with fixed selectors 20 and 22.
                            // They are handed to BankAddRequest together with the URL box and the
                            // body.
                            RouterListener responseDispatcher = new RouterListener(20, addBankActivity);
                            ResponseDispatcher resultDispatcher = new ResponseDispatcher(22, addBankActivity);
                            Request request = new BankAddRequest(urlRef, requestBody, addBankActivity, responseDispatcher, resultDispatcher);
                            request.setRetryPolicy(new BankAddListener(addBankActivity));
                            // The request goes onto the application-wide queue obtained for this
                            // activity. If building the body or the request throws, the exception
                            // is caught and ignored, and nothing is queued.
                            AppApplication.requestQueue(addBankActivity).add(request);
                        } catch (Exception exception) {
                        }
                    }
                    return;
                }
                case 11: {
                    // The owner is the adapter's click handler; both the context and the session
                    // come from its adapter.
                    MandateListAdapter.ClickHandler handler = (MandateListAdapter.ClickHandler) this.owner;
                    Intent intent;
                    StringBuilder stringBuilder;
                    JSONObject clientDetails;
                    // Exchange flag 1 opens the NSE mandate form with the NSE client details, and
                    // flag 2 opens the BSE form with the BSE details. Any other value, including
                    // an empty one, returns without opening anything.
                    if (SessionHelper.getExchangeFlag(handler.adapter.session).equals("1")) {
                        Context context = handler.adapter.context;
                        intent = new Intent(context, NseMandateFormActivity.class);
                        stringBuilder = new StringBuilder("");
                        clientDetails = AppApplication.nseClientDetails;
                    } else {
                        if (!SessionHelper.getExchangeFlag(handler.adapter.session).equals("2")) {
                            return;
                        }
                        Context context = handler.adapter.context;
                        intent = new Intent(context, BseMandateFormActivity.class);
                        stringBuilder = new StringBuilder("");
                        clientDetails = AppApplication.bseClientDetails;
                    }
                    // Appending the static JSONObject to an empty StringBuilder turns it into its
                    // JSON text. If that static is null, the text is the word null. That text is
                    // what goes in the result extra.
                    intent.putExtra("result", stringBuilder.append(clientDetails).toString());
                    // fromNavigationPoint is fixed to profile for both forms.
                    intent.putExtra("fromNavigationPoint", "profile");
                    handler.adapter.context.startActivity(intent);
                    return;
                }
                case 10: {
                    // Checks the joint-holder contact fields first, then saves the nominee
                    // authorisation through a network request.
                    NomineeAuthBseActivity nomineeAuthBseActivity = (NomineeAuthBseActivity) this.owner;
                    // A holder counts as absent when its name value is the text null or is empty.
                    // If holderDetails itself is null, each lookup yields null, which equals
                    // neither. Both holders then count as present and all four contact fields are
                    // required.
                    JSONObject details = nomineeAuthBseActivity.holderDetails;
                    // The contact fields to check depend on which joint holders are present
                    validation:
                    {
                        // Breaking out of the invalid block carries a message to showError.
                        // Breaking out of validation skips showError and goes on to save.
                        String message;
                        invalid:
                        {
                            // With both joint holders present, four fields are required in this
                            // order: second-holder email, second-holder mobile, third-holder
                            // email, third-holder mobile. The first empty one picks the message.
                            if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    if (!StringsKt.equals(details != null ? details.optString("JH2Name") : null, "null", false)) {
                                        details = nomineeAuthBseActivity.holderDetails;
                                        if (!StringsKt.equals(details != null ? details.optString("JH2Name") : null, "", false)) {
                                            if (StringsKt.trim(nomineeAuthBseActivity.binding.etSecondHolderEmail.getText().toString()).toString().equals("")) {
                                                message = "Please enter first nominee email";
                                                break invalid;
                                            }
                                            if (StringsKt.trim(nomineeAuthBseActivity.binding.etSecondHolderMobile.getText().toString()).toString().equals("")) {
                                                message = "Please enter mobile number";
                                                break invalid;
                                            }
                                            if (StringsKt.trim(nomineeAuthBseActivity.binding.etThirdHolderEmail.getText().toString()).toString().equals("")) {
                                                message = "Please enter second nominee email";
                                                break invalid;
                                            }
                                            if (StringsKt.trim(nomineeAuthBseActivity.binding.etThirdHolderMobile.getText().toString()).toString().equals("")) {
                                                message = "Please enter second nominee mobile number";
                                                break invalid;
                                            }
                                            break validation;
                                        }
                                    }
                                }
                            }
                            // Reached when the two holders are not both present. With only the
                            // first joint holder, the second-holder email and mobile are required.
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "", false)) {
                                    if (StringsKt.trim(nomineeAuthBseActivity.binding.etSecondHolderEmail.getText().toString()).toString().equals("")) {
                                        message = "Please enter nominee email";
                                        break invalid;
                                    }
                                    if (StringsKt.trim(nomineeAuthBseActivity.binding.etSecondHolderMobile.getText().toString()).toString().equals("")) {
                                        message = "Please enter nominee mobile number";
                                        break invalid;
                                    }
                                    break validation;
                                }
                            }
                            // With neither holder present, validation passes with no checks. With
                            // only the second joint holder, the third-holder email is checked
                            // before its mobile, and both messages use the plain nominee wording.
                            details = nomineeAuthBseActivity.holderDetails;
                            if (StringsKt.equals(details != null ? details.optString("JH2Name") : null, "null", false)) {
                                break validation;
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (StringsKt.equals(details != null ? details.optString("JH2Name") : null, "", false)) {
                                break validation;
                            }
                            if (!StringsKt.trim(nomineeAuthBseActivity.binding.etThirdHolderEmail.getText().toString()).toString().equals("")) {
                                if (!StringsKt.trim(nomineeAuthBseActivity.binding.etThirdHolderMobile.getText().toString()).toString().equals("")) {
                                    break validation;
                                }
                                message = "Please enter nominee mobile number";
                            } else {
                                message = "Please enter nominee email";
                            }
                        }
                        // Shows the error and stops; nothing is saved.
                        nomineeAuthBseActivity.showError(message);
                        return;
                    }
                    UserSession userSession = nomineeAuthBseActivity.userSession;
                    // Saving starts only when checkAndRefreshReAuth returns false; the progress
                    // dialog is shown before the body is built.
                    if (!AppUtils.checkAndRefreshReAuth(nomineeAuthBseActivity, userSession)) {
                        nomineeAuthBseActivity.progressDialog.show(R.drawable.loader, nomineeAuthBseActivity, "Saving nominee Details...");
                        kotlin.jvm.internal.Ref.ObjectRef urlRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        urlRef.element = "";
                        // The body is boxed in an ObjectRef, and the same box is passed to both
                        // ListenerHandler and the request, so both refer to this one body object.
                        kotlin.jvm.internal.Ref.ObjectRef bodyRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                        JSONObject body = new JSONObject();
                        bodyRef.element = body;
                        try {
                            body.put("selectedUser", SessionHelper.getSelectedUser(nomineeAuthBseActivity.userSession));
                            JSONObject accountDetails = nomineeAuthBseActivity.accountDetails;
                            // String.valueOf turns a missing accountDetails into the text null for
                            // bid, arnNo, ucc and isDematAccount.
                            body.put("bid", String.valueOf(accountDetails != null ? accountDetails.optString("bid") : null));
                            accountDetails = nomineeAuthBseActivity.accountDetails;
                            body.put("arnNo", String.valueOf(accountDetails != null ? accountDetails.optString("arnNo") : null));
                            accountDetails = nomineeAuthBseActivity.accountDetails;
                            body.put("ucc", String.valueOf(accountDetails != null ? accountDetails.optString("uccNumber") : null));
                            accountDetails = nomineeAuthBseActivity.accountDetails;
                            body.put("isDematAccount", String.valueOf(accountDetails != null ? accountDetails.optString("isDematAccount") : null));
                            body.put("regnType", "NEW");
                            // nominationOpt is Y or N from the activity's isNominationOpted flag;
                            // regnType and nominationAuthMode are fixed values.
                            body.put("nominationOpt", nomineeAuthBseActivity.isNominationOpted ? "Y" : "N");
                            body.put("nominationAuthMode", "O");

                            // PAN values are sent only when present, otherwise as empty strings
                            details = nomineeAuthBseActivity.holderDetails;
                            // For example, a nominee2PAN stored as the text null is sent as an
                            // empty string, while a nominee1PAN holding a real value is sent
                            // unchanged.
                            if (!StringsKt.equals(details != null ? details.optString("nominee1PAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee1PAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee1PAN", String.valueOf(details != null ? details.optString("nominee1PAN") : null));
                                } else {
                                    body.put("nominee1PAN", "");
                                }
                            } else {
                                body.put("nominee1PAN", "");
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("nominee1GardianPAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee1GardianPAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee1GardianPAN", String.valueOf(details != null ? details.optString("nominee1GardianPAN") : null));
                                } else {
                                    body.put("nominee1GardianPAN", "");
                                }
                            } else {
                                body.put("nominee1GardianPAN", "");
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("nominee2PAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee2PAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee2PAN", String.valueOf(details != null ? details.optString("nominee2PAN") : null));
                                } else {
                                    body.put("nominee2PAN", "");
                                }
                            } else {
                                body.put("nominee2PAN", "");
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("nominee2GardianPAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee2GardianPAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee2GardianPAN", String.valueOf(details != null ? details.optString("nominee2GardianPAN") : null));
                                } else {
                                    body.put("nominee2GardianPAN", "");
                                }
                            } else {
                                body.put("nominee2GardianPAN", "");
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("nominee3PAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee3PAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee3PAN", String.valueOf(details != null ? details.optString("nominee3PAN") : null));
                                } else {
                                    body.put("nominee3PAN", "");
                                }
                            } else {
                                body.put("nominee3PAN", "");
                            }
                            details = nomineeAuthBseActivity.holderDetails;
                            if (!StringsKt.equals(details != null ? details.optString("nominee3GardianPAN") : null, "null", false)) {
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("nominee3GardianPAN") : null, "", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    body.put("nominee3GardianPAN", String.valueOf(details != null ? details.optString("nominee3GardianPAN") : null));
                                } else {
                                    body.put("nominee3GardianPAN", "");
                                }
                            } else {
                                body.put("nominee3GardianPAN", "");
                            }

                            details = nomineeAuthBseActivity.holderDetails;
                            // The holder fields added here follow the same presence rules as the
                            // validation, so only fields that were checked are sent. Both holders
                            // present adds all eight email, mobile and declaration fields. Only
                            // the first holder adds the four second-holder fields, only the second
                            // adds the four third-holder fields, and neither adds none.
                            boolean firstHolderMissing = StringsKt.equals(details != null ? details.optString("JH1Name") : null, "null", false);
                            holders:
                            {
                                if (!firstHolderMissing) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "", false)) {
                                        details = nomineeAuthBseActivity.holderDetails;
                                        if (!StringsKt.equals(details != null ? details.optString("JH2Name") : null, "null", false)) {
                                            details = nomineeAuthBseActivity.holderDetails;
                                            if (!StringsKt.equals(details != null ? details.optString("JH2Name") : null, "", false)) {
                                                body.put("secondHolderEmail", String.valueOf(nomineeAuthBseActivity.binding.etSecondHolderEmail.getText()));
                                                // Declaration values are the spinners' selected
                                                // items as text. A spinner with no selection returns
                                                // null, which becomes the text null.
                                                body.put("secondHolderEmailDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spSecondHolderEmailDeclaration.getSelectedItem()));
                                                body.put("secondHolderMobile", String.valueOf(nomineeAuthBseActivity.binding.etSecondHolderMobile.getText()));
                                                body.put("secondHolderMobileDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spSecondHolderMobileDeclaration.getSelectedItem()));
                                                body.put("thirdHolderEmail", String.valueOf(nomineeAuthBseActivity.binding.etThirdHolderEmail.getText()));
                                                body.put("thirdHolderEmailDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spThirdHolderEmailDeclaration.getSelectedItem()));
                                                body.put("thirdHolderMobile", String.valueOf(nomineeAuthBseActivity.binding.etThirdHolderMobile.getText()));
                                                body.put("thirdHolderMobileDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spThirdHolderMobileDeclaration.getSelectedItem()));
                                                break holders;
                                            }
                                        }
                                    }
                                }
                                details = nomineeAuthBseActivity.holderDetails;
                                if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "null", false)) {
                                    details = nomineeAuthBseActivity.holderDetails;
                                    if (!StringsKt.equals(details != null ? details.optString("JH1Name") : null, "", false)) {
                                        body.put("secondHolderEmail", String.valueOf(nomineeAuthBseActivity.binding.etSecondHolderEmail.getText()));
                                        body.put("secondHolderEmailDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spSecondHolderEmailDeclaration.getSelectedItem()));
                                        body.put("secondHolderMobile", String.valueOf(nomineeAuthBseActivity.binding.etSecondHolderMobile.getText()));
                                        body.put("secondHolderMobileDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spSecondHolderMobileDeclaration.getSelectedItem()));
                                        break holders;
                                    }
                                }
                                details = nomineeAuthBseActivity.holderDetails;
                                if (StringsKt.equals(details != null ? details.optString("JH2Name") : null, "null", false)) {
                                    break holders;
                                }
                                details = nomineeAuthBseActivity.holderDetails;
                                if (StringsKt.equals(details != null ? details.optString("JH2Name") : null, "", false)) {
                                    break holders;
                                }
                                body.put("thirdHolderEmail", String.valueOf(nomineeAuthBseActivity.binding.etThirdHolderEmail.getText()));
                                body.put("thirdHolderEmailDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spThirdHolderEmailDeclaration.getSelectedItem()));
                                body.put("thirdHolderMobile", String.valueOf(nomineeAuthBseActivity.binding.etThirdHolderMobile.getText()));
                                body.put("thirdHolderMobileDeclaration", String.valueOf(nomineeAuthBseActivity.binding.spThirdHolderMobileDeclaration.getSelectedItem()));
                            }
                            UserSession session = nomineeAuthBseActivity.userSession;
                            String hostName = session != null ? session.getHostName() : null;
                            // The address is https plus the host name, the session path and the
                            // nominee-auth endpoint, built after the body is complete.
                            urlRef.element = "https://" + hostName + nomineeAuthBseActivity.userSession.getPath() + ApiUrls.NOMINEE_AUTH;
                        } catch (Exception exception) {
                        }
                        // The request is created and queued after the try. It is therefore sent
                        // even if filling the body threw part-way, carrying whatever URL and body
                        // the boxes hold at that moment, such as the empty starting URL.
                        RouterListener responseDispatcher = new RouterListener(18, nomineeAuthBseActivity);
                        ListenerHandler resultCallback = new ListenerHandler(nomineeAuthBseActivity, 8, bodyRef);
                        Request request = new NomineeAuthJsonRequest(urlRef, bodyRef, nomineeAuthBseActivity, responseDispatcher, resultCallback);
                        request.setRetryPolicy(new NomineeAuthErrorHandler(nomineeAuthBseActivity));
                        AppApplication.requestQueue(nomineeAuthBseActivity).add(request);
                    }
                    return;
                }
                case 9: {
                    NomineeFragment nomineeFragment = (NomineeFragment) this.owner;
                    Bundle bundle = new Bundle();
                    bundle.putString("actionType", "editStep2");
                    // Reopens onboarding step 1 with actionType editStep2 in the bundle. If the
                    // fragment has no host activity set, nothing happens.
                    BrokerNseOnBoardingActivity changeListener = nomineeFragment.activity;
                    if (changeListener != null) {
                        changeListener.openStep(1, bundle);
                    }
                    return;
                }
                case 8: {
                    NseStep1PanFragment nseStep1PanFragment = (NseStep1PanFragment) this.owner;
                    // Opens the PAN step's date picker, passing false to showDatePicker.
                    nseStep1PanFragment.showDatePicker(false);
                    return;
                }
                case 7: {
                    // Same effect as the system back key on the pending onboarding list.
                    ComponentActivity bSEBrokerNsePendingOnboardListActivity = (BrokerNsePendingOnboardListActivity) this.owner;
                    bSEBrokerNsePendingOnboardListActivity.onBackPressed();
                    return;
                }
                case 6: {
                    // Switches the meeting notes list to filter type 3 from the created-by tab.
                    MeetingNotesFragment2 meetingNotesFragment2 = (MeetingNotesFragment2) this.owner;
                    TextView tvCreatedBy = ((FragMainMeetingNotesBinding) meetingNotesFragment2.getViewBinding()).tvCreatedBy;
                    // The created-by tab is highlighted, and the filter panel and filter list are
                    // both hidden, before the filter changes.
                    meetingNotesFragment2.highlightSelectedTab(tvCreatedBy);
                    ((FragMainMeetingNotesBinding) meetingNotesFragment2.getViewBinding()).filterPanel.setVisibility(View.GONE);
                    ((FragMainMeetingNotesBinding) meetingNotesFragment2.getViewBinding()).filterList.setVisibility(View.GONE);
                    // The search text is cleared only when coming from another filter type, so
                    // pressing this tab while type 3 is active keeps the text. Example: with type
                    // 3 already active and the text plan surrounded by spaces, the filter is sent
                    // again with plan.
                    if (meetingNotesFragment2.filterType != 3) {
                        meetingNotesFragment2.searchText = "";
                        ((FragMainMeetingNotesBinding) meetingNotesFragment2.getViewBinding()).searchView.setSearchText("");
                    }
                    meetingNotesFragment2.filterType = 3;
                    MeetingNotesSharedViewModel sharedViewModel = meetingNotesFragment2.sharedViewModel;
                    // The view model receives the type and the trimmed search text, while the
                    // fragment's own searchText keeps its untrimmed value.
                    sharedViewModel.updateFilter(3, StringsKt.trim(meetingNotesFragment2.searchText).toString());
                    return;
                }
                case 5: {
                    // Builds a referral link for the current user and asks a URL shortener for a
                    // short form, showing progress while the request runs.
                    ObjectiveListFragment clientSearchFragment = (ObjectiveListFragment) this.owner;
                    ProgressHelper.showProgress(clientSearchFragment.getHostActivity());
                    StringBuilder stringBuilder;
                    String string;
                    // A non-empty domain name is used followed by a single slash. Otherwise the
                    // host name is used with the session path minus /webapi; for example, a path
                    // of /app/webapi leaves /app before the referral path.
                    if (clientSearchFragment.session.getDomainName() != null && !clientSearchFragment.session.getDomainName().isEmpty()) {
                        stringBuilder = new StringBuilder("https://");
                        stringBuilder.append(clientSearchFragment.session.getDomainName());
                        string = "/";
                    } else {
                        stringBuilder = new StringBuilder("https://");
                        stringBuilder.append(clientSearchFragment.session.getHostName());
                        string = clientSearchFragment.session.getPath().replace("/webapi", "");
                    }
                    // The ampersand before referredByLevelNo is written as %26. Once the referral
                    // link is placed inside the shortener URL, the level number therefore stays
                    // part of the referral link instead of becoming a separate shortener
                    // parameter.
                    String referralUrl = stringBuilder.append(string).append(ApiUrls.REFERRAL_PATH).append("referredByUid=").append(clientSearchFragment.session.getUid())
                            .append("%26referredByLevelNo=").append(clientSearchFragment.session.getLevelNo()).toString();
                    // The referral link is appended unencoded after URL_SHORTENER, followed by
                    // fixed signature, format and action parameters.
                    String shortenerUrl = ApiUrls.URL_SHORTENER + referralUrl + "&signature=YOUR_SIGNATURE&format=json&action=shorturl";
                    // The same shortener URL goes to both RequestCallback and HeadersRequest.
                    RequestCallback requestCallback = new RequestCallback(clientSearchFragment, 6, shortenerUrl);
                    app.dispatch.ResponseDispatcher eventDispatcher = new app.dispatch.ResponseDispatcher(13, clientSearchFragment);
                    Request requestWrapper = new HeadersRequest(clientSearchFragment, shortenerUrl, requestCallback, eventDispatcher);
                    requestWrapper.setRetryPolicy(new SessionExpiryHandler(clientSearchFragment));
                    // Queued on the application queue for the fragment's host activity.
                    AppApplication.requestQueue(clientSearchFragment.getHostActivity()).add(requestWrapper);
                    return;
                }
                case 4: {
                    BrokerBseFatcaFragment brokerBseFatcaFragment = (BrokerBseFatcaFragment) this.owner;
                    // Only clears the FATCA fragment's earlier spinner data.
                    brokerBseFatcaFragment.clearPreviousDataFromSpinner();
                    return;
                }
                case 3: {
                    BrokerBseBankFragment brokerBseBankFragment = (BrokerBseBankFragment) this.owner;
                    // At least one bank account is required; with none, a short toast is shown and
                    // nothing is sent.
                    if (brokerBseBankFragment.bankAccounts.size() == 0) {
                        Toast.makeText(brokerBseBankFragment.activity, "Please add at least one Bank", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject banks = new JSONObject();
                        int size = brokerBseBankFragment.bankAccounts.size();
                        int next;
                        // Accounts are keyed bank1 to bankN in list order, with next serving as
                        // both the key suffix and the loop step. Example: three accounts become
                        // bank1, bank2 and bank3.
                        for (int i = 0; i < size; i = next) {
                            next = i + 1;
                            banks.put("bank" + next, brokerBseBankFragment.bankAccounts.get(i));
                        }
                        BrokerBseOnBoardingActivity activity = brokerBseBankFragment.activity;
                        // Nothing is saved when the fragment has no onboarding activity.
                        if (activity != null) {
                            String taxStatusCode = brokerBseBankFragment.taxStatusCode;
                            String uccId = brokerBseBankFragment.customerId;
                            UserSession userSession = activity.userSession;
                            // Saving runs only when checkAndRefreshReAuth returns false, and the
                            // activity's progress dialog is shown before the request is built.
                            if (!AppUtils.checkAndRefreshReAuth(activity, userSession)) {
                                activity.progressDialog.show(R.drawable.loader, activity, "Saving your Bank details...");
                                UserSession session = activity.userSession;
                                String hostName = session != null ? session.getHostName() : null;
                                String url = "https://" + hostName + activity.userSession.getPath() + ApiUrls.BSE_ONBOARDING_SAVE;
                                try {
                                    JSONObject body = new JSONObject();
                                    // The body carries stepNo 4, the tax status code, the UCC id,
                                    // the keyed banks and an empty selectedUser object.
                                    body.put("stepNo", 4);
                                    body.put("taxStatusCode", taxStatusCode);
                                    // TextUtils.isEmpty is true for null as well as for an empty
                                    // string, so a missing customerId falls back to the activity's
                                    // uccId.
                                    if (TextUtils.isEmpty(uccId)) {
                                        uccId = activity.uccId;
                                    }
                                    body.put("uccid", uccId);
                                    body.put("banks", banks);
                                    body.put("selectedUser", new JSONObject());
                                    // Besides the activity, the response handler is given the URL,
                                    // the body and the banks object.
                                    BseBankAddResponseHandler responseHandler = new BseBankAddResponseHandler(activity, url, body, banks);
                                    CallbackRouter callbackRouter = new CallbackRouter(9, activity);
                                    Request request = new BrokerBseJsonRequest(url, body, activity, responseHandler, callbackRouter);
                                    request.setRetryPolicy(new RetryPolicyFactory(activity));
                                    // If building the body or the request throws, the exception is
                                    // caught and ignored, and nothing is queued.
                                    AppApplication.requestQueue(activity).add(request);
                                } catch (Exception exception) {
                                }
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    BseStep2PersonalInfoFragment personalInfoFragment = (BseStep2PersonalInfoFragment) this.owner;
                    // The picker opens only when hostActivity is set, starting on the year, month
                    // and day held in the fragment's calendar.
                    if (personalInfoFragment.hostActivity != null) {
                        BrokerBseOnBoardingActivity hostActivity = personalInfoFragment.onboardingActivity;
                        DateTextClickListener dateListener = personalInfoFragment.dateListener;
                        // MONTH is zero-based, which is also what DatePickerDialog expects, so no
                        // adjustment is needed.
                        int year = personalInfoFragment.calendar.get(Calendar.YEAR);
                        int month = personalInfoFragment.calendar.get(Calendar.MONTH);
                        int day = personalInfoFragment.calendar.get(Calendar.DAY_OF_MONTH);
                        new DatePickerDialog(hostActivity, dateListener, year, month, day).show();
                    }
                    return;
                }
                case 1: {
                    BrokerBse_DocSubmitActivity docSubmitActivity = (BrokerBse_DocSubmitActivity) this.owner;
                    Intent intent;
                    // A user type of broker returns to the broker home and turns broker mode on in
                    // the session; every other type goes to the client home.
                    if (docSubmitActivity.userSession.getUserType().equals("broker")) {
                        Context applicationContext = docSubmitActivity.getApplicationContext();
                        intent = new Intent(applicationContext, BrokerActivity.class);
                        // The home screen starts in a fresh task with no onboarding screens left
                        // behind it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        UserSession userSession = docSubmitActivity.userSession;
                        userSession.setBrokerMode(true);
                    } else {
                        Context applicationContext = docSubmitActivity.getApplicationContext();
                        intent = new Intent(applicationContext, ClientActivity.class);
                        // The client home gets the same flags as the broker branch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    }
                    docSubmitActivity.startActivity(intent);
                    // The document submit screen finishes right after starting the home screen.
                    docSubmitActivity.finish();
                    return;
                }
                case 0: {
                    DateDialogFragment dateDialogFragment = (DateDialogFragment) this.owner;
                    // The date is applied with updateDate before the dialog is cancelled; a null
                    // dialog skips the cancel.
                    dateDialogFragment.updateDate();
                    Dialog dialog = dateDialogFragment.dialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw in front of its call lets the compiler
            // treat the catch as ending here, and the original throwable, not a wrapper, reaches
            // the caller.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown as-is whatever its
        // actual type.
        throw (T) throwable;
    }
}
