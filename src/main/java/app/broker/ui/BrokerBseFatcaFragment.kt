/*
 * Collects FATCA tax details for one holder at a time (self, jh1 or jh2) and posts them as JSON to
 * the SAVE_FATCA endpoint. onAttach takes the session and host from BrokerBseOnBoardingActivity.
 * onViewCreated then parses the result argument, fills the spinners and document-type
 * autocompletes, and queues two GET requests: the country list and the FATCA details for bseId.
 * Answers live in public code fields, which start at fixed defaults and are handed to listener
 * objects built with this fragment. On submit, validateFields checks place of birth and the three
 * other-country rows, then rebuilds otherCountryReferences. It then calls submitDetailsForHolder,
 * which passes the chosen holder's name and PAN to submitFatcaDetails for the POST.
 */
package app.broker.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.callback2.RouterListener
import app.callbacks2.CallbackDispatcher
import app.click.ClickHandler
import app.click.ViewClickDispatcher
import app.data.CountryData
import app.databinding.FatcaBinding
import app.dialog.LoadingDialog
import app.dispatch.ResponseDispatcher
import app.response.ResponseCallback
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import app.session.SessionHelper
import com.iw.ninestar.R
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.listeners.ClickRouter
import lorvabex.utils.BaseFragment
import org.json.JSONObject
import com.android.volley.Response

/**
 * Answers are kept in mutable fields rather than read back from the views, except place of birth
 * and the other-country rows. Anything that changes an answer must therefore write the matching
 * field before submitFatcaDetails builds its body.
 */
class BrokerBseFatcaFragment : BaseFragment() {
    @JvmField
    var userSession: UserSession? = null
    /**
     * Set in onAttach only when the host is BrokerBseOnBoardingActivity. While it is null,
     * onViewCreated queues no requests.
     */
    @JvmField var activity: BrokerBseOnBoardingActivity? = null
    /**
     * Same object as activity when set, and null for any other host. In that case the context?.let
     * adapters come out null, and the context!! in submitFatcaDetails requires it to be set.
     */
    private var context: Context? = null
    /** The attached context under the name app/callback2/RouterListener (kind 9) reads. */
    lateinit var binding: FatcaBinding
    /**
     * Parsed from the result argument in onViewCreated. As a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mJsonObject: JSONObject
    /**
     * Client id taken from the bseid argument. It is appended to the FATCA details URL and sent as
     * bseid in the save body.
     */
    var bseId: String = ""
    var bundle: Bundle? = null


    /**
     * Filled in onViewCreated from CountryData and string-array resources before any adapter uses
     * them.
     */
    lateinit var countryNames: Array<String>
    lateinit var addressTypes: Array<String>
    lateinit var wealthScores: Array<String>
    /**
     * Eight fixed labels, so spOccupation positions 0 to 7 follow this order.
     */
    val occupations: List<String> = listOf(
        "Business", "Services", "Professional", "Agriculture",
        "Retired", "Housewife", "Student", "Others"
    )
    /**
     * Indexed with position - 1 by the country-of-birth listener. It must be assigned before that
     * spinner reports any entry other than India.
     */
    lateinit var mCountryCode: Array<String>
    lateinit var mCountryName: Array<String>

    /** The codes of occupations, index for index, and the picked one (sent as occupationCode). */
    val occupationCodes: Array<String> = SessionHelper.OCCUPATION_CODES
    /**
     * Reads and writes occupationCode, so setting either name changes the value sent as
     * occupationCode.
     */
    var selectedOccupationCode: String
        get() = occupationCode
        set(value) { occupationCode = value }
    /**
     * Becomes countryOfBirth when the chosen entry reads India in any letter case. If it is still
     * null then, toString() stores the text null.
     */
    @JvmField
    var indiaCountryName: String? = null
    /**
     * Filled from CountryData.placeOfBirthCodes in onViewCreated.
     */
    lateinit var placeOfBirthCode: Array<String>

    /**
     * Names and PANs of the three holders, picked as a pair by holderType. They start empty, so a
     * submit before they are set sends empty name and pan values.
     */
    var selfName: String = ""
    var jh1Name: String = ""
    var jh2Name: String = ""
    var selfPan: String = ""
    var jh1Pan: String = ""
    var jh2Pan: String = ""
    @JvmField
    var spareText3: String = ""
    var spareText2: String = ""
    @JvmField
    var spareText1: String = ""
    var domainName: String = ""
    /**
     * Defaults that are sent unless something replaces them. taxStatusCode is overwritten in
     * onViewCreated from the result JSON, where a missing key gives empty text through optString.
     */
    var addressTypeCode: String = "1"
    var taxStatusCode: String = "01"
    /**
     * Reset to N in onViewCreated and sent as it stands.
     */
    @JvmField
    var politicallyExposed: String = "N"
    var occupationCode: String = "01"
    var countryOfBirth: String = ""
    var incomeSlab: String = "31"
    var wealthSource: String  = "01"
    var taxCodes: Array<String>? = null
    /**
     * The recognised values are self, jh1 and jh2. refreshHolderFields and refreshHolderTitle
     * treat any other value as self, but submitDetailsForHolder sends nothing for it.
     */
    var holderType: String = "self"
    /**
     * Codes and document types for the second, third and fourth tax-country rows. validateFields
     * copies them into otherCountryReferences as they stand, because it checks only the visible
     * text fields.
     */
    var country2Code: String = ""
    var country3Code: String = ""
    var country4Code: String = ""
    var country2IdDocType: String = ""
    var country3IdDocType: String = ""
    var country4IdDocType: String = ""
    /**
     * Compared with Y ignoring case. Only a match attaches otherCountryReferences to the save
     * body.
     */
    @JvmField
    var hasOtherCountryReferences: String = "N"
    /**
     * A single object reused across submits. validateFields removes its country2 to country4 keys
     * before refilling them.
     */
    val otherCountryReferences = JSONObject()
    /**
     * Same host instance as activity, assigned in onAttach.
     */
    private var fragmentChangeListener: BrokerBseOnBoardingActivity? = null
    /**
     * Shown by submitFatcaDetails just before the save request is queued; progressDialog returns
     * this same instance.
     */
    val loadingDialog = LoadingDialog()
    var jsonList = ArrayList<JSONObject?>()


