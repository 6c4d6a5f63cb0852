/*
 * Collects and posts one exchange purchase order, lumpsum or SIP, for a single investor and
 * scheme. onCreate reads the profile, route and scheme from the intent extras, hides every
 * optional section, attaches listener objects that are each given this activity, and queues an
 * exchange-details request. When the scheme arrives with the intent, it also queues scheme
 * details, new-investment details, investment options and customer details; for a selected profile
 * with an nseId, customer details also requests the payment schedule. The reply handler onBanks
 * refills fundList, the setup...Spinner methods turn label lists into dropdowns, and the other
 * replies go to the listener and dispatcher objects. updateSubmitButton recomputes proceedEnabled
 * after each input change, and submitPurchase reads the fields and the checked bank and mandate
 * rows to build the POST body.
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
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.broker.onboarding.SpinnerItemClickListener
import app.broker.ui.AccountItemClickListener
import app.broker.ui.RadioCheckListener2
import app.callbacks.MultiCallback
import app.callbacks2.DialogResponseListener
import app.callbacks2.RequestCallback
import app.response.ResponseCallback2
import app.dashboard.ApiCallbacks
import app.dashboard.BankAdapter
import app.dashboard.MandateListAdapter
import app.adapter.SelectableItemAdapter
import app.databinding.NseTransactionBinding
import app.mandate.request.ArrayItemClickListener
import app.mandate.request.FolioItemClickListener
import app.mandate.request.MandateCallbacks
import app.mandate.request.RadioCheckListener
import app.response.ListenerHandler
import app.response.PurchaseResponseListener
import app.response.ResponseDispatcher
import app.transaction.listeners.HideOnAnimationEndListener
import app.transaction.listeners.NseActivityResultHandler
import app.transaction.listeners.NseActivityTrimWatcher
import app.transaction.listeners.NseAmountTextWatcher
import app.transaction.listeners.NseAmountWatcher
import app.transaction.listeners.NseBankDetailsCallback
import app.transaction.listeners.NseBankRequest
import app.transaction.listeners.NseCartRequest
import app.transaction.listeners.NseClickHandler
import app.transaction.listeners.NseCodeWatcher
import app.transaction.listeners.NseModeSpinnerListener
import app.transaction.listeners.NseMultiCallback
import app.transaction.listeners.NsePanTextWatcher
import app.transaction.listeners.NsePaymentModeClickListener
import app.transaction.listeners.NsePurchaseClickListener
import app.transaction.listeners.NseRadioChangeListener
import app.transaction.listeners.NseRefreshWatcher
import app.transaction.listeners.NseResponseListener
import app.transaction.listeners.NseSchemeRequest
import app.transaction.listeners.NseToggleListener
import app.transaction.listeners.NseTransactionCallback
import app.transaction.listeners.NseTransactionClickHandler
import app.transaction.listeners.NseTransactionClickListener
import app.transaction.listeners.NseTransactionClickListener2
import app.transaction.listeners.NseTransactionClickListener3
import app.transaction.listeners.NseTransactionErrorListenerFour
import app.transaction.listeners.NseTransactionErrorListenerOne
import app.transaction.listeners.NseTransactionErrorListenerThree
import app.transaction.listeners.NseTransactionErrorListenerTwo
import app.transaction.listeners.NseTypeRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import androidx.appcompat.app.AppCompatActivity
import base.PurchaseEventTask
import com.iw.ninestar.R
import config.AppConfig
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import app.session.SessionHelper
import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import dates.DateUtils
import org.json.JSONException
import org.json.JSONObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds the whole order form's state in public fields so that the separate listener, watcher and
 * callback objects, each built with this activity, can read and change it. The JvmField
 * annotations expose these as plain Java fields without getters, which lets Java-side listener
 * code write them directly.
 */
class NseTransactionActivity : base.ActivityHost() {
    lateinit var apiDataBase: ApiDataBase
    /**
     * Mirrors the colour of the Proceed button, blue when true and gray when false. Only
     * updateSubmitButton writes it, as its last step. When paymentMode matches none of the five
     * known modes, that method returns early and leaves this value as it was.
     */
    @JvmField
    var proceedEnabled = false
    /**
     * Read with opposite meaning per payment mode in updateSubmitButton. For RTGS with
     * paymentTiming "already_paid" it must be false, while for cheque it must be true before
     * Proceed turns blue.
     */
    @JvmField
    var hasPendingDeposit = false

    lateinit var userSession: UserSession
    lateinit var helper: AppConfig
    /**
     * Folio records in the same order as the folio dropdown, minus its first row. submitPurchase
     * reads it at selectedFolioIndex - 1, because setupFolioSpinner puts "New Folio" at position
     * 0. For example, picking dropdown row 2 sends folioList[1].folioNo.
     */
    var folioList: ArrayList<Any>? = null
    /** folioList (the folio records, in spinner order) under the name the response dispatcher fills it by. */
    @Suppress("UNCHECKED_CAST")
    var nseFolioDetails: Any?
        get() = folioList
        set(value) { folioList = value as ArrayList<Any>? }
    /**
     * Banks from the payment schedule reply. onCreate replaces it with a fresh list just before
     * handing that instance to BankAdapter. onBanks then clears and refills this same instance in
     * place, because assigning a new list here would leave the adapter showing the old one.
     */
    @JvmField
    var fundList = ArrayList<JSONObject>()
    @JvmField
    var schemeList = ArrayList<JSONObject>()
    /**
     * Loaded in onCreate and null before that. Only slideDownAnim gets a listener,
     * HideOnAnimationEndListener, so only the slide-down run triggers hiding at its end.
     */
    @JvmField
    var slideUpAnim: Animation? = null
    @JvmField
    var slideDownAnim: Animation? = null
    /**
     * Adapter on rvBanks, not on a list of installments. Its checkedStates map marks which bank
     * row is picked. updateSubmitButton and submitPurchase both dereference checkedStates with !!,
     * so they rely on onCreate having created this adapter first.
     */
    @JvmField
    var installmentAdapter: ApiCallbacks? = null
    var fundAdapter: BankAdapter? = null
    /**
     * Adapter on rvMandates. addMandateDetails and addDebitMandateDetails walk its checkedStates
     * by index and read the matching row from items, so the two must stay the same length.
     */
    @JvmField
    var mandateAdapter: MandateListAdapter? = null
    /**
     * Set from the "profileSelected" extra and false when the key is missing. When it is false,
     * fetchCustomerDetails loads nothing and shows a toast asking for an applicant.
     */
    var profileSelected = false
    /**
     * Compared case-insensitively with "already_paid" in updateSubmitButton, and with "payNow" and
     * "pay_later" in submitPurchase. For RTGS, any value other than "pay_later" is submitted as
     * already paid, including an empty string.
     */
    @JvmField
    var paymentTiming = ""
    /**
     * One of netBanking, upi, Mandate, RTGS or cheque, compared ignoring case. submitPurchase maps
     * these to the API values online, upi, debitMandate, rtgs/neft and cheque. An empty or unknown
     * value sends no top-level paymentMode and leaves the Proceed button unchanged.
     */
    @JvmField
    var paymentMode = ""
    /**
     * Sent as is in the investment options, scheme options and purchase requests. When it equals
     * "SIP" in any case, submitPurchase adds installment, frequency, date and step-up fields and
     * the mandate details. updateSipVisibility also shows the SIP section.
     */
    @JvmField
    var subType = "NRP"

    /**
     * When this is "G", the purchase sends schemeId directly and the scheme options row is hidden.
     * Any other non-empty value takes schid from schemeOptions[selectedSchemeIndex] and sends a
     * frequency even for lumpsum. When it is empty, updateSipVisibility skips the scheme options
     * request.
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
     * Position picked in the folio dropdown, and -1 before any pick. Position 0 is the "New Folio"
     * row and sends "new" for both folioNo and folioid. Any other position is shifted down by one
     * into folioList.
     */
    @JvmField
    var selectedFolioIndex = -1
    /**
     * Position in the ARN dropdown. Position 0 is the "Select ARN" row and sends an empty arnid.
     * Other positions are shifted down by one into arnList. It is only read when the user is a
     * broker with more than one ARN.
     */
    @JvmField
    var selectedArnIndex = -1
    /**
     * Sent only for SIP orders. endDate is added only when periodType is "end_date"; otherwise the
     * request carries maxPeriod true instead.
     */
    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""
    /**
     * Display text for the SIP frequency, turned into the API code by AppUtils.toFrequencyCode at
     * submit time. The exact text "Once a Week", ignoring case, makes showDatePicker match
     * weekdays instead of day numbers.
     */
    @JvmField
    var frequency = ""
    /**
     * Both come from the profileData extra; the same extra also sets iinNo below.
     */
    var investorName = ""
    var nseId = ""
    /**
     * Taken from the profile's customerid when that key exists, else from its iinNo. With no
     * profile extra, it is the empty string that optString returns for a missing key.
     */
    var iinNo = ""
    /**
     * Passed to SearchFundsActivity as the "fundid" extra when the scheme search opens.
     */
    @JvmField
    var fundId = ""
    /**
     * Sent as chequeDepositMode, but only for cheque payments.
     */
    @JvmField
    var productType = "MFSS"
    /**
     * When this is "clientHome", the screen opens with a scheme search box. Any other value,
     * including empty, expects a schemeObj extra that names the scheme.
     */
    @JvmField
    var transactionRoute = ""
    /**
     * For weekly frequency, this holds weekday values compared with AppUtils.getDayOfWeek.
     * Otherwise it holds day-of-month numbers as strings, which showDatePicker parses with toInt
     * and scans in list order, so the first match is the earliest only if the list is ascending.
     * dateList starts as this same instance, and assigning a new list to either field afterwards
     * separates them.
     */
    @JvmField
    var availableDates = ArrayList<String>()

