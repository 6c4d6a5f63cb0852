/*
 * Runs the second step of a broker onboarding flow, collecting occupation, holding mode, postal
 * address with state, and the joint holders' PAN, name and date of birth. onAttach captures the
 * host activity and session first. onViewCreated then wires the spinners and watchers, and either
 * parses the step data from the arguments or, in edit mode, requests the saved UCC details;
 * populateFields is what copies such details into the form. A state list request is queued, and
 * setStateAdapter fills the state spinner. PAN watchers send each full-length PAN to a check
 * endpoint, and handleNextClick validates the form, builds the step-2 JSON body and hands it to
 * the host's saveDetails.
 */
package app.broker.ui

import android.app.DatePickerDialog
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
import android.widget.RadioButton
import android.widget.RadioGroup
import com.android.volley.Response
import com.iw.ninestar.R
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import app.databinding.FragStep2PersonalInfoBrokerBseBinding
import app.dialog.LoadingDialog
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.utils.BaseFragment
import lorvabex.utils.OnFragmentChangeListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class BseStep2PersonalInfoFragment : BaseFragment() {
    /**
     * Set in onCreateView; every listener and watcher reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragStep2PersonalInfoBrokerBseBinding
    /**
     * Indexed one behind the occupation spinner: spinner position p maps to occupationCode[p - 1],
     * because position 0 is the "Select" row of occupations.
     */
    lateinit var occupationCode: Array<String>
    /**
     * Parallel to holdingCode: the holding spinner's position i shows holding[i] and stands for
     * holdingCode[i].
     */
    private lateinit var holding: Array<String>
    private lateinit var holdingCode: Array<String>
    private var defaultDay : String = "01"
    /**
     * Stays "01" unless parseResult reads taxStatusCode from the result argument; it is sent
     * unchanged in the step body.
     */
    private var taxStatusCode: String = "01"
    /**
     * UCC id the step is saved under, set on both paths of onViewCreated; handleNextClick falls
     * back to the result's uccid when it is empty.
     */
    private var clientId: String = ""

    /**
     * Set in onAttach only when the host is a BrokerBseOnBoardingActivity; adapters, the date
     * picker and the edit-mode request use it with !!, so any other host fails once the view is
     * created.
     */
    var brokerActivity: BrokerBseOnBoardingActivity? = null

    /** The host and the date listener under the names the click dispatchers read. */
    @JvmField
    var onboardingActivity: BrokerBseOnBoardingActivity? = null
    /**
     * Reads through to brokerActivity instead of holding a copy of its own.
     */
    val onBoardingActivity: BrokerBseOnBoardingActivity? get() = brokerActivity
    @JvmField
    val dateListener: DateTextClickListener = DateTextClickListener { view, year, month, day -> dateSetListener.onDateSet(view, year, month, day) }
    private var bundleArgs: Bundle? = null
    @JvmField var session: UserSession? = null
    /** The same session, under the name the step's requests read (set with session). */
    @JvmField var userSession: UserSession? = null
    /** Holding mode picked in the holding spinner: "SI", "JO" or "AS". */
    @JvmField var holdingMode: String = ""
    /**
     * Shared with dateSetListener, which writes the picked year, month and day into it before
     * formatting the text.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()

    private val occupations: List<String> = listOf(
        "Select",
        "Business",
        "Services",
        "Professional",
        "Agriculture",
        "Retired",
        "Housewife",
        "Student",
        "Others"
    )
    /**
     * Label text of the guardian radio button most recently checked.
     */
    private var pendingValue = ""
    private val guardianRadioListener = RadioGroup.OnCheckedChangeListener { wizardGroup, checkedId ->
        if (wizardGroup == binding.guardianRadioGroup) {
            // Remember the label of the selected guardian option
            val selectedRb: RadioButton = binding.guardianRadioGroup.findViewById(checkedId)
            pendingValue = selectedRb.text.toString()

            clearJh1Errors(this@BseStep2PersonalInfoFragment)
        }
    }

    /** The occupation code picked (OccupationSelectListener keeps it). */
    @JvmField
    var selectedOccupationCode: String = ""
    /**
     * tempA holds the occupation label; tempB holds the holding code, empty until the holding
     * spinner fires or refreshHoldingFields runs, and handleNextClick treats "JO" or "AS" in it as
     * a joint holding.
     */
    var tempA: String = ""
    var tempB: String = ""
    var tempC: String = ""
    /**
     * Filled by parseResult from the result argument and overwritten by the state spinner
     * listener.
     */
    var stateCode: String = ""
    var stateNames: ArrayList<String> = arrayListOf()
    var stateCodes: ArrayList<String> = arrayListOf()
    /**
     * Set only by the state spinner listener; handleNextClick sends it as stateCode and uses it in
     * the missing-state check.
     */
    private var selectedStateCode: String = ""
    /**
     * Saved state from populateFields; setupStateSpinner uses it to preselect a row in edit mode.
     */
    private var savedStateCode: String = ""
    private var actionType: String = ""
    /**
     * Besides choosing the load path, this makes the PAN watchers skip their first full PAN and
     * turns on state preselection.
     */
    private var isEditStep2 = false
    lateinit var mJsonObject: JSONObject

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These arrays must be loaded before the adapters below and before populateFields indexes
        // occupationCode and holdingCode.
        occupationCode = SessionHelper.OCCUPATION_CODES
        holding = SessionHelper.HOLDING_TYPES
        holdingCode = SessionHelper.HOLDING_CODES
        val occupationAdapter = ArrayAdapter(brokerActivity!!, R.layout.simple_spinner_item, occupations)
        occupationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.occupationSpinner.adapter = occupationAdapter
        binding.occupationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(wizardAdapter: AdapterView<*>?, arg1: View?, i: Int, l: Long) {
                tempA = binding.occupationSpinner.selectedItem.toString()
            }
            override fun onNothingSelected(wizardAdapter: AdapterView<*>?) {}
        }
        val holdingAdapter = ArrayAdapter(brokerActivity!!, R.layout.simple_spinner_item, holding)
        holdingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.holdingSpinner.adapter = holdingAdapter
        binding.holdingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(wizardAdapter: AdapterView<*>?, arg1: View?, i: Int, l: Long) {
                val bString = binding.holdingSpinner.selectedItem.toString()
                // Maps the chosen label back to its index: if the label sits at index 1, tempB
                // becomes holdingCode[1]; the loop stops at the first match.
                for (index in holding.indices) {
                    if (holding[index] == bString) {
                        tempB = holdingCode[index]
                        break
                    }
                }
            }
            override fun onNothingSelected(wizardAdapter: AdapterView<*>?) {}
        }
        bundleArgs = arguments
        // Arguments must be set, or the !! throws; with no actionType key actionType stays empty
        // and the non-edit path runs.
        if (bundleArgs!!.containsKey("actionType")) actionType =
            bundleArgs!!.getString("actionType").toString()
        if (actionType == "editStep2") {
            isEditStep2 = true
            val reply = bundleArgs?.getString("result")
            mJsonObject = JSONObject(reply)
            // uccid comes from the result JSON when present; otherwise the iinid argument goes
            // through a string template, so a missing iinid becomes the text "null".
            val uccId  = if (mJsonObject.has("uccid"))  mJsonObject.optString("uccid") else "${bundleArgs?.getString("iinid")}"
            clientId = uccId

            val progressDialog = LoadingDialog()
            // The same dialog goes to both the success and the error handler of the request below.
            progressDialog.show(R.drawable.loader, brokerActivity!!, "Please wait...")
            val jsonRequest = JSONObject()
            jsonRequest.put("componentName", "BseCreation")
            // Built from the session's domain and context path plus the UCC details path and the
            // uccid query, then passed through AppUtils.appendRefreshKey.
            var obURL = "https://" + session?.domain + session!!.contextPath + ApiUrls.UCC_DETAILS + "uccid="+uccId
            obURL = AppUtils.appendRefreshKey(session!!, obURL)
            // The URL travels to ActivityStringRequest wrapped in a mutable Ref.ObjectRef.
            val detailsUrl = kotlin.jvm.internal.Ref.ObjectRef<String>()
            detailsUrl.element = obURL
            val jsonObjectRequest = ActivityStringRequest(detailsUrl, this,
                app.callbacks2.RequestCallback<String>(progressDialog, 29, this), app.response.ResponseDispatcher<String>(progressDialog, 3, this))
            jsonObjectRequest.retryPolicy = EditStepRetryPolicy()
            AppApplication.requestQueue(brokerActivity!!).add(jsonObjectRequest)
        } else {
            isEditStep2 = false
            parseResult()
        }

        binding.backButton.setOnClickListener { brokerActivity?.onBackPressed() }
        binding.nextButton.setOnClickListener { handleNextClick() }
        binding.pincodeInput.addTextChangedListener(pincodeWatcher)
        binding.saveButton.setOnClickListener { enableAddressFields() }
        binding.jh1DobInput.addTextChangedListener(jh1DobWatcher)
        // Both DOB inputs share dateTextClickListener, which records the tapped view as the target
        // of the picked date.
        binding.jh1DobInput.setOnClickListener { v -> dateTextClickListener.onClick(v) }
        binding.jh2DobInput.addTextChangedListener(jh2DobWatcher)
        binding.jh2DobInput.setOnClickListener { v -> dateTextClickListener.onClick(v) }
        binding.jh1PanInput.addTextChangedListener(jh1PanWatcher)
        binding.jh2PanInput.addTextChangedListener(jh2PanWatcher)
        binding.guardianRadioGroup.setOnCheckedChangeListener(guardianRadioListener)

        // Queued only while brokerActivity is set; the listeners passed here do nothing.
        var stateUrl = "https://" + session!!.domain + session!!.contextPath + ApiUrls.STATE_LIST
        stateUrl = AppUtils.appendRefreshKey(session!!, stateUrl)
        val stateRequest = StateListRequest(
            stateUrl,
            this,
            Response.Listener<JSONObject> { },
            Response.ErrorListener { }
        )
        stateRequest.retryPolicy = StateListRetryPolicy(this)
        brokerActivity?.let { AppApplication.requestQueue(it).add(stateRequest) }
        // Runs in both modes, so the address fields always end up editable with the save button
        // hidden.
        enableAddressFields()
        binding.saveButton.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = FragStep2PersonalInfoBrokerBseBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun enableAddressFields() {
        binding.address1Input.isEnabled = true
        binding.address2Input.isEnabled = true
        binding.pincodeInput.isEnabled = true
        binding.cityInput.isEnabled = true
        binding.saveButton.visibility = View.GONE
    }

    /**
     * optString yields "" for a missing key, so stateCode is copied only when it is non-empty and
     * not the text "null" in any letter case.
     */
    private fun parseResult() {
        val reply = bundleArgs?.getString("result")
        mJsonObject = JSONObject(reply)
        taxStatusCode = mJsonObject.optString("taxStatusCode")
        val id = bundleArgs?.getString("appid")
        val uccId  = if (mJsonObject.has("uccid"))  mJsonObject.optString("uccid") else "${bundleArgs?.getString("iinid")}"
        clientId = uccId

        if (!TextUtils.isEmpty(mJsonObject.optString("stateCode")) && !mJsonObject.optString("stateCode").equals("null",true)) {
            stateCode = mJsonObject.optString("stateCode")
        }
    }

    /**
     * Locks the holding spinner so the holding mode cannot change in edit mode, then fills each
     * field only when its value is non-empty and not the text "null", leaving the input as it was
     * otherwise.
     */
    fun populateFields(data: JSONObject) {
        binding.holdingSpinner.isEnabled = false
        binding.holdingSpinner.isClickable = false
        val occupationCode = data.optString("occupationCode")
        // Example: a code found at index 2 of occupationCode selects spinner row 3, one past the
        // "Select" row; without a break, the last match wins.
        for (i in this.occupationCode.indices) {
            if (this.occupationCode[i] == occupationCode) {
                binding.occupationSpinner.setSelection(i + 1)
            }
        }
        val holdingCode = data.optString("holdingCode")
        for (i in this.holdingCode.indices) {
            if (this.holdingCode[i] == holdingCode) {
               binding.holdingSpinner.setSelection(i)
            }
        }
        savedStateCode = data.optString("stateCode")
        // Only rebuilds the spinner if the state list has already arrived; otherwise the saved
        // state waits for setStateAdapter.
        if(stateNames.size > 0) setupStateSpinner(stateCodes)
        if (!TextUtils.isEmpty(data.optString("address1")) && !data.optString("address1").equals("null",true)) {
            binding.address1Input.setText(data.optString("address1"))
        }
        if (!TextUtils.isEmpty(data.optString("address2")) && !data.optString("address2").equals("null",true)) {
            binding.address2Input.setText(data.optString("address2"))
        }
        if (!TextUtils.isEmpty(data.optString("address3")) && !data.optString("address3").equals("null",true)) {
            binding.address3Input.setText(data.optString("address3"))
        }
        if (!TextUtils.isEmpty(data.optString("pincode")) && !data.optString("pincode").equals("null",true)) {
            binding.pincodeInput.setText(data.optString("pincode"))
        }
        if (!TextUtils.isEmpty(data.optString("city")) && !data.optString("city").equals("null",true)) {
            binding.cityInput.setText(data.optString("city"))
        }
        if (!TextUtils.isEmpty(data.optString("JH1PANNo")) && !data.optString("JH1PANNo").equals("null",true) ){
            // Setting this text fires jh1PanWatcher; in edit mode that first full-length PAN only
            // arms skipJh1Check instead of being checked.
            binding.jh1PanInput.setText(data.optString("JH1PANNo"))
        }
        if (!TextUtils.isEmpty(data.optString("JH1Name")) && !data.optString("JH1Name").equals("null",true)) {
            binding.jh1NameInput.setText(data.optString("JH1Name"))
        }
        if (!TextUtils.isEmpty(data.optString("JH1Dob")) && !data.optString("JH1Dob").equals("null",true) ) {
            val dateStr = data.optString("JH1Dob")
            // Converted with AppUtils.formatIsoToDmy before display; setting the text also runs
            // jh1DobWatcher, which validates the shown value.
            binding.jh1DobInput.setText(AppUtils.formatIsoToDmy(dateStr))
        }
        if (!TextUtils.isEmpty(data.optString("JH2PANNo")) && !data.optString("JH2PANNo").equals("null",true)) {
            binding.jh2PanInput.setText(data.optString("JH2PANNo"))
        }
        if (!TextUtils.isEmpty(data.optString("JH2Name")) && !data.optString("JH2Name").equals("null",true)) {
            binding.jh2NameInput.setText(data.optString("JH2Name"))
        }
        if (!TextUtils.isEmpty(data.optString("JH2Dob")) && !data.optString("JH2Dob").equals("null",true)) {
            val dateStr = data.optString("JH2Dob")
            binding.jh2DobInput.setText(AppUtils.formatIsoToDmy(dateStr))
        }
    }

    /**
     * Builds an adapter over the given list, preselects a row in edit mode, then maps each
     * selection back to its index to fill stateCode and selectedStateCode.
     */
    private fun setupStateSpinner(stateList: ArrayList<String>) {
        val stateAdapter = ArrayAdapter(brokerActivity!!, R.layout.simple_spinner_item, stateList)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.stateSpinner.adapter = stateAdapter
        if (isEditStep2){
            val size = stateNames.size
            for (i in 0 until size) {
                // No break, so if several rows match, the last one is selected.
                if (stateNames[i] == savedStateCode) {
                    binding.stateSpinner.setSelection(i)
                }
            }
        }
        binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                wizardAdapter: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                val selectedState: String = binding.stateSpinner.selectedItem.toString()
                // stateList, stateNames and stateCodes are read with the same index, so they must
                // be the same length and in the same order.
                for (i in stateList.indices) {
                    if (stateList[i] == selectedState) {
                        stateCode = stateNames[i].toString()
                        selectedStateCode = stateCodes[i].toString()
                        break
                    }
                }
            }

            override fun onNothingSelected(wizardAdapter: AdapterView<*>?) {}
        }
    }

    // ========== Calendar ==========

    private var activeDobInput: android.widget.TextView? = null

    private val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // Written as dd-MM-yyyy with the en-IN locale, the form both DOB watchers parse.
        activeDobInput?.setText(SimpleDateFormat("dd-MM-yyyy", Locale("en", "in")).format(calendar.time))
    }

    private val jh1DobWatcher : TextWatcher =  object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearJh1Errors(this@BseStep2PersonalInfoFragment)

        }

        override fun afterTextChanged(s: Editable) {
            val strDate = binding.jh1DobInput.text.toString().trim()
            // Only exactly ten characters that are not the literal placeholder get parsed; any
            // other text, including an empty field, shows the error.
            if (strDate.length == 10 && !binding.jh1DobInput.text.toString().equals("dd-MM-yyyy", true)) {
                // Today is formatted and parsed back, which gives today at midnight, so the
                // comparison below is by day: a date typed as today compares 0 and shows the
                // error, and yesterday compares below 0 and clears it.
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
                val strDate = binding.jh1DobInput.text.toString().trim()
                val sdf1 = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
                // Unparsable text shows the error and leaves the watcher early.
                val sysDate1 = try { sdf1.parse(strDate) } catch (e: ParseException) {
                    binding.jh1DobError.text = getString(R.string.ivalid_dob)
                    binding.jh1DobError.visibility = View.VISIBLE
                    return
                }
                val sysDate = sdf1.parse(sdf)
                if (sysDate1 != null) {
                    if (sysDate1.compareTo(sysDate) > 0) {
                        binding.jh1DobError.text = getString(R.string.ivalid_dob)
                        binding.jh1DobError.visibility = View.VISIBLE
                    } else if (sysDate1.compareTo(sysDate) < 0) {
                        binding.jh1DobError.text = ""
                        binding.jh1DobError.visibility = View.INVISIBLE
                    } else if (sysDate1.compareTo(sysDate) == 0) {
                        binding.jh1DobError.text = getString(R.string.ivalid_dob)
                        binding.jh1DobError.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.jh1DobError.text = getString(R.string.ivalid_dob)
                binding.jh1DobError.visibility = View.VISIBLE
            }
        }

    }

    private val dateTextClickListener : View.OnClickListener = object : View.OnClickListener{
        override fun onClick(v: View){
            activeDobInput = v as? android.widget.TextView
            // Opens the picker 18 years before today and caps maxDate there, so no later day can
            // be picked: tapped in year Y, it opens on the same month and day of Y-18.
            val mincalendar = Calendar.getInstance()
            val year = mincalendar[Calendar.YEAR] - 18
            val monthOfYear = mincalendar[Calendar.MONTH]
            val dayofMonth = mincalendar[Calendar.DAY_OF_MONTH]
            mincalendar.set(year, monthOfYear, dayofMonth)
            val datePicker = DatePickerDialog(brokerActivity!!, R.style.DatePickerStyle,dateSetListener, mincalendar[Calendar.YEAR], mincalendar[Calendar.MONTH], mincalendar[Calendar.DAY_OF_MONTH])
            datePicker.datePicker.maxDate = mincalendar.timeInMillis

            datePicker.show()
        }
    }

    // ========== text Changed Listener ==========

    private val jh2DobWatcher  : TextWatcher =  object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearAddressErrors(this@BseStep2PersonalInfoFragment)
        }

        override fun afterTextChanged(s: Editable) {
            val strDate = binding.jh2DobInput.text.toString().trim()
            // Same check as the first holder's: exactly ten characters and not the placeholder,
            // compared without regard to case.
            if (strDate.length == 10 && !binding.jh2DobInput.text.toString().equals("DD-MM-YYYY", true)) {
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
                val strDate1 = binding.jh2DobInput.text.toString().trim()
                val sdf1 = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
                val sysDate1 = try { sdf1.parse(strDate1) } catch (e: ParseException) {
                    binding.jh2DobError.text = getString(R.string.ivalid_dob)
                    binding.jh2DobError.visibility = View.VISIBLE
                    return
                }
                val sysDate = sdf1.parse(sdf)
                // Same day comparison as jh1DobWatcher: future or today shows the error, any
                // earlier day clears it.
                if (sysDate1.compareTo(sysDate) > 0) {
                    binding.jh2DobError!!.text = getString(R.string.ivalid_dob)
                    binding.jh2DobError!!.visibility = View.VISIBLE
                } else if (sysDate1.compareTo(sysDate) < 0) {
                    binding.jh2DobError!!.text = ""
                    binding.jh2DobError!!.visibility = View.INVISIBLE
                } else if (sysDate1.compareTo(sysDate) == 0) {
                    binding.jh2DobError!!.text = getString(R.string.ivalid_dob)
                    binding.jh2DobError!!.visibility = View.VISIBLE
                }
            } else {
                binding.jh2DobError!!.text = getString(R.string.ivalid_dob)
                binding.jh2DobError!!.visibility = View.VISIBLE
            }
        }
    }

    private val jh1PanWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearJh1Errors(this@BseStep2PersonalInfoFragment)
        }

        override fun afterTextChanged(s: Editable) {
            // Fires once the trimmed text reaches ten characters or more; the untrimmed text is
            // what gets sent to the check.
            if (binding.jh1PanInput.text.toString().trim().length > 9) {

                // In edit mode the first full PAN is the prefilled one, so it is not checked
                if (isEditStep2 && !skipJh1Check) {
                    skipJh1Check = true
                } else {
                    checkPanRegistration(this@BseStep2PersonalInfoFragment, s.toString(),"jh1")
                }
            }
        }
    }

    private val jh2PanWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clears all three second-holder error labels on each keystroke.
            binding.jh2DobError.text = ""
            binding.jh2DobError.visibility = View.INVISIBLE
            binding.jh2PanError.text = ""
            binding.jh2PanError.visibility = View.INVISIBLE
            binding.jh2NameError.text = ""
            binding.jh2NameError.visibility = View.INVISIBLE

        }

        override fun afterTextChanged(s: Editable) {
            if (binding.jh2PanInput.text.toString().trim().length > 9) {
                // As for the first holder: in edit mode the first full PAN only arms skipJh2Check,
                // and every later one goes to checkPanRegistration.
                if (isEditStep2 && !skipJh2Check) {
                    skipJh2Check = true
                } else {
                    checkPanRegistration(this@BseStep2PersonalInfoFragment, s.toString(),"jh2")
                }
            }
        }
    }
    /**
     * Both start false; after a flag is set, every later full-length PAN for that holder is
     * checked.
     */
    private var skipJh1Check = false
    private var skipJh2Check = false


    private val pincodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearAddressErrors(this@BseStep2PersonalInfoFragment)
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

