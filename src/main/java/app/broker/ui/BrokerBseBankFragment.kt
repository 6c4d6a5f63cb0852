/*
 * A bank-details step of a broker onboarding flow: it prefills an IFSC and account form from a
 * JSON argument, looks up the bank for a complete IFSC code over the network, and keeps a list of
 * added accounts shown in a RecyclerView. onAttach stores the host activity, session and change
 * listener, and onCreateView inflates the binding. onViewCreated then wires the adapter, spinner,
 * IFSC watcher and buttons, and copies the saved values into the form. A lookup reply reaches
 * fillBankDetails, which fills the details panel and the bank-name field that addBank later reads.
 * addBank writes the form into bankAccounts and passes the list to the adapter.
 */
package app.broker.ui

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
import app.click.ClickHandler
import app.databinding.BankDetailsBinding
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.listeners.ClickRouter
import lorvabex.utils.BaseFragment
import lorvabex.utils.OnFragmentChangeListener
import org.json.JSONException
import org.json.JSONObject

class BrokerBseBankFragment : BaseFragment() {

    // ── Dependencies / session ────────────────────────────────────────

    @JvmField var userSession: UserSession? = null
    /**
     * Private copy of the host context, set only in onAttach when the host is the onboarding
     * activity; otherwise it stays null and the spinner gets no adapter.
     */
    private var context: Context? = null
    @JvmField var activity: BrokerBseOnBoardingActivity? = null
    /**
     * Filled from the fragment's own arguments at the start of the prefill in onViewCreated.
     */
    private var arguments: Bundle? = null

    // ── Listeners ─────────────────────────────────────────────────────

    lateinit var fragmentListener: OnFragmentChangeListener

    // ── UI / binding ──────────────────────────────────────────────────

    lateinit var binding: BankDetailsBinding
    private lateinit var adapter: BankAccountAdapter

    // ── State ─────────────────────────────────────────────────────────

    @JvmField var pageIndex = 0
    /**
     * Holds "uccid" from the result JSON when that key exists, else the "iinid" argument; a
     * missing "iinid" becomes the text "null" through Kotlin's nullable toString.
     */
    @JvmField var customerId: String = ""
    /**
     * The "01" default is always overwritten in onViewCreated, with an empty string when the JSON
     * lacks taxStatusCode.
     */
    @JvmField var taxStatusCode: String = "01"

    @JvmField var bankData = JSONObject()

    /**
     * The fragment's own account list; the adapter keeps a separate list that setAccounts refills
     * from this one.
     */
    @JvmField var bankAccounts = ArrayList<JSONObject>()
    /**
     * When it carries updateObject true, addBank edits this object in place instead of appending a
     * new one; addBank then resets it to an empty object.
     */
    @JvmField var bankInfo = JSONObject()

    // Bank spinner model
    private var accountTypeCode: String = "SB"
    /**
     * Savings values stay in effect until the spinner reports a Savings or Current selection.
     */
    private var accountTypeLabel: String = "Savings"

    private lateinit var accType: Array<String>


    // ── Lifecycle ─────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be loaded before setupAccountTypeSpinner reads accType, or the lateinit access
        // throws.
        accType = resources.getStringArray(R.array.account_type)

        val accountTypeCodes = resources.getStringArray(R.array.account_type_code)
        binding.rvBankList?.setHasFixedSize(true)
        binding.rvBankList?.layoutManager = LinearLayoutManager(super.getActivity())
        // The adapter starts with its own empty list, so rows appear only after addBank calls
        // setAccounts.
        adapter = BankAccountAdapter(super.getActivity(), this, arrayListOf(), PlaceholderCallback())
        binding.rvBankList?.adapter = adapter

        setupAccountTypeSpinner()

