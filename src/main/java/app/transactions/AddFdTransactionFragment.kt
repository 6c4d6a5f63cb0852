/*
 * Runs the fixed-deposit entry form for both broker and client hosts. onAttach records which
 * activity hosts the fragment and the session. onViewCreated then fills the form from the "fdJson"
 * argument when editing, or stamps today's date when creating, starts the investor-list and
 * bid-details requests, and wires a watcher or listener onto each field. The reply handlers
 * (onInvestors, onBidDetails, investorListener) parse status/result JSON into the dropdown
 * adapters. selectInvestor, selectArn and selectIssuer store the chosen ids in public fields that
 * the other listener classes read. onAttach must run before onViewCreated, because the latter
 * reads mSession and brokerActivity.
 */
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
import app.util.ProgressHelper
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


    /**
     * Set to true only on the edit path; onInvestors checks it so that a client's single investor
     * is not auto-picked over the one already being edited.
     */
    var investorLocked = false
    var subAssetLocked = false
    var datePicker: Job? = null
    lateinit var mSession: UserSession
    lateinit var app: AppApplication
    var clientActivity: ClientActivity? = null
    var brokerActivity: BrokerActivity? = null
    /**
     * Read from the "forCreate" argument; false takes the edit branch and true the create branch
     * of onViewCreated.
     */
    var forCreate: Boolean? = null
    /**
     * The parsed "fdJson" argument on the edit path; stays null when creating.
     */
    var fdDetails: JSONObject? = null
    var position: Int = 0
    var issuerAdapter: FdIssuerAdapter? = null
    var items: MutableList<Any> = ArrayList<Any>()
    /**
     * ARN numbers shown in the ARN dropdown, filled in the same loop as arnData, so index n of one
     * matches index n of the other; selectArn relies on that pairing.
     */
    var arnList: MutableList<String> = ArrayList<String>()
    /**
     * Empty until an ARN is chosen or loaded from the edited transaction; onBidDetails auto-fills
     * only while it is still empty, so a stored arnid is kept.
     */
    var arnId: String = ""
    var bankList: MutableList<Any> = ArrayList<Any>()
    var schemeList: MutableList<Any> = ArrayList<Any>()
    var subAssetId: String = ""
    /**
     * Filled in onViewCreated: display label to the short code. The labels feed the FD type
     * dropdown, and the codes end up in fdType.
     */
    var compoundingTypes: Map<String, String> = emptyMap()

    /**
     * Code of the edited transaction's FD type, looked up from its display label.
     */
    var compoundingCode: String = ""
    /**
     * Id of the applicant; taken from the edit payload or from selectInvestor.
     */
    var applicantUid: String = ""
    var fixedAssetTxnId: String = ""
    var fixedAssetId: String = ""

    /** Names the submit (onboarding ClickDispatcher kind 10) reads; kept in step with the fields above. */
    @JvmField
    var isValidInvestor = false
    @JvmField
    var isValidIssuer = false
    @JvmField
    var isInvestorLogin: Boolean? = null
    /**
     * The full JSON row of the investor picked from the dropdown; null until a pick is made.
     */
    @JvmField
    var investorData: JSONObject? = null
    @JvmField
    var fixedSubAssetId: String = ""
    /**
     * Short compounding code such as "QC"; kept current by the acFdType text watcher and starts
     * empty.
     */
    @JvmField
    var fdType: String = ""
    /**
     * Same object as fdDetails on the edit path; null when creating.
     */
    @JvmField
    var editData: JSONObject? = null
    /** ARN rows of the bid details, in the order of arnList. */
    @JvmField
    var arnData: MutableList<JSONObject> = ArrayList()
    /** Set while the form itself writes the investor / issuer text, so the watchers keep the pick. */
    @JvmField
    var selectingInvestor = false
    @JvmField
    var selectingIssuer = false
    /**
     * Held so that populateInvestors can detach the previous watcher before attaching a new one.
     * Without this, every investor reply would stack another watcher on the same field.
     */
    private var investorWatcher: android.text.TextWatcher? = null

    /** The form's binding (same as the static getBinding(fragment)). */
    fun getBinding(): TermDepositBinding = binding

    /**
     * Static helpers that take the fragment as a parameter, so classes outside the fragment can
     * reach its binding and fields.
     */
    companion object {
        const val NO_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: AddFdTransactionFragment): TermDepositBinding {
            return fragment.binding
        }

        /**
         * Parses s in the "dd MMM yyyy" pattern, adds i months and then i1 days on a Calendar, and
         * formats the result in the same pattern. The order matters: adding a month to day 31
         * clamps to the last day of a shorter month before the days are added. Unparseable text
         * throws ParseException, which updateMaturityDate catches.
         */
        @JvmStatic
        fun addMonthsAndDays(
            fragment: AddFdTransactionFragment,
            s: String?,
            i: Int,
            i1: Int,
        ): String {
            // Month abbreviations follow the device locale, so the start text must be written in
            // that locale for parse to succeed.
            val format2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val startDate = format2.parse(s)
            val calendar = Calendar.getInstance()
            calendar.time = startDate!!
            calendar.add(Calendar.MONTH, i)
            calendar.add(Calendar.DAY_OF_MONTH, i1)
            val endDate = calendar.time
            return format2.format(endDate)
        }

        /**
         * Builds the ARN dropdown from arnList as it stands; onBidDetails calls this after
         * refilling the list.
         */
        @JvmStatic
        fun setupArnSpinner(fragment: AddFdTransactionFragment) {
            val adapter = ArrayAdapter<String>(
                fragment.requireContext(),
                R.layout.spinner_dropdown,
                fragment.arnList
            )
            fragment.binding.acArn.setAdapter<ArrayAdapter<*>?>(adapter)
            fragment.binding.acArn.setOnClickListener(FieldClickListener(fragment, 1))
            fragment.binding.acArn.setOnItemClickListener(Country2SuggestionListener(3, fragment))
        }

        /**
         * Builds labels of the form "name / pan" for the investor dropdown. For example, name "A"
         * with pan "P1" gives "A / P1". A JSON null pan, which optString returns as the text
         * "null", gives just "A".
         */
        @JvmStatic
        fun populateInvestors(
            fragment: AddFdTransactionFragment,
            investments: MutableList<JSONObject>,
        ) {
            val investorNames: MutableList<String> = ArrayList<String>()
            for (investment in investments) {
                val name = investment.optString("name")
                val pan = investment.optString("pan")
                val investorName: String =
                    name + (if (pan != "null") " / $pan" else "")
                investorNames.add(investorName)
            }
            val adapter = ArrayAdapter<String>(
                fragment.requireContext(),
                R.layout.spinner_dropdown,
                investorNames
            )
            fragment.binding.acSelectInvestor.setAdapter<ArrayAdapter<*>?>(adapter)
            // Removes the earlier watcher before installing a fresh ApiFragment2, so repeated
            // replies leave exactly one watcher on the field.
            fragment.investorWatcher?.let { fragment.binding.acSelectInvestor.removeTextChangedListener(it) }
            fragment.investorWatcher = ApiFragment2(fragment)
            fragment.binding.acSelectInvestor.addTextChangedListener(fragment.investorWatcher)

            // The click listener gets the same investments list the labels were built from, so a
            // clicked position maps to the matching JSON row.
            fragment.binding.acSelectInvestor.setOnItemClickListener(ListItemClickListener(fragment, 2, investments))
        }

        /**
         * Puts the trimmed text only when the field has at least one character. A field holding
         * only spaces passes the length check and is stored as an empty string.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun putTextIfPresent(obj: JSONObject, key: String, text: Editable?) {
            if (text != null && text.length > 0) {
                obj.put(key, text.toString().trim())
            }
        }

        /** A rate field takes 0 to 100; a larger value is flagged on its field. */
        @JvmStatic
        fun checkRate(text: Editable?, field: com.google.android.material.textfield.TextInputLayout?) {
            // Blank or non-numeric text returns without touching the field. Only values above 100
            // set the error: "100" passes, while "100.5" is flagged. An existing error is never
            // cleared here.
            val rate = text?.toString()?.trim()?.toDoubleOrNull() ?: return
            if (rate > 100) {
                field?.isErrorEnabled = true
                field?.error = "*Please enter a valid rate"
            }
        }
    }

    override fun onViewCreated(view: View) {
        val fragToolbar = getChildFragmentManager()
            .findFragmentById(R.id.frag_toolBar) as ToolbarFragment?
        if (fragToolbar != null) {
            // Sets the toolbar title. Registering the listener routes toolbar icon clicks to
            // onToolbarIconClick.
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
        // getBoolean yields false when the argument is missing, which sends the fragment down the
        // edit branch, and that branch needs "fdJson".
        forCreate = requireArguments().getBoolean("forCreate")
        if (forCreate == false) {
            // Editing: fill the form from the existing transaction
            val jsonString = this@AddFdTransactionFragment.requireArguments().getString("fdJson")
            // On the edit path the "fdJson" argument must be present and hold a valid JSON object.
            fdDetails = JSONObject(jsonString!!)
            editData = fdDetails
            position = this@AddFdTransactionFragment.requireArguments().getInt("position")
            applicantUid = fdDetails!!.optString("applicantUid")
            fixedAssetTxnId = fdDetails!!.optString("fixedAssetTxnid")
            fixedAssetId = fdDetails!!.optString("fixedAssetid")
            binding.acSelectInvestor.setText(fdDetails!!.optString("investorName"))
            // The investor of an existing transaction cannot be changed, so the field is disabled
            // and marked both locked and valid.
            binding.tilSelectInvestor.setEnabled(false)
            investorLocked = true
            isValidInvestor = true
            binding.etStartDate
                .setText(AppUtils.toDisplayDate(fdDetails!!.optString("startDate")))
            binding.acArn.setText(fdDetails!!.optString("arnNo"))
            arnId = fdDetails!!.optString("arnid")
            binding.acFdIssuer.setText(fdDetails!!.optString("scheme"))
            subAssetId = fdDetails!!.optString("fixedSubAssetid")
            // The issuer from the edit payload counts as already chosen, so fixedSubAssetId and
            // isValidIssuer are set without a dropdown pick.
            subAssetLocked = true
            fixedSubAssetId = subAssetId
            isValidIssuer = true
            binding.etPeriodMonths.setText(fdDetails!!.optString("month"))
            binding.etPeriodDays.setText(fdDetails!!.optString("day"))
            binding.etInterestRate
                .setText(fdDetails!!.optString("rateOfInterest"))
            binding.etMaturityDate
                .setText(AppUtils.toDisplayDate(fdDetails!!.optString("endDate")))
            // Commission rates are filled only for a broker host; for a client the broker-only
            // layout is hidden further down.
            if (brokerActivity != null) {
                val commIn = fdDetails!!.optString("commissionInRate")
                // optString returns the text "null" for a JSON null, so that case is mapped to an
                // empty field instead of showing the word.
                binding.etComInRate.setText(if (commIn == "null") "" else commIn)
                val commOut = fdDetails!!.optString("commissionOutRate")
                binding.etComOutRate.setText(if (commOut == "null") "" else commOut)
            }
            val interestFrequency = fdDetails!!.optString("fdType")
            binding.acFdType.setText(interestFrequency)
            // The stored fdType must be one of the labels in compoundingTypes for this lookup to
            // yield a code.
            compoundingCode = compoundingTypes.get(interestFrequency)!!
            fdType = compoundingCode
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
            // Brokers can type in the investor field. The first load sends an empty nameLike, and
            // later searches are sent by searchInvestors with the typed text.
            if (brokerActivity != null) {
                binding.acSelectInvestor.setFocusable(true)
                val baseUrl2 = "https://" + mSession.hostName() + mSession.basePath() +
                        ApiUrls.BROKER_INVESTOR_SEARCH_PATH
                val brokerLevelNo = SessionHelper.levelNo(mSession)
                val userId = SessionHelper.userId(mSession)
                val securitySuffix2 = AppUtils.appendRefreshKey(
                    mSession,
                    "${baseUrl2}levelNo=$brokerLevelNo&uid=$userId&nameLike="
                )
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
                // Clients cannot type here; they pick from the list returned for their own user
                // and selected user.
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
        if (forCreate == true) {
            // Today's date uses the same "dd MMM yyyy" pattern that addMonthsAndDays and
            // formatDate parse.
            val today = Calendar.getInstance().time
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val formattedDate = sdf.format(today)
            binding.etStartDate.setText(formattedDate)
        }
        binding.etStartDate.setOnClickListener(PickerClickListener(this, 0))
        binding.acArn.setOnClickListener(OnBoardingClickListener(9, this))
        // The bid-details URL always carries the broker id; a client host also adds its
        // investorUid and selectedUser.
        val baseUrl = if (brokerActivity != null)
            "https://" + mSession.hostName() + mSession.basePath() +
                    ApiUrls.BROKER_BID_DETAILS_PATH + "bid=" + mSession.brokerId()
        else
            "https://" + mSession.hostName() + mSession.basePath() +
                    ApiUrls.CLIENT_BID_DETAILS_PATH +
                    "bid=" + mSession.brokerId() + "&investorUid=" +
                    SessionHelper.userId(mSession) + "&selectedUser=" + SessionHelper.selectedUser(mSession)

        val securitySuffix = AppUtils.appendRefreshKey(mSession, baseUrl)
        // The bid-details request runs on both the create and the edit path.
        ApiRequest(requireContext(), mSession).execute(
            securitySuffix,
            BidDetailsStartCallback(this),
            BidDetailsSuccessCallback(this),
            BidDetailsFailureCallback.INSTANCE,
            BidDetailsErrorCallback.INSTANCE
        )
        // The end icon starts hidden, but its click listener is set now so it works once the icon
        // is shown.
        binding.tilEndIcon.setEndIconVisible(false)
        binding.tilEndIcon.setEndIconOnClickListener(PickerClickListener(this, 1))
        issuerAdapter = FdIssuerAdapter(requireContext())
        binding.acFdIssuer.setAdapter<FdIssuerAdapter?>(issuerAdapter)
        binding.acFdIssuer.addTextChangedListener(FdIssuerTextWatcher(this))
        binding.acFdIssuer.setOnItemClickListener(IndexedItemClickListener(4, this))
        // Eight digits at most keep the period value below Int's limit, so toIntOrNull in
        // updateMaturityDate never fails because of overflow.
        binding.etPeriodMonths
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(8)))
        binding.etPeriodMonths.addTextChangedListener(PeriodMonthsTextWatcher(this))
        binding.etPeriodDays
            .setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(8)))
        binding.etPeriodDays.addTextChangedListener(PeriodDaysTextWatcher(this))
        binding.etMaturityDate.setOnClickListener(FieldClickListener(this, 0))
        // Rate fields are capped at ten characters; the value limit is enforced separately by
        // checkRate.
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
        // Only a client host hides the broker-only section; a broker host leaves it visible.
        if (clientActivity != null) {
            binding.brokerOnlyLayout.setVisibility(View.GONE)
        }
        // mapOf keeps insertion order, so the dropdown lists the types in the order they were
        // declared above.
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
        binding.acFdType.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An unknown label keeps the previous code, so typing free text does not wipe a
                // code that was already chosen; the field's error is cleared on every change.
                fdType = compoundingTypes[s.toString()] ?: fdType
                binding.tilSelectType.error = null
            }
        })
    }

    override fun createBinding(): TermDepositBinding {
        return TermDepositBinding.inflate(layoutInflater)
    }

    /**
     * The host must be a BrokerActivity or a ClientActivity, because only those branches set
     * mSession and app.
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
        // isInvestorLogin is true only when a ClientActivity hosts the fragment.
        isInvestorLogin = clientActivity != null
    }

    override fun onToolbarIconClick(view: ImageView) {
    }


    /**
     * Parses a "dd MMM yyyy" date and reformats it. i=1 with inputFormat gives the full ISO-style
     * pattern; i=1 without it gives yyyy-MM-dd; i=2 without it gives dd-MM-yyyy. Every other
     * combination, including i=2 with inputFormat, falls to the dd-MM-yyyy pattern with a time
     * part. The parsed date carries no time, so the time part always reads 00:00:00.000, and the Z
     * is literal text with no time-zone conversion.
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
        return parsedDate?.let { dateToFormat.format(it) }!!
    }


    fun showProgress(show: Boolean) {
        if (show) ProgressHelper.show(requireContext()) else ProgressHelper.hide()
    }

    /** Investor list reply (broker search or the client's applicants) into the investor dropdown. */
    fun onInvestors(response: String, investors: MutableList<JSONObject>, isClient: Boolean) {
        // The reply can arrive after the fragment has been detached; touching the binding then
        // would fail, so the reply is dropped.
        if (!isAdded) return
        try {
            val json = JSONObject(response)
            // Any non-zero status leaves the current list and dropdown unchanged.
            if (json.optInt("status") != 0) return
            val result = json.optJSONObject("result")
            // Accepts either result.data or a top-level result array, and stops if neither is
            // present.
            val data = result?.optJSONArray("data") ?: json.optJSONArray("result") ?: return
            investors.clear()
            for (i in 0 until data.length()) {
                data.optJSONObject(i)?.let { investors.add(it) }
            }
            populateInvestors(this, investors)
            // A client with exactly one investor gets it picked automatically. selectInvestor runs
            // first, then the label is written with selectingInvestor raised so the watcher keeps
            // the pick; passing false to setText stops the dropdown from filtering.
            if (isClient && investors.size == 1 && !investorLocked) {
                selectInvestor(investors[0])
                selectingInvestor = true
                binding.acSelectInvestor.setText(investors[0].optString("name"), false)
                selectingInvestor = false
            } else if (binding.acSelectInvestor.hasFocus() && investors.isNotEmpty()) {
                binding.acSelectInvestor.showDropDown()
            }
        } catch (e: JSONException) {
        }
    }

    /** The broker's investors whose name contains the typed text. */
    fun searchInvestors(name: String) {
        // The typed name is URL-encoded so that spaces and symbols stay inside the nameLike
        // parameter.
        val url = AppUtils.appendRefreshKey(
            mSession,
            "https://" + mSession.hostName() + mSession.basePath() + ApiUrls.BROKER_INVESTOR_SEARCH_PATH +
                "levelNo=" + SessionHelper.levelNo(mSession) + "&uid=" + SessionHelper.userId(mSession) +
                "&nameLike=" + java.net.URLEncoder.encode(name, "UTF-8")
        )
        val investments: MutableList<JSONObject> = ArrayList()
        // The start callback is a no-op, so these searches run without the progress indicator the
        // first load shows.
        ApiRequest(requireContext(), mSession).execute(
            url, { _: Boolean -> null }, BrokerInvestorsSuccessCallback(this, investments),
            BrokerInvestorsFailureCallback.INSTANCE, ErrorLogger.INSTANCE
        )
    }

    /**
     * Records the picked investor and clears the field's error. applicantUid falls back to the
     * row's "uid" when it has no "applicantUid".
     */
    fun selectInvestor(investor: JSONObject) {
        investorData = investor
        isValidInvestor = true
        applicantUid = investor.optString("applicantUid", investor.optString("uid"))
        binding.tilSelectInvestor.error = null
        binding.tilSelectInvestor.isErrorEnabled = false
    }

    /** ARN list reply (bid details): result.data rows into arnList / arnData and the ARN dropdown. */
    fun onBidDetails(response: String) {
        // Same guards as onInvestors: a detached fragment, a non-zero status or a missing
        // result.data leaves everything as it was.
        if (!isAdded) return
        try {
            val json = JSONObject(response)
            if (json.optInt("status") != 0) return
            val result = json.optJSONObject("result")
            val data = result?.optJSONArray("data") ?: return
            // Both lists are cleared together and rows without an object are skipped in both,
            // which keeps their indexes aligned.
            arnList.clear()
            arnData.clear()
            for (i in 0 until data.length()) {
                val row = data.optJSONObject(i) ?: continue
                arnList.add(row.optString("arnNo"))
                arnData.add(row)
            }
            setupArnSpinner(this)
            // A single ARN is filled in automatically only when no arnId is set yet. An edited
            // transaction's ARN, or any earlier pick, is therefore kept.
            if (arnData.size == 1 && arnId.isEmpty()) {
                binding.acArn.setText(arnList[0], false)
                arnId = arnData[0].optString("arnid")
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Finds the ARN's position in arnList and takes arnid from the row at the same index. An
     * unknown number leaves arnId unchanged, but the error is still cleared.
     */
    fun selectArn(arnNo: String) {
        val index = arnList.indexOf(arnNo)
        if (index >= 0 && index < arnData.size) {
            arnId = arnData[index].optString("arnid")
        }
        binding.tilEntity.error = null
        binding.tilEntity.isErrorEnabled = false
    }

    /**
     * Returns quietly when there is no adapter or no issuer at that position. The sub-asset id
     * falls back to "schid", and fixedAssetId is kept when the row has none.
     */
    fun selectIssuer(position: Int) {
        val issuer = issuerAdapter?.getIssuer(position) ?: return
        subAssetId = issuer.optString("fixedSubAssetid", issuer.optString("schid"))
        fixedSubAssetId = subAssetId
        fixedAssetId = issuer.optString("fixedAssetid", fixedAssetId)
        isValidIssuer = true
        // The flag is raised only around the programmatic setText, so the issuer text watcher can
        // tell this write from user typing.
        selectingIssuer = true
        binding.acFdIssuer.setText(FdIssuerAdapter.issuerName(issuer), false)
        selectingIssuer = false
        binding.tilFdIssuer.error = null
        binding.tilFdIssuer.isErrorEnabled = false
    }

    /** An HTTP 401 of the form's requests asks to log in again. */
    fun onStatus(status: Int) {
        // Any other status code is ignored, and so is a 401 that arrives after the fragment has
        // been detached.
        if (status == 401 && isAdded) {
            app.showSessionDialog(
                requireActivity(), getString(R.string.txt_session_expired),
                getString(R.string.txt_please_login_again_for_continue), "sessionExpired"
            )
        }
    }

    /** Maturity date = start date + months + days of the period (both optional). */
    fun updateMaturityDate() {
        // Reads the start date and the period. A blank or non-numeric period part counts as 0, so
        // months "12" with empty days adds 12 months and no days.
        val start = binding.etStartDate.text?.toString() ?: return
        val months = binding.etPeriodMonths.text?.toString()?.toIntOrNull() ?: 0
        val days = binding.etPeriodDays.text?.toString()?.toIntOrNull() ?: 0
        // With both parts zero or blank, the existing maturity date is left as it is rather than
        // being reset to the start date.
        if (start.isEmpty() || (months == 0 && days == 0)) return
        try {
            binding.etMaturityDate.setText(addMonthsAndDays(this, start, months, days))
            binding.tilMaturityDate.error = null
        } catch (e: ParseException) {
        }
    }

    /** Callbacks of fdIssuerSearch: progress, issuers found, request error, HTTP status. */
    fun listener(): (Boolean) -> Any? = { _: Boolean -> null }

    /**
     * Parses an issuer search reply from result.data, or from a top-level result array, into the
     * issuer adapter. The adapter's contents are replaced only on status 0 while the fragment is
     * attached, and the dropdown opens only if the issuer field has focus.
     */
    fun investorListener(): (String) -> Any? = { response: String ->
        try {
            val json = JSONObject(response)
            if (json.optInt("status") == 0 && isAdded) {
                val result = json.optJSONObject("result")
                val data = result?.optJSONArray("data") ?: json.optJSONArray("result")
                val issuers = ArrayList<JSONObject>()
                if (data != null) {
                    for (i in 0 until data.length()) {
                        data.optJSONObject(i)?.let { issuers.add(it) }
                    }
                }
                issuerAdapter?.setIssuers(issuers)
                if (issuers.isNotEmpty() && binding.acFdIssuer.hasFocus()) {
                    binding.acFdIssuer.showDropDown()
                }
            }
        } catch (e: JSONException) {
        }
        null
    }

    /**
     * Request errors are ignored; the lambda just returns null.
     */
    fun emptyListener(): (com.android.volley.VolleyError) -> Any? = { _: com.android.volley.VolleyError -> null }

    /**
     * Passes HTTP status codes on to onStatus, which reacts only to 401.
     */
    fun errorListener(): (Int) -> Any? = { status: Int -> onStatus(status) }

    /**
     * The view passed in must be non-null and attached, since its window token is what hides the
     * soft keyboard.
     */
    fun hideKeyboard(view: View?) {
        val inputMethodManager = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }
}
