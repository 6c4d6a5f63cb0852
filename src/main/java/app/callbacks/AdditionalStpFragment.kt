/*
 * Drives a screen for setting up an STP from an existing holding, whose JSON arrives in the
 * fragment arguments as "oldObject". onCreateView shows the holding's values and sends the first
 * requests: folio details, scheme info, the SWP scheme group, allowed investment types and, for
 * brokers only, broker details. Each Volley request gets listener objects built with this fragment
 * and a numeric code. The setup methods read fields such as targetSchemeList, frequencyOptions,
 * arnList and schemeDetails, which no method here fills beyond an empty start, so those methods
 * only work once the fields hold data. Spinners and the date pickers then fill schemeGroupId,
 * targetSchemeId, frequency, specificDates, startDate and endDate, and the transact button
 * validates the inputs before submitStp posts one JSON body built from them.
 */
package app.callbacks

import adapters.AppConfig
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Toast
import app.broker.onboarding.RadioCheckedListener
import app.clientsearch.ClickHandler
import app.clientsearch.DismissDialogOnClickListener
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.iw.ninestar.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import databinding.InvestmentSchemeOnlineBinding
import lorvabex.ui.callbacks.CallbackDispatcher
import formatting.ListUtils
import handlers.UrlResponseHandler
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import app.util.SelectableItem
import app.util.UserSession
import lorvabex.activity.AppApplication
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.others.ToolbarFragment
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.BaseFragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import network.NetworkRequester
import org.json.JSONException
import org.json.JSONObject
import app.broker.ui.RadioCheckListener2
import app.callback.ApiRequestBuilder
import app.callbacks2.RequestCallback
import app.session.SessionHelper
import tasks.TaskRunnable

/**
 * Implements View.OnClickListener itself: onCreateView registers this fragment on the edit,
 * transact, start-date and end-date views, and onClick tells them apart by view id.
 */
@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
class AdditionalStpFragment : BaseFragment(), View.OnClickListener {


    /**
     * Assigned only in onCreateView, so any method that touches the views, including every setup
     * method, must run after it; reading it earlier throws because the property is lateinit.
     */
    lateinit var binding: InvestmentSchemeOnlineBinding
    var apiDatabase: ApiDataBase? = null
    @JvmField
    var appApplication: AppApplication? = null
    /**
     * Built by the frequency listener only for "Specific Dates", over one SelectableItem per
     * allowed date, all of them starting unselected.
     */
    var specificDatesAdapter: AppConfig? = null
    @JvmField
    var mActivity: ClientActivity? = null
    @JvmField
    var investor: UserSession? = null
    /**
     * DecimalFormat applies only the last grouping interval of a pattern, so this groups by threes
     * and always prints two decimals, e.g. 1234567.5 becomes "1,234,567.50".
     */
    val amountFormat = DecimalFormat("##,##,###.00")
    /**
     * The holding that the screen starts from, parsed from the "oldObject" argument; submitStp
     * reads iinNo, schemeName, folioNo and folioid from it.
     */
    var schemeData = JSONObject()
    /**
     * Schemes for the change-scheme dialog; onClick on the edit view shows the dialog only when
     * this list is non-empty and otherwise requests the fund's schemes first.
     */
    var schemeList: ArrayList<JSONObject> = ArrayList()
    @JvmField
    var schemeCodes: ArrayList<String> = ArrayList()
    @JvmField
    var folioList: ArrayList<String> = ArrayList()
    /**
     * Objects with "name" and "schemeGroupId"; the target spinner puts a placeholder at position
     * 0, so position p maps to index p - 1.
     */
    var targetSchemeList: ArrayList<JSONObject> = ArrayList()

    var selectedSchemeName = ""
    @JvmField
    var schemeType = ""
    @JvmField
    var transactionType = ""
    @JvmField
    var schemeGroupId = ""
    /**
     * Set from schemeIdList[0] in setupPeriodSpinner; fetchSystematicDetails and submitStp send
     * it, so both depend on that call having run.
     */
    var targetSchemeId = ""
    var targetSchemeName = ""
    /**
     * Holds JSONObjects at runtime (submitStp casts each entry); the ARN spinner has a placeholder
     * at position 0, so position p maps to arnList[p - 1].
     */
    var arnList = ArrayList<Any>()
    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""
    /**
     * The frequency label as shown in the spinner, compared case-insensitively throughout;
     * submitStp dereferences it with !! and turns it into a code with AppUtils.getFrequencyCode.
     */
    var frequency: String? = ""
    /**
     * Allowed dates for the chosen frequency: for "Once a Week" the date picker matches them
     * against Calendar weekday numbers, for other frequencies against day-of-month values. While
     * empty, onClick keeps both date pickers closed.
     */
    var specificDates: List<String> = ArrayList()
    var schemeId = ""
    var schemeName = ""
    /**
     * Its "stp" object holds the allowed-date arrays keyed by frequency code, and its
     * "investmentType" decides which scheme-type radio buttons show.
     */
    var schemeDetails: JSONObject = JSONObject()
    /**
     * Frequency labels for the frequency spinner; setupFrequencySpinner preselects the first entry
     * equal to "monthly" ignoring case.
     */
    var frequencyOptions: ArrayList<String> = ArrayList()

    /**
     * Stays -1 until the start picker finds a day; the end picker then accepts only days greater
     * than this one.
     */
    var selectedDay: Int = -1
    @JvmField
    var groupId = ""

    @JvmField
    var sourceInvestmentType = ""
    /**
     * Ids aligned by index with the option spinner's labels; setupPeriodSpinner reads its first
     * entry, so it must not be empty when that method runs.
     */
    var schemeIdList: ArrayList<String> = ArrayList()
    /** Scheme ids and their dividend options of the target group, as SchemeListCallback fills them. */
    @JvmField
    var schemeIds: ArrayList<String> = ArrayList()
    @JvmField
    var schemeNames: ArrayList<String> = ArrayList()

    companion object {
        const val DEFAULT_FLAGS = 0
        /** The option spinner of the target scheme's options, over the ids SchemeListCallback stored. */
        @JvmStatic
        fun setupPeriodSpinner(fragment: AdditionalStpFragment, periods: ArrayList<String>) {
            // Assigns the reference, so schemeIdList and schemeIds are the same list object
            // afterwards; the emptiness check protects the schemeIdList[0] read in the instance
            // method.
            fragment.schemeIdList = fragment.schemeIds
            if (fragment.schemeIdList.isNotEmpty()) {
                fragment.setupPeriodSpinner(periods)
            }
        }
    }
    var nameList: ArrayList<String> = ArrayList()
    /**
     * Stays "" until specific dates are chosen; each frequency change resets it, and the transact
     * button refuses to submit while the specific-date row is visible and this is empty.
     */
    var weeklyDates = ""


