/*
 * Shows a section's child tiles in a RecyclerView and decides, for each tile, who handles its tap.
 * Binding picks a title and an icon from ChildCode. It then routes the tap either to the hosting
 * fragment under a fixed view id from homeViewId, or to open. open maps the code to an activity, a
 * ClientActivity call or a web page. The adapter owns its own copy of the tile list, which
 * updateSection refills in place.
 */
package app.dashboard2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lorvabex.activity.WebActivity;
import lorvabex.activity.WebViewActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.velvozo.VelvoZoActivity;

/**
 * The tiles of one client home section (a section's SectionChildList, or the session's custom
 * links). A tile whose ChildCode the home screen handles carries that screen's view id and the home
 * as its click listener (calculators, planners, my journey, objectives, top schemes); the other
 * tiles act here: NFO, latest NAV, goals, fund tools, and links ({title, url}).
 */
public class InnerFundAdapter extends RecyclerView.Adapter<InnerFundAdapter.TileHolder> {
    public final FragmentActivity context;
    public final Fragment fragment;
    /**
     * This is always a private copy, so changes to the caller's list reach the adapter only
     * through updateSection.
     */
    public final ArrayList<JSONObject> items;
    /**
     * Never null: it starts empty, and updateSection turns a null argument into an empty string.
     */
    public String viewType = "";