    /**
     * Inflates through data binding. binding must exist before onViewCreated touches any view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.frag_step5_facta_broker_bse, container, false, null)

        return binding.root
    }


    /**
     * All host fields stay null when the context is not BrokerBseOnBoardingActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerBseOnBoardingActivity) {
            activity = context
            this.context = context
            // activity was assigned on the previous line, so the !! holds here. session receives
            // the same instance for code that reads that name.
            userSession = UserSession.getInstance(activity!!)
            session = userSession
            fragmentChangeListener = context
        }
    }

    companion object {
        /**
         * validatePlaceOfBirth requires the place-of-birth length to exceed this value, so any
         * non-empty text passes.
         */
        const val ZERO_INT = 0

    }

    /**
     * Order matters here. The arguments are parsed first because taxStatusCode, domainName and
     * bseId feed the URLs and the save body built later.
     */
    override fun onViewCreated(view: View) {
        bundle = arguments
        val jsonString = bundle?.getString("result")
        // The result argument must hold JSON object text; JSONObject throws JSONException for
        // anything else.
        mJsonObject = JSONObject(jsonString)
        taxStatusCode = mJsonObject.optString("taxStatusCode")
        domainName = bundle?.getString("domain_name").toString()

        // optString returns empty text for a missing key, and the literal text null is also
        // treated as absent. For example, name missing and investorName X gives X; both missing
        // gives empty text.
        val name = if (!TextUtils.isEmpty(mJsonObject.optString("name")) &&
            !mJsonObject.optString("name").equals("null")
        ) {
            mJsonObject.optString("name")
        } else if (!TextUtils.isEmpty(mJsonObject.optString("investorName")) &&
            !mJsonObject.optString("investorName")
                .equals("null")
        ) {
            mJsonObject.optString("investorName")
        } else {
            ""
        }


        politicallyExposed = "N"

        val uccId = mJsonObject.optString("uccid")
        // A missing bseid argument becomes the text null, as with domainName.
        bseId = bundle?.getString("bseid").toString()
        val stepNo = mJsonObject.optInt("stepNo")
        binding.layoutTaxDetails.visibility = View.VISIBLE
        binding.layoutBirthDetails.visibility = View.VISIBLE
        binding.layoutTaxDetails.visibility = View.VISIBLE


        countryNames = CountryData.countryNames
        addressTypes = resources.getStringArray(R.array.address_type)

        wealthScores = resources.getStringArray(R.array.wealth_score)

        placeOfBirthCode = CountryData.placeOfBirthCodes

        val skippedCountries = 38.toString()
        val actualCountryCodes = placeOfBirthCode.size.toString()

        val adapter = context?.let { ArrayAdapter(it, R.layout.spinner_textview, addressTypes) }
        adapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spAddressType.adapter = adapter


        val adapterData = context?.let { ArrayAdapter(it, R.layout.spinner_textview, wealthScores) }
        adapterData?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spWealthSource.adapter = adapterData


        val occupationAdapter =
            context?.let { ArrayAdapter(it, R.layout.spinner_textview, occupations) }
        occupationAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spOccupation.adapter = occupationAdapter

        val addressAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_textview, addressTypes) }
        addressAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spAddressType.adapter = addressAdapter

        // Attached after the adapter that is finally kept, so the reported positions index
        // addressTypes.
        binding.spAddressType.onItemSelectedListener = ResidenceTypeSelectedListener(this)

        val incomeAdapter = context?.let { ArrayAdapter(it, R.layout.spinner_textview, wealthScores) }
        incomeAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spWealthSource.adapter = incomeAdapter


        // Positions reported here index wealthScores.
        binding.spWealthSource.onItemSelectedListener = IncomeSourceSelectedListener(this)

        // The country-of-birth spinner is enabled only when the progress view is not set visible.
        // Back and skip start disabled in either case.
        binding.countryProgress.visibility = View.VISIBLE
        // The progress view was just set visible, so this evaluates to false and the spinner
        // starts disabled.
        binding.spCountryOfBirth.isEnabled = binding.countryProgress.visibility != View.VISIBLE
        binding.btnBack.isEnabled = false
        binding.btnSkip.isEnabled = false


        // This URL uses the domain_name argument, while the details URL below uses
        // userSession.getDomain(). The two hosts can differ.
        val countryUrl = "https://" + domainName + userSession!!.getBasePath() + ApiUrls.COUNTRY_LIST
        val csUrl: String = AppUtils.buildUrl(userSession!!, countryUrl)

        // Ref.ObjectRef is the Kotlin runtime's mutable holder, and the URL travels in its element
        // field.
        val countryRequest: Request<*> = OnboardingStringRequest(
            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = csUrl },
            this@BrokerBseFatcaFragment,
            FatcaResponseListener(this),
            FatcaErrorListener(this)
        )
        // A second FatcaResponseListener instance is installed as the retry policy; it is a
        // different object from the listener passed above.
        countryRequest.retryPolicy = FatcaResponseListener(this)

        // Queued only when onAttach saw BrokerBseOnBoardingActivity; otherwise no country-list
        // request is sent.
        activity?.let { AppApplication.requestQueue(it).add(countryRequest) }

        binding.layoutOtherCountries.visibility = View.VISIBLE
        binding.tvOtherCountriesTitle.visibility = View.VISIBLE
        // The document-type fields need only the fixed AppUtils.identityProofTypes, so they are
        // set up now. The country fields get adapters only when setupSelfSuggestions,
        // setupJh1Suggestions or setupJh2Suggestions is called with a list.
        setupDocType2Search()
        setupDocType3Search()
        setupDocType4Search()


        binding.btnBack.setOnClickListener(Jh1SuggestionListener(this, 0))
        binding.btnSkip.setOnClickListener(FatcaSkipListener(this))
        binding.btnSubmit.setOnClickListener(ViewClickDispatcher(6, this))

        // These listener properties are declared further down but initialised during construction,
        // before any view callback, so they are non-null here.
        binding.rgPoliticallyExposed.setOnCheckedChangeListener(primaryCheckedListener)
        binding.rgOtherCountryTax.setOnCheckedChangeListener(secondaryCheckedListener)

        binding.btnEdit.setOnClickListener(ClickRouter(4, this))

        binding.includeCountry2.btnRemove.setOnClickListener(ClickDispatcher(4, this))
        binding.includeCountry3.btnRemove.setOnClickListener(ClickHandler(6, this))
        binding.includeCountry4.btnRemove.setOnClickListener(Jh1SuggestionListener(this, 1))

        val nationalityAdapter =
            context?.let { ArrayAdapter(it, R.layout.spinner_textview, AppUtils.incomeRangeLabels) }
        nationalityAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spIncomeRange.adapter = nationalityAdapter

        binding.spIncomeRange.onItemSelectedListener = NationalitySelectedListener(this)

        val occupationTypeAdapter =
            context?.let { ArrayAdapter(it, R.layout.spinner_textview, occupations) }
        occupationTypeAdapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spOccupation.adapter = occupationTypeAdapter

        // Attached after the final occupation adapter, so its positions follow the occupations
        // order.
        binding.spOccupation.onItemSelectedListener = OccupationSelectedListener(this)


        binding.layoutIncomeDetails.visibility = View.VISIBLE
        binding.shimmerLayout.stopShimmer()
        val domain = userSession?.getDomain()
        val clientCode = bseId

        // bseId is appended directly after FATCA_DETAILS without URL encoding. For example, bseid
        // X123 ends the URL with bseid=X123.
        val jh1JhUrl = "https://" + domain + userSession!!.getBasePath() + ApiUrls.FATCA_DETAILS + "bseid=" + clientCode

        val jh1JhUri: String = AppUtils.buildUrl(userSession!!, jh1JhUrl)

        val jh1JhRequest: Request<*> = AlternateStringRequest(
            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = jh1JhUri },
            this@BrokerBseFatcaFragment,
            ResponseDispatcher(11, this),
            ResponseCallback<String>(12, this)
        )
        // Jh1ResponseListener acts as this request's retry policy.
        jh1JhRequest.retryPolicy = Jh1ResponseListener(this)
        // Queued under the same attachment condition as the country request.
        activity?.let { AppApplication.requestQueue(it).add(jh1JhRequest) }

        // Among the controls disabled above, enableFields re-enables only spCountryOfBirth; it
        // also hides btnEdit.
        enableFields()

        binding.btnEdit.visibility = View.GONE
        }


    /**
     * Both radio listeners receive kind 0 and this fragment. onViewCreated attaches them to the
     * two radio groups.
     */
    val primaryCheckedListener = RadioCheckListener(0, this)
    val secondaryCheckedListener = RadioCheckListener2(0, this)

    /** The names the response listeners use for the session, the loader and the host. */
    @JvmField
    var session: UserSession? = null
    /**
     * Read-only aliases over loadingDialog and activity.
     */
    val progressDialog: LoadingDialog get() = loadingDialog
    val onBoardingActivity: BrokerBseOnBoardingActivity? get() = activity

    /** The holder (self, jh1, jh2) whose FATCA details are asked now: name and PAN shown. */
    /** The country list (India first) fills the country of birth and the suggestion rows. */
    fun setupCountrySpinner(countries: ArrayList<String>) {
        // When the host is not BrokerBseOnBoardingActivity, context?.let yields null and the
        // spinner is left without an adapter.
        val adapter = context?.let { ArrayAdapter(it, R.layout.spinner_textview, countries) }
        adapter?.setDropDownViewResource(R.layout.spinner_textview)
        binding.spCountryOfBirth.adapter = adapter
        // Undoes the loading state from onViewCreated: the progress view is hidden, and the
        // spinner, back and skip are enabled.
        binding.countryProgress.visibility = View.GONE
        binding.spCountryOfBirth.isEnabled = true
        binding.btnBack.isEnabled = true
        binding.btnSkip.isEnabled = true
    }

    /**
     * Self, jh1 and jh2 map to the second, third and fourth country rows respectively.
     */
    fun setupSelfSuggestions(countries: ArrayList<String>) = setupCountry2Search(countries)

    fun setupJh1Suggestions(countries: ArrayList<String>) = setupCountry3Search(countries)

    fun setupJh2Suggestions(countries: ArrayList<String>) = setupCountry4Search(countries)

    /** Edit: the answers given start again from the first options, and the fields are usable. */
    fun clearPreviousDataFromSpinner() {
        // The spinners return to position 0 and place of birth is cleared. The stored code fields
        // and the other-country rows are not reset here.
        refreshHolderSpinners()
        binding.etPlaceOfBirth.setText("")
        enableFields()
    }

    /**
     * Picks the pair for holderType, falling back to self. For example, holderType jh1 with
     * jh1Name A and jh1Pan P shows A (P).
     */
    fun refreshHolderFields() {
        val (name, pan) = when (holderType) {
            "jh1" -> jh1Name to jh1Pan
            "jh2" -> jh2Name to jh2Pan
            else -> selfName to selfPan
        }
        binding.spareTextView.text = "$name ($pan)"
    }

    /** Each holder answers from the first option of every list. */
    fun refreshHolderSpinners() {
        // With the listener from setupCountryOfBirthSpinner attached, position 0 of
        // spCountryOfBirth must read India. Any other text there makes that listener index
        // mCountryCode at -1.
        binding.spAddressType.setSelection(0)
        binding.spWealthSource.setSelection(0)
        binding.spIncomeRange.setSelection(0)
        binding.spOccupation.setSelection(0)
        binding.spCountryOfBirth.setSelection(0)
    }

    /**
     * Any holderType other than jh1 or jh2 gets the plain title.
     */
    fun refreshHolderTitle() {
        binding.tvHolderTitle.text = when (holderType) {
            "jh1" -> "FATCA details of the first joint holder"
            "jh2" -> "FATCA details of the second joint holder"
            else -> "FATCA details"
        }
    }

    /**
     * Re-enables the form's inputs and radio buttons. Back and skip keep whatever state they had.
     */
    fun enableFields() {
        binding.spAddressType.isEnabled = true
        binding.etPlaceOfBirth.isEnabled = true
        binding.spCountryOfBirth.isEnabled = true
        binding.rbPoliticallyExposedYes.isEnabled = true
        binding.rbPoliticallyExposedNo.isEnabled = true
        binding.rbOtherCountryTaxYes.isEnabled = true
        binding.rbOtherCountryTaxNo.isEnabled = true
        binding.spIncomeRange.isEnabled = true
        binding.btnEdit.visibility = View.GONE
        binding.cbDeclaration.isEnabled = true
    }

    /**
     * Routes the chosen holder's name and PAN into submitFatcaDetails.
     */
    fun submitDetailsForHolder() {

        when (holderType) {
            "jh1" -> submitFatcaDetails(jh1Name, jh1Pan)
            "jh2" -> submitFatcaDetails(jh2Name, jh2Pan)
            "self" -> submitFatcaDetails(selfName, selfPan)
            else -> {
                // An unknown holderType ends here without a request, unlike refreshHolderFields,
                // which falls back to self.
                return
            }
        }
    }


    /**
     * The parameters are the holder's name and PAN, in that order.
     */
    fun submitFatcaDetails(edittext: String?, edittext1: String?) {
        // When checkAndRefreshReAuth returns true, nothing is sent and the loader is not shown.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession!!)) {
            return
        }

        // The body is rebuilt on each call. Place of birth is read from its field now; every other
        // answer comes from a stored field.
        val callRequest = JSONObject()
        callRequest.put("taxStatusCode", taxStatusCode)
        callRequest.put("bseid", bseId)
        callRequest.put("addressType", addressTypeCode)
        callRequest.put("placeOfBirth", binding.etPlaceOfBirth.text.toString())
        callRequest.put("countryOfBirth", countryOfBirth)
        callRequest.put("wealthSource", wealthSource)
        callRequest.put("incomeSlab", incomeSlab)
        callRequest.put("politicallyExposed", politicallyExposed)
        callRequest.put("occupationCode", occupationCode)
        // In org.json, put with a null value removes the key, so a null name or pan leaves that
        // key out of the body.
        callRequest.put("name", edittext)
        callRequest.put("pan", edittext1)

        if (hasOtherCountryReferences.equals("Y", true)) {
            callRequest.put("otherCountryReferences", otherCountryReferences)
        }

        // context!! requires onAttach to have seen BrokerBseOnBoardingActivity. The loader appears
        // before the request is queued.
        loadingDialog.show(R.drawable.girl_welcome, context!!, "Saving your FATCA details...")
        // Unlike the two GET URLs, this one is not passed through AppUtils.buildUrl.
        val savedUrl: String = "https://" + domainName + userSession!!.getBasePath() + ApiUrls.SAVE_FATCA
        // Success goes to RouterListener kind 9, and failure goes to FatcaErrorListener.
        val callReq: Request<*> =
            FatcaRequest(
                savedUrl,
                callRequest,
                this,
                RouterListener(9, this),
                FatcaErrorListener(this)
            )
        // This listener only reacts to failures through retry(). The same value, 50000, is returned
        // from both getCurrentRetryCount() and getCurrentTimeout().
        callReq.retryPolicy = object : RetryPolicy
        {
            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            // Volley reads this value in milliseconds, so each attempt may wait up to 50 seconds.
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun retry(error: VolleyError) {
                // Only an error whose networkResponse.statusCode equals 401, the HTTP Unauthorized code, opens the
                // session-expired dialog. Every error is then rethrown, so the save fails.
                if (error.networkResponse?.statusCode == 401) {
                    val application = requireActivity().application as AppApplication
                    // getActivity() is the Fragment's own host accessor, passed as the dialog's
                    // first argument; it is separate from the field named activity.
                    val title = getActivity()
                    val message = getString(R.string.txt_session_expired)
                    val description = getString(R.string.txt_please_login_again_for_continue)
                    application.showSessionExpiredDialog(title, message, description, "sessionExpired")
                }
                // Throwing from retry() ends Volley's retry loop and delivers the error to
                // FatcaErrorListener.
                throw error
            }
        }
        // Unlike the GETs in onViewCreated, this uses requireActivity(), which throws if the
        // fragment is detached.
        AppApplication.requestQueue(requireActivity()).add(callReq)
    }

    /**
     * Checks run top to bottom and stop at the first failure, showing one message. The second row
     * is always required; the third and fourth rows are optional but must be filled completely or
     * not at all.
     */
    fun validateFields() {
        // Required fields in order: place of birth, then country 2, TIN 2, document type 2. For
        // example, place of birth filled and country 2 empty shows only tvCountry2Error.
        when {
            binding.etPlaceOfBirth.text.toString() == "" -> {
                // INVISIBLE keeps each hidden message's layout space, unlike the GONE used in
                // validatePlaceOfBirth.
                binding.tvPlaceOfBirthError.visibility = View.VISIBLE
                binding.tvPlaceOfBirthError.text =
                    getString(R.string.error_place_of_birth)
                binding.tvTin2Error.visibility = View.INVISIBLE
                binding.tvTin3Error.visibility = View.INVISIBLE
                binding.tvTin4Error.visibility = View.INVISIBLE
                binding.tvDocType2Error.visibility = View.INVISIBLE
                binding.tvDocType3Error.visibility = View.INVISIBLE
                binding.tvDocType4Error.visibility = View.INVISIBLE
                binding.tvCountry2Error.visibility = View.INVISIBLE
                binding.tvCountry3Error.visibility = View.INVISIBLE
                binding.tvCountry4Error.visibility = View.INVISIBLE
                return

            }

            binding.actvCountry2.text.toString() == "" -> {
                binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
                binding.tvCountry2Error.text =
                    getString(R.string.personal_details_error_empty_country)
                binding.tvTin2Error.visibility = View.INVISIBLE
                binding.tvTin3Error.visibility = View.INVISIBLE
                binding.tvTin4Error.visibility = View.INVISIBLE
                binding.tvDocType2Error.visibility = View.INVISIBLE
                binding.tvDocType3Error.visibility = View.INVISIBLE
                binding.tvDocType4Error.visibility = View.INVISIBLE
                binding.tvCountry2Error.visibility = View.VISIBLE
                binding.tvCountry3Error.visibility = View.INVISIBLE
                binding.tvCountry4Error.visibility = View.INVISIBLE
                return
            }

            binding.etTin2.text.toString() == "" -> {
                binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
                binding.tvTin2Error.text =
                    getString(R.string.personal_details_error_empty_tin)
                binding.tvTin2Error.visibility = View.VISIBLE
                binding.tvTin3Error.visibility = View.INVISIBLE
                binding.tvTin4Error.visibility = View.INVISIBLE
                binding.tvDocType2Error.visibility = View.INVISIBLE
                binding.tvDocType3Error.visibility = View.INVISIBLE
                binding.tvDocType4Error.visibility = View.INVISIBLE
                binding.tvCountry2Error.visibility = View.INVISIBLE
                binding.tvCountry3Error.visibility = View.INVISIBLE
                binding.tvCountry4Error.visibility = View.INVISIBLE
                return
            }

            binding.actvDocType2.text.toString() == "" -> {
                binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
                binding.tvDocType2Error.text =
                    getString(R.string.personal_details_error_empty_doc)
                binding.tvTin2Error.visibility = View.INVISIBLE
                binding.tvTin3Error.visibility = View.INVISIBLE
                binding.tvTin4Error.visibility = View.INVISIBLE
                binding.tvDocType2Error.visibility = View.VISIBLE
                binding.tvDocType3Error.visibility = View.INVISIBLE
                binding.tvDocType4Error.visibility = View.INVISIBLE
                binding.tvCountry2Error.visibility = View.INVISIBLE
                binding.tvCountry3Error.visibility = View.INVISIBLE
                binding.tvCountry4Error.visibility = View.INVISIBLE
                return
            }
        }

        // A third-row country needs a TIN. For example, country 3 set and TIN 3 empty shows
        // tvTin3Error and stops.
        if (binding.actvCountry3.text.toString().length > 0) {
            if (binding.etTin3.text.toString() == "") {
                showTinError()
                return
            }
        }

        // A third-row country also needs a document type.
        if (binding.actvCountry3.text.toString().length > 0) {
            if (binding.actvDocType3.text.toString() == "") {
                showDocumentError()
                return
            }
        }

        // The reverse rule: a third-row TIN or document type without a country is refused, and the
        // country-3 message is shown.
        if (binding.actvDocType3.text.toString().length > 0 || binding.etTin3.text.toString().length > 0) {
            if (binding.actvCountry3.text.toString() == "") {
                showSecondaryDocumentError()
                return
            }
        }

        // The same three rules applied to the fourth row.
        if (binding.actvCountry4.text.toString().length > 0) {
            if (binding.etTin4.text.toString() == "") {
                showSecondaryTinError()
                return
            }
        }

        if (binding.actvCountry4.text.toString().length > 0) {
            if (binding.actvDocType4.text.toString() == "") {
                showCountry4DocError()
                return
            }
        }

        // A fourth-row TIN or document type without a country shows the country-4 message.
        if (binding.actvDocType4.text.toString().length > 0 || binding.etTin4.text.toString().length > 0) {
            if (binding.actvCountry4.text.toString() == "") {
                showCountry4Error()
                return

            }
        }
            // The object persists between submits, so old keys are removed first; a row cleared
            // since the last submit is then not sent again.
            otherCountryReferences.remove("country2")
            otherCountryReferences.remove("country3")
            otherCountryReferences.remove("country4")
            // Attach only the tax-residence countries that are completely filled in
            if ((binding.actvDocType2.text.toString().length > 0)  && (binding.etTin2.text.toString().length > 0 )
                && (binding.actvCountry2.text.toString().length > 0) && (!(binding.actvDocType3.text.toString().length > 0 ))
                && (!(binding.etTin3.text.toString().length > 0)) && (!(binding.actvCountry3.text.toString().length > 0 ))
                && (!(binding.actvDocType4.text.toString().length > 0  )) && (!(binding.etTin4.text.toString().length > 0)) &&
                (!(binding.actvCountry4.text.toString().length > 0))) {

                // Only the second row is filled.
                val js1 = JSONObject()
                js1.put("countryCode", country2Code)
                js1.put("taxPayerIdNo", binding.etTin2.text.toString())
                js1.put("idDocType",country2IdDocType)
                otherCountryReferences.put("country2", js1)

            }


            else if ((binding.actvDocType2.text.toString().length > 0)  && (binding.etTin2.text.toString().length > 0 )
                && (binding.actvCountry2.text.toString().length > 0) && (binding.actvDocType3.text.toString().length > 0 )
                && (binding.etTin3.text.toString().length > 0) && (binding.actvCountry3.text.toString().length > 0 )
                && (!(binding.actvDocType4.text.toString().length > 0  )) && (!(binding.etTin4.text.toString().length > 0)) &&
                (!(binding.actvCountry4.text.toString().length > 0))) {

                // The second and third rows are filled.
                val js1 = JSONObject()
                js1.put("countryCode", country2Code)
                js1.put("taxPayerIdNo", binding.etTin2.text.toString())
                js1.put("idDocType",country2IdDocType)
                otherCountryReferences.put("country2", js1)

                val js2 = JSONObject()
                js2.put("countryCode", country3Code)
                js2.put("taxPayerIdNo", binding.etTin3.text.toString())
                js2.put("idDocType",country3IdDocType)
                otherCountryReferences.put("country3", js2)

            }


            else if ((binding.actvDocType2.text.toString().length > 0)  && (binding.etTin2.text.toString().length > 0 )
                && (binding.actvCountry2.text.toString().length > 0) && (!(binding.actvDocType3.text.toString().length > 0 ))
                && (!(binding.etTin3.text.toString().length > 0)) && (!(binding.actvCountry3.text.toString().length > 0 ))
                && (binding.actvDocType4.text.toString().length > 0  ) && (binding.etTin4.text.toString().length > 0) &&
                (binding.actvCountry4.text.toString().length > 0)) {

                // The second and fourth rows are filled, and row four's values go under the key
                // country3 so the keys stay consecutive. For example, country4Code ends up as
                // country3.countryCode.
                val js1 = JSONObject()
                js1.put("countryCode", country2Code)
                js1.put("taxPayerIdNo", binding.etTin2.text.toString())
                js1.put("idDocType",country2IdDocType)
                otherCountryReferences.put("country2", js1)

                val js2 = JSONObject()
                js2.put("countryCode", country4Code)
                js2.put("taxPayerIdNo", binding.etTin4.text.toString())
                js2.put("idDocType",country4IdDocType)
                otherCountryReferences.put("country3", js2)

            }


            else if ((binding.actvDocType2.text.toString().length > 0)  && (binding.etTin2.text.toString().length > 0 )
                && (binding.actvCountry2.text.toString().length > 0) && (binding.actvDocType3.text.toString().length > 0 )
                && (binding.etTin3.text.toString().length > 0) && (binding.actvCountry3.text.toString().length > 0 )
                && (binding.actvDocType4.text.toString().length > 0  ) && (binding.etTin4.text.toString().length > 0) &&
                (binding.actvCountry4.text.toString().length > 0)) {

                // All three rows are filled, each under its own key.
                val js1 = JSONObject()
                js1.put("countryCode", country2Code)
                js1.put("taxPayerIdNo", binding.etTin2.text.toString())
                js1.put("idDocType",country2IdDocType)
                otherCountryReferences.put("country2", js1)

                val js2 = JSONObject()
                js2.put("countryCode", country3Code)
                js2.put("taxPayerIdNo", binding.etTin3.text.toString())
                js2.put("idDocType",country3IdDocType)
                otherCountryReferences.put("country3", js2)

                val js3 = JSONObject()
                js3.put("countryCode", country4Code)
                js3.put("taxPayerIdNo", binding.etTin4.text.toString())
                js3.put("idDocType",country4IdDocType)
                otherCountryReferences.put("country4", js3)

            } else {
                // The four branches above cover every combination the earlier checks allow, since
                // each optional row is then either all filled or all empty.
                return
            }
            // Submission follows the rebuild, but the references are attached only if
            // hasOtherCountryReferences is Y.
            submitDetailsForHolder()
        }



    /**
     * Checks only place of birth. otherCountryReferences keeps what was last built and is sent if
     * hasOtherCountryReferences is Y.
     */
    fun validatePlaceOfBirth() {
        if (binding.etPlaceOfBirth.text.toString().length > ZERO_INT) {
            binding.tvPlaceOfBirthError.visibility = View.GONE
            submitDetailsForHolder()
        } else {
            binding.tvPlaceOfBirthError.visibility = View.VISIBLE
            binding.tvPlaceOfBirthError.text =
                getString(R.string.error_place_of_birth)
        }
    }

    /**
     * Shows the empty-country message under row three and hides every other message.
     */
    fun showSecondaryDocumentError() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvCountry3Error.text = getString(R.string.personal_details_error_empty_country)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.INVISIBLE
        binding.tvTin4Error.visibility = View.INVISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.INVISIBLE
        binding.tvDocType4Error.visibility = View.INVISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.VISIBLE
        binding.tvCountry4Error.visibility = View.INVISIBLE
    }

    /**
     * The row-four counterpart: a TIN or document type is filled but the country is empty.
     */
    fun showCountry4Error() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvCountry4Error.text = getString(R.string.personal_details_error_empty_country)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.INVISIBLE
        binding.tvTin4Error.visibility = View.INVISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.INVISIBLE
        binding.tvDocType4Error.visibility = View.INVISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.INVISIBLE
        binding.tvCountry4Error.visibility = View.VISIBLE
    }

    /**
     * Row three has a country but no document type.
     */
    fun showDocumentError() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvDocType3Error.text = getString(R.string.personal_details_error_empty_doc)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.INVISIBLE
        binding.tvTin4Error.visibility = View.INVISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.VISIBLE
        binding.tvDocType4Error.visibility = View.INVISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.INVISIBLE
        binding.tvCountry4Error.visibility = View.INVISIBLE
    }

    /**
     * Row four has a country but no document type.
     */
    fun showCountry4DocError() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvDocType4Error.text = getString(R.string.personal_details_error_empty_doc)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.INVISIBLE
        binding.tvTin4Error.visibility = View.INVISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.INVISIBLE
        binding.tvDocType4Error.visibility = View.VISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.INVISIBLE
        binding.tvCountry4Error.visibility = View.INVISIBLE
    }

    /**
     * Row three has a country but no TIN.
     */
    fun showTinError() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvTin3Error.text = getString(R.string.personal_details_error_empty_tin)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.VISIBLE
        binding.tvTin4Error.visibility = View.INVISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.INVISIBLE
        binding.tvDocType4Error.visibility = View.INVISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.INVISIBLE
        binding.tvCountry4Error.visibility = View.INVISIBLE
    }

    /**
     * Row four has a country but no TIN.
     */
    fun showSecondaryTinError() {
        binding.tvPlaceOfBirthError.visibility = View.INVISIBLE
        binding.tvTin4Error.text = getString(R.string.personal_details_error_empty_tin)
        binding.tvTin2Error.visibility = View.INVISIBLE
        binding.tvTin3Error.visibility = View.INVISIBLE
        binding.tvTin4Error.visibility = View.VISIBLE
        binding.tvDocType2Error.visibility = View.INVISIBLE
        binding.tvDocType3Error.visibility = View.INVISIBLE
        binding.tvDocType4Error.visibility = View.INVISIBLE
        binding.tvCountry2Error.visibility = View.INVISIBLE
        binding.tvCountry3Error.visibility = View.INVISIBLE
        binding.tvCountry4Error.visibility = View.INVISIBLE
    }

    /**
     * activity!! requires attachment to BrokerBseOnBoardingActivity. Unlike setupCountrySpinner,
     * this method also installs the listener that turns a position into countryOfBirth.
     */
    fun setupCountryOfBirthSpinner(list: ArrayList<String>) {
        val adapter = ArrayAdapter(activity!!, R.layout.spinner_textview, list)
        adapter.setDropDownViewResource(R.layout.spinner_textview)
        binding.spCountryOfBirth.adapter = adapter
        binding.spCountryOfBirth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                (parent?.getChildAt(0) as? TextView)?.setBackgroundResource(R.drawable.spinner_selected_item)

                // India is matched by name; any other entry at position p maps to mCountryCode[p -
                // 1]. For example, p = 3 gives mCountryCode[2]. Spinner also reports its initial
                // selection, so this runs once after the adapter is set.
                countryOfBirth =
                    (if (binding.spCountryOfBirth.selectedItem.toString().equals("India", true))
                        indiaCountryName
                    else
                        mCountryCode[position - 1]).toString()
            }

            // countryOfBirth keeps its last value.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * With a null context the adapter is null and the field offers no suggestions. Clicks go to
     * Country2DocTypeClickListener with kind 1.
     */
    fun setupDocType2Search() {
        val identitySearchAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item,
                AppUtils.identityProofTypes
            )
        }
        val autoComplete: AutoCompleteTextView = binding.actvDocType2
        autoComplete.setAdapter(identitySearchAdapter)
        binding.actvDocType2.onItemClickListener = Country2DocTypeClickListener(1, this)
    }

    /**
     * Same setup for row three, whose listener receives kind 0.
     */
    fun setupDocType3Search() {
        val identitySearchAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item,
                AppUtils.identityProofTypes
            )
        }
        val autoComplete: AutoCompleteTextView = binding.actvDocType3
        autoComplete.setAdapter(identitySearchAdapter)
        binding.actvDocType3.onItemClickListener = Country3DocTypeClickListener(0, this)
    }

    /**
     * Same setup for row four, whose listener receives kind 0.
     */
    fun setupDocType4Search() {
        val identitySearchAdapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.list_item,
                AppUtils.identityProofTypes
            )
        }
        val autoComplete: AutoCompleteTextView = binding.actvDocType4
        autoComplete.setAdapter(identitySearchAdapter)
        binding.actvDocType4.onItemClickListener = Country4DocTypeClickListener(0, this)
    }

    /**
     * The click listener receives the same list as the adapter.
     */
    fun setupCountry2Search(list: ArrayList<String>) {
        val suggestionsAdapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.actvCountry2.setAdapter(suggestionsAdapter)
        binding.actvCountry2.onItemClickListener = Country2ItemClickListener(list, 0, this)
    }

    fun setupCountry3Search(list: ArrayList<String>) {
        val suggestionsAdapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.actvCountry3.setAdapter(suggestionsAdapter)
        binding.actvCountry3.onItemClickListener = Country3ItemClickListener(list, 0, this)
    }

    fun setupCountry4Search(list: ArrayList<String>) {
        val suggestionsAdapter = context?.let { ArrayAdapter(it, R.layout.list_item, list) }
        binding.actvCountry4.setAdapter(suggestionsAdapter)
        binding.actvCountry4.onItemClickListener = Country4ItemClickListener(list, 0, this)
    }


    /**
     * A POST (method 1 in Volley's Request.Method) with a JSON body. It keeps the fragment to
     * reach its host activity and session for headers and response handling.
     */
    class FatcaRequest(
        url: String?, jsonRequest: JSONObject?,
        private val activity: BrokerBseFatcaFragment, listener: RouterListener<JSONObject>,
        errorListener: FatcaErrorListener
    ) :
        JsonObjectRequest(
            // POST
            1,
            url, jsonRequest, listener, errorListener
        ) {

        override fun getHeaders(): Map<String, String> {
          // userSession!! requires onAttach to have run with BrokerBseOnBoardingActivity.
          return AppUtils.getHeaders(activity.requireActivity(), activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject>? {
            // AppUtils.handleResponse sees each response that reaches parsing, before
            // JsonObjectRequest turns the body into a JSONObject.
            AppUtils.handleResponse(activity.userSession!!, response, activity.requireActivity())
            return super.parseNetworkResponse(response)
        }
    }

}
