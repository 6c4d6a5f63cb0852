/*
 * Binds a list of JSON scheme groups into RecyclerView cards. Each card gets an icon and line
 * colour chosen from the group name, and summary figures laid out by session mode and account
 * type. A collapsible container holds one inflated row per entry of the group's "data" array. Row
 * expansion is read from expandedStates by adapter position, so setData must run before binding,
 * because only setData allocates that array. Tapping a detail row sends that row's JSON, carried
 * as the view's tag string, to the ClientActivity screen opened with 31.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.UserSession;
import android.view.LayoutInflater;

/**
 * Adapter for portfolio scheme item
 */
public final class PortfolioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A single listener serves every detail row, because each click reads the row's data from the
     * clicked view's tag rather than from listener state.
     */
    public OpenDetailsListener detailClickListener = new OpenDetailsListener();
    /**
     * Holds the list passed to the constructor itself, so setData's clear and addAll also change
     * the caller's list.
     */
    public ArrayList<JSONObject> schemes;
    public Context context;
    public Callback callback;
    /**
     * Indian-English currency format with no fraction digits, so 1234.6 is shown rounded to the
     * whole amount 1,235 with the currency symbol.
     */
    public NumberFormat currencyFormat;
    public UserSession session;
    public AppApplication app;
    /**
     * One flag per row, true when that row's detail container should be shown. It is indexed by
     * adapter position, replaced by setData and filled by setAllExpanded.
     */
    public boolean[] expandedStates;
    public boolean expandAll;
    /**
     * Sent to the details screen as "applicant_name"; set by setData.
     */
    public String applicantName = "";

    public PortfolioAdapter(FragmentActivity context, ArrayList schemes) {
        this.schemes = schemes;
        this.context = context;
        currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        currencyFormat.setMinimumFractionDigits(0);
        currencyFormat.setMaximumFractionDigits(0);
        session = UserSession.getInstance(this.context);
        app = (AppApplication) context.getApplicationContext();

    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of failing.
        return schemes != null ? schemes.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given so layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        View inflate1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_primary_scheme_item, parent, false);
        return new CardHolder(inflate1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CardHolder holder = (CardHolder) viewHolder;
        final JSONObject item = schemes.get(position);
        holder.header1.setText(item.optString("name"));
        // Names are matched without regard to case, and any name not listed here falls through to
        // the "others" icon and colour.
        if (item.optString("name").equalsIgnoreCase("debt")) {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_debt);
            // The category colour is drawn over the line's existing background with SRC_OVER, so
            // the background drawable decides the line's shape.
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_debt), PorterDuff.Mode.SRC_OVER);
        } else if (item.optString("name").equalsIgnoreCase("equity")) {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_equity);
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_equity), PorterDuff.Mode.SRC_OVER);
        } else if (item.optString("name").equalsIgnoreCase("hybrid")) {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_hybrid);
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_hybrid), PorterDuff.Mode.SRC_OVER);
        } else if (item.optString("name").equalsIgnoreCase("liquid and ultra short")) {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_liquid);
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_liquid), PorterDuff.Mode.SRC_OVER);
        } else if (item.optString("name").equalsIgnoreCase("arbitrage")) {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_artbitrage);
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_arbitrage), PorterDuff.Mode.SRC_OVER);
        } else {
            holder.fundTypeIcon.setImageResource(R.mipmap.home3_others);
            holder.line1.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.layout3_other_color), PorterDuff.Mode.SRC_OVER);
        }

        // Without a summary object only the name and icon are bound. A recycled holder then keeps
        // the values, listeners and detail rows from its previous binding.
        JSONObject summary = item.optJSONObject("summary");
        if (summary != null) {
            // optDouble yields NaN for a missing key, and the formatter renders that NaN rather
            // than throwing.
            double currentValue = summary.optDouble("currentValue");
            String currentFormated = currencyFormat.format(currentValue);
            holder.currentValue.setText(currentFormated);
            // applies the stored expand state for this row
            if (expandedStates[position]) {
                // Expanded rows show the container and an up arrow, collapsed rows hide it with
                // GONE and show a down arrow.
                holder.formContainer.setVisibility(View.VISIBLE);
                holder.expandIcon.setImageResource(R.mipmap.home3_up_arrow);
            } else {
                holder.formContainer.setVisibility(View.GONE);
                holder.expandIcon.setImageResource(R.mipmap.home3_down_arrow);
            }

            // A tap on the gain explains it (ClickListenerDispatcher 12).
            View.OnClickListener gainInfo = new app.invite.ClickListenerDispatcher(holder, 12, context);
            holder.gain.setOnClickListener(gainInfo);
            holder.xirrGainHeader.setOnClickListener(gainInfo);
            // In consolidated mode the card shows the XIRR header with overall gain. Otherwise it
            // shows the purchase value, gain and CAGR card.
            if (session.isConsolidated()) {
                holder.xirrHeaderLayout.setVisibility(View.VISIBLE);
                holder.cagrTopCard.setVisibility(View.GONE);
                // Only account type "0" shows XIRR. For example, an XIRR of 12.345 becomes
                // "12.35%" in green.
                if (session.getAccountType().equals("0")) {
                    holder.xirrValue.setVisibility(View.VISIBLE);

                    double XIRR = summary.optDouble("XIRR");
                    String xirrString = String.format("%.2f", XIRR) + "%";
                    holder.xirrHeader.setText(xirrString);
                    // Zero counts as a loss here and is shown in red, unlike the one-day change,
                    // which uses black for zero.
                    if (XIRR > 0) {
                        holder.xirrHeader.setTextColor(ContextCompat.getColor(context, R.color.marketGreen));
                    } else {
                        holder.xirrHeader.setTextColor(ContextCompat.getColor(context, R.color.red));
                    }
                } else {
                    holder.xirrValue.setVisibility(View.GONE);
                }

                double gain = summary.optDouble("gain");
                String gainFormated = currencyFormat.format(gain);
                holder.xirrGainHeader.setText(gainFormated);
                if (gain > 0) {
                    holder.xirrGainHeader.setTextColor(ContextCompat.getColor(context, R.color.marketGreen));
                } else {
                    holder.xirrGainHeader.setTextColor(ContextCompat.getColor(context, R.color.red));
                }
            } else {
                holder.xirrHeaderLayout.setVisibility(View.GONE);
                holder.cagrTopCard.setVisibility(View.VISIBLE);
                double purchaseValue = summary.optDouble("purchaseValue");
                String purchaseFormated = currencyFormat.format(purchaseValue);
                holder.purchaseValue.setText(purchaseFormated);

                double gain = summary.optDouble("gain");
                // Formatting and colouring of gain and CAGR are delegated to SessionHelper.
                SessionHelper.applyGainStyle(holder.gain, gain, context);


                double cagr = summary.optDouble("CAGR");
                SessionHelper.applyCagrStyle(holder.cagr, cagr, context);
            }


            // An app-wide flag decides whether one-day change appears. INVISIBLE keeps the text's
            // space, so the card layout does not shift. For example, a change of 250 at 1.234
            // percent shows the formatted 250 followed by "(1.23%)".
            if (app.showOneDayChange) {
                double oneDayChange = summary.optDouble("oneDayChange");
                String oneDayFormatedRate = currencyFormat.format(oneDayChange) + " (" + String.format("%.2f", summary.optDouble("changePercent")) + "%)";
                holder.oneDayChange.setText(oneDayFormatedRate);
                holder.oneDayChange.setVisibility(View.VISIBLE);
                // Three-way colour: exactly zero is black, positive is green, negative is red.
                holder.oneDayChange.setTextColor(ContextCompat.getColor(context, oneDayChange == 0 ? R.color.black : oneDayChange > 0 ? R.color.marketGreen : R.color.red));
            } else {
                holder.oneDayChange.setVisibility(View.INVISIBLE);
            }

            // For this app name the container is forced shut after the stored expand state was
            // applied, so it overrides expandedStates for display. The order of these two blocks
            // matters.
            if (session.getAppName().equalsIgnoreCase("mfbazaar")) {
                holder.formContainer.setVisibility(View.GONE);
                holder.expandIcon.setImageResource(R.mipmap.home3_down_arrow);
            }

            // A new listener is attached on every bind and captures the position current at bind
            // time.
            holder.topCard.setOnClickListener(new ExpandToggleListener(this, holder, position));
            // Detail rows are rebuilt on every bind. Clearing first stops a recycled card from
            // piling up rows from earlier bindings.
            holder.formContainer.removeAllViews();
            // Any group that has a summary must also carry a "data" array, because its length is
            // read without a null check.
            JSONArray details = item.optJSONArray("data");
            for (int j = 0; j < details.length(); j++) {
                // Inflated without a parent, and then added to the container below.
                View inflate = View.inflate(context, R.layout.pt_secondry_scheme_item, null);


                TextView schemeNamecon = (TextView) inflate.findViewById(R.id.tvSchemeName);
                TextView folio = (TextView) inflate.findViewById(R.id.tvFolio);
                TextView marketValue = (TextView) inflate.findViewById(R.id.tvMarketValue);
                TextView dividentInt = (TextView) inflate.findViewById(R.id.tvDividentInt);
                TextView gain = (TextView) inflate.findViewById(R.id.tvGain);
                TextView cagr = (TextView) inflate.findViewById(R.id.tvCagr);
                TextView purchaseValue = (TextView) inflate.findViewById(R.id.tvPurchaseValue);
                TextView averageDays = (TextView) inflate.findViewById(R.id.tvAverageDays);
                TextView absReturn = (TextView) inflate.findViewById(R.id.tvAbsReturn);
                TextView oneDayChange = (TextView) inflate.findViewById(R.id.tvOneDayChange);
                LinearLayout llLine3 = (LinearLayout) inflate.findViewById(R.id.llLine3);
                RelativeLayout relative = (RelativeLayout) inflate.findViewById(R.id.llLine4);
                TextView tvPurchase = (TextView) inflate.findViewById(R.id.tvPurchaseLevel);
                TextView tvCagr = (TextView) inflate.findViewById(R.id.tvCagrLavel);
                LinearLayout dividendLayout = (LinearLayout) inflate.findViewById(R.id.llDividend);

                JSONObject jsonObject = details.optJSONObject(j);
                schemeNamecon.setText(jsonObject.optString("schemeName"));

                // Consolidated rows hide the third and fourth lines and reuse the purchase label
                // and value views for XIRR.
                if (session.isConsolidated()) {
                    llLine3.setVisibility(View.GONE);
                    relative.setVisibility(View.GONE);
                    tvCagr.setText(context.getString(R.string.overall_gain));
                    // For other account types the XIRR label and value are hidden, though the
                    // value text is still written below.
                    if (session.getAccountType().equals("0")) {
                        tvPurchase.setText(context.getString(R.string.XIRR));
                    } else {
                        tvPurchase.setVisibility(View.GONE);
                        purchaseValue.setVisibility(View.GONE);
                    }
                    folio.setText("[" + jsonObject.optString("folioNo") + "]");


                    // XIRR goes into the purchase value view, green above zero and red otherwise,
                    // the same as the card header.
                    double XIRR = jsonObject.optDouble("XIRR");
                    String xirrString = String.format("%.2f", XIRR) + "%";
                    purchaseValue.setText(xirrString);
                    if (XIRR > 0) {
                        purchaseValue.setTextColor(ContextCompat.getColor(context, R.color.marketGreen));
                    } else {
                        purchaseValue.setTextColor(ContextCompat.getColor(context, R.color.red));
                    }

                    SessionHelper.applyGainStyle(gain, jsonObject.optDouble("gain"), context);

                    double marketVal = jsonObject.optDouble("currentValue");
                    marketValue.setText(currencyFormat.format(marketVal));

                    // Computed before the flag check but only displayed when one-day change is
                    // enabled.
                    String changePercent = String.format("%.2f", jsonObject.optDouble("changePercent")) + "%";
                    if (app.showOneDayChange) {
                        double rate = jsonObject.optDouble("oneDayChange");
                        String oneDayFormatedRate = currencyFormat.format(rate) + " (" + changePercent + ")";
                        oneDayChange.setText(oneDayFormatedRate);
                        oneDayChange.setVisibility(View.VISIBLE);
                        oneDayChange.setTextColor(ContextCompat.getColor(context, rate == 0 ? R.color.black : rate > 0 ? R.color.marketGreen : R.color.red));
                    } else {
                        oneDayChange.setVisibility(View.INVISIBLE);
                    }
                } else {
                    llLine3.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                    tvCagr.setText(context.getString(R.string.gain_cgr));
                    tvPurchase.setText(context.getString(R.string.purchase_value));

                    // Non-consolidated entries must contain a nested "summary" object, since its
                    // fields are read without a null check.
                    JSONObject jsonOb = jsonObject.optJSONObject("summary");
                    double PurchaseVal = jsonOb.optDouble("purchaseValue");
                    purchaseValue.setText(currencyFormat.format(PurchaseVal));

                    double dividend = jsonOb.optDouble("dividend");
                    // The dividend row appears only for a positive amount. A missing value gives
                    // NaN, which fails the comparison and hides the row.
                    if (dividend > 0) {
                        dividentInt.setText(currencyFormat.format(dividend));
                        dividendLayout.setVisibility(View.VISIBLE);
                    } else {
                        dividendLayout.setVisibility(View.GONE);
                    }

                    SessionHelper.applyGainStyle(gain, jsonOb.optDouble("gain"), context);

                    SessionHelper.applyCagrStyle(cagr, jsonOb.optDouble("CAGR"), context);

                    // The cast truncates holding days, so 45.9 shows as "45" and a missing value
                    // shows as "0".
                    averageDays.setText((int) jsonOb.optDouble("avgHoldingDays") + "");

                    absReturn.setText(String.format("%.2f", jsonOb.optDouble("absoluteReturn")) + "%");

                    double marketValueTotal = jsonOb.optDouble("currentValue");
                    marketValue.setText(currencyFormat.format(marketValueTotal));

                    String changePercent = String.format("%.2f", jsonOb.optDouble("changePercent")) + "%";
                    folio.setText("[" + jsonObject.optString("folioNo") + "]");
                    if (app.showOneDayChange) {
                        double rate = jsonOb.optDouble("oneDayChange");
                        String oneDayFormatedRate = currencyFormat.format(rate) + " (" + changePercent + ")";
                        oneDayChange.setText(oneDayFormatedRate);
                        oneDayChange.setVisibility(View.VISIBLE);
                        oneDayChange.setTextColor(ContextCompat.getColor(context, rate == 0 ? R.color.black : rate > 0 ? R.color.marketGreen : R.color.red));
                    } else {
                        oneDayChange.setVisibility(View.INVISIBLE);
                    }
                }

                // The row's JSON is stored as its tag string, and OpenDetailsListener parses that
                // string back when the row is tapped.
                inflate.setOnClickListener(detailClickListener);
                holder.formContainer.addView(inflate);
                inflate.setTag("" + jsonObject);
            }

        }

    }

    /**
     * Any failure is swallowed, whether from the ClientActivity cast or from JSON parsing, so such
     * a tap does nothing.
     */
    private final class OpenDetailsListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            try {
                ClientActivity clientActivity = ((ClientActivity) context);
                Bundle bundle = new Bundle();
                bundle.putString("data", (String) v.getTag());
                JSONObject jsonObject = new JSONObject((String) v.getTag());
                bundle.putString("isAnimation", "true");

                // The "applicant_name" key is written twice. The bundle carries the later value,
                // the adapter's applicantName from setData.
                bundle.putString("applicant_name", jsonObject.has("name") ? jsonObject.optString("name") : jsonObject.optString("applicantName"));
                bundle.putString("applicant_name", applicantName);
                clientActivity.openScreen(31, bundle);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Looks up each card view once when the holder is created, so binding only sets values.
     */
    public final class CardHolder extends RecyclerView.ViewHolder {

        public TextView xirrHeader, xirrGainHeader, header1, currentValue, oneDayChange;
        public LinearLayout xirrHeaderLayout, topCard, formContainer, cagrTopCard;
        public ImageView fundTypeIcon, expandIcon;
        public View line1;
        public TextView purchaseValue, gain, cagr;
        public LinearLayout xirrValue;

        public CardHolder(View view) {
            super(view);
            xirrHeaderLayout = (LinearLayout) view.findViewById(R.id.llXirrHeaderView);
            xirrHeader = (TextView) view.findViewById(R.id.tvXirrHeader);
            xirrGainHeader = (TextView) view.findViewById(R.id.tvXirrGainHeader);

            header1 = (TextView) view.findViewById(R.id.tvHeader1);
            currentValue = (TextView) view.findViewById(R.id.tvCurrent);
            oneDayChange = (TextView) view.findViewById(R.id.tvOneDayChange);
            fundTypeIcon = (ImageView) view.findViewById(R.id.ivFundType);
            expandIcon = (ImageView) view.findViewById(R.id.ivExpand);
            topCard = (LinearLayout) view.findViewById(R.id.llTopCard);
            line1 = view.findViewById(R.id.viewLine1);
            formContainer = (LinearLayout) view.findViewById(R.id.flxform);

            cagrTopCard = (LinearLayout) view.findViewById(R.id.llCagrTopCardView);
            purchaseValue = (TextView) view.findViewById(R.id.tvPurchaseValue);
            gain = (TextView) view.findViewById(R.id.tvGain);
            cagr = (TextView) view.findViewById(R.id.tvCagr);
            xirrValue = (LinearLayout) view.findViewById(R.id.llXirrValue);
        }
    }

    public interface Callback {

    }

    /** Shows every row expanded, or every row collapsed (the fragment's expand-all control). */
    public final void setAllExpanded(boolean expanded) {
        // Before setData has allocated the array, only the flag is stored. The redraw then has no
        // per-row states to show.
        expandAll = expanded;
        if (expandedStates != null) {
            java.util.Arrays.fill(expandedStates, expanded);
        }
        notifyDataSetChanged();
    }

    public final void setData(String applicantName, List list) {
        // If list is this same schemes object, clear empties it first and addAll then adds
        // nothing.
        schemes.clear();
        schemes.addAll(list);
        this.applicantName = applicantName;
        // A fresh all-false array sized to the new list keeps position indexing valid. It also
        // resets every row to collapsed, whatever setAllExpanded set earlier.
        expandedStates = new boolean[list.size()];
        notifyDataSetChanged();
    }
}
