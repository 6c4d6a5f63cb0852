/*
 * Shows an investor's journey as a line chart of net investment against current value, with a
 * period spinner and a list. onAttach takes the session and application from a ClientActivity
 * host, and onCreateView needs these before it builds the views, draws an empty chart and asks for
 * the level members. plotChart parses a graph response into two series and copies the points into
 * static lists on AppApplication, which XAxisDateFormatter reads back by index. Unless
 * re-authentication is pending, plotChart then queues a period request. loadJourneyGraph queues
 * the graph request itself, and the period and selectedLevel fields decide what every request asks
 * for.
 */
package lorvabex.client.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.CallbackRouter;
import app.chart.JourneyMarkerView;
import app.common.ItemActionHandler;
import app.dashboard.JourneySoFarAdapter;
import app.dispatch.ResponseDispatcher;
import app.session.SessionHelper;
import app.response.ResponseCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import com.iw.ninestar.R;
import lorvabex.activity.AppApplication;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JourneySoFarFragment extends BaseFragment {
    /**
     * Empty until something assigns it; the value is sent unchanged as graphPeriod in the graph
     * URL and as period in the period URL.
     */
    public String period = "";
    public JourneySoFarAdapter adapter;
    public TextView emptyText;
    public AppApplication application;
    public ClientActivity activity;
    public UserSession session;
    /**
     * Holds JSONObjects with uid and levelNo keys, read at index selectedLevel - 1, so it must be
     * filled before selectedLevel is set above zero.
     */
    public ArrayList levelMembers;

    public LineChart chart;
    public JourneyMarkerView marker;
    public Spinner dateSpinner;
    public static final int NONE = 0;

    public Spinner memberSpinner;
    public TextView levelText;

    public View rootView;

    /**
     * Zero means no member is chosen, and requests then use the session's own user or, for a
     * broker with a broker code, the client stored in the session.
     */
    public int selectedLevel = 0;
    public boolean firstLoad = true;
    public Context appContext;

    /**
     * True only while the fragment is attached and its host activity still exists.
     */
    public boolean isFragmentAlive() { return isAdded() && getActivity() != null; }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so request headers and response-header saving have a context that does not depend
        // on the activity.
        appContext = context.getApplicationContext();
        // With any other host, activity, session and application stay null, and onCreateView then
        // fails at registerFragment; a ClientActivity host is required.
        if (context instanceof lorvabex.client.activity.ClientActivity) {
            this.activity = (ClientActivity) context;
            this.session = UserSession.from(activity);
            this.application = (AppApplication) this.activity.getApplication();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_my_journey_sofar, container, false);
        ToolbarFragment toolBar = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        // The toolbar child fragment may be missing from the layout, so it is set up only when
        // found.
        if (toolBar != null) {
            toolBar.setUpToolBar(getResources().getString(R.string.title_journey), true, false, false, false);
        }
        this.activity.registerFragment(this);
        this.chart = (LineChart) rootView.findViewById(R.id.chart);
        this.dateSpinner = (Spinner) rootView.findViewById(R.id.spDate);
        LinearLayout linerPieChart = (LinearLayout) rootView.findViewById(R.id.linerPieChart);
        this.emptyText = (TextView) rootView.findViewById(R.id.tvNothing);
        this.levelText = (TextView) rootView.findViewById(R.id.tvLevelMf);
        this.memberSpinner = (Spinner) rootView.findViewById(R.id.spSelectMember);
        RecyclerView recyclerView1 = (RecyclerView) rootView.findViewById(R.id.rvData);
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(true);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list starts empty and the adapter keeps this same list object.
        ArrayList mYearwiseSipData = new ArrayList();
        adapter = new JourneySoFarAdapter(mYearwiseSipData, new ItemActionHandler(11));
        recyclerView1.setAdapter(adapter);


        try {
            ArrayList<String> dropdownItems = new ArrayList<>();
            dropdownItems.add("Current Month");
            dropdownItems.add("Last Month");
            dropdownItems.add("Current FY");
            dropdownItems.add("Last FY");
            dropdownItems.add("Last One Year");
            dropdownItems.add("Since Inception");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_dropdown3, dropdownItems);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_drop_down1);
            this.dateSpinner.setAdapter(dataAdapter);
            // Index 5 is Since Inception, the last of the six entries; it is selected before the
            // listener is attached.
            dateSpinner.setSelection(5);
            this.dateSpinner.setOnItemSelectedListener(new PeriodSelectionListener(this));
        } catch (Exception e) {
        }
        // An empty string cannot be parsed as JSON, so the JSONException is swallowed and the
        // chart is left styled but with an empty LineData. The period request at the end of
        // plotChart is still queued.
        plotChart("");

        // Requests are built only when checkAndRefreshReAuth returns false; otherwise no member
        // list is asked for.
        if (!AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            String url = "";
            try {
                url = "https://" + this.session.getHost() + this.session.getContextPath() + ApiUrls.levelMembersUrl + "levelNo=100&investorUid=" + SessionHelper.getInvestorUid(this.session) + "&selectedUser=" + SessionHelper.getSelectedUser(this.session);
                url = AppUtils.appendRefreshKey(this.session, url);
                // The whole assembled URL is decoded, so percent escapes anywhere in it become
                // plain characters before the request is queued.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
            }
            com.android.volley.Request strRequest = new SpinnerRequest(this, url, new SpinnerDataResponseListener(this), new FundsErrorListener(this));
            strRequest.setRetryPolicy(new JourneySessionRetryPolicy(this));
            AppApplication.requestQueue(getActivity()).add(strRequest);
        }


        return rootView;
    }

    /**
     * Rounds to a whole number in the en-IN format; a NaN input is replaced by 0 and prints as 0.
     */
    public static String formatAmount(double amount) {
        NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "in"));
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(0);
        if (Double.isNaN(amount)) {
            amount = 0;
        }
        return formatter.format(amount);
    }

    /** The period listener's name for loadJourneyGraph. */
    public final void loadJourneyData() {
        loadJourneyGraph();
    }

    public final void loadJourneyGraph() {
        // Returns before any URL is built or any progress is shown whenever checkAndRefreshReAuth
        // reports true.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            return;
        }
        String url = "";
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
            Calendar calendar = Calendar.getInstance();
            String endDate = dateFormat.format(calendar.getTime());
            // graph covers the last month
            calendar.add(Calendar.MONTH, -1);
            // Calendar.add keeps the day of month where it can and clamps it to the shorter month
            // otherwise, so the start date is always a valid day.
            String startDate = dateFormat.format(calendar.getTime());
            JSONObject jsonObject = new JSONObject();
            String uid;
            // With selectedLevel 2, for example, the second levelMembers entry supplies both the
            // uid and the levelNo sent with the request.
            if (selectedLevel != 0) {
                JSONObject levelJson = (JSONObject) levelMembers.get(selectedLevel - 1);
                jsonObject.put("levelNo", levelJson.optString("levelNo"));
                uid = levelJson.optString("uid");
                jsonObject.put("uid", uid);
            } else {
                String levelNo;
                if (session.getUserType().equals("broker") && !session.getBrokerCode().isEmpty()) {
                    uid = AppUtils.getClientJson(session).optString("uid");
                    levelNo = AppUtils.getClientJson(session).optString("levelNo");
                } else {
                    uid = session.getUid();
                    levelNo = session.getLevelNo();
                }
                jsonObject.put("uid", uid);
                jsonObject.put("levelNo", levelNo);
            }
            // selectedUser carries the JSON text of jsonObject, with uid and levelNo inside it,
            // while investorUid repeats the same uid as a plain parameter.
            url = "https://" + this.session.getHost() + this.session.getContextPath() + ApiUrls.journeyGraphUrl + "endDate=" + endDate + "&startDate=" + startDate + "&graphPeriod=" + this.period + "&investorUid=" + uid + "&selectedUser=" + jsonObject;
            url = AppUtils.appendRefreshKey(this.session, url);
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
        }
        // Progress is shown before the request is queued; this method contains no matching
        // dismissal.
        ProgressHelper.showProgress(requireActivity());
        // An anonymous StringRequest. Headers come from AppUtils on each send, and response
        // headers are saved into the session on Volley's network thread before normal string
        // parsing.
        com.android.volley.Request graphRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url, new ResponseDispatcher(25, this), new ResponseCallback(27, this)) {
            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getHeaders(appContext, session);
            }

            @Override
            public final com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
                AppUtils.saveResponseHeaders(session, response, appContext);
                return super.parseNetworkResponse(response);
            }
        };
        // Because retry always rethrows, Volley never resends, whatever getCurrentRetryCount
        // reports.
        graphRequest.setRetryPolicy(new com.android.volley.RetryPolicy() {
            @Override
            public final void retry(com.android.volley.VolleyError error) throws com.android.volley.VolleyError {
                // Only a 401 produces the session-expired dialog; every error then fails the request.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    application.showDialog(activity, getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                }
                throw error;
            }

            @Override
            public final int getCurrentTimeout() {
                // Volley reads this as a timeout in milliseconds, which is 50 seconds.
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        });
        // Queued on the request queue for the host activity rather than on the one for
        // getActivity.
        AppApplication.requestQueue(this.activity).add(graphRequest);
    }

    /**
     * Expects JSON of the form
     * {"status":0,"result":{"data":[{"netInvestment":..,"AUM":..,"date":..},..]}}. Any non-zero
     * status leaves the views untouched but still replaces the chart data with an empty set.
     */
    public final void plotChart(String response) {
        this.chart.getDescription().setEnabled(false);
        this.chart.setDrawGridBackground(true);
        this.chart.getAxisLeft().setGranularityEnabled(true);
        this.chart.getXAxis().setGranularityEnabled(true);
        this.chart.setPinchZoom(true);
        this.chart.setDoubleTapToZoomEnabled(true);
        this.chart.setScaleEnabled(true);
        this.chart.getLegend().setWordWrapEnabled(true);
        // A detached fragment stops here, after basic styling, with no data set and no period
        // request.
        if (!isAdded()) {
            return;
        }
        this.chart.setGridBackgroundColor(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.transparent));
        if (getActivity() != null) {
            // The marker is built from the activity's markerConfig and bound to this chart so it
            // can draw over the highlighted point.
            marker = new JourneyMarkerView(getContext(), this.activity.markerConfig);
            // set the marker to the chart
            marker.setChartView(this.chart);
            this.chart.setMarker(marker);
        }
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        // Dates are looked up from the x values, which are point indices, so this relies on
        // journeyData being filled below.
        xAxis.setValueFormatter(new XAxisDateFormatter());

        AxisBase leftAxis = this.chart.getAxisLeft();
        leftAxis.setLabelCount(8);
        // This is the default for an empty chart; with data it is replaced by a floor derived from
        // the smallest value.
        leftAxis.setAxisMinimum(0.0f);
        ValueFormatter yValueFormatter = new AmountAxisFormatter();

        leftAxis.setValueFormatter(yValueFormatter);

        final YAxis rightAxis = this.chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        ArrayList dataSets = new ArrayList<>();

        if (getActivity() != null) {
            JSONArray array;
            JSONObject result;
            JSONObject jObject;
            try {
                String netInvestmentText, aumText;
                jObject = new JSONObject(response);

                // Only status 0 changes visibility. An empty data array hides the chart and shows
                // the empty text instead.
                if (jObject.optInt("status") == 0) {
                    JSONObject objData;

                    emptyText.setVisibility(View.GONE);
                    levelText.setVisibility(View.VISIBLE);
                    this.chart.setVisibility(View.VISIBLE);

                    result = jObject.optJSONObject("result");
                    // A missing data key throws JSONException, which is caught, so the chart ends
                    // with no series.
                    array = result.getJSONArray("data");

                    if (array.length() > 0) {
                        ArrayList values1 = new ArrayList<>();
                        ArrayList values2 = new ArrayList<>();
                        ArrayList json_Objects = new ArrayList<>();
                        if (array.length() > 0) {
                            ArrayList<Float> collectedEntries = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                objData = array.getJSONObject(i);
                                json_Objects.add(objData);

                                netInvestmentText = objData.optString("netInvestment");
                                aumText = "0";
                                // Each point's x value is its index i, not a date.
                                // XAxisDateFormatter maps index positions back to dates through
                                // journeyData.
                                values1.add(new Entry(i, Float.parseFloat(objData.optString("netInvestment"))));
                                // optString returns the text "null" for a JSON null. Such a point
                                // gets no current-value entry, so values2 can be shorter than
                                // values1, and 0 is used for that point in the minimum.
                                if (!objData.optString("AUM").equalsIgnoreCase("null")) {
                                    aumText = objData.optString("AUM");
                                    values2.add(new Entry(i, Float.parseFloat(objData.optString("AUM"))));
                                }
                                float netInvest = Float.parseFloat(netInvestmentText);
                                float currentInvest = Float.parseFloat(aumText);
                                collectedEntries.add(netInvest);
                                collectedEntries.add(currentInvest);
                            }
                            // The axis floor sits 10% below the smallest value of either series: a
                            // minimum of 200,000 gives x = 20,000 and a floor of 180,000. A null
                            // AUM contributes 0, so the floor is then 0.
                            float s_val = (Float) Collections.min(collectedEntries);
                            float x = (10 * s_val) / 100;
                            this.chart.getAxisLeft().setAxisMinimum(s_val - x);
                            // The static lists are cleared before refilling, so points from an
                            // earlier load never mix with the new ones.
                            AppApplication.netInvestmentEntries.clear();
                            AppApplication.currentValueEntries.clear();
                            AppApplication.journeyData.clear();
                            AppApplication.netInvestmentEntries.addAll(values1);
                            AppApplication.currentValueEntries.addAll(values2);
                            AppApplication.journeyData.addAll(json_Objects);
                            LineDataSet set1 = new LineDataSet(values1, "Net Investment");
                            set1.setLineWidth(2.5f);
                            set1.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.cardview_top_name_color));
                            set1.setHighLightColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.cardview_top_name_color));
                            set1.setDrawValues(false);
                            set1.setDrawCircles(false);
                            dataSets.add(set1); // add the datasets
                            LineDataSet set2 = new LineDataSet(values2, "Current Value");
                            set2.setDrawCircles(false);
                            set2.setLineWidth(2.5f);
                            set2.setColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.graph_marker_color));
                            set2.setHighLightColor(androidx.core.content.ContextCompat.getColor(getActivity(), R.color.graph_marker_color));
                            set2.setDrawValues(false);
                            dataSets.add(set2);
                            if (json_Objects.size() > 0) {

                                // The last data point supplies the totals handed to
                                // ChartHighlightTask.
                                JSONObject jsonObjects = (JSONObject) json_Objects.get(json_Objects.size() - 1);

                                String Total_NetInvest = jsonObjects.optString("netInvestment");

                                String Total_OpenBalance;

                                // The same "null" check as in the loop, so a missing final AUM is
                                // passed as 0.
                                if (!jsonObjects.optString("AUM").equalsIgnoreCase("null")) {
                                     Total_OpenBalance = jsonObjects.optString("AUM");
                                } else {
                                    Total_OpenBalance = "0";
                                }

                                float TotNetInvest = Float.parseFloat(Total_NetInvest);
                                float TotOpenBalanc = Float.parseFloat(Total_OpenBalance);

                                // Handler() binds to the current thread's looper, and the task
                                // runs 1200 ms later on that thread.
                                Handler handler = new Handler();
                                handler.postDelayed(new ChartHighlightTask(this, TotNetInvest, TotOpenBalanc), 1200);
                            }
                        } else {
                            this.chart.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                            levelText.setVisibility(View.GONE);
                        }
                    } else {
                        this.chart.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        levelText.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
            }
        }
        // Runs whether or not parsing succeeded; an empty dataSets list clears any previous lines.
        LineData data = new LineData(dataSets);
        this.chart.setData(data);
        this.chart.notifyDataSetChanged();

        if (!AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            String url = "";
            try {
                JSONObject jsonObject = new JSONObject();
                String uid, levelNo;
                // When a member is chosen, levelNo is sent empty as its own parameter because the
                // member's level already travels inside selectedUser.
                if (selectedLevel != 0) {
                    JSONObject levelJson = (JSONObject) levelMembers.get(selectedLevel - 1);
                    jsonObject.put("levelNo", levelJson.optString("levelNo"));
                    uid = levelJson.optString("uid");
                    jsonObject.put("uid", uid);
                    levelNo = "";
                } else {
                    if (session.getUserType().equals("broker") && !session.getBrokerCode().isEmpty()) {
                        uid = AppUtils.getClientJson(session).optString("uid");
                        levelNo = AppUtils.getClientJson(session).optString("levelNo");
                    } else {
                        uid = session.getUid();
                        levelNo = session.getLevelNo();
                    }
                    jsonObject.put("uid", uid);
                    jsonObject.put("levelNo", levelNo);
                }
                // The levelNo parameter mirrors the value placed in selectedUser for the
                // session-user case and is empty for a chosen member.
                url = "https://" + this.session.getHost() + this.session.getContextPath() + ApiUrls.journeyPeriodUrl + "&period=" + this.period + "&investorUid=" + uid + "&selectedUser=" + jsonObject + "&levelNo=" + levelNo;
                url = AppUtils.appendRefreshKey(this.session, url);
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e1) {
            }
            // Queued after every plot that passes the re-authentication check, including the
            // initial empty plot from onCreateView.
            com.android.volley.Request stringrequest = new PortfolioRequest(this, url, new CallbackRouter(25, this), new CallbackDispatcher(NONE, this));
            stringrequest.setRetryPolicy(new SessionExpiredHandler(this));

            AppApplication.requestQueue(this.activity).add(stringrequest);
        }
    }
}
