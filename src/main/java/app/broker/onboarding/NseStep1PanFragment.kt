/*
 * Collects and checks the first onboarding step for an NSE investor: name, PAN, date of birth,
 * email and mobile, with optional minor and ARN details. onAttach takes the host activity and user
 * session. onCreateView inflates the binding, and onViewCreated wires the listeners, fills fields
 * from the "result" JSON argument and builds the spinners; for a logged-in broker whose client
 * object is empty, it also requests exchange details and shows the account type choice. As the PAN
 * is typed, panWatcher switches the keyboard, shows which part is still due and, once the PAN is
 * complete and well formed, posts it to the PAN status service. submit validates the form, builds
 * the step 1 body and posts it, and its reply may lead on to the video KYC.
 */
package app.broker.onboarding

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.utils.BaseFragment
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import app.util.UserSession
import app.util.ApiUrls
import app.util.PanPatterns
import app.util.AppUtils
import app.common.Constants
import lorvabex.listeners.ClickRouter
import app.click.ClickHandler
import app.broker.ui.ClickDispatcher
import app.broker.ui.RadioCheckListener3 as CheckedChangeDispatcher
import app.dispatch.ResponseDispatcher
import app.callback2.ResponseDispatcher as ResultDispatcher
import app.callbacks2.CallbackDispatcher
import app.response.ResponseCallback
import app.databinding.FragStep1PankycBrokerNseBinding
import lorvabex.activity.AppApplication

/**
 * The host must be a BrokerNseOnBoardingActivity: onAttach sets the host and session only for that
 * type, and onViewCreated, submit and the spinner set-up all dereference them with !!.
 */
class NseStep1PanFragment : BaseFragment() {
    /**
     * Formats and parses dates as two-digit day, two-digit month and four-digit year, separated by
     * dashes, under an English-India locale.
     */
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
    /**
     * Set in onAttach only when the context is a BrokerNseOnBoardingActivity; otherwise it stays
     * null.
     */
    var onboardingActivity: BrokerNseOnBoardingActivity? = null
    /**
     * Session for the host, set in onAttach; it decides broker mode in onViewCreated and supplies
     * the domain, API path and auth values for every request built here.
     */
    @JvmField
    var broker: UserSession? = null
    /**
     * Allows letters, digits, apostrophe, ampersand, parentheses, dot and space. Because the
     * pattern also matches an empty string, submit tests for emptiness before applying it.
     */
    @JvmField
    val nameValidator = Regex("^[a-zA-Z0-9'&(). ]*$")
    var placeholderText = ""
    val radioListener = CheckedChangeDispatcher(2, this)

    /** The ARN records, the host and the session under the names the response listeners read. */
    @JvmField
    var arnDetails = ArrayList<JSONObject>()
    /**
     * Holds the same host as onboardingActivity; both are set together in onAttach.
     */
    @JvmField
    var mActivity: BrokerNseOnBoardingActivity? = null
    val brokerSession: UserSession? get() = broker

    /**
     * Delegates to populateArnSpinner, which inserts its placeholder into the very list passed in.
     */
    fun setArnList(arnList: ArrayList<String>) = populateArnSpinner(arnList)


    /**
     * When true, submit also requires the minor name and minor date of birth and sends tax status
     * "02" with the minor fields; otherwise it sends "01" as Individual.
     */
    @JvmField
    var isMinor = false
    val pendingObjects = ArrayList<JSONObject>()


    /**
     * Sent unchanged as "gender" in the step 1 body; starts as "M".
     */
    @JvmField
    var gender = "M"

    /** The KYC status of the PAN as its check gave it ("0" verified, "-1" none). */
    @JvmField
    var kycStatus = ""

    /**
     * Holds the fragment arguments captured in onViewCreated.
     */
    var argsBundle: Bundle? = null

    /**
     * Assigned in onViewCreated only when arguments exist; with null arguments it stays
     * uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var mJSONObject: JSONObject

    /**
     * Overwritten in onViewCreated: true when exchange details are requested and the account type
     * row is shown, false otherwise.
     */
    var brokerMode = true

