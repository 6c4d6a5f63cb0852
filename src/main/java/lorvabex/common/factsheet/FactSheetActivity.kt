/*
 * Shows the details of one investment scheme passed in the launch extras. When the screen opens it
 * requests the header and the last 60 months of details over Volley, then fills charts, lists and
 * text fields from the JSON the response listeners hand back. Every request URL is chosen the same
 * way: a demo host when the session has no subdomain, a public path when logged out, and broker or
 * client paths when logged in. The URL then goes through AppUtils.getSecureUrl and onto the shared
 * AppApplication request queue. NAV records in navHistory are cut to a month window by
 * filterNavByMonths and drawn by showNavChart; a download goes through the storage permission
 * check and then fetchNavGraph.
 */
package lorvabex.common.factsheet

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import app.broker.ui.OnboardingResponseHandler
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.callback.ApiRequestBuilder
import app.callback.BaseActivity
import callbacks.DialogErrorHandler
import app.callbacks2.RequestCallback
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import common.SessionChecks
import app.click.ViewClickDispatcher
import app.databinding.BaseFactSheetBinding
import app.dialog.DialogDismissListener
import lorvabex.ui.callbacks.CallbackDispatcher
import downloads.DownloadClickListener
import downloads.OpenPdfClickListener
import exchange.ExchangeRequest
import exchange.SpinnerItemClickListener
import factsheetui.FactSheetCalendarAdapter
import app.factsheet.error.FactSheetClickListener
import app.factsheet.error.FactSheetDataListener
import app.factsheet.error.FactSheetStringRequestFour
import factsheetui.FactSheetDetailsRetryPolicy
import app.factsheet.error.FactSheetErrorListener
import factsheetui.FactSheetHeaderRequest
import factsheetui.FactSheetHeaderRetryPolicy
import factsheetui.FactSheetHoldingAdapter
import app.factsheet.error.IndianNumberAxisFormatter
import app.factsheet.error.NavDateAxisFormatter
import factsheetui.PassbookRequest
import factsheetui.PassbookRetryPolicy
import factsheetui.PortfolioDetailsRequest
import factsheetui.PortfolioDetailsRetryPolicy
import factsheetui.TransactionDetailsRequest
import factsheetui.TransactionDetailsRetryPolicy
import app.factsheet.error.YearTabClickListener
import app.session.SessionHelper
import lorvabex.activity.AppApplication
import lorvabex.common.allprofiles.BseProfileActivity
import lorvabex.common.allprofiles.MfuProfileActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.debugmode.db.ApiDataBase
import kotlin.jvm.internal.Ref
import app.invite.ClickListenerDispatcher
import app.broker.ui.DispatchClickListener
import markers.FactSheetMarkerView
import passbook.PassbookResponseHandler
import app.response.DispatchingCallback
import app.response.ListenerHandler
import lorvabex.listeners.ClickRouter
import toolbar.ClickListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF

/**
 * onCreate must run first, because every other method uses binding, the adapters and userSession,
 * and those are only assigned there; userSession is read with !! almost everywhere.
 */
class FactSheetActivity : BaseActivity() {

    /**
     * Built in onCreate with the display width; bindFactSheetData replaces its items on each bind.
     */
    lateinit var mFactSheetCalendarAdapter: FactSheetCalendarAdapter
    /**
     * Two instances of the same adapter class, one for holdings and one for sectors; setHoldings
     * and setSectorHoldings feed them separately.
     */
    lateinit var mFactSheetHoldingAdapter: FactSheetHoldingAdapter
    lateinit var mFactSheetSectorHoldingAdapter: FactSheetHoldingAdapter
    lateinit var binding: BaseFactSheetBinding
    /**
     * Replaced by a new marker and attached to the chart on each showNavChart call.
     */
    var factSheetMarkerView: FactSheetMarkerView? = null
    var schemeId: String = ""
    var schemeName: String = ""
    /**
     * Start of the download range, 36 months before the moment the activity is created, while the
     * details request on opening asks for 60 months. loadChart can replace it with startDate, and
     * downloadFactSheet and the permission result pass it as the from-date of fetchNavGraph.
     */
    @JvmField var fromDate: String = AppUtils.getDateMonthsAgo(36)
    /**
     * NAV records that filterNavByMonths reads; it starts empty, so filtering before anything
     * fills it draws an empty chart.
     */
    var navHistory: JSONArray = JSONArray()
    var apiDataBase: ApiDataBase? = null
    /**
     * Set from the launch extras in onCreate; openProfileActivity adds "type" and
     * "transactionRoute" to it and forwards the whole bundle, so the profile screens also receive
     * the original extras.
     */
    lateinit var mBundle: Bundle
    @JvmField var userSession: UserSession? = null


