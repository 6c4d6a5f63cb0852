/*
 * Handles clicks for a dozen screens in one listener: the constructor stores an action number and
 * a target object, and onClick casts the target to the screen type that number expects before
 * running that screen's step. Steps cover PAN entry checks, a date picker, saving nominees through
 * a queued JSON POST, form-mode switches, camera permission before image picking, navigation, row
 * selection, clearing field errors and opening or refreshing a filter sheet. The listener keeps no
 * state of its own beyond the two fields, so every step reads and changes state held by its
 * target.
 */
package app.onboarding;

import java.util.Calendar;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import app.callback.ApiRequestBuilder;
import app.cheque.ImagePickCallback;
import app.databinding.AddTransactionBindingBase;
import app.databinding.FormBinding;
import app.databinding.TermDepositBinding;
import app.databinding.TxnFilterBinding;
import app.filter.DateRangeFragment;
import app.list.SelectableRow;
import app.session.SessionHelper;
import app.transactions.AddFdTransactionFragment;
import app.transactions.BondShareFragment;
import app.transactions.FilterHost;
import app.transactions.TransactionFragment;
import app.transactions.TxnFilterFragment;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;
import app.widget.EditTextUtils;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.onboarding.IncompleteProfileActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.cheque.ChequeUploadActivity;
import lorvabex.common.riskProfile.RiskProfileActivity;
import lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity;
import lorvabex.utils.customView.ImagePickerActivity;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import lorvabex.activity.AppApplication;

