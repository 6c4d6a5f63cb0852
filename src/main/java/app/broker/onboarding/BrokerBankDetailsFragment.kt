/*
 * Collects a bank account for step 4 of the onboarding run by BrokerNseOnBoardingActivity, and
 * must be attached to that activity: onAttach stores it and its UserSession, and onViewCreated
 * requires both. The view prefills IFSC and account number from the activity's nomineeJson, wires
 * the spinners and field watchers, and requests the bank details endpoint. When the IFSC field
 * holds exactly 11 characters, a lookup request is sent; fillBranchDetails (also reachable as
 * showBankDetails) fills branch and address from a reply's BRANCH and ADDRESS keys. Add bank,
 * shown only to logged-in brokers, appends the form to bankAccounts. Done posts every listed
 * account as numbered keys of one step-4 save.
 */
package app.broker.onboarding

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.broker.ui.EditDialogClickListener
import app.broker.ui.SelfSuggestionListener
import app.callbacks2.CallbackDispatcher
import app.callbacks2.CallbackRouter
import app.click.ClickHandler
import app.click.DateFormatUtils
import app.databinding.BankAccountBinding
import app.dispatch.ResponseDispatcher
import app.response.ResponseCallback
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.common.click.ActionClickListener
import lorvabex.utils.BaseFragment
import org.json.JSONObject
import app.session.SessionHelper

class BrokerBankDetailsFragment : BaseFragment() {

     /**
      * Set only when onAttach receives a BrokerNseOnBoardingActivity; onViewCreated,
      * fetchIfscDetails and saveBank all depend on it.
      */
     var onboardingActivity: BrokerNseOnBoardingActivity? = null

    /** The host, under the name the response listeners read. */
    @JvmField
    var activity: BrokerNseOnBoardingActivity? = null
    /**
     * Same object as the activity fields, kept as a plain Context; the spinner adapters are built
     * only when it is non-null.
     */
    var attachedContext: Context? = null
    /**
     * Drives the request URLs (host, apiPrefix) and the broker check; requireNotNull in
     * onViewCreated fails if onAttach got another context type.
     */
    @JvmField
    var clientSession: UserSession? = null
    lateinit var accType: Array<String>
    @JvmField
    var accountCodes: Array<out String>? = null
    private lateinit var bankAdapter: BankAccountAdapter
    private var segmentCode: String = "162"
    private var brokerId: String = ""
    var bankBranch: String = ""
    /**
     * Account type sent with each added account: "SB" until the type spinner selects "Current",
     * which sets "CA".
     */
    private var accountTypeCode: String = "SB"
    /**
     * The account an Edit placed back in the form; addBank overwrites it in place when its
     * "updateObject" flag is true, then resets it to an empty object so the next Add appends.
     */
    @JvmField var bankInfo: JSONObject = JSONObject()
    /**
     * The accounts Done posts; list order gives their one-based numbers, so the first entry
     * becomes neftOrIfscCode1, accountNo1, and so on.
     */
    @JvmField var bankAccounts: ArrayList<JSONObject> = ArrayList()
    private var accountDetails: JSONObject = JSONObject()
    @JvmField var bankNames: Array<out String>? = null
    @JvmField var bankNameList = ArrayList<String>()
    private var stepData: JSONObject = JSONObject()
    private var isBrokerFlow: Boolean = true
    @JvmField var isMinorFlow: Boolean = false

    /** The IFSC reply's branch details, as the IFSC response listener keeps them. */
    var bankDetails: JSONObject = JSONObject()
    var hasBankDetails = false
    /**
     * Null until onAttach has run with a BrokerNseOnBoardingActivity.
     */
    val hostContext: Context? get() = attachedContext

