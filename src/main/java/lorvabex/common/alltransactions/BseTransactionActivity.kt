/*
 * Drives a fresh-investment screen for lump-sum ('NRP') and SIP orders. onCreate wires the views.
 * loadProfile then reads the intent extras and, unless the route is 'clientHome', takes the scheme
 * as given and queues the folio, mandate, payment-date and scheme-detail fetches. Each fetch
 * builds an https URL from the session's host parts, appends a refresh key and queues a Volley
 * request whose handlers receive this activity. Public fields like subType, investmentType and
 * schemeId hold the state those handlers, the listeners and the set*Spinner methods share. Tapping
 * tvPaymentMode validates the form, and submitPurchase posts a JSON order built from those fields.
 */
package lorvabex.common.alltransactions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.broker.ui.RadioCheckListener3
import app.broker.ui.RadioCheckedListener
import app.callback2.DateFormatter
import app.dashboard.MandateListAdapter
import app.databinding.BseTransactionBinding
import app.session.SessionHelper
import app.response.ResponseCallback2
import app.response.ResponseDispatcher
import app.transaction.listeners.AmountTextWatcher
import app.transaction.listeners.BseFrequencySelectListener
import app.transaction.listeners.BseItemClickListener
import app.transaction.listeners.BseLoaderDismissListener
import app.transaction.listeners.BseOrderResponseHandler
import app.transaction.listeners.BsePostTransactionRequest
import app.transaction.listeners.BseResponseHandler
import app.transaction.listeners.BseResultCallback
import app.transaction.listeners.BseSessionCallback
import app.transaction.listeners.BseTransactionErrorListenerOne
import app.transaction.listeners.BseTransactionErrorListenerTwo
import app.transaction.listeners.BseTransactionRequest
import app.transaction.listeners.TransactionTabListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.PanPatterns
import app.util.ProgressHelper
import app.util.UserSession
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.client.fragments.mandate.BseMandateFormActivity
import lorvabex.common.debugmode.db.ApiDataBase
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as DatePickerDialog2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Every clickable view registered in onCreate shares this activity as its listener, and onClick
 * tells them apart by view id.
 */
class BseTransactionActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: BseTransactionBinding
    lateinit var mSession: UserSession
    /**
     * Rows of the broker's ARN list. When there are two or more, setArnSpinner puts a 'Select ARN'
     * header in front, so submitPurchase maps spinner position p to arnList[p - 1]. With one row
     * there is no header and index 0 is used.
     */
    @JvmField
    var arnList = ArrayList<JSONObject>()
    /**
     * Existing folios for the chosen scheme. The folio spinner always has 'New Folio' at position
     * 0, so position 2 means folioList[1].
     */
    @JvmField
    var folioList = ArrayList<JSONObject>()
    /**
     * Read from the profile's 'bseid' in loadProfile and passed to fetchPaymentDates.
     */
    @JvmField
    var bseId = ""
    /**
     * Taken from the profile's 'ucc' key, or from 'uccNumber' when 'ucc' is absent. It goes into
     * the folio URL and the order body.
     */
    var uccNumber = ""
    /**
     * Assigned at the end of onCreate. submitPurchase and onClick read its checkedStates to find
     * the chosen mandate, and onClick reads its mandateStatus to spot a client without one.
     */
    lateinit var mMandateAdapter: MandateListAdapter

    /** The display name of a frequency code (e.g. "MONTHLY"), for the scheme option spinner. */
    fun formatFrequency(code: String): String = AppUtils.frequencyCodeToName(code)
    @JvmField
    var emptyJson = JSONObject()
    @JvmField
    var mandateList = ArrayList<JSONObject>()
    /**
     * The client profile from the 'profileData' extra, left empty when that extra is absent. Its
     * 'isDematAccount' value, compared with 'y' ignoring case, decides whether the
     * transaction-mode row shows and whether trxnMode is sent.
     */
    @JvmField
    var profileJson = JSONObject()
    /**
     * The scheme passed in the 'schemeObj' extra on routes other than 'clientHome'. schemeId,
     * schemeGroupId, fundName and the displayed name come from it.
     */
    var schemeObj: JSONObject = JSONObject()
    @JvmField
    var schemeId = ""
    @JvmField
    var fundName = ""
    @JvmField
    var schemeGroupId = ""
    /**
     * 'NRP' selects the lump-sum path, which sends amount and schemeType to PURCHASE_NRP_PATH. Any
     * other value, compared ignoring case, builds the SIP fields in submitPurchase, while
     * loadSchemeGroup shows the SIP rows only for 'sip'.
     */
    @JvmField
    var subType = "NRP"
    /**
     * Empty until one of the three type buttons sets 'G', 'DP' or 'DR'. With 'G' the order uses
     * schemeId directly; otherwise the scheme comes from the scheme spinner's position in
     * schemeList.
     */
    @JvmField
    var investmentType = ""
    @JvmField
    var selectedDate = ""
    var schemeList: MutableList<JSONObject> = ArrayList()
    @JvmField
    var schemeArray = JSONArray()
    /**
     * Chooses how a SIP ends in submitPurchase. 'instalment' sends noOfInstallment from
     * etInstallment, 'maxDate' sends maxPeriod = true, and any other value sends endDate.
     */
    @JvmField
    var frequencyMode = "maxDate"
    lateinit var appApplication: AppApplication
    /**
     * Sent as trxnMode only for a new folio on a demat profile.
     */
    @JvmField
    var transactionMode = "P"
    lateinit var apiDataBase: ApiDataBase

    /**
     * Taken from the 'transactionRoute' extra. 'clientHome' leaves fund and scheme for the user to
     * search. Any other value, including the initial empty string, makes loadProfile read a fixed
     * scheme from 'schemeObj'.
     */
    var transactionRoute: String? = ""
    @JvmField
    var fundId = ""
    @JvmField
    var searchType = ""
    @JvmField
    var frequencyType = ""
    /**
     * Start date for the order body, in the form PanPatterns.asSystemDate returns, while
     * etStartDate shows the same day as dd-MM-yyyy.
     */
    @JvmField
    var startDate: String = ""
    /**
     * Kept in step with etEndDate; the start-date picker and applySipDate both recompute it from
     * the new start date.
     */
    @JvmField
    var endDate: String = ""
    /**
     * Set by onSchemeDetails to the per-frequency date object it picked.
     */
    @JvmField
    var responseJson = JSONObject()
    /**
     * Days of the month the start-date picker leaves enabled. When the list is empty the picker
     * disables weekends instead, plus days 29 to 31 for the 'Daily' frequencyType.
     */
    @JvmField
    var sipDates = ArrayList<Int>()


    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Results from SearchFundsActivity go to
     * BseResultCallback.
     */
    val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BseResultCallback(this)
    )

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_fresh_bse_transaction)
        arnList = ArrayList()
        folioList = ArrayList()
        schemeList = ArrayList()
        apiDataBase = ApiDataBase.getInstance(applicationContext)
        mSession = UserSession.getInstance(this)
        appApplication = getApplication() as AppApplication
        schemeArray = JSONArray()
        schemeList = ArrayList()
        var title = binding.toolbar.tvTitle
        title.text = getString(R.string.new_investment)
        binding.llFundView.setOnClickListener(this)
        binding.llSchemeView.setOnClickListener(this)
        binding.toolbar.ivBack.setOnClickListener(this)
        binding.tvPaymentMode.setOnClickListener(this)
        binding.etStartDate.setOnClickListener(this)
        binding.etEndDate.setOnClickListener(this)
        binding.tvCreateMandate.setOnClickListener(this)
        binding.tvGrowth.setOnClickListener(this)
        binding.tvDividend.setOnClickListener(this)
        binding.tvDividendReinvest.setOnClickListener(this)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.purchase)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.SIP)))

        binding.tabLayout.addOnTabSelectedListener(TransactionTabListener(this))
        binding.rgTransactionMode.setOnCheckedChangeListener(
            RadioCheckListener3(
                9, this
            )
        )

        binding.rgSipPeriod.setOnCheckedChangeListener(
            RadioCheckedListener(
                3, this
            )
        )
        binding.etAmount.addTextChangedListener(
            AmountTextWatcher(this)
        )

        // Every detail row starts hidden. loadProfile, loadSchemeGroup and the spinner setters
        // reveal rows as data arrives.
        binding.llSchemeView.visibility = View.GONE
        binding.llSchemeDetails.visibility = View.GONE
        binding.llTrxnMode.visibility = View.GONE
        binding.llSelectedScheme.visibility = View.GONE
        binding.llSipDates.visibility = View.GONE
        binding.llSipDetails.visibility = View.GONE
        binding.llTrxnMode.visibility = View.GONE
        binding.llFrequency.visibility = View.GONE
        binding.llFolio.visibility = View.GONE
        binding.cbFirstOrder.visibility = View.GONE
        binding.llDividendScheme.visibility = View.GONE

        // loadProfile needs binding and mSession from above. It runs before mMandateAdapter is
        // assigned; its fetches only queue Volley requests and do not wait for replies.
        loadProfile()
        // Mandate list
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val windowManager: WindowManager? =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display: Display? = windowManager?.getDefaultDisplay()
        val width: Int? = display?.width
        val recyclerView = findViewById<RecyclerView>(R.id.rvMandateList)!!
        val llm = LinearLayoutManager(this)
        recyclerView.layoutManager = llm
        recyclerView.setHasFixedSize(true)
        // The mandate adapter starts with an empty list and the display width in pixels.
        mMandateAdapter = MandateListAdapter(this, ArrayList(), width!!, DateFormatter(13))
        recyclerView.adapter = mMandateAdapter
    }

    /**
     * Reads the intent extras and sets up the screen for the route. Any exception inside is caught
     * and ignored, which leaves the remaining setup undone.
     */
    fun loadProfile() {
        profileJson = JSONObject()
        val extras = intent.extras
        if (extras != null) {
            try {
                // Without a 'profileData' extra the profile stays empty, so uccNumber and bseId
                // become empty strings.
                profileJson = if (extras.containsKey("profileData")) JSONObject(
                    extras.getString(
                        "profileData"
                    )!!
                ) else JSONObject()
                uccNumber =
                    if (profileJson.has("ucc")) profileJson.optString("ucc") else profileJson.optString(
                        "uccNumber"
                    )
                bseId = profileJson.optString("bseid")
                // The same profile object is also stored in AppApplication's static profileJson
                // and bseClientDetails.
                AppApplication.profileJson = profileJson
                AppApplication.bseClientDetails = profileJson
                if (extras.containsKey("transactionRoute")) {
                    transactionRoute = extras.getString("transactionRoute")
                }

                // Only brokers see the ARN row and trigger fetchArnList.
                if (mSession.getUserType() == "broker") {

                    binding.llArn.visibility = View.VISIBLE
                    fetchArnList()
                } else {
                    binding.llArn.visibility = View.GONE
                }

                if (transactionRoute == "clientHome") {
                    binding.llFundView.visibility = View.VISIBLE
                    binding.llSchemeView.isEnabled = true
                    binding.tvSchemeName.setTextColor(ContextCompat.getColor(this, R.color.black))
                } else {
                    // On this route a missing 'schemeObj' extra makes toString yield 'null' and
                    // JSONObject rejects it. The catch below then ends loadProfile with the scheme
                    // rows still hidden and no fetches queued.
                    schemeObj = JSONObject(extras.getString("schemeObj").toString())

                    binding.llFundView.visibility = View.GONE
                    binding.llSchemeView.visibility = View.VISIBLE
                    binding.llSelectedScheme.visibility = View.VISIBLE
                    schemeId = SessionHelper.getSchemeIdFromAll(schemeObj)
                    schemeGroupId = schemeObj.optString("schemeGroupId")
                    binding.tvSchemeName.text =
                        if (schemeObj.has("schemeGroupName")) schemeObj.optString("schemeGroupName") else schemeObj.optString(
                            "schemeName"
                        )
                    // The scheme is fixed on this route, so both the scheme row and its name are
                    // disabled.
                    binding.llSchemeView.isEnabled = false
                    binding.tvSchemeName.isEnabled = false
                    fundName = schemeObj.optString("fundName")
                    binding.llSchemeDetails.visibility = View.VISIBLE

                    // The four fetches are queued back to back and do not wait for each other, so
                    // their replies may come in any order.
                    fetchFolioList()
                    fetchMandateList()
                    fetchPaymentDates(bseId)
                    fetchSchemeDetails()
                }

            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Fetching Arn list from server
     */
    private fun fetchArnList() {

        // When checkAndRefreshReAuth returns true, nothing is sent and the progress bar stays
        // hidden. The same guard opens every fetch and loadSchemeGroup.
        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return

        var url = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put("componentName", "investOnline")
            // investorUid and selectedUser come from SessionHelper, as in every other fetch on
            // this screen.
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.ARN_LIST_PATH}exchange=2&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}"
            url = AppUtils.appendRefreshKey(mSession, url)
            // URLDecoder.decode turns any %XX escapes in the assembled URL back into raw
            // characters and any '+' into a space; for example '%20' becomes a space.
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
        } catch (ignored: JSONException) {
        }

        // The ARN progress bar shows now. The success and error handlers both get this activity
        // and kind number 1.
        binding.progressArn.visibility = View.VISIBLE
        val request = ArnRequest(
            url, this, BseResponseHandler(this, url, 1), BseLoaderDismissListener(
                this, 1
            )
        )
        // retry rethrows every error, so Volley makes a single attempt and passes the failure to
        // the error listener; a 401 first opens the session-expired dialog. Each attempt may wait
        // 50000 ms, and the reported retry count plays no part once retry throws.
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@BseTransactionActivity,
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
        }
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Fetching scheme group details from server
     */
    fun loadSchemeGroup() {
        // Button colours are updated before the reauth check, so the chosen type is highlighted
        // even when no request is sent.
        updatePaymentModeButtons()
        // Only 'sip', ignoring case, shows the SIP rows. Any other value hides the details row but
        // leaves llSipDates as it was.
        if (subType.equals("sip", ignoreCase = true)) {
            binding.llSipDetails.visibility = View.VISIBLE
            binding.llSipDates.visibility = View.VISIBLE
        } else {
            binding.llSipDetails.visibility = View.GONE
        }

        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return

        var url = ""
        try {
            val ja = JSONObject()
            ja.put("componentName", "investOnline")
            // The group is fetched for the current schemeGroupId together with the investmentType
            // and subType just chosen.
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.SCHEME_GROUP_PATH}schemeGroupId=${schemeGroupId}&investmentType=${investmentType}&subType=${subType}&hasBseCode=true&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}"
            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
        } catch (ignored: JSONException) {
        }

        // A progress dialog replaces the inline bars used by the list fetches. ResponseDispatcher
        // gets kind 18 and the URL, and BseResultCallback serves as the error listener as well as
        // the search launcher's callback.
        ProgressHelper.show(this)
        val request = BsePostTransactionRequest(
            url, this, ResponseDispatcher(
                this,
                18,
                url

            ), BseResultCallback(this)
        )
        // BseTransactionErrorListenerTwo takes the place of the inline retry policies used
        // elsewhere.
        request.retryPolicy = BseTransactionErrorListenerTwo(this)
        AppApplication.requestQueue(this).add(request)
    }

    fun updatePaymentModeButtons() {
        // Exactly one of the three buttons is highlighted for 'G', 'DP' or 'DR'. 'DP' and 'DR'
        // return early and keep llGrowthInfo hidden; 'G' and any other value reach the last line,
        // which shows it. For example, an empty investmentType leaves all three buttons plain and
        // shows both llReinvestInfo and llGrowthInfo.
        if (investmentType.equals("G", ignoreCase = true)) {
            binding.tvGrowth.background =
                ContextCompat.getDrawable(this, R.drawable.login_btn_bg_two)
            binding.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvDividend.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDividendReinvest.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDividend.setBackgroundColor(Color.TRANSPARENT)
            binding.tvDividendReinvest.setBackgroundColor(Color.TRANSPARENT)
            binding.llDividendScheme.visibility = View.GONE
            binding.llReinvestInfo.visibility = View.GONE
        } else if (investmentType.equals("DP", ignoreCase = true)) {
            binding.tvDividend.background =
                ContextCompat.getDrawable(this, R.drawable.login_btn_bg_two)
            binding.tvDividend.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDividendReinvest.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvGrowth.setBackgroundColor(Color.TRANSPARENT)
            binding.tvDividendReinvest.setBackgroundColor(Color.TRANSPARENT)
            binding.llDividendScheme.visibility = View.VISIBLE
            binding.llReinvestInfo.visibility = View.GONE
            binding.llGrowthInfo.visibility = View.GONE
            return

        } else if (investmentType.equals("DR", ignoreCase = true)) {
            binding.tvDividendReinvest.background =
                ContextCompat.getDrawable(this, R.drawable.login_btn_bg_two)
            binding.tvDividendReinvest.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDividend.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvGrowth.setBackgroundColor(Color.TRANSPARENT)
            binding.tvDividend.setBackgroundColor(Color.TRANSPARENT)
            binding.llDividendScheme.visibility = View.VISIBLE
            binding.llReinvestInfo.visibility = View.VISIBLE
            binding.llGrowthInfo.visibility = View.GONE
            return

        } else {
            binding.tvDividend.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvGrowth.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvDividendReinvest.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvGrowth.setBackgroundColor(Color.TRANSPARENT)
            binding.tvDividend.setBackgroundColor(Color.TRANSPARENT)
            binding.tvDividendReinvest.setBackgroundColor(Color.TRANSPARENT)
            binding.llDividendScheme.visibility = View.GONE
            binding.llReinvestInfo.visibility = View.VISIBLE
        }
        binding.llGrowthInfo.visibility = View.VISIBLE
    }

    /**
     * Fetching Folio list from server
     */
    fun fetchFolioList() {

        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return

        var url = ""
        try {
            // Folios are looked up for this client's uccNumber and the current schemeId, so the
            // list reflects schemeId at call time.
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.FOLIO_LIST_PATH}uccNumber=${uccNumber}&schid=${schemeId}&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}"

            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ignored: Exception) {
        }

        // The folio progress bar shows now, and both handlers get kind number 0.
        binding.progressFolio.visibility = View.VISIBLE
        val request = FolioRequest(
            url, this, BseResponseHandler(this, url, 0), BseLoaderDismissListener(
                this, 0
            )
        )
        // Same single-attempt policy with a 50000 ms timeout as in fetchArnList.
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@BseTransactionActivity,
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
        }
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Fetching Mandate list from server
     */
    fun fetchMandateList() {

        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return

        var url = ""
        try {
            // The mandate list depends on schemeGroupId and subType as they are when this runs.
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.MANDATE_LIST_PATH}schemeGroupId=${schemeGroupId}&subType=${subType}&hasBseCode=true&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}"
            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ignored: Exception) {
        }

        // Both handlers get kind 2, and BseTransactionErrorListenerOne serves as the retry policy.
        binding.progressMandate.visibility = View.VISIBLE
        val request = BseTransactionRequest(
            url, this, BseResponseHandler(this, url, 2), BseLoaderDismissListener(
                this, 2
            )
        )
        request.retryPolicy = BseTransactionErrorListenerOne(this)
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Fetching Payment Dates from server
     */
    fun fetchPaymentDates(bseId: String) {
        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return
        var url = ""
        try {
            // paymentDate is 40 days from now in yyyy-MM-dd; a call on the 1st of a 30-day month
            // sends the 11th of the next month.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 40)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val paymentDate = dateFormat.format(calendar.time)
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.PAYMENT_DATES_PATH}bseid=${bseId}&paymentDate=${paymentDate}&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}"

            // Unlike the other fetches, this URL is not passed through URLDecoder.decode.
            url = AppUtils.appendRefreshKey(mSession, url)

        } catch (ignored: Exception) {
        }

        // No progress indicator is shown for this fetch. The order handler and the session
        // callback both get kind 0.
        val request = PaymentDateRequest(
            url,
            this,
            BseOrderResponseHandler(this, url, 0),
            BseSessionCallback(this, 0)
        )
        // Same single-attempt, 50000 ms policy as fetchArnList.
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@BseTransactionActivity,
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
        }
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Fetching scheme details from server
     */
    fun fetchSchemeDetails() {
        if (AppUtils.checkAndRefreshReAuth(
                this, mSession
            )
        ) return
        var url = ""
        try {
            // Besides scheme and user, the query carries the session's bid and levelid. The reply
            // is handled by ResponseCallback2 with kind 18.
            url = "https://${mSession.getHostPrefix()}${mSession.getDomainSuffix()}${ApiUrls.SCHEME_DETAILS_PATH}schid=${schemeId}&exchange=2&isNewInvestment=true&systematicDetails=true&investorUid=${
                SessionHelper.getInvestorUid(
                    mSession
                )
            }&selectedUser=${SessionHelper.getSelectedUser(mSession)}&bid=${
                mSession.getBid()
            }&levelid=${mSession.getLevelId()}"

            url = AppUtils.appendRefreshKey(mSession, url)
            url = URLDecoder.decode(url, "UTF-8")
        } catch (ignored: Exception) {
        }

        val request = SchemeDetailsRequest(
            url,
            this,
            ResponseCallback2<String>(
                this,
                18,
                url
            ),
            BseSessionCallback(this, 1)
        )
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@BseTransactionActivity,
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
        }
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Log analytics event
     *
     * @param eventName        String
     * @param schemeId         String
     * @param schemeName       String
     * @param investmentAmount String
     * @param dateTime         String
     */

    fun logAnalyticsEvent(
        eventName: String,
        schemeId: String,
        schemeName: String,
        investmentAmount: String,
        dateTime: String
    ) {
        // Every event is tagged with the fixed screen name 'New Purchase Screen' in the fourth
        // slot of AnalyticsEvent.
        val eventObject = AnalyticsEvent(
            eventName,
            schemeId,
            schemeName,
            "New Purchase Screen",
            investmentAmount,
            dateTime
        )
        // The insert goes through AppExecutors' executor, so this method returns without waiting
        // for the database write.
        AppExecutors.getInstance().executor.execute {
            apiDataBase.getEventDao().insertNewEvent(
                eventObject
            )
        }
    }

    /**
     * Submit Purchase request to server
     */
    fun submitPurchase(duplicateAllowed: Boolean) {
        // The progress dialog opens before the order is built. If building throws, the catch
        // dismisses it, and the order built so far is still posted below.
        ProgressHelper.show(this)

        val hostPrefix = mSession.getHostPrefix()
        val hostName = mSession.getDomainSuffix()
        // Lump-sum ('NRP') orders go to PURCHASE_NRP_PATH and every other subType goes to
        // PURCHASE_PATH.
        var purchasePath: String = ApiUrls.PURCHASE_PATH
        if (subType.equals("NRP", ignoreCase = true)) {
            purchasePath = ApiUrls.PURCHASE_NRP_PATH
        }

        val url = "https://$hostPrefix$hostName$purchasePath"

        val order = JSONObject()

        try {
            // A broker acting for a selected client submits with that client's uid and levelNo;
            // anyone else uses the session's own. That uid also becomes investorUid.
            val uid: String?
            val levelNo: String?
            if (mSession.hasSelectedUser() && mSession.getUserType() == "broker") {
                uid = AppUtils.getClientJson(mSession).optString("uid")
                levelNo = AppUtils.getClientJson(mSession).optString("levelNo")
            } else {
                uid = mSession.getUid()
                levelNo = mSession.getLevelNo()
            }

            val selectedUser = JSONObject()
            selectedUser.put("uid", uid)
            selectedUser.put("levelNo", levelNo)

            order.put("selectedUser", selectedUser)
            order.put("investorUid", uid)

            // trxnMode is sent only for 'New Folio' (position 0) on a demat profile, the same rule
            // that shows llTrxnMode in setFolioSpinner.
            if (binding.spinnerFolio.selectedItemPosition == 0 && profileJson.optString(
                    "isDematAccount"
                ).equals("y", ignoreCase = true)
            ) {
                order.put("trxnMode", transactionMode)
            }

            order.put("uccNumber", uccNumber)
            order.put("txnType", "FRESH")

            // Any subType other than 'NRP' builds a SIP order: installment amount, mandate, start
            // date, end rule, first-order flag and frequency.
            if (!subType.equals("NRP", ignoreCase = true)) {
                val sipAmount = binding.etAmount.text.toString().trim { it <= ' ' }
                order.put("installmentAmount", sipAmount)
                var mandateId = ""
                // The loop scans every position, so the last checked one wins: with positions 1
                // and 3 checked, mandateId is item 3's 'id'. With nothing checked, an empty
                // mandateId is still sent.
                if (mMandateAdapter.checkedStates.containsValue(true)) {
                    for (position in 0 until mMandateAdapter.checkedStates.size) {
                        val isChecked = mMandateAdapter.checkedStates[position]
                        if (isChecked!!) {
                            mandateId =
                                mMandateAdapter.items[position].optString(
                                    "id"
                                )
                        }
                    }
                    order.put("mandateId", mandateId)
                } else {
                    order.put("mandateId", mandateId)
                }
                order.put("startDate", startDate)
                if (frequencyMode.equals("instalment", ignoreCase = true)) {
                    order.put(
                        "noOfInstallment",
                        binding.etInstallment.text.toString().trim().toString()
                    )
                } else if (frequencyMode.equals("maxDate", ignoreCase = true)) {
                    order.put("maxPeriod", true)
                } else {
                    order.put("endDate", endDate)
                }
                // firstOrderFlag is 'Y' only when cbFirstOrder is ticked, and onCreate hides that
                // box at first.
                if (binding.cbFirstOrder.isChecked) {
                    order.put("firstOrderFlag", "Y")
                } else {
                    order.put("firstOrderFlag", "N")
                }
                // The spinner's display text is upper-cased, so 'Monthly' is sent as 'MONTHLY'.
                order.put(
                    "frequencyType",
                    binding.spinnerFrequency.selectedItem.toString().uppercase()
                )
            } else {
                // Lump-sum orders carry the investment type as schemeType and the trimmed amount.
                order.put("schemeType", investmentType)
                val amount = binding.etAmount.text.toString().trim { it <= ' ' }
                order.put("amount", amount)
            }
            // For 'G' the scheme is schemeId. For 'DP' and 'DR' it is the entry of schemeList at
            // the scheme spinner's position, so the spinner's items must follow schemeList's
            // order.
            if (investmentType.equals("G", ignoreCase = true)) {
                order.put("schid", schemeId)
            } else {
                val schemePosition = binding.spinnerScheme.selectedItemPosition
                order.put("schid", SessionHelper.getSchemeIdFromAll(schemeList[schemePosition]))
            }
            /* Folio Selection */
            if (binding.spinnerFolio.selectedItemPosition == 0) {
                // 'New Folio' is sent as a single space in folioNo.
                order.put("folioNo", " ")
            } else {
                // Position p maps to folioList[p - 1]. With an empty folioList the order gets no
                // folioNo key at all.
                if (folioList.size > 0) {
                    order.put(
                        "folioNo",
                        folioList[binding.spinnerFolio.selectedItemPosition - 1].optString(
                            "folioNo"
                        )
                    )
                }
            }
            var arnId = ""
            // Only brokers can send a non-empty arnid. With several ARNs, the header at position 0
            // or no selection (-1) sends '', and position p sends arnList[p - 1]. A single ARN is
            // sent without looking at the spinner. No ARNs, or a non-broker, sends ''.
            if (mSession.getUserType() == "broker") {
                if (arnList.size > 1) {
                    if (binding.spinnerArn.selectedItemPosition <= 0) {
                        order.put("arnid", "")
                    } else {
                        val pos: Int = binding.spinnerArn.selectedItemPosition - 1
                        arnId = arnList[pos].optString("arnid")
                        order.put("arnid", arnId)
                    }
                } else if (arnList.size == 1) {
                    arnId = arnList[0].optString("arnid")
                    order.put("arnid", arnId)
                } else {
                    order.put("arnid", arnId)
                }
            } else {
                order.put("arnid", arnId)
            }

            order.put("uccNumber", uccNumber)
            // ignoreDuplicate = 'N' is added only when duplicateAllowed is true. Both calls in
            // onClick pass false, so there the key is absent.
            if (duplicateAllowed) order.put("ignoreDuplicate", "N")

        } catch (e: Exception) {
            ProgressHelper.dismiss()
        }
        // The order is posted as JSON; BseOrderResponseHandler gets kind 1 and BseSessionCallback
        // gets kind 2.
        val request = PurchaseRequest(url,
            order, this, BseOrderResponseHandler(this, url, 1), BseSessionCallback(this, 2)
        )
        request.retryPolicy = object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@BseTransactionActivity,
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
        }
        AppApplication.requestQueue(this).add(request)
    }

    fun setArnSpinner(arnListPass: ArrayList<String>) {
        try {
            // arnList is the caller's own list, so the header insert also changes it. The header
            // appears only when there are two or more ARNs, which matches the p - 1 mapping in
            // submitPurchase.
            val arnList = arnListPass
            if (arnList.size > 1) {
                arnList.add(0, "Select ARN")
            }
            val arnAdapter = ArrayAdapter(
                this, R.layout.spinner_item_for_invest,
                arnList
            )
            arnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerArn.setAdapter(arnAdapter)
            // ArnSpinnerListener ignores selections; the chosen ARN is read from
            // selectedItemPosition when the order is built.
            binding.spinnerArn.setOnItemSelectedListener(ArnSpinnerListener())
        } catch (ignored: Exception) {
        }
    }

    fun setSchemeSpinner(schemeSpinnerList: ArrayList<String>) {
        try {
            // Filling the scheme spinner also reveals the dividend-scheme row. submitPurchase
            // reads its position for 'DP' and 'DR'.
            binding.llDividendScheme.visibility = View.VISIBLE
            val schemeAdapter = ArrayAdapter(
                this, R.layout.spinner_item_for_invest, schemeSpinnerList
            )
            schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerScheme.setAdapter(schemeAdapter)

            binding.spinnerScheme.onItemClickListener = BseItemClickListener()
        } catch (ignored: Exception) {
        }
    }

    fun setFolioSpinner(folioListPass: ArrayList<String>) {
        // 'New Folio' is inserted at 0 before the try, so the caller's list gains it even if the
        // adapter setup fails.
        folioListPass.add(0, "New Folio")
        try {
            val schemeAdapter = ArrayAdapter(
                this, R.layout.spinner_item_for_invest, folioListPass
            )
            schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerFolio.setAdapter(schemeAdapter)
            binding.spinnerFolio.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The transaction-mode row shows only for 'New Folio' on a demat profile, and
                    // it hides again when an existing folio is picked.
                    if (position == 0 && profileJson.optString("isDematAccount")
                            .equals("y", ignoreCase = true)
                    ) binding.llTrxnMode.visibility = View.VISIBLE else binding.llTrxnMode.visibility = View.GONE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            // With at least one real folio, the first one is preselected: ['New Folio', 'F1'] has
            // size 2, so 'F1' at position 1 is chosen. With none, 'New Folio' stays selected.
            if (folioListPass.size >= 2) {
                binding.spinnerFolio.setSelection(1)
            }
        } catch (ignored: Exception) {
        }
    }

    fun setFrequencySpinner(frequencyType: ArrayList<String>) {
        try {
            // The frequency row is revealed, and BseFrequencySelectListener, given this activity,
            // handles each choice.
            binding.llFrequency.visibility = View.VISIBLE
            val schemeAdapter = ArrayAdapter(
                this,
                R.layout.spinner_item_for_invest,
                frequencyType
            )
            schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerFrequency.setAdapter(schemeAdapter)
            binding.spinnerFrequency.setOnItemSelectedListener(BseFrequencySelectListener(this))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reply of fetchSchemeDetails (ResponseCallback2 kind 18): the scheme's SIP dates per frequency
     * (result.sip.dates, else result.data, keyed by frequency name) become responseJson, which
     * BseFrequencySelectListener reads, and its keys fill the frequency spinner.
     */
    fun onSchemeDetails(url: String, response: String) {
        logAnalyticsEvent(url, "GET REQUEST IN BODY OF URL", response,
            dates.DateUtils.formatTime(System.currentTimeMillis()), ApiUrls.SCHEME_DETAILS_PATH)
        try {
            val json = JSONObject(response)
            // Status 0 fills the frequency spinner, status -1 shows the server's message, and any
            // other status is ignored.
            if (json.optInt("status") == 0) {
                val result = json.optJSONObject("result") ?: return
                // Falling back to result itself makes the keys of the whole result candidates;
                // only keys with array values count below.
                val sipDates = result.optJSONObject("sip")?.optJSONObject("dates")
                    ?: result.optJSONObject("data") ?: result
                responseJson = sipDates
                val frequencies = ArrayList<String>()
                val keys = sipDates.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (sipDates.optJSONArray(key) != null) {
                        // Each frequency name gets its first letter upper-cased, so 'monthly'
                        // becomes 'Monthly'.
                        frequencies.add(key.replaceFirstChar { it.uppercase() })
                    }
                }
                // With no array-valued keys, the frequency spinner and its row are left as they
                // were.
                if (frequencies.isNotEmpty()) {
                    setFrequencySpinner(frequencies)
                }
            } else if (json.optInt("status") == -1) {
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.llFundView -> {
                searchType = "fund"
                val intent = Intent(this, SearchFundsActivity::class.java)
                intent.putExtra("type",searchType)
                searchLauncher.launch(intent)
            }

            R.id.llSchemeView -> {
                openSchemeSearch()

            }

            // The checks run in order, and the first failing one shows its toast. The fund check
            // only shows a toast, and the later checks still run.
            R.id.tvPaymentMode -> {
                if ((fundId.length == 0) && transactionRoute === "clientHome") {
                    Toast.makeText(
                        this, getString(R.string.new_purchase_text_select_fund), Toast.LENGTH_SHORT
                    ).show()
                }
                if (schemeId == "") {
                    Toast.makeText(
                        this, getString(R.string.new_purchase_text_select_scheme), Toast.LENGTH_SHORT
                    ).show()
                } else if (investmentType == "") {
                    Toast.makeText(
                        this,
                        getString(R.string.new_purchase_text_select_scheme_type),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (investmentType == "") {
                    if (binding.tvSchemeTypeHint.visibility == View.VISIBLE) Toast.makeText(
                        this,
                        getString(R.string.new_purchase_text_select_another_scheme_type),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (binding.etAmount
                        .text.toString() == ""
                ) {
                    Toast.makeText(
                        this, getString(R.string.error_empty_amount), Toast.LENGTH_SHORT
                    ).show()
                } else if (subType.equals("SIP", ignoreCase = true)
                    && mMandateAdapter.mandateStatus.equals("NoMandate", ignoreCase = true)
                ) {
                    // A SIP is refused while the mandate adapter reports 'NoMandate'.
                    Toast.makeText(
                        this, getString(R.string.new_purchase_text_no_mandate), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Lump-sum orders submit at once. A SIP also needs an instalment count in
                    // 'instalment' mode and a ticked mandate. clearPurchaseState runs before every
                    // submission.
                    if (subType.equals("NRP", ignoreCase = true)) {
                        SessionHelper.clearPurchaseState(this)
                        submitPurchase(false)
                    } else {
                        if (frequencyMode.equals("instalment", ignoreCase = true)) {
                            if (binding.etInstallment.text.toString().equals("", ignoreCase = true)) {
                                Toast.makeText(
                                    this,
                                    R.string.Please_enter_instalment,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        if (mMandateAdapter.checkedStates.containsValue(true)) {
                            SessionHelper.clearPurchaseState(this)
                            submitPurchase(false)
                        } else Toast.makeText(
                            this,
                            getString(R.string.purchase_mandate_selection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            R.id.etStartDate -> {
                // The picker opens on the day in etStartDate, which must parse as dd-MM-yyyy.
                val startDateStr = binding.etStartDate.text.toString()
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                val calendar = Calendar.getInstance()

                val calendarMin = Calendar.getInstance()
                // The selectable range runs from tomorrow to the maximum below. Calendar months
                // are zero-based, so month 1 in set() is February.
                calendarMin.add(Calendar.DAY_OF_MONTH, 1)
                val calendarMax = Calendar.getInstance()
                calendarMax.set(2100, 1, 1)
                val date  = sdf.parse(startDateStr)!!

                calendar.time = date
                val dpd = DatePickerDialog2.newInstance(
                    { _ , year, monthOfYear, dayOfMonth ->
                        val date = "${"%02d".format(dayOfMonth)}-${"%02d".format(monthOfYear + 1)}-$year"
                        binding.etStartDate.setText(date)
                        startDate = PanPatterns.asSystemDate(date)
                        // Choosing a start date also recomputes the end date with
                        // PanPatterns.shiftDate and the same arguments twice: dd-MM-yyyy for the
                        // field and yyyy-MM-dd for endDate.
                        binding.etEndDate.setText(
                            PanPatterns.shiftDate(
                                date,
                                sdf,
                                sdf,
                                null,
                                40,
                                24
                            )
                        )
                        endDate =
                            PanPatterns.shiftDate(
                                date,
                                sdf,
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
                                null,
                                40,
                                24
                            )
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

                val datesToDisable = ArrayList<Calendar>()


                val tempCalendar = calendarMin.clone() as Calendar

                // Every day from tomorrow to the maximum is checked. With sipDates [1, 15], only
                // the 1st and 15th of each month stay enabled. With sipDates empty, weekends are
                // disabled, and for the 'Daily' frequencyType days 29 to 31 as well.
                while (tempCalendar.before(calendarMax)) {
                    val dayOfWeek = tempCalendar[Calendar.DAY_OF_WEEK]
                    val dayOfMonth = tempCalendar[Calendar.DAY_OF_MONTH]

                    val shouldDisable = if (sipDates.isEmpty()) {
                        when {
                            this.frequencyType == "Daily" -> {
                                !(1..28).contains(dayOfMonth) || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
                            }

                            else -> {
                                (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY)
                            }
                        }
                    } else {
                        !sipDates.contains(dayOfMonth)
                    }

                    if (shouldDisable) {
                        // A clone is stored because tempCalendar keeps moving forward.
                        datesToDisable.add(tempCalendar.clone() as Calendar)
                    }

                    tempCalendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                dpd.setMinDate(calendarMin)
                dpd.setMaxDate(calendarMax)
                dpd.setDisabledDays(datesToDisable.toTypedArray())
                dpd.show(supportFragmentManager, "Datepickerdialog")
            }
            // The end-date picker opens on etEndDate's current day and, unlike the start picker,
            // is bounded by dates derived from etStartDate.
            R.id.etEndDate -> {

                val endDateStr = binding.etEndDate.text.toString()

                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                val calendar = Calendar.getInstance()
                // Both bounds come from PanPatterns.shiftDate on the start field's text. If either
                // result does not parse, that bound stays at the current time.
                val minDate = PanPatterns.shiftDate(binding.etStartDate.text.toString(), SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()), SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()), 1, null, 40)
                val calendarMin = Calendar.getInstance()
                try {
                    calendarMin.time = sdf.parse(minDate)!!
                } catch (ignored: Exception) {
                }

                val maxDate = PanPatterns.shiftDate(binding.etStartDate.text.toString(), SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()), SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()), null, 40, 24)
                val calendarMax = Calendar.getInstance()
                try {
                    calendarMax.time = sdf.parse(maxDate)!!
                } catch (ignored: Exception) {
                }

                val date  = sdf.parse(endDateStr)!!

                calendar.time = date

                val dpd = DatePickerDialog2.newInstance(
                    { _, year, monthOfYear, dayOfMonth ->

                        // Show in the text view what date was selected
                        val date = "${"%02d".format(dayOfMonth)}-${"%02d".format(monthOfYear + 1)}-$year"
                        binding.etEndDate.setText(date)
                        endDate = PanPatterns.asSystemDate(date)
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                dpd.setMinDate(calendarMin)
                dpd.setMaxDate(calendarMax)

                // Only the start date's day of month stays selectable
                val startDay = Regex("-").split(binding.etStartDate.text.toString(), 0).first().toInt()

                while (calendarMin.before(dpd.maxDate)) {
                    if (calendarMin[Calendar.DAY_OF_MONTH] != startDay) {
                        dpd.setDisabledDays(arrayOf(calendarMin))
                    }
                    calendarMin.add(
                        Calendar.DAY_OF_MONTH,
                        1
                    )
                }

                dpd.show(supportFragmentManager, "Datepickerdialog")
            }
            // Each type button stores its code and calls loadSchemeGroup, which restyles the
            // buttons and fetches the group for that type.
            R.id.tvGrowth -> {
                investmentType = "G"
                loadSchemeGroup()
            }
            R.id.tvDividend -> {
                investmentType = "DP"
                loadSchemeGroup()
            }
            R.id.tvDividendReinvest -> {
                investmentType = "DR"
                loadSchemeGroup()
            }

            R.id.tvCreateMandate -> {
                // The mandate form gets the profile as a JSON string under 'result', with
                // 'fromNavigationPoint' = 'profile'. It is started without a result callback.
                val intent = Intent(this, BseMandateFormActivity::class.java)
                intent.putExtra("result", "" + profileJson)
                intent.putExtra(
                    "fromNavigationPoint",
                    "profile"
                )
                startActivity(intent)
            }

        }
    }

    fun openSchemeSearch() {
        // Scheme search reuses SearchFundsActivity with type 'scheme' and the current fundId. Its
        // result goes to searchLauncher's BseResultCallback, like the fund search.
        searchType = "scheme"
        val intent = Intent(this, SearchFundsActivity::class.java)
        intent.putExtra("type",searchType)
        intent.putExtra("fundid",fundId)
        searchLauncher.launch(intent)
    }

    fun toTitleCase(text: String): String {
        // Every run of ASCII letters becomes capitalised and other characters are kept: 'HELLO
        // wORLD-x' gives 'Hello World-X' and 'abc1def' gives 'Abc1Def'.
        val buffer = StringBuffer()
        val matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text)
        while (matcher.find()) {
            // First letter of each word upper case, the rest lower case
            val first = matcher.group(1)!!.uppercase(Locale.getDefault())
            val rest = matcher.group(2)!!.lowercase(Locale.getDefault())
            matcher.appendReplacement(buffer, first + rest)
        }
        return matcher.appendTail(buffer).toString()
    }

    companion object {
        /** Read by the older listeners' decompiled bodies and never used otherwise. */
        @JvmField
        var unusedFlag = 0


        /**
         * Sets the first SIP start date from dates, which must be non-empty and ascending for
         * firstOrNull to find the earliest match. The threshold is the day of the month eight days
         * from now. If that is the 20th, dates [5, 10, 25] give the 25th of that month, and [5,
         * 10] give the 5th of the next month. Calendar's lenient set rolls month 12 into January.
         */
        @JvmStatic
        fun applySipDate(activity: BseTransactionActivity, dates: java.util.ArrayList<Int>) {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, 8)
            val min = today.get(Calendar.DAY_OF_MONTH)
            val currentMonth = today.get(Calendar.MONTH)
            val currentYear = today.get(Calendar.YEAR)
            // Find first date >= min
            val selectedDay = dates.firstOrNull { it >= min } ?: dates[0]
            // If selectedDay is before min, use next month
            if (selectedDay < min) {
                today.set(currentYear, currentMonth + 1, selectedDay)
            } else {
                today.set(currentYear, currentMonth, selectedDay)
            }
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val startDate = sdf.format(today.time)

            // The start date is stored in system form and shown as dd-MM-yyyy. The end date uses
            // the same shiftDate arguments as the start-date picker, so both routes give the same
            // end date.
            activity.startDate = PanPatterns.asSystemDate(startDate).toString()
            activity.binding.etStartDate.setText(startDate)
            val endDate = PanPatterns.shiftDate(
                startDate,
                sdf,
                sdf,
                null,
                40,
                24
            )
            activity.endDate = PanPatterns.asSystemDate(endDate).toString()
            activity.binding.etEndDate.setText(endDate)
        }
    }
}