/**
 * Click handler shared by several screens; {@code action} selects which screen's handler runs
 * and {@code target} is the screen it acts on.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; 0 to 11 have their own cases, and any other value runs the
     * transaction filter step.
     */
    public final int action;
    /**
     * Must be an instance of the type the matching case casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public OnBoardingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs one case per click and returns nothing; cases that stop early with return skip only the
     * rest of that case.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;

        switch (action) {
            case 0: {
                IncompleteProfileActivity target = (IncompleteProfileActivity) this.target;
                target.onBackPressed();
                break;
            }
            case 1: {
                PanKycFragment target = (PanKycFragment) this.target;
                target.binding.btnEditPan.setEnabled(false);
                target.binding.etPan.setEnabled(true);
                target.binding.etName.setEnabled(true);
                target.binding.etDateOfBirth.setEnabled(true);
                target.binding.etEmail.setEnabled(true);
                target.binding.panVerifiedView.setVisibility(View.GONE);
                // An empty PAN field clears and hides the error line instead of showing the
                // first-five-characters hint.
                if (EditTextUtils.textLength(target.binding.etPan) == 0) {
                    target.binding.tvErrorPan.setText("");
                    target.binding.tvErrorPan.setVisibility(View.GONE);
                } else {
                    String pan = String.valueOf(target.binding.etPan.getText());
                    // characters 6 to 9 of a PAN are digits, the rest are capital letters
                    int inputType = InputType.TYPE_CLASS_NUMBER;
                    // Picks the keyboard for the next character: for "ABCDE12" (length 7) the
                    // number keyboard stays, while lengths 0 to 4 and 9 or more get capital
                    // letters.
                    if (pan.length() < 5 || pan.length() >= 9) {
                        inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                    }
                    target.binding.etPan.setInputType(inputType);

                    String message = "";
                    boolean isValid = false;
                    // Length alone decides the hint until 10 characters are typed; only then is
                    // the pattern checked, so isValid can be true only for a full-length PAN.
                    if (pan.length() < 5) {
                        message = target.getString(R.string.enter_first_5_character_of_pan);
                    } else if (pan.length() < 9) {
                        message = target.getString(R.string.enter_next_4_digits_of_pan);
                    } else if (pan.length() == 9) {
                        message = target.getString(R.string.enter_last_character_of_pan);
                    } else if (PanPatterns.panPattern().matcher(pan).matches()) {
                        isValid = true;
                    } else {
                        message = target.getString(R.string.wrong_pan_format);
                    }
                    // Every branch above sets message to a non-null string, so this check does not
                    // fail here; a valid PAN sets it to "", so the error line shows empty.
                    Objects.requireNonNull(message);
                    target.binding.tvErrorPan.setText(message);
                    target.binding.tvErrorPan.setVisibility(View.VISIBLE);
                    Context context = target.requireContext();
                    target.binding.tvErrorPan.setTextColor(ContextCompat.getColor(context, R.color.errorColor));

                    // Verification runs only when the session's check mode is 0 or 1; a null
                    // session skips it.
                    if (isValid && EditTextUtils.textLength(target.binding.etPan) > 9) {
                        if (target.session != null && target.session.getPanCheckMode() == 0
                                || target.session != null && target.session.getPanCheckMode() == 1) {
                            target.verifyPan(String.valueOf(target.binding.etPan.getText()));
                        }
                    }
                    // The mode is reset to 0 after each click on a non-empty PAN, so a mode set
                    // elsewhere lasts for one click only.
                    if (target.session != null) {
                        target.session.setPanCheckMode(0);
                    }
                }
                break;
            }
            case 2: {
                PersonalDetailsFragment target = (PersonalDetailsFragment) this.target;
                // Without a host activity no dialog opens; otherwise it starts on the date held in
                // the fragment's calendar, and the chosen date goes to the fragment's own
                // listener.
                if (target.activity != null) {
                    OnBoardingActivity activity = target.activity;
                    Objects.requireNonNull(activity);
                    DatePickerDialog.OnDateSetListener dateSetListener = target.dateSetListener;
                    int year = target.calendar.get(Calendar.YEAR);
                    int month = target.calendar.get(Calendar.MONTH);
                    int day = target.calendar.get(Calendar.DAY_OF_MONTH);
                    new DatePickerDialog(activity, dateSetListener, year, month, day).show();
                }
                break;
            }
            case 3: {
                AddNomineeFragment target = (AddNomineeFragment) this.target;

                JSONArray flatNominees;
                OnBoardingActivity activity;
                // Flag "Y" means nominees are given, and their percentages must add up to exactly
                // 100: 60 and 40 pass, while 60 and 30 give 90 and show the popup instead of
                // saving.
                if (Objects.equals(target.nomOptFlag, "Y")) {
                    int sumOfShareVals = 0;
                    int i = 0;
                    int len = target.nominees.size();
                    while (i < len) {
                        JSONObject nominee = target.nominees.get(i);
                        // optInt yields 0 when a nominee has no "percentage" key, so such a
                        // nominee adds nothing to the sum.
                        sumOfShareVals += nominee.optInt("percentage");
                        i++;
                    }

                    if (sumOfShareVals != 100) {
                        String msg = target.getString(R.string.nominee_popup);
                        target.showMessage(msg);
                        return;
                    }
                    flatNominees = new JSONArray(target.nominees);
                    activity = target.activity;
                    if (activity == null) {
                        return;
                    }
                } else {
                    // "N" and "X" send an empty nominee list; any other flag, including null,
                    // returns without sending anything.
                    if (!Objects.equals(target.nomOptFlag, "N") && !Objects.equals(target.nomOptFlag, "X")) {
                        return;
                    }
                    flatNominees = new JSONArray();
                    activity = target.activity;
                    if (activity == null) {
                        return;
                    }
                }

                String canId = target.canId;
                String nomOptFlag = target.nomOptFlag;
                UserSession session = activity.session;
                Objects.requireNonNull(session);
                // Nothing is sent and no loader is shown when the helper reports the network as
                // unavailable.
                if (!AppUtils.isNetworkUnavailable(activity, session)) {
                    activity.loader.show(R.drawable.loader, activity, "Saving your nominee details...");
                    Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
                    UserSession domainSession = activity.session;
                    String domain = domainSession != null ? domainSession.getDomain() : null;
                    UserSession pathSession = activity.session;
                    Objects.requireNonNull(pathSession);
                    // The URL and body are held in Ref holders so they can be handed to the
                    // request and its listener objects as single references.
                    url.element = "https://" + domain + pathSession.getApiPath() + ApiUrls.ONBOARDING_STEP;
                    try {
                        Ref.ObjectRef<JSONObject> body = new Ref.ObjectRef<>();
                        JSONObject params = new JSONObject();
                        body.element = params;
                        // Step 3 of onboarding carries the customer id, the flag, the nominee
                        // array and the user picked in the session.
                        params.put("stepNo", 3);
                        body.element.put("canid", canId);
                        body.element.put("nomOptFlag", nomOptFlag);
                        body.element.put("nominees", flatNominees);
                        body.element.put("selectedUser", SessionHelper.getSelectedUser(activity.session));
                        // The same flatNominees array goes to both the success listener and the
                        // request body.
                        ApiRequestBuilder listener = new ApiRequestBuilder(activity, url, flatNominees, 6);
                        JsonErrorListener errorListener = new JsonErrorListener(activity, 1);
                        Request<?> request = new OnBoardingJsonObjectRequest(url, body, activity, listener, errorListener);
                        // The retry policy is tied to the activity, which also backs the request's
                        // success and error listeners.
                        request.setRetryPolicy(new OnBoardingRetryPolicy(activity));
                        // Each save goes on the app's one request queue.
                        AppApplication.requestQueue(activity).add(request);
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case 4: {
                CompanyFragment target = (CompanyFragment) this.target;
                // Goes back through the activity's back handling; with no activity attached the
                // click does nothing.
                OnBoardingActivity activity = target.activity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 5: {
                ClientFormFragment target = (ClientFormFragment) this.target;
                // The first branch runs when at least one of the two stored values is neither
                // empty nor the text "null"; if both are blank, the else branch stores the field
                // text in firstInput and switches to the first mode.
                if (target.firstValue.length() != 0 && !Objects.equals(target.firstValue, "null")
                        || target.secondValue.length() != 0 && !Objects.equals(target.secondValue, "null")) {
                    if (target.firstValue.length() == 0 && Objects.equals(target.firstValue, "null")
                            || target.secondValue.length() != 0 && !Objects.equals(target.secondValue, "null")) {
                        // A flag of "Y" in any letter case uses setFormMode; any other flag uses
                        // setFormModeDefault with the same three booleans.
                        if (StringsKt.equals(target.flagValue, "Y", true)) {
                            target.setFormMode(false, false, true);
                            break;
                        } else {
                            target.setFormModeDefault(false, false, true);
                            break;
                        }
                    } else {
                        if (StringsKt.equals(target.flagValue, "Y", true)) {
                            target.setFormMode(false, true, false);
                        } else {
                            target.setFormModeDefault(false, true, false);
                        }
                        FormBinding binding = target.binding;
                        target.firstInput = String.valueOf(binding.inputField.getText());
                        FormBinding binding2 = target.binding;
                        target.secondInput = String.valueOf(binding2.inputField.getText());
                        FormBinding binding3 = target.binding;
                        // Clearing the field after reading it leaves it empty for the next value.
                        binding3.inputField.setText("");
                        break;
                    }
                } else {
                    FormBinding binding = target.binding;
                    target.firstInput = String.valueOf(binding.inputField.getText());
                    if (StringsKt.equals(target.flagValue, "Y", true)) {
                        target.setFormMode(true, false, false);
                    } else {
                        target.setFormModeDefault(true, false, false);
                    }
                    FormBinding binding4 = target.binding;
                    binding4.inputField.setText("");
                    break;
                }
            }
            case 6: {
                ChequeUploadActivity target = (ChequeUploadActivity) this.target;

                // From API 33 on only the camera permission is checked; below that, write access
                // to external storage is needed as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A result of 0 means the permission is granted; anything else requests the
                    // missing permissions with request code 22 and returns, so this click opens no
                    // picker.
                    if (target.checkSelfPermission("android.permission.CAMERA") != 0) {
                        ActivityCompat.requestPermissions(target, new String[]{"android.permission.CAMERA"}, 22);
                        return;
                    }
                } else if (target.checkSelfPermission("android.permission.CAMERA") != 0 || target.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(target, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 22);
                    return;
                }

                // The callback keeps a reference to the cheque screen so the picked image can be
                // passed back to it.
                ImagePickerActivity.launch(target, new ImagePickCallback(target));

            }
            break;
            case 7: {
                RiskProfileActivity target = (RiskProfileActivity) this.target;
                // Finishing after the start removes the risk profile screen from the back stack,
                // so Back from the questionnaire does not return to it.
                target.startActivity(new Intent(target, RiskProfileQuestionnaireClientActivity.class));
                target.finish();
                break;
            }
            case 8: {
                SelectableRow target = (SelectableRow) this.target;
                // The row passes its own position, so the adapter selects the row that was tapped.
                target.adapter.select(target.position);
                break;
            }
            case 9: {
                AddFdTransactionFragment target = (AddFdTransactionFragment) this.target;
                TermDepositBinding binding = (TermDepositBinding) target.getViewBinding();
                TextInputLayout tilEntity = binding.tilEntity;
                // Clearing the error text and turning error display off hides both the message and
                // the space kept for it; the entity spinner then goes back to its first item.
                tilEntity.setError(null);
                tilEntity.setErrorEnabled(false);
                binding.entitySpinner.setSelection(0);
                break;
            }
            case 10: {
                BondShareFragment target = (BondShareFragment) this.target;
                AddTransactionBindingBase binding = (AddTransactionBindingBase) target.getViewBinding();
                TextInputLayout tilSelectInvestor = binding.tilSelectInvestor;
                // Only the investor field's error is cleared here; no selection is changed.
                tilSelectInvestor.setError(null);
                tilSelectInvestor.setErrorEnabled(false);
                break;
            }
            case 11: {
                TransactionFragment target = (TransactionFragment) this.target;

                Bundle bundle = new Bundle();
                // The forCreate flag tells the opened screen to start a new transaction rather
                // than show an existing one.
                bundle.putBoolean("forCreate", true);

                BrokerActivity brokerActivity = target.brokerActivity;
                // Broker and client hosts open different screen numbers, 81 and 95; with no broker
                // activity the client activity is required and a null one throws.
                if (brokerActivity != null) {
                    brokerActivity.openScreen(81, bundle);
                } else {
                    ClientActivity clientActivity = target.clientActivity;
                    Objects.requireNonNull(clientActivity);
                    clientActivity.openScreen(95, bundle);
                }
                break;
            }
            default: {
                // Reached for any action value above 11 or below 0, so the target must then be the
                // transaction filter fragment.
                TxnFilterFragment target = (TxnFilterFragment) this.target;

                TxnFilterBinding binding = (TxnFilterBinding) target.getViewBinding();
                // The apply button is disabled at once, so repeated taps do not start the step
                // again.
                binding.applyButton.setEnabled(false);

                FilterHost host = target.filterHost;
                Objects.requireNonNull(host);
                // Paging restarts at page 1 so the filtered list loads from its start.
                host.setPage(1);

                // The tag finds a sheet already shown as a child of this fragment; anything under
                // that tag that is not a DateRangeFragment is treated as no sheet.
                Fragment existingSheet = target.getChildFragmentManager().findFragmentByTag("BottomSheetTxnFilterSB");
                DateRangeFragment currentSheet = (existingSheet instanceof DateRangeFragment) ? (DateRangeFragment) existingSheet : null;

                if (currentSheet != null) {
                    // An open sheet is refreshed in place; otherwise a new one is shown with
                    // position 1 and the same refresh flag, set before show so it is in place when
                    // the sheet starts.
                    currentSheet.pendingRefresh = true;
                    currentSheet.refreshList();
                } else {
                    Bundle arguments = new Bundle();
                    arguments.putInt("currentFragmentPosition", 1);

                    DateRangeFragment sheet = new DateRangeFragment();
                    sheet.setArguments(arguments);
                    sheet.pendingRefresh = true;

                    sheet.show(target.getChildFragmentManager(), "BottomSheetTxnFilterSB");
                }

            }
            break;
        }

    }
}
