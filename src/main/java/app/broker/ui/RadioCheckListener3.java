/*
 * Routes checked-change events from many different radio groups through one listener, picking the
 * behaviour by the integer `type` given to the constructor. `onCheckedChanged` switches on that
 * type, casts `target` to the screen class that type expects, and maps the checked radio id to a
 * code, mode or number. It writes that value into a field of the target, and in some branches also
 * toggles layout visibility, recolours two labels, refreshes a list or sends a network request.
 * The listener itself holds only the two final fields set at construction, so all effects land on
 * the target object.
 */
package app.broker.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.iw.ninestar.R;

import app.session.SessionHelper;
import app.portfolio.FolioFragment;
import app.portfolio.FolioListFragment;
import app.callbacks.ApiFormScreenSecond;
import app.callbacks.ErrorToastCallback2;
import app.callbacks.InvestmentTypeScreen;
import app.callbacks.OptionsResponseHandler;
import app.callbacks.SessionExpiredCallback;
import app.onboarding.PanKycFragment;
import app.dashboard.ResultCallback;
import lorvabex.client.fragments.mandate.BseMandateFormActivity;
import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.common.alltransactions.BseTransactionActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import app.broker.onboarding.NseStep1PanFragment;
import app.filter.DateRangeFragment;
import sc.ShowRangeListener;
import xc.ApiRequest;
import app.util.ApiUrls;
import app.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import androidx.core.content.ContextCompat;

