package app.transactions

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import app.adapters.FdIssuerAdapter
import app.broker.ui.Country2SuggestionListener
import app.broker.ui.DispatchingItemClickListener
import app.broker.ui.IndexedItemClickListener
import app.databinding.TermDepositBinding
import app.session.SessionHelper
import app.mandate.request.ListItemClickListener
import app.network.ApiRequest
import app.onboarding.ClickDispatcher
import app.onboarding.OnBoardingClickListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.BaseFragment2
import app.util.UserSession
import com.iw.ninestar.R
import kotlinx.coroutines.Job
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.others.ToolbarFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class AddFdTransactionFragment : BaseFragment2<TermDepositBinding>(),
    ToolbarFragment.ToolbarListener {
    var selectedIndex: Int = 0
    var selectedSubIndex: Int = 0


    var investorLocked = false
    var subAssetLocked = false
    var datePicker: Job? = null
    lateinit var mSession: UserSession
    lateinit var app: AppApplication
    var clientActivity: ClientActivity? = null
    var brokerActivity: BrokerActivity? = null
    var forCreate: Boolean? = null
    var fdDetails: JSONObject? = null
    var position: Int = 0
    var issuerAdapter: FdIssuerAdapter? = null
    var items: MutableList<Any> = ArrayList<Any>()
    var arnList: MutableList<String> = ArrayList<String>()
    var arnId: String = ""
    var bankList: MutableList<Any> = ArrayList<Any>()
    var schemeList: MutableList<Any> = ArrayList<Any>()
    var subAssetId: String = ""
    var compoundingTypes: Map<String, String> = emptyMap()

    var compoundingCode: String = ""
    var applicantUid: String = ""
    var fixedAssetTxnId: String = ""
    var fixedAssetId: String = ""

    companion object {
        const val NO_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: AddFdTransactionFragment): TermDepositBinding {
            return fragment.binding
        }

        @JvmStatic
        fun addMonthsAndDays(
            fragment: AddFdTransactionFragment,
            s: String?,
            i: Int,
            i1: Int,
        ): String {
            val format2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // Parsing uses the device locale for month names, so the text must come from the same
            // "dd MMM yyyy" pattern. A string that does not match throws ParseException.
            val startDate = format2.parse(s)
            val calendar = Calendar.getInstance()
            calendar.time = startDate!!
            calendar.add(Calendar.MONTH, i)
            calendar.add(Calendar.DAY_OF_MONTH, i1)
            val endDate = calendar.time
            return format2.format(endDate)
        }

        @JvmStatic
        fun setupArnSpinner(fragment: AddFdTransactionFragment) {
            val adapter = ArrayAdapter<String?>(
                fragment.requireContext(),
                R.layout.spinner_dropdown,
                fragment.arnList
            )
            fragment.binding.acArn.setAdapter<ArrayAdapter<*>?>(adapter)
            fragment.binding.acArn.setOnClickListener(FieldClickListener(fragment, 1))
            fragment.binding.acArn.setOnItemClickListener(Country2SuggestionListener(3, fragment))
        }

        @JvmStatic
        fun populateInvestors(
            fragment: AddFdTransactionFragment,
            investments: MutableList<JSONObject>,
        ) {
            val investorNames: MutableList<String> = ArrayList<String>()
            for (investment in investments) {
                val name = investment.optString("name")
                val pan = investment.optString("pan")
                // org.json's optString returns the text "null" for a JSON null value, which is why
                // " / pan" is skipped in that case.
                val investorName: String =
                    name + (if (pan != "null") " / $pan" else "")
                investorNames.add(investorName)
            }
            val adapter = ArrayAdapter<String?>(
                fragment.requireContext(),
                R.layout.spinner_dropdown,
                investorNames
            )
            fragment.binding.acSelectInvestor.setAdapter<ArrayAdapter<*>?>(adapter)
            fragment.binding.acSelectInvestor.addTextChangedListener(ApiFragment2(fragment))

            // The click listener gets the same list the labels were built from, so a clicked
            // position maps to the matching investor object.
            fragment.binding.acSelectInvestor.setOnItemClickListener(ListItemClickListener(fragment, 2, investments))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun putTextIfPresent(obj: JSONObject, key: String, text: Editable?) {
            if (text != null && text.length > 0) {
                obj.put(key, text.toString().trim())
            }
        }
    }

    override fun onViewCreated(view: View) {
        val fragToolbar = getChildFragmentManager()
            .F(R.id.frag_toolBar) as ToolbarFragment?
        if (fragToolbar != null) {
            fragToolbar.setUpToolBar(getString(R.string.fixed_deposit_entry_form), true, false, false, false)
        }
        if (fragToolbar != null) {
            fragToolbar.toolbarListener = this
        }
        // Display label of each FD type mapped to the code sent to the server
        compoundingTypes = mapOf(
            "Yearly Compounding" to "YC",
            "Yearly Payout" to "YP",
            "Half Yearly Compounding" to "HC",
            "Half Yearly Payout" to "HP",
            "Quarterly Compounding" to "QC",
            "Quarterly Payout" to "QP",
            "Monthly Compounding" to "MC",
            "Monthly Payout" to "MP"
        )
        // getBoolean defaults to false when the argument is absent, so a missing flag takes the
        // edit path. That path then requires "fdJson" and throws without it.
        forCreate = requireArguments().getBoolean("forCreate")
        if (forCreate == false) {
            // Editing: fill the form from the existing transaction
            val jsonString = this@AddFdTransactionFragment.requireArguments().getString("fdJson")
            fdDetails = JSONObject(jsonString!!)
            position = this@AddFdTransactionFragment.requireArguments().getInt("position")
            applicantUid = fdDetails!!.optString("applicantUid")
            fixedAssetTxnId = fdDetails!!.optString("fixedAssetTxnid")
            fixedAssetId = fdDetails!!.optString("fixedAssetid")
            binding.acSelectInvestor.setText(fdDetails!!.optString("investorName"))
            // The investor and sub-asset of an existing transaction are fixed, so the picker is
            // disabled and the lock flags are set.
            binding.tilSelectInvestor.setEnabled(false)
            investorLocked = true
            binding.etStartDate
                .setText(AppUtils.toDisplayDate(fdDetails!!.optString("startDate")))
            binding.acArn.setText(fdDetails!!.optString("arnNo"))
            arnId = fdDetails!!.optString("arnid")
            binding.acFdIssuer.setText(fdDetails!!.optString("scheme"))
            subAssetId = fdDetails!!.optString("fixedSubAssetid")
            subAssetLocked = true
            binding.etPeriodMonths.setText(fdDetails!!.optString("month"))
            binding.etPeriodDays.setText(fdDetails!!.optString("day"))
            binding.etInterestRate
                .setText(fdDetails!!.optString("rateOfInterest"))
            binding.etMaturityDate
                .setText(AppUtils.toDisplayDate(fdDetails!!.optString("endDate")))
            // Commission rates are shown only to brokers. For clients the broker-only layout is
            // hidden further down.
            if (brokerActivity != null) {
                val commIn = fdDetails!!.optString("commissionInRate")
                // JSON null arrives as the text "null" from optString, so it is mapped to an empty
                // field rather than displayed.
                binding.etComInRate.setText(if (commIn == "null") "" else commIn)
                val commOut = fdDetails!!.optString("commissionOutRate")
                binding.etComOutRate.setText(if (commOut == "null") "" else commOut)
            }
            val interestFrequency = fdDetails!!.optString("fdType")
            binding.acFdType.setText(interestFrequency)
            // Throws if the stored fdType is not exactly one of the eight display labels above,
            // because the label is looked up verbatim and the result is force-unwrapped.
            compoundingCode = compoundingTypes.get(interestFrequency)!!
            binding.etAmount
                .setText(fdDetails!!.optString("amount"))
            val bank = fdDetails!!.optString("bank")
            binding.etBank.setText(if (bank == "null") "" else bank)
            val cheque = fdDetails!!.optString("chequeFDRNo")
            binding.etChequeFdrNo.setText(if (cheque == "null") "" else cheque)
            val ref = fdDetails!!.optString("refNo")
            binding.etRefNo.setText(if (ref == "null") "" else ref)
            val remarks = fdDetails!!.optString("remarks")
            binding.etRemarks.setText(if (remarks == "null") "" else remarks)
            binding.btnSubmit.setText(R.string.txt_Submit)
        }
        if (forCreate == true) {
            if (brokerActivity != null) {
                binding.acSelectInvestor.setFocusable(true)
                // The search term after nameLike= is left empty, so the first request is made
                // without a name filter.
                val baseUrl2 = "https://" + mSession.hostName() + mSession.basePath() +
                        ApiUrls.BROKER_INVESTOR_SEARCH_PATH
                val brokerLevelNo = SessionHelper.levelNo(mSession)
                val userId = SessionHelper.userId(mSession)
                val securitySuffix2 = AppUtils.appendRefreshKey(
                    mSession,
                    "${baseUrl2}levelNo=$brokerLevelNo&uid=$userId&nameLike="
                )
                // This list is handed to the success callback, which works on this same instance.
                val investments: MutableList<JSONObject> = ArrayList<JSONObject>()
                ApiRequest(
                    requireContext(),
                    mSession
                ).execute(
                    securitySuffix2,
                    BrokerInvestorsStartCallback(this@AddFdTransactionFragment),
                    BrokerInvestorsSuccessCallback(
                        this@AddFdTransactionFragment,
                        investments
                    ),
                    BrokerInvestorsFailureCallback.INSTANCE,
                    ErrorLogger.INSTANCE
                )
            } else {
                binding.acSelectInvestor.setFocusable(false)
                val baseUrl = "https://" + mSession.hostName() + mSession.basePath() +
                        ApiUrls.CLIENT_INVESTOR_LIST_PATH
                val levelNo = 100
                val userId = SessionHelper.userId(mSession)
                val selectedUser = SessionHelper.selectedUser(mSession)
                val securitySuffix = AppUtils.appendRefreshKey(
                    mSession, "$baseUrl" +
                            "levelNo=" + levelNo + "&investorUid=" + userId + "&selectedUser=" + selectedUser
                )
                val investments: MutableList<JSONObject> = ArrayList<JSONObject>()
                ApiRequest(
                    requireContext(),
                    mSession
                ).execute(
                    securitySuffix,
                    ClientInvestorsStartCallback(this@AddFdTransactionFragment),
                    ClientInvestorsSuccessCallback(
                        this@AddFdTransactionFragment,
                        investments
                    ),
                    ClientInvestorsFailureCallback(this@AddFdTransactionFragment),
                    ClientInvestorsErrorCallback(this@AddFdTransactionFragment)
                )
            }
            binding.btnSubmit.setText(R.string.add_transaction)
        }
        binding.acSelectInvestor.setOnClickListener(DropdownClickListener(this, 0))
        // Today's date is written in the same "dd MMM yyyy" pattern that addMonthsAndDays and
        // formatDate parse, so the start date can feed both directly.
        if (forCreate == true) {
            val today = Calendar.getInstance().time
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formattedDate = sdf.format(today)
            binding.etStartDate.setText(formattedDate)
        }
        binding.etStartDate.setOnClickListener(PickerClickListener(this, 0))
        binding.acArn.setOnClickListener(OnBoardingClickListener(9, this))
        val baseUrl = if (brokerActivity != null)
            "https://" + mSession.hostName() + mSession.basePath() +
                    ApiUrls.BROKER_BID_DETAILS_PATH + "bid=" + mSession.brokerId()
        else
            "https://" + mSession.hostName() + mSession.basePath() +
                    ApiUrls.CLIENT_BID_DETAILS_PATH +
                    "bid=" + mSession.brokerId() + "&investorUid=" +
                    SessionHelper.userId(mSession) + "&selectedUser=" + SessionHelper.selectedUser(mSession)

        val securitySuffix = AppUtils.appendRefreshKey(mSession, baseUrl)
        ApiRequest(requireContext(), mSession).execute(
            securitySuffix,
            BidDetailsStartCallback(this),
            BidDetailsSuccessCallback(this),
            BidDetailsFailureCallback.INSTANCE,
            BidDetailsErrorCallback.INSTANCE
        )
        // The end icon starts hidden. Its click opens the picker with index 1.
        binding.tilEndIcon.setEndIconVisible(false)
        binding.tilEndIcon.setEndIconOnClickListener(PickerClickListener(this, 1))
        issuerAdapter = FdIssuerAdapter(requireContext())
        binding.acFdIssuer.setAdapter<FdIssuerAdapter?>(issuerAdapter)
        binding.acFdIssuer.addTextChangedListener(FdIssuerTextWatcher(this))
        binding.acFdIssuer.setOnItemClickListener(IndexedItemClickListener(4, this))
        // Length filters cap how many characters can be typed. They do not check the value range.
        binding.etPeriodMonths
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(8)))
        binding.etPeriodMonths.addTextChangedListener(PeriodMonthsTextWatcher(this))
        binding.etPeriodDays
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(8)))
        binding.etPeriodDays.addTextChangedListener(PeriodDaysTextWatcher(this))
        binding.etMaturityDate.setOnClickListener(FieldClickListener(this, 0))
        binding.etInterestRate
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(10)))
        binding.etInterestRate.addTextChangedListener(InterestRateTextWatcher(this))
        binding.etComInRate
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(10)))
        binding.etComInRate.addTextChangedListener(CommissionInRateTextWatcher(this))
        binding.etComOutRate
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(10)))
        binding.etComOutRate.addTextChangedListener(CommissionOutRateTextWatcher(this))
        binding.etAmount.addTextChangedListener(AmountTextWatcher(this))
        if (clientActivity != null) {
            binding.brokerOnlyLayout.setVisibility(View.GONE)
        }
        // mapOf keeps insertion order, so the dropdown lists the types in the order declared
        // above.
        val typesList: List<String> = compoundingTypes.keys.toList()
        val adapter = ArrayAdapter<String?>(
            requireContext(),
            R.layout.spinner_dropdown,
            typesList
        )
        binding.acFdType.setAdapter<ArrayAdapter<*>?>(adapter)
        binding.acFdType.setOnItemClickListener(DispatchingItemClickListener(3, this))
        binding.acFdType.setOnClickListener(DropdownClickListener(this, 1))
        binding.btnSubmit.setOnClickListener(ClickDispatcher(10, this))
    }

    override fun createBinding(): TermDepositBinding {
        return TermDepositBinding.inflate(layoutInflater)
    }

    /**
     * mSession and app are set only when the host is a BrokerActivity or ClientActivity. Any other
     * host leaves the lateinit mSession unset, so onViewCreated fails on first use. Whichever
     * activity field is non-null later decides the broker or client path.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerActivity) {
            this.brokerActivity = context
            this.mSession = UserSession.getInstance(context)
            this.app = context.getApplicationContext() as AppApplication
            this.mSession = UserSession.getInstance(context)
        } else if (context is ClientActivity) {
            this.clientActivity = context
            this.mSession = UserSession.getInstance(context)
            this.app = context.getApplicationContext() as AppApplication
            this.mSession = UserSession.getInstance(context)
        }
    }

    override fun onToolbarIconClick(view: ImageView) {
    }


    /**
     * Input must be in "dd MMM yyyy". For "05 Mar 2024", i=1 with inputFormat gives
     * "2024-03-05T00:00:00.000Z", i=1 without gives "2024-03-05", i=2 without gives "05-03-2024",
     * and any other case gives "05-03-2024T00:00:00.000Z". The quoted 'Z' is literal text, so the
     * time is local midnight, not UTC.
     */
    @Throws(ParseException::class)
    fun formatDate(i: Int, date: String, inputFormat: Boolean): String {
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

        val fullDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val basicDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val shortDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val jsonDateFormat = SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        val dateToFormat: SimpleDateFormat = when {
            i == 1 && inputFormat -> fullDateFormat
            i == 1 && !inputFormat -> basicDateFormat
            i == 2 && !inputFormat -> shortDateFormat
            else -> jsonDateFormat
        }

        val parsedDate = outputFormat.parse(date)
        // SimpleDateFormat.parse(String) throws on bad input rather than returning null, so the
        // force-unwrap is only reached with a real date.
        return parsedDate?.let { dateToFormat.format(it) }!!
    }


    /**
     * Throws if view is null, because the window token is read from it.
     */
    fun hideKeyboard(view: View?) {
        val inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }
}
