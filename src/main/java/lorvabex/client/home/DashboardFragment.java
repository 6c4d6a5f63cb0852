/*
 * Each instance reads its tab name from the arguments and maps it to one key of the shared
 * all-assets reply. If no reply is cached, it requests one; otherwise it draws at once. Drawing
 * walks the array under that key and adds a coloured text row for every object and a pie slice for
 * each positive current value. It then shows either the chart or the empty text.
 */
package lorvabex.client.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.utils.BaseFragment;

/**
 * One page of the client home's portfolio breakdown, picked by the "type" argument: tab0 product,
 * tab1 assets, tab2 category, tab3 investor, tab4 funds. It reads the all-assets reply
 * (AppApplication.allAssetsResponse; loaded here when nothing is cached) and shows that breakdown's
 * result array ({name, currentValue, percentage}) as a pie and as rows.
 */
public class DashboardFragment extends BaseFragment {
    /** The result key of each tab's breakdown. */
    static final String[][] KEYS = {{"tab0", "product"}, {"tab1", "assets"}, {"tab2", "category"},
            {"tab3", "investor"}, {"tab4", "funds"}};
    /**
     * Slice and row colours, reused in a cycle by item index. For example, the eighth item (index
     * 7) takes COLORS[0] again.
     */
    static final int[] COLORS = {Color.parseColor("#5DA9E9"), Color.parseColor("#3BB273"),
            Color.parseColor("#F4A259"), Color.parseColor("#8F6593"), Color.parseColor("#E15554"),
            Color.parseColor("#4D9078"), Color.parseColor("#E1BC29")};

    public UserSession session;
    public AppApplication activity;
    /**
     * tab1 is used when there is no "type" argument.
     */
    public String type = "tab1";
    public PieChart chart;
    public LinearLayout rows;
    public TextView emptyText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        activity = (AppApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dashboard_tab_fragment, container, false);
        if (getArguments() != null) {
            type = getArguments().getString("type", type);
        }
        chart = root.findViewById(R.id.pie_breakdown);
        rows = root.findViewById(R.id.ll_breakdown_rows);
        emptyText = root.findViewById(R.id.tv_breakdown_empty);
        // The chart turns the values into shares of the total itself; the reply's "percentage"
        // field is used only in the text rows.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setHoleRadius(55f);
        // An empty string means nothing is cached yet. Once one tab has loaded the reply, the
        // other tabs draw from it without a request.
        if (AppApplication.allAssetsResponse.isEmpty()) {
            loadAllAssets();
        } else {
            showBreakdown();
        }
        return root;
    }

    /**
     * An unknown type falls back to "assets", the tab1 key. For example, "tab9" shows the assets
     * breakdown.
     */
    static String keyOf(String type) {
        for (String[] key : KEYS) {
            if (key[0].equals(type)) {
                return key[1];
            }
        }
        return "assets";
    }

    /** GET ALL_ASSETS for the session's client; the reply is cached for the other tabs too. */
    public void loadAllAssets() {
        String url = "";
        try {
            url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.ALL_ASSETS
                    + "investorUid=" + SessionHelper.getInvestorUid(session)
                    + "&selectedUser=" + SessionHelper.getSelectedUser(session)
                    + "&levelNo=" + SessionHelper.getLevelNo(session);
            // The refresh key is appended first, and then the whole URL is percent-decoded, so any
            // escaped characters in it are sent decoded.
            url = URLDecoder.decode(AppUtils.appendRefreshKey(session, url), "UTF-8");
        } catch (Exception e) {
            // the request goes out with the URL built so far
        }
        // the reply is kept for the other tabs and drawn (ResponseDispatcher 26); without it the
        // tab draws what is kept (ResponseCallback 29)
        SchemeRequest request = new SchemeRequest(this, url, new app.dispatch.ResponseDispatcher(26, this),
                new app.response.ResponseCallback<>(29, this));
        request.setRetryPolicy(new SessionErrorListener(this));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** Draws this tab's breakdown, or the empty text when there is none. */
    public void showBreakdown() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        rows.removeAllViews();
        // Amounts are formatted as currency for the en-IN locale, with no decimals.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        format.setMaximumFractionDigits(0);
        try {
            JSONObject json = new JSONObject(AppApplication.allAssetsResponse);
            JSONObject result = json.optJSONObject("result");
            // items stays null unless status is 0 and a result exists, and that leads to the empty
            // text.
            JSONArray items = json.optInt("status") == 0 && result != null ? result.optJSONArray(keyOf(type)) : null;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                float value = (float) item.optDouble("currentValue", 0);
                // The colour follows the item's index, not the slice count, so a row and its slice
                // share one colour even when earlier items get no slice.
                int color = COLORS[i % COLORS.length];
                // Zero or negative values get a row but no slice. For example, values 500, 0 and
                // 300 give three rows and two slices.
                if (value > 0) {
                    entries.add(new PieEntry(value, item.optString("name")));
                    colors.add(color);
                }
                TextView row = new TextView(requireContext());
                row.setPadding(16, 8, 16, 8);
                row.setTextColor(color);
                row.setText(item.optString("name") + "   " + format.format(value) + "   "
                        + String.format(Locale.ENGLISH, "%.2f%%", item.optDouble("percentage", 0)));
                rows.addView(row);
            }
        } catch (Exception e) {
            // nothing to show
        }
        // The empty text depends on the slices, not the rows, so it can show beneath rows whose
        // values are all zero.
        emptyText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        chart.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        if (!entries.isEmpty()) {
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            dataSet.setSliceSpace(1f);
            PieData data = new PieData(dataSet);
            // PercentFormatter, given the chart, appends a % sign to the percent values drawn on
            // the slices.
            data.setValueFormatter(new PercentFormatter(chart));
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            chart.invalidate();
        }
    }
}