    public InnerFundAdapter(FragmentActivity context, List<JSONObject> items, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        // A null list starts the adapter with no tiles.
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** Replaces the tiles; viewType is the section's Slider, Card or Grid. */
    public void updateSection(String viewType, List<JSONObject> children) {
        this.viewType = viewType == null ? "" : viewType;
        // The list is cleared and refilled rather than replaced because the field is final.
        items.clear();
        if (children != null) {
            items.addAll(children);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inner_fund_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        JSONObject child = items.get(position);
        String code = child.optString("ChildCode");
        String title = child.optString("ChildTitle");
        // ChildTitle counts as missing when it is empty, a dash, or the text null, which is what
        // optString gives for a JSON null. The tile then falls back to its title key, and failing
        // that to the code itself. For example, {ChildCode: NFO, ChildTitle: -} with no title key
        // is labelled NFO.
        if (TextUtils.isEmpty(title) || title.equals("-") || title.equalsIgnoreCase("null")) {
            title = child.optString("title", code);
        }
        holder.title.setText(title);
        holder.icon.setImageResource(iconFor(code));
        int homeId = homeViewId(code);
        // Both conditions must hold: a nonzero id and a fragment that can take clicks. The
        // fragment then tells tiles apart by the view id set here.
        if (homeId != 0 && fragment instanceof View.OnClickListener) {
            holder.itemView.setId(homeId);
            holder.itemView.setOnClickListener((View.OnClickListener) fragment);
        } else {
            // Holders are recycled, so the id of a home tile that was bound earlier to this holder
            // must be cleared here.
            holder.itemView.setId(View.NO_ID);
            // Copied into a final local for the lambda, since title may be reassigned above.
            final String tileTitle = title;
            holder.itemView.setOnClickListener(v -> open(code, tileTitle, child));
        }
    }

    /** The home screen's view id for a child it handles itself, else 0. */
    static int homeViewId(String code) {
        // Codes are matched exactly and case-sensitively. For example, SIPCalculator maps to the
        // sip_cal id, while sipcalculator gets 0 and its tap goes to open.
        switch (code) {
            case "SIPCalculator": return R.id.sip_cal;
            case "SIPStepUpCalc": return R.id.tvStepUpCal;
            case "CostofDelay": return R.id.cost_cal;
            case "RetireCalc": return R.id.retirement_cal;
            case "EducationCalc": return R.id.education_cal;
            case "LumpsumCalc": return R.id.lumpsum_cal;
            case "MarriageCalc": return R.id.marriage_cal;
            case "EMICalc": return R.id.tvEmiCal;
            case "SWPPlanner": return R.id.tvSwpPlanner;
            case "STPPlanner": return R.id.tvStpPlanner;
            case "SIPPlanner": return R.id.tvSipPlanner;
            case "SIPTenure": return R.id.sip_tenure;
            case "MyJourney": return R.id.cvjouney;
            case "SIP500": return R.id.iv_fd;
            case "HighReturn": return R.id.iv_tax_saving;
            case "TopCompanies": return R.id.iv_high_return;
            case "TaxSaving": return R.id.imageView23;
            case "BetterThanFD": return R.id.imageView24;
            case "SectorBets": return R.id.imageView25;
            default: return 0;
        }
    }

    /**
     * Codes without their own icon, including the calculators and planners, fall back to the
     * capital_gain image.
     */
    static int iconFor(String code) {
        switch (code) {
            case "NFO": return R.mipmap.new_investment;
            case "topSchemes": case "topSIPSchemes": return R.mipmap.mysip;
            case "fundPicks": return R.mipmap.ic_fund_pick;
            case "latestNav": case "feature1045": return R.mipmap.my_watch_list;
            case "feature1007": return R.mipmap.goal;
            case "MyJourney": return R.mipmap.home3_myjourney;
            case "TaxSaving": return R.mipmap.elss_funds;
            case "BetterThanFD": return R.mipmap.liquid_funds;
            default: return R.mipmap.capital_gain;
        }
    }

    /** What a tile the home does not handle opens. */
    void open(String code, String title, JSONObject child) {
        Intent intent;
        // Cases that return handle the tap without an intent. Every case that breaks leaves intent
        // set for the single startActivity at the end.
        switch (code) {
            case "NFO":
                intent = new Intent(context, NfoActivity.class);
                break;
            case "topSchemes":
                intent = new Intent(context, VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", context.getString(R.string.txt_top_scheme));
                break;
            case "topSIPSchemes":
                intent = new Intent(context, VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", context.getString(R.string.dashboard_top_sip_title));
                break;
            case "fundPicks":
                intent = new Intent(context, VelvoZoActivity.class);
                intent.putExtra("toolBarTitle", context.getString(R.string.txt_fund_pick_name));
                break;
            case "latestNav":
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", context.getString(R.string.nav));
                intent.putExtra("isShowToolBar", "yes");
                intent.putExtra("url", context.getString(R.string.nav_url));
                break;
            case "FinTools":
                intent = new Intent(context, CalculatorsActivity.class);
                break;
            case "feature1007":
                // Each of these codes does nothing unless the adapter runs inside ClientActivity.
                if (context instanceof ClientActivity) {
                    ((ClientActivity) context).openScreen(49, null);
                }
                return;
            case "feature1014": // Capital Gain Realized
                if (context instanceof ClientActivity) {
                    ((ClientActivity) context).openScreen(91, null);
                }
                return;
            case "feature1047": // Import Investments
                if (context instanceof ClientActivity) {
                    ((ClientActivity) context).openScreen(92, null);
                }
                return;
            case "feature1044": // the lending partner (DashboardAdapter shows it with a voltPartnerCode): its token first
                if (context instanceof ClientActivity) {
                    ((ClientActivity) context).loadVoltAuthToken();
                }
                return;
            case "myorder": // My Orders (AppUtils.getMenuItems)
                if (context instanceof ClientActivity) ((ClientActivity) context).openScreen(98, null);
                return;
            case "feature1005": // My SIP (AppUtils.getMenuItems)
                if (context instanceof ClientActivity) ((ClientActivity) context).openScreen(97, null);
                return;
            case "feature1045": // Watchlist (AppUtils.getMenuItems)
                intent = new Intent(context, lorvabex.client.activity.WatchListActivity.class);
                break;
            case "transferHolding": // Transfer Holding: a profile picked on the client's exchange, whose holding moves (TransferHoldingActivity)
            case "managedProfile": { // Investment Profiles (AppUtils.getMenuItems): the exchange's profiles shown, as onboarding's end opens them
                // The session's exchange type picks the profile screen: 1 gives
                // NseProfileActivity, 2 gives BseProfileActivity and 3 gives MfuProfileActivity.
                // Any other value, including null, opens nothing.
                String exchange = app.session.SessionHelper.getExchangeType(app.util.UserSession.getInstance(context));
                Class<?> screen = "1".equals(exchange) ? lorvabex.common.allprofiles.NseProfileActivity.class : "2".equals(exchange)
                        ? lorvabex.common.allprofiles.BseProfileActivity.class : "3".equals(exchange) ? lorvabex.common.allprofiles.MfuProfileActivity.class : null;
                if (screen == null) return;
                // The NSE screen reads the mode under the key purpose, and the others read it
                // under type. managedProfile sends showProfile and transferHolding sends
                // investmentProfile, and both pass their own code as transactionRoute. For
                // example, exchange 2 with transferHolding gives BseProfileActivity with
                // type=investmentProfile.
                intent = new Intent(context, screen).putExtra("1".equals(exchange) ? "purpose" : "type", code.equals("managedProfile") ? "showProfile" : "investmentProfile")
                        .putExtra("transactionRoute", code);
                break;
            }
            case "feature1010": // Risk Profile (AppUtils.getMenuItems): the questionnaire, whose submit opens the result
                intent = new Intent(context, lorvabex.common.riskProfile.RiskProfileQuestionnaireClientActivity.class);
                break;
            default:
                // Any other code is treated as a link: url is read, or link when the url key is
                // absent. A url key that is present but empty stays empty rather than falling back
                // to link. That case, like the text null, opens nothing.
                String url = child.optString("url", child.optString("link"));
                if (TextUtils.isEmpty(url) || url.equalsIgnoreCase("null")) {
                    return;
                }
                intent = new Intent(context, WebViewActivity.class);
                // The tile's resolved title becomes the web page's title.
                intent.putExtra("title", title);
                intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }

    static final class TileHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are found by id once per holder, so binding does not repeat the lookups.
         */
        final ImageView icon;
        final TextView title;

        TileHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivInnerIcon);
            title = itemView.findViewById(R.id.tvInnerTitle);
        }
    }
}