    /**
     * Set in onCreateView; every watcher and listener here reaches the views through it, so none
     * of them may run before onCreateView.
     */
    lateinit var binding: FragStep1PankycBrokerNseBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds binding.root
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.frag_step1_pankyc_broker_nse, container, false)


        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.tbComman.setOnCheckedChangeListener(radioListener)
        binding.etDob.setOnClickListener(ClickRouter(8, this))
        binding.etMinorDob.setOnClickListener(ClickDispatcher(10, this))
        binding.tbComman.setOnCheckedChangeListener(radioListener)
        binding.llNsePanExempt.setOnClickListener(ClickHandler(9, this))
        binding.etName.addTextChangedListener(NameTextWatcher(this))

        binding.etMinorName.addTextChangedListener(MinorNameTextWatcher(this))

        binding.etMinorDob.addTextChangedListener(MinorDobTextWatcher(this))

        // Both watchers run on each PAN edit; panWatcher is the one that checks the format and
        // calls the PAN service.
        binding.etPan.addTextChangedListener(PanErrorClearingWatcher(this))
        binding.etPan.addTextChangedListener(this.panWatcher)

        binding.etDob.addTextChangedListener(DobErrorClearingWatcher(this))

        binding.etEmail.addTextChangedListener(EmailTextWatcher(this))

        binding.etMobile.addTextChangedListener(MobileTextWatcher(this))
        binding.submitButton.setOnClickListener { submit() }

        // The watchers above are already attached, so the setText calls below run them. A
        // prefilled complete PAN therefore goes through panWatcher and can start the PAN status
        // request at once.
        val bundle = arguments
        this.argsBundle = bundle
        if (bundle != null) {
            // "result" holds a JSON string. An empty value, or the text "null" in any case, gives
            // an empty object, so every optString below returns "" and no field is filled.
            this.mJSONObject =
                if (!TextUtils.isEmpty(bundle.getString("result")) && !argsBundle?.getString("result")
                        .equals("null", true)
                ) JSONObject(argsBundle?.getString("result")!!)
                else JSONObject()

            val profile = mJSONObject

            profile.optString("appid")

            profile.optInt("stepNo")

            // Each field takes the first key that is neither empty nor the text "null":
            // investorName before name, and for the PAN, pan before firstHolderPAN.
            if (!TextUtils.isEmpty(profile.optString("investorName")) && !profile.optString("investorName")
                    .equals("null", true)
            ) {
                binding.etName.setText(profile.optString("investorName"))
            } else if (!TextUtils.isEmpty(profile.optString("name")) && !profile.optString("name")
                    .equals("null", true)
            ) {
                binding.etName.setText(profile.optString("name"))
            }
            if (!TextUtils.isEmpty(profile.optString("email")) && !profile.optString("email")
                    .equals("null", true)
            ) {
                binding.etEmail.setText(profile.optString("email"))
            }
            if (!TextUtils.isEmpty(profile.optString("pan")) && !profile.optString("pan")
                    .equals("null", true)
            ) {
                binding.etPan.setText(profile.optString("pan"))
            } else if (!TextUtils.isEmpty(profile.optString("firstHolderPAN")) && !profile.optString("firstHolderPAN")
                    .equals("null", true)
            ) {
                binding.etPan.setText(profile.optString("firstHolderPAN"))
            }
            // mobileNo is preferred over mobile, and a leading "+91" is removed, so "+91" followed
            // by ten digits leaves the ten digits. When neither key has a value, the field is left
            // untouched.
            val mobileValue: String? =
                if (!TextUtils.isEmpty(profile.optString("mobileNo")) && !profile.optString("mobileNo")
                        .equals("null", true)
                ) {
                    if (profile.optString("mobileNo").startsWith("+91")) profile.optString("mobileNo")
                        .replace("+91", "") else profile.optString("mobileNo")
                } else if (!TextUtils.isEmpty(profile.optString("mobile")) && !profile.optString("mobile")
                        .equals("null", true)
                ) {
                    if (profile.optString("mobile").startsWith("+91")) profile.optString("mobile")
                        .replace("+91", "") else profile.optString("mobile")
                } else {
                    null
                }
            if (mobileValue != null) binding.etMobile.setText(mobileValue)
        }

        // Each spinner is built in its own try block, so a failure such as a null host at
        // onboardingActivity!! leaves only that spinner without an adapter, and the rest of the
        // set-up continues.
        try {
            val salutationAdapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, Constants.COMMON_OPTIONS
            )
            salutationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.spSalutation.adapter = salutationAdapter
            binding.spSalutation.setOnItemSelectedListener(EmptySpinnerListener())
        } catch (e: Exception) {
        }

        try {
            val locationAdapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, Constants.COMMON_OPTIONS
            )
            locationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.spLocation.adapter = locationAdapter
            binding.spLocation.setOnItemSelectedListener(EmptySpinnerListener())
        } catch (e: Exception) {
        }


        try {
            val countryAdapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, Constants.COUNTRY_OPTIONS
            )
            countryAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.spCountry.adapter = countryAdapter
            binding.spCountry.setOnItemSelectedListener(EmptySpinnerListener())
        } catch (e: Exception) {
        }

        try {
            val stateAdapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, Constants.STATE_OPTIONS
            )
            stateAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.spState.adapter = stateAdapter
            binding.spState.setOnItemSelectedListener(EmptySpinnerListener())
        } catch (e: Exception) {
        }


        // Broker mode needs a logged-in session of user type "broker" (in any case) with an empty
        // client object. Any other session hides the account type row and the insurance check box.
        if (broker!!.isLoggedIn()
            && broker!!.getUserType().equals("broker", true)
            && broker!!.getClientObject().length == 0
        ) {
            brokerMode = true
            val obj = JSONObject()
            // The query ends in "exchange=1". The URL then passes through
            // AppUtils.appendAuthParams with the session and is URL-decoded as UTF-8 before the
            // request is built.
            var url =
                "https://" + broker!!.getDomainName() + broker!!.getApiPath() + ApiUrls.EXCHANGE_DETAILS + "exchange=1"
            url =
                AppUtils.appendAuthParams(
                    broker!!,
                    url
                )
            url = URLDecoder.decode(url, "UTF-8")
            val responseListener =
                ResultDispatcher(18, this)
            val errorListener = CallbackDispatcher(14, this)
            // The URL is handed over inside a Ref.ObjectRef holder, not as a plain string; replies
            // go to dispatcher 18 and errors to 14.
            val request = OnboardingStringRequest(
                kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = url },
                this,
                responseListener,
                errorListener
            )
            request.setRetryPolicy(ExchangeRetryPolicy(this))
            // Each call goes on the app's one Volley request queue.
            AppApplication.requestQueue(context).add(request)
            // Two account types: position 0 is Individual and position 1 is On Behalf Of Minor;
            // GuardianSpinnerListener receives each selection.
            val accountTypes: MutableList<String> = ArrayList()
            accountTypes.add("Individual")
            accountTypes.add("On Behalf Of Minor")
            val adapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, accountTypes
            )
            adapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.spAccountType.adapter = adapter
            binding.spAccountType.setOnItemSelectedListener(
                GuardianSpinnerListener(
                    this@NseStep1PanFragment
                )
            )
            binding.rlAccountType.visibility = View.VISIBLE
            binding.cbInsurance.visibility = View.VISIBLE
        } else {
            brokerMode = false
            binding.rlAccountType.visibility = View.GONE
            binding.cbInsurance.visibility = View.GONE
        }

    }

    /**
     * Runs before onCreateView and onViewCreated, which is why those can rely on the host and
     * session. For any other host type, all three fields stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerNseOnBoardingActivity) {
            this.onboardingActivity = context
            mActivity = context
            broker = UserSession.getInstance(onboardingActivity)
        }
    }


    override fun onStart() {
        super.onStart()
    }


    /**
     * The dialog opens on today's date. For a minor, the allowed range runs from 18 years ago
     * (less one second) to now. For the investor, the latest date allowed is 18 years ago, with no
     * lower limit, so an adult can pick at most the same day 18 years back.
     */
    fun showDatePicker(forMinor: Boolean) {
        val cal = Calendar.getInstance()
        // The same Calendar is given to DateSetListener here and is then moved back 18 years
        // below.
        val picker = DatePickerDialog(
            requireActivity(), DateSetListener(cal, forMinor, this), cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]
        )
        if (forMinor) {
            // Minor: date of birth within the last 18 years, up to today
            cal.add(Calendar.YEAR, -18)
            picker.datePicker.minDate = cal.timeInMillis - 1000
            picker.datePicker.maxDate = Date().time
        } else {
            cal.add(Calendar.YEAR, -18)
            picker.datePicker.maxDate = cal.timeInMillis // must be at least 18 years old
        }
        picker.show()
    }


    /**
     * Runs on every PAN edit; each step of afterTextChanged follows from the length of the current
     * text.
     */
    val panWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence, i: Int, i1: Int, i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence, i: Int, i1: Int, i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            // An empty field hides the error and sends nothing.
            if (editable.length == 0) {
                binding.tilPan.isErrorEnabled = false
                return
            }
            // The keyboard follows the position being typed: under 5 characters it shows capital
            // letters, from 5 to 8 it shows digits, and from 9 on letters again. For example,
            // after "ABCDE" the number pad opens for the four digits.
            val s: String = editable.toString()
            // PAN layout: five letters, four digits, one letter
            if (s.length < 5) binding.etPan.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else if (s.length < 9) binding.etPan.inputType = InputType.TYPE_CLASS_NUMBER
            else binding.etPan.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

            // Only text longer than 9 characters reaches the pattern check, so "ABCDE1234" gets
            // the last-character message, not the wrong-format one.
            var isPanOk = false
            var panError = ""
            if (s.length < 5) {
                panError = getString(R.string.enter_first_5_character_of_pan)
            } else if (s.length < 9) {
                panError = getString(R.string.enter_next_4_digits_of_pan)
            } else if (s.length == 9) {
                panError = getString(R.string.enter_last_character_of_pan)
            } else if (PanPatterns.getPanPattern().matcher(s).matches()) {
                isPanOk = true
            } else {
                panError = getString(R.string.wrong_pan_format)
            }

            // With a valid PAN, panError stays empty, so setting it hides the message; any other
            // message turns the error back on after isErrorEnabled is cleared. The red stroke and
            // error colors are applied on every non-empty edit either way.
            binding.tilPan.isErrorEnabled = false
            binding.tilPan.error = panError
            binding.tilPan.setBoxStrokeColorStateList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(), R.color.red_for_dashboard
                    )
                )
            )
            binding.tilPan.setErrorTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(), R.color.red_for_dashboard
                    )
                )
            )

            // ── PAN API trigger — only when the PAN is complete and its format valid ──
            if (isPanOk && binding.etPan.getText().toString().trim().length > 9 && broker != null && broker!!.getPanCheckMode() == 0 && !AppUtils.isPanCheckDisabled(
                    requireActivity(), broker!!
                )
            ) {
                // While the progress row shows, the PAN field is disabled and the exemption link
                // is hidden, and nothing in this watcher restores them. isShown is false if the
                // row or an ancestor is not visible or not attached, and in that case the field
                // stays enabled.
                binding.llPanProgress.visibility = View.VISIBLE
                binding.etPan.setEnabled(!binding.llPanProgress.isShown)
                binding.llNsePanExempt.visibility = View.GONE


                val url = "https://" + broker?.getDomainName() + broker!!.getApiPath() + ApiUrls.PAN_STATUS
                // The set holds only the single typed PAN, so panNo is always a one-element JSON
                // array; selectedUser comes from Constants.getSelectedUser for the session.
                val arr = HashSet<String>(
                    listOf(s)
                ).toTypedArray()
                val pannoArray = JSONArray()
                for (i in arr.indices) {
                    pannoArray.put(arr[i])
                }
                val objRequest = JSONObject()
                objRequest.putOpt("panNo", pannoArray)
                objRequest.put(
                    "selectedUser", Constants.getSelectedUser(broker)
                )
                // Replies go to dispatcher 16 and errors to 15 on this fragment; the request is
                // queued on the host's request queue.
                val responseListener =
                    ResponseDispatcher(16, this@NseStep1PanFragment)
                val errorListener = ResponseCallback<JSONObject>(15, this@NseStep1PanFragment)
                val request = OnboardingJsonRequest(
                    url,
                    objRequest,
                    this@NseStep1PanFragment,
                    responseListener,
                    errorListener
                )

                request.setRetryPolicy(RequestRetryPolicy(this@NseStep1PanFragment))
                AppApplication.requestQueue(onboardingActivity)
                    .add(request)
            }
        }
    }



    /**
     * Submit: the form is checked (the first wrong field shows its message), then saved as step 1
     * of the onboarding, which creates the IIN; OnboardingResponseListener opens the next step.
     */
    fun submit() {
        // The host is read with !!, so submit throws if the fragment has no
        // BrokerNseOnBoardingActivity host.
        val host = onboardingActivity!!
        val name = binding.etName.text.toString().trim()
        // The PAN is upper-cased before it is checked and sent, so a lower-case entry passes if it
        // matches after conversion.
        val pan = binding.etPan.text.toString().trim().uppercase()
        val email = binding.etEmail.text.toString().trim()
        val mobile = binding.etMobile.text.toString().trim()
        // Only the first failing rule shows an error: an empty name with a bad email marks just
        // nameLayout and stops, and messages already on other layouts are left as they are. The
        // mobile needs at least 10 characters; longer strings are not refused here.
        val (layout, error) = when {
            name.isEmpty() || !nameValidator.matches(name) -> binding.nameLayout to R.string.person_details_error_name
            pan.isEmpty() -> binding.tilPan to R.string.person_details_error_pan
            !PanPatterns.getPanPattern().matcher(pan).matches() -> binding.tilPan to R.string.person_details_error_pan_invalid
            binding.etDob.text.isNullOrEmpty() -> binding.dobLayout to R.string.personal_form_error_invalid_date
            isMinor && binding.etMinorName.text.isNullOrBlank() -> binding.tilMinorName to R.string.person_details_error_name
            isMinor && binding.etMinorDob.text.isNullOrEmpty() -> binding.tilMinorDob to R.string.personal_form_error_invalid_date
            email.isEmpty() -> binding.tilEmail to R.string.person_details_error_email
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.tilEmail to R.string.person_details_error_email_invalid
            mobile.isEmpty() -> binding.tilMobile to R.string.person_details_error_mobile
            mobile.length < 10 -> binding.tilMobile to R.string.person_details_error_mobile_invalid
            else -> null to 0
        }
        // When every rule passes, the pair is null to 0 and the request is built.
        if (layout != null) {
            layout.isErrorEnabled = true
            layout.error = getString(error)
            return
        }
        // Both dates of birth are sent as the text in their fields, without parsing.
        val body = JSONObject().put("stepNo", 1).put("investorName", name).put("pan", pan)
            .put("dob", binding.etDob.text.toString()).put("gender", gender).put("email", email).put("mobile", mobile)
            .put("taxStatusCode", if (isMinor) "02" else "01")
            .put("taxStatusDescription", if (isMinor) "On Behalf of Minor" else "Individual")
        if (isMinor) body.put("minorName", binding.etMinorName.text.toString().trim()).put("minorDob", binding.etMinorDob.text.toString())
        // Position 0 is the "Select ARN" placeholder, and with no adapter the position is -1, so
        // arnNo is sent only for a real ARN.
        if (binding.ArnSpinner.selectedItemPosition > 0) body.put("arnNo", binding.ArnSpinner.selectedItem.toString())
        host.loader.show(R.drawable.loader, host, "Saving your details...")
        val url = kotlin.jvm.internal.Ref.ObjectRef<String>()
        url.element = "https://" + host.domainName + broker!!.getSessionToken() + ApiUrls.ONBOARDING_SAVE_PATH
        val saved = OnboardingResponseListener(host, url, body, 1)
        // As the client's IIN creation (CreateIinListener) does, a PAN without KYC goes on to the video KYC once its
        // IIN is created; the KYC dialog's Proceed opens the personal step and the KYC page.
        val created = com.android.volley.Response.Listener<JSONObject> { reply ->
            saved.onResponse(reply)
            val result = reply.optJSONObject("result")
            if (reply.optInt("status") == 0 && result != null && kycStatus != "0") {
                host.proceedToVideoKyc(email, mobile, result.optString("appid"), broker!!.getUserName(), name,
                    "https://" + host.domainName + ".portal.example/" + ApiUrls.IIN_URL_PATH + result.optString("iinid"), result.toString())
            }
        }
        // Failures go to OnboardingErrorListener for step 1; NseRetryPolicy receives the host.
        val request = BrokerNseRequest(url, body, host, created, OnboardingErrorListener(host, 1))
        request.setRetryPolicy(NseRetryPolicy(host))
        AppApplication.requestQueue(host).add(request)
    }

    /**
     * Inserts "Select ARN" at index 0 of the caller's list, so the list grows by one, and a second
     * call with the same list adds a second placeholder. Any selection, the placeholder included,
     * hides tvDpArnNone. Any exception is caught and dropped.
     */
    fun populateArnSpinner(arnList: ArrayList<String>) {
        try {
            arnList.add(0, "Select ARN")
            val adapter = ArrayAdapter<String>(
                onboardingActivity!!, R.layout.spinner_view, arnList
            )
            adapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.ArnSpinner.adapter = adapter
            binding.ArnSpinner.setOnItemSelectedListener(object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, position: Int, l: Long
                ) {
                    binding.tvDpArnNone.visibility = View.GONE
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            })
        } catch (e: Exception) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