    @JvmField
    var extraParams = JSONObject()
    /**
     * onCreate sets this to an empty object before reading extras, so later reads never hit an
     * uninitialised lateinit. It is also stored in AppApplication.nseClientDetails.
     */
    lateinit var nseProfile: JSONObject
    lateinit var schemeObject: JSONObject
    /**
     * ARN records for a broker. With exactly one entry, its arnid is sent without asking. With
     * more than one, the ARN dropdown is shown and selectedArnIndex picks from it.
     */
    @JvmField
    var arnList = ArrayList<JSONObject>()
    lateinit var binding: NseTransactionBinding
    /** The session under the name the shared callbacks read (app.callbacks2.RequestCallback 22). */
    val appPreferences: UserSession? get() = userSession
    /**
     * Index into schemeOptions, used without any offset, and only when investmentType is not "G".
     */
    var selectedSchemeIndex = -1
    val schemeOptions = ArrayList<Any>()
    /**
     * Only the exact value "end_date" sends endDate. The default "maxDate", or any other value,
     * sends maxPeriod true instead.
     */
    @JvmField
    var periodType: String = "maxDate"
    /**
     * Day of the month picked by the last start-date search. An end-date search in the same pass
     * needs a day strictly greater than this. It starts at -1, so before any start pick every
     * candidate qualifies.
     */
    var lastSelectedDay = -1
    /**
     * Always copied into the order item, for lumpsum and SIP alike.
     */
    @JvmField
    var weeklyDates = ""
    @JvmField
    var searchType = ""
    /**
     * These three are sent only while llRedeemBankList is visible; otherwise the request carries
     * no redemption bank.
     */
    @JvmField
    var redemptionAccNo = ""
    @JvmField
    var redemptionBankCode = ""
    @JvmField
    var redemptionIfsc = ""
    /**
     * Inside submitPurchase, the Boolean parameter of the same name shadows this field.
     */
    var ignoreDuplicate = "N"

    // The older listeners and the shared dispatchers read this screen's state under these names.
    @JvmField
    var session: UserSession? = null
    /** True while an applicant box is ticked; updateSubmitButton keeps it current. */
    @JvmField
    var applicantSelected = false
    /** The same list as availableDates: the SIP days the start and end pickers may offer. */
    @JvmField
    var dateList = availableDates
    /** The scheme's allowStepUpSip flag from the payment schedule reply. */
    @JvmField
    var ignoreDuplicateFlag = "N"
    /** Weekday picker for weekly SIP dates, when one is shown. */
    @JvmField
    var myAdapter: SelectableItemAdapter? = null
    /** Scheme entries with a dividend frequency, in the order of the dividend option list. */
    @JvmField
    var dividendOptions = ArrayList<JSONObject>()
    /**
     * Alias under which shared listeners read investmentType.
     */
    val schemeOption: String
        get() = investmentType
    /**
     * Alias under which shared listeners read subType.
     */
    val transactionType: String
        get() = subType

    /**
     * A payment mode change only needs the Proceed state recomputed, so this hands off to
     * updateSubmitButton.
     */
    fun onPaymentModeChanged() = updateSubmitButton()

    /**
     * Forwards the arguments to logPurchaseEvent in the same order. The URL becomes eventType, the
     * label becomes status, the response becomes type, the time becomes amount, and the tag
     * becomes msg.
     */
    fun saveApiLog(url: String, type: String, response: String, time: String, tag: String) =
        logPurchaseEvent(url, type, response, time, tag)

    /** The payment schedule's reply: the investor's banks, offered by the payment modes and as redemption bank. */
    fun onBanks(url: String?, response: String) {
        // Logs the raw reply first, stamped with the current time and the payment schedule tag, so
        // even a reply without data is recorded.
        saveApiLog(url.toString(), "GET REQUEST URL", response, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.PAYMENT_SCHEDULE)
        // If "result" or "data" is missing, the method returns and keeps the previous bank list. A
        // body that is not JSON throws JSONException out of this method.
        val data = JSONObject(response).optJSONObject("result")?.optJSONArray("data") ?: return
        // Cleared and refilled in place because fundAdapter holds this exact list;
        // notifyDataSetChanged then redraws it.
        fundList.clear()
        for (i in 0 until data.length()) fundList.add(data.getJSONObject(i))
        fundAdapter?.notifyDataSetChanged()
    }

    /**
     * Turns a frequency code into its display name through AppUtils.frequencyCodeToName.
     */
    fun getDividendLabel(frequency: String): String = AppUtils.frequencyCodeToName(frequency)

    /**
     * Reuses the scheme option dropdown (acSchemeOption), so dividend labels replace the scheme
     * option labels. Picks go through the same SpinnerItemClickListener with code 4, and
     * llSchemeOptions is made visible.
     */
    fun setDividendSpinner(labels: ArrayList<String>) = setupBankSpinner(labels)

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Results go to NseActivityResultHandler with code 0.
     * openSearchFunds is the only launcher shown here.
     */
    @JvmField
    val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NseActivityResultHandler(this, DEFAULT_ZERO)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Inflates the layout and binds it. Every later step reaches views through
        // binding.layoutContent, so nothing before this line may touch views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nse_transaction)
        apiDataBase = ApiDataBase.getInstance(applicationContext)
        userSession = UserSession.getInstance(this)
        // session and userSession point at the same UserSession, so code reading either name sees
        // the same state.
        session = userSession
        schemeList = ArrayList()
        schemeObject = JSONObject()
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        fundList = ArrayList()

        binding!!.layoutContent.etAmount.addTextChangedListener(NseActivityTrimWatcher(this))
        binding!!.layoutContent.etStepUpAmount.addTextChangedListener(NseAmountTextWatcher(this))
        // Every optional section starts hidden. Later listeners and replies reveal the ones the
        // chosen scheme and payment mode need.
        binding!!.layoutContent.llBankDetails.visibility = View.GONE
        binding!!.layoutContent.llTransferDetails.visibility = View.GONE
        binding!!.layoutContent.llPaymentOptions.visibility = View.GONE
        binding!!.layoutContent.llSchemeOptions.visibility = View.GONE
        binding!!.layoutContent.llInvestmentType.visibility = View.GONE
        binding!!.layoutContent.llBankList.visibility = View.GONE
        binding!!.layoutContent.llChequeDetails.visibility = View.GONE
        binding!!.layoutContent.llMandateList.visibility = View.GONE
        binding!!.layoutContent.llWeeklyDates.visibility = View.GONE
        binding!!.layoutContent.llMonthlyDates.visibility = View.GONE
        binding!!.layoutContent.llFrequency.visibility = View.GONE
        binding!!.layoutContent.llStepUpDetails.visibility = View.GONE

        // arnList is still empty at this point, so this always hides llArn. setupArnSpinner
        // repeats the same test once ARNs are known.
        if (userSession.userType == "broker" && arnList.size > 1) {
            binding!!.layoutContent.llArn.visibility = View.VISIBLE
        } else {
            binding!!.layoutContent.llArn.visibility = View.GONE
        }

        // Starting empty lets the iinNo lookup below and later requests read blank values when no
        // profileData extra is present.
        nseProfile = JSONObject()
        var bundle = intent.extras
        if (bundle != null) {
            try {
                // A missing "profileSelected" key counts as false, which later blocks
                // fetchCustomerDetails.
                profileSelected = if (bundle.containsKey("profileSelected")) {
                    bundle.getBoolean("profileSelected")
                } else {
                    false
                }
                if (bundle.containsKey("profileData")) {
                    val profileData = bundle.getString("profileData")
                    nseProfile = JSONObject(profileData!!)
                    nseId = nseProfile.optString("nseid")
                    investorName = nseProfile.optString("investorName")
                }
                // Runs even without profileData. On the empty profile both lookups give "", so
                // iinNo is sent blank.
                iinNo = if (nseProfile.has("customerid")) {
                    nseProfile.optString("customerid")
                } else {
                    nseProfile.optString("iinNo")
                }
                // Stored on the application object, where other screens can read the same client
                // profile.
                AppApplication.nseClientDetails = nseProfile

                if (bundle.containsKey("transactionRoute")) {
                    transactionRoute = bundle.getString("transactionRoute").toString()
                }

                // On the "clientHome" route no scheme is known yet, so only the search row shows.
                // Otherwise schemeObj must be present: a missing one throws at the !!, and the
                // catch below skips the rest of this block, including all four requests.
                if (transactionRoute == "clientHome") {
                    binding!!.layoutContent.llSearchScheme.visibility = View.VISIBLE
                    binding!!.layoutContent.llSelectedScheme.visibility = View.GONE
                    binding!!.layoutContent.llSelectedScheme.isEnabled = true
                } else {
                    val jsonstr = bundle.getString("schemeObj")
                    schemeObject = JSONObject(jsonstr!!)
                    binding!!.layoutContent.llSelectedScheme.isEnabled = false
                    binding!!.layoutContent.llSearchScheme.visibility = View.GONE
                    binding!!.layoutContent.llSelectedScheme.visibility = View.VISIBLE
                    // The scheme id comes from SessionHelper.getSchemeIdFromAll. The display name
                    // prefers schemeGroupName over schemeName.
                    schemeId = SessionHelper.getSchemeIdFromAll(schemeObject)
                    schemeGroupId = schemeObject.optString("schemeGroupId")
                    schemeName = if (schemeObject.has("schemeGroupName")) schemeObject.optString(
                        "schemeGroupName"
                    ) else schemeObject.optString("schemeName")
                    // The amount field is prefilled with the scheme's lumpsum minimum, when the
                    // scheme has one.
                    if (schemeObject.has("lumpsumMinAmount")) binding!!.layoutContent.etAmount.setText(
                        schemeObject.optString("lumpsumMinAmount")
                    )
                    binding!!.layoutContent.tvSchemeName.setText(schemeName)
                    binding!!.layoutContent.llInvestmentType.visibility = View.VISIBLE

                    // These four requests go into the queue without waiting on each other, so
                    // their replies can arrive in any order.
                    fetchSchemeDetails()

                    fetchNewInvestmentDetails()

                    fetchInvestmentOptions()

                    fetchCustomerDetails()
                }
            } catch (e: Exception) {
                println(e.localizedMessage)
            }
        }