    /**
     * Order matters here: binding must be set before any view is touched and userSession before
     * any URL is built, since the header, details and feature blocks all read both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API level 26 the orientation is left as declared elsewhere; on every other level the
        // screen is locked to portrait.
        if (Build.VERSION.SDK_INT != 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fact_sheet)
        apiDataBase = ApiDataBase.getInstance(applicationContext)
        userSession = UserSession.getInstance(this)
        mBundle = Bundle()
        val intent = intent
        // A "route" equal to "noInv" in any case hides the invest button and any other route shows
        // it; with no route the layout's default visibility stays.
        if (intent.hasExtra("route")) {
            if (intent.getStringExtra("route").equals("noInv", true)
            ) binding.btnInvest.visibility = View.GONE else binding.btnInvest.visibility = View.VISIBLE
        }
        // Throws a NullPointerException when the activity is started without extras, so every
        // caller must pass at least one extra.
        mBundle = intent.extras!!
        // A missing "schemeId" or "SchemeName" extra leaves an empty string, and an empty schemeId
        // then goes into the request URLs as an empty parameter value.
        schemeId = if (intent.hasExtra("schemeId")) {
            intent.getStringExtra("schemeId")!!
        } else ""
        schemeName = if (intent.hasExtra("SchemeName")) {
            intent.getStringExtra("SchemeName")!!
        } else ""
        binding.toolbar.ivDownload.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = getString(R.string.factsheet_name)
        //Initialize UI
        binding.toolbar.ivBack.setOnClickListener(FactSheetClickListener(this, 0))
        binding.rvCalendarReturns.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val display = windowManager.defaultDisplay
        // Display.width is deprecated, hence the suppression; this pixel width is the only size
        // the calendar adapter receives.
        @Suppress("DEPRECATION") val width = display.width
        mFactSheetCalendarAdapter = FactSheetCalendarAdapter(this, width)
        binding.rvCalendarReturns.adapter = mFactSheetCalendarAdapter
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvHoldings.layoutManager = mLayoutManager
        mFactSheetHoldingAdapter = FactSheetHoldingAdapter(this)
        binding.rvHoldings.adapter = mFactSheetHoldingAdapter
        binding.rvHoldings.isNestedScrollingEnabled = false
        val mSectorLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSectors.layoutManager = mSectorLayoutManager
        mFactSheetSectorHoldingAdapter = FactSheetHoldingAdapter(this)
        binding.rvSectors.adapter = mFactSheetSectorHoldingAdapter
        binding.rvSectors.isNestedScrollingEnabled = false

        // Factsheet header request
        val mSchemeId = schemeId
        // The header placeholder shimmers from here on; onCreate itself never stops it.
        binding.shimmerHeader.startShimmer()
        binding.shimmerHeader.visibility = View.VISIBLE
        // The holder is passed as is to both the callback and the request, so they share one URL
        // object whose element is already the secured URL by the time either is built.
        val factsheetHeaderUrl = Ref.ObjectRef<String>()
        // The labelled run block lets return@header leave only this block: when isNoLogin stops
        // it, the header request is skipped while onCreate goes on to the details request and the
        // listener setup.
        run header@{
            if (!TextUtils.isEmpty(userSession?.getSubDomain())) {
                val checkLogin: Boolean
                if (!userSession!!.isLoggedIn()) {
                    factsheetHeaderUrl.element =
                        "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.FACTSHEET_HEADER + "?schemeId=" + mSchemeId
                    checkLogin = false
                } else {
                    factsheetHeaderUrl.element = if (userSession?.getUserType() == "broker" &&
                        SessionChecks.clientObjectLength(userSession, "getClientObject(...)") == 0
                    ) {
                        "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.BROKER_FACTSHEET_HEADER + "?schemeId=" + mSchemeId
                    } else {
                        "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.CLIENT_FACTSHEET_HEADER + "?schemeId=" + mSchemeId + "&selectedUser=" + SessionHelper.getSelectedUser(
                            userSession
                        )
                    }
                    checkLogin = true
                }
                // Only the logged-in URLs go through isNoLogin; public and demo URLs are always
                // requested.
                if (checkLogin && AppUtils.isNoLogin(this, userSession!!)) return@header
            } else {
                factsheetHeaderUrl.element =
                    "https://demo" + userSession!!.getHostSuffix() + ApiUrls.FACTSHEET_HEADER + "?schemeId=" + mSchemeId
            }
            // Every branch ends here, so the secured form of the URL is what the request sends.
            factsheetHeaderUrl.element = AppUtils.getSecureUrl(
                userSession!!,
                factsheetHeaderUrl.element
            )
            val callback = RequestCallback<String>(this, 25, factsheetHeaderUrl)
            val request = FactSheetHeaderRequest(
                factsheetHeaderUrl,
                this, callback, CallbackDispatcher(17, this)
            )
            request.setRetryPolicy(FactSheetHeaderRetryPolicy(this))
            AppApplication.requestQueue(this).add(request)
        }

        // Factsheet details request
        val mDetailsSchemeId = schemeId
        binding.shimmerDetails.startShimmer()
        binding.shimmerDetails.visibility = View.VISIBLE
        val factsheetUrl = Ref.ObjectRef<String>()
        // Unlike the header block, checkLogin is decided before the labelled block, so the demo
        // and logged-out cases reach the request with checkLogin false and skip the isNoLogin
        // check.
        val checkLogin: Boolean
        if (!TextUtils.isEmpty(userSession?.getSubDomain())) {
            if (userSession!!.isLoggedIn()) {
                // The range runs from 60 months before today up to today, five years of data,
                // wider than the 36 months that fromDate gives the download.
                factsheetUrl.element = if (userSession?.getUserType() == "broker" &&
                    SessionChecks.clientObjectLength(userSession, "getClientObject(...)") == 0
                ) {
                    "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.BROKER_FACTSHEET_DETAILS + "?schid=" + mDetailsSchemeId + "&fromDate=" + AppUtils.getDateMonthsAgo(
                        60
                    ) + "&toDate=" + AppUtils.getTodayDate()
                } else {
                    "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.CLIENT_FACTSHEET_DETAILS + "?schid=" + mDetailsSchemeId + "&fromDate=" + AppUtils.getDateMonthsAgo(
                        60
                    ) + "&toDate=" + AppUtils.getTodayDate() + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                }
                checkLogin = true
            } else {
                factsheetUrl.element =
                    "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.FACTSHEET_DETAILS + "?schid=" + mDetailsSchemeId + "&fromDate=" + AppUtils.getDateMonthsAgo(
                        60
                    ) + "&toDate=" + AppUtils.getTodayDate()
                checkLogin = false
            }
        } else {
            factsheetUrl.element =
                "https://demo" + userSession!!.getHostSuffix() + ApiUrls.FACTSHEET_DETAILS + "?schid=" + mDetailsSchemeId + "&fromDate=" + AppUtils.getDateMonthsAgo(
                    60
                ) + "&toDate=" + AppUtils.getTodayDate()
            checkLogin = false
        }
        run details@{
            if (checkLogin && AppUtils.isNoLogin(this, userSession!!)) return@details
            factsheetUrl.element = AppUtils.getSecureUrl(
                userSession!!,
                factsheetUrl.element
            )
            // Mode 1 of this listener pair is also what fetchDataAPI uses, so a reload goes
            // through the same handling as the first load; fetchNavGraph uses mode 0 instead.
            val listener = FactSheetDataListener(this, 1)
            val errorListener = FactSheetErrorListener(this, 1)
            val request =
                FactSheetStringRequestFour(factsheetUrl, this, listener, errorListener)
            // The same retry policy class serves fetchDataAPI.
            request.setRetryPolicy(FactSheetDetailsRetryPolicy(this))
            AppApplication.requestQueue(this).add(request)
        }

        //On Year Tab Clicks
        binding.tvNavOneYear.setOnClickListener(YearTabClickListener(this, 0))
        // The five- and three-year tabs share one dispatcher with code 27, while the one-year tab
        // and the invest button use YearTabClickListener with codes 0 and 1.
        binding.tvNavFiveYears.setOnClickListener(ViewClickDispatcher(27, this))
        binding.tvNavThreeYears.setOnClickListener(ViewClickDispatcher(27, this))
        binding.tvMoreDetails.setOnClickListener(ClickRouter(29, this))
        // The download icon, made visible earlier in onCreate, is hidden again by fetchNavGraph
        // while a download runs.
        binding.toolbar.ivDownload.setOnClickListener(ClickListener(3, this))
        binding.btnTransact.setOnClickListener(FactSheetClickListener(this, 1))
        binding.btnInvest.setOnClickListener(YearTabClickListener(this, 1))

        // The transact button is shown only when a feature flag matches the session's exchange
        if (userSession?.getFeatures() != null) {
            if (!TextUtils.isEmpty(userSession?.getFeatures())) {
                try {
                    // The features text must be a JSON object holding a "data" array of objects;
                    // text that is not valid JSON throws JSONException, which the empty catch
                    // swallows, leaving the button at its layout visibility.
                    val array = JSONObject(userSession?.getFeatures()).optJSONArray("data")
                    var isFeatureEnabled = false
                    // Example: with exchange type "2", an element that has a "feature1021" key
                    // shows the button, while "feature1017" alone would not, since it is only
                    // paired with type "1". Keys are checked for presence only, so their values do
                    // not matter. The loop stops at the first match; with no match or an empty
                    // array the button is hidden.
                    for (i in 0 until array.length()) {
                        if (array.optJSONObject(i).has("feature1017") &&
                            userSession?.getExchangeType().equals("1", true)
                        ) {
                            isFeatureEnabled = true
                            break
                        }
                        if (array.optJSONObject(i).has("feature1021") &&
                            userSession?.getExchangeType().equals("2", true)
                        ) {
                            isFeatureEnabled = true
                            break
                        }
                        if (array.optJSONObject(i).has("feature1024") &&
                            userSession?.getExchangeType().equals("3", true)
                        ) {
                            isFeatureEnabled = true
                            break
                        }
                    }
                    binding.btnTransact.visibility = if (isFeatureEnabled) View.VISIBLE else View.GONE
                } catch (e: JSONException) {
                }
            }
        }
    }


    /**
     * Draws a two-slice equity and debt pie from vEquity and vDebt and fills the fund manager and
     * objective texts, using "NA" when a text field is missing, empty or the literal "null".
     */
    fun showAllocationPie(data: JSONObject) {
        val fundManager = data.optString("fundManager").takeIf { !it.isNullOrEmpty() && it != "null" } ?: "NA"
        val schObjective = data.optString("schObjective").takeIf { !it.isNullOrEmpty() && it != "null" } ?: "NA"
        // optDouble returns 0.0 for a missing or non-numeric field, so both amounts default to
        // zero.
        val vDebt = data.optDouble("vDebt", 0.0).takeIf { it != 0.0 } ?: 0.0
        val vEquity = data.optDouble("vEquity", 0.0).takeIf { it != 0.0 } ?: 0.0
        binding.cvViewFundManager.visibility = if (fundManager.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvFundManagerName.text = fundManager
        binding.tvSchemeObjective.text = schObjective
        // With percent values on, each slice shows its share of the total, not the raw number:
        // vEquity 60 and vDebt 20 give 75% and 25%.
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setExtraLeftOffset(5f)
        binding.pieChart.setExtraTopOffset(10f)
        binding.pieChart.setExtraRightOffset(5f)
        binding.pieChart.setExtraBottomOffset(5f)
        binding.pieChart.setDragDecelerationFrictionCoef(.95f)
        binding.pieChart.setDrawHoleEnabled(true)
        binding.pieChart.setHoleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleAlpha(110)
        binding.pieChart.setHoleRadius(65F)
        binding.pieChart.setTransparentCircleRadius(60F)
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.setRotationEnabled(true)
        binding.pieChart.setHighlightPerTapEnabled(true)
        binding.pieChart.legend.isEnabled = false
        // Entry labels are transparent and the value text size below is 0, so nothing is written
        // on the slices; the category names appear only in the legend, which is turned on after
        // setData.
        binding.pieChart.setEntryLabelColor(Color.TRANSPARENT)
        binding.pieChart.setEntryLabelTextSize(10.toFloat())
        binding.pieChart.setDrawHoleEnabled(false)
        binding.pieChart.setRotationAngle(0f)

        // Fixed order, equity first and then debt, each with its own colour; entries and colours
        // are added in the same loop, so each colour lines up with its slice by index.
        val escArray = ArrayList(listOf(
            JSONObject().apply { put("category", "Equity");put("percentage", vEquity); put("code", Color.parseColor("#5DA9E9")); },
            JSONObject().apply { put("category", "Debt"); put("percentage", vDebt);put("code", Color.parseColor("#3BB273")) }))
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        escArray.forEach {
            val percentage = it.getDouble("percentage").toFloat()
            val category = it.getString("category")
            entries.add(PieEntry(percentage, category))
            colors.add(it.getInt("code"))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 7f
        val point = MPPointF(0f, 40f)
        val offset = dataSet.iconsOffset
        offset.x = point.x
        offset.y = point.y
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.colors = colors
        dataSet.valueLinePart1OffsetPercentage = 80f
        dataSet.valueLinePart1Length = 0.2F
        dataSet.valueLinePart2Length = 0.4F
        dataSet.notifyDataSetChanged()
        val pieData = PieData(dataSet)
        val formatter = PercentFormatter(binding.pieChart)

        pieData.setValueFormatter(formatter)
        pieData.setValueTextSize(0f)
        pieData.setValueTextColor(Color.WHITE)
        //Assign Data to Chart
        binding.pieChart.setData(pieData)
        binding.pieChart.setUsePercentValues(true)
        binding.pieChart.setEntryLabelColor(Color.TRANSPARENT)
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setDrawHoleEnabled(false)
        binding.pieChart.legend.isEnabled = true
        binding.pieChart.setRotationEnabled(false)
        binding.pieChart.notifyDataSetChanged()
        // Clearing the highlights means a slice selected before a rebind is not left shown as
        // selected.
        binding.pieChart.highlightValues(null)
        binding.pieChart.setLastHighlighted(null)
        binding.pieChart.invalidate()
        binding.pieChart.invalidate()
    }

    /**
     * Draws navList as one "NAV" line whose x values are the list positions 0, 1, 2 and so on, not
     * timestamps, with NavDateAxisFormatter producing the x labels and the y axis starting 10%
     * below the lowest NAV.
     */
    fun showNavChart(navList: ArrayList<JSONObject>) {
        binding.navChart.description.isEnabled = false
        binding.navChart.setDrawGridBackground(false)
        binding.navChart.axisLeft.isGranularityEnabled = true
        binding.navChart.xAxis.isGranularityEnabled = true
        binding.navChart.setPinchZoom(true)
        binding.navChart.setDoubleTapToZoomEnabled(true)
        binding.navChart.setScaleEnabled(true)
        binding.navChart.legend.isWordWrapEnabled = true
        val legend = binding.navChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 8f

        // A new marker is made on each call and tied to this chart, so tapping a point shows it.
        factSheetMarkerView = FactSheetMarkerView(this)
        factSheetMarkerView!!.setChartView(binding.navChart)
        binding.navChart.setMarker(factSheetMarkerView)

        val xAxis = binding.navChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.valueFormatter = NavDateAxisFormatter()

        val axisLeft = binding.navChart.axisLeft
        axisLeft.setLabelCount(5)
        // Start value of 0, replaced once the last point has been read.
        axisLeft.axisMinimum = 0f
        axisLeft.valueFormatter = IndianNumberAxisFormatter()

        val axisRight = binding.navChart.axisRight
        axisRight.setDrawGridLines(false)
        axisRight.isEnabled = false

        val chart = binding.navChart
        val dataSet = ArrayList<LineDataSet>()
        val yValsNav = ArrayList<Float>()
        try {
            val dateStrings = ArrayList<Entry>()
            val navHis: ArrayList<JSONObject> = ArrayList()

            // An empty list skips everything here: the chart gets an empty LineData, the axis
            // keeps its minimum of 0, and the application-wide lists keep their previous contents.
            if (navList.isNotEmpty()) {
                for (i in 0 until navList.size) {
                    val item = navList[i]
                    navHis.add(item)
                    // optString gives "" for a missing "nav", and toFloat throws on that or on any
                    // non-numeric text; the catch below then ends parsing before the line set is
                    // built or the shared lists are touched, so the chart is drawn empty.
                    val navVal = item.optString("nav")

                    dateStrings.add(
                        Entry(
                            i.toFloat(), navVal.toFloat()
                        )
                    )

                    yValsNav.add(
                        navVal.toFloat()
                    )
                    // Runs once, on the last item: the lowest NAV minus 10% of itself. For
                    // example, a lowest NAV of 50 gives per 5 and an axis minimum of 45.
                    if(i == navList.size-1){
                        val min = Collections.min(yValsNav)
                        val per = (10*min/100)
                        binding.navChart.axisLeft.axisMinimum = min-per
                    }
                }
                // The shared lists are cleared and refilled only after every item has parsed, so
                // they always hold the points of the last chart drawn from a non-empty, fully
                // parsed list.
                AppApplication.navEntries.clear()
                AppApplication.navHistory.clear()
                AppApplication.navEntries.addAll(dateStrings)
                AppApplication.navHistory.addAll(navHis)
                val set1 =
                    LineDataSet(
                        dateStrings,
                        "NAV"
                    )
                // Circles and values are off, so only the line is drawn; the highlight line uses
                // the same colour as the data line.
                set1.lineWidth = 1.5f
                set1.setDrawCircles(false)
                set1.setColor(ContextCompat.getColor(this,R.color.colorPurple))
                set1.highLightColor = ContextCompat.getColor(this,R.color.colorPurple)
                set1.setCircleColor(ContextCompat.getColor(this,R.color.colorTransparent))
                set1.fillColor = ContextCompat.getColor(this,R.color.colorTransparent)
                set1.setDrawValues(false)
                dataSet.add(set1)
            }
        } catch (e: Exception) {
        }
        chart.setData(LineData(dataSet))
        binding.navChart.notifyDataSetChanged()
        binding.navChart.setHighlightPerTapEnabled(true)
        binding.navChart.setHighlightPerDragEnabled(true)
        binding.navChart.visibility = View.VISIBLE
    }

    /**
     * Keeps the navHistory records whose navDate falls on or after the moment exactly months
     * months ago, in their original order, and redraws the chart from them. With months 12, a
     * record from eleven months back is kept and one from thirteen months back is dropped.
     */
    @SuppressLint("SimpleDateFormat")
    fun filterNavByMonths(months: Int) {
        try {
            val filteredNav = ArrayList<JSONObject>()
            // The pattern matches the 'T' and the trailing 'Z' as literal characters, so the
            // timestamp is read in the formatter's default time zone, not as UTC.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("en", "in"))
            val cal = Calendar.getInstance()
            cal.add(Calendar.MONTH, -months)
            val between = cal.time
            dateFormat.format(between)
            val dateToCompare = between.time
            for (i in 0 until navHistory.length()) {
                val navEntry = navHistory.optJSONObject(i)
                // A navDate that does not fit the pattern throws ParseException, and an element
                // that is not an object gives a null navEntry; either way the catch at the end
                // drops the whole call and the chart keeps what it showed.
                val date = dateFormat.parse(navEntry.optString("navDate"))
                val time = date?.time
                if (time != null && time >= dateToCompare) {
                    filteredNav.add(navEntry)
                }
            }
            showNavChart(filteredNav)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Marks the three-year tab selected and the one- and five-year tabs unselected;
     * bindFactSheetData calls it on every bind, so the tabs return to this state.
     */
    fun resetYearTabs() {
        binding.tvNavThreeYears.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        binding.tvNavThreeYears.background = ContextCompat.getDrawable(this, R.drawable.selected_factsheet_year)
        binding.tvNavOneYear.setTextColor(ContextCompat.getColor(this, R.color.fatcheetTextColor))
        binding.tvNavOneYear.background = ContextCompat.getDrawable(this, R.drawable.unselected_factsheeet_year)
        binding.tvNavFiveYears.setTextColor(ContextCompat.getColor(this, R.color.fatcheetTextColor))
        binding.tvNavFiveYears.background = ContextCompat.getDrawable(this, R.drawable.unselected_factsheeet_year)
    }

    /**
     * Fills the screen from one details object. Each text field is written only when its value is
     * non-empty and not the text "null" in any case; otherwise the view keeps what it showed, so a
     * later bind does not clear fields missing from the newer object.
     */
    fun bindFactSheetData(fundDetailsObject: JSONObject) {
        resetYearTabs()
        val calenderArr = fundDetailsObject.optJSONArray("calenderReturn")
        val holdingArr = fundDetailsObject.optJSONArray("holdings")
        val sectorsArr = fundDetailsObject.optJSONArray("sectors")
        // When the holdings or sectors array is absent, its link and list are left untouched; a
        // present array, even an empty one, resets both.
        if (holdingArr != null) {
            // "View more" shows only above 6 items, as setHoldings and setSectorHoldings cut the
            // list to the first 6 only when there are more than 6.
            if (holdingArr.length() > 6) {
                binding.tvViewMoreHolding.visibility = View.VISIBLE
            } else {
                binding.tvViewMoreHolding.visibility = View.GONE
            }
        }
        if (sectorsArr != null) {
            if (sectorsArr.length() > 6) {
                binding.tvViewMoreSector.visibility = View.VISIBLE
            } else {
                binding.tvViewMoreSector.visibility = View.GONE
            }
        }

        val holdingList = ArrayList<JSONObject>()
        val sectorList = ArrayList<JSONObject>()
        val caleList = ArrayList<JSONObject>()
        if (!TextUtils.isEmpty(fundDetailsObject.optString("name")) && !fundDetailsObject.optString("name").equals(
                "null",
                true
            )
        ) {
            // The logo URL is built from fundName, while the guard checks name. Every "&" and
            // every whitespace character in the whole URL is removed, so fundName "Alpha & Beta
            // Fund" gives AMC_LOGO_URL + "AlphaBetaFund.png". The app logo shows as placeholder
            // while Picasso loads, and fit scales the image to the view.
            val logo = ApiUrls.AMC_LOGO_URL + fundDetailsObject.optString("fundName") + ".png"
            val logoRes = if (logo.contains("&")) logo.replace("&", "") else logo
            val fileName = Regex("\\s").replace(logoRes, "")
            val imgRequest = com.squareup.picasso.Picasso.get().load(fileName)
            imgRequest.fit()
            imgRequest.placeholder(R.mipmap.app_logo_secondry)
            imgRequest.into(binding.ivSchemeLogo, null)
            binding.tvSchemeName.text = fundDetailsObject.optString("name")
            // Being selected lets a text view that is set to marquee in its layout scroll a long
            // name; the dialog titles below are selected for the same effect.
            binding.tvSchemeName.isSelected = true
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("navDate")) && !fundDetailsObject.optString("navDate").equals(
                "null",
                true
            )
        ) {
            val updatedDate = AppUtils.formatDate(fundDetailsObject.optString("navDate"))
            val dateStr = "| NAV as on $updatedDate"
            binding.tvNavDate.text = dateStr
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("currentNAV")) && !fundDetailsObject.optString("currentNAV").equals(
                "null",
                true
            )
        ) {
            // The NAV gets the currency string from R.string.Rs and a space in front and no
            // rounding, so "123.4567" shows as is, unlike the two-decimal ratios below.
            val navAmt = if(!TextUtils.isEmpty(resources.getString(R.string.Rs) + " " + fundDetailsObject.optString("currentNAV"))) "${resources.getString(R.string.Rs)} ${fundDetailsObject.optString("currentNAV")}" else ""
            binding.tvCurrentNav.text = navAmt
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("corpus")) && !fundDetailsObject.optString("corpus").equals(
                "null",
                true
            )
        ) {
            binding.tvCorpus.text = fundDetailsObject.optString("corpus")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("category")) && !fundDetailsObject.optString("category").equals(
                "null",
                true
            )
        ) {
            binding.tvCategory.text = fundDetailsObject.optString("category")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("expenseRatio")) && !fundDetailsObject.optString("expenseRatio").equals(
                "null",
                true
            )
        ) {
            binding.tvExpenseRatio.text = fundDetailsObject.optString("expenseRatio")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("factSheetDate")) && !fundDetailsObject.optString("factSheetDate").equals(
                "null",
                true
            )
        ) {
            val dateStr = "As on ${AppUtils.formatDate(fundDetailsObject.optString("factSheetDate"))}"
            binding.tvFactSheetDate.text = dateStr
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("benchmark")) && !fundDetailsObject.optString("benchmark").equals(
                "null",
                true
            )
        ) {
            binding.tvBenchmark.text = fundDetailsObject.optString("benchmark")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("closeEnded")) && !fundDetailsObject.optString("closeEnded").equals(
                "null",
                true
            )
        ) {
            // Only "y" in any case means close ended; any other non-empty, non-"null" value, such
            // as "n", shows open ended.
            if (fundDetailsObject.optString("closeEnded").equals("y", true)) binding.tvSchemeType.text =
                getString(R.string.close_ended) else binding.tvSchemeType.text = getString(R.string.open_ended)
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("fundManager")) && !fundDetailsObject.optString("fundManager").equals(
                "null",
                true
            )
        ) {
            binding.tvFundManager.text = fundDetailsObject.optString("fundManager")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("exitLoad")) && !fundDetailsObject.optString("exitLoad").equals(
                "null",
                true
            )
        ) {
            binding.tvExitLoad.text = fundDetailsObject.optString("exitLoad")
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("launchDate")) && !fundDetailsObject.optString("launchDate").equals(
                "null",
                true
            )
        ) {
            val startDate = AppUtils.formatLaunchDate(fundDetailsObject.optString("launchDate"))
            binding.tvLaunchDate.text = startDate
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("vEquity")) && !fundDetailsObject.optString("vEquity").equals(
                "null",
                true
            )
        ) {
            val vEquity =
                String.format("%.2f", fundDetailsObject.optString("vEquity").toDouble())
            binding.tvEquity.text = vEquity
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("vDebt")) && !fundDetailsObject.optString("vDebt").equals(
                "null",
                true
            )
        ) {
            val vDebt = String.format("%.2f", fundDetailsObject.optString("vDebt").toDouble())
            binding.tvDebt.text = vDebt
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("goldPercent")) && !fundDetailsObject.optString("goldPercent").equals(
                "null",
                true
            )
        ) {
            val goldPercent =
                String.format("%.2f",fundDetailsObject.optString("goldPercent").toDouble())
            binding.tvGold.text = goldPercent
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("globalEquityPercent")) && !fundDetailsObject.optString("globalEquityPercent").equals(
                "null",
                true
            )
        ) {
            val globalEquityPercent =
                String.format("%.2f", fundDetailsObject.optString("globalEquityPercent").toDouble())
            binding.tvGlobalEquity.text = globalEquityPercent
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("ytm")) && !fundDetailsObject.optString("ytm").equals(
                "null",
                true
            )
        ) {
            val YTM = String.format("%.2f", fundDetailsObject.optString("ytm").toDouble())
            binding.tvYtm.text = YTM
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("modifiedDuration")) && !fundDetailsObject.optString("modifiedDuration").equals(
                "null",
                true
            )
        ) {
            val modDuriation =
                String.format("%.2f", fundDetailsObject.optString("modifiedDuration").toDouble())
            binding.tvModifiedDuration.text = modDuriation
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("avgMat")) && !fundDetailsObject.optString("avgMat").equals(
                "null",
                true
            )
        ) {
            val avgMat = String.format("%.2f", fundDetailsObject.optString("avgMat").toDouble())
            binding.tvAvgMaturity.text = avgMat
        }

        val riskLevel = fundDetailsObject.optString("risk")

        // The pie is drawn on every bind; when vEquity and vDebt are both missing, both slices get
        // 0.
        showAllocationPie(fundDetailsObject)
        // A risk value of "1" to "6" picks a meter image, while an empty or "null" risk hides the
        // risk container.
        if (!TextUtils.isEmpty(riskLevel) && !riskLevel.equals(
                "null",
                true
            )
        ) showRiskLevel(riskLevel) else binding.riskLayout.riskContainer.visibility = View.GONE
        if (!TextUtils.isEmpty(fundDetailsObject.optString("vOther")) && !fundDetailsObject.optString("vOther").equals(
                "null",
                true
            )
        ) {
            val vOther = String.format("%.2f", fundDetailsObject.optString("vOther").toDouble())
            binding.tvOther.text = vOther
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("alpha")) && !fundDetailsObject.optString("alpha").equals(
                "null",
                true
            )
        ) {
            val alpha = String.format("%.2f", fundDetailsObject.optString("alpha").toDouble())
            binding.tvAlpha.text = alpha
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("sharpRatio")) && !fundDetailsObject.optString("sharpRatio").equals(
                "null",
                true
            )
        ) {
            val sharpeRatio =
                String.format("%.2f", fundDetailsObject.optString("sharpRatio").toDouble())
            binding.tvSharpeRatio.text = sharpeRatio
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("mean")) && !fundDetailsObject.optString("mean").equals(
                "null",
                true
            )
        ) {
            val mean = String.format("%.2f", fundDetailsObject.optString("mean").toDouble())
            binding.tvMean.text = mean
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("standardDev")) && !fundDetailsObject.optString("standardDev").equals(
                "null",
                true
            )
        ) {
            val sd = String.format("%.2f", fundDetailsObject.optString("standardDev").toDouble())
            binding.tvStandardDeviation.text = sd
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("beta")) && !fundDetailsObject.optString("beta").equals(
                "null",
                true
            )
        ) {
            val beta = String.format("%.2f", fundDetailsObject.optString("beta").toDouble())
            binding.tvBeta.text = beta
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("1Day")) && !fundDetailsObject.optString("1Day").equals(
                "null",
                true
            )
        ) {
            // The colour comes from the raw text: any "-" makes the value red, otherwise green, so
            // "-0.40" is red and "0.00" green. Rounding happens afterwards, so "-0.001" shows as
            // -0.00 in red. The same rule holds for every return period below.
            if (fundDetailsObject.optString("1Day").contains("-")) {
                binding.tv1DayValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv1DayValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val oneDay = String.format("%.2f", fundDetailsObject.optString("1Day").toDouble())
            binding.tv1DayValue.text = oneDay
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("30Day")) && !fundDetailsObject.optString("30Day").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("30Day").contains("-")) {
                binding.tv30DayValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv30DayValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val thirtyDay = String.format("%.2f", fundDetailsObject.optString("30Day").toDouble())
            binding.tv30DayValue.text = thirtyDay
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("3Month")) && !fundDetailsObject.optString("3Month").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("3Month").contains("-")) {
                binding.tv3MonthValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv3MonthValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val threeMonth = String.format("%.2f", fundDetailsObject.optString("3Month").toDouble())
            binding.tv3MonthValue.text = threeMonth
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("6Month")) && !fundDetailsObject.optString("6Month").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("6Month").contains("-")) {
                binding.tv6MonthValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv6MonthValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val sixMonth = String.format("%.2f", fundDetailsObject.optString("6Month").toDouble())
            binding.tv6MonthValue.text = sixMonth
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("1Year")) && !fundDetailsObject.optString("1Year").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("1Year").contains("-")) {
                binding.tv1YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv1YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val oneyear = String.format("%.2f", fundDetailsObject.optString("1Year").toDouble())
            binding.tv1YearValue.text = oneyear
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("2Year")) && !fundDetailsObject.optString("2Year").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("2Year").contains("-")) {
                binding.tv2YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv2YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val twoYear = String.format("%.2f", fundDetailsObject.optString("2Year").toDouble())
            binding.tv2YearValue.text = twoYear
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("3Year")) && !fundDetailsObject.optString("3Year").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("3Year").contains("-")) {
                binding.tv3YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv3YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val threeYear = String.format("%.2f", fundDetailsObject.optString("3Year").toDouble())
            binding.tv3YearValue.text = threeYear
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("5Year")) && !fundDetailsObject.optString("5Year").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("5Year").contains("-")) {
                binding.tv5YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv5YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val fiveYear = String.format("%.2f", fundDetailsObject.optString("5Year").toDouble())
            binding.tv5YearValue.text = fiveYear
        }
        if (!TextUtils.isEmpty(fundDetailsObject.optString("10Year")) && !fundDetailsObject.optString("10Year").equals(
                "null",
                true
            )
        ) {
            if (fundDetailsObject.optString("10Year").contains("-")) {
                binding.tv10YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorFactSheetRed))
            } else {
                binding.tv10YearValue.setTextColor(ContextCompat.getColor(this, R.color.colorVerifiedGreen))
            }
            val tenYear = String.format("%.2f", fundDetailsObject.optString("10Year").toDouble())
            binding.tv10YearValue.text = tenYear
        }
        // A present calendar array with items replaces the adapter items; an empty one keeps the
        // old items and shows the "no data available" message anchored to the five-year value
        // view. getJSONObject throws JSONException for an element that is not an object, and
        // nothing here catches it.
        if (calenderArr != null) {
            for (i in 0 until calenderArr.length()) {
                val mObject = calenderArr.getJSONObject(i)
                caleList.add(mObject)
            }
            if (caleList.size > 0) {
                mFactSheetCalendarAdapter.items = caleList
                mFactSheetCalendarAdapter.notifyDataSetChanged()
            } else {
                AppUtils.showMessage(binding.tv5YearValue, getString(R.string.no_data_available), this)
            }
        }
        if (holdingArr != null) {
            for (i in 0 until holdingArr.length()) {
                val mObject = holdingArr.getJSONObject(i)
                holdingList.add(mObject)
            }
            // Passing false gives the collapsed list of at most 6 entries; the same holds for
            // sectors below.
            setHoldings(holdingList, false)
        }
        if (sectorsArr != null) {
            for (i in 0 until sectorsArr.length()) {
                val mObject = sectorsArr.getJSONObject(i)
                sectorList.add(mObject)
            }
            setSectorHoldings(sectorList, false)
        }
        // Both link handlers are set again on every bind, so each works on the lists from the
        // latest bind.
        binding.tvViewMoreHolding.setOnClickListener {
            // The label holds the toggle state, as in the sectors' handler (DispatchClickListener case 11).
            val more = binding.tvViewMoreHolding.text.toString().equals(getString(R.string.view_more), true)
            setHoldings(holdingList, more)
            binding.tvViewMoreHolding.text = getString(if (more) R.string.view_less else R.string.view_more)
        }
        // The sectors handler gets sectorList directly, while the holdings handler above captures
        // holdingList.
        binding.tvViewMoreSector.setOnClickListener(SpinnerItemClickListener(this, 11, sectorList))
    }

    /**
     * Requests transaction details for the selected user with type=0 while a non-cancelable
     * progress dialog shows. The dialog and jObject go to the success handler and the dialog to
     * the error handler. Nothing is sent when isNoLogin reports no login.
     */
    fun fetchTransactionDetails(jObject: JSONObject) {
        if (AppUtils.isNoLogin(this, userSession!!)) return
        val pd = ProgressDialog.show(this, null, null, true, false)
        // The dialog's content becomes progress_layout on a transparent window, so only that
        // layout shows; every method here that shows a progress dialog repeats these three steps.
        pd.setContentView(R.layout.progress_layout)
        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mFactDetailsUrl = Ref.ObjectRef<String>()
        // The subdomain is used directly, with no demo or logged-out branch as in the factsheet
        // URLs.
        mFactDetailsUrl.element = "https://" + userSession?.getSubDomain() + userSession?.getHostSuffix() + ApiUrls.TRANSACTION_DETAILS + "?type=0&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        mFactDetailsUrl.element = AppUtils.getSecureUrl(userSession!!, mFactDetailsUrl.element)
        val callback = ExchangeRequest(pd, this, mFactDetailsUrl, jObject)
        val error = DialogErrorHandler(this, 18, pd)
        val request = TransactionDetailsRequest(
            mFactDetailsUrl,
            this,
            callback,
            error
        )
        request.setRetryPolicy(TransactionDetailsRetryPolicy())
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Same pattern for portfolio details: europeObject and code 4 go with the dialog to
     * ApiRequestBuilder, and code 19 with the dialog to the error callback.
     */
    fun fetchPortfolioDetails(europeObject: JSONObject) {
        if (AppUtils.isNoLogin(this, userSession!!)) return
        val pd: Dialog = ProgressDialog.show(this, null, null, true, false)
        pd.setContentView(R.layout.progress_layout)
        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val portfolioDetailsUrl = Ref.ObjectRef<String>()
        portfolioDetailsUrl.element = "https://" + userSession?.getSubDomain() + userSession?.getHostSuffix() + ApiUrls.PORTFOLIO_DETAILS + "?type=0&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        portfolioDetailsUrl.element = AppUtils.getSecureUrl(userSession!!, portfolioDetailsUrl.element)
        val success = ApiRequestBuilder(pd, this, europeObject,4)
        val error = DispatchingCallback<String>(this, 19, pd)
        val request = PortfolioDetailsRequest(portfolioDetailsUrl,this,success,error)
        request.setRetryPolicy(PortfolioDetailsRetryPolicy(this))
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Requests NAV graph data for mSchemeId between fromDate and toDate; downloadFactSheet and the
     * permission result call it with fromDate and today. A progress indicator replaces the
     * download icon while it runs.
     */
    fun fetchNavGraph(mSchemeId: String, fromDate: String, toDate: String) {
        binding.toolbar.downloadProgress.show()
        binding.toolbar.ivDownload.visibility = View.GONE
        val navGraphUrl = Ref.ObjectRef<String>()
        // checkLogin stays false for the demo and logged-out URLs, so only logged-in requests can
        // be stopped by isNoLogin; when that happens the indicator and hidden icon stay as set
        // above.
        var checkLogin = false
        if (!TextUtils.isEmpty(userSession?.getSubDomain())) {
            if ((userSession!!.isLoggedIn())) {
                checkLogin = true
                navGraphUrl.element = if (userSession?.getUserType() == "broker" &&
                    SessionChecks.clientObjectLength(userSession, "getClientObject(...)") == 0
                ) {
                    "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.BROKER_NAV_GRAPH + "?schid=" + mSchemeId + "&navGraphFromDate=" + fromDate + "&navGraphToDate=" + toDate
                } else {
                    "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.CLIENT_NAV_GRAPH + "?schid=" + mSchemeId + "&navGraphFromDate=" + fromDate + "&navGraphToDate=" + toDate + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                }
            } else {
                checkLogin = false
                navGraphUrl.element = "https://" + userSession?.getSubDomain() + userSession!!.getHostSuffix() + ApiUrls.NAV_GRAPH + "?schid=" + mSchemeId + "&navGraphFromDate=" + fromDate + "&navGraphToDate=" + toDate
            }
        } else {
            navGraphUrl.element = "https://demo" + userSession!!.getHostSuffix() + ApiUrls.NAV_GRAPH + "?schid=" + mSchemeId + "&navGraphFromDate=" + fromDate + "&navGraphToDate=" + toDate
        }
        if (checkLogin) if (AppUtils.isNoLogin(this, userSession!!)) return
        navGraphUrl.element = AppUtils.getSecureUrl(
            userSession!!,
            navGraphUrl.element
        )
        // The secured URL is percent-decoded once as UTF-8, so escapes such as %20 become plain
        // characters before the request is built.
        navGraphUrl.element = URLDecoder.decode(navGraphUrl.element, "UTF-8")
        val listener = FactSheetDataListener(this, 0)
        val errorListener = FactSheetErrorListener(this, 0)
        val request =
            NavGraphRequest(navGraphUrl, this, listener, errorListener)
        // The policy never retries: retry rethrows the error every time, which makes Volley give
        // up after the first failure. A 401 response first opens the session-expired dialog.
        request.setRetryPolicy(object : RetryPolicy {
            override fun retry(volleyError: VolleyError) {
                if (volleyError.networkResponse?.statusCode == 401) (application as AppApplication).showSessionExpiredDialog(
                    this@FactSheetActivity,
                    getString(R.string.txt_session_expired),
                    getString(
                        R.string.txt_please_login_again_for_continue
                    ),
                    "sessionExpired"
                )
                throw volleyError
            }

            override fun getCurrentTimeout(): Int {
                // 300000 ms, five minutes per attempt.
                return 300000
            }

            override fun getCurrentRetryCount(): Int {
                return 300000
            }
        })
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Records one analytics event with "Factsheet" fixed as its fourth field. The insert runs on
     * the AppExecutors executor, not on the calling thread, and needs the apiDataBase set in
     * onCreate.
     */
    fun trackFactsheetEvent(
        action: String,
        label: String,
        category: String,
        schemeId: String,
        schemeName: String
    ) {
        val event = AnalyticsEvent(action, label, category, "Factsheet", schemeId, schemeName)
        AppExecutors.getInstance().executor.execute({ apiDataBase!!.analyticsDao().insert(event) })
    }

    /**
     * Requests the factsheet PDF, with date sent as the appid query value. The dialog, cast back
     * to the ProgressDialog it was created as, goes to OnboardingResponseHandler with the URL
     * holder and factSheetObject, and goes with code 26 to RequestCallback for errors.
     */
    fun fetchFactSheetPdf(date: String, factSheetObject: JSONObject) {
        if (AppUtils.isNoLogin(this, userSession!!)) return
        val pd: Dialog = ProgressDialog.show(this, null, null, true, false)
        pd.setContentView(R.layout.progress_layout)
        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mFactSheetPdfApi = Ref.ObjectRef<String>()
        mFactSheetPdfApi.element = "https://" +
                userSession?.getSubDomain() + userSession?.getHostSuffix() + ApiUrls.FACTSHEET_PDF +
                "?appid=" + date + "&type=0&selectedUser=" +
                SessionHelper.getSelectedUser(userSession)
        mFactSheetPdfApi.element = AppUtils.getSecureUrl(userSession!!, mFactSheetPdfApi.element)
        val success = OnboardingResponseHandler(pd as ProgressDialog, this, mFactSheetPdfApi, factSheetObject)
        val error = RequestCallback<String>(this, 26, pd)
        val request = FactSheetPdfRequest(mFactSheetPdfApi,this,success,error)
        request.setRetryPolicy(FactSheetPdfRetryPolicy())
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Sends a logged-in user to profile creation for the selected exchange and shows a login
     * prompt to anyone else. Exchange "0" only shows a toast, "1" opens the NSE screen and "3" the
     * MFU screen. "2" either requests passbook details when the BSE invest mode is "1" or opens
     * the BSE screen; any other value does nothing.
     */
    fun openProfileActivity() {
        if ((userSession!!.isLoggedIn())){
            when (SessionHelper.getSelectedExchange(userSession)) {
                "0" -> {
                    Toast.makeText(
                        this, "Profile Creation not allowed. Please contact Administrator",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                "1" -> {
                    val intent = Intent(this, NseProfileActivity::class.java)
                    // The keys go into the activity's own bundle, so they stay there and are
                    // written again with the same values on later calls.
                    mBundle.putString("type", "investmentProfile")
                    mBundle.putString("transactionRoute", "factsheet")
                    intent.putExtras(mBundle)
                    startActivity(intent)
                }
                "2" -> {
                    if (userSession?.getBseInvestMode().equals(
                            "1",
                            true
                        )
                    ) {
                        // The login check runs only on this path; the other exchanges open their
                        // screens without it.
                        if (AppUtils.isNoLogin(this, userSession!!)) return
                        val pd: Dialog = ProgressDialog.show(this, null, null, true, false)
                        pd.setContentView(R.layout.progress_layout)
                        pd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val mPassbookDetailsApi = Ref.ObjectRef<String>()
                        mPassbookDetailsApi.element = ""
                        try {
                            val `object` = JSONObject()
                            // For a logged-in broker the uid comes from the client object,
                            // otherwise from the investor uid; toString on the safe-call result
                            // turns a null uid into the text "null".
                            val mCustomerId =
                                if ((userSession?.isLoggedIn() == true) && userSession?.getUserType() == "broker"
                                ) AppUtils.getClientObject(userSession!!).optString(
                                    "uid"
                                ) else userSession?.getInvestorUid().toString()
                            `object`.put("uid", mCustomerId)
                            mPassbookDetailsApi.element = "https://" + userSession?.getSubDomain() +
                                    userSession?.getHostSuffix() +
                                    ApiUrls.PASSBOOK_DETAILS +
                                    "?investorUid=" + mCustomerId +
                                    "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                            mPassbookDetailsApi.element = AppUtils.getSecureUrl(userSession!!, mPassbookDetailsApi.element)
                        } catch (ignored: Exception) {
                            // If building the URL throws, the dialog is closed unless the activity
                            // is finishing.
                            if (!isFinishing && pd.isShowing) pd.dismiss()
                        }
                        // This handler gets the plain URL string and code 11, not the URL holder.
                        val success = PassbookResponseHandler(pd, this, mPassbookDetailsApi.element, 11)
                        val errror = ListenerHandler<String>(pd, 18, this)
                        val request = PassbookRequest(
                            mPassbookDetailsApi,
                            this,
                            success,
                            errror
                        )
                        request.setRetryPolicy(PassbookRetryPolicy(this))
                        AppApplication.requestQueue(this).add(request)
                    } else {
                        val intent = Intent(this, BseProfileActivity::class.java)
                        mBundle.putString("type", "investmentProfile")
                        mBundle.putString("transactionRoute", "factsheet")
                        intent.putExtras(mBundle)
                        startActivity(intent)
                    }
                }
                "3" -> {
                    val intent = Intent(this, MfuProfileActivity::class.java)
                    mBundle.putString("type", "investmentProfile")
                    mBundle.putString("transactionRoute", "factsheet")
                    intent.putExtras(mBundle)
                    startActivity(intent)
                }
            }
        } else {
            // Reuses the PDF dialog layout as a login prompt, replacing its title, button texts,
            // message and image; cancel dismisses it and login goes to ClickListenerDispatcher
            // with code 14.
            val builder = AlertDialog.Builder(this)
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_factsheet_pdf, null)
            builder.setView(view)
            val ad = builder.create()
            val title = view.findViewById<TextView>(R.id.textView28)
            title.text = getString(R.string.alert)
            val cancel = view.findViewById<TextView>(R.id.textView31)
            cancel.text = getString(R.string.txt_cancel)
            val login = view.findViewById<TextView>(R.id.textView36)
            login.text = getString(R.string.login)
            val msg = view.findViewById<TextView>(R.id.textView30)
            msg.text = getString(R.string.login_dailog_msg)
            val ivSchemeLogo = view.findViewById<ImageView>(R.id.imageView15)
            ivSchemeLogo.setImageResource(R.mipmap.logout_128)
            title.isSelected = true
            ad.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            cancel.setOnClickListener(DialogDismissListener(ad, 2))
            login.setOnClickListener(ClickListenerDispatcher(this, 14, ad))
            ad.show()
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun showPdfOptionsDialog(activity: FactSheetActivity, file: File, fileUri: Uri) {
        val builder = AlertDialog.Builder(activity)
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_factsheet_pdf, null)
        builder.setView(view)
        val ad = builder.create()
        val title = view.findViewById<TextView>(R.id.textView28)
        val cancel = view.findViewById<TextView>(R.id.textView31)
        val login = view.findViewById<TextView>(R.id.textView36)
        title.text = schemeName
        title.isSelected = true
        ad.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        cancel.setOnClickListener(DownloadClickListener(ad, fileUri, file, this))
        login.setOnClickListener(OpenPdfClickListener(fileUri, this, file, ad))
        ad.show()
    }

    /**
     * Collapsed mode shows at most the first 6 holdings, indices 0 to 5, and expanded mode shows
     * all of them: 10 holdings collapsed give 6, 4 give 4, and 10 expanded give 10. updateList
     * hands the chosen list to the holdings adapter.
     */
    fun setHoldings(
        mHoldingArr: ArrayList<JSONObject>,
        mIsMoreList: Boolean
    ) {
        if (!mIsMoreList) {
            if (mHoldingArr.size > 6) {
                val mHoldingLimitedList =
                    ArrayList<JSONObject>()
                for (i in 0..5) {
                    mHoldingLimitedList.add(mHoldingArr[i])
                }
                mFactSheetHoldingAdapter.updateList(mHoldingLimitedList)
            } else {
                mFactSheetHoldingAdapter.updateList(mHoldingArr)
            }
        } else {
            mFactSheetHoldingAdapter.updateList(mHoldingArr)
        }
    }

    /**
     * Same rule as setHoldings, applied to the sector adapter: at most 6 entries collapsed, all of
     * them expanded.
     */
    fun setSectorHoldings(
        mSectorsArr: ArrayList<JSONObject>,
        mIsMoreList: Boolean
    ) {
        if (!mIsMoreList) {
            if (mSectorsArr.size > 6) {
                val mSectorLimitedList =
                    ArrayList<JSONObject>()
                for (i in 0..5) {
                    mSectorLimitedList.add(mSectorsArr[i])
                }
                mFactSheetSectorHoldingAdapter.updateList(mSectorLimitedList)
            } else {
                mFactSheetSectorHoldingAdapter.updateList(mSectorsArr)
            }
        } else {
            mFactSheetSectorHoldingAdapter.updateList(mSectorsArr)
        }
    }

    /**
     * Maps "1" to "6" to meter images from low to very high. Any other non-empty value, such as
     * "7", shows the container with whatever image it held before; an empty value hides it.
     */
    fun showRiskLevel(assement: String) {
        if (!TextUtils.isEmpty(assement)) {
            binding.riskLayout.riskContainer.visibility = View.VISIBLE
            when {
                assement.equals(
                    "1",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.low)
                assement.equals(
                    "2",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.moderately_low)
                assement.equals(
                    "3",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.moderate)
                assement.equals(
                    "4",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.moderately_high)
                assement.equals(
                    "5",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.high)
                assement.equals(
                    "6",
                    true
                ) -> binding.riskLayout.ivRiskMeter.setImageResource(R.drawable.very_high)
            }
        } else {
            binding.riskLayout.riskContainer.visibility = View.GONE
        }
    }

    /**
     * Continues a download started by downloadFactSheet. For request code 11, a single denied
     * permission shows the toast and cancels. An empty result, as when the request is interrupted,
     * leaves doIntentAction true, as do other request codes, so fetchNavGraph runs then too.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var doIntentAction = true
        if (requestCode == 11) {
            for (r in permissions.indices) {
                if (grantResults[r] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        getString(R.string.txt_storage_permission_required_for_download_pdf_file),
                        Toast.LENGTH_LONG
                    ).show()
                    doIntentAction = false
                    break
                }
            }
        }
        if (doIntentAction) {
            fetchNavGraph(schemeId, fromDate, AppUtils.getTodayDate())
        }
    }

    // Names the shared listeners and dispatchers use for members of this screen.
    val mSession: UserSession? get() = userSession
    val appPreferences: UserSession? get() = userSession

    /** The first day of the range "More" asks for; loadChart makes it the download range start. */
    @JvmField var startDate: String = ""

    /** Fills the screen from the header response (the name the header callback uses). */
    fun setFactSheetData(data: JSONObject) = bindFactSheetData(data)

    /** "More": the chart shows the last [months] months, and the download starts at startDate. */
    fun loadChart(months: Int) {
        // startDate replaces fromDate only when it is non-empty, so with none set the download
        // keeps its earlier start. The chart shows the last months months of navHistory whatever
        // startDate holds.
        if (startDate.isNotEmpty()) fromDate = startDate
        filterNavByMonths(months)
    }

    /** Shows the last [months] months of the loaded NAV history. */
    fun getNavFilter(months: Int) = filterNavByMonths(months)

    /**
     * Loads the NAV history again (60 months up to today, as on opening the screen); the details
     * listener then draws it.
     */
    fun fetchDataAPI() {
        // Returns silently when there is no session, where onCreate would throw on userSession!!.
        val session = userSession ?: return
        val url = Ref.ObjectRef<String>()
        // Same 60-month range and the same four URL cases as the details request in onCreate, with
        // the demo host checked first.
        val range = "?schid=" + schemeId + "&fromDate=" + AppUtils.getDateMonthsAgo(60) + "&toDate=" + AppUtils.getTodayDate()
        var checkLogin = false
        url.element = if (TextUtils.isEmpty(session.getSubDomain())) {
            "https://demo" + session.getHostSuffix() + ApiUrls.FACTSHEET_DETAILS + range
        } else if (!session.isLoggedIn()) {
            "https://" + session.getSubDomain() + session.getHostSuffix() + ApiUrls.FACTSHEET_DETAILS + range
        } else {
            checkLogin = true
            if (session.getUserType() == "broker" && SessionChecks.clientObjectLength(session, "getClientObject(...)") == 0) {
                "https://" + session.getSubDomain() + session.getHostSuffix() + ApiUrls.BROKER_FACTSHEET_DETAILS + range
            } else {
                "https://" + session.getSubDomain() + session.getHostSuffix() + ApiUrls.CLIENT_FACTSHEET_DETAILS + range + "&selectedUser=" + SessionHelper.getSelectedUser(session)
            }
        }
        // The shimmer starts only after the login check, so a reload that is stopped leaves the
        // details view as it was.
        if (checkLogin && AppUtils.isNoLogin(this, session)) return
        url.element = AppUtils.getSecureUrl(session, url.element)
        binding.shimmerDetails.startShimmer()
        binding.shimmerDetails.visibility = View.VISIBLE
        val request = FactSheetStringRequestFour(url, this, FactSheetDataListener(this, 1), FactSheetErrorListener(this, 1))
        request.setRetryPolicy(FactSheetDetailsRetryPolicy(this))
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Downloads the scheme report from fromDate to today. Before Android 10 the file goes to the
     * public Downloads folder, which needs the storage permission: it is asked for first and the
     * download follows in onRequestPermissionsResult.
     */
    fun downloadFactSheet() {
        // On API 28 without the permission, the request goes out with code 11 and this call ends;
        // on API 29 and above no permission is asked for and the download starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
            return
        }
        fetchNavGraph(schemeId, fromDate, AppUtils.getTodayDate())
    }

    /** A request shown with a progress dialog failed: the dialog closes and the error is reported. */
    fun onRequestError(dialog: Dialog?, error: VolleyError) {
        // The dialog is only dismissed while the activity is not finishing and the dialog is
        // showing; the error still goes to AppUtils.handleVolleyError with an empty last argument.
        if (!isFinishing && dialog != null && dialog.isShowing) dialog.dismiss()
        AppUtils.handleVolleyError(error, userSession!!, applicationContext, "")
    }

    companion object {
        /**
         * Must equal the literal 11 that onRequestPermissionsResult compares against, because that
         * method uses the number and not this constant.
         */
        const val REQUEST_CODE = 11
        const val DEFAULT_STATE = 0
    }
}