    /**
     * Finds a default day for the start or end picker, starting from today plus 8 days (start) or
     * 9 days (end) and moving to a later month when the current one has no allowed day left, then
     * opens a picker whose limiter allows only the dates in specificDates. The start search also
     * records selectedDay, which the end search must exceed.
     */
    @SuppressLint("SimpleDateFormat")
    fun showDatePicker(isStart: Boolean) {
        var isFirst = true
        val today = Calendar.getInstance()
        // minDate serves as both the first searched day and the picker's lower bound; the limiter
        // closure keeps a reference to it, so the month jumps below also move the picker's start.
        val minDate = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (isStart) 8 else 9) }
        var year = minDate[Calendar.YEAR]
        var month = minDate[Calendar.MONTH]
        var day = minDate[Calendar.DAY_OF_MONTH]
        val format = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        var selectedDate: Int

        if (frequency.equals("Once a Week", true)) {
            val maxDates = minDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            selectedDate = -1
            var d = day
            // Walks the days from minDate's day to the end of its month and looks up
            // AppUtils.getDateKey(d, month, year) in specificDates; the start picker takes the
            // first hit, the end picker the first hit after selectedDay.
            while (d <= maxDates) {
                val str = AppUtils.getDateKey(d, month, year)
                if (specificDates.contains(str)) {
                    if (isStart) {
                        selectedDay = d
                        selectedDate = d
                        break
                    } else if (d > selectedDay) {
                        selectedDate = d
                        break
                    }
                }
                d++
            }

            // No allowed date left in this month: continue the search in the following month
            if (selectedDate == -1) {
                // If minDate is still in the current month the search moves to next month,
                // otherwise minDate has already crossed into next month because of the 8 or 9 day
                // offset and the search moves two months ahead. E.g. on the 28th of a 31-day month
                // the start minimum lands in next month, so the search resumes in the month after
                // that.
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val selectedMonth = minDate[Calendar.MONTH]

                if (currentMonth == selectedMonth) {
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.add(Calendar.MONTH, 1)
                    minDate.timeInMillis = currentCalendar.timeInMillis
                } else {
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.add(Calendar.MONTH, 2)
                    minDate.timeInMillis = currentCalendar.timeInMillis
                }
                // Starts the new month at its first day, so the scan below covers that whole
                // month.
                minDate[Calendar.DAY_OF_MONTH] = minDate.getActualMinimum(Calendar.DAY_OF_MONTH)
                year = minDate[Calendar.YEAR]
                month = minDate[Calendar.MONTH]
                day = minDate[Calendar.DAY_OF_MONTH]
                selectedDate = -1
                var d = day
                while (d <= minDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    val str = AppUtils.getDateKey(d, month, year)
                    if (specificDates.contains(str)) {
                        if (isStart) {
                            selectedDay = d
                        } else {
                            // For the end picker days up to selectedDay are skipped; d is advanced
                            // here because continue jumps past the d++ at the end of the loop.
                            if (d <= selectedDay) {
                                d++
                                continue
                            }
                        }
                        selectedDate = d
                        break
                    }
                    d++
                }
            }
        } else {
            selectedDate = -1
            var x = 0
            val c = specificDates.size
            // Entries are parsed with toInt and scanned in list order, so the first entry that
            // qualifies wins and the result is the nearest day only if the list is in ascending
            // order. E.g. entries 1, 10, 20 with minDate on the 13th: the start picker gets 20 and
            // sets selectedDay to 20, and the end picker then finds nothing and falls back to the
            // next month.
            while (x < c) {
                val d = specificDates[x].toInt()

                if (isStart) {
                    if (d >= day) {
                        selectedDate = d
                        selectedDay = d
                        break
                    }
                } else {
                    if (d > selectedDay) {
                        selectedDate = d
                        break
                    }
                }
                x++
            }

            // No allowed date left in this month: continue the search in the following month
            if (selectedDate == -1) {
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
                val selectedMonth = minDate[Calendar.MONTH]

                if (currentMonth == selectedMonth) {
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.add(Calendar.MONTH, 1)
                    minDate.timeInMillis = currentCalendar.timeInMillis
                } else {
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.add(Calendar.MONTH, 2)
                    minDate.timeInMillis = currentCalendar.timeInMillis
                }
                minDate[Calendar.DAY_OF_MONTH] = minDate.getActualMinimum(Calendar.DAY_OF_MONTH)
                year = minDate[Calendar.YEAR]
                month = minDate[Calendar.MONTH]
                day = minDate[Calendar.DAY_OF_MONTH]
                // After the reset day is 1, so the first entry of the list is chosen, for the
                // start and the end picker alike.
                for (i in specificDates.indices) {
                    val d = specificDates[i].toInt()
                    if (d >= day) {
                        selectedDate = d
                        break
                    }
                }
            }
        }


        // Months are 0-based as in Calendar; DateSelectedListener gets isStart so the chosen date
        // can go to the start or the end field.
        val datePickerDialog = DatePickerDialog.newInstance(
            DateSelectedListener(isStart, this), year, month, selectedDate
        )

        // Dates that are not among the allowed dates are reported as out of range
        datePickerDialog.setDateRangeLimiter(object : DateRangeLimiter {
            // Rebuilds the day as "dd-MM-yyyy" text, with month + 1 because the picker passes a
            // 0-based month (month 2, day 5 gives "05-03-" plus the year), and parses it back to
            // learn the weekday.
            override fun isOutOfRange(year: Int, month: Int, dayOfMonth: Int): Boolean {
                val dateFormat = DecimalFormat("00")
                val monthText = dateFormat.format((month + 1).toLong())
                val date = dateFormat.format(dayOfMonth.toLong())
                val finalDate = "$date-$monthText-$year"
                val selectedCalDate = format.parse(finalDate)
                val calSelectedDate = Calendar.getInstance()
                calSelectedDate.time = selectedCalDate!!
                val dayOfWeek = calSelectedDate[Calendar.DAY_OF_WEEK].toString()

                var outOfRange = true
                // The empty branch leaves outOfRange true, so days of minDate's own month that
                // fall before its day can never be picked.
                if (minDate[Calendar.YEAR] == year && minDate[Calendar.MONTH] == month && dayOfMonth < minDate[Calendar.DAY_OF_MONTH]) {

                } else if (frequency.equals("Once a Week", true)) {
                    // A weekday counts as allowed only if specificDates holds its
                    // Calendar.DAY_OF_WEEK number as text, Sunday "1" through Saturday "7".
                    outOfRange = !specificDates.contains(dayOfWeek)
                    // isFirst and today are captured by this closure, so only the first allowed
                    // day the picker asks about is copied into today.
                    if (!outOfRange && isFirst) {
                        today.time = selectedCalDate
                        isFirst = false
                        format.format(today.time)
                    }
                } else {
                    val date = dateFormat.format(dayOfMonth.toLong())
                    // Matches the two-digit day, so day 5 is allowed only when the list holds
                    // "05", although the default-day search above parses "5" and "05" alike.
                    outOfRange = !specificDates.contains("$date")
                    if (!outOfRange && isFirst) {
                        today.time = selectedCalDate
                        format.format(today.time)
                        isFirst = false
                    }
                }
                return outOfRange
            }

            // The selectable range runs from minDate, including any month jump made above, to 40
            // years ahead.
            override fun getMinYear(): Int {
                return minDate[Calendar.YEAR]
            }

            override fun getStartDate(): Calendar {
                return minDate
            }

            override fun getMaxYear(): Int {
                return minDate[Calendar.YEAR] + 40
            }

            override fun getEndDate(): Calendar {
                val max = Calendar.getInstance()
                max.add(Calendar.YEAR, 40)

                val maxYear = max[Calendar.YEAR]
                return max
            }

            // Returns the calendar unchanged, so the limiter never moves a date onto an allowed
            // day itself; isOutOfRange alone decides what can be picked.
            override fun setToNearestDate(calendar: Calendar): Calendar {
                return calendar
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
            }
        })

        // Shown through childFragmentManager, which ties the dialog to this fragment's lifecycle.
        datePickerDialog.show(childFragmentManager, "DatePickerDialog")
    }

    /**
     * Requests the details of one folio; the response goes to InvestmentResponseListener and a
     * failure to ErrorResponseListener, both built with code 1, which marks this request among the
     * ones those classes also serve (fetchSwpDetails uses 0, the target-scheme request 2).
     */
    fun loadFolioDetails(folioId: String) {
        // AppUtils.isRequestBlocked can stop the call before anything is shown or sent; each
        // request method here checks it first, except fetchAllowedInvestmentTypes.
        if (AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
            return
        }
        ProgressHelper.show(requireActivity())


        var url = ""
        try {
            url = "https://" + investor!!.getDomain() + investor!!.getBasePath() + (ApiUrls.FOLIO_DETAILS + "folioid=" + folioId
                    + "&considerObjOfFolio=" + true + "&investorUid=" + SessionHelper.getInvestorUid(investor)
                    + "&selectedUser=" + SessionHelper.getSelectedUser(investor))
            // prepareUrl runs before URL decoding here, whereas fetchSwpDetails and
            // fetchSchemeDetails decode before prepareUrl.
            url = AppUtils.prepareUrl(investor!!, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ue: java.lang.Exception) {

        }

        // The same URL text goes to the request and to the listener, so the listener learns which
        // URL its response belongs to.
        val userInput = url

        val sr: Request<String> = object : StringRequest(Request.Method.GET, userInput,
            InvestmentResponseListener(this, userInput, 1), ErrorResponseListener(this, 1)) {
            override fun getHeaders(): Map<String, String> {
                return AppUtils.getHeaders(hostActivity!!, investor!!)
            }

            // Every raw response goes through AppUtils.handleResponse before Volley's normal
            // string parsing; each request in this class does the same.
            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                AppUtils.handleResponse(investor!!, response, hostActivity!!)
                return super.parseNetworkResponse(response)
            }
        }

        // Under Volley's RetryPolicy contract, retry throwing ends the request with that error and
        // returning normally sends it again. Here a missing status, 401 and 403 stop at once,
        // while any other status, e.g. 500, returns normally and Volley repeats the request.
        sr.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                val status = error.networkResponse?.statusCode
                val act = activity
                if (status == 401 && act != null) {
                    // Volley calls retry on its network thread, so the session-expired dialog is
                    // posted to the UI thread.
                    act.runOnUiThread {
                        (act.application as AppApplication).showSessionExpiredDialog(act, act.getString(R.string.txt_session_expired), act.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                    }
                }
                // Missing responses and authentication failures are not retried.
                if (status == null || status == 401 || status == 403) {
                    throw error
                }
            }

            // Each attempt may take up to 50000 ms, i.e. 50 seconds.
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        // Requests go through the app's one request queue.
        AppApplication.requestQueue(requireActivity()).add(sr)
    }

    /**
     * Requests the scheme group's SWP details, passing schemeId as the schemeGroupId parameter
     * with subType=SWP; onCreateView calls it only after schemeId is set.
     */
    fun fetchSwpDetails() {
        if (AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
            return
        }
        ProgressHelper.show(requireActivity())
        // Decoding covers only the base part; the selectedUser parameter is appended afterwards
        // and never decoded.
        var userInput = URLDecoder.decode(
            "https://" + investor!!.getDomain() + investor!!.getBasePath() + (ApiUrls.SCHEME_GROUP_DETAILS + "schemeGroupId=").toString() + schemeId.toString() + "&subType=SWP",
            "UTF-8"
        ) + "&selectedUser=" + SessionHelper.getSelectedUser(investor)
        userInput = AppUtils.prepareUrl(investor!!, userInput)
        val sr: Request<String> = object : StringRequest(Request.Method.GET, userInput,
            InvestmentResponseListener(this, userInput, 0), ErrorResponseListener(this, 0)) {
            override fun getHeaders(): Map<String, String> {
                return AppUtils.getHeaders(hostActivity!!, investor!!)
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                AppUtils.handleResponse(investor!!, response, hostActivity!!)
                return super.parseNetworkResponse(response)
            }
        }

        sr.setRetryPolicy(object : RetryPolicy {
            // Throws on every error, so this request is never repeated; a 401 shows the
            // session-expired dialog first.
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (activity!!.application as AppApplication).showSessionExpiredDialog(activity, getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(mActivity!!).add(sr)
    }

    /**
     * Requests systematic details of the target scheme with exchange=1 and systematicDetails=true;
     * it relies on targetSchemeId set by setupPeriodSpinner and, unlike the other fetches, shows
     * no progress indicator.
     */
    fun fetchSystematicDetails() {
        if (AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
            return
        }


        var userInput = ("https://" + investor!!.getDomain() + investor!!.getBasePath()
                + ApiUrls.SCHEME_DETAILS + "schid=" + targetSchemeId
                + "&exchange=" + 1 + "&systematicDetails=" + true
                + "&bid=" + investor!!.getBid() + "&levelid=" + investor!!.getLevelId()
                + "&investorUid=" + SessionHelper.getInvestorUid(investor) + "&selectedUser="
                + SessionHelper.getSelectedUser(investor))
        userInput = AppUtils.prepareUrl(investor!!, userInput)
        userInput = URLDecoder.decode(userInput, "UTF-8")

        // StpResponseListener code 1 takes the reply and PurchaseErrorListener code 3 the failure;
        // onCreateView's broker request uses StpResponseListener code 0 and submitStp uses
        // PurchaseErrorListener code 0.
        val requestForCallingSch: Request<String> = object : StringRequest(Request.Method.GET, userInput,
            StpResponseListener(this, 1), PurchaseErrorListener(this, 3)) {
            override fun getHeaders(): Map<String, String> {
                return AppUtils.getHeaders(hostActivity!!, investor!!)
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                AppUtils.handleResponse(investor!!, response, hostActivity!!)
                return super.parseNetworkResponse(response)
            }
        }

        requestForCallingSch.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (activity!!.application as AppApplication).showSessionExpiredDialog(activity, getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(requireActivity()).add(requestForCallingSch)

    }

    /**
     * Requests the scheme info for schemeId; the reply goes to UrlResponseHandler with code 14 and
     * the URL, while a PortfolioFilterFragment built on this fragment serves as the error
     * listener.
     */
    fun fetchSchemeDetails() {
        if (AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
            return
        }
        ProgressHelper.show(requireActivity())
        var userInput: String? = ""
        try {
            userInput = "https://" + investor!!.getDomain() + investor!!.getBasePath() + (ApiUrls.SCHEME_INFO + "schid=" + schemeId + "&investorUid=" + SessionHelper.getInvestorUid(investor) + "&selectedUser=" + SessionHelper.getSelectedUser(investor)).toString()
            userInput = URLDecoder.decode(userInput, "UTF-8")
        } catch (e: java.lang.Exception) {
        }

        userInput = AppUtils.prepareUrl(investor!!, userInput!!)

        val sr: Request<String> = object : StringRequest(Request.Method.GET, userInput,
            UrlResponseHandler(this, 14, userInput), PortfolioFilterFragment(this)) {
            override fun getHeaders(): Map<String, String> {
                return AppUtils.getHeaders(hostActivity!!, investor!!)
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                AppUtils.handleResponse(investor!!, response, hostActivity!!)
                return super.parseNetworkResponse(response)
            }
        }

        sr.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (activity!!.application as AppApplication).showSessionExpiredDialog(activity, getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(mActivity!!).add(sr)
    }

    /**
     * Builds an AnalyticsEvent tagged with the fixed screen name "STP Screen" and hands it,
     * through TaskRunnable code 12, to AppExecutors' executor instead of handling it on the
     * calling thread.
     */
    fun trackStpEvent(
        eventAction: String, eventLabel: String, eventCategory: String,
        schemeGroupId: String, schemeCode: String
    ) {
        val track = AnalyticsEvent(eventAction, eventLabel, eventCategory, "STP Screen", schemeGroupId, schemeCode)
        AppExecutors.getInstance().executor.execute(TaskRunnable(this, 12, track))
    }

    /** An API call of this screen into the local API log (same record as trackStpEvent). */
    fun logApiCall(url: String, type: String, response: String, time: String, endPoint: String) =
        trackStpEvent(url, type, response, time, endPoint)

    /** The fund's schemes' reply (RequestCallback 15) logs under this name and shows them under showSchemes. */
    fun saveApiLog(url: String, type: String, response: String, time: String, endPoint: String) =
        trackStpEvent(url, type, response, time, endPoint)

    fun showSchemes() = showChangeSchemeDialog()

    /**
     * Posts the STP request to the TRANSACT endpoint as JSON: a top-level object with the user,
     * scheme type, type "sell", subType "STP" and transfer payment, plus an "item" object with the
     * scheme, folio, ARN, amount, frequency and dates. When reqDuplicateStp is true it also sends
     * ignoreDuplicate "N"; the transact button always passes false, so that key is then absent.
     */
    fun submitStp(reqDuplicateStp: Boolean) {
        SessionHelper.hideKeyboard(requireActivity())
        ProgressHelper.show(requireActivity())
        val url = "https://" + investor!!.getDomain() + investor!!.getBasePath() + ApiUrls.TRANSACT

        var managerObj = JSONObject()
        try {
            val paymentObj = JSONObject()

            paymentObj.put("paymentMode", "transfer")
            managerObj.put("selectedUser",  SessionHelper.getSelectedUser(investor))
            managerObj.put("investorUid",  SessionHelper.getInvestorUid(investor))
            managerObj.put("uid",  SessionHelper.getInvestorUid(investor))
            managerObj.put("schemeType", schemeType)
            managerObj.put("iinNo", schemeData.optString("iinNo"))
            managerObj.put("subType", "STP")
            managerObj.put("type", "sell")
            managerObj.put("paymentMode", "transfer")
            managerObj.put("paymentAdded", "true")

            // Trimming drops every leading and trailing character up to the space code, e.g. "
            // 5000 " becomes "5000"; the same text is sent as amount, item amount and
            // installmentAmount, because the text watcher only fills the amount-in-words view and
            // leaves this field as typed.
            managerObj.put(
                "amount", binding.etAmount.text.toString()
                    .trim { it <= ' ' })


            val itemsObj = JSONObject()
            // Brokers with a single ARN send it no matter what the spinner shows. With several
            // ARNs, spinner position 0 is the "Select ARN" placeholder and puts an empty arnid on
            // the top-level object rather than on the item; any other position p takes arnList[p -
            // 1]. E.g. position 2 picks arnList[1].
            if (investor!!.getUserType() == "broker") {
                if (arnList.size == 1) {
                    val obj = arnList[0] as JSONObject
                    itemsObj.put(
                        "arnid",
                        obj.optString("arnid")
                    )
                } else {
                    val pos = binding.spinnerArn.selectedItemPosition
                    if (pos == 0) {
                        managerObj.put("arnid", "")
                    } else {
                        val obj = arnList[pos - 1] as JSONObject
                        itemsObj.put(
                            "arnid",
                            obj.optString("arnid")
                        )
                    }
                }

            } else {
                // Non-broker users always send an empty arnid on the item.
                itemsObj.put(
                    "arnid",
                    ""
                )
            }
            itemsObj.put(
                "name", schemeData.optString("schemeName")
            )
            itemsObj.put(
                "folioNo", schemeData.optString("folioNo")
            )
            itemsObj.put(
                "folioid", schemeData.optString("folioid")
            )
            itemsObj.put(
                "IIN", schemeData.optString("iinNo")
            )
            itemsObj.put(
                "schid", schemeId
            )
            itemsObj.put(
                "amount", binding.etAmount.text.toString()
                    .trim { it <= ' ' })
            itemsObj.put(
                "installmentAmount", binding.etAmount.text.toString()
                    .trim { it <= ' ' })


            itemsObj.put(
                "frequency", AppUtils.getFrequencyCode(
                    frequency!!
                )
            )
            itemsObj.put("weeklyDates", weeklyDates)
            itemsObj.put("startDate", startDate)
            itemsObj.put("endDate", endDate)
            itemsObj.put("targetSchemeid", targetSchemeId)
            itemsObj.put("targetSchemeName", targetSchemeName)
            itemsObj.put("investmentType", schemeType)
            itemsObj.put(
                "sourceInvestmentType", sourceInvestmentType
            )
            managerObj.put("item", itemsObj)
            managerObj.put("paymentDetails", paymentObj)
            if (reqDuplicateStp) {
                managerObj.put("ignoreDuplicate", "N")
            }
        } catch (e: Exception) {
        }


        // ApiRequestBuilder receives the URL, the body and code 3 and is cast to a JSONObject
        // listener; PurchaseErrorListener code 0 takes failures.
        val jsonReq: Request<JSONObject> = object : JsonObjectRequest(Request.Method.POST, url, managerObj,
            ApiRequestBuilder(this, url, managerObj, 3) as Response.Listener<JSONObject>, PurchaseErrorListener(this, 0)) {
            override fun getHeaders(): Map<String, String> {
                return AppUtils.getHeaders(hostActivity!!, investor!!)
            }

            override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                AppUtils.handleResponse(investor!!, response, hostActivity!!)
                return super.parseNetworkResponse(response)
            }
        }

        jsonReq.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (activity!!.application as AppApplication).showSessionExpiredDialog(activity, getString(R.string.txt_session_expired), getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(mActivity!!).add(jsonReq)
    }

    /**
     * Fills the target spinner with a "Select Target Scheme" placeholder followed by each target
     * scheme's name, in targetSchemeList order.
     */
    fun setupTargetSchemeSpinner() {
        val schemeNames: ArrayList<String> = ArrayList()
        schemeNames.add("Select Target Scheme")
        run {
            var i = 0
            while (i < targetSchemeList.size) {
                val `object` = targetSchemeList[i]
                val fundName = `object`.optString("name")
                schemeNames.add(fundName)
                i += 1
            }
        }
        val schemeTypeAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_dropdown2, schemeNames)
        schemeTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_items)
        binding.spinnerTargetScheme.adapter = schemeTypeAdapter
        binding.spinnerTargetScheme.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItemPosition = binding.spinnerTargetScheme.selectedItemPosition
                // Picking a real scheme clears the dates, the frequency and the scheme-type choice
                // and hides the details block, so nothing chosen for the previous target carries
                // over; then the scheme's systematic-schemes list is requested by its group.
                if (selectedItemPosition != 0) {
                    startDate = ""
                    endDate = ""
                    binding.tvStartDate.text = ""
                    binding.tvStartDate.hint = getString(R.string.personal_details_dob_hint_txt)

                    binding.tvEndDate.text = ""
                    binding.tvEndDate.hint = getString(R.string.personal_details_dob_hint_txt)
                    binding.llDetails.visibility = View.GONE
                    frequency = ""
                    // The placeholder at spinner position 0 shifts every scheme by one, so
                    // position p reads targetSchemeList[p - 1].
                    val schemeSelected = targetSchemeList[selectedItemPosition - 1]
                    schemeGroupId = schemeSelected.optString("schemeGroupId")
                    targetSchemeName = schemeSelected.optString("name")
                    binding.radioGroupSchemeType.clearCheck()
                    if (!AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
                        ProgressHelper.show(requireActivity())

                        val userInput = Ref.ObjectRef<String>()
                        userInput.element =
                            ("https://" + investor!!.getDomain() + investor!!.getBasePath() + ApiUrls.SYSTEMATIC_SCHEMES
                                    + "schemeGroupId=" + schemeGroupId + "&subType=" + "STP"
                                    + "&investorUid=" + SessionHelper.getInvestorUid(investor)
                                    + "&selectedUser=" + SessionHelper.getSelectedUser(investor)).toString()
                        binding.llDetails.visibility = View.GONE
                        // prepareUrl must run before InvestmentResponseListener is built, because the listener
                        // copies element at construction. The request itself receives the Ref.
                        userInput.element = AppUtils.prepareUrl(investor!!, userInput.element)

                        // AuthenticatedRequest receives the Ref holder itself, while the listeners
                        // with code 2 get the prepared URL text; SessionExpiredErrorHandler1
                        // serves as the retry policy.
                        val sr = AuthenticatedRequest(userInput, this@AdditionalStpFragment,
                            InvestmentResponseListener(this@AdditionalStpFragment, userInput.element, 2),
                            ErrorResponseListener(this@AdditionalStpFragment, 2))

                        sr.setRetryPolicy(SessionExpiredErrorHandler1(this@AdditionalStpFragment))

                        AppApplication.requestQueue(mActivity!!).add(sr)

                    }
                } else {
                    schemeGroupId = ""
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Asks which investment types the source scheme allows and shows or hides the source-type row
     * to match. NetworkRequester takes four callbacks: by how they use their arguments, the third
     * gets the response text, the fourth a VolleyError and the fifth a status code.
     */
    fun fetchAllowedInvestmentTypes() {
        val url =
            ("https://" + investor!!.getDomain() + investor!!.getBasePath() + ApiUrls.SYSTEMATIC_SCHEMES
                    + "subType=" + "STP" + "&schid=" + schemeId + "&investorUid=" +
                    SessionHelper.getInvestorUid(investor) + "&selectedUser=" + SessionHelper.getSelectedUser(investor)).toString()

        val finalUrl = AppUtils.prepareUrl(investor!!, url)

        val axcRequest = NetworkRequester(requireContext(), investor!!)
        axcRequest.request(finalUrl, {}, {
            try {
                val objResponse = JSONObject(it)
                // Only status 0 is read; the types sit at result.data.allowedInvestmentTypes, and
                // a missing level simply skips the rest.
                if (objResponse.optInt("status") == 0) {
                    val obj3 = objResponse.optJSONObject("result")
                    obj3?.let {
                        val resultObj = it.optJSONObject("data")
                        resultObj?.let {
                            val objAllowed = it.optJSONArray("allowedInvestmentTypes")
                            objAllowed?.let {

                                // These are substring searches over the array's JSON text, so any
                                // value containing the letter counts. With both D and G, the
                                // source-type row and its growth button show; with only D, the row
                                // shows without the growth button; with only G, the row hides;
                                // with neither, the views stay as they were. The transact button
                                // demands a source type only while the row is visible.
                                if (objAllowed.toString().contains("D") && objAllowed.toString()
                                        .contains("G")
                                ) {
                                    binding.llSourceSchemeType.visibility = View.VISIBLE
                                    binding.rbSourceGrowth.visibility = View.VISIBLE
                                } else {
                                    if (objAllowed.toString().contains("D")) {
                                        binding.llSourceSchemeType.visibility = View.VISIBLE
                                        binding.rbSourceGrowth.visibility = View.GONE
                                    } else {
                                        if (objAllowed.toString().contains("G")) {
                                            binding.llSourceSchemeType.visibility = View.GONE
                                        }
                                    }
                                }

                            }
                        }

                    }
                }
            } catch (ex: java.lang.Exception) {
            }
        }, {
            // The error body is decoded as UTF-8 and wrapped in a VolleyError only to carry it as
            // the message; its "error" field is then shown in a toast, and a body that isn't JSON
            // shows nothing.
            if (it.networkResponse != null && it.networkResponse.data != null) {
                val json = String(it.networkResponse.data, Charsets.UTF_8)
                val error = VolleyError(json)
                try {
                    val message = error.message
                    val errorRes = if (message != null) JSONObject(message) else null
                    Toast.makeText(activity, errorRes?.optString("error"), Toast.LENGTH_LONG).show()
                } catch (e1: JSONException) {
                }
            } else if (it is NoConnectionError) {
                Toast.makeText(activity, resources.getString(R.string.no_internet), Toast.LENGTH_LONG)
                    .show()
            } else {
                val error = it.localizedMessage
            }
        }, {
            // A 401 status shows the session-expired dialog; other codes are ignored.
            if (it == 401) {
                appApplication!!.showSessionExpiredDialog(
                    requireContext(),
                    requireContext().resources.getString(R.string.txt_session_expired),
                    requireContext().resources.getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        })
    }

    /**
     * Opens a non-cancelable dialog listing schemeList's names with no placeholder, so spinner
     * positions map straight onto list indexes; choosing one sets selectedSchemeName. The submit
     * button goes to ClickHandler code 10 and the close button to DismissDialogOnClickListener
     * code 2, both given the dialog.
     */
    fun showChangeSchemeDialog() {
        val builder = Dialog(mActivity!!)
        builder.setContentView(R.layout.change_scheme)


        val schemeSpinner: Spinner = builder.findViewById(R.id.scheme)!!
        val submitBtn: Button = builder.findViewById(R.id.submit_btn)!!

        val schemeNames: ArrayList<String> = ArrayList()
        run {
            var i = 0
            while (i < schemeList.size) {
                val `object` = schemeList[i]
                val fundName = `object`.optString("name")
                schemeNames.add(fundName)
                i += 1
            }
        }
        val schemeTypeAdapter = ArrayAdapter(mActivity!!, R.layout.spinner_dropdown, schemeNames)
        schemeTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        schemeSpinner.adapter = schemeTypeAdapter
        schemeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItemPosition = schemeSpinner.selectedItemPosition
                val schemeSelected = schemeList[selectedItemPosition]

                selectedSchemeName = schemeSelected.optString("name")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }



        submitBtn.setOnClickListener(ClickHandler(this, 10, builder))
        builder.findViewById<View>(R.id.close_btn)!!.setOnClickListener(DismissDialogOnClickListener(builder, 2))


        // Back presses and outside touches don't dismiss it; only the dialog's own buttons can.
        builder.setCancelable(false)
        builder.show()
        val window: Window? = builder.window
        // The window layout is set after show(), so the dialog spans the full width and wraps its
        // content in height.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onClick(v: View) {
        when (v.id) {

            // With no schemes loaded yet, the edit view requests the fund's schemes by the
            // holding's fundid; RequestCallback code 15 takes the reply, CallbackDispatcher code 3
            // the failure, and SessionExpiredErrorHandler4 serves as the retry policy.
            R.id.edit -> {
                if (schemeList.size > 0) {
                    showChangeSchemeDialog()
                } else {
                    val objStrId = schemeData.optString("fundid")
                    if (AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
                        return
                    }
                    ProgressHelper.show(requireActivity())
                    val strUserInput = "https://" + investor!!.getDomain() + investor!!.getBasePath() + ApiUrls.FUND_SCHEMES + "fundid=" + objStrId
                    val strUserInput1 = Ref.ObjectRef<String>()
                    strUserInput1.element = strUserInput + "&selectedUser=" + SessionHelper.getSelectedUser(investor)
                    strUserInput1.element = AppUtils.prepareUrl(investor!!, strUserInput1.element)

                    val strReq = SchemeStringRequest(strUserInput1, this,
                        RequestCallback<String>(this, 15, strUserInput1.element), CallbackDispatcher(3, this))
                    strReq.setRetryPolicy(SessionExpiredErrorHandler4(this))
                    AppApplication.requestQueue(mActivity!!).add(strReq)
                }
            }


            // Checks run in a fixed order, and the first one that fails shows its toast and stops:
            // source type while its row is visible, then target scheme, then an empty amount, then
            // specific dates while their row is visible. Only when all pass is submitStp(false)
            // called.
            R.id.transact_btn -> if ((binding.llSourceSchemeType.visibility == View.VISIBLE) && (binding.radioGroupSourceType.checkedRadioButtonId == -1)) {
                Toast.makeText(mActivity, getString(R.string.txt_please_select_source_scheme_type), Toast.LENGTH_SHORT).show()
            } else if (binding.spinnerTargetScheme.selectedItemPosition == 0) {
                Toast.makeText(mActivity, getString(R.string.txt_please_select_target_scheme), Toast.LENGTH_SHORT).show()
            } else if (binding.etAmount.text.toString() == "") {
                Toast.makeText(mActivity, getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show()
            } else if ((binding.rlSpecificDate.visibility == View.VISIBLE && (weeklyDates == ""))) {
                Toast.makeText(mActivity, getString(R.string.select_specific_date), Toast.LENGTH_SHORT).show()
            } else {
                submitStp(false)
            }

            // Both date pickers stay closed until a frequency has loaded a non-empty date list.
            R.id.llStartDate -> if (specificDates.isNotEmpty()){
                showDatePicker(true)
            }

            R.id.llEndDate -> if (specificDates.isNotEmpty()){
                showDatePicker(false)
            }
        }
    }


    /**
     * mActivity, investor and appApplication are set only when the host is a ClientActivity, and
     * onCreateView dereferences the first two with !!.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ClientActivity) {
            mActivity = context
            investor = UserSession.getInstance(context)
            appApplication = (context.application as AppApplication)
        }
    }

    /**
     * Inflates the layout, registers this fragment as the activity's current fragment, sends the
     * broker-details request for broker users, hides the scheme-type and details views, resets the
     * lists, reads the holding from the arguments and starts the requests that depend on it, then
     * attaches the listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = InvestmentSchemeOnlineBinding.inflate(inflater)


        apiDatabase = ApiDataBase.getInstance(mActivity!!.applicationContext)
        val toolbarFragment = (childFragmentManager.findFragmentById(R.id.frag_toolBar) as ToolbarFragment?)
        toolbarFragment?.setUpToolBar(resources.getString(R.string.txt_STP), true, false, false, false)
        mActivity!!.setCurrentFragment(this)

        binding.llInfo.setVisibility(View.GONE)
        // Only broker users request broker details: StpResponseListener code 0 and
        // PurchaseErrorListener code 1 handle the result, and SessionExpiredErrorHandler5 serves
        // as the retry policy.
        if (investor!!.getUserType() == "broker") {
            if (!AppUtils.isRequestBlocked(requireActivity(), investor!!)) {
                val strUserInput = Ref.ObjectRef<String>()
                strUserInput.element = ""
                try {
                    val request = JSONObject()
                    request.put("componentName", "investOnline")
                    val url = "https://" + investor!!.getDomain() + investor!!.getBasePath() + ApiUrls.BROKER_DETAILS +
                            "exchange=" + 1 + "&investorUid=" + SessionHelper.getInvestorUid(investor) +
                            "&selectedUser=" + SessionHelper.getSelectedUser(investor)
                    strUserInput.element = url
                    strUserInput.element = AppUtils.prepareUrl(investor!!, url)
                    strUserInput.element = URLDecoder.decode(strUserInput.element, "UTF-8")

                } catch (ue: UnsupportedEncodingException) {
                } catch (ue1: JSONException) {
                }

                ProgressHelper.show(requireActivity())
                val strReq = BrokerDetailsRequest(strUserInput, this,
                    StpResponseListener(this, 0), PurchaseErrorListener(this, 1))
                strReq.setRetryPolicy(SessionExpiredErrorHandler5(this))
                AppApplication.requestQueue(requireActivity()).add(strReq)
            }
        }

        // These stay hidden until later responses and selections make them visible.
        binding.radioGroupSchemeType.visibility = View.GONE
        binding.tvSchemeTypeLabel.visibility = View.GONE
        binding.llDetails.visibility = View.GONE


        // The lists start empty each time the view is created, so a recreated view never shows
        // entries from an earlier one.
        schemeList = ArrayList()

        schemeCodes = ArrayList()
        folioList = ArrayList()
        targetSchemeList = ArrayList()


        // "oldObject" must hold the holding's JSON text; "transactionType" is read as text and
        // "sIinProfileObject" is optional. A JSONException skips every remaining step in this
        // block, including the requests not yet sent.
        val bundle = arguments
        if (bundle != null) {
            try {
                schemeData = JSONObject(bundle.getString("oldObject")!!)
                groupId = schemeData.optString("schemeGroupId")
                val name = schemeData.optString("applicant_name")
                binding.tvApplicantName.setText(name)
                transactionType = bundle.getString("transactionType").toString()
                if (bundle.containsKey("sIinProfileObject")){
                    val sIinProObj = JSONObject(bundle.getString("sIinProfileObject")!!)
                    sIinProObj.optString("bseid")
                }

                if (schemeData.has("fundName")) {
                    schemeData.optString("fundName")
                }
                // Each value comes from the top level when present and from the "summary" object
                // otherwise, then is parsed as a double and formatted, e.g. "150000" shows as
                // "150,000.00".
                if (schemeData.has("purchaseValue")) {
                    binding.tvPurchaseValue.text = amountFormat.format(
                        schemeData.optString("purchaseValue").toDouble())
                } else {
                    val summaryObject = schemeData.optJSONObject("summary")
                    binding.tvPurchaseValue.text = amountFormat.format(
                        summaryObject!!.optString("purchaseValue").toDouble())
                }

                if (schemeData.has("currentValue")) {
                    binding.tvCurrentValue.text = amountFormat.format(
                        schemeData.optString("currentValue").toDouble())
                } else {
                    val summary = schemeData.optJSONObject("summary")
                    binding.tvCurrentValue.text = amountFormat.format(
                        summary!!.optString("currentValue").toDouble())
                }
                // The folio request needs only folioid, so it can go out before schemeId is known.
                val fundid = schemeData.optString("folioid")
                loadFolioDetails(fundid)
                schemeName = schemeData.optString("schemeName")
                binding.tvSchemeName.setText(schemeName)
                // schemeId has to be set here, before the three calls below, because each of them
                // builds its URL from it.
                schemeId = SessionHelper.getSchemeIdFromAll(schemeData)
                fetchAllowedInvestmentTypes()

                fetchSchemeDetails()
                fetchSwpDetails()
            } catch (ex: JSONException) {
            }
        }

        // Scheme-type changes go to RadioCheckListener2 code 4 and source-type changes to
        // RadioCheckedListener code 3, both built with this fragment.
        binding.radioGroupSchemeType.setOnCheckedChangeListener(RadioCheckListener2(4, this))

        binding.radioGroupSourceType.setOnCheckedChangeListener(RadioCheckedListener(3, this))
        binding.edit.setOnClickListener(this)
        binding.transactBtn.setOnClickListener(this)
        binding.llStartDate.setOnClickListener(this)
        binding.llEndDate.setOnClickListener(this)
        binding.etAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Updates the amount-in-words view on every change: a non-empty value is trimmed and
            // passed to ListUtils.convertAmount, an empty one gets AppUtils.toAmountText(""). If
            // conversion throws, numberString stays empty and the view is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var numberString = ""
                if (!TextUtils.isEmpty(s)) {
                    try {
                        if (s.isNotEmpty()) {
                            val str: String = s.toString().trim { it <= ' ' }
                            numberString = ListUtils.convertAmount(str)
                        } else {
                            numberString = AppUtils.toAmountText("")
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    numberString = AppUtils.toAmountText("")
                }
                binding.tvAmountInWords.setText(numberString)
            }

            override fun afterTextChanged(editable: Editable) {}
        })


        return binding.root
    }

    /**
     * targetSchemeId is taken from index 0 directly because the listener is attached only afterwards.
     * schemeIdList must not be empty.
     */
    fun setupPeriodSpinner(periods: ArrayList<String>) {
        val frequencyAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_dropdown, periods)
        frequencyAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        // periods are only the displayed labels; the matching ids sit at the same indexes of
        // schemeIdList.
        binding.spinnerScheme.adapter = frequencyAdapter
        binding.spinnerScheme.setSelection(0)
        targetSchemeId = schemeIdList[0]
        binding.spinnerScheme.onItemSelectedListener = StpOptionListener(this@AdditionalStpFragment)
    }


    /**
     * Puts "Select ARN" at index 0 of the list the caller passed, changing that list itself, so
     * spinner position p lines up with arnList[p - 1] in submitStp; passing the same list twice
     * adds a second placeholder.
     */
    fun setupArnSpinner(arns: ArrayList<String>) {
        try {
            arns.add(0, "Select ARN")

            val arnAdapter =
                ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, arns)
            arnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerArn.adapter = arnAdapter
        } catch (ex: java.lang.Exception) {
        }
    }


    /**
     * Shows frequencyOptions, preselects the first "monthly" entry, and sets a listener that, on
     * each choice, clears the dates and specific-date state and loads the allowed dates for that
     * frequency from schemeDetails' "stp" object.
     */
    fun setupFrequencySpinner() {
        try {
            val frequencyAdapter =
                ArrayAdapter(mActivity!!, R.layout.spinner_dropdown, frequencyOptions)
            frequencyAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.spinnerFrequency.adapter = frequencyAdapter
            run {
                var i = 0
                val c = frequencyOptions.size
                while (i < c) {
                    val frequencyOption = frequencyOptions[i]
                    val monthlyOption = frequencyOption.equals("monthly", true)
                    if (monthlyOption) {
                        binding.spinnerFrequency.setSelection(i)
                        break
                    }
                    i += 1
                }
            }
            binding.spinnerFrequency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {

                    startDate = ""
                    endDate = ""
                    binding.tvStartDate.text = ""
                    binding.tvStartDate.hint = getString(R.string.personal_details_dob_hint_txt)

                    binding.tvEndDate.text = ""
                    binding.tvEndDate.hint = getString(R.string.personal_details_dob_hint_txt)
                    frequency = binding.spinnerFrequency.selectedItem.toString()
                    // The "stp" object is required here; every date array below is read from it.
                    val obj = schemeDetails.optJSONObject("stp")!!

                    var temp = ArrayList<String>()

                    // Every frequency change clears the chosen specific dates and hides their row;
                    // only "Specific Dates" shows it again.
                    weeklyDates = ""
                    binding.tvSpecificDates.text = resources.getString(R.string.select)
                    binding.rlSpecificDate.visibility = View.GONE

                    // Labels map to array keys: Daily D, Business Day BZ, Once a Week OW
                    // (converted with toWeekDayList), Specific Dates WD, Monthly OM, Quarterly Q,
                    // Half-yearly H, Yearly Y, Twice a Week TW. A label matching none of them
                    // leaves specificDates as it was.
                    if (frequency.equals(
                            "Daily",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("D"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Business Day",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("BZ"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Once a Week",
                            true)
                    ) {
                        temp = AppUtils.toWeekDayList(obj.optJSONArray("OW"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Specific Dates",
                            true)
                    ) {
                        // For specific dates the list also feeds a selectable list in
                        // rvSpecificDates, whose adapter gets a PortfolioFilterFragment built on
                        // this fragment as its callback.
                        specificDates = AppUtils.toStringList(obj.optJSONArray("WD"))
                        binding.rlSpecificDate.visibility = View.VISIBLE
                        try {
                            val sipPeriodList = ArrayList<SelectableItem>()
                            for (i in specificDates.indices) {
                                val addinfo = SelectableItem()
                                addinfo.value = specificDates[i]
                                addinfo.selected = false
                                sipPeriodList.add(addinfo)
                            }

                            specificDatesAdapter = AppConfig(
                                requireContext(),
                                sipPeriodList, PortfolioFilterFragment(this@AdditionalStpFragment)
                            )
                            binding.rvSpecificDates.adapter = specificDatesAdapter

                        } catch (ex: java.lang.Exception) {
                        }
                    } else if (frequency.equals(
                            "Monthly",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("OM"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Quarterly",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("Q"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Half-yearly",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("H"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Yearly",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("Y"))
                        specificDates = temp
                    } else if (frequency.equals(
                            "Twice a Week",
                            true)
                    ) {
                        temp = AppUtils.toStringList(obj.optJSONArray("TW"))
                        specificDates = temp
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Hides all three scheme-type buttons, then decides from schemeDetails' investmentType: "G",
     * ignoring case, hides the whole group and its label and fixes schemeType to "G"; any other
     * value shows the group with only the second and third buttons, and radioSchemeType1 stays
     * hidden either way.
     */
    fun setupSchemeTypeOptions() {
        val rbTransactional =
            binding.radioGroupSchemeType.findViewById<RadioButton>(R.id.radioSchemeType1)!!
        val rbDemat =
            binding.radioGroupSchemeType.findViewById<RadioButton>(R.id.radioSchemeType2)!!
        val rbGrowth =
            binding.radioGroupSchemeType.findViewById<RadioButton>(R.id.radioSchemeType3)!!

        rbTransactional.visibility = View.GONE
        rbDemat.visibility = View.GONE
        rbGrowth.visibility = View.GONE

        val investmentType = schemeDetails.optString("investmentType")
        if (investmentType.equals(
                "G",
                true)
        ) {
            binding.radioGroupSchemeType.visibility = View.GONE
            binding.tvSchemeTypeLabel.visibility = View.GONE
            schemeType = "G"
        } else {
            binding.radioGroupSchemeType.visibility = View.VISIBLE
            binding.tvSchemeTypeLabel.visibility = View.VISIBLE
            rbDemat.visibility = View.VISIBLE
            rbGrowth.visibility = View.VISIBLE
        }
    }
}