        // Each dropdown field's KeyListener is parked in the view's tag and then cleared, so the
        // field takes no typing and changes only through dropdown picks. The parked listener stays
        // available for turning typing back on.
        binding!!.layoutContent.acFolio.tag = binding!!.layoutContent.acFolio.keyListener
        binding!!.layoutContent.acFolio.keyListener = null

        binding!!.layoutContent.acAccount.tag = binding!!.layoutContent.acAccount.keyListener
        binding!!.layoutContent.acAccount.keyListener = null

        binding!!.layoutContent.acFrequency.tag = binding!!.layoutContent.acFrequency.keyListener
        binding!!.layoutContent.acFrequency.keyListener = null

        // The three card lists scroll horizontally. setHasFixedSize tells RecyclerView that
        // content changes do not resize the list itself.
        val banksLayoutManager = LinearLayoutManager(this).apply { setOrientation(LinearLayoutManager.HORIZONTAL) }
        binding!!.layoutContent.rvBanks.layoutManager = banksLayoutManager
        binding!!.layoutContent.rvBanks.setHasFixedSize(true)

        val mandatesLayoutManager = LinearLayoutManager(this).apply { setOrientation(LinearLayoutManager.HORIZONTAL) }
        binding!!.layoutContent.rvMandates.layoutManager = mandatesLayoutManager
        binding!!.layoutContent.rvMandates.setHasFixedSize(true)

        // Both adapters start with empty lists and receive the window width. The installment
        // adapter's clicks go to NseMultiCallback with code 0, and the mandate adapter's clicks go
        // to NseTransactionCallback.
        installmentAdapter = ApiCallbacks(
            this, ArrayList(), windowManager.defaultDisplay.width,
            NseMultiCallback(this, DEFAULT_ZERO)
        )
        mandateAdapter = MandateListAdapter(
            this, ArrayList(), windowManager.defaultDisplay.width,
            NseTransactionCallback(this)
        )
        // rvMandates gets mandateAdapter and rvBanks gets installmentAdapter. The checkedStates
        // read in updateSubmitButton and submitPurchase belong to these two adapters.
        binding!!.layoutContent.rvMandates.adapter = mandateAdapter
        binding!!.layoutContent.rvBanks.adapter = installmentAdapter

