/*
 * Routes radio-group selection changes from several screens into state on those screens. The kind
 * fixed at construction decides how target is cast and which branch runs: tax option, report
 * period, transaction end condition, STP investment type with a scheme reload, SWP scheme type,
 * MFU subtype with scheme refetches, KYC mode, and for any other kind the client declaration. Each
 * branch writes string codes into fields of the target, and some also recolour labels, toggle
 * layouts or start network calls. Exceptions from any branch, checked ones included, leave
 * onCheckedChanged unwrapped.
 */
package app.broker.onboarding;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.network.ApiRequest;
import app.onboarding.ClientFormFragment;
import app.portfolio.BaseFragment3;
import app.session.SessionHelper;
import app.callbacks.AdditionalStpFragment;
import app.callbacks.AdditionalSwpFragment;
import app.callbacks.ApiFormScreen;
import app.callbacks.ErrorToastCallback;
import app.callbacks.SchemeListCallback;
import app.callbacks.SwpBooleanCallback;
import app.callbacks.UnauthorizedCallback;
import app.util.ApiUrls;
import app.util.AppUtils;

import com.iw.ninestar.R;

import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.checkkyc.DoKycForm;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 to 6 each name one target type, and any other
     * value falls to the client declaration branch.
     */
    public final int kind;
    /**
     * Screen the branch writes into; its runtime type must match kind, or the cast at the top of
     * that branch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedRadioButtonId) {
        try {
            switch (this.kind) {
                case 0:
                    TaxOptionFragment taxOptionFragment = (TaxOptionFragment) this.target;
                    // Bails out while the fragment is detached, because the code below calls
                    // requireActivity, which would throw.
                    if (taxOptionFragment.getActivity() == null) {
                        return;
                    }
                    // Uses the position of the checked button inside optionGroup rather than its
                    // id, so reordering the buttons in the layout changes which code is stored.
                    // Position 0 means Y and 1 means N, and a button not found in the group gives
                    // -1 and changes nothing.
                    switch (taxOptionFragment.binding.optionGroup.indexOfChild(taxOptionFragment.requireActivity().findViewById(checkedRadioButtonId))) {
                        case 0:
                            taxOptionFragment.taxOptionValue = "Y";
                            taxOptionFragment.binding.detailsContainer.setVisibility(View.VISIBLE);
                            taxOptionFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(taxOptionFragment.requireActivity(), R.color.colorGrey_500));
                            taxOptionFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(taxOptionFragment.requireActivity(), R.color.colorWhite));
                            // The details container starts one full fragment height below its
                            // place and slides up over 500 ms; setFillAfter keeps it at the end
                            // position once the animation finishes.
                            float height = (float) taxOptionFragment.requireView().getHeight();
                            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                            translateAnimation.setDuration(500);
                            translateAnimation.setFillAfter(true);
                            taxOptionFragment.binding.detailsContainer.startAnimation(translateAnimation);
                            return;
                        case 1:
                            // Choosing N hides the details container with no animation and swaps
                            // the two label colours back.
                            taxOptionFragment.taxOptionValue = "N";
                            taxOptionFragment.binding.detailsContainer.setVisibility(View.GONE);
                            taxOptionFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(taxOptionFragment.requireActivity(), R.color.colorWhite));
                            taxOptionFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(taxOptionFragment.requireActivity(), R.color.colorGrey_500));
                            return;
                        default:
                            return;
                    }
                case 1:
                    BaseFragment3 baseFragment3 = (BaseFragment3) this.target;
                    // Hides the custom date inputs up front so that only the custom option, which
                    // shows them again, leaves them visible.
                    baseFragment3.customDateLayout.setVisibility(View.GONE);
                    String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                    // Today's date, formatted as yyyy-MM-dd, becomes endDate for the CF and PF
                    // options; the SI and CU options leave startDate and endDate as they were.
                    Date time = Calendar.getInstance().getTime();
                    Locale locale = new Locale("en", "in");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                    int i2;
                    StringBuilder stringBuilder;
                    switch (checkedRadioButtonId) {
                        case R.id.radio0:
                            baseFragment3.periodType = "SI";
                            return;
                        case R.id.radio1:
                            baseFragment3.periodType = "CF";
                            // From here on, checkedRadioButtonId holds the current year; month is
                            // shifted by one because Calendar.MONTH counts from 0.
                            checkedRadioButtonId = Calendar.getInstance().get(Calendar.YEAR);
                            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            i2 = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                            // Financial year starts on April 1st
                            if (month >= 3) {
                                // A day of month never exceeds 31, so inside this block only March
                                // takes the previous-year path. April to December start from April
                                // 1 of the current year, and March starts from the prior year's:
                                // in March of year Y startDate is (Y-1)-04-01, in May of year Y it
                                // is Y-04-01.
                                if (month != 3 || i2 > 31) {
                                    stringBuilder = new StringBuilder();
                                    stringBuilder.append(checkedRadioButtonId);
                                    stringBuilder.append("-04-01");
                                    baseFragment3.startDate = stringBuilder.toString();
                                    baseFragment3.endDate = simpleDateFormat.format(time);
                                    return;
                                }
                                stringBuilder = new StringBuilder();
                                stringBuilder.append(checkedRadioButtonId - 1);
                                stringBuilder.append("-04-01");
                                baseFragment3.startDate = stringBuilder.toString();
                                baseFragment3.endDate = simpleDateFormat.format(time);
                                return;
                            }
                            // January and February land here and also start from April 1 of the
                            // previous year.
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(checkedRadioButtonId - 1);
                            stringBuilder.append("-04-01");
                            baseFragment3.startDate = stringBuilder.toString();
                            baseFragment3.endDate = simpleDateFormat.format(time);
                            return;
                        case R.id.radio2:
                            baseFragment3.periodType = "PF";
                            Locale locale2 = new Locale("en", "in");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", locale2);
                            // PF spans one year back from now to today, read from a fresh Calendar
                            // with one year subtracted.
                            Calendar instance = Calendar.getInstance();
                            instance.add(Calendar.YEAR, -1);
                            String format = simpleDateFormat2.format(Long.valueOf(instance.getTimeInMillis()));
                            baseFragment3.startDate = format;
                            baseFragment3.endDate = simpleDateFormat.format(time);
                            return;
                        case R.id.radio3:
                            baseFragment3.periodType = "CU";
                            // Only CU leaves the dates to the user, re-showing the layout hidden
                            // at the top of this branch.
                            baseFragment3.customDateLayout.setVisibility(View.VISIBLE);
                            return;
                        default:
                            return;
                    }
                case 2:
                    ApiFormScreen apiFormScreen = (ApiFormScreen) this.target;
                    // Each choice stores a code for how the recurring transaction ends; only
                    // end_date enables the end date picker, and only instalment shows the
                    // instalment input.
                    switch (checkedRadioButtonId) {
                        case R.id.rbEndDate:
                            apiFormScreen.endCondition = "end_date";
                            apiFormScreen.binding.installmentLayout.setVisibility(View.GONE);
                            apiFormScreen.toggleEndDatePicker(true);
                            return;
                        case R.id.rbInstallment:
                            apiFormScreen.endCondition = "instalment";
                            apiFormScreen.binding.installmentLayout.setVisibility(View.VISIBLE);
                            // Instalment and until-cancel both break out to disable the end date
                            // picker below, while an unknown id returns first and leaves the
                            // picker untouched.
                            break;
                        case R.id.rbUntillChecked:
                            apiFormScreen.endCondition = "untill_cancel";
                            apiFormScreen.binding.installmentLayout.setVisibility(View.GONE);
                            break;
                        default:
                            return;
                    }
                    apiFormScreen.toggleEndDatePicker(false);
                    return;
                case 3:
                    AdditionalStpFragment additionalStpFragment = (AdditionalStpFragment) this.target;
                    // An id outside the three buttons leaves sourceInvestmentType as it was, but
                    // the scheme list below is still reloaded with that earlier value.
                    switch (checkedRadioButtonId) {
                        case R.id.rbDividendPayout:
                            additionalStpFragment.sourceInvestmentType = "DP";
                            // Both dividend options show the dividend option layout; growth hides
                            // it.
                            additionalStpFragment.binding.dividendOptionLayout.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rbDividendReinvest:
                            additionalStpFragment.sourceInvestmentType = "DR";
                            additionalStpFragment.binding.dividendOptionLayout.setVisibility(View.VISIBLE);
                            break;
                        case R.id.rbGrowth:
                            additionalStpFragment.sourceInvestmentType = "G";
                            additionalStpFragment.binding.dividendOptionLayout.setVisibility(View.GONE);
                            break;
                    }
                    String investmentType = additionalStpFragment.sourceInvestmentType;
                    // Builds the scheme list query for this group and investment type with subType
                    // SWO, the investor id and the selected user JSON, and lets
                    // AppUtils.appendRefreshKey add to it. It then URL-decodes the whole string as
                    // UTF-8, which turns any percent escapes and plus signs in the parts back into
                    // raw characters. This overload of URLDecoder.decode declares a checked
                    // exception, which the catch below rethrows.
                    String url = URLDecoder.decode(AppUtils.appendRefreshKey(additionalStpFragment.investor, "https://" + additionalStpFragment.investor.getDomain() + additionalStpFragment.investor.getContextPath() + ApiUrls.SCHEME_PATH + "schemeGroupId=" + additionalStpFragment.groupId + "&investmentType=" + investmentType + "&subType=SWO&investorUid=" + SessionHelper.getInvestorId(additionalStpFragment.investor) + "&selectedUser=" + SessionHelper.getSelectedUserJson(additionalStpFragment.investor)), "UTF-8");
                    // Fires the request with four callback objects that each wrap the fragment, so
                    // whatever the request produces is routed back to the fragment through them.
                    new ApiRequest(additionalStpFragment.requireContext(), additionalStpFragment.investor).execute(url, new SwpBooleanCallback(additionalStpFragment), new SchemeListCallback(additionalStpFragment), new ErrorToastCallback(additionalStpFragment), new UnauthorizedCallback(additionalStpFragment));
                    return;
                case 4:
                    AdditionalSwpFragment additionalSwpFragment = (AdditionalSwpFragment) this.target;
                    // Only records the SWP scheme type code; unlike the STP branch, nothing is
                    // refetched and no layout changes.
                    switch (checkedRadioButtonId) {
                        case R.id.radioSchemeType1:
                            additionalSwpFragment.schemeType = "G";
                            return;
                        case R.id.radioSchemeType2:
                            additionalSwpFragment.schemeType = "DP";
                            return;
                        case R.id.radioSchemeType3:
                            additionalSwpFragment.schemeType = "DR";
                            return;
                        default:
                            return;
                    }
                case 5:
                    MfuTransactionActivity mfuTransactionActivity = (MfuTransactionActivity) this.target;
                    // Position 0 in typeGroup is NRP and 1 is SIP, and the two labels swap colours
                    // to mark the choice; any other position keeps the previous subType.
                    switch (mfuTransactionActivity.binding.formLayout.typeGroup.indexOfChild(mfuTransactionActivity.findViewById(checkedRadioButtonId))) {
                        case 0:
                            mfuTransactionActivity.subType = "NRP";
                            mfuTransactionActivity.binding.formLayout.sipLabel.setTextColor(ContextCompat.getColor(mfuTransactionActivity, R.color.colorWhite));
                            mfuTransactionActivity.binding.formLayout.nrpLabel.setTextColor(ContextCompat.getColor(mfuTransactionActivity, R.color.colorGrey_500));
                            break;
                        case 1:
                            mfuTransactionActivity.subType = "SIP";
                            mfuTransactionActivity.binding.formLayout.sipLabel.setTextColor(ContextCompat.getColor(mfuTransactionActivity, R.color.colorGrey_500));
                            mfuTransactionActivity.binding.formLayout.nrpLabel.setTextColor(ContextCompat.getColor(mfuTransactionActivity, R.color.colorWhite));
                            break;
                    }
                    // Scheme details are refetched on every change, even an unrecognised one, and
                    // the scheme group data is fetched only when a scheme id has already been
                    // chosen.
                    mfuTransactionActivity.fetchSchemeDetails();
                    if (mfuTransactionActivity.schemeId.length() > 0) {
                        mfuTransactionActivity.fetchSchemeGroupData();
                        return;
                    }
                    return;
                case 6:
                    DoKycForm doKycForm = (DoKycForm) this.target;
                    boolean isNew;
                    // kycMode and isNewMode are set together, so this branch never leaves the
                    // string and the flag out of step; an unknown id returns before either
                    // changes.
                    switch (checkedRadioButtonId) {
                        case R.id.radioModify:
                            doKycForm.kycMode = "modify";
                            isNew = false;
                            break;
                        case R.id.radioNew:
                            doKycForm.kycMode = "new";
                            isNew = true;
                            break;
                        default:
                            return;
                    }
                    doKycForm.isNewMode = isNew;
                    return;
                default:
                    // Any kind other than 0 to 6 lands here, so a new kind needs its own case
                    // before this default.
                    ClientFormFragment clientFormFragment = (ClientFormFragment) this.target;
                    int i;
                    // Same detached check as the tax branch, guarding the requireActivity calls
                    // below.
                    if (clientFormFragment.getActivity() == null) {
                        return;
                    }
                    // The option set depends on the session: client type 1 gets two choices,
                    // client type 2 gets three, and otherwise a user type of 3 gets three other
                    // codes. A session matching none of these leaves declarationType unchanged.
                    // Client type is tested first, so a session of client type 1 or 2 never
                    // reaches the user type check.
                    if ("1".equals(SessionHelper.getClientType(clientFormFragment.session))) {
                        i = clientFormFragment.binding.optionGroup.indexOfChild(clientFormFragment.requireActivity().findViewById(checkedRadioButtonId));
                        switch (i) {
                            case 0:
                                // N sits at position 0 and Y at position 1, and the two labels
                                // swap colours to mark the choice.
                                clientFormFragment.declarationType = "N";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                return;
                            case 1:
                                clientFormFragment.declarationType = "Y";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            default:
                                return;
                        }
                    } else if ("2".equals(SessionHelper.getClientType(clientFormFragment.session))) {
                        i = clientFormFragment.binding.optionGroup.indexOfChild(clientFormFragment.requireActivity().findViewById(checkedRadioButtonId));
                        switch (i) {
                            case 0:
                                // Client type 2 adds a third option R at position 2, and for each
                                // choice exactly one of the three labels is white.
                                clientFormFragment.declarationType = "N";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            case 1:
                                clientFormFragment.declarationType = "Y";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            case 2:
                                clientFormFragment.declarationType = "R";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                return;
                            default:
                                return;
                        }
                    } else if ("3".equals(clientFormFragment.session != null ? clientFormFragment.session.getUserType() : null)) {
                        i = clientFormFragment.binding.optionGroup.indexOfChild(clientFormFragment.requireActivity().findViewById(checkedRadioButtonId));
                        switch (i) {
                            case 0:
                                // The codes here are NA, PEP and RPEP for positions 0, 1 and 2.
                                clientFormFragment.declarationType = "NA";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            case 1:
                                clientFormFragment.declarationType = "PEP";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                return;
                            case 2:
                                clientFormFragment.declarationType = "RPEP";
                                clientFormFragment.binding.firstLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.secondLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorGrey_500));
                                clientFormFragment.binding.thirdLabel.setTextColor(ContextCompat.getColor(clientFormFragment.requireActivity(), R.color.colorWhite));
                                return;
                            default:
                                return;
                        }
                    } else {
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // Everything thrown inside the switch, unchecked exceptions included, leaves as the
            // same object with no wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * kind and target must be passed as a matching pair; nothing is checked until the first
     * selection change casts target.
     */
    public RadioCheckedListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Rethrows checked exceptions (e.g. from URLDecoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // T is erased, so this cast is never checked at runtime and the throwable propagates as
        // is. The method never returns; its RuntimeException return type only lets callers write
        // throw in front of it.
        throw (T) th;
    }
}
