/*
 * Collects a purchase order for the MFU route, either a one-time amount or a SIP, and posts it to
 * the server. onCreate reads the launching intent's profile, route and scheme extras. It wires
 * every view to small listener objects built with this activity and a numeric code, and starts a
 * GET for bank data. When a scheme is passed in, it also asks for CAN details and scheme-group
 * data. Those listeners call back into the public setup methods, which fill the dropdowns and
 * write the shared fields (dates, frequency, folio and ARN indexes). submitPurchase later turns
 * those fields into the JSON body.
 */
package lorvabex.common.alltransactions

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.broker.onboarding.RadioCheckedListener
import app.broker.onboarding.SpinnerItemClickListener
import app.broker.ui.ClickDispatcher
import app.broker.ui.Jh1SuggestionListener
import app.broker.ui.JsonListener
import app.broker.ui.RadioCheckListener3
import app.broker.ui.SelfSuggestionListener
import app.broker.ui.TopSchemesRetryPolicy
import app.callbacks2.RequestCallback
import app.click.ClickHandler
import app.databinding.MfuTransactionBinding
import app.session.SessionHelper
import app.mandate.request.RadioCheckListener
import app.mandate.request.RequestErrorCallback
import lorvabex.listeners.ClickRouter
import app.portfolio.CallbackDispatcher
import app.response.DispatchingCallback
import app.response.ListenerHandler
import app.response.ResponseDispatcher
import app.transaction.listeners.MfuAmountWatcher
import app.transaction.listeners.MfuBankRequest
import app.transaction.listeners.MfuErrorHandler
import app.transaction.listeners.MfuListRequest
import app.transaction.listeners.MfuSchemeGroupListener
import app.transaction.listeners.MfuSelectionListenerOne
import app.transaction.listeners.MfuSelectionListenerTwo
import app.transaction.listeners.MfuTransactionCallback
import app.transaction.listeners.MfuTransactionErrorListenerFour
import app.transaction.listeners.MfuTransactionErrorListenerOne
import app.transaction.listeners.MfuTransactionErrorListenerTwo
import app.transaction.listeners.MfuTypeRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import lorvabex.common.click.ActionClickListener
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.ui.callbacks.ResponseErrorDispatcher
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MfuTransactionActivity : AppCompatActivity() {
    /**
     * Set in onCreate. Every view access goes through binding.content or binding.footer, so no
     * method that touches views may run before onCreate.
     */
    lateinit var binding: MfuTransactionBinding
    /**
     * Set in onCreate. logPurchaseEvent dereferences it with !!, so logging before onCreate throws
     * inside the executor task.
     */
    var apiDataBase: ApiDataBase? = null
    /**
     * lateinit and set in onCreate. HeadersRequest and PostJsonRequest read it through their
     * activity reference each time Volley asks for headers.
     */
    lateinit var mSession: UserSession

    /**
     * Compared case-insensitively with "payNow" in submitPurchase. That match sends
     * immediatePayment true; any other value, empty included, sends false.
     */
    @JvmField
    var paymentTiming = ""
    @JvmField
    var extraTextValue = ""
    /**
     * Starts as "NRP". Any case of "SIP" shows the installment layout and adds the frequency,
     * installment amount and start and end dates to the submitted item.
     */
    @JvmField
    var subType = "NRP"
    /**
     * Sent as investmentType and also exposed as mOption. In fetchSchemeDetails, "G" in any case
     * together with a non-SIP subType hides the installment layout.
     */
    @JvmField
    var investmentType = ""
    @JvmField
    var schemeId = ""
    @JvmField
    var schemeGroupId = ""
    @JvmField
    var schemeName = ""
    /**
     * Position in the folio dropdown, where 0 is the "New Folio" entry that setupFolioDropdown
     * inserts. So folioList[folioIndex - 1] is the chosen folio; for example, 2 picks
     * folioList[1].
     */
    @JvmField
    var folioIndex = -1
    /**
     * Position in the ARN dropdown, where 0 is the "Select ARN" entry that setupArnDropdown
     * inserts. So arnProfiles[arnIndex - 1] is the chosen ARN; for example, 3 picks
     * arnProfiles[2].
     */
    @JvmField
    var arnIndex = -1
    /**
     * startDay and endDay are two-digit day strings such as "05", taken from dayNumbers. endDay
     * always follows the start day, because the end-day field is disabled.
     */
    var startDay = ""
    var endDay = ""
    var startYear = ""
    /**
     * startMonth and endMonth hold the month names shown in the pickers, such as "Apr" in the
     * device language, not the two-digit month numbers.
     */
    var startMonth = ""
    var endMonth = ""
    @JvmField
    var endYear = ""
    /**
     * Built as "$startYear-$startMonth-$startDay", for example "<year>-Apr-05". Each picker setup
     * rebuilds it, because each one changes only one of the three parts.
     */
    @JvmField
    var startDate = ""
    /**
     * Set to the first frequency by setFrequencyAdapter and replaced on each pick. submitPurchase
     * sends it lowercased.
     */
    @JvmField
    var frequency = ""
    /**
     * Read from the profile's "mfuid". validateAndFetch asks for CAN details only when this is
     * neither empty nor the literal text "null".
     */
    var mfuId: String = ""
    /**
     * Read from the profile's "canNumber". It goes into the CAN-details URL and into the submitted
     * item as "can".
     */
    @JvmField
    var canNumber: String = ""
    /**
     * validateOrder requires it only when transactionRoute is "clientHome". openFundSearch passes
     * it to the search screen as "fundid".
     */
    @JvmField
    var fundId = ""

    /**
     * "clientHome" shows the client panel and lets the user pick a profile. Any other value,
     * including empty, makes onCreate read the "schemeObj" extra.
     */
    var transactionRoute = ""
    /**
     * Set in setupDayPicker to the current time plus 8 days.
     */
    lateinit var mCalendar: Calendar
    /**
     * The "yyyy-MM-dd" form of today plus 8 days, set by setupDayPicker. setupYearPicker splits it
     * to pick the start year, so the day picker has to be set up first.
     */
    var defaultDate = ""
    /**
     * Folio objects in the same order as the folio dropdown entries that follow the "New Folio"
     * entry.
     */
    var folioList: ArrayList<JSONObject>? = null
    /**
     * Allowed SIP start days as a JSON array. setupDayPicker parses each one as an integer, so a
     * non-numeric entry leaves the day picker unset.
     */
    var dayNumbers: JSONArray? = null
    @JvmField
    var pendingProfiles: ArrayList<JSONObject> = ArrayList()
    /**
     * From the "profileSelected" extra, false when absent. validateOrder and validateAndFetch
     * refuse to go on while it is false.
     */
    var profileSelected = false
    lateinit var mJSONObjectMfuProfile: JSONObject
    /**
     * The scheme JSON from the "schemeObj" extra. It is reset to an empty object in onCreate
     * before the extras are read.
     */
    lateinit var mOldSchemeObj: JSONObject
    /**
     * When exactly one profile is present, submitPurchase uses it whatever arnIndex holds. The ARN
     * row is shown only for brokers with more than one profile.
     */
    @JvmField
    var arnProfiles: ArrayList<JSONObject> = ArrayList()
    @JvmField
    var searchType = ""
    /**
     * monthValues holds the two-digit months of the three offered start months. yearValues holds
     * the distinct years among them, which is one or two entries.
     */
    var monthValues: ArrayList<String>? = null
    var yearValues: ArrayList<String>? = null
    /**
     * monthNumbers holds "01" to "12". extraText holds the thirty end-year strings built by
     * setupYearRange.
     */
    var monthNumbers: ArrayList<String>? = null
    var extraText: ArrayList<String>? = null
    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. The search screen's result goes to
     * MfuTransactionCallback.
     */
    @JvmField
    val searchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MfuTransactionCallback(this))
    /**
     * Attached to modeRadioGroup in onCreate.
     */
    val checkedListener = RadioCheckedListener(5, this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // The shared dispatchers and the older handlers read this screen's state under these names.
    @JvmField
    var session: UserSession? = null
    /**
     * Returns the lateinit mSession, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val appPreferences: UserSession?
        get() = mSession
    /** MFU orders are paid online; paymentType tells paying now from the emailed payment link. */
    val paymentMode = "netBanking"
    val paymentType: String
        get() = paymentTiming
    /**
     * These accessors read and write the same backing fields as the plain names, so a write
     * through either name is seen through the other.
     */
    var mSchemeId: String
        get() = schemeId
        set(value) {
            schemeId = value
        }
    var mSchemeName: String
        get() = schemeName
        set(value) {
            schemeName = value
        }
    var mOption: String
        get() = investmentType
        set(value) {
            investmentType = value
        }
    val mTransactionType: String
        get() = subType
    var mDaysOfMonth: JSONArray?
        get() = dayNumbers
        set(value) {
            dayNumbers = value
        }

    /**
     * Forwards its arguments in order: url becomes type, type becomes typeName, response becomes
     * item, time becomes actionText and tag becomes status.
     */
    fun saveApiLog(url: String, type: String, response: String, time: String, tag: String) =
        logPurchaseEvent(url, type, response, time, tag)

    fun getFrequencyName(code: String): String = AppUtils.frequencyCodeToName(code)

    /** The scheme's SIP days arrived: the start-day picker offers them, beside the start and end months and years. */
    fun setDaysAdapter() {
        // The order matters. setupDayPicker sets defaultDate and startDay. setupMonthYearPickers
        // then fills the start months and calls setupYearPicker, which reads defaultDate. After
        // that, the end month and end years are filled.
        setupDayPicker()
        setupMonthYearPickers()
        setupMonthPicker()
        setupYearRange()
    }

    /** The chosen scheme type has its options: amount, folio and ARN can be filled. */
    fun setupAmountViews() {
        binding.content.detailsLayout.visibility = View.VISIBLE
    }

    /** SIP dates are asked only for a SIP. */
    fun setupInstallmentViews() {
        binding.content.installmentLayout.visibility =
            if (subType.equals("SIP", true)) View.VISIBLE else View.GONE
    }

    fun setupSummaryViews() {
        binding.content.noteLayout.visibility = View.VISIBLE
        binding.content.submitButton.visibility = View.VISIBLE
    }

    /** The scheme's SIP frequencies; the first is taken until another is picked. */
    fun setFrequencyAdapter(frequencies: ArrayList<String>) {
        // An empty list leaves the previous frequency in place. The click listener indexes the
        // same list the adapter shows, so each position maps to the entry the user sees.
        if (frequencies.isNotEmpty()) frequency = frequencies[0]
        val adapter = ArrayAdapter(this, R.layout.list_item, frequencies)
        binding.content.frequencyDropdown.setAdapter(adapter)
        // Passing false sets the text without running the dropdown's filter, so the list is not
        // narrowed to the preselected entry.
        binding.content.frequencyDropdown.setText(frequency, false)
        binding.content.frequencyDropdown.setOnItemClickListener { _, _, position, _ ->
            frequency = frequencies[position]
        }
    }

    /** A scheme was picked in the search screen: the form below it can be filled. */
    fun onSchemeSelected() {
        binding.content.submitButton.visibility = View.VISIBLE
    }

    /** The footer's Buy: the form is checked in the order of the other exchanges' forms, then the order summary
     * with its Buy (actionText) shows. */
    fun validateOrder() {
        // The first failing check wins, and 0 means every check passed. For example, with a
        // profile selected, a route other than "clientHome" and an empty schemeId, the
        // select-scheme message shows. The amount is only checked for being empty.
        val message = when {
            !profileSelected -> R.string.new_purchase_select_applicant
            fundId.isEmpty() && transactionRoute == "clientHome" -> R.string.new_purchase_text_select_fund
            schemeId.isEmpty() -> R.string.new_purchase_text_select_scheme
            investmentType.isEmpty() -> R.string.new_purchase_text_select_scheme_type
            binding.content.amountInput.text.toString().isEmpty() -> R.string.error_empty_amount
            else -> 0
        }
        if (message != 0) Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show() else setupSummaryViews()
    }

    /** A new scheme type was chosen: that type's scheme details are loaded. */
    fun refreshSchemes() = fetchSchemeDetails()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every SDK level except API 26 is locked to portrait. On API 26 the orientation is left
        // as the activity's declared setting.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mfu_transaction)
        apiDataBase = ApiDataBase.getInstance(applicationContext)
        mSession = UserSession.getInstance(this)
        session = mSession
        // Reset here so later reads never see a list or scheme object from before creation.
        pendingProfiles = ArrayList()
        mOldSchemeObj = JSONObject()
        binding.content.amountInput.addTextChangedListener(MfuAmountWatcher(this))
        // These sections stay hidden until the response callbacks and setup methods reveal them.
        binding.content.optionDropdownLayout.visibility = View.GONE
        binding.content.detailsLayout.visibility = View.GONE
        binding.content.dateLayout.visibility = View.GONE
        binding.content.submitButton.visibility = View.GONE
        binding.content.nomineeLayout.visibility = View.GONE
        binding.content.noteLayout.visibility = View.GONE
        // Same rule as setupArnDropdown, which applies it again once ARN profiles have been
        // loaded.
        if ((mSession.userType == "broker") && arnProfiles.size > 1) {
            binding.content.arnLayout.visibility = View.VISIBLE
        } else {
            binding.content.arnLayout.visibility = View.GONE
        }
        mJSONObjectMfuProfile = JSONObject()
        val bundle = intent.extras
        // Any exception while reading the extras is swallowed. For example, a missing "schemeObj"
        // or malformed JSON keeps whatever fields were already set and skips the rest of this
        // block.
        bundle?.let {
            try {
                profileSelected = if (bundle.containsKey("profileSelected")) {
                    bundle.getBoolean("profileSelected")
                } else {
                    false
                }
                if (bundle.containsKey("profileData")) {
                    val profile = bundle.getString("profileData")
                    // A null "profileData" value throws at !! and ends up in the catch below.
                    mJSONObjectMfuProfile = JSONObject(profile!!)
                    mfuId = mJSONObjectMfuProfile.optString("mfuid")
                    canNumber = mJSONObjectMfuProfile.optString("canNumber")
                }
                if (bundle.containsKey("transactionRoute")) {
                    transactionRoute = bundle.getString("transactionRoute").toString()
                }
                if (transactionRoute == "clientHome") {
                    binding.content.clientHomePanel.visibility = View.VISIBLE
                    binding.content.schemeInfoPanel.visibility = View.GONE
                    binding.content.selectProfileButton.isEnabled = true
                } else {
                    // This branch needs the "schemeObj" extra. The selected profile cannot be
                    // changed here, because the profile button is disabled.
                    val schemeObject = bundle.getString("schemeObj")!!
                    mOldSchemeObj = JSONObject(schemeObject)
                    binding.content.selectProfileButton.isEnabled = false
                    binding.content.clientHomePanel.visibility = View.GONE
                    binding.content.schemeInfoPanel.visibility = View.VISIBLE
                    schemeId = SessionHelper.getSchemeIdFromAll(mOldSchemeObj)
                    schemeGroupId = mOldSchemeObj.optString("schemeGroupId")
                    // The group name is preferred when present; otherwise the plain scheme name is
                    // used.
                    schemeName = if (mOldSchemeObj.has("schemeGroupName")) mOldSchemeObj.optString("schemeGroupName") else mOldSchemeObj.optString("schemeName")
                    // The amount is prefilled with the scheme's minimum one-time amount when the
                    // scheme JSON carries one.
                    if (mOldSchemeObj.has("lumpsumMinAmount")) {
                        binding.content.amountInput.setText(mOldSchemeObj.optString("lumpsumMinAmount"))
                    }
                    binding.content.schemeNameText.setText(schemeName)
                    binding.content.submitButton.visibility = View.VISIBLE
                    // The order is CAN details, then scheme-group data, then validateAndFetch.
                    // validateAndFetch sends the CAN request again when a profile with a usable
                    // mfuId is selected, and otherwise shows the select-applicant toast.
                    fetchCanDetails()
                    fetchSchemeGroupData()
                    validateAndFetch()
                }
            } catch (e: Exception) {
            }
        }
        // disable dropdowns keyboard
        binding.content.folioDropdown.tag = binding.content.folioDropdown.keyListener
        binding.content.folioDropdown.keyListener = null
        binding.content.optionDropdown.tag = binding.content.optionDropdown.keyListener
        binding.content.optionDropdown.keyListener = null
        binding.content.startDayDropdown.tag = binding.content.startDayDropdown.keyListener
        binding.content.startDayDropdown.keyListener = null
        binding.content.arnDropdown.tag = binding.content.arnDropdown.keyListener
        binding.content.arnDropdown.keyListener = null
        binding.content.startMonthDropdown.tag = binding.content.startMonthDropdown.keyListener
        binding.content.startMonthDropdown.keyListener = null
        binding.content.startYearDropdown.tag = binding.content.startYearDropdown.keyListener
        binding.content.startYearDropdown.keyListener = null
        binding.content.endDayField.tag = binding.content.endDayField.keyListener
        binding.content.endDayField.keyListener = null
        binding.content.endMonthDropdown.tag = binding.content.endMonthDropdown.keyListener
        binding.content.endMonthDropdown.keyListener = null
        binding.content.endYearDropdown.tag = binding.content.endYearDropdown.keyListener
        binding.content.endYearDropdown.keyListener = null

        // Each listener receives this activity and a code, and calls back into the activity's
        // public methods and fields.
        binding.footer.footerButton.setOnClickListener(ClickHandler(25, this))
        binding.content.actionText.setOnClickListener(ActionClickListener(22, this))
        binding.content.modeRadioGroup.setOnCheckedChangeListener(checkedListener)
        binding.content.typeRadioGroup.setOnCheckedChangeListener(RadioCheckListener(2, this))
        binding.content.optionRadioGroup.setOnCheckedChangeListener(RadioCheckListener3(10, this))
        binding.content.secondaryButton.setOnClickListener(ClickRouter(23, this))
        binding.content.schemeNameText.setOnClickListener(ClickDispatcher(24, this))

        // When re-authentication is under way, no bank request is sent. The listeners above stay
        // attached.
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        var bankUrl = ""
        try {
            val userJson = JSONObject()
            val uId: String?
            val lId: String?
            if (mSession.isLoggedIn() && mSession.userType == "broker") {
                uId = AppUtils.getClientJson(mSession)!!.optString("uid")
                lId = AppUtils.getClientJson(mSession)!!.optString("levelNo")
            } else {
                uId = mSession.uid
                lId = mSession.levelNo
            }
            userJson.put("uid", uId)
            userJson.put("levelNo", lId)
            val data = JSONObject()
            data.put("componentName", "investOnline")
            // The selectedUser JSON is appended as its raw text, for example
            // selectedUser={"uid":"…","levelNo":"…"}, and the whole URL is built from the
            // session's domain and context path.
            bankUrl = ApiUrls.EXCHANGE_PATH + "exchange=3" + "&investorUid=" + uId + "&selectedUser=" + userJson
            bankUrl = "https://" + mSession.domain + mSession.contextPath + bankUrl
            bankUrl = AppUtils.appendRefreshKey(mSession, bankUrl)
            // URLDecoder.decode runs over the finished URL, so any %XX sequence in it becomes the
            // character it encodes and each '+' becomes a space.
            bankUrl = URLDecoder.decode(bankUrl, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        } catch (e: JSONException) {
        }
        // The dialog is indeterminate and not cancelable, shown with a custom layout on a
        // transparent background. It is handed to both response handlers below.
        val dialog = ProgressDialog.show(
            this, null, null,
            true, false
        )
        dialog.setContentView(R.layout.progress_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val stringRequest = MfuBankRequest(
            bankUrl,
            this,
            JsonListener(dialog, this, bankUrl, 2),
            ResponseDispatcher(dialog, 19, this)
        )
        stringRequest.setRetryPolicy(MfuTransactionErrorListenerOne(this))
        // The request goes on the application-wide queue from AppApplication, not on a queue owned
        // by this screen.
        val queue = AppApplication.requestQueue(this)
        queue.add(stringRequest)
    }

    fun validateAndFetch() {
        if (profileSelected) {
            // An empty mfuId, or the literal text "null" in any case, means no CAN request is sent
            // and no message is shown.
            if (!TextUtils.isEmpty(mfuId)) {
                if (!mfuId.equals("null", true)) {
                    fetchCanDetails()
                }
            }

        } else {
            Toast.makeText(
                this, "Please select an applicant", Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun setupDayPicker() {
        try {
            // This local list shadows the dayNumbers field, which is reached through
            // this.dayNumbers. Each day is zero-padded, so "5" becomes "05".
            val dayNumbers = ArrayList<String>()
            for (i in 0 until this.dayNumbers!!.length()) {
                val value = String.format(
                    "%02d",
                    Integer.parseInt(
                        this.dayNumbers!!.getString(i)
                    )
                )
                dayNumbers.add(value)
            }
            val dayAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                dayNumbers
            )
            dayAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.content.startDayDropdown.setAdapter(dayAdapter)
            val calendar = Calendar.getInstance()
            mCalendar = calendar
            mCalendar.add(Calendar.DATE, 8)
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val dateString = dateFormat.format(
                mCalendar.time
            )
            defaultDate = dateString
            val date = defaultDate.split("-".toRegex()).toTypedArray()
            var pos = 0
            // The default day is chosen if the scheme offers it. Otherwise the first offered day
            // on or after it is chosen, and if none is later, the first day is chosen with pos
            // left at 0. For example, days 01, 10, 20 and default day 15 give 20; default day 25
            // gives 01.
            if (dayNumbers.contains(date[2])) {
                pos = dayAdapter.getPosition(date[2])
                binding.content.startDayDropdown.setText(
                    binding.content.startDayDropdown
                        .adapter.getItem(pos).toString(), false
                )
            } else {
                // first available day on or after the default date, else the first day
                for (i in dayNumbers.indices) {
                    if (Integer.parseInt(date[2])
                        <= Integer.parseInt(dayNumbers[i])
                    ) {
                        pos = i
                        binding.content.startDayDropdown.setText(
                            dayNumbers[i], false
                        )
                        break
                    } else {
                        binding.content.startDayDropdown.setText(
                            dayNumbers[0], false
                        )
                    }
                }
            }
            // An empty day list makes this index throw. The catch then leaves startDay, endDay and
            // startDate unchanged.
            binding.content.endDayField.setText(
                dayNumbers[pos]
            )
            binding.content.endDayField.isEnabled = false
            binding.content.endDayField.isClickable = false
            startDay = dayNumbers[pos]
            endDay = dayNumbers[pos]
            binding.content.startDayDropdown
                .onItemClickListener = MfuSelectionListenerOne(this, 0)
            // Start year and month may still be empty at this point. The month and year setups
            // that follow in setDaysAdapter rebuild startDate.
            startDate = "$startYear-$startMonth-$startDay"
        } catch (e: Exception) {
        }
    }

    /**
     * Parses a two-digit month and returns its short name in the device language, so "03" gives
     * the March abbreviation. Text that cannot be parsed gives an empty string.
     */
    @SuppressLint("SimpleDateFormat")
    fun getMonthName(monthNumber: String): String {
        val inputFormat: DateFormat =
            SimpleDateFormat("MM")
        val outputFormat: DateFormat =
            SimpleDateFormat("MMM")
        val date: Date
        return try {
            date = inputFormat.parse(monthNumber)
            outputFormat.format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun openFundSearch() {
        // searchType is set before launch so the result callback can read which search was opened.
        searchType = "scheme"
        val intent = Intent(this, SearchFundsActivity::class.java)
        intent.putExtra("type", searchType)
        intent.putExtra("fundid", fundId)
        searchLauncher.launch(intent)
    }

    /**
     * The installment layout is hidden only for growth with a non-SIP subType. Every other
     * combination shows it.
     */
    fun fetchSchemeDetails() {
        val isGrowth = investmentType.equals("G", true)
        val isSip = subType.equals("SIP", true)
        binding.content.installmentLayout.visibility =
            if (isGrowth && !isSip) View.GONE else View.VISIBLE
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        // The folio loader is shown before the URL is built. Nothing in this method hides it
        // again.
        binding.content.folioLoader.show()
        var url = ""
        try {
            val userJson = JSONObject()
            val uId: String?
            val lId: String?
            if (mSession.isLoggedIn() && mSession.userType == "broker") {
                uId = AppUtils.getClientJson(mSession)!!.optString("uid")
                lId = AppUtils.getClientJson(mSession)!!.optString("levelNo")
            } else {
                uId = mSession.uid
                lId = mSession.levelNo
            }
            userJson.put("uid", uId)
            userJson.put("levelNo", lId)
            val data = JSONObject()
            data.put("componentName", "investOnline")
            // The URL carries the current schemeGroupId, investmentType and subType, so the
            // response describes the type chosen at the time of the call.
            url = ApiUrls.SCHEME_DETAILS_PATH + "schemeGroupId=" + schemeGroupId + "&investmentType=" +
                    investmentType + "&subType=" + subType + "&investorUid=" + uId + "&selectedUser=" + userJson
            url = "https://" + mSession.domain + mSession.contextPath + url
            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        } catch (e: JSONException) {
        }
        val stringRequest = MfuTypeRequest(
            url, this, DispatchingCallback(kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = url }, 18, this),
            RequestErrorCallback(this, 19)
        )
        stringRequest.setRetryPolicy(MfuTransactionErrorListenerFour(this))
        val queue = AppApplication.requestQueue(this)
        queue.add(stringRequest)
    }

    fun setupFolioDropdown(folios: ArrayList<String>) {
        // This inserts into the caller's list, so the listener and folioIndex both see "New Folio"
        // at 0 and every real folio shifted up by one.
        folios.add(0, "New Folio")
        try {
            val folioAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                folios
            )
            binding.content.folioDropdown.setAdapter(folioAdapter)
            binding.content.folioDropdown
                .onItemClickListener = SelfSuggestionListener(folios, 3, this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Asks for details of the profile's CAN for the current schemeId, and shows the progress bar
     * while waiting. HeadersRequest adds the session headers.
     */
    fun fetchCanDetails() {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        var url = ""
        try {
            val userJson = JSONObject()
            val uId: String?
            val lId: String?
            if (mSession.isLoggedIn() && mSession.userType == "broker") {
                uId = AppUtils.getClientJson(mSession)!!.optString("uid")
                lId = AppUtils.getClientJson(mSession)!!.optString("levelNo")
            } else {
                uId = mSession.uid
                lId = mSession.levelNo
            }
            userJson.put("uid", uId)
            userJson.put("levelNo", lId)
            url = ApiUrls.CAN_DETAILS_PATH + "canNumber=" + canNumber + "&schid=" +
                    schemeId + "&investorUid=" + uId + "&selectedUser=" + userJson
            url = "https://" + mSession.domain + mSession.contextPath + url
            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        } catch (e: JSONException) {
        }
        binding.content.progressBar.visibility = View.VISIBLE
        val stringRequest = HeadersRequest(
            url, this, ListenerHandler(this, 16, url),
            CallbackDispatcher(9, this)
        )
        // long timeouts; an expired session (401) asks the user to log in again
        stringRequest.setRetryPolicy(object : RetryPolicy {
            // Rethrowing every error ends Volley's retry loop after the first attempt, so the
            // failure goes straight to CallbackDispatcher. A 401 first opens the session-expired
            // dialog.
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@MfuTransactionActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }

            override fun getCurrentTimeout(): Int {
                // This is the per-attempt timeout in milliseconds. The retry count below is never
                // used to decide anything, because retry always throws.
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(this).add(stringRequest)
    }

    fun setupOptionDropdown(options: ArrayList<String>) {
        try {
            val arnAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                options
            )
            arnAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.content.optionDropdown.setAdapter(arnAdapter)
            // The listener gets the same list the adapter shows, so a picked position maps
            // directly to its option.
            binding.content.optionDropdown
                .onItemClickListener = Jh1SuggestionListener(this, 2, options)
        } catch (e: Exception) {
        }
    }

    fun setupArnDropdown(arnNames: ArrayList<String>) {
        try {
            // This inserts into the caller's list. That is why submitPurchase subtracts one from
            // arnIndex, and why 0 stands for no ARN chosen.
            arnNames.add(0, "Select ARN")
            val arnAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                arnNames
            )
            binding.content.arnDropdown.setAdapter(arnAdapter)
            binding.content.arnDropdown
                .onItemClickListener = SpinnerItemClickListener(arnNames, 3, this)
            // The same rule as in onCreate, now applied with the loaded profiles. It applies only
            // to brokers with more than one ARN.
            if ((mSession.userType == "broker") && arnProfiles.size > 1) {
                binding.content.arnLayout.visibility = View.VISIBLE
            } else {
                binding.content.arnLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    fun setupMonthPicker() {
        try {
            val decimalFormat = DecimalFormat("00")
            val mNumbers = ArrayList<String>()
            monthNumbers = ArrayList()
            for (i in 1..12) {
                // The month number and its name are added in step, so monthNumbers[i] and the
                // adapter's item i name the same month.
                val mNumber = decimalFormat.format(i.toLong())
                monthNumbers!!.add(mNumber)
                mNumbers.add(getMonthName(mNumber))
            }
            val monthAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                mNumbers
            )
            binding.content.endMonthDropdown.setAdapter(monthAdapter)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.DATE, 8)
            // This format uses the device locale, as getMonthName does, so the month text below
            // matches an adapter entry. A month not found gives position -1, and getItem then
            // throws into the catch.
            val dateFormat = SimpleDateFormat("yyyy-MMM-dd")
            // The default end month is the month of today plus one year and 8 days. For example, a
            // date falling on 2 April gives "Apr".
            val format = dateFormat.format(calendar.time)
            val date = format.split("-".toRegex()).toTypedArray()
            val month = date[1]
            val pos = monthAdapter.getPosition(month)
            binding.content.endMonthDropdown.setText(
                binding.content.endMonthDropdown
                    .adapter.getItem(pos).toString(), false
            )
            endMonth = binding.content.endMonthDropdown.adapter.getItem(pos).toString()
            binding.content.endMonthDropdown.onItemClickListener =
                MfuSelectionListenerOne(this, 1)
        } catch (e: Exception) {
        }
    }

    fun setupMonthYearPickers() {
        try {
            monthValues = ArrayList()
            yearValues = ArrayList()
            val dates = ArrayList<String>()
            val mNumbers = ArrayList<String>()
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val calendar = Calendar.getInstance()
            // The offered start months are the month of today plus 8 days and the two months after
            // it. For example, a default date in December gives Dec, Jan and Feb, which means two
            // distinct years.
            calendar.add(Calendar.DATE, 8)
            var date = dateFormat.format(calendar.time)
            dates.add(date)
            // Calendar clamps the day when a month is shorter, for example 31 January plus one
            // month. Only month and year are read from these dates, so the clamped day does not
            // matter.
            calendar.add(Calendar.MONTH, 1)
            date = dateFormat.format(calendar.time)
            dates.add(date)
            calendar.add(Calendar.MONTH, 1)
            date = dateFormat.format(calendar.time)
            dates.add(date)
            for (i in 0 until dates.size) {
                date = dates[i]
                val dates2 = date.split("-".toRegex()).toTypedArray()
                monthValues!!.add(
                    dates2[1]
                )
                mNumbers.add(getMonthName(dates2[1]))
                val year = Integer.parseInt(dates2[0])
                if (!yearValues!!
                        .contains("$year")
                ) {
                    yearValues!!.add("$year")
                }
            }
            // This runs before startMonth is set, so the startDate rebuilt inside it is replaced
            // by the one built at the end of this method.
            setupYearPicker()
            val monthAdapter = ArrayAdapter(
                this,
                R.layout.list_item,
                mNumbers
            )
            monthAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding.content.startMonthDropdown.setAdapter(monthAdapter)
            binding.content.startMonthDropdown.setText(
                binding.content.startMonthDropdown
                    .adapter.getItem(0).toString(), false
            )
            // startMonth takes the shown month name, not the two-digit value in monthValues.
            startMonth = binding.content.startMonthDropdown.adapter.getItem(0).toString()
            binding.content.startMonthDropdown.onItemClickListener =
                MfuSelectionListenerTwo(this, 0)
            startDate = "$startYear-$startMonth-$startDay"
        } catch (e: Exception) {
        }
    }

    /**
     * Capitalises the first letter of each run of ASCII letters and lowercases the rest, leaving
     * other characters as they are. For example, "NEW folio-2" becomes "New Folio-2".
     */
    fun toTitleCase(text: String): String {
        val stringBuffer = StringBuffer()
        val p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
        val m = p.matcher(text)
        while (m.find()) m.appendReplacement(
            stringBuffer,
            m.group(1).uppercase(Locale.getDefault()) + m.group(2).lowercase(Locale.getDefault())
        )
        return m.appendTail(stringBuffer).toString()
    }

    /**
     * Uses yearValues from setupMonthYearPickers and selects the year of defaultDate. Both must
     * already be filled, which setDaysAdapter ensures.
     */
    fun setupYearPicker() {
        try {
            val adapter = ArrayAdapter(
                this,
                R.layout.list_item, yearValues!!
            )
            binding.content.startYearDropdown.setAdapter(adapter)
            val date = defaultDate.split("-".toRegex()).toTypedArray()
            val pos = adapter.getPosition(date[0])
            binding.content.startYearDropdown.setText(
                binding.content.startYearDropdown
                    .adapter.getItem(pos).toString(), false
            )
            startYear = binding.content.startYearDropdown.adapter.getItem(pos).toString()
            // When all three start months fall in one year, the year picker is locked to that
            // year.
            if (yearValues!!.size == 1) {
                binding.content.startYearDropdown.isEnabled = false
                binding.content.startYearDropdown.isClickable = false
            }
            binding.content.startYearDropdown.onItemClickListener =
                MfuSelectionListenerTwo(this, 1)
            startDate = "$startYear-$startMonth-$startDay"
        } catch (e: Exception) {
        }
    }

    /**
     * Offers thirty end years, starting from the year of today plus one year, one month and 8
     * days. The first one is preselected, so a start year Y gives Y to Y+29.
     */
    fun setupYearRange() {
        try {
            extraText = ArrayList()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, 1)
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DATE, 8)
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val format = dateFormat.format(calendar.time)
            val date = format.split("-".toRegex()).toTypedArray()
            var year = Integer.parseInt(date[0])
            // The loop variable only counts thirty passes. The year text comes from the separately
            // incremented year.
            for (i in year..year + 29) {
                extraText!!.add("$year")
                year++
            }
            val startYearAdapter = ArrayAdapter(
                this, R.layout.list_item,
                extraText!!
            )
            binding.content.endYearDropdown.setAdapter(startYearAdapter)
            binding.content.endYearDropdown.setText(
                binding.content.endYearDropdown
                    .adapter.getItem(0).toString(), false
            )
            endYear = binding.content.endYearDropdown.adapter.getItem(0).toString()
            binding.content.endYearDropdown.onItemClickListener = TopSchemesRetryPolicy(2, this)
        } catch (e: Exception) {
        }
    }

    /**
     * A GET request whose body is kept as a string. Headers come from AppUtils for the activity's
     * session each time Volley asks for them.
     */
    class HeadersRequest(
        urlLinkHeaders: String,
        val activity: MfuTransactionActivity,
        listener: ListenerHandler<String>,
        errorListener: CallbackDispatcher
    ) : StringRequest(
        Request.Method.GET, urlLinkHeaders,
        listener, errorListener
    ) {
        override fun getHeaders(): Map<String, String> {
            val mSession: UserSession = activity.mSession
            val applicationContext = activity.applicationContext
            return AppUtils.getRequestHeaders(applicationContext, mSession)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * A POST with a JSON body. It sends the same session headers as HeadersRequest.
     */
    class PostJsonRequest(
        postUrl: String, jsonRequest: JSONObject?,
        val activity: MfuTransactionActivity,
        listener: RequestCallback<JSONObject>,
        errorListener: ResponseErrorDispatcher
    ) : JsonObjectRequest(
        Request.Method.POST,
        postUrl,
        jsonRequest,
        listener,
        errorListener
    ) {
        override fun getHeaders(): Map<String, String> {
            val mSession: UserSession = activity.mSession
            val applicationContext = activity.applicationContext
            return AppUtils.getRequestHeaders(applicationContext, mSession)
        }

        /**
         * Volley calls this off the main thread. The raw response is passed to
         * AppUtils.processAuthCookies before Volley's own JSON parsing.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
            val mSession: UserSession = activity.mSession
            val applicationContext = activity.applicationContext
            AppUtils.processAuthCookies(mSession, response, applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Asks for the scheme group's data for the current subType, with hasMfuCode=true. The submit
     * button is disabled before the request, and nothing in this method enables it again.
     */
    fun fetchSchemeGroupData() {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        binding.content.submitButton.isEnabled = false
        var url = ""
        try {
            val userJson = JSONObject()
            var uId: String?
            var lId: String?
            if (mSession.isLoggedIn() && mSession.userType == "broker") {
                uId = AppUtils.getClientJson(mSession)!!.optString("uid")
                lId = AppUtils.getClientJson(mSession)!!.optString("levelNo")
            } else {
                uId = mSession.uid
                lId = mSession.levelNo
            }
            userJson.put("uid", uId)
            userJson.put("levelNo", lId)
            url = ApiUrls.SCHEME_GROUP_PATH + "schemeGroupId=" + schemeGroupId +
                    "&subType=" + subType + "&hasMfuCode=true&investorUid=" + uId +
                    "&selectedUser=" + userJson
            url = "https://" + mSession.domain + mSession.contextPath + url
            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        } catch (e: JSONException) {
        }
        val stringRequest = MfuListRequest(
            url, this, MfuSchemeGroupListener(
                url,
                this
            ), MfuErrorHandler(
                this,
                1
            )
        )
        stringRequest.setRetryPolicy(MfuTransactionErrorListenerTwo(this))
        AppApplication.requestQueue(this).add(stringRequest)
    }

    /**
     * Builds the purchase JSON from the screen's fields and posts it. ignoreExistingAmc adds
     * ignoreDuplicate "N" to the body; without it, the key is left out.
     */
    @SuppressLint("SimpleDateFormat")
    fun submitPurchase(ignoreExistingAmc: Boolean) {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        val inputManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isAcceptingText) {
            inputManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        // The window ignores touches from here on, and nothing in this method clears the flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The action text is emptied and hidden while the loader shows.
        binding.content.actionText.text = ""
        binding.content.loader.show()
        binding.content.actionText.visibility = View.GONE
        val url = "https://" + mSession.domain + mSession.contextPath + ApiUrls.PURCHASE_PATH
        val msg = JSONObject()
        try {
            val userJson = JSONObject()
            val uId: String?
            val lId: String?
            if (mSession.isLoggedIn() && mSession.userType == "broker") {
                uId = AppUtils.getClientJson(mSession)!!.optString("uid")
                lId = AppUtils.getClientJson(mSession)!!.optString("levelNo")
            } else {
                uId = mSession.uid
                lId = mSession.levelNo
            }
            userJson.put("uid", uId)
            userJson.put("levelNo", lId)
            msg.put("selectedUser", userJson)
            // investorUid and uid both carry the same id chosen by the broker rule above.
            msg.put("investorUid", uId)
            msg.put("uid", uId)
            msg.put("mfuid", mfuId)
            msg.put("source", "folio")
            msg.put("subType", subType)
            msg.put("type", "purchase")
            msg.put("paymentAdded", "true")
            msg.put("amount", binding.content.amountInput.text.toString())
            var arnId = ""
            // Only brokers send an ARN. With one profile it is used directly; otherwise index 0
            // (the "Select ARN" entry) sends an empty ARN, and index n sends arnProfiles[n - 1].
            // Other users always send an empty arnid.
            if (mSession.userType == "broker") {
                arnId = if (arnProfiles.size == 1) {
                    arnProfiles[0].optString("arnid")
                } else {
                    if (arnIndex != 0) {
                        arnProfiles[arnIndex - 1].optString("arnid")
                    } else {
                        ""
                    }
                }
            }
            msg.put("arnid", arnId)
            val paymentDetails = JSONObject()
            paymentDetails.put("amount", binding.content.amountInput.text.toString())
            if (paymentTiming.equals(
                    "payNow",
                    true
                )
            ) {
                paymentDetails.put("immediatePayment", true)
            } else {
                paymentDetails.put("immediatePayment", false)
            }
            msg.put("paymentDetails", paymentDetails)
            val data = JSONObject()
            data.put("schemeName", schemeName)
            data.put("schid", schemeId)
            data.put("amount", binding.content.amountInput.text.toString())
            // Folio 0 sends "new" as both folio number and id. Otherwise the folio number comes
            // from folioList[folioIndex - 1] while folioid stays "new". An empty folioList leaves
            // both keys out.
            if (folioIndex == 0) {
                data.put("folioNo", "new")
                data.put("folioid", "new")
            } else {
                if (folioList!!.size > 0) {
                    val folio = folioList!![folioIndex - 1]
                    data.put("folioNo", folio.optString("folioNo"))
                    data.put("folioid", "new")
                }
            }
            data.put("can", canNumber)
            data.put("investmentType", investmentType)
            // For a SIP, the trimmed amount is sent as both installmentAmount and amount. The end
            // date is rebuilt here from its parts, for example "<year>-Apr-05", before conversion.
            if (subType.equals("SIP", true)) {
                data.put(
                    "installmentAmount",
                    binding.content.amountInput.text.toString().trim { it <= ' ' })
                data.put("frequency", frequency.lowercase(Locale.getDefault()))
                data.put(
                    "amount",
                    binding.content.amountInput.text.toString().trim { it <= ' ' })
                data.put("startDate", AppUtils.convertMonthDate(startDate))
                data.put("endDate", AppUtils.convertMonthDate("$endYear-$endMonth-$endDay"))
            }
            msg.put("item", data)
            if (ignoreExistingAmc) {
                msg.put("ignoreDuplicate", "N")
            }
        } catch (e: Exception) {
        }
        val stringRequest = PostJsonRequest(
            url,
            msg,
            this,
            RequestCallback(this, 21, url),
            ResponseErrorDispatcher(10, this)
        )
        // long timeouts; an expired session (401) asks the user to log in again
        stringRequest.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@MfuTransactionActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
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
        AppApplication.requestQueue(this).add(stringRequest)
    }

    /**
     * Records an event tagged with the fixed screen name "New Purchase Screen". The database
     * insert runs on the AppExecutors executor, not on the calling thread.
     */
    fun logPurchaseEvent(
        type: String?,
        typeName: String?,
        item: String?,
        actionText: String?,
        status: String
    ) {
        val event =
            AnalyticsEvent(
                type,
                typeName,
                item,
                "New Purchase Screen",
                actionText,
                status
            )
        AppExecutors.getInstance().executor.execute { apiDataBase!!.getEventDao().insertNewEvent(event) }
    }
}