//    =================== UTIL ========================
    private fun clearJh1Errors(form: BseStep2PersonalInfoFragment) {
        // INVISIBLE keeps each label's space in the layout, so the form does not shift as errors
        // are cleared.
        binding.jh1DobError.text = ""
        binding.jh1DobError.visibility = View.INVISIBLE

        binding.jh1PanError.text = ""
        binding.jh1PanError.visibility = View.INVISIBLE

        binding.jh1NameError.text = ""
        binding.jh1NameError.visibility = View.INVISIBLE
    }

    private fun clearAddressErrors(form: BseStep2PersonalInfoFragment) {
        // Clears all five address error labels; handleNextClick hides labels with GONE instead.
        binding.address1Error.text = ""
        binding.address2Error.text = ""
        binding.address3Error.text = ""
        binding.pincodeError.text = ""
        binding.cityError.text = ""

        binding.address1Error.visibility = View.INVISIBLE
        binding.address2Error.visibility = View.INVISIBLE
        binding.address3Error.visibility = View.INVISIBLE
        binding.pincodeError.visibility = View.INVISIBLE
        binding.cityError.visibility = View.INVISIBLE

    }

    private fun showLoading(form: BseStep2PersonalInfoFragment) {
        // Shows the loading view; nothing in this class hides it again.
        binding.loadingView.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0;
        const val DEFAULT_FLAG = 0

        /**
         * After a holding pick (HoldingTypeSelectedListener): a joint holding ("JO", "AS") shows
         * the second holder's section, and the picked mode becomes the holding code sent.
         */
        @JvmStatic
        fun refreshHoldingFields(fragment: BseStep2PersonalInfoFragment) {
            // Any mode other than "SI", including an empty one, shows the second holder's section.
            fragment.binding.secondHolderLayout.visibility = if (fragment.holdingMode == "SI") View.GONE else View.VISIBLE
            if (fragment.holdingMode.isNotEmpty()) fragment.tempB = fragment.holdingMode
        }
        private fun checkPanRegistration(form: BseStep2PersonalInfoFragment,pan: String,type : String){
            val session = form.session!!
            // The PAN check is sent only when AppUtils.checkAndRefreshReAuth returns false.
            if (!AppUtils.checkAndRefreshReAuth(form.requireContext(), session)) {
                val v : View
                val vs : View

                if (type == "jh1"){
                    form.binding.jh1Section.visibility = View.VISIBLE
                    v = form.binding.jh1PanInput
                    vs = form.binding.jh1Section
                }else{
                    form.binding.jh2Section.visibility = View.VISIBLE
                    v = form.binding.jh2PanInput
                    vs = form.binding.jh2Section
                }
                // The PAN input stays locked while its section is on screen
                v.isEnabled = !vs.isShown
                // isShown is true only while the section and every ancestor are visible and
                // attached, so with the fragment on screen the input is disabled right after its
                // section is shown.
                var url = "https://" + session.domain + session.contextPath +
                        ApiUrls.PAN_CHECK
                // The set holds the single PAN, so the body is {"panNo": [pan], "selectedUser":
                // ...} with a one-element array.
                val uniquePanNumbers = HashSet<String>(arrayListOf(pan)).toTypedArray()
                val panNumbersArray = JSONArray()
                for (tempPan in uniquePanNumbers) {
                    panNumbersArray.put(tempPan)
                }
                val params = JSONObject()
                params.putOpt("panNo", panNumbersArray)
                params.put("selectedUser", SessionHelper.getSelectedUser(form.session))

                // Both listeners passed here do nothing; the request uses a
                // FixedTimeoutRetryPolicy and goes on the queue for the fragment's context.
                val jsonObjectRequest = PanCheckRequest(
                    url, params, form,
                    Response.Listener<JSONObject> { },
                    Response.ErrorListener { })
                jsonObjectRequest.retryPolicy = FixedTimeoutRetryPolicy()
                AppApplication.requestQueue(form.requireContext()).add(jsonObjectRequest)
            }
        }
    }

    /**
     * Next: the first address line, a 6-digit PIN, the city and the state are required, and for a
     * joint holding the joint holders' PAN, name and date of birth too. The step is then saved
     * through the host (stepNo 2, with the UCC it belongs to); the reply opens the nominee step.
     */
    fun handleNextClick() {
        // The local check flips valid to false but never stops early, so every failing field shows
        // its error at once.
        var valid = true
        fun check(ok: Boolean, error: android.widget.TextView, message: Int) {
            if (ok) {
                error.visibility = View.GONE
            } else {
                error.text = getString(message)
                error.visibility = View.VISIBLE
                valid = false
            }
        }
        val address1 = binding.address1Input.text.toString().trim()
        val pincode = binding.pincodeInput.text.toString().trim()
        val city = binding.cityInput.text.toString().trim()
        check(address1.isNotEmpty(), binding.address1Error, R.string.personal_details_error_empty_address)
        // An empty PIN gets the empty-PIN message and any other length gets the invalid one; for
        // example, a five-digit entry is invalid.
        check(pincode.length == 6, binding.pincodeError,
            if (pincode.isEmpty()) R.string.personal_details_error_empty_pin else R.string.personal_details_error_invalid_pin)
        check(city.isNotEmpty(), binding.cityError, R.string.personal_details_error_empty_city)
        // The state counts as missing only when the spinner is at row 0 or has no selection and no
        // state code was picked.
        if (binding.stateSpinner.selectedItemPosition <= 0 && selectedStateCode.isEmpty()) {
            showMessage(getString(R.string.personal_details_error_empty_state))
            valid = false
        }
        // For a joint holding, only the first holder's PAN, name and DOB are required; the second
        // holder's values are sent as typed.
        val joint = tempB == "JO" || tempB == "AS"
        if (joint) {
            check(binding.jh1PanInput.text.toString().trim().length == 10, binding.jh1PanError, R.string.person_details_error_pan_invalid)
            check(binding.jh1NameInput.text.toString().trim().isNotEmpty(), binding.jh1NameError, R.string.person_details_error_name)
            check(binding.jh1DobInput.text.toString().trim().isNotEmpty(), binding.jh1DobError, R.string.personal_form_error_invalid_date)
        }
        if (!valid) return
        val body = JSONObject()
        body.put("stepNo", 2)
        body.put("uccid", clientId.ifEmpty { mJsonObjectOrEmpty().optString("uccid") })
        body.put("appid", mJsonObjectOrEmpty().optString("appid"))
        body.put("taxStatusCode", taxStatusCode)
        // Spinner row 0 ("Select") gives index -1, which getOrElse turns into an empty code.
        body.put("occupationCode", occupationCode.getOrElse(binding.occupationSpinner.selectedItemPosition - 1) { "" })
        // An empty holding code is sent as "SI".
        body.put("holdingCode", tempB.ifEmpty { "SI" })
        body.put("stateCode", selectedStateCode)
        body.put("address1", address1)
        body.put("address2", binding.address2Input.text.toString().trim())
        body.put("address3", binding.address3Input.text.toString().trim())
        body.put("pincode", pincode)
        body.put("city", city)
        if (joint) {
            body.put("JH1PANNo", binding.jh1PanInput.text.toString().trim())
            body.put("JH1Name", binding.jh1NameInput.text.toString().trim())
            body.put("JH1Dob", binding.jh1DobInput.text.toString().trim())
            body.put("JH2PANNo", binding.jh2PanInput.text.toString().trim())
            body.put("JH2Name", binding.jh2NameInput.text.toString().trim())
            body.put("JH2Dob", binding.jh2DobInput.text.toString().trim())
        }
        body.put("kycStatus", "0")
        body.put("selectedUser", SessionHelper.getSelectedUser(session))
        // Nothing is sent if the fragment has no host of the expected type.
        brokerActivity?.saveDetails(body)
    }

    /** The state list fills the spinner under the name RouterListener 8 uses. */
    fun setStateAdapter(stateList: ArrayList<String>) = setupStateSpinner(stateList)


    /**
     * Returns an empty object until mJsonObject is set in onViewCreated, so reading it never
     * throws.
     */
    private fun mJsonObjectOrEmpty(): JSONObject = if (this::mJsonObject.isInitialized) mJsonObject else JSONObject()

    private fun showMessage(message: String) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fields are set only for this host type; the cast below throws ClassCastException if such
        // a host lacks OnFragmentChangeListener.
        if (context is BrokerBseOnBoardingActivity) {
            brokerActivity = context
            onboardingActivity = context
            session = UserSession.getInstance(brokerActivity)
            userSession = session
            // The host activity has to implement OnFragmentChangeListener
            brokerActivity as OnFragmentChangeListener
        }
    }

}