    /**
     * Delegates to fillBranchDetails, so both names fill the same branch and address fields.
     */
    fun showBankDetails(details: JSONObject) = fillBranchDetails(details)
    @JvmField var selectedPosition = -1
    /**
     * Assigned in onCreateView; reading it earlier throws, which is why all setup waits for
     * onViewCreated.
     */
    lateinit var binding: BankAccountBinding
    private var selectedIndex = 0
    private var minorType: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves every field null, and onViewCreated then fails on requireNotNull.
        if (context is BrokerNseOnBoardingActivity) {
            onboardingActivity = context
            this.attachedContext = context
            activity = context
            clientSession = UserSession.getInstance(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding =   DataBindingUtil.inflate(inflater, R.layout.frag_step4_bank_broker_nse,   container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View) {
        val session = requireNotNull(clientSession)
        val brokerActivity = requireNotNull(onboardingActivity)
        isBrokerFlow = session.isLoggedIn && clientSession!!.userType == "broker"
        stepData = brokerActivity.nomineeJson
        brokerId = brokerActivity.getIinId()
        // Add bank is visible only to a logged-in user whose userType is "broker"; others submit
        // only the single form account through Done.
        binding!!.addBankButton.visibility = if (isBrokerFlow) View.VISIBLE else View.GONE
        val stepNo = stepData!!.optInt("stepNo")
        isBrokerFlow = session.isLoggedIn && clientSession!!.userType == "broker"
        accType = resources.getStringArray(R.array.account_type)
        resources.getStringArray(R.array.account_type_code)
        binding!!.bankList.setHasFixedSize(true)
        binding!!.bankList.setLayoutManager(LinearLayoutManager(activity))
        bankAdapter = BankAccountAdapter(
            activity,
            this,
            ArrayList<JSONObject>(),
            FormCallbackNoOp()
        )
        binding!!.bankList.setAdapter(bankAdapter)
        val stepDetails = stepData!!
        // optString yields the text "null" for a JSON null, so both the empty string and that text
        // are treated as absent and leave the field blank.
        if (!TextUtils.isEmpty(stepDetails.optString("neftOrIfscCode1")) && !stepDetails.optString(
                "neftOrIfscCode1"
            ).equals("null", ignoreCase = true)
        ) {
            binding!!.etIfsc.setText(stepDetails.optString("neftOrIfscCode1"))
        }
        if (!TextUtils.isEmpty(stepDetails.optString("accountNo1")) && !stepDetails.optString("accountNo1")
                .equals("null", ignoreCase = true)
        ) {
            binding!!.etAccountNumber.setText(stepDetails.optString("accountNo1"))
        }
        if (!TextUtils.isEmpty(stepDetails.optString("taxStatusDescription")) && !stepDetails.optString(
                "taxStatusDescription"
            ).equals("null", ignoreCase = true)
        ) {
            // The minor section is shown only for the tax status "On Behalf of Minor", compared
            // without case; when the status is absent, the visibility is left as the layout sets
            // it.
            binding!!.minorInfoLayout.setVisibility(
                if (stepDetails.optString("taxStatusDescription")
                        .equals("On Behalf of Minor", ignoreCase = true)
                ) View.VISIBLE else 8
            )
        }

        setupAccountTypeSpinner()
        setupMinorTypeSpinner()
        // ifscWatcher is a property initializer, so it already exists when this runs even though
        // it is declared further down.
        binding!!.etIfsc.addTextChangedListener(this.ifscWatcher)
        // Id 10 is Done, which leads to saveBank; id 11 on the next line is Add bank, which leads
        // to addBank.
        binding!!.btnDone.setOnClickListener(ClickHandler(10, this))
        binding!!.addBankButton.setOnClickListener(ActionClickListener(11, this))
        binding!!.etAccountNumber.addTextChangedListener(FormErrorWatcherA(this))
        binding!!.spAutoCompleteBank.addTextChangedListener(FormErrorWatcherB(this))
        binding!!.etBranch.addTextChangedListener(BranchErrorWatcher(this))
        binding!!.etBankAddress.addTextChangedListener(BankAddressErrorWatcher(this))

        // The progress bar is shown before the bank details request; the handlers for ids 16 and
        // 17 receive the reply or the error.
        binding!!.progressBankDetails.visibility = View.VISIBLE
        var url: String = "https://" + session.host + session.apiPrefix + ApiUrls.BANK_DETAILS_PATH
        url = AppUtils.appendRefreshKey(session, url)
        val callback = CallbackDispatcher(16, this)
        val errorDispatch = ResponseDispatcher(17, this)
        val stringRequest = HeadersStringRequestC(
            url,
            this,
            callback,
            errorDispatch
        )
        stringRequest.retryPolicy = SessionErrorHandler(
            this
        )
        // The request is queued on the host activity's queue; with no host, nothing is sent.
        if (onboardingActivity != null) {
            AppApplication.requestQueue(onboardingActivity!!).add(
                stringRequest
            )
        }
    }



    private fun setupAccountTypeSpinner() {
        // With no attached context the adapter is null and the spinner shows no items.
        val spinnerAdapter: ArrayAdapter<String>? = attachedContext?.let {
            ArrayAdapter<String>(
                it,
                R.layout.simple_spinner_item,
                accType
            )
        }
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spAccountType.setAdapter(spinnerAdapter)
        binding!!.spAccountType.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedType = binding!!.spAccountType.selectedItem.toString()
                // Labels other than Savings and Current leave the previous code, so the default
                // "SB" stands until Current is picked.
                if (selectedType.equals("Savings", ignoreCase = true)) {
                    accountTypeCode = "SB"
                } else if (selectedType.equals("Current", ignoreCase = true)) {
                    accountTypeCode = "CA"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
    }

    private val ifscWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Each edit clears any IFSC error that formChecked showed.
            binding!!.tilIfsc.setErrorEnabled(false)
            binding!!.tilIfsc.setError(null as CharSequence?)
            // Only an exact length of 11 triggers a lookup; for example, deleting the 11th
            // character hides the loading overlay instead, and every edit that reaches 11
            // characters sends a new request.
            if (binding!!.etIfsc.length() == 11) {
                val ifsc = binding!!.etIfsc.text.toString()
                fetchIfscDetails(
                    ifsc
                )
            } else {
                binding!!.loadingOverlay.root.setVisibility(View.GONE)
            }
        }
    }

    private fun fetchIfscDetails(ifsc: String) {
        binding!!.progressIfsc.visibility = View.VISIBLE
        val session = requireNotNull(clientSession)
        // A logged-in broker whose client type is 0 asks for the IFSC alone; every other user also
        // sends selectedUser from SessionHelper.
        val url = if (session.isLoggedIn && clientSession!!.userType == "broker" && DateFormatUtils.getClientType(
                session,
                "getClientObject(...)"
            ) == 0
        ) StringBuilder().append(
            "https://").append(
            session.host).append(
            session.apiPrefix).append(
            ApiUrls.IFSC_PATH).append(
            "?ifsc="
        ).append(ifsc).toString() else StringBuilder().append(
                "https://").append(
                session.host).append(
                session.apiPrefix).append(
                ApiUrls.IFSC_PATH).append(
                "?ifsc="
            ).append(
            ifsc).append(
            "&selectedUser=").append(
            SessionHelper.getSelectedUser(clientSession)
        ).toString()
        // The refresh key is appended after the query string is built, so it follows ifsc and
        // selectedUser.
        val finalUrl = AppUtils.appendRefreshKey(session, url)
        val response = ResponseCallback<String>(16, this)
        val error = CallbackRouter(13, this)
        val stringRequest = HeadersStringRequestAlt(
            finalUrl,
            this,
            response,
            error
        )
        // Unlike the bank details request, this one uses the flagged session error handler and
        // reports errors through CallbackRouter id 13.
        stringRequest.retryPolicy = SessionErrorHandlerWithFlag(
            this
        )
        val brokerActivity = this.onboardingActivity
        if (brokerActivity != null) {
            AppApplication.requestQueue(brokerActivity).add(
                stringRequest
            )
        }
    }

    class BankAccountAdapter(
        activity: FragmentActivity?,
        fragment: BrokerBankDetailsFragment,
        accounts: ArrayList<JSONObject>,
        listener: FormCallbackNoOp
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        interface BankAccountListener

        private val accounts: ArrayList<JSONObject>
        val context: Context?
        @JvmField
        val fragment: BrokerBankDetailsFragment
        private val listener: BankAccountListener

        init {
            this.fragment = fragment
            this.accounts = accounts
            this.context = activity
            this.listener = listener
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return BankAccountViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.banklist_broker_bse_adapter,
                    viewGroup,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            i: Int
        ) {
            // Each row binds bank name, account number, a type label and the default badge; a JSON
            // error while reading is ignored, and the Edit button is still wired.
            val vh = viewHolder as BankAccountViewHolder
            try {
                val account = accounts!![i]
                vh.bankNameView.setText(account.optString("bankName"))
                vh.accountNoView.setText(account.optString("accountNo"))
                // Only "SB" is shown as Savings; any other code, including an empty one, is shown
                // as Current.
                vh.accountTypeView.setText(if (account.optString("accountType").equals("SB")) "Savings" else "Current")
                val visibility =
                    if (account.optString("defaultBankFlag").equals("Y")) View.VISIBLE else 8
                vh.defaultBadge.setVisibility(visibility)
            } catch (e: Exception) {
            }
            // The row's position is passed to EditDialogClickListener, so editing depends on the
            // adapter list staying in step with bankAccounts.
            vh.editButton.setOnClickListener(
                EditDialogClickListener(
                    i,
                    2,
                    this
                )
            )
        }

        override fun getItemCount(): Int {
            return accounts.size
        }

        /**
         * Clears first and then copies, so it must never be passed its own list: clearing that
         * list would leave the rows empty.
         */
        fun setAccounts(list: List<JSONObject>?) {
            accounts.clear()
            accounts.addAll(list!!)
            notifyDataSetChanged()
        }

        inner class BankAccountViewHolder(itemView: View?) :
            RecyclerView.ViewHolder(itemView!!) {
            val bankNameView: TextView

            val accountNoView: TextView

            val accountTypeView: TextView

            val editButton: ImageView

            val defaultBadge: ImageView

            

            init {
                this.bankNameView = itemView!!.findViewById<View>(R.id.tvBankName) as TextView
                this.accountNoView =
                    itemView.findViewById<View>(R.id.tvAccountNo) as TextView
                this.accountTypeView =
                    itemView.findViewById<View>(R.id.tvAccountType) as TextView
                this.editButton = itemView.findViewById<View>(R.id.ivEdit) as ImageView
                this.defaultBadge =
                    itemView.findViewById<View>(R.id.ivDefault) as ImageView
            }
        }
    }

    /**
     * Done (ClickHandler 10): the accounts added with Add bank, and the form's account when it is not
     * among them (it needs the account number and a looked-up IFSC code, as does an empty list), are saved as
     * bank 1, 2, ... of step 4 (one-based) of the onboarding, and OnboardingResponseListener opens the next step.
     */
    fun saveBank() {
        // Without a host activity, Done does nothing.
        val host = onboardingActivity ?: return
        val formAccount = binding.etAccountNumber.text.toString().trim()
        // The form counts as new only when it holds an account number not already listed; for
        // example, with "123" listed and "123" in the form, only the list is saved.
        val formNew = formAccount.isNotEmpty() && bankAccounts.none { it.optString("accountNo") == formAccount }
        // The form is checked when it adds a new account or when the list is empty; with an empty
        // form and list, formChecked shows the empty account number error and nothing is sent.
        if ((formNew || bankAccounts.isEmpty()) && !formChecked()) return
        // addBank checks again and appends, or replaces the account being edited, so the form's
        // account is in the posted body.
        if (formNew) addBank()
        val body = JSONObject().put("stepNo", 4).put("iinid", host.iinId)
        for ((i, account) in bankAccounts.withIndex()) {
            // Two accounts give twelve keys, from neftOrIfscCode1 through accountType2, besides
            // stepNo and iinid; defaultBankFlag is not sent.
            for (key in arrayOf("neftOrIfscCode", "accountNo", "bankName", "branchName", "bankAddr", "accountType")) {
                body.put(key + (i + 1), account.optString(key))
            }
        }
        host.loader.show(R.drawable.loader, host, "Saving your bank details...")
        // The URL sits in a shared holder so that the request and OnboardingResponseListener read
        // the same object.
        val url = kotlin.jvm.internal.Ref.ObjectRef<String>()
        url.element = "https://" + host.domainName + host.userSession!!.getSessionToken() + ApiUrls.ONBOARDING_SAVE_PATH
        val request = BrokerJsonRequestAlt(url, body, host, OnboardingResponseListener(host, url, body, 1), BrokerFailureListener(host, 1))
        request.setRetryPolicy(NseRetryPolicy(host))
        AppApplication.requestQueue(host).add(request)
    }

    /** The account number and a looked-up IFSC code, which Done and Add bank need; else the field's error. */
    private fun formChecked(): Boolean {
        // Checks stop at the first failure; the account number check comes before IFSC, so only
        // one error is shown at a time.
        if (binding.etAccountNumber.text.isNullOrBlank()) {
            binding.firstInputLayout.isErrorEnabled = true
            binding.firstInputLayout.error = getString(R.string.error_empty_acc_no)
            return false
        }
        // The code is trimmed before the length check, so " ABCD0123456 " passes, but the branch
        // must also be non-empty, which a successful lookup fills in.
        if (binding.etIfsc.text.toString().trim().length != 11 || binding.etBranch.text.isNullOrEmpty()) {
            binding.tilIfsc.isErrorEnabled = true
            binding.tilIfsc.error = getString(R.string.mapper_ifsc)
            return false
        }
        return true
    }

    /**
     * Add bank (ActionClickListener 11, brokers): the form's account joins the list, or replaces the
     * one that its row's Edit put back in the form; the first one is the default.
     */
    fun addBank() {
        if (!formChecked()) return
        // When editing, the account object already in bankAccounts is reused, so the list size is
        // unchanged; otherwise a new object is appended before being filled.
        val account = if (bankInfo.optBoolean("updateObject")) bankInfo else JSONObject().also { bankAccounts.add(it) }
        account.remove("updateObject")
        account.put("neftOrIfscCode", binding.etIfsc.text.toString().trim()).put("accountNo", binding.etAccountNumber.text.toString().trim())
            .put("bankName", binding.spAutoCompleteBank.text.toString()).put("accountType", accountTypeCode)
            .put("branchName", binding.etBranch.text.toString()).put("bankAddr", binding.etBankAddress.text.toString())
        // The flag is set only when the list has one account after this step; for example, the
        // first Add sets "Y" and the second Add sets nothing.
        if (bankAccounts.size == 1) account.put("defaultBankFlag", "Y")
        bankInfo = JSONObject()
        // Copies bankAccounts into the adapter's separate list and redraws every row.
        bankAdapter.setAccounts(bankAccounts)
    }

    fun fillBranchDetails(contact: JSONObject) {
        // The overlay is hidden whether or not the reply has branch data.
        binding?.loadingOverlay?.root?.setVisibility(View.GONE)
        // Missing, empty or "null" BRANCH and ADDRESS values clear their fields, so a failed
        // lookup also clears the branch that formChecked requires.
        if (!(TextUtils.isEmpty(contact.optString("BRANCH")) || contact.optString(
                "BRANCH"
            ).equals("null", ignoreCase = true))
        ) {
            binding?.etBranch?.setText(contact.optString("BRANCH"))
        } else {
            binding?.etBranch?.setText("")
        }
        if (!TextUtils.isEmpty(contact.optString("ADDRESS")) && !contact.optString(
                "ADDRESS"
            ).equals("null", ignoreCase = true)
        ) {
            binding?.etBankAddress?.setText(contact.optString("ADDRESS"))
        } else {
            binding?.etBankAddress?.setText("")
        }
    }

    private fun setupMinorTypeSpinner() {
        val minorTypes = arrayListOf(
            "Guardian Account",
            "Minor Account",
            "Minor under Guardian account"
        )
        val spinnerAdapter: ArrayAdapter<String>? = attachedContext?.let {
            ArrayAdapter<String>(
                it,
                R.layout.simple_spinner_item,
                minorTypes
            )
        }
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding!!.spMinorType.adapter = spinnerAdapter
        binding!!.spMinorType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the labels to "G" and "M"; any other label, including the third option,
                // gives "U".
                val selected: String = binding!!.spMinorType.selectedItem.toString()
                this@BrokerBankDetailsFragment.minorType =
                    if (selected == "Guardian Account") "G" else if (selected == "Minor Account") "M" else "U"
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setupBankSpinner(bankList: ArrayList<String>?) {
        // A null bankList fails the cast inside let and is caught, leaving the bank field's
        // adapter as it was.
        try {
            val bankAdapter: ArrayAdapter<String>? = attachedContext?.let { it1 ->
                ArrayAdapter(
                    it1,
                    android.R.layout.simple_spinner_dropdown_item,
                    bankList as List<String>
                )
            }
            binding!!.spAutoCompleteBank.setAdapter<ArrayAdapter<String>?>(bankAdapter)
            // The selection listener gets the same list the adapter shows, so a picked position
            // matches an entry in bankList.
            binding!!.spAutoCompleteBank.setOnItemClickListener(SelfSuggestionListener(bankList,
                1, this))
        } catch (e: Exception) {
        }
    }
}
