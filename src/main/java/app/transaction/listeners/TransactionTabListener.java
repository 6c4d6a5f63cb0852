/*
 * Reacts to a tab selection on BseTransactionActivity by switching between the "NRP" and "SIP" sub
 * types and resetting the form. It sets subType, reloads the profile, and hides the search
 * results, scheme details, extra options and date options. SIP options are shown only for SIP. The
 * chosen investment type is cleared and its three labels are restyled. For SIP, payment dates are
 * then fetched for the current bseId; reselecting or unselecting a tab does nothing.
 */
package app.transaction.listeners;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import lorvabex.common.alltransactions.BseTransactionActivity;
import kotlin.text.StringsKt;

public final class TransactionTabListener implements TabLayout.OnTabSelectedListener  {

    public final BseTransactionActivity activity;

    public TransactionTabListener(BseTransactionActivity activity) {

        this.activity = activity;

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only 0 selects NRP. Every other value of getPosition() selects SIP.
        if (tab.getPosition() == 0) {
            this.activity.subType = "NRP";
            this.activity.binding.layoutTabDetails.setVisibility(View.GONE);
            this.activity.binding.layoutSipExtras.setVisibility(View.GONE);
            this.activity.binding.layoutSipExtras.setVisibility(View.GONE);
        } else {
            this.activity.subType = "SIP";
            this.activity.binding.layoutTabDetails.setVisibility(View.GONE);
            this.activity.binding.layoutSipExtras.setVisibility(View.VISIBLE);
        }

        // subType is already set by the time loadProfile is called.
        this.activity.loadProfile();

        this.activity.binding.layoutSearchResults.setVisibility(View.GONE);
        this.activity.binding.layoutSchemeDetails.setVisibility(View.GONE);

        // The match ignores case, so the "SIP" set above matches "sip".
        if (StringsKt.equals(activity.subType, "sip", true)) {
            activity.binding.layoutSipOptions.setVisibility(View.VISIBLE);
        } else {
            activity.binding.layoutSipOptions.setVisibility(View.GONE);
        }

        this.activity.binding.layoutExtraOptions.setVisibility(View.GONE);
        this.activity.binding.layoutDateOptions.setVisibility(View.GONE);

        // investmentType is cleared and all three type labels return to black text on a
        // transparent background. As a result, no type looks selected after a tab change.
        activity.investmentType = "";
        activity.binding.tvInvestmentTypeFirst.setTextColor(ContextCompat.getColor(activity, R.color.black));
        activity.binding.tvInvestmentTypeThird.setTextColor(ContextCompat.getColor(activity, R.color.black));
        activity.binding.tvInvestmentTypeSecond.setTextColor(ContextCompat.getColor(activity, R.color.black));

        activity.binding.tvInvestmentTypeThird.setBackgroundColor(Color.TRANSPARENT);
        activity.binding.tvInvestmentTypeFirst.setBackgroundColor(Color.TRANSPARENT);
        activity.binding.tvInvestmentTypeSecond.setBackgroundColor(Color.TRANSPARENT);

        activity.binding.layoutInvestmentType.setVisibility(View.VISIBLE);
        activity.binding.layoutAmountEntry.setVisibility(View.VISIBLE);

        // Payment dates are fetched only for SIP, and only after the rest of the reset.
        if (StringsKt.equals(this.activity.subType, "sip", true)) {
            activity.fetchPaymentDates(activity.bseId);
        }
    }
}
