/*
 * Routes taps on dashboard quick-access items to screens by position: most positions start an
 * activity through the chart fragment, while positions 5, 6 and 7 hand off to the fragment or its
 * client activity and return early. Position 0 and any position above 8 open the calculators
 * screen.
 */
package lorvabex.client.home;

import android.content.Intent;
import android.os.Bundle;

import com.iw.ninestar.R;

import app.dashboard.QuickAccessItem;
import app.dashboard.QuickAccessListener;

import lorvabex.activity.AppApplication;
import lorvabex.activity.WebActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationItemClickListener implements QuickAccessListener {

    @Override
    public void onItemClick(QuickAccessItem item, int position) {
        Intent intent;
        if (position == 1) {
            intent = new Intent(this.fragment.clientActivity, NfoActivity.class);
            boolean bool2 = AppApplication.isDebugBuild;
        } else if (position == 2) {
            // The web screen gets its title, a toolbar flag passed as the string yes, and its URL,
            // all from resources.
            intent = new Intent(this.fragment.clientActivity, WebActivity.class);
            boolean bool3 = AppApplication.isDebugBuild;
            intent.putExtra("title", this.fragment.getString(R.string.nav));
            intent.putExtra("isShowToolBar", "yes");
            intent.putExtra("url", this.fragment.getString(R.string.nav_url));
        } else if (position == 3) {
            // Positions 3 and 4 open the same screen and differ only in the toolbar title extra.
            intent = new Intent(this.fragment.requireContext(), VelvoZoActivity.class);
            intent.putExtra("toolBarTitle", this.fragment.getString(R.string.dashboard_top_sip_title));
        } else if (position == 4) {
            intent = new Intent(this.fragment.requireContext(), VelvoZoActivity.class);
            intent.putExtra("toolBarTitle", this.fragment.getString(R.string.txt_fund_pick_name));
        } else if (position == 5) {
            ChartFragment chartFragment = this.fragment;
            String string = this.fragment.getString(R.string.txt_top_scheme);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Both scheme positions reuse one title and pass a fixed category label, which
            // openSchemeCategory receives as given.
            chartFragment.openSchemeCategory(string, "Gold: Gold Funds");
            return;
        } else if (position == 6) {
            ChartFragment chartFragment2 = this.fragment;
            String string2 = this.fragment.getString(R.string.txt_top_scheme);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            chartFragment2.openSchemeCategory(string2, "Equity: Global");
            return;
        } else if (position == 7) {

            ClientActivity activity = this.fragment.clientActivity;
            Intrinsics.checkNotNull(activity);
            // Switches screens inside the host activity with an empty argument bundle instead of
            // starting a new activity; checkNotNull throws if the fragment has no client activity.
            activity.launchScreen(49, new Bundle());
            return;
        } else if (position == 8) {
            intent = new Intent(this.fragment.clientActivity, MarketUpdateActivity.class);
        } else {
            intent = new Intent(this.fragment.clientActivity, CalculatorsActivity.class);
        }
        // Started from the fragment, so the fragment must still be attached.
        this.fragment.startActivity(intent);
    }

    public NavigationItemClickListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Supplies the context, strings and host activity for every branch.
     */
    public final ChartFragment fragment;
}
