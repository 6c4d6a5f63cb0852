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

/**
 * Routes quick-access taps by position only. The item is never read, so reordering the
 * quick-access list changes which screen each tap opens.
 */
public final class MenuActionHandler implements QuickAccessListener {
    public final ClientDashboardFragment menuFragment;

    public MenuActionHandler(ClientDashboardFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onItemClick(QuickAccessItem item, int position) {
        // Position 0, negative positions and anything above 8 fall through to the calculators
        // screen.
        switch (position) {
            case 8:
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, MarketUpdateActivity.class));
                return;
            case 7:
                ClientActivity clientActivity = MenuActionHandler.this.menuFragment.activity;
                // Screen code 49 is opened with an empty Bundle, so no extras reach it.
                clientActivity.openScreen(49, new Bundle());
                return;
            case 6:
                ClientDashboardFragment clientDashboardFragment4 = MenuActionHandler.this.menuFragment;
                String string4 = clientDashboardFragment4.getString(R.string.txt_top_scheme);
                // Positions 5 and 6 share the top-scheme title and differ only in the category
                // string passed to openVelvoZo.
                clientDashboardFragment4.openVelvoZo(string4, "Equity: Global");
                return;
            case 5:
                ClientDashboardFragment clientDashboardFragment3 = MenuActionHandler.this.menuFragment;
                String string3 = clientDashboardFragment3.getString(R.string.txt_top_scheme);
                clientDashboardFragment3.openVelvoZo(string3, "Gold: Gold Funds");
                return;
            case 4:
                // requireContext throws IllegalStateException if the fragment is detached when the
                // tap arrives. The other cases use the fragment's activity field instead.
                Intent intent = new Intent(MenuActionHandler.this.menuFragment.requireContext(), VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", MenuActionHandler.this.menuFragment.getString(R.string.txt_fund_pick_name));
                MenuActionHandler.this.menuFragment.startActivity(intent);
                return;
            case 3:
                // Positions 3 and 4 open the same VelvoZoActivity, and only the toolBarTitle
                // extra differs between them.
                Intent intent2 = new Intent(MenuActionHandler.this.menuFragment.requireContext(), VelvoZoActivity.class);
                intent2.putExtra("toolBarTitle", MenuActionHandler.this.menuFragment.getString(R.string.dashboard_top_sip_title));
                MenuActionHandler.this.menuFragment.startActivity(intent2);
                return;
            case 2: {
                Intent intent3 = new Intent(MenuActionHandler.this.menuFragment.activity, WebActivity.class);
                boolean appFlag = AppApplication.appFlag;
                intent3.putExtra("title", MenuActionHandler.this.menuFragment.getString(R.string.nav));
                // This flag is the string "yes", not a boolean extra.
                intent3.putExtra("isShowToolBar", "yes");
                intent3.putExtra("url", MenuActionHandler.this.menuFragment.getString(R.string.nav_url));
                MenuActionHandler.this.menuFragment.startActivity(intent3);
                return;
            }
            case 1: {
                boolean appFlag = AppApplication.appFlag;
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, NfoActivity.class));
                return;
            }
            default:
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, CalculatorsActivity.class));
                return;
        }
    }
}
