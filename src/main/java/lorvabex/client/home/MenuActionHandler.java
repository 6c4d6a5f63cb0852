/*
 * Maps a tapped quick-access dashboard item to a screen by its position alone; the item argument
 * is never read. Each case either starts an activity from the owning dashboard fragment or hands
 * off to the fragment's or host activity's own navigation. Every case returns at once, so none
 * falls through.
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

public final class MenuActionHandler implements QuickAccessListener {
    /**
     * Owning fragment; it supplies the context, string resources and host activity for every
     * launch.
     */
    public final ClientDashboardFragment menuFragment;

    public MenuActionHandler(ClientDashboardFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onItemClick(QuickAccessItem item, int position) {
        switch (position) {
            case 8:
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, MarketUpdateActivity.class));
                return;
            case 7:
                ClientActivity clientActivity = MenuActionHandler.this.menuFragment.activity;
                // Navigation is delegated to the host activity with screen code 49 and an empty
                // Bundle instead of starting an activity here.
                clientActivity.openScreen(49, new Bundle());
                return;
            case 6:
                ClientDashboardFragment clientDashboardFragment = MenuActionHandler.this.menuFragment;
                // getString reads a string resource and needs the fragment to be attached to a
                // context.
                String title = clientDashboardFragment.getString(R.string.txt_top_scheme);
                // Positions 5 and 6 share the top-scheme title and differ only in the category
                // string passed to openVelvoZo.
                clientDashboardFragment.openVelvoZo(title, "Equity: Global");
                return;
            case 5:
                ClientDashboardFragment topSchemeFragment = MenuActionHandler.this.menuFragment;
                String topSchemeTitle = topSchemeFragment.getString(R.string.txt_top_scheme);
                topSchemeFragment.openVelvoZo(topSchemeTitle, "Gold: Gold Funds");
                return;
            case 4:
                // requireContext() throws IllegalStateException if the fragment is detached,
                // unlike the cases that pass the activity field as context.
                Intent fundPickIntent = new Intent(MenuActionHandler.this.menuFragment.requireContext(), VelvoZoActivity.class);
                fundPickIntent.putExtra("toolBarTitle", MenuActionHandler.this.menuFragment.getString(R.string.txt_fund_pick_name));
                MenuActionHandler.this.menuFragment.startActivity(fundPickIntent);
                return;
            case 3:
                // Positions 3 and 4 open the same VelvoZoActivity, and only the toolBarTitle
                // extra differs between them.
                Intent topSipIntent = new Intent(MenuActionHandler.this.menuFragment.requireContext(), VelvoZoActivity.class);
                topSipIntent.putExtra("toolBarTitle", MenuActionHandler.this.menuFragment.getString(R.string.dashboard_top_sip_title));
                MenuActionHandler.this.menuFragment.startActivity(topSipIntent);
                return;
            case 2: {
                // WebActivity gets three String extras: the title, the string "yes" for showing
                // the toolbar, and the URL read from the nav_url resource.
                Intent navIntent = new Intent(MenuActionHandler.this.menuFragment.activity, WebActivity.class);
                boolean appFlag = AppApplication.appFlag;
                navIntent.putExtra("title", MenuActionHandler.this.menuFragment.getString(R.string.nav));
                navIntent.putExtra("isShowToolBar", "yes");
                navIntent.putExtra("url", MenuActionHandler.this.menuFragment.getString(R.string.nav_url));
                MenuActionHandler.this.menuFragment.startActivity(navIntent);
                return;
            }
            case 1: {
                boolean appFlag = AppApplication.appFlag;
                // Opens the NFO screen with no extras, using the host activity field as context.
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, NfoActivity.class));
                return;
            }
            default:
                // Reached for position 0 and for any position not listed, such as 9 or a negative
                // value.
                MenuActionHandler.this.menuFragment.startActivity(new Intent(MenuActionHandler.this.menuFragment.activity, CalculatorsActivity.class));
                return;
        }
    }
}
