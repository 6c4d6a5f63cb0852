/*
 * Routes clicks from several dialogs, list rows and forms through one onClick, which picks its
 * action from the integer type given at construction and reads its inputs from three untyped
 * slots. Types 0 to 6 cover navigation after the iinByAppId response, submitting the nominee step,
 * opening a popup's web page from three home screens, opening login from a dashboard row and
 * toggling a schedule row's details. Any other type validates the add-nominee form and stores one
 * nominee. Each branch casts first, second and third to the types it expects, so whoever creates
 * the listener must put the objects in the slots that branch reads. Any throwable raised inside a
 * branch is rethrown through sneakyThrow.
 */
package app.broker.onboarding;

import kotlin.collections.ArraysKt;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iw.ninestar.R;

import app.databinding.AltOnboardingBinding;
import app.databinding.DateFieldBinding2;
import app.dashboard2.DashboardAdapter;
import app.onboarding.AddNomineeFragment;
import app.sip.ScheduleAdapter;
import app.util.UserSession;

import app.session.SessionHelper;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.home.ChartFragment;
import lorvabex.client.home.DashboardFragment2;
import lorvabex.client.home.HomeFragment2;
import lorvabex.common.allprofiles.NseProfileActivity;
import lorvabex.common.onboarding.IncompleteProfileActivity;
import lorvabex.utils.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Each instance is bound to one branch for its whole lifetime, because type and the three slots
 * are final; changing behaviour needs a new listener.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 each pick a fixed case, and every other value falls
     * into the add-nominee validation in default.
     */
    public final int type;
    /**
     * First untyped slot, read differently per branch: an AlertDialog in case 0, the owning
     * fragment in cases 1 to 4 and default, a view holder in case 5, the shared view-more flag in
     * case 6.
     */
    public final Object first;
    /**
     * Third slot: a JSONObject in cases 0, 2, 3 and 4, a UserSession in case 5, a Context in case
     * 6, and a SimpleDateFormat in case 1 and default.
     */
    public final Object third;
    /**
     * Second slot: the onboarding activity in case 0, the dialog to dismiss in cases 2 to 4, a
     * Context in case 5, the view holder in case 6, and a SimpleDateFormat in case 1 and default.
     */
    public final Object second;

    /**
     * Stores its arguments out of parameter order: the fragment goes to first, the JSONObject to
     * third and the dialog to second, which is the layout cases 2 to 4 read.
     */
    public DialogClickListener2(BaseFragment fragment, JSONObject object, Dialog dialog, int type) {
        this.type = type;
        this.first = fragment;
        this.third = object;
        this.second = dialog;
    }

    /**
     * Dispatches on type; each branch returns from inside the switch, and the surrounding try
     * hands any failure, including JSON and date-parsing exceptions, to sneakyThrow.
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0: {
                    // Case 0 handles the dialog shown after the iinByAppId response: first is that
                    // dialog, second the onboarding activity, third the response itself.
                    AlertDialog alertDialog = (AlertDialog) this.first;
                    BrokerNseOnBoardingActivity brokerNseOnBoardingActivity = (BrokerNseOnBoardingActivity) this.second;
                    JSONObject iinByAppIdObject = (JSONObject) this.third;
                    // These Kotlin checks fail at once when a captured value is null, before any
                    // dialog or activity state is touched.
                    Intrinsics.checkNotNullParameter(brokerNseOnBoardingActivity, "this$0");
                    Intrinsics.checkNotNullParameter(iinByAppIdObject, "$iinByAppIdObject");
                    // Dismissed before the branch below, so both navigation paths close the dialog
                    // before the activity finishes.
                    alertDialog.dismiss();
                    // Entry from the broker menu continues to the incomplete-profile screen
                    // carrying the raw response; any other entry resets the task to the NSE
                    // profile screen.
                    if (brokerNseOnBoardingActivity.cameFromBrokerMenu) {
                        UserSession userSession = brokerNseOnBoardingActivity.userSession;
                        // userSession must be set on this path; a null session throws here, before
                        // the response is stored.
                        Intrinsics.checkNotNull(userSession);
                        userSession.setIinByAppIdResponse(iinByAppIdObject.toString());
                        // Blanks the four static cached profile fields on AppApplication; they are
                        // process-wide, so every reader of them sees the reset.
                        AppApplication.cachedProfileId = "";
                        AppApplication.cachedProfileName = "";
                        AppApplication.cachedProfileType = "";
                        AppApplication.cachedProfileStatus = "";
                        Intent intent = new Intent(brokerNseOnBoardingActivity, IncompleteProfileActivity.class);
                        UserSession session = brokerNseOnBoardingActivity.userSession;
                        // This second read of userSession tolerates null and would pass a null
                        // domain_name extra, although the check above already guarantees a session
                        // on this path.
                        intent.putExtra("domain_name", session != null ? session.getDomainName() : null);
                        // The response travels as a string extra, so the receiving screen gets
                        // JSON text that it must parse itself.
                        intent.putExtra("result", iinByAppIdObject.toString());
                        brokerNseOnBoardingActivity.startActivity(intent);
                        brokerNseOnBoardingActivity.finish();
                        return;
                    }
                    else {
                        Intent profileIntent = new Intent(brokerNseOnBoardingActivity, NseProfileActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards every activity in the task
                        // and makes NseProfileActivity the new root; NO_ANIMATION suppresses the
                        // transition.
                        profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Bundle bundle = new Bundle();
                        // The extras are packed in a Bundle: type showProfile and transactionRoute
                        // onboarding are the only values this path sends.
                        bundle.putString("type", "showProfile");
                        bundle.putString("transactionRoute", "onboarding");
                        profileIntent.putExtras(bundle);
                        brokerNseOnBoardingActivity.startActivity(profileIntent);
                        // finish() after startActivity also closes the onboarding activity, which
                        // CLEAR_TASK is already removing from the task.
                        brokerNseOnBoardingActivity.finish();
                        return;
                    }
                }

                case 1: {
                    // Case 1 submits the nominee step: first is the NomineeFragment, second the
                    // formatter that parses stored dates of birth, third the formatter that writes
                    // them.
                    NomineeFragment nomineeFragment = (NomineeFragment) this.first;
                    SimpleDateFormat ddMMyyyySdf = (SimpleDateFormat) this.second;
                    SimpleDateFormat yyyyMMddSdf = (SimpleDateFormat) this.third;
                    Intrinsics.checkNotNullParameter(nomineeFragment, "this$0");
                    Intrinsics.checkNotNullParameter(ddMMyyyySdf, "$ddMMyyyySdf");
                    Intrinsics.checkNotNullParameter(yyyyMMddSdf, "$yyyyMMddSdf");
                    // binding and mNomineeADapter must be initialised before the click; a null
                    // value throws an uninitialised-property exception instead of returning
                    // quietly.
                    AltOnboardingBinding altOnboardingBinding = nomineeFragment.binding;
                    if (altOnboardingBinding != null) {
                        // With the nominee checkbox unticked, the step is saved with an empty
                        // JSONObject and no nominee data is read or validated.
                        if (!altOnboardingBinding.cbNominee.isChecked()) {
                            JSONObject emptyNominees = new JSONObject();
                            BrokerNseOnBoardingActivity onBoardingActivity = nomineeFragment.activity;
                            // A null activity ends the click without saving and without any
                            // message to the user.
                            if (onBoardingActivity != null) {
                                onBoardingActivity.saveNominee(nomineeFragment.nseCode, emptyNominees);
                                return;
                            }
                            return;
                        }
                        NomineeFragment.NomineeAdapter nomineeAdapter = nomineeFragment.mNomineeADapter;
                        if (nomineeAdapter != null) {
                            ArrayList<JSONObject> arrayList = nomineeAdapter.nominees;
                            Intrinsics.checkNotNull(arrayList);
                            // The size is read once while each pass re-reads the adapter field, so
                            // the list must not change while the loop runs.
                            int size = arrayList.size();
                            int totalPercent = 0;
                            for (int index = 0; index < size; index++) {
                                NomineeFragment.NomineeAdapter currentAdapter = nomineeFragment.mNomineeADapter;
                                if (currentAdapter != null) {
                                    // optInt yields 0 for a missing or non-numeric percent, so
                                    // such a nominee adds nothing to the total.
                                    totalPercent += ((JSONObject) currentAdapter.nominees.get(index)).optInt("percent");
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                    throw null;
                                }
                            }
                            // Only an exact sum of 100 passes: 60 and 40 save, while 60 and 30
                            // (90) or 70 and 40 (110) show nominee_popup and stop. An empty list
                            // sums to 0 and also fails.
                            if (totalPercent != 100) {
                                String message = nomineeFragment.getString(R.string.nominee_popup);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                nomineeFragment.showMessage(message);
                                return;
                            }
                            // Builds the payload keyed nominee1, nominee2 and nominee3 by list
                            // position.
                            JSONObject nomineesJson = new JSONObject();
                            NomineeFragment.NomineeAdapter listAdapter = nomineeFragment.mNomineeADapter;
                            if (listAdapter != null) {
                                ArrayList<JSONObject> nomineeList = listAdapter.nominees;
                                Intrinsics.checkNotNull(nomineeList);
                                int nomineeCount = nomineeList.size();
                                for (int index = 0; index < nomineeCount; index++) {
                                    NomineeFragment.NomineeAdapter currentAdapter = nomineeFragment.mNomineeADapter;
                                    if (currentAdapter != null) {
                                        // This JSONObject is the adapter's own entry, so the dob
                                        // rewrite below changes the adapter's data in place.
                                        JSONObject nominee = (JSONObject) currentAdapter.nominees.get(index);
                                        try {
                                            // Converts dob from the second formatter's pattern to
                                            // the third's; if parsing fails, for example on an
                                            // empty dob, the exception is swallowed and the value
                                            // is kept as it was.
                                            Date date = ddMMyyyySdf.parse(nominee.optString("dob"));
                                            Intrinsics.checkNotNull(date);
                                            nominee.put("dob", yyyyMMddSdf.format(date));
                                        } catch (Exception ignored) {
                                        }
                                        String key;
                                        // Positions 0 to 2 map to the three keys; a fourth or
                                        // later nominee is skipped by continue and never sent.
                                        if (index == 0) {
                                            key = "nominee1";
                                        }
                                        else if (index == 1) {
                                            key = "nominee2";
                                        }
                                        else if (index == 2) {
                                            key = "nominee3";
                                        }
                                        else {
                                            continue;
                                        }
                                        nomineesJson.put(key, nominee);
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                                        throw null;
                                    }
                                }
                                // The payload goes to the activity together with the fragment's
                                // nseCode; with no activity attached the click ends without
                                // saving.
                                BrokerNseOnBoardingActivity onBoardingActivity = nomineeFragment.activity;
                                if (onBoardingActivity != null) {
                                    onBoardingActivity.saveNominee(nomineeFragment.nseCode, nomineesJson);
                                    return;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mNomineeADapter");
                        throw null;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                case 2: {
                    // Cases 2 to 4 share one shape: first is the hosting fragment, second the
                    // popup dialog, third the popup's JSON. Each opens WebActivity titled
                    // Information at popupURL, then dismisses the dialog.
                    ChartFragment chartFragment = (ChartFragment) this.first;
                    JSONObject popupObject = (JSONObject) this.third;
                    Dialog dialog = (Dialog) this.second;
                    Intrinsics.checkNotNullParameter(chartFragment, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // The Intent takes the fragment's stored activity field as its Context, while
                    // startActivity is called on the fragment itself.
                    Intent intent = new Intent(chartFragment.mActivity, WebActivity.class);
                    intent.putExtra("title", "Information");
                    // optString returns an empty string when popupURL is absent, so WebActivity
                    // still starts and receives an empty url extra.
                    intent.putExtra("url", popupObject.optString("popupURL"));
                    chartFragment.startActivity(intent);
                    // Dismissed only after startActivity, so the dialog stays up until the web
                    // screen has been requested.
                    dialog.dismiss();
                    return;
                }

                case 3: {
                    HomeFragment2 homeFragment2 = (HomeFragment2) this.first;
                    JSONObject popupObject = (JSONObject) this.third;
                    Dialog dialog = (Dialog) this.second;
                    Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Same as case 2, but on HomeFragment2, whose Context is its clientActivity
                    // field.
                    Intent intent = new Intent(homeFragment2.clientActivity, WebActivity.class);
                    intent.putExtra("title", "Information");
                    intent.putExtra("url", popupObject.optString("popupURL"));
                    homeFragment2.startActivity(intent);
                    dialog.dismiss();
                    return;
                }

                case 4: {
                    DashboardFragment2 dashboardFragment2 = (DashboardFragment2) this.first;
                    JSONObject popupObject = (JSONObject) this.third;
                    Dialog dialog = (Dialog) this.second;
                    Intrinsics.checkNotNullParameter(dashboardFragment2, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Same as case 2, for DashboardFragment2, whose Context comes from
                    // getClientActivity().
                    Intent intent = new Intent(dashboardFragment2.getClientActivity(), WebActivity.class);
                    intent.putExtra("title", "Information");
                    intent.putExtra("url", popupObject.optString("popupURL"));
                    dashboardFragment2.startActivity(intent);
                    dialog.dismiss();
                    return;
                }

                case 5: {
                    // Case 5 is a dashboard login row: the holder is checked for null but not used
                    // further; only context and session are passed on.
                    DashboardAdapter.LoginHolder loginHolder = (DashboardAdapter.LoginHolder) this.first;
                    Context context = (Context) this.second;
                    UserSession session = (UserSession) this.third;
                    Intrinsics.checkNotNullParameter(loginHolder, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(session, "$session");
                    // openLogin is static on LoginHolder, so the call does not depend on this
                    // holder instance.
                    DashboardAdapter.LoginHolder.openLogin(context, session);
                    return;
                }

                case 6: {
                    // Case 6 expands or collapses a schedule row's details. The BooleanRef is
                    // shared with the code that created this listener, so the flipped value is
                    // what that code and later clicks see.
                    Ref.BooleanRef isViewMore = (Ref.BooleanRef) this.first;
                    ScheduleAdapter.DetailViewHolder detailViewHolder = (ScheduleAdapter.DetailViewHolder) this.second;
                    Context mContext = (Context) this.third;
                    Intrinsics.checkNotNullParameter(isViewMore, "$isViewMore");
                    Intrinsics.checkNotNullParameter(detailViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(mContext, "$mContext");
                    // Flips the flag once and drives all three widgets from the new value. Going
                    // from false to true gives the hide-details text, the up arrow and a VISIBLE
                    // section; the next click restores show-details, the down arrow and GONE.
                    boolean z = !isViewMore.element;
                    isViewMore.element = z;
                    detailViewHolder.binding.tvViewDetails.setText(mContext.getString(z ? R.string.txt_hide_details : R.string.txt_show_details));
                    detailViewHolder.binding.ivArrow.setImageResource(isViewMore.element ? R.mipmap.home3_up_arrow : R.mipmap.home3_down_arrow);
                    View contentView = detailViewHolder.binding.llShowContent;
                    Intrinsics.checkNotNullExpressionValue(contentView, "llShowContent");
                    // GONE, unlike INVISIBLE, takes the section out of layout, so the row shrinks
                    // when collapsed.
                    contentView.setVisibility(isViewMore.element ? View.VISIBLE : View.GONE);
                    return;
                }

                default: {
                    // Default covers any type outside 0 to 6: it validates the add-nominee form,
                    // then adds or updates one nominee. first is the fragment, second the
                    // formatter dates are stored in, third the formatter dates are typed in.
                    AddNomineeFragment addNomineeFragment = (AddNomineeFragment) this.first;
                    SimpleDateFormat sdf2 = (SimpleDateFormat) this.second;
                    SimpleDateFormat sdf = (SimpleDateFormat) this.third;
                    Intrinsics.checkNotNullParameter(addNomineeFragment, "this$0");
                    Intrinsics.checkNotNullParameter(sdf2, "$sdf2");
                    Intrinsics.checkNotNullParameter(sdf, "$sdf");
                    // Each access re-reads binding and throws if it is null; the repeated reads
                    // change nothing while the fragment's binding stays set.
                    DateFieldBinding2 nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // All seven error labels are hidden first, so only the failure found on this
                    // click is shown; INVISIBLE keeps their space in the layout.
                    nomineeBinding.tvNameError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvRelationError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvPercentError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvGuardianDobError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvGuardianNameError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvDobError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nomineeBinding.tvGuardianRelationError.setVisibility(View.INVISIBLE);
                    nomineeBinding = addNomineeFragment.binding;
                    if (nomineeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View errorView;
                    // Checks run in a fixed order and stop at the first failure: name, relation,
                    // percentage present, percentage at most 100, date of birth, then guardian
                    // fields for a minor. Text made only of spaces is not equal to an empty
                    // string, so it passes.
                    if (nomineeBinding.etNomineeName.getText().toString().equals("")) {
                        nomineeBinding = addNomineeFragment.binding;
                        if (nomineeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        nomineeBinding.tvNameError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_name_error));
                        nomineeBinding = addNomineeFragment.binding;
                        if (nomineeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        errorView = nomineeBinding.tvNameError;
                    }
                    else {
                        nomineeBinding = addNomineeFragment.binding;
                        if (nomineeBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Relation must be non-empty; its trimmed text is later looked up in
                        // relationNames.
                        if (nomineeBinding.etRelation.getText().toString().equals("")) {
                            nomineeBinding = addNomineeFragment.binding;
                            if (nomineeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            nomineeBinding.tvRelationError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_rel_error));
                            nomineeBinding = addNomineeFragment.binding;
                            if (nomineeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            errorView = nomineeBinding.tvRelationError;
                        }
                        else {
                            nomineeBinding = addNomineeFragment.binding;
                            if (nomineeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // An empty percentage is reported here, before parseInt below would
                            // meet it.
                            if (nomineeBinding.etPercentage.getText().toString().equals("")) {
                                nomineeBinding = addNomineeFragment.binding;
                                if (nomineeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                nomineeBinding.tvPercentError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_per_error));
                                nomineeBinding = addNomineeFragment.binding;
                                if (nomineeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                errorView = nomineeBinding.tvPercentError;
                            }
                            else {
                                nomineeBinding = addNomineeFragment.binding;
                                if (nomineeBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // A non-numeric entry makes parseInt throw NumberFormatException,
                                // which leaves onClick through the catch at the end. Values up to
                                // 100 continue; 150 shows nominee_popup under the percentage
                                // field.
                                if (Integer.parseInt(String.valueOf(nomineeBinding.etPercentage.getText())) <= 100) {
                                    // Message for the list checks below. It becomes nominee_limit
                                    // when three nominees are stored, and it is shown only if the
                                    // limit or total check fails.
                                    int messageRes = R.string.nominee_popup;
                                    nomineeBinding = addNomineeFragment.binding;
                                    if (nomineeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // An empty date of birth skips this whole block and reports
                                    // nominee_dob_error2 under the date field.
                                    if (!nomineeBinding.etDob.getText().toString().equals("")) {
                                        nomineeBinding = addNomineeFragment.binding;
                                        if (nomineeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // For a minor, guardian date of birth, guardian name and
                                        // guardian relation are each required, checked in that
                                        // order; an adult skips all three.
                                        if (nomineeBinding.cbMinor.isChecked()) {
                                            nomineeBinding = addNomineeFragment.binding;
                                            if (nomineeBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            if (nomineeBinding.etGuardianDob.getText().toString().equals("")) {
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                nomineeBinding.tvGuardianDobError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_dob_error));
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                errorView = nomineeBinding.tvGuardianDobError;
                                                // The guardian failures show their label and return
                                                // right away instead of reaching the shared
                                                // setVisibility at the end.
                                                errorView.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                        nomineeBinding = addNomineeFragment.binding;
                                        if (nomineeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (nomineeBinding.cbMinor.isChecked()) {
                                            nomineeBinding = addNomineeFragment.binding;
                                            if (nomineeBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            if (nomineeBinding.etGuardianName.getText().toString().equals("")) {
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                nomineeBinding.tvGuardianNameError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_guard_error));
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                errorView = nomineeBinding.tvGuardianNameError;
                                                errorView.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                        nomineeBinding = addNomineeFragment.binding;
                                        if (nomineeBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        if (nomineeBinding.cbMinor.isChecked()) {
                                            nomineeBinding = addNomineeFragment.binding;
                                            if (nomineeBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The spinner's selected item is compared as text with
                                            // an empty string; a blank entry counts as no guardian
                                            // relation chosen.
                                            if (Intrinsics.areEqual(nomineeBinding.spGuardianRelation.getSelectedItem().toString(), "")) {
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                nomineeBinding.tvGuardianRelationError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_guard_relation_error));
                                                nomineeBinding = addNomineeFragment.binding;
                                                if (nomineeBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                errorView = nomineeBinding.tvGuardianRelationError;
                                                errorView.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                        }
                                        // With three nominees already stored, no entry is accepted
                                        // and the limit message is shown instead. This check comes
                                        // before the edit branch, so it also applies while
                                        // editing.
                                        if (addNomineeFragment.nomineeList.size() >= 3) {
                                            messageRes = R.string.nominee_limit;
                                        }
                                        else {
                                            // totalPercentage is recomputed from zero on each
                                            // click. optInt also reads the string values stored
                                            // below, so a stored "40" counts as 40.
                                            addNomineeFragment.totalPercentage = 0;
                                            int nomineeCount = addNomineeFragment.nomineeList.size();
                                            for (int index = 0; index < nomineeCount; index++) {
                                                Object item = addNomineeFragment.nomineeList.get(index);
                                                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                                                JSONObject nominee = (JSONObject) item;
                                                // The nominee being edited does not count towards the existing total
                                                int percentage = !nominee.has("updateObject") ? nominee.optInt("percentage") : 0;
                                                addNomineeFragment.totalPercentage += percentage;
                                            }
                                            nomineeBinding = addNomineeFragment.binding;
                                            if (nomineeBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Adds the typed value, so the total is what the list
                                            // would hold after saving.
                                            int enteredPercentage = Integer.parseInt(String.valueOf(nomineeBinding.etPercentage.getText()));
                                            addNomineeFragment.totalPercentage += enteredPercentage;
                                            // With exactly two stored nominees the new total must
                                            // be exactly 100, so under the three-nominee limit the
                                            // third entry completes the split; otherwise it only
                                            // must not exceed 100. Stored 40 and 30 with 30 typed
                                            // gives 100 and saves; 20 typed gives 90 and shows
                                            // nominee_popup. One stored 60 with 50 typed gives 110
                                            // and fails.
                                            if ((addNomineeFragment.nomineeList.size() != 2 || addNomineeFragment.totalPercentage <= 100)
                                                    && (addNomineeFragment.nomineeList.size() != 2 || addNomineeFragment.totalPercentage >= 100)
                                                    && addNomineeFragment.totalPercentage <= 100) {
                                                AddNomineeFragment.NomineeListAdapter adapter;
                                                // editingNominee holding nomineeName means an
                                                // existing entry is being edited; otherwise a fresh
                                                // JSONObject is built for a new nominee.
                                                if (addNomineeFragment.editingNominee.has("nomineeName")) {
                                                    JSONObject editingNominee = addNomineeFragment.editingNominee;
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Text fields are trimmed before they are stored, so
                                                    // leading and trailing spaces never reach the saved
                                                    // entry.
                                                    editingNominee.put("nomineeName", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etNomineeName.getText())).toString());
                                                    String[] relationCodes = SessionHelper.relationCodes;
                                                    String[] relationNames = SessionHelper.relationNames;
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The typed relation name maps to the code at the
                                                    // same index in relationCodes; a name not found in
                                                    // relationNames gives index -1, and the array access
                                                    // throws.
                                                    String relation = relationCodes[ArraysKt.indexOf(relationNames,
                                                            StringsKt.trim(nomineeBinding.etRelation.getText().toString()).toString())];
                                                    addNomineeFragment.editingNominee.put("relation", relation);
                                                    JSONObject percentageTarget = addNomineeFragment.editingNominee;
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // percentage is stored as a trimmed string, not a
                                                    // number; the optInt sum above reads it back as an
                                                    // int.
                                                    percentageTarget.put("percentage", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etPercentage.getText())).toString());
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The typed date is parsed with the third-slot
                                                    // formatter and rewritten with the second-slot one.
                                                    // A date that does not parse throws ParseException,
                                                    // which the catch passes on; fields already put on
                                                    // editingNominee stay set.
                                                    String dob = sdf2.format(sdf.parse(StringsKt.trim(nomineeBinding.etDob.getText().toString()).toString()));
                                                    addNomineeFragment.editingNominee.put("dob", dob);
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Guardian data is written only for a minor; for an
                                                    // adult the three guardian keys are removed, so an
                                                    // entry that was a minor before keeps no old
                                                    // guardian values.
                                                    if (nomineeBinding.cbMinor.isChecked()) {
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        String guardianDob = sdf2.format(sdf.parse(StringsKt.trim(nomineeBinding.etGuardianDob.getText().toString()).toString()));
                                                        addNomineeFragment.editingNominee.put("guardianDob", guardianDob);
                                                        JSONObject guardianTarget = addNomineeFragment.editingNominee;
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        guardianTarget.put("guardianName", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etGuardianName.getText())).toString());
                                                        String[] guardianRelationCodes = SessionHelper.guardianRelationCodes;
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Guardian relation indexes guardianRelationCodes by
                                                        // the spinner's position, so the spinner items must
                                                        // be in the same order as that array.
                                                        String guardianRelation = guardianRelationCodes[nomineeBinding.spGuardianRelation.getSelectedItemPosition()];
                                                        addNomineeFragment.editingNominee.put("guardianRelation", guardianRelation);
                                                    }
                                                    else {
                                                        addNomineeFragment.editingNominee.remove("guardianDob");
                                                        addNomineeFragment.editingNominee.remove("guardianName");
                                                        addNomineeFragment.editingNominee.remove("guardianRelation");
                                                    }
                                                    // The edited entry replaces editingItem: the old
                                                    // object is removed, the updateObject marker that
                                                    // kept it out of the total is stripped, and the
                                                    // entry is appended, so an edited nominee moves to
                                                    // the end of the list.
                                                    addNomineeFragment.nomineeList.remove(addNomineeFragment.editingItem);
                                                    addNomineeFragment.editingNominee.remove("updateObject");
                                                    addNomineeFragment.nomineeList.add(addNomineeFragment.editingNominee);
                                                    // A new empty editingNominee ends edit mode, so the
                                                    // next click adds a new nominee unless an edit is
                                                    // started again.
                                                    addNomineeFragment.editingNominee = new JSONObject();
                                                    adapter = addNomineeFragment.mbankListAdapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mbankListAdapter");
                                                        throw null;
                                                    }
                                                }
                                                else {
                                                    // New-nominee path: same fields, trimming and date
                                                    // conversions as the edit path, built on a fresh
                                                    // object.
                                                    JSONObject newNominee = new JSONObject();
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    newNominee.put("nomineeName", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etNomineeName.getText())).toString());
                                                    String[] relationCodes = SessionHelper.relationCodes;
                                                    String[] relationNames = SessionHelper.relationNames;
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    newNominee.put("relation",
                                                            relationCodes[ArraysKt.indexOf(relationNames,
                                                            StringsKt.trim(nomineeBinding.etRelation.getText().toString()).toString())]);
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    newNominee.put("percentage", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etPercentage.getText())).toString());
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Same parse-and-reformat as the edit path; a date
                                                    // that does not parse throws before the nominee is
                                                    // added to the list.
                                                    newNominee.put("dob",
                                                            sdf2.format(sdf.parse(StringsKt.trim(nomineeBinding.etDob.getText().toString()).toString())));
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    if (nomineeBinding.cbMinor.isChecked()) {
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        newNominee.put("guardianDob",
                                                                sdf2.format(sdf.parse(StringsKt.trim(nomineeBinding.etGuardianDob.getText().toString()).toString())));
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        newNominee.put("guardianName", StringsKt.trim((CharSequence) String.valueOf(nomineeBinding.etGuardianName.getText())).toString());
                                                        String[] guardianRelationCodes = SessionHelper.guardianRelationCodes;
                                                        nomineeBinding = addNomineeFragment.binding;
                                                        if (nomineeBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        newNominee.put("guardianRelation",
                                                                guardianRelationCodes[nomineeBinding.spGuardianRelation.getSelectedItemPosition()]);
                                                    }
                                                    else {
                                                        // These keys were never put on the fresh object, so
                                                        // the removes change nothing.
                                                        newNominee.remove("guardianDob");
                                                        newNominee.remove("guardianName");
                                                        newNominee.remove("guardianRelation");
                                                    }
                                                    nomineeBinding = addNomineeFragment.binding;
                                                    if (nomineeBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Shows the list area on every addition, which
                                                    // covers the first nominee added to an empty list.
                                                    nomineeBinding.llNomineeList.setVisibility(View.VISIBLE);
                                                    addNomineeFragment.nomineeList.add(newNominee);
                                                    adapter = addNomineeFragment.mbankListAdapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mbankListAdapter");
                                                        throw null;
                                                    }
                                                }
                                                // Both paths end here: the adapter receives the
                                                // updated list and resetForm is called before
                                                // returning.
                                                adapter.updateList(addNomineeFragment.nomineeList);
                                                addNomineeFragment.resetForm();
                                                return;
                                            }
                                        }
                                        // Reached when the limit or total check fails; messageRes
                                        // is then nominee_limit or nominee_popup, shown through
                                        // showMessage instead of an inline label.
                                        String message = addNomineeFragment.getString(messageRes);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                        addNomineeFragment.showMessage(message);
                                        return;
                                    }
                                    // Empty date of birth: nominee_dob_error2 goes under the date
                                    // field and is made visible at the shared exit.
                                    nomineeBinding = addNomineeFragment.binding;
                                    if (nomineeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    nomineeBinding.tvDobError.setText(addNomineeFragment.getResources().getString(R.string.nominnee_dob_error2));
                                    nomineeBinding = addNomineeFragment.binding;
                                    if (nomineeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    errorView = nomineeBinding.tvDobError;
                                }
                                else {
                                    nomineeBinding = addNomineeFragment.binding;
                                    if (nomineeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // A percentage above 100 reuses the nominee_popup text under
                                    // the percentage field.
                                    nomineeBinding.tvPercentError.setText(addNomineeFragment.getResources().getString(R.string.nominee_popup));
                                    nomineeBinding = addNomineeFragment.binding;
                                    if (nomineeBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    errorView = nomineeBinding.tvPercentError;
                                }
                            }
                        }
                    }
                    // Shared exit for the inline failures that only chose errorView: name,
                    // relation, empty or too-large percentage, and missing date of birth.
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor: stores the three objects in parameter order, so callers must pass them
     * in the slot order their branch reads.
     */
    public DialogClickListener2(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Rethrows checked exceptions (JSON, date parsing) unchanged from inside onClick
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, and T is inferred as
        // RuntimeException at the call site, so a checked exception passes through without a
        // throws clause.
        throw (T) thrown;
    }
}