        binding.etIfsc?.addTextChangedListener(ifscWatcher)
        binding.btnAddBank?.setOnClickListener(ClickRouter(3, this))
        binding.btnNext?.setOnClickListener(ClickDispatcher(3, this))
        binding.btnPrevious?.setOnClickListener(ClickHandler(5, this))
        this.arguments = super.getArguments()
        val result: String? = arguments?.getString("result")
        // JSONObject throws JSONException for text that is not a JSON object, which aborts the
        // rest of the prefill.
        val `object`=JSONObject(result)
        taxStatusCode = `object`.optString("taxStatusCode")
        val domainName = arguments?.getString("domain_name")
        val stepNumber = `object`.optInt("stepNo")
        val appKey = arguments?.getString("appid")
        // Example: a result with "uccid":"X1" gives customerId "X1" even when an "iinid" argument
        // is also passed.
        customerId = if (`object`.has("uccid")) {
            `object`.optString("uccid")
        } else {
            arguments?.getString("iinid").toString()
        }
        // optString gives the text "null" for a JSON null, so each field is copied only when it is
        // non-empty and not that text in any letter case.
        if (!TextUtils.isEmpty(`object`.optString("neftOrIfscCode1")) && !`object`.optString("neftOrIfscCode1").equals("null",true)){
            binding.etIfsc?.setText(`object`.optString("neftOrIfscCode1"))
        }
        if (!TextUtils.isEmpty(`object`.optString("accountNo1")) && !`object`.optString("accountNo1").equals("null",true)){
            binding.etAccountNo?.setText(`object`.optString("accountNo1"))
        }
        // Only a saved bank name shows the details panel here; branch and address are written into
        // it without changing its visibility.
        if (!TextUtils.isEmpty(`object`.optString("bankName1")) && !`object`.optString("bankName1").equals("null",true)){
            binding.layoutBankDetails?.tvBankName?.setText(`object`.optString("bankName1"))
            binding.layoutBankDetails?.root?.visibility=View.VISIBLE
        }
        if (!TextUtils.isEmpty(`object`.optString("branchName1")) && !`object`.optString("branchName1").equals("null",true)){
            binding.layoutBankDetails?.tvBranch?.setText(`object`.optString("branchName1"))
        }
        if (!TextUtils.isEmpty(`object`.optString("bankAddr1")) && !`object`.optString("bankAddr1").equals("null",true)){
            binding.layoutBankDetails?.tvAddress?.setText(`object`.optString("bankAddr1"))

        }
    }

    private fun setupAccountTypeSpinner() {
        val spinnerAdapter = context?.let {
            ArrayAdapter(it, R.layout.simple_spinner_item, accType)
        }
        spinnerAdapter?.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.spAccountType?.adapter = spinnerAdapter
        binding.spAccountType?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The choice is matched on the shown label text, not the position, so labels other
                // than Savings or Current leave the previous code and label unchanged.
                val selected = binding.spAccountType?.selectedItem.toString()
                when {
                    selected.equals("Savings", true) -> {
                        accountTypeCode = "SB";
                        accountTypeLabel = "Savings"
                    }

                    selected.equals("Current", true) -> {
                        accountTypeCode = "CB";
                        accountTypeLabel = "Current"
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Runs after every edit, so each time the text reaches exactly 11 characters a new lookup
     * starts; nothing cancels an earlier request still in flight.
     */
    private val ifscWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // An IFSC code has 11 characters; look up the bank once it is complete
            if (binding.etIfsc?.text.toString().length == 11) {
                val ifsc = binding.etIfsc?.text.toString()
                binding.ifscProgress?.visibility = View.VISIBLE

                // A logged-in broker with an empty clientObject gets a URL ending "?ifsc=<code>";
                // in every other case "&selectedUser=" plus clientObject is appended.
                val url = if (userSession!!.isLoggedIn() && userSession!!.loginType() == "broker" && userSession!!.clientObject.length == 0){
                    val privateKey= userSession?.subDomain()
                    val publicKey= userSession!!.getDomainSuffix()
                     "https://" + privateKey + publicKey + ApiUrls.IFSC_DETAILS + "?ifsc=" + ifsc
                } else {
                    val privateKey= userSession?.subDomain()
                    val publicKey= userSession!!.getDomainSuffix()
                    "https://" + privateKey + publicKey + ApiUrls.IFSC_DETAILS + "?ifsc=" + ifsc + "&selectedUser=" + userSession!!.clientObject
                }
                val requestUrl = AppUtils.buildRequestUrl(userSession!!, url)
                // The spinner is hidden before parsing; a reply that is not a JSON object is
                // dropped and the panel keeps its earlier text.
                val successListener = Response.Listener<String> { response: String ->
                    binding.ifscProgress?.visibility = View.GONE
                    try {
                        fillBankDetails(JSONObject(response))
                    } catch (e: JSONException) {
                    }
                }

                // A failed lookup only hides the spinner; the form and panel keep their values.
                val errorListener = Response.ErrorListener {
                    binding.ifscProgress?.visibility = View.GONE
                }

                // This StringRequest constructor sends a GET, so the empty map from getParams adds
                // no body.
                val request=object :StringRequest(requestUrl,successListener,errorListener){
                    override fun getParams(): MutableMap<String, String>? {
                        val params = HashMap<String, String>()
                        return params;
                    }
                }
                // SessionErrorHandler rethrows every error from retry, so a failed lookup is not
                // retried; a 401 also shows the session-expired dialog.
                request.setRetryPolicy(SessionErrorHandler(this@BrokerBseBankFragment))
                // The request goes on the app's one request queue, and only while attached to the
                // onboarding activity.
                activity?.let { AppApplication.requestQueue(it).add(request) }
            }
            else{
                // Any length other than 11, including a 12th typed character, hides the details
                // panel.
                binding.layoutBankDetails?.root?.visibility=View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onViewCreated, which reads it from its first step.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step4_bank_broker_bse, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // For any other host, activity, context and userSession stay null and fragmentListener
        // stays uninitialized, so the IFSC lookup would throw on userSession!!.
        if (context is BrokerBseOnBoardingActivity) {
            this.activity = context
            this.context = context
            userSession = UserSession.getInstance(context);
            // The cast throws ClassCastException if the onboarding activity does not implement
            // OnFragmentChangeListener.
            fragmentListener = activity as OnFragmentChangeListener
        }
    }

    // ── Bank details panel fill ───────────────────────────────────────

    fun fillBankDetails(`object`: JSONObject) {
        // The panel is shown before any field is checked, so a reply lacking every key still shows
        // it with its previous text.
        binding.layoutBankDetails?.root?.visibility=View.VISIBLE
        if (!TextUtils.isEmpty(`object`.optString("BANK")) && !`object`.optString("BANK").equals(
                "null",
                true
            )
        ) {
            binding.layoutBankDetails?.tvBankName?.setText(`object`.optString("BANK"))
            // The bank name is also copied into etBankName, which addBank stores as "bankName".
            binding.etBankName?.setText(`object`.optString("BANK"))

        }
        if (!TextUtils.isEmpty(`object`.optString("BRANCH")) && !`object`.optString("BRANCH").equals(
                "null",
                true
            )
        ) {
            binding.layoutBankDetails?.tvBranch?.setText(`object`.optString("BRANCH"))

        }
        if (!TextUtils.isEmpty(`object`.optString("ADDRESS")) && !`object`.optString("ADDRESS").equals(
                "null",
                true
            )
        ) {
            binding.layoutBankDetails?.tvAddress?.setText(`object`.optString("ADDRESS"))

        }
        if (!TextUtils.isEmpty(`object`.optString("CITY")) && !`object`.optString("CITY").equals(
                "null",
                true
            )
        ) {
            binding.layoutBankDetails?.tvCity?.setText(`object`.optString("CITY"))
        }
    }

    /**
     * Add bank (btnPrevious, ClickHandler 5): the form's account joins the list, or replaces the one that its
     * row's Edit put back in the form (bankInfo with updateObject); the first one is the default.
     */
    fun addBank() {
        // Both inputs are trimmed, so "  ABCD0123456 " passes the 11-character check.
        val ifsc = binding.etIfsc?.text.toString().trim()
        val accountNo = binding.etAccountNo?.text.toString().trim()
        if (ifsc.length != 11 || accountNo.isEmpty()) {
            android.widget.Toast.makeText(activity, "Please enter the IFSC code and account number", android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        // In the new-account case the empty object joins bankAccounts before its fields are set;
        // as the same reference, it ends up filled in the list.
        val account = if (bankInfo.optBoolean("updateObject")) bankInfo else JSONObject().also { bankAccounts.add(it) }
        account.remove("updateObject")
        account.put("neftOrIfscCode", ifsc).put("accountNo", accountNo).put("bankName", binding.etBankName?.text.toString())
            .put("accountType", accountTypeCode).put("accountTypeLabel", accountTypeLabel)
        // Example: the first add leaves size 1 and sets "Y"; the second leaves size 2 and sets
        // nothing, so only the first account is flagged by this line.
        if (bankAccounts.size == 1) account.put("defaultBankFlag", "Y")
        // Clearing bankInfo makes the next add append instead of overwriting the edited account.
        bankInfo = JSONObject()
        // This copies the references into the adapter's list and redraws every row.
        adapter.setAccounts(bankAccounts)
    }

    // ── RecyclerView adapter ──────────────────────────────────────────

    class BankAccountAdapter(
        val context: FragmentActivity?,
        @JvmField
        val fragment: BrokerBseBankFragment,
        private val accounts: ArrayList<JSONObject>?,
        private val listener: AccountClickListener?,
    ) : RecyclerView.Adapter<BankAccountAdapter.AccountViewHolder>() {

        /** Adapter row callbacks. */
        interface AccountClickListener {
            /**
             * Receives the row position that was bound when the edit icon was set up.
             */
            fun onEditClicked(position: Int)
        }

        /**
         * Looks its views up once per holder; recycled rows reuse them.
         */
        inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val bankNameView: TextView = itemView.findViewById(R.id.tvBankName)
            val accountNoView: TextView = itemView.findViewById(R.id.tvAccountNo)
            val accountTypeView: TextView = itemView.findViewById(R.id.tvAccountType)
            val editButton: ImageView = itemView.findViewById(R.id.ivEdit)
            val defaultIcon: ImageView = itemView.findViewById(R.id.ivDefault)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
            AccountViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.banklist_broker_bse_adapter, parent, false)
            )

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            try {
                // Any failure while filling a row is swallowed, so a recycled row can keep text
                // from its previous account.
                val `object` = accounts!![position]
                holder.bankNameView.text = `object`.optString("bankName")
                holder.accountNoView.text = `object`.optString("accountNo")
                holder.accountTypeView.text = `object`.optString("accountTypeLabel")
                // Example: an account with "defaultBankFlag":"Y" shows the default icon; a missing
                // flag hides it.
                holder.defaultIcon.visibility =
                    if (`object`.optString("defaultBankFlag") == "Y") View.VISIBLE else View.GONE
            } catch (_: Exception) {
            }
            // The position is captured at bind time; because setAccounts calls
            // notifyDataSetChanged, every row is rebound after each change.
            holder.editButton.setOnClickListener(RowActionClickListener(position, 1, this))
        }

        override fun getItemCount(): Int = accounts!!.size

        /**
         * Replaces the contents of the adapter's own list instead of its reference, then redraws
         * all rows.
         */
        fun setAccounts(newAccounts: List<JSONObject>?) {
            accounts!!.clear()
            accounts!!.addAll(newAccounts!!)
            notifyDataSetChanged()
        }
    }

    companion object {
        /** A constant the Java listeners read (kept as it is named there). */
        const val INIT_STATE = 0
    }
}
