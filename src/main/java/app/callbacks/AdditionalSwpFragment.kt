/*
 * Drives a form for an additional SWP sell on one existing holding. onAttach stores the host
 * ClientActivity and its UserSession, and onCreateView then reads the holding from the fragment
 * arguments, fills the labels and fires the folio-details and scheme-details requests, plus a
 * configuration request for broker users. Helper classes in this package read and write the
 * fragment's public fields directly, so frequency, selectableDates, selectedDay, startDate,
 * endDate, weeklyDates and schemeType are shared between the reply listeners, the date picker and
 * submitSwp. onAttach must run before onCreateView because session and clientActivity are
 * dereferenced with !!, and a start date should be proposed before an end date because the end
 * search compares against selectedDay.
 */
package app.callbacks

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.Toast
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.broker.onboarding.RadioCheckedListener
import app.broker.ui.DispatchClickListener
import app.callback4.ActionCallback
import app.callbacks2.RequestCallback
import app.config.AppConfig
import app.databinding.FragAdditionalSwpNseBinding
import app.session.SessionHelper
import app.logging.LogRunnable
import app.mandate.request.DispatchingCallback
import app.response.ResponseDispatcher
import app.text.ListUtils
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.others.ToolbarFragment
import lorvabex.client.home.DialogDismissClickListener
import lorvabex.common.debugmode.db.ApiDataBase
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DatePickerDialog2
import lorvabex.ui.callbacks.CallbackDispatcher
import lorvabex.utils.BaseFragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONException
import org.json.JSONObject
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

/**
 * Handles clicks for the edit, start-date, end-date and transact views itself. Requests and
 * listeners in this package receive this instance and act on its fields.
 */
class AdditionalSwpFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragAdditionalSwpNseBinding

    /**
     * Set in onAttach only when the context is a ClientActivity. Otherwise it stays null and the
     * !! uses in onCreateView and showSchemeDialog throw.
     */
    @JvmField
    var clientActivity: ClientActivity? = null
    /**
     * Obtained from UserSession.getInstance in onAttach; every request method reads the domain,
     * API path and user ids from it.
     */
    @JvmField
    var session: UserSession? = null

    var apiDataBase: ApiDataBase? = null

    /**
     * Written by SchemeSpinnerListener whenever the selection in the scheme dialog's spinner
     * changes.
     */
    @JvmField
    var selectedSchemeName = ""
    /**
     * Java DecimalFormat applies only the last grouping interval, so this pattern groups in
     * threes: 1234567.5 prints as 1,234,567.50.
     */
    val amountFormat = DecimalFormat("##,##,###.00")

    /**
     * The holding passed in the oldObject argument. It supplies fundid, folioid, folioNo, iinNo,
     * schemeName and the purchase and current values, which may sit at top level or inside a
     * summary object.
     */
    var oldObject = JSONObject()
    /**
     * Fund schemes offered by name in the scheme dialog. While this list is empty, the edit click
     * fetches schemes instead of opening the dialog.
     */
    var schemeList = ArrayList<JSONObject>()

    @JvmField
    var transactionType = ""
    /**
     * Sent as both schemeType and investmentType. configureSchemeTypeViews sets it to G for G
     * investments; otherwise it is left to the radio group's listener.
     */
    @JvmField
    var schemeType = ""
    /**
     * ARN entries that line up with the ARN spinner minus its leading Select ARN item, so spinner
     * position p maps to arnList[p - 1].
     */
    var arnList = ArrayList<JSONObject>()
    /**
     * Sent unchanged as startDate in the submitted item; nothing in this class assigns it.
     */
    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""
    /**
     * Frequency label. It is compared case-insensitively with Once a Week to choose weekday logic
     * for dates, and converted by AppUtils.toFrequencyCode when submitting.
     */
    @JvmField
    var frequency = ""

    /**
     * For Once a Week, entries are weekday values matched against AppUtils.getDayOfWeek and
     * Calendar.DAY_OF_WEEK. For other frequencies they are two-digit days of the month, such as
     * 05, which showDatePicker parses with toInt. Both searches take the first match, so list
     * order decides which day is proposed. The date rows ignore clicks while the list is empty.
     */
    @JvmField
    var selectableDates: List<String> = ArrayList()

    lateinit var appConfig: AppConfig

    /**
     * Set from oldObject via SessionHelper.getSchemeIdFromAll before loadSchemeDetails, which
     * sends it as schid.
     */
    var schemeId = ""
    @JvmField
    var schemeName = ""

    /**
     * Comes from the tranJsonObject argument; only its investmentType is read, in
     * configureSchemeTypeViews.
     */
    @JvmField
    var transactionObject = JSONObject()

    /**
     * Day of the month of the last start date proposed by showDatePicker, or -1 before any.
     * End-date searches accept only days greater than it, comparing day numbers without their
     * months.
     */
    var selectedDay = -1

    /**
     * Must be non-empty for submission whenever the specific-date row is visible; it is sent as
     * weeklyDates.
     */
    @JvmField
    var weeklyDates = ""
    /** Specific-dates list the frequency listener builds (ScheduleFrequencyListener). */
    @JvmField
    var datesAdapter: adapters.SelectableDateAdapter? = null
    /** The multi-select list SchemeSelectionListener.onSelectionChanged reads (unset: that listener is registered only for the scheme reply). */
    @JvmField
    var myAdapter: app.adapters.AppConfig? = null
    fun getSession(): UserSession? = session

    override fun onClick(v: View) {
        when (v.id) {
            // If schemes are already loaded, the dialog opens. Otherwise they are fetched for the
            // holding's fund, and RequestCallback 16 handles the reply.
            R.id.edit -> if (schemeList.size > 0) {
                showSchemeDialog()
            } else {
                val fundId: String = oldObject.optString("fundid")
                // A true result from the re-auth check ends the click before any progress
                // indicator or request.
                if (AppUtils.checkAndRefreshReAuth(requireActivity(), session!!)) return
                ProgressHelper.showProgress(requireActivity())
                var url = ""
                try {
                    url =
                        "https://" + session!!.getDomain() + session!!.getApiPath() + ApiUrls.FUND_SCHEMES + "fundid=" + fundId
                    try {
                        // An explicitly selected exchange wins; otherwise the first enabled of
                        // NSE, BSE and MFU gives 1, 2 or 3. For example, with no selection, NSE
                        // off and BSE on, the code is 2 and hasBseCode=true is appended. An empty
                        // code adds no flag.
                        val exchange = if (session!!.hasSelectedExchange()) {
                            AppApplication.selectedExchange
                        } else if (session!!.isNseEnabled()) {
                            "1"
                        } else if (session!!.isBseEnabled()) {
                            "2"
                        } else if (session!!.isMfuEnabled()) {
                            "3"
                        } else {
                            ""
                        }

                        url = when (exchange) {
                            "1" -> "$url&hasNseCode=true"
                            "2" -> "$url&hasBseCode=true"
                            "3" -> "$url&hasMfuCode=true"
                            else -> url
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                // selectedUser and then the refresh key are appended after the exchange flag, so
                // the key is the last parameter.
                url = "$url&selectedUser=${SessionHelper.getSelectedUser(session)}"
                url = AppUtils.appendRefreshKey(session!!, url)

                val request = FrequencyRequest(
                    url,
                    this,
                    RequestCallback(this, 16, url),
                    CallbackDispatcher(4, this)
                )
                // SessionExpiredErrorHandler3, bound to this fragment, replaces Volley's default
                // retry behaviour.
                request.retryPolicy = SessionExpiredErrorHandler3(this)
                AppApplication.requestQueue(requireActivity()).add(request)
            }

            // The date rows stay inert until selectableDates has entries.
            R.id.llStartDate -> if (selectableDates.isNotEmpty()) {
                showDatePicker(true)
            }

            R.id.llEndDate -> if (selectableDates.isNotEmpty()) {
                showDatePicker(false)
            }

            // Only an empty amount is rejected here. Any other text, including whitespace, goes on
            // to submitSwp, which trims it.
            R.id.transact_btn -> if (binding.etAmount.text.toString() == "") {
                Toast.makeText(clientActivity, getString(R.string.error_empty_amount), Toast.LENGTH_SHORT).show()
                return
            } else if (!(binding.rlSpecificDate.visibility == View.VISIBLE && weeklyDates == "")) {
                submitSwp(false)
            } else {
                Toast.makeText(clientActivity, getString(R.string.select_specific_date), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Proposes the first allowed day on or after a minimum date and opens the picker there, with
     * SwpDateConstraints limiting the choices. For Once a Week it scans days for a weekday in
     * selectableDates; otherwise it walks selectableDates as day numbers. An end pick must also
     * land after selectedDay. When nothing fits in the minimum's month, both branches restart at
     * day 1 of the following month, or of the month after next if the minimum already lies in next
     * month.
     */
    fun showDatePicker(isFrom: Boolean) {
        // Shared with SwpDateConstraints, which clears it the first time it allows a date.
        val isFirstPick = BooleanRef()
        isFirstPick.element = true
        // Passed to SwpDateConstraints as today; the limiter overwrites its time with the first
        // allowed date it sees.
        val currentDate = Calendar.getInstance()

        // Earliest allowed date: 8 days ahead for the start date, 9 for the end date
        val calendar = ObjectRef<Calendar>()
        // The limiter receives this holder and returns its calendar as the picker's start date, so
        // the month change in the fallback below also moves that start.
        calendar.element = Calendar.getInstance()
        // Example: on day 25 of a 31-day month, a start pick begins at day 2 of next month and an
        // end pick at day 3.
        calendar.element.add(Calendar.DAY_OF_MONTH, if (isFrom) 8 else 9)
        val selectedYear = IntRef()
        selectedYear.element = calendar.element.get(Calendar.YEAR)
        val selectedMonth = IntRef()
        selectedMonth.element = calendar.element.get(Calendar.MONTH)
        val selectedDay1 = IntRef()
        selectedDay1.element = calendar.element[Calendar.DAY_OF_MONTH]

        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))

        var selectedDate1: Int

        if (frequency.equals("Once a Week", true)) {
            // Last day of the minimum's month; the scan gives up past it.
            val maxDay = calendar.element.getActualMaximum(Calendar.DAY_OF_MONTH)

            selectedDate1 = selectedDay1.element

            // Start picks stop at the first matching weekday and record it in selectedDay. End
            // picks continue until a matching day also exceeds selectedDay. Example: with matching
            // days 13 and 20 and selectedDay 15, an end pick chooses 20.
            while (true) {
                if (selectedDate1 > maxDay) {
                    selectedDate1 = -1
                    break
                }
                val dayOfWeek = AppUtils.getDayOfWeek(selectedDate1, selectedMonth.element, selectedYear.element)
                if (selectableDates.contains(dayOfWeek)) {
                    if (isFrom) {
                        selectedDay = selectedDate1
                        break
                    }
                    if (selectedDate1 > selectedDay) {
                        break
                    }
                }
                selectedDate1++
            }
            if (selectedDate1 == -1) {
                // If the minimum is still in the current month, the retry uses next month. If
                // adding days already crossed into next month, it uses the month after that.
                if (Calendar.getInstance().get(Calendar.MONTH) == calendar.element[Calendar.MONTH]) {
                    calendar.element = Calendar.getInstance()
                    calendar.element.add(Calendar.MONTH, 1)
                } else {
                    calendar.element = Calendar.getInstance()
                    calendar.element.add(Calendar.MONTH, 2)
                }
                // Resets to the first day so that both the rescan and the limiter start from day
                // 1.
                calendar.element.set(
                    Calendar.DAY_OF_MONTH,
                    calendar.element.getActualMinimum(Calendar.DAY_OF_MONTH)
                )
                selectedYear.element = calendar.element.get(Calendar.YEAR)
                selectedMonth.element = calendar.element.get(Calendar.MONTH)
                selectedDay1.element = calendar.element[Calendar.DAY_OF_MONTH]

                // Rescans the new month. End picks skip matching days up to selectedDay; start
                // picks record the day they find.
                for (day in selectedDay1.element..calendar.element.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    val dayOfWeek1 =
                        AppUtils.getDayOfWeek(day, selectedMonth.element, selectedYear.element)
                    if (selectableDates.contains(dayOfWeek1)) {
                        if (isFrom) {
                            selectedDay = day
                        } else if (day <= selectedDay) {
                            continue
                        }
                        selectedDate1 = day
                        break
                    }
                }
            }
        } else {
            // Entries are read as day numbers. A start pick takes the first day not before the
            // minimum day; an end pick takes the first day greater than selectedDay. Example: with
            // 05, 15, 25 and minimum day 10, the start is 15 and an end pick then gives 25.
            selectedDate1 = -1
            for (date in selectableDates) {
                val day = date.toInt()
                if (isFrom) {
                    if (day >= selectedDay1.element) {
                        selectedDay = day
                        selectedDate1 = day
                        break
                    }
                } else {
                    if (day > selectedDay) {
                        selectedDate1 = day
                        break
                    }
                }
            }

            // Same month roll-over as in the weekly branch.
            if (selectedDate1 == -1) {
                if (Calendar.getInstance().get(Calendar.MONTH) == calendar.element[Calendar.MONTH]) {
                    calendar.element = Calendar.getInstance()
                    calendar.element.add(Calendar.MONTH, 1)
                } else {
                    calendar.element = Calendar.getInstance()
                    calendar.element.add(Calendar.MONTH, 2)
                }
                calendar.element.set(
                    Calendar.DAY_OF_MONTH,
                    calendar.element.getActualMinimum(Calendar.DAY_OF_MONTH)
                )
                selectedYear.element = calendar.element.get(Calendar.YEAR)
                selectedMonth.element = calendar.element.get(Calendar.MONTH)
                selectedDay1.element = calendar.element[Calendar.DAY_OF_MONTH]

                // With the minimum at day 1, any day number of at least 1 matches, so the first
                // entry is chosen. An end pick takes it without comparing to selectedDay.
                for (date in selectableDates) {
                    val day = date.toInt()
                    if (day >= selectedDay1.element) {
                        if (isFrom) selectedDay = day
                        selectedDate1 = day
                        break
                    }
                }
            }
        }

        // The picker opens on the proposed year, month and day. DatePickedListener receives isFrom
        // to tell a start pick from an end pick.
        val datePickerDialog = DatePickerDialog2.newInstance(
            DatePickedListener(
                isFrom,
                this
            ), selectedYear.element, selectedMonth.element, selectedDate1
        )

        // The limiter keeps the Ref holders, so it reads the year, month, minimum day and calendar
        // as finally set above, including after a roll-over.
        datePickerDialog.setDateRangeLimiter(SwpDateConstraints(
            selectedYear,
            calendar,
            dateFormat,
            selectedMonth,
            selectedDay1,
            this,
            isFirstPick,
            currentDate
        ))
        // Shown through the child fragment manager so that the dialog belongs to this fragment.
        datePickerDialog.show(getChildFragmentManager(), "DatePickerDialog")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragAdditionalSwpNseBinding.inflate(inflater, null, false)
        // Needs the clientActivity assigned in onAttach.
        apiDataBase = ApiDataBase.getInstance(clientActivity!!.applicationContext)

        // toolbar setting
        val toolbarFragment =
            getChildFragmentManager().findFragmentById(R.id.frag_toolBar) as ToolbarFragment?
        if (null != toolbarFragment) {
            toolbarFragment.setUpToolBar(getResources().getString(R.string.SWP), true, false, false, false)
        }

        // Registers this fragment as the activity's current one.
        clientActivity!!.setCurrentFragment(this)
        binding.hiddenSection.visibility = View.GONE
        // Only broker users fetch this configuration, and only when the re-auth check returns
        // false. The exchange code follows the same order as in the edit click.
        if (session!!.getUserType() == "broker") {
            if (!AppUtils.checkAndRefreshReAuth(requireActivity(), session!!)) {
                var url = ""
                try {
                    JSONObject().put("componentName", "investOnline")
                    val exchange = if (session!!.hasSelectedExchange()) {
                        AppApplication.selectedExchange
                    } else if (session!!.isNseEnabled()) {
                        "1"
                    } else if (session!!.isBseEnabled()) {
                        "2"
                    } else if (session!!.isMfuEnabled()) {
                        "3"
                    } else {
                        ""
                    }

                    url = ("https://" + session!!.getDomain() + session!!.getApiPath()
                            + ApiUrls.GET_FORCE_UPDATE_END_POINT + "exchange=" + exchange
                            + "&investorUid="
                            + SessionHelper.getInvestorUid(session)
                            + "&selectedUser="
                            + SessionHelper.getSelectedUser(session))
                    url = AppUtils.appendRefreshKey(session!!, url)
                    // Decodes the whole URL, including the refresh key, turning %XX escapes back
                    // into characters and + into spaces. On a caught exception, url keeps its last
                    // assigned value.
                    url =
                        URLDecoder.decode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                } catch (e: JSONException) {
                }
                ProgressHelper.showProgress(requireActivity())
                val schemeRequest =
                    SchemeRequest(url, this, ErrorDispatcher(this, 1), MultiCallback(0, this))
                // SessionExpiredErrorHandler2 replaces the default retry behaviour.
                schemeRequest.retryPolicy = SessionExpiredErrorHandler2(this)
                AppApplication.requestQueue(requireActivity()).add(schemeRequest)
            }
        }
        // Starts empty, so an edit click fetches schemes until something fills this list.
        schemeList = ArrayList()
        binding.llStartDate.setOnClickListener(this)
        binding.llEndDate.setOnClickListener(this)
        // Without arguments, the labels stay blank and no folio or scheme request is made. A
        // missing oldObject, tranJsonObject or transactionType string makes !! throw
        // NullPointerException, which the JSONException catch does not handle.
        val args = this.arguments

        if (args != null) {
            try {
                oldObject = JSONObject(args.getString("oldObject")!!)
                transactionObject = JSONObject(args.getString("tranJsonObject")!!)
                binding.tvApplicantName.text = oldObject.optString("applicant_name")
                transactionType = args.getString("transactionType")!!

                val applicantBseCode = if (args.containsKey("sIinProfileObject")) JSONObject(args.getString("sIinProfileObject")!!).optString("bseid") else ""
                val fundName = if (oldObject.has("fundName")) oldObject.optString("fundName") else ""

                // Each value is taken from oldObject when present there, else from its summary
                // object. A value of 150000 shows as 150,000.00.
                binding.tvPurchaseValue.text =
                    amountFormat.format(
                        (if (oldObject.has("purchaseValue")) oldObject else oldObject.optJSONObject("summary")!!)
                            .optString("purchaseValue").toDouble()
                    )
                binding.tvCurrentValue.text =
                    amountFormat.format(
                        (if (oldObject.has("currentValue")) oldObject else oldObject.optJSONObject("summary")!!)
                            .optString("currentValue").toDouble()
                    )

                // The folio and scheme requests go onto the queue together, so their replies can
                // arrive in either order.
                loadFolioDetails(oldObject.optString("folioid"))
                schemeName = oldObject.optString("schemeName")
                binding.tvSchemeName.text = schemeName
                schemeId = SessionHelper.getSchemeIdFromAll(oldObject)
                // schemeId must be assigned first, because loadSchemeDetails reads it.
                loadSchemeDetails()
            } catch (e: JSONException) {
            }
        }
        // The scheme type choice stays hidden until configureSchemeTypeViews decides what to show.
        binding.radioGroupSchemeType.visibility = View.GONE
        binding.schemeTypeLabel.visibility = View.GONE
        binding.radioGroupSchemeType.setOnCheckedChangeListener(RadioCheckedListener(4, this))

        binding.edit.setOnClickListener(this)
        binding.transactBtn.setOnClickListener(this)
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Shows the trimmed input through ListUtils.formatAmount, or AppUtils.formatAmountText
            // for empty input. If formatting throws, the label is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var amount = ""
                if (!TextUtils.isEmpty(s)) {
                    try {
                        amount = if (s.length != 0) {
                            ListUtils.formatAmount(s.toString().trim { it <= ' ' })
                        } else {
                            AppUtils.formatAmountText("")
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    amount = AppUtils.formatAmountText("")
                }
                binding.tvAmountText.text = amount
            }

            override fun afterTextChanged(s: Editable) {}
        })
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Other host types leave clientActivity and session null.
        if (context is ClientActivity) {
            clientActivity = context
            session = UserSession.getInstance(clientActivity)
            val application = context.application as AppApplication
        }
    }

    /**
     * Fetches the holding's folio with considerObjOfFolio=true. ResponseDispatcher 16 receives the
     * reply along with the URL, and ErrorDispatcher 2 receives the errors. A true re-auth result
     * skips the fetch entirely.
     */
    fun loadFolioDetails(folioId: String) {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), session!!)) return
        ProgressHelper.showProgress(requireActivity())
        var url = ""
        try {
            url =
                "https://" + session!!.getDomain() + session!!.getApiPath() + ApiUrls.FOLIO_DETAILS + "folioid=" + folioId + "&considerObjOfFolio=true" + "&investorUid=" + SessionHelper.getInvestorUid(
                    session
                ) + "&selectedUser=" + SessionHelper.getSelectedUser(session)
            url = AppUtils.appendRefreshKey(session!!, url)

            // Decoding turns %XX escapes and + back into characters across the whole URL. A caught
            // exception leaves url at its last assigned value, possibly empty.
            url =
                URLDecoder.decode(
                    url,
                    "UTF-8"
                )
        } catch (ignored: Exception) {
        }

        val request =
            SwpFolioRequest(
                url,
                this,
                ResponseDispatcher(this, 16, url),
                ErrorDispatcher(
                    this,
                    2
                )
            )
        request.retryPolicy =
            object : RetryPolicy {
                // Volley calls retry after a failed attempt. Throwing the error ends the request
                // and hands it to the error listener, so no attempt is repeated. A 401
                // additionally shows the session-expired dialog through AppApplication.
                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {

                        (getActivity()!!.application as AppApplication).showSessionExpiredDialog(
                            getActivity(),
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                // Each attempt may take up to 50000 milliseconds.
                override fun getCurrentTimeout(): Int {
                    return 50000
                }
            }
        AppApplication.requestQueue(requireActivity()).add(request)
    }


    /**
     * Requests scheme details with systematic data, always on exchange 1, sending bid and levelid
     * from the session. SchemeSelectionListener handles the reply and DispatchingCallback 13
     * handles the errors. Unlike loadFolioDetails, it shows no progress indicator itself.
     */
    fun loadSchemeDetails() {
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), session!!)) return
        var url: String =
            "https://" + session!!.getDomain() + session!!.getApiPath() + ApiUrls.SCHEME_DETAILS + "schid=" + schemeId + "&exchange=1" + "&systematicDetails=true" + "&bid=" + session!!.getBid() + "&levelid=" + session!!.getLevelId() +
                    "&investorUid=" + (SessionHelper.getInvestorUid(session)) + "&selectedUser=" + (SessionHelper.getSelectedUser(
                session
            ))
        url = AppUtils.appendRefreshKey(session!!, url)
        url =
            URLDecoder.decode(
                url,
                "UTF-8"
            )

        val request =
            SwpSchemeRequest(
                url,
                this,
                SchemeSelectionListener(this),
                DispatchingCallback(this, 13)
            )
        request.retryPolicy =
            object : RetryPolicy {
                // Same behaviour as in loadFolioDetails: no attempt is repeated, and a 401 shows
                // the session-expired dialog.
                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {

                        (getActivity()!!.application as AppApplication).showSessionExpiredDialog(
                            getActivity(),
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun getCurrentTimeout(): Int {
                    return 50000
                }
            }
        AppApplication.requestQueue(requireActivity()).add(request)
    }

    /**
     * Wraps the arguments in an AnalyticsEvent tagged SWP Screen and hands it to LogRunnable 9 on
     * the AppExecutors executor.
     */
    fun trackEvent(category: String, action: String, label: String, value: String?, type: String) {
        val event = AnalyticsEvent(category, action, label, "SWP Screen", value, type)
        AppExecutors.getInstance()
            .executor
            .execute(LogRunnable(this, 9, event))
    }

    /**
     * Builds the SWP payload from the form and the shared fields, then posts it. ActionCallback 5
     * receives the reply together with the URL and payload, and ErrorDispatcher 0 receives the
     * errors. Passing true adds ignoreDuplicate N.
     */
    fun submitSwp(isDuplicatePayment: Boolean) {
        SessionHelper.hideKeyboard(requireActivity())
        ProgressHelper.showProgress(requireActivity())
        val url =
            "https://" + session!!.getDomain() + session!!.getApiPath() + ApiUrls.SUBMIT_TRANSACTION
        val jsonObject: JSONObject
        jsonObject = JSONObject()
        try {
            val paymentObject = JSONObject()
            // The transfer payment mode is sent both at top level and inside paymentDetails.
            paymentObject.put("paymentMode", "transfer")
            jsonObject.put("selectedUser", (SessionHelper.getSelectedUser(
                session
            )))
            jsonObject.put("investorUid", (SessionHelper.getInvestorUid(
                session
            ))).put("uid", (SessionHelper.getInvestorUid(
                session
            )))
                .put("schemeType", schemeType)
                .put("iinNo", oldObject.optString("iinNo"))
                .put("subType", "SWP").put("type", "sell").put("paymentMode", "transfer")
                .put("paymentAdded", "true").put(
                "amount",
                binding.etAmount.text.toString()
                    .trim { it <= ' ' })
            // The item carries the scheme, folio, schedule and ARN.
            val innerObject = JSONObject()
            // Brokers with exactly one ARN always send it, ignoring the spinner. With several,
            // position 0 is the Select ARN placeholder and sends an empty arnid, and position p
            // sends arnList[p - 1]; for example, position 2 of three ARNs sends the second.
            // Non-brokers always send an empty arnid.
            if (session!!.getUserType() == "broker") {
                if (arnList.size == 1) {
                    val arnObject: JSONObject = arnList[0]
                    innerObject.put("arnid", arnObject.optString("arnid"))
                } else if (binding.spinnerArn.selectedItemPosition == 0) {
                    innerObject.put("arnid", "")
                } else {
                    val arnObject = arnList[binding.spinnerArn.selectedItemPosition - 1]

                    innerObject.put("arnid", arnObject.optString("arnid"))
                }
            } else {
                innerObject.put("arnid", "")
            }
            // The trimmed amount text is sent as a string, both as amount and as
            // installmentAmount, and the frequency label goes through toFrequencyCode.
            innerObject.put("schemeName", schemeName).put(
                "folioNo",
                oldObject.optString("folioNo")
            ).put("folioid", oldObject.optString("folioid"))
                .put("IIN", oldObject.optString("iinNo"))
                .put("schid", (SessionHelper.getSchemeIdFromAll(oldObject)))
                .put(
                    "amount",
                    binding.etAmount.text.toString()
                        .trim { it <= ' ' })
                .put(
                    "installmentAmount",
                    binding.etAmount.text.toString()
                        .trim { it <= ' ' })
                .put("frequency", AppUtils.toFrequencyCode(frequency))
                .put("weeklyDates", weeklyDates)
                .put("startDate", startDate)
                .put("endDate", endDate)
                .put("investmentType", schemeType)
            jsonObject.put("item", innerObject)
            jsonObject.put("paymentDetails", paymentObject)
            if (isDuplicatePayment) {
                jsonObject.put("ignoreDuplicate", "N")
            }
        } catch (e: Exception) {
        }

        // Method 1 is POST, with the JSON payload as the body.
        val request = SwpTransactionRequest(
            url, jsonObject, this, ActionCallback(
                this, url, jsonObject, 5
            ), ErrorDispatcher(this, 0)
        )
        // Same policy as the other requests: no attempt is repeated, and a 401 shows the
        // session-expired dialog.
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (getActivity()!!.application as AppApplication).showSessionExpiredDialog(
                        getActivity(),
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }
        }

        AppApplication.requestQueue(requireActivity()).add(request)

    }

    /**
     * Inserts Select ARN at index 0 of the caller's own list. This shifts every ARN down one
     * position, which is why submitSwp uses arnList[p - 1].
     */
    fun setArnAdapter(arnNames: ArrayList<String>) {
        try {
            arnNames.add(0, "Select ARN")
            val adapter1 =
                ArrayAdapter(requireActivity(), R.layout.spinner_dropdown2, arnNames)
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.spinnerArn.adapter = adapter1
        } catch (e: Exception) {
        }
    }

    /**
     * Preselects the first entry equal to monthly, ignoring case; if there is none, the spinner
     * keeps position 0. ScheduleFrequencyListener is attached afterwards.
     */
    fun setFrequencyAdapter(frequencyNames: ArrayList<String>) {
        try {
            val adapter1 = ArrayAdapter(
                clientActivity!!,
                R.layout.spinner_dropdown2,
                frequencyNames
            )
            adapter1.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.spinnerFrequency.adapter = adapter1
            for (i in 0 until frequencyNames.size) {
                if (frequencyNames[i].equals("monthly", true)
                ) {
                    binding.spinnerFrequency.setSelection(i)
                    break
                }
            }
            binding.spinnerFrequency.onItemSelectedListener = ScheduleFrequencyListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Lists schemeList names in the same order, so the spinner position indexes schemeList
     * directly in SchemeSpinnerListener. setCancelable(false) stops back presses and outside taps
     * from closing the dialog; the close button dismisses it through DialogDismissClickListener.
     */
    fun showSchemeDialog() {
        val schemeDialog = Dialog(clientActivity!!)
        schemeDialog.setContentView(R.layout.change_scheme)
        val scheme = schemeDialog.findViewById<Spinner>(R.id.scheme)!!
        val submitButton = schemeDialog.findViewById<Button>(R.id.submit_btn)!!
        val schemeNames = ArrayList<String>()

        var i = 0
        val len = schemeList.size
        while (i < len) {
            schemeNames.add(schemeList[i].optString("name"))
            i++
        }
        val dataAdapter =
            ArrayAdapter(clientActivity!!, R.layout.spinner_dropdown, schemeNames)
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
        scheme.adapter = dataAdapter
        scheme.onItemSelectedListener = SchemeSpinnerListener(scheme, this)
        submitButton.setOnClickListener(DispatchClickListener(this, 8, schemeDialog))
        schemeDialog.findViewById<View>(R.id.close_btn)!!
            .setOnClickListener(DialogDismissClickListener(schemeDialog, 1))
        schemeDialog.setCancelable(false)
        schemeDialog.show()
        // The window size is set after show, stretching the dialog to full width.
        val window = schemeDialog.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Hides all three options first. If the transaction's investmentType is G in any case, it
     * fixes schemeType to G and hides the group; otherwise it shows the group with options 2 and
     * 3. Option 1 stays hidden either way.
     */
    fun configureSchemeTypeViews() {

        val radioSchemeType1 =
            binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType1) as RadioButton?

        val radioSchemeType2 =
            binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType2) as RadioButton?

        val radioSchemeType3 =
            binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType3) as RadioButton?

        radioSchemeType1!!.visibility = View.GONE
        radioSchemeType2!!.visibility = View.GONE
        radioSchemeType3!!.visibility = View.GONE
        if (transactionObject.optString("investmentType").equals("G", true)) {
            binding.radioGroupSchemeType.visibility = View.GONE
            binding.schemeTypeLabel.visibility = View.GONE
            schemeType = "G"
        }
        else {
            binding.radioGroupSchemeType.visibility = View.VISIBLE
            binding.schemeTypeLabel.visibility = View.VISIBLE
            radioSchemeType2.visibility = View.VISIBLE
            radioSchemeType3.visibility = View.VISIBLE
        }
    }

    /** Logs an API exchange (app.callbacks2.RequestCallback 16, the fund's schemes). */
    fun saveApiLog(url: String, type: String, response: String, time: String, tag: String) = trackEvent(url, type, response, time, tag)

    /** The fetched schemes are offered in the scheme dialog. */
    fun showSchemes() = showSchemeDialog()

    companion object {
        const val DEFAULT_INT = 0
        const val DEFAULT_FLAGS = DEFAULT_INT
    }
}