        val fundsLayoutManager = LinearLayoutManager(this).apply { setOrientation(LinearLayoutManager.HORIZONTAL) }
        binding!!.layoutContent.rvFunds.layoutManager = fundsLayoutManager
        binding!!.layoutContent.rvFunds.setHasFixedSize(true)
        // BankAdapter shows fundList, the payment schedule banks. Its row callback,
        // NseBankDetailsCallback, is set right after.
        fundAdapter = BankAdapter(this, fundList)
        binding!!.layoutContent.rvFunds.adapter = fundAdapter
        fundAdapter!!.listener = NseBankDetailsCallback(this)
        // At this point paymentMode is still "", so updateSubmitButton returns early without
        // changing the button or proceedEnabled.
        updateSubmitButton()
        // The same listener classes are reused on several views with different integer arguments.
        // For example, NsePurchaseClickListener gets 1 on tvCancel, 2 on tvAddBank and 0 on
        // llSelectEndDate. Each view keeps its own instance.
        binding!!.layoutToolbar.ivBack.setOnClickListener(NseTransactionClickListener(this, DEFAULT_ZERO))
        binding!!.layoutContent.tvCancel.setOnClickListener(NsePurchaseClickListener(this, 1))
        // stepUpListener is a property initialised during construction, before onCreate runs, so
        // it is already set here even though it is declared further down.
        binding!!.layoutContent.rgSipType.setOnCheckedChangeListener(stepUpListener)
        binding!!.layoutContent.rbNetBanking.setOnClickListener(NsePaymentModeClickListener(this, DEFAULT_ZERO))
        binding!!.layoutContent.rbMandate.setOnClickListener(NseClickHandler(this, DEFAULT_ZERO))
        binding!!.layoutContent.rbRtgs.setOnClickListener(NseTransactionClickListener3(this, 1))
        binding!!.layoutContent.rbCheque.setOnClickListener(NseTransactionClickListener(this, 2))
        binding!!.layoutContent.rbUpi.setOnClickListener(NseTransactionClickListener2(this, 1))
        binding!!.layoutContent.tvAddBank.setOnClickListener(NsePurchaseClickListener(this, 2))
        binding!!.layoutContent.btnProceed.setOnClickListener(NsePaymentModeClickListener(this, 1))
        binding!!.layoutContent.tvAddMandate.setOnClickListener(NseClickHandler(this, 1))
        binding!!.layoutContent.llSelectStartDate.setOnClickListener(NseTransactionClickListener2(this, DEFAULT_ZERO))
        binding!!.layoutContent.llSelectEndDate.setOnClickListener(NsePurchaseClickListener(this, DEFAULT_ZERO))
        binding!!.layoutContent.rgPaymentTime.setOnCheckedChangeListener(RadioCheckListener2(6, this))
        binding!!.layoutContent.rgSipPeriod.setOnCheckedChangeListener(NseRadioChangeListener(this, 1))
        binding!!.layoutContent.etTransferDate.addTextChangedListener(NsePanTextWatcher(this))
        binding!!.layoutContent.etChequeDate.addTextChangedListener(NseCodeWatcher(this))
        slideDownAnim?.setAnimationListener(HideOnAnimationEndListener(this))
        binding!!.layoutContent.etUtr.addTextChangedListener(NseRefreshWatcher(this))
        binding!!.layoutContent.etChequeNo.addTextChangedListener(NseAmountWatcher(this))
        binding!!.layoutContent.ivEditScheme.setOnClickListener(NseTransactionClickListener3(this, DEFAULT_ZERO))
        binding!!.layoutContent.tvSchemeName.setOnClickListener(NseTransactionClickListener(this, 1))
        binding!!.layoutContent.cbStepUp.setOnCheckedChangeListener(NseToggleListener(this))
        // Ticking or unticking either applicant re-evaluates the Proceed state and refreshes
        // applicantSelected.
        binding!!.layoutContent.cbApplicant1.setOnCheckedChangeListener { _, _ -> updateSubmitButton() }
        binding!!.layoutContent.cbApplicant2.setOnCheckedChangeListener { _, _ -> updateSubmitButton() }
        // The cheque deposit mode spinner has two fixed entries. The position picked is handled by
        // NseModeSpinnerListener.
        val myStringArray = java.util.ArrayList<String>()
        myStringArray.add("Deposit at the service center")
        myStringArray.add("Deposit at the CMS Branch")
        val sItems = findViewById<Spinner>(R.id.spChequeDepositMode)!!
        val spinnerArrayAdapter = ArrayAdapter<String>(this, R.layout.spinner_item, myStringArray)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown3)
        sItems.setAdapter(spinnerArrayAdapter)
        sItems.onItemSelectedListener = NseModeSpinnerListener(this)

        // Every request in this class is sent only when AppUtils.checkAndRefreshReAuth returns
        // false. When it returns true, this screen queues nothing here.
        if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
            var url: String? = ""

            try {
                var userParams: JSONObject = JSONObject()
                var resId: String? = ""
                var resLevel: String? = ""
                // A broker acting for a selected client sends that client's uid and levelNo. Any
                // other user sends the session's own. The same choice repeats in every request
                // builder below.
                if (userSession.isClientSelected && userSession.userType
                        .equals("broker")
                ) {
                    resId =
                        AppUtils.getClientJson(userSession).optString("uid")
                    resLevel =
                        AppUtils.getClientJson(userSession)
                            .optString("levelNo")
                } else {
                    resId = userSession.uid
                    resLevel = userSession.levelNo
                }

                userParams.put("uid", resId)
                userParams.put("levelNo", resLevel)

                val componentParams = JSONObject()
                componentParams.put("componentName", "investOnline")
                // selectedUser is the JSONObject's toString appended as is, braces and quotes
                // included. buildRequestUrl then processes the whole URL, and URLDecoder turns any
                // %xx escapes back into raw characters.
                url =
                    "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.EXCHANGE_DETAILS + "exchange=1&investorUid=" + (resId) + "&selectedUser=" + userParams
                url =
                    AppUtils.buildRequestUrl(userSession, url)
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
            } catch (e: JSONException) {
            }

            // A progress dialog that cannot be cancelled, with a custom layout and a transparent
            // window background. The same dialog object is handed to both listeners of the
            // request.
            val dialog = ProgressDialog.show(this, null, null, true, false)
            dialog!!.setContentView(R.layout.progress_layout)
            val window: Window = dialog.getWindow()!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Successful replies go to DialogResponseListener with code 3, and the other outcome
            // goes to RequestCallback with code 22. Both also receive the dialog.
            val request: Request<*> = NseBankRequest(
                url,
                this,
                DialogResponseListener(dialog, this, url, 3),
                RequestCallback<String>(dialog, 22, this)
            )

            // Retry behaviour for this request is supplied by NseTransactionErrorListenerOne.
            request.retryPolicy = (NseTransactionErrorListenerOne(this))
            AppApplication.requestQueue(this).add(request)
        }

        // The deposit type group gets its listener only after the setup above, including the
        // exchange request, has been issued.
        binding!!.layoutContent.rgDepositType.setOnCheckedChangeListener(RadioCheckListener(3, this))
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground clears any error mark left on the transfer date field.
        binding!!.layoutContent.etTransferDate.setError(null)
    }

    fun fetchCustomerDetails() {
        if (profileSelected) {
            // An empty nseId, or the literal text "null" in any case, returns silently with no
            // toast.
            if (TextUtils.isEmpty(nseId) || nseId.equals("null", ignoreCase = true)) {
                return
            } else {
                // Scheme details are requested first. Customer details follow only when no
                // re-authentication is pending, and the payment schedule is requested at the end
                // in either case.
                fetchSchemeDetails()

                if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
                    var url: String? = ""
                    try {
                        val userParams = JSONObject()
                        var resId: String? = ""
                        var resLevel: String? = ""
                        if (userSession.isClientSelected && userSession.userType
                                .equals("broker")
                        ) {
                            resId =
                                AppUtils.getClientJson(userSession).optString("uid")
                            resLevel =
                                AppUtils.getClientJson(userSession).optString("levelNo")
                        } else {
                            resId = userSession.uid
                            resLevel = userSession.levelNo
                        }

                        userParams.put("uid", resId)
                        userParams.put("levelNo", resLevel)

                        // This URL takes the IIN from the profile's customerid key only, while
                        // fetchPaymentSchedule falls back to iinNo when that key is missing.
                        url =
                            "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.CUSTOMER_DETAILS + "iinNo=" + nseProfile.optString("customerid") + "&investorUid=" + (resId) + "&selectedUser=" + userParams
                        url =
                            AppUtils.buildRequestUrl(userSession, url!!)
                    } catch (e: Exception) {
                    }
                    // Customer details replies go to ListenerHandler with code 17 and the URL.
                    // NseTransactionClickHandler is the other listener of the request.
                    val request: Request<*> = NseSchemeRequest(
                        url,
                        this,
                        ListenerHandler(
                            this,
                            17,
                            url
                        ),
                        NseTransactionClickHandler(this)
                    )
                    // Retry behaviour for the customer details request comes from
                    // NseTransactionErrorListenerTwo.
                    request.retryPolicy = (NseTransactionErrorListenerTwo(this))
                    AppApplication.requestQueue(this).add(request)
                }

                fetchPaymentSchedule()
            }
        } else {
            Toast.makeText(this, "Please select an applicant", Toast.LENGTH_SHORT).show()
        }
    }

    fun fetchSchemeDetails() {
        if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
            var url: String? = ""
            try {
                var userParams: JSONObject = JSONObject()
                var resId: String? = ""
                var resLevel: String? = ""
                if (userSession.isClientSelected && userSession.userType
                        .equals("broker")
                ) {
                    resId =
                        AppUtils.getClientJson(userSession).optString("uid")
                    resLevel =
                        AppUtils.getClientJson(userSession)
                            .optString("levelNo")
                } else {
                    resId = userSession.uid
                    resLevel = userSession.levelNo
                }

                userParams.put("uid", resId)
                userParams.put("levelNo", resLevel)

                // The URL is built from iinNo and schemeId as they stand at call time. If the
                // scheme changes later, this method has to be called again.
                url =
                    "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.SCHEME_DETAILS + "iinNo=" + iinNo + "&schid=" + schemeId + "&investorUid=" + (resId) + "&selectedUser=" + userParams
                url =
                    AppUtils.buildRequestUrl(userSession, url!!)
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
            } catch (e: JSONException) {
            }
            // The URL is passed to ResponseDispatcher code 20 inside a Kotlin Ref.ObjectRef, a
            // mutable holder whose element is set to url.
            val request: Request<*> = SchemeDetailsRequest(
                url,
                this,
                ResponseDispatcher(
                    this, 20, kotlin.jvm.internal.Ref.ObjectRef<String?>().also { it.element = url }
                ),
                NseTransactionCallback(this)
            )
            // Volley reads getCurrentTimeout in milliseconds, so the socket timeout is 50 seconds.
            request.retryPolicy = (object : RetryPolicy {
                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                // Only a 401 is handled, by opening the session-expired dialog. Every error then
                // fails the request.
                override fun retry(error: VolleyError) {
                    // A 401 means the server rejected the session. The application's
                    // session-expired dialog is shown over this activity with the "sessionExpired"
                    // tag.
                    if (error.networkResponse?.statusCode == 401) {
                        val appApplication = application as AppApplication
                        appApplication.showSessionExpiredDialog(
                            this@NseTransactionActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }
            })
            AppApplication.requestQueue(this).add(request)
        }
    }

    fun fetchInvestmentOptions() {
        if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
            // Without a schemeGroupId there is nothing to query, so the method returns before
            // showing any progress.
            if (schemeGroupId.isEmpty()) return
            // The investment type row shows a spinner and is disabled while the request runs. This
            // method hides the spinner itself only when building the URL fails.
            binding!!.layoutContent.progressInvestmentType.visibility = View.VISIBLE
            binding!!.layoutContent.llInvestmentType.isEnabled = false

            var url: String? = ""
            try {
                var userParams: JSONObject = JSONObject()
                var resId: String? = ""
                var resLevel: String? = ""
                if (userSession.isClientSelected && userSession.userType
                        .equals("broker")
                ) {
                    resId =
                        AppUtils.getClientJson(userSession).optString("uid")
                    resLevel =
                        AppUtils.getClientJson(userSession)
                            .optString("levelNo")
                } else {
                    resId = userSession.uid
                    resLevel = userSession.levelNo
                }

                userParams.put("uid", resId)
                userParams.put("levelNo", resLevel)
                // The query carries schemeGroupId and the current subType, so the options listed
                // depend on whether subType was already set when the call was made.
                url =
                    "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.INVESTMENT_OPTIONS + "schemeGroupId=" + schemeGroupId + "&subType=" + subType + "&investorUid=" + (resId) + "&selectedUser=" + userParams
                url =
                    AppUtils.buildRequestUrl(userSession, url!!)
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                binding!!.layoutContent.progressInvestmentType.visibility = View.GONE
            } catch (e: JSONException) {
                binding!!.layoutContent.progressInvestmentType.visibility = View.GONE
            }
            // Replies go to NseResponseListener, constructed as (url, this).
            // fetchNewInvestmentDetails uses the same class with the arguments the other way
            // round, (this, url).
            val request: Request<*> = NseTypeRequest(
                url,
                this,
                NseResponseListener(url, this),
                NseActivityResultHandler(this, 1)
            )
            // Retry behaviour for the investment options request comes from
            // NseTransactionErrorListenerThree.
            request.retryPolicy = (NseTransactionErrorListenerThree(this))
            AppApplication.requestQueue(this).add(request)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun fetchPaymentSchedule() {
        if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
            var url: String? = ""
            try {
                var userParams: JSONObject = JSONObject()
                var resId: String? = ""
                var resLevel: String? = ""
                if (userSession.isClientSelected && userSession.userType
                        .equals("broker")
                ) {
                    resId =
                        AppUtils.getClientJson(userSession).optString("uid")
                    resLevel =
                        AppUtils.getClientJson(userSession)
                            .optString("levelNo")
                } else {
                    resId = userSession.uid
                    resLevel = userSession.levelNo
                }

                userParams.put("uid", resId)
                userParams.put("levelNo", resLevel)

                var iin: String? = ""
                // The IIN comes from customerid when present, else from iinNo, the same rule
                // onCreate uses for the iinNo field.
                iin = if (nseProfile.has("customerid")) {
                    nseProfile.optString("customerid")
                } else {
                    nseProfile.optString("iinNo")
                }
                // Today's date in yyyy-MM-dd. The fixed en-IN locale keeps the digits ASCII
                // whatever the device locale is.
                val currentDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale("en", "in")).format(Date())
                url =
                    "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.PAYMENT_SCHEDULE + "iinNo=" + (iin) + "&paymentDate=" + currentDate + "&investorUid=" + (resId) + "&selectedUser=" + userParams
                url =
                    AppUtils.buildRequestUrl(
                        userSession,
                        url
                    )
            } catch (e: Exception) {
            }

            // Replies go to ResponseCallback2 with code 17, and the other outcome to MultiCallback
            // with code 8. onBanks is the handler in this class that parses a payment schedule
            // reply.
            val request: Request<*> = PaymentScheduleRequest(
                url,
                this,
                ResponseCallback2(
                    this, 17, url
                ),
                MultiCallback(8, this)
            )
            request.retryPolicy = (object : RetryPolicy {
                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        val appApplication = application as AppApplication
                        appApplication.showSessionExpiredDialog(
                            this@NseTransactionActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }
            })
            AppApplication.requestQueue(this).add(request)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun fetchNewInvestmentDetails() {
        if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
            var url: String? = ""
            try {
                // Unlike the other builders, the investor id and selected user come from
                // SessionHelper, and the bid and levelid from the session are added.
                val investorUid = SessionHelper.getInvestorUid(userSession)
                val selectedUser = SessionHelper.getSelectedUser(userSession)
                // exchange=1, isNewInvestment=true and systematicDetails=true are fixed; only
                // schemeId and the session values vary.
                url =
                    "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.NEW_INVESTMENT_DETAILS + "schid=" + schemeId + "&exchange=1&isNewInvestment=true&systematicDetails=true&investorUid=" + investorUid + "&selectedUser=" + selectedUser + "&bid=" + userSession.bid + "&levelid=" + userSession.levelId
                url =
                    AppUtils.buildRequestUrl(userSession, url!!)
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: Exception) {
            }
            // Replies go to NseResponseListener, and NseActivityResultHandler with code 2 is the
            // other listener of the request.
            val request: Request<*> = NewInvestmentRequest(
                url,
                this,
                NseResponseListener(this, url),
                NseActivityResultHandler(this, 2)
            )
            request.retryPolicy = (object : RetryPolicy {
                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        val appApplication = application as AppApplication
                        appApplication.showSessionExpiredDialog(
                            this@NseTransactionActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }
            })
            AppApplication.requestQueue(this).add(request)
        }
    }

    companion object {
        /**
         * Passed as the integer selector to several listener constructors, and as the code for the
         * search launcher's result handler.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Used in onCreate on rgSipType. The class's properties are set in declaration order in the
     * constructor, which runs before onCreate.
     */
    val stepUpListener = NseRadioChangeListener(this, DEFAULT_ZERO)

    fun setupFolioSpinner(folios: ArrayList<String>) {
        // Changes the caller's list by putting "New Folio" at position 0. That is why dropdown
        // positions are one more than folioList indices, and calling twice with the same list adds
        // the row twice.
        folios.add(0, "New Folio")
        try {
            val folionAdapter = ArrayAdapter<String>(this, R.layout.list_item, folios)
            binding!!.layoutContent.acFolio.setAdapter(folionAdapter)
            // FolioItemClickListener receives the label list, including the "New Folio" row,
            // together with code 1.
            binding!!.layoutContent.acFolio.setOnItemClickListener(FolioItemClickListener(folios, this, 1))
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike the folio and ARN dropdowns, no placeholder row is added, so positions match the
     * caller's list directly. Picks go to AccountItemClickListener with code 2.
     */
    fun setupAccountSpinner(folios: ArrayList<String>) {
        try {
            val arraySchemePriceAdapter = ArrayAdapter<String>(this, R.layout.list_item, folios)
            arraySchemePriceAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding!!.layoutContent.acAccount.setAdapter(arraySchemePriceAdapter)
            binding!!.layoutContent.acAccount.setOnItemClickListener(AccountItemClickListener(2, this))
        } catch (e: Exception) {
        }
    }


    /**
     * Besides building the dropdown, this reveals llSchemeOptions. It serves both scheme option
     * labels and, through setDividendSpinner, dividend labels.
     */
    @SuppressLint("SetTextI18n")
    fun setupBankSpinner(folios: ArrayList<String>) {
        try {
            binding!!.layoutContent.llSchemeOptions.visibility = View.VISIBLE
            val arraySchemePriceAdapter = ArrayAdapter(this, R.layout.list_item, folios)
            arraySchemePriceAdapter.setDropDownViewResource(R.layout.spinner_dropdown)
            binding!!.layoutContent.acSchemeOption.setAdapter(arraySchemePriceAdapter)
            binding!!.layoutContent.acSchemeOption.setOnItemClickListener(SpinnerItemClickListener<Any?>(folios, 4, this))
        } catch (e: Exception) {
        }
    }

    fun setupArnSpinner(arnNumberList: ArrayList<String>) {
        try {
            // "Select ARN" at position 0 is why submitPurchase reads arnList at selectedArnIndex -
            // 1, and why position 0 sends an empty arnid.
            arnNumberList.add(0, "Select ARN")
            val arraySchemePriceAdapter =
                ArrayAdapter<String>(this, R.layout.list_item, arnNumberList)
            binding!!.layoutContent.acArn.setAdapter(arraySchemePriceAdapter)
            binding!!.layoutContent.acArn.setOnItemClickListener(ArrayItemClickListener(arnNumberList, 1, this))
            // Re-runs the visibility test from onCreate. arnList must already be filled when this
            // runs, or the ARN row stays hidden.
            if (userSession.userType == "broker" && arnList.size > 1) {
                binding!!.layoutContent.llArn.visibility = View.VISIBLE
            } else {
                binding!!.layoutContent.llArn.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    fun openSearchFunds() {
        // searchType is set to "scheme" before launching and stays that value after the search
        // screen returns.
        searchType = "scheme"
        val intent = Intent(this, SearchFundsActivity::class.java)
        intent.putExtra("type", searchType)
        intent.putExtra("fundid", fundId)
        searchLauncher.launch(intent)
    }

    /**
     * Finds the first allowed SIP day that falls at least 8 days ahead for a start date, or 9 for
     * an end date, and opens the picker on it. For the non-weekly case, take availableDates
     * ["5","10","28"] with today the 25th of a 30-day month: +8 lands on the 3rd of next month,
     * the start pick is the 5th, and lastSelectedDay becomes 5.
     */
    fun showDatePicker(isStartDate: Boolean) {
        var purchaseMode = true

        val calendar = Calendar.getInstance()
        var date = Calendar.getInstance()
        // The end date starts one day later than the start date, so the two searches begin from
        // different days even in the same call.
        date.add(Calendar.DAY_OF_MONTH, if (isStartDate) 8 else 9)
        var year = date.get(Calendar.YEAR)
        var month = date.get(Calendar.MONTH)
        var day = date.get(Calendar.DAY_OF_MONTH)
        var selectedDate = -1


        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        if (frequency.equals("Once a Week", ignoreCase = true)) {
            val endDay = date.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Walks from the offset day to the last day of that month and keeps the first day
            // whose weekday is allowed. A start pick records it in lastSelectedDay; an end pick
            // must lie after it.
            for (i in day..endDay) {
                val dayOfWeek = AppUtils.getDayOfWeek(i, month, year)
                if (availableDates.contains(dayOfWeek)) {
                    if (isStartDate) {
                        selectedDate = i
                        lastSelectedDay = i
                        break
                    } else {
                        if (i > lastSelectedDay) {
                            selectedDate = i
                            break
                        }
                    }
                }
            }
            // Nothing matched in the searched month. If adding 8 or 9 days stayed in the current
            // month, the search moves to the 1st of next month. If it already rolled into next
            // month, it moves to the 1st of the month after. For example, from the 25th, +8 lands
            // on the 2nd of next month, and the fallback is the 1st of the month after that.
            if (selectedDate == -1) {
                // Move on to the next month that can still hold a start date
                if (Calendar.getInstance()[Calendar.MONTH] == date[Calendar.MONTH]) {
                    // The fallback always restarts from today, not from the offset date, and then
                    // moves one or two months ahead before snapping to day 1.
                    date = Calendar.getInstance()
                    date.add(Calendar.MONTH, 1)
                } else {
                    date = Calendar.getInstance()
                    date.add(Calendar.MONTH, 2)
                }
                date[Calendar.DAY_OF_MONTH] = date.getActualMinimum(Calendar.DAY_OF_MONTH)
                year = date[Calendar.YEAR]
                month = date[Calendar.MONTH]
                day = date[Calendar.DAY_OF_MONTH]
                for (i in day..date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    val dayOfWeek = AppUtils.getDayOfWeek(i, month, year)
                    if (availableDates.contains(dayOfWeek)) {
                        if (isStartDate) {
                            selectedDate = i
                            lastSelectedDay = i
                            break
                        } else {
                            if (i > lastSelectedDay) {
                                selectedDate = i
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // Non-weekly dates are day numbers. A start pick takes the first one on or after the
            // offset day. An end pick takes the first one after lastSelectedDay, without checking
            // the offset day.
            for (i in availableDates.indices) {
                val dayOfWeek = availableDates[i].toInt()
                if (isStartDate) {
                    if (dayOfWeek >= day) {
                        selectedDate = dayOfWeek
                        lastSelectedDay = dayOfWeek
                        break
                    }
                } else {
                    if (dayOfWeek > lastSelectedDay) {
                        selectedDate = dayOfWeek
                        break
                    }
                }
            }
            // The fallback picks the first listed day in the next usable month. In this branch a
            // start pick does not update lastSelectedDay, and an end pick ignores it.
            if (selectedDate == -1) {
                if (Calendar.getInstance()[Calendar.MONTH] == date[Calendar.MONTH]) {
                    date = Calendar.getInstance()
                    date.add(Calendar.MONTH, 1)
                } else {
                    date = Calendar.getInstance()
                    date.add(Calendar.MONTH, 2)
                }
                date[Calendar.DAY_OF_MONTH] = date.getActualMinimum(Calendar.DAY_OF_MONTH)
                year = date[Calendar.YEAR]
                month = date[Calendar.MONTH]
                day = date[Calendar.DAY_OF_MONTH]
                for (i in availableDates.indices) {
                    val dayOfWeek = availableDates[i].toInt()
                    if (dayOfWeek >= day) {
                        selectedDate = dayOfWeek
                        break
                    }
                }
            }
        }
        // year, month and selectedDate set where the picker opens. Calendar months are zero-based,
        // and this picker takes them in the same form.
        val mNextButtonWeeks =
            DatePickerDialog.newInstance(
                MandateCallbacks(
                    isStartDate,
                    this
                ), year, month, selectedDate
            )
        // DateSetCallback limits which dates the picker accepts. It receives the searched month
        // and day, the shifted calendar, a dd-MM-yyyy format, purchaseMode true and the current
        // time.
        mNextButtonWeeks.setDateRangeLimiter(DateSetCallback(
            year,
            date,
            dateFormat,
            month,
            day,
            this,
            purchaseMode,
            calendar
        ))
        mNextButtonWeeks.show(supportFragmentManager, "DatePickerDialog")
    }

    /**
     * Decides whether Proceed is usable for the current payment mode. For example, with RTGS,
     * rbRtgs checked, an applicant ticked, paymentTiming "already_paid", UTR and transfer date
     * filled and hasPendingDeposit false, the button turns blue.
     */
    fun updateSubmitButton() {
        val applicant1Checked = binding!!.layoutContent.cbApplicant1.isChecked
        val applicant2Checked = binding!!.layoutContent.cbApplicant2.isChecked
        // Kept current on every call, including calls that end early for an unknown payment mode.
        applicantSelected = applicant1Checked || applicant2Checked

        val isEnabled = when {
            // Net banking and UPI need their radio button checked, an applicant ticked and a bank
            // row picked.
            paymentMode.equals("netBanking", ignoreCase = true) -> {
                binding!!.layoutContent.rbNetBanking.isChecked && (applicant1Checked || applicant2Checked) &&
                        installmentAdapter?.checkedStates!!.containsValue(true)
            }

            paymentMode.equals("upi", ignoreCase = true) -> {
                binding!!.layoutContent.rbUpi.isChecked && (applicant1Checked || applicant2Checked) &&
                        installmentAdapter?.checkedStates!!.containsValue(true)
            }

            // The mandate mode needs no applicant tick, only its radio button and a picked row in
            // installmentAdapter.
            paymentMode.equals("Mandate", ignoreCase = true) -> {
                binding!!.layoutContent.rbMandate.isChecked &&
                        installmentAdapter?.checkedStates!!.containsValue(true)
            }

            paymentMode.equals("RTGS", ignoreCase = true) -> {
                if (binding!!.layoutContent.rbRtgs.isChecked && (applicant1Checked || applicant2Checked)) {
                    // An already paid RTGS order needs UTR and transfer date filled instead of a
                    // bank pick. Every other timing needs a picked bank row.
                    if (paymentTiming.equals("already_paid", ignoreCase = true)) {
                        binding!!.layoutContent.etUtr.text.toString().isNotEmpty() &&
                                binding!!.layoutContent.etTransferDate.text.toString().isNotEmpty() &&
                                !hasPendingDeposit
                    } else {
                        installmentAdapter?.checkedStates!!.containsValue(true)
                    }
                } else {
                    false
                }
            }

            // A cheque needs no applicant tick. It needs the cheque number and date,
            // hasPendingDeposit true and a picked bank row.
            paymentMode.equals("cheque", ignoreCase = true) -> {
                binding!!.layoutContent.rbCheque.isChecked &&
                        binding!!.layoutContent.etChequeNo.text.toString().isNotEmpty() &&
                        binding!!.layoutContent.etChequeDate.text.toString().isNotEmpty() &&
                        hasPendingDeposit &&
                        installmentAdapter?.checkedStates!!.containsValue(true)
            }

            else -> return  // Don't change background if none of the conditions match
        }

        // Update background based on enabled state
        if (isEnabled) {
            // The background is the only visual signal here. The click listener on btnProceed is
            // expected to consult proceedEnabled.
            binding!!.layoutContent.btnProceed
                .setBackgroundResource(R.drawable.background_blue)
        } else {
            binding!!.layoutContent.btnProceed
                .setBackgroundResource(R.drawable.background_light_gray)
        }
        proceedEnabled = isEnabled
    }

    /**
     * Copies the checked mandate's id, code, amount and investor name into the given JSON, with
     * the pay-first-installment tick. If several rows are checked, the last one wins; if none is
     * checked, nothing is added.
     */
    fun addMandateDetails(bankDetailsJson: JSONObject) {
        try {
            // Any exception, such as a null checkedStates entry, is swallowed, and the JSON keeps
            // whatever was written before the failure.
            val size = mandateAdapter!!.checkedStates.size
            for (i in 0 until size) {
                if (mandateAdapter!!.checkedStates[i]!!) {
                    val activeMandate: JSONObject = mandateAdapter!!.items[i]
                    val mandateRequestId: String = activeMandate.optString("mandateId")
                    val mandateCode: String = activeMandate.optString("mandateCode")
                    val amount: String = activeMandate.optString("amount")
                    val investor: String = activeMandate.optString("investorName")

                    bankDetailsJson.put("mandateId", mandateRequestId)
                    bankDetailsJson.put("mandateCode", mandateCode)
                    bankDetailsJson.put("mandateAmount", amount)
                    bankDetailsJson.put("investorName", investor)
                    bankDetailsJson.put("payFirstInstallment", (binding!!.layoutContent.cbPayFirstInstallment.isChecked))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills a full debit-mandate payment block. SIP orders take the row from mandateAdapter, and
     * others take it from installmentAdapter. The last checked row wins, and with none checked
     * every field is sent as "" from the empty object, while paymentMode is still "debitMandate".
     */
    fun addDebitMandateDetails(bankDetailsJson: JSONObject) {
        try {
            var bankObject = JSONObject()
            if (subType.equals("sip", ignoreCase = true)) {
                val size = mandateAdapter!!.checkedStates.size
                for (i in 0 until size) {
                    if (mandateAdapter!!.checkedStates[i]!!) {
                        bankObject = mandateAdapter!!.items[i]
                    }
                }
            } else {
                val size = installmentAdapter!!.checkedStates.size
                for (i in 0 until size) {
                    if (installmentAdapter!!.checkedStates[i]!!) {
                        bankObject = installmentAdapter!!.items[i]
                    }
                }
            }

            bankDetailsJson.put("iinMandateId", bankObject.optString("iinMandateId"))
            bankDetailsJson.put("mandateStatus", bankObject.optString("mandateStatus"))
            bankDetailsJson.put(
                "mandateFromDate",
                SessionHelper.convertDate(bankObject.optString("mandateFromDate"))
            )
            bankDetailsJson.put(
                "mandateToDate",
                SessionHelper.convertDate(bankObject.optString("mandateToDate"))
            )
            bankDetailsJson.put("paymentMode", "debitMandate")
            bankDetailsJson.put("bankName", bankObject.optString("bankName"))
            bankDetailsJson.put("accNo", bankObject.optString("accNo"))
            bankDetailsJson.put("ifsc", bankObject.optString("ifsc"))
            // Mandate and bank rows may name the branch either branchName or bankBranch, and
            // branchName is preferred when both exist.
            bankDetailsJson.put(
                "bankBranch",
                if (bankObject.has("branchName")) bankObject.optString("branchName") else bankObject.optString(
                    "bankBranch"
                )
            )

            bankDetailsJson.put("mandateId", bankObject.optString("mandateId"))
            bankDetailsJson.put("mandateCode", bankObject.optString("mandateCode"))
            bankDetailsJson.put("mandateAmount", bankObject.optString("amount"))
            bankDetailsJson.put("investorName", bankObject.optString("investorName"))
            bankDetailsJson.put("payFirstInstallment", (binding!!.layoutContent.cbPayFirstInstallment.isChecked))
        } catch (e: Exception) {
        }
    }

    /**
     * Shows or hides the SIP and scheme option sections, then requests scheme options. With
     * investmentType "G", scheme options are always hidden. Otherwise a non-SIP order hides both,
     * and a SIP order shows SIP details and leaves scheme options as they were.
     */
    fun updateSipVisibility() {
        if (investmentType.equals("G", ignoreCase = true)) {
            binding!!.layoutContent.llSchemeOptions.visibility = View.GONE
            if (!subType.equals("SIP", ignoreCase = true)) {
                binding!!.layoutContent.llSipDetails.visibility = View.GONE
            } else {
                binding!!.layoutContent.llSipDetails.visibility = View.VISIBLE
            }
        } else {
            if (!subType.equals("SIP", ignoreCase = true)) {
                binding!!.layoutContent.llSchemeOptions.visibility = View.GONE
                binding!!.layoutContent.llSipDetails.visibility = View.GONE
            } else {
                binding!!.layoutContent.llSipDetails.visibility = View.VISIBLE
            }
        }

        // An empty investmentType skips the scheme options request. The investment details section
        // is still shown at the end.
        if (investmentType.length > 0) {
            if (!AppUtils.checkAndRefreshReAuth(this, userSession)) {
                binding!!.layoutContent.progressSchemeOptions.show()

                var url: String? = ""
                try {
                    var userParams: JSONObject = JSONObject()
                    var resId: String? = ""
                    var resLevel: String? = ""
                    if (userSession.isClientSelected && userSession.userType
                            .equals("broker")
                    ) {
                        resId =
                            AppUtils.getClientJson(userSession).optString("uid")
                        resLevel =
                            AppUtils.getClientJson(userSession)
                                .optString("levelNo")
                    } else {
                        resId = userSession.uid
                        resLevel = userSession.levelNo
                    }

                    userParams.put("uid", resId)
                    userParams.put("levelNo", resLevel)

                    val componentParams = JSONObject()
                    componentParams.put("componentName", "investOnline")
                    // The query carries schemeGroupId, investmentType and subType, so changing any
                    // of them needs a new call to refresh the options.
                    url =
                        "https://" + userSession.subDomain + userSession.domainSuffix + ApiUrls.SCHEME_OPTIONS + "schemeGroupId=" + schemeGroupId + "&investmentType=" + investmentType + "&subType=" + subType + "&investorUid=" + (resId) + "&selectedUser=" + userParams
                    url =
                        AppUtils.buildRequestUrl(userSession, url)
                    url = URLDecoder.decode(url, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                } catch (e: JSONException) {
                }

                // Replies go to RequestCallback with code 23, and the other outcome to
                // NseMultiCallback with code 1. Retry behaviour comes from
                // NseTransactionErrorListenerFour.
                val request: Request<*> = NseCartRequest(
                    url,
                    this,
                    RequestCallback(url, 23, this),
                    NseMultiCallback(this, 1)
                )

                request.retryPolicy = (NseTransactionErrorListenerFour(this))
                AppApplication.requestQueue(this).add(request)
            }
        }

        binding!!.layoutContent.llInvestmentDetails.visibility = View.VISIBLE
    }

    /**
     * Parses a dd-MM-yyyy string strictly, so a day of 32 or a month of 13 fails and returns
     * false. A parsed date stands for its midnight, so today's date already counts as past once
     * the day has begun.
     */
    fun isDateInPast(date: String?): Boolean {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        dateFormat.isLenient = false
        try {
            val selectedDate = dateFormat.parse(date)
            val currentDate = Date()
            return currentDate.time >= selectedDate!!.time
        } catch (e: ParseException) {
        }
        return false
    }

    /**
     * Capitalises the first letter of each run of ASCII letters and lowercases the rest, leaving
     * other characters in place. For example, "mUTUAL fund-growth" becomes "Mutual Fund-Growth".
     */
    fun toTitleCase(text: String): String {
        val sb = StringBuffer()
        val m =
            Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text)
        while (m.find()) {
            m.appendReplacement(
                sb,
                m.group(1)!!.uppercase(Locale.getDefault()) + m.group(2)!!
                    .lowercase(Locale.getDefault())
            )
        }
        return m.appendTail(sb).toString()
    }

    @SuppressLint("SimpleDateFormat")
    fun submitPurchase(ignoreDuplicate: Boolean) {
        // Leaves before touching the UI when re-authentication is pending, so a blocked submit
        // leaves the form unchanged.
        if (AppUtils.checkAndRefreshReAuth(this, userSession)) {
            return
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        // Makes the whole window ignore touches so the order cannot be sent twice. This method
        // never clears the flag; that is left to whatever handles the reply.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding!!.layoutContent.btnProceed.setText("")
        binding!!.layoutContent.progressProceed.show()
        binding!!.layoutContent.tvCancel.visibility = View.GONE
        // The POST URL is not passed through buildRequestUrl, unlike the GET URLs. The user and
        // session data travel in the JSON body instead.
        val postUrl = (
                "https://" +
                        userSession.subDomain +
                        userSession.domainSuffix +
                        ApiUrls.PURCHASE)
        val params = JSONObject()
        val additionalDetails = JSONObject()
        try {
            val selectedUser = JSONObject()
            var resId: String? = ""
            var resLevel: String? = ""
            if (userSession.isClientSelected && userSession.userType
                    .equals("broker")
            ) {
                resId =
                    AppUtils.getClientJson(userSession).optString("uid")
                resLevel =
                    AppUtils.getClientJson(userSession)
                        .optString("levelNo")
            } else {
                resId = userSession.uid
                resLevel = userSession.levelNo
            }

            selectedUser.put("uid", resId)
            selectedUser.put("levelNo", resLevel)
            params.put("selectedUser", selectedUser)

            // investorUid and uid carry the same value, chosen by the broker-or-self rule above.
            params.put("investorUid", resId)
            params.put("uid", resId)
            params.put("type", "purchase")
            params.put("paymentAdded", "true")
            // The top-level amount is sent untrimmed, while the item and paymentDetails amounts
            // are trimmed of leading and trailing whitespace and control characters.
            params.put("amount", binding!!.layoutContent.etAmount.text.toString())
            params.put("subType", subType)
            params.put("iinNo", iinNo)

            // Maps the screen's mode names to the API values. An unknown mode adds no top-level
            // paymentMode and also matches none of the payment branches below.
            val mode: String? = when {
                paymentMode.equals("netBanking", ignoreCase = true) -> "online"
                paymentMode.equals("Mandate", ignoreCase = true) -> "debitMandate"
                paymentMode.equals("RTGS", ignoreCase = true) -> "rtgs/neft"
                paymentMode.equals("cheque", ignoreCase = true) -> "cheque"
                paymentMode.equals("upi", ignoreCase = true) -> "upi"
                else -> null // no mode is added
            }
            if (mode != null) {
                params.put("paymentMode", mode)
            }

            val amountWithCurrency = JSONObject()
            amountWithCurrency.put("schemeName", schemeName)
            amountWithCurrency.put("schid", schemeId)
            // Only non-"G" types take schid from the chosen scheme option. The item's own schid is
            // always the base schemeId.
            params.put("schid", if (!investmentType.equals("G", ignoreCase = true)) {
                SessionHelper.getSchemeIdFromAll(schemeOptions[selectedSchemeIndex] as JSONObject)
            } else {
                schemeId
            })

            // Position 0 requests a new folio. Any other position sends the existing folio number,
            // still with folioid "new". With an empty folioList, no folio fields are sent.
            if (selectedFolioIndex == 0) {
                amountWithCurrency.put("folioNo", "new")
                amountWithCurrency.put("folioid", "new")
            } else if (folioList!!.size > 0) {
                amountWithCurrency.put(
                    "folioNo",
                    (folioList!![selectedFolioIndex - 1] as JSONObject).optString("folioNo")
                )
                amountWithCurrency.put("folioid", "new")
            }
            // A broker with one ARN sends it automatically. With several, the dropdown position
            // minus one picks it, and position 0 sends "". Non-brokers send "". For example, with
            // three ARNs and position 2, arnList[1] is used.
            val arnId =
                if (userSession.userType == "broker") {
                    if (arnList.size == 1) {
                        arnList[0].optString("arnid")
                    } else {
                        if (selectedArnIndex == 0) "" else arnList[selectedArnIndex - 1].optString(
                            "arnid"
                        )
                    }
                } else {
                    ""
                }
            amountWithCurrency.put("arnid", arnId)

            amountWithCurrency.put("IIN", iinNo)
            amountWithCurrency.put("investmentType", investmentType)

            // For SIP, the same trimmed amount goes out as both installmentAmount and amount.
            if (subType.equals("SIP", ignoreCase = true)) {
                val amount = binding!!.layoutContent.etAmount.text.toString().trim { it <= ' ' }

                amountWithCurrency.put("installmentAmount", amount)
                amountWithCurrency.put("frequency", AppUtils.toFrequencyCode(frequency))

                amountWithCurrency.put("amount", amount)

                amountWithCurrency.put("startDate", startDate)
                if (periodType == "end_date") {
                    amountWithCurrency.put("endDate", endDate)
                } else {
                    params.put("maxPeriod", true)
                }


                // Step-up is sent only when its row is visible and ticked. Half-yearly maps to
                // "H", and any other checked button, or none, maps to "Y".
                if (binding!!.layoutContent.llStepUp.visibility == View.VISIBLE) {
                    if (binding!!.layoutContent.cbStepUp.isChecked) {
                        amountWithCurrency.put(
                            "stepUpFreq",
                            if (binding!!.layoutContent.rgStepUpFrequency.checkedRadioButtonId == R.id.rbHalfYearly) "H" else "Y"
                        )
                        amountWithCurrency.put("stepUpAmount", binding!!.layoutContent.etStepUpAmount.text.toString())
                    }
                }
            } else {
                // Lumpsum orders send the trimmed amount, and non-"G" types also send the
                // frequency code.
                amountWithCurrency.put("amount", binding!!.layoutContent.etAmount.text.toString().trim { it <= ' ' })
                if (!investmentType.equals("G", ignoreCase = true)) {
                    amountWithCurrency.put("frequency", AppUtils.toFrequencyCode(frequency))
                }
            }
            amountWithCurrency.put("weeklyDates", weeklyDates)
            params.put("item", amountWithCurrency)

            additionalDetails.put("amount", binding!!.layoutContent.etAmount.text.toString().trim { it <= ' ' })
            additionalDetails.put("investorName", (investorName))
            params.put("iinNo", iinNo)

            // The first checked bank row is used. addDebitMandateDetails takes the last checked
            // row instead.
            var bankObject: JSONObject? = null
            val bankStates = installmentAdapter?.checkedStates!!
            for (i in 0 until bankStates.size) {
                if (installmentAdapter?.checkedStates!![i]!!) {
                    bankObject = installmentAdapter?.items!![i]
                    break
                }
            }

            // Payment details are only filled in once a bank has been selected
            if (bankObject != null) {
                // For every mode except Mandate, each checked mandate row's ids and dates are
                // copied into paymentDetails, and later rows overwrite earlier ones.
                if (!paymentMode.equals("Mandate", ignoreCase = true)) {
                    try {
                        val mandateStates = mandateAdapter?.checkedStates!!
                        for (i in 0 until mandateStates.size) {
                            if (mandateAdapter?.checkedStates!![i]!!) {
                                val mandateObj: JSONObject? = mandateAdapter?.items?.get(i)
                                additionalDetails.put("iinMandateId", mandateObj?.optString("iinMandateId"))
                                additionalDetails.put("mandateStatus", mandateObj?.optString("mandateStatus"))
                                additionalDetails.put(
                                    "mandateFromDate",
                                    SessionHelper.convertDate(mandateObj?.optString("mandateFromDate"))
                                )
                                additionalDetails.put(
                                    "mandateToDate",
                                    SessionHelper.convertDate(mandateObj?.optString("mandateToDate"))
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                if (paymentMode.equals("upi", ignoreCase = true)) {
                    // UPI also writes paymentMode at the top level, with the same value the mode
                    // mapping above already set.
                    additionalDetails.put("paymentMode", "upi")
                    params.put("paymentMode", "upi")
                    additionalDetails.put("bankName", bankObject.optString("bankName"))
                    additionalDetails.put("accNo", bankObject.optString("accNo"))
                    additionalDetails.put("ifsc", bankObject.optString("ifsc"))
                    additionalDetails.put("bankBranch", bankObject.optString("bankBranch"))
                    additionalDetails.put("bankCode", bankObject.optString("bankCode"))
                    // immediatePayment is true only for the exact paymentTiming "payNow", ignoring
                    // case.
                    additionalDetails.put(
                        "immediatePayment",
                        paymentTiming.equals("payNow", ignoreCase = true)
                    )
                    if (subType.equals("sip", ignoreCase = true)) {
                        addMandateDetails(additionalDetails)
                    }
                }
                else if (paymentMode.equals("netBanking", ignoreCase = true)) {
                    additionalDetails.put("paymentMode", "online")
                    additionalDetails.put("bankName", bankObject.optString("bankName"))
                    additionalDetails.put("accNo", bankObject.optString("accNo"))
                    additionalDetails.put("ifsc", bankObject.optString("ifsc"))
                    additionalDetails.put("bankBranch", bankObject.optString("bankBranch"))
                    additionalDetails.put("bankCode", bankObject.optString("bankCode"))
                    additionalDetails.put(
                        "immediatePayment",
                        paymentTiming.equals("payNow", ignoreCase = true)
                    )
                    if (subType.equals("sip", ignoreCase = true)) {
                        addMandateDetails(additionalDetails)
                    }
                }
                else if (paymentMode.equals("Mandate", ignoreCase = true)) {
                    addDebitMandateDetails(additionalDetails)
                }
                else if (paymentMode.equals("RTGS", ignoreCase = true)) {
                    additionalDetails.put("paymentMode", "rtgs/neft")
                    additionalDetails.put("bankName", bankObject.optString("bankName"))
                    additionalDetails.put("accNo", bankObject.optString("accNo"))
                    additionalDetails.put("ifsc", bankObject.optString("ifsc"))
                    additionalDetails.put(
                        "bankBranch",
                        if (bankObject.has("branchName")) bankObject.optString("branchName") else bankObject.optString(
                            "bankBranch"
                        )
                    )
                    additionalDetails.put("bankCode", bankObject.optString("bankCode"))
                    if (subType.equals("sip", ignoreCase = true)) {
                        addMandateDetails(additionalDetails)
                    }

                    // Only "pay_later" marks the transfer as unpaid. Any other timing sends the
                    // UTR and converts the transfer date from dd-MM-yyyy to yyyy-MM-dd. Text that
                    // does not parse throws, the outer catch swallows it, and paymentDetails is
                    // then left out of the body.
                    if (paymentTiming.equals("pay_later", ignoreCase = true)) {
                        additionalDetails.put("isAlreadyPaid", false)
                    } else {
                        additionalDetails.put("isAlreadyPaid", true)
                        additionalDetails.put("UTR", binding!!.layoutContent.etUtr.text.toString())
                        val strDate: String = binding!!.layoutContent.etTransferDate.text.toString()
                        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
                        val newDate = sdf.parse(strDate)
                        additionalDetails.put("transferDate", dateFormat.format(newDate!!))
                    }
                }
                else if (paymentMode.equals("cheque", ignoreCase = true)) {
                    additionalDetails.put("paymentMode", "cheque")
                    additionalDetails.put("bankName", bankObject.optString("bankName"))
                    additionalDetails.put("accNo", bankObject.optString("accNo"))
                    additionalDetails.put("ifsc", bankObject.optString("ifsc"))
                    additionalDetails.put(
                        "bankBranch",
                        if (bankObject.has("branchName")) bankObject.optString("branchName") else bankObject.optString(
                            "bankBranch"
                        )
                    )
                    additionalDetails.put("bankCode", bankObject.optString("bankCode"))
                    if (subType.equals("sip", ignoreCase = true)) {
                        addMandateDetails(additionalDetails)
                    }

                    // The cheque date goes through the same dd-MM-yyyy to yyyy-MM-dd conversion,
                    // so an unparseable date again ends building at the outer catch.
                    additionalDetails.put("chequeNo", binding!!.layoutContent.etChequeNo.text.toString())
                    additionalDetails.put("micrNo", binding!!.layoutContent.etMicrNo.text.toString())
                    val strDate: String = binding!!.layoutContent.etChequeDate.text.toString()
                    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
                    val newDate = sdf.parse(strDate)
                    additionalDetails.put("chequeDate", dateFormat.format(newDate!!))
                    additionalDetails.put("chequeDepositMode", productType)
                }
            }

            // paymentDetails is always attached; it stays an object holding only amount and
            // investorName when no bank row is checked.
            params.put("paymentDetails", additionalDetails)
            if (binding!!.layoutContent.llRedeemBankList.visibility == View.VISIBLE) {
                params.put("redemptionBankAcNo", redemptionAccNo)
                params.put("redemptionBankCode", redemptionBankCode)
                params.put("redemptionBankIFSC", redemptionIfsc)
            }
            if (ignoreDuplicate) {
                params.put("ignoreDuplicate", "N")
            }
        } catch (e: Exception) {
        }
        // The POST carries params as built so far, even if building stopped early at an exception.
        // Replies go to PurchaseResponseListener with code 19, and NseActivityResultHandler with
        // code 3 is the other listener.
        val request: Request<*> = PurchaseRequest(
            postUrl,
            params,
            this, PurchaseResponseListener(this, 19, postUrl), NseActivityResultHandler(this, 3)
        )
        // Volley reads the timeout in milliseconds, so this POST waits up to 50 seconds.
        request.retryPolicy = (object : RetryPolicy {
            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val appApplication = application as AppApplication
                    appApplication.showSessionExpiredDialog(
                        this@NseTransactionActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }
        })
        AppApplication.requestQueue(this).add(request)
    }

    fun logPurchaseEvent(eventType: String, status: String, type: String, amount: String, msg: String) {
        // The screen name is fixed to "New Purchase Screen". The other five values pass through in
        // order, so saveApiLog callers fill them with URL, label, response, time and tag.
        val event = AnalyticsEvent(
            eventType,
            status,
            type,
            "New Purchase Screen",
            amount,
            msg
        )
        // The event is handed to AppExecutors' executor inside PurchaseEventTask with code 12,
        // rather than stored on the calling thread.
        AppExecutors.getInstance().executor.execute(
            PurchaseEventTask(this, 12, event)
        )
    }
}