public final class RadioCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 through 11 have their own cases, and any other
     * value, negatives included, takes the date-range default branch.
     */
    public final int type;
    /**
     * Screen that receives the selection; its runtime class must match what the branch for `type`
     * casts to, or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int listenerType = this.type;
        // Shared defaults: `option` stays 1 when radio1 is checked, `code` stays "F" when the
        // second of two options is picked, and `value` is the growth code unless a branch
        // overwrites it.
        int option = 1;
        String code = "F";
        String value = "G";
        switch (listenerType) {
            default: {
                // Reached for every type value without its own case; each path in this block
                // returns, so it never reaches the code after the switch.
                DateRangeFragment fragment = (DateRangeFragment) this.target;
                if (checkedId == R.id.rbCurrentMonth) {
                    fragment.hideCustomRange();
                    value = "currentMonth";
                } else if (checkedId == R.id.rbCustomPeriod) {
                    // Only the custom period fades the range layout in, to full alpha over 300 ms,
                    // with ShowRangeListener attached to the fragment; the other two choices call
                    // hideCustomRange instead.
                    fragment.binding.customRangeLayout.animate().alpha(1.0F).setDuration(300L).setListener(new ShowRangeListener(fragment));
                    value = "customPeriod";
                } else if (checkedId == R.id.rbPreviousMonth) {
                    fragment.hideCustomRange();
                    value = "previousMonth";
                } else {
                    return;
                }
                // Dispatches on the label just chosen, comparing its hash first and then
                // confirming with equals, so a string with a matching hash but different text
                // returns without changing any dates.
                int hash = value.hashCode();
                if (hash != -283199031) {
                    if (hash != 288019602) {
                        if (hash != 1452144775) return;
                        if (!value.equals("currentMonth")) return;
                        // Current month: fromDate becomes the first day of this month in "dd MMM
                        // yyyy" form and toDate becomes todayDate(); the on-screen date labels are
                        // not updated here.
                        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        fragment.fromDate = format.format(calendar.getTime());
                        fragment.toDate = fragment.todayDate();
                        return;
                    }
                    if (!value.equals("customPeriod")) {
                        return;
                    }
                    fragment.toDate = fragment.todayDate();
                    // A calendar already picked on the fragment supplies the start date, otherwise
                    // DateRangeFragment.defaultFromDate() does; both dates are also written into
                    // the two date text views.
                    String fromDate = fragment.fromCalendar != null ? fragment.formatFromCalendar() : DateRangeFragment.defaultFromDate();
                    fragment.fromDate = fromDate;
                    fragment.binding.tvFromDate.setText(fromDate);
                    fragment.binding.tvToDate.setText(fragment.toDate);
                    return;
                }
                if (!value.equals("previousMonth")) {
                    return;
                }
                DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // step back to the last day of the previous month
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                String lastDay = format.format(calendar.getTime());
                // The calendar now sits in the previous month, so resetting the day to 1 gives
                // that month's first day; for any day in month N this yields the first to the last
                // day of month N-1, including across a year boundary.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                fragment.fromDate = format.format(calendar.getTime());
                fragment.toDate = lastDay;
                return;
            }
            case 11: {
                PanKycFragment fragment = (PanKycFragment) this.target;
                // Returns before touching views or colours when getActivity() is null.
                if (fragment.getActivity() == null) return;
                // Finds the position of the checked button among the group's children; an id that
                // is not a direct child gives -1 and the method returns with nothing changed.
                int index = fragment.binding.radioGroup.indexOfChild(fragment.requireActivity().findViewById(checkedId));
                if (index != 0) {
                    if (index != 1) return;
                    fragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                    fragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                } else {
                    fragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                    fragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                    code = "M";
                }
                // Position 0 highlights the first label and stores "M"; position 1 highlights the
                // second label and keeps the initial "F".
                fragment.gender = code;
                return;
            }
            case 10: {
                MfuTransactionActivity activity = (MfuTransactionActivity) this.target;
                // Type1 gives "G", Type2 "DP" and Type3 "DR"; any other id returns before
                // investmentType is touched or the schemes are refreshed.
                if (checkedId == R.id.radioSchemeType1) {
                    value = "G";
                } else if (checkedId != R.id.radioSchemeType2) {
                    if (checkedId == R.id.radioSchemeType3) {
                        value = "DR";
                    }
                    else return;
                }
                else {
                    value = "DP";
                }
                activity.investmentType = value;
                // Runs after every accepted selection so the scheme list matches the new
                // investmentType.
                activity.refreshSchemes();
                return;
            }
            case 9: {
                BseTransactionActivity activity = (BseTransactionActivity) this.target;
                // Each of the three modes shows at most one of the installment and end-date
                // layouts; maxDate hides both.
                if (checkedId != R.id.rbEndDate) {
                    if (checkedId != R.id.rbInstallment) {
                        if (checkedId != R.id.rbMaxDate) {
                            return;
                        }
                        activity.frequencyMode = "maxDate";
                        activity.binding.installmentLayout.setVisibility(View.GONE);
                        activity.binding.endDateLayout.setVisibility(View.GONE);
                        return;
                    }
                    activity.frequencyMode = "instalment";
                    activity.binding.installmentLayout.setVisibility(View.VISIBLE);
                    activity.binding.endDateLayout.setVisibility(View.GONE);
                    return;
                }
                activity.frequencyMode = "end_date";
                activity.binding.installmentLayout.setVisibility(View.GONE);
                activity.binding.endDateLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                ApiFormScreenSecond apiFormScreenSecond = (ApiFormScreenSecond) this.target;
                // Same three-way layout as the branch above, but the end date is switched through
                // toggleEndDate, which receives true only for the end-date mode.
                if (checkedId != R.id.rbEndDate) {
                    if (checkedId != R.id.rbInstallment) {
                        if (checkedId != R.id.rbUntillChecked) return;
                        apiFormScreenSecond.sipEndMode = "untill_cancel";
                        apiFormScreenSecond.binding.installmentLayout.setVisibility(View.GONE);
                        apiFormScreenSecond.toggleEndDate(false);
                        return;
                    }
                    apiFormScreenSecond.sipEndMode = "instalment";
                    apiFormScreenSecond.binding.installmentLayout.setVisibility(View.VISIBLE);
                    apiFormScreenSecond.toggleEndDate(false);
                    return;
                }
                apiFormScreenSecond.sipEndMode = "end_date";
                apiFormScreenSecond.binding.installmentLayout.setVisibility(View.GONE);
                apiFormScreenSecond.toggleEndDate(true);
                return;
            }
            case 7: {
                InvestmentTypeScreen screen = (InvestmentTypeScreen) this.target;
                // The two dividend choices show the dividend options view and growth hides it; an
                // unrecognised id keeps the previous investmentType but still falls through to the
                // request below.
                if (checkedId != R.id.rbDividendPayout) {
                    if (checkedId != R.id.rbDividendReinvest) {
                        if (checkedId == R.id.rbGrowth) {
                            screen.investmentType = "G";
                            screen.dividendOptionsView.setVisibility(View.GONE);
                        }
                    } else {
                        screen.investmentType = "DR";
                        screen.dividendOptionsView.setVisibility(View.VISIBLE);
                    }
                } else {
                    screen.investmentType = "DP";
                    screen.dividendOptionsView.setVisibility(View.VISIBLE);
                }
                // Builds the scheme-options query from the session's subdomain and API path, the
                // screen's schemeGroupId, the chosen investment type, a fixed subType, and the
                // investor uid and selected user taken from the session.
                String investmentType = screen.investmentType;
                StringBuilder builder = new StringBuilder();
                builder.append("https://");
                builder.append(screen.userSession.getSubDomain());
                builder.append(screen.userSession.getApiPath());
                builder.append(ApiUrls.SCHEME_OPTIONS);
                builder.append("schemeGroupId=");
                builder.append(screen.schemeGroupId);
                builder.append("&investmentType=");
                builder.append(investmentType);
                builder.append("&subType=SWO&investorUid=");
                builder.append(SessionHelper.getInvestorUid(screen.userSession));
                builder.append("&selectedUser=");
                builder.append(SessionHelper.getSelectedUser(screen.userSession));
                String url = builder.toString();
                // The assembled URL passes through AppUtils.buildUrl and is then URL-decoded as
                // UTF-8; if the charset is reported unsupported, the undecoded URL is used
                // unchanged.
                url = AppUtils.buildUrl(screen.userSession, url);
                String requestUrl;
                try {
                    requestUrl = URLDecoder.decode(url, "UTF-8");
                }
                catch (UnsupportedEncodingException unsupportedEncodingException) {
                    requestUrl = url;
                }
                // Sends one request per selection change, with four handler objects all bound to
                // the same screen; any response handling happens in those handlers, not in this
                // listener.
                new ApiRequest(screen.requireContext(), screen.userSession).request(requestUrl, new ResultCallback(3, screen), new OptionsResponseHandler(screen, 1), new ErrorToastCallback2(screen, 1), new SessionExpiredCallback(screen, 1));
                return;
            }
            case 6: {
                FolioListFragment folioListFragment = (FolioListFragment) this.target;
                // Both folio branches store which of the two folio radios is checked and rebuild
                // the list; other ids return with the flag unchanged.
                if (checkedId == R.id.radioFolio1) {
                    folioListFragment.firstFolioSelected = true;
                    folioListFragment.refreshList();
                } else if (checkedId == R.id.radioFolio2) {
                    folioListFragment.firstFolioSelected = false;
                    folioListFragment.refreshList();
                }
                return;
            }
            case 5: {
                FolioFragment folioFragment = (FolioFragment) this.target;
                if (checkedId == R.id.radioFolio1) {
                    folioFragment.firstFolioSelected = true;
                    folioFragment.refreshList();
                } else if (checkedId == R.id.radioFolio2) {
                    folioFragment.firstFolioSelected = false;
                    folioFragment.refreshList();
                }
                return;
            }
            case 4: {
                NseMandateFormActivity nseMandateFormActivity = (NseMandateFormActivity) this.target;
                // Maps Aadhaar card, debit card and net banking to "AA", "debitcard" and "net";
                // any other id yields null, and the early return keeps authMode from being
                // overwritten with null.
                code = checkedId != R.id.rbAadhaarCard ? (checkedId != R.id.rbDebitCard ? (checkedId != R.id.rdNetBanking ? null : "net") : "debitcard") : "AA";
                if (code == null) return;
                nseMandateFormActivity.authMode = code;
                return;
            }
            case 3: {
                BseMandateFormActivity bseMandateFormActivity = (BseMandateFormActivity) this.target;
                // Only the NACH and physical radios set mandateType; any other id returns before
                // the field is written.
                if (checkedId != R.id.rbNach) {
                    if (checkedId != R.id.rdPhysical) return;
                    code = "physical";
                } else {
                    code = "nach";
                }
                bseMandateFormActivity.mandateType = code;
                return;
            }
            case 2: {
                NseStep1PanFragment nseStep1PanFragment = (NseStep1PanFragment) this.target;
                // Same index-based label recolouring as the type 11 branch, but without the
                // null-activity check, so requireActivity() throws if the fragment is detached.
                int index = nseStep1PanFragment.binding.radioGroup.indexOfChild(nseStep1PanFragment.requireActivity().findViewById(checkedId));
                if (index != 0) {
                    if (index != 1) return;
                    nseStep1PanFragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(nseStep1PanFragment.requireActivity(), R.color.colorWhite));
                    nseStep1PanFragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(nseStep1PanFragment.requireActivity(), R.color.colorGrey_500));
                } else {
                    nseStep1PanFragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(nseStep1PanFragment.requireActivity(), R.color.colorGrey_500));
                    nseStep1PanFragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(nseStep1PanFragment.requireActivity(), R.color.colorWhite));
                    code = "M";
                }
                nseStep1PanFragment.gender = code;
                return;
            }
            case 1: {
                NomineeFragment nomineeFragment = (NomineeFragment) this.target;
                // radio1 keeps the default option 1, radio2 and radio3 give 2 and 3, and any other
                // id returns before selectOption is called.
                if (checkedId == R.id.radio2) {
                    option = 2;
                } else if (checkedId == R.id.radio3) {
                    option = 3;
                } else if (checkedId != R.id.radio1) {
                    return;
                }
                nomineeFragment.selectOption(option);
                return;
            }
            // Has no body and no break, so control leaves the switch and runs the personal-details
            // handling that follows it; no other case reaches that code.
            case 0: 
        }
        PersonalDetailsFragment personalDetailsFragment = (PersonalDetailsFragment) this.target;
        // Returns before any view or colour lookup when the fragment has no activity.
        if (personalDetailsFragment.getActivity() == null) return;
        int index = personalDetailsFragment.binding.radioGroup.indexOfChild(personalDetailsFragment.requireActivity().findViewById(checkedId));
        if (index != 0) {
            if (index != 1) return;
            personalDetailsFragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(personalDetailsFragment.requireActivity(), R.color.colorWhite));
            personalDetailsFragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(personalDetailsFragment.requireActivity(), R.color.colorGrey_500));
        } else {
            personalDetailsFragment.binding.tvSecondOption.setTextColor(ContextCompat.getColor(personalDetailsFragment.requireActivity(), R.color.colorGrey_500));
            personalDetailsFragment.binding.tvFirstOption.setTextColor(ContextCompat.getColor(personalDetailsFragment.requireActivity(), R.color.colorWhite));
            code = "M";
        }
        // Stores "M" for the first child and "F" for the second; other positions returned earlier,
        // so selectedCode keeps its previous value.
        personalDetailsFragment.selectedCode = code;
    }

    /**
     * Just stores both values; no check ties `type` to the class of `target`, so a mismatch only
     * shows up as a failed cast on the first checked change.
     */
    public RadioCheckListener3(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
