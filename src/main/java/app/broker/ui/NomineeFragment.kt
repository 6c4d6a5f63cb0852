/*
 * Drives an onboarding step where the user records up to three nominees. Each nominee is a
 * JSONObject in the adapter's list, and an empty object is an unfilled slot. onViewCreated reads
 * the "result" argument and derives a uccid; when there is one, it fetches the client profile with
 * Volley, and populateNominees turns the profile's nomineeN fields into slots and checks the
 * matching radio button. The radio buttons reset the list to 1 to 3 empty slots, row taps open
 * showNomineeDialog (which validates the form and writes into the slot object in place), and
 * delete removes a slot. The Next button hands the filled slots and the slot count to the listener
 * that onAttach took from the host activity; onAttach must run before onViewCreated, and
 * onViewCreated before anything that touches the adapter or binding.
 */
package app.broker.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.databinding.FragStep3NomineeBrokerBseBinding
import app.dialog.LoadingDialog
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.utils.BaseFragment
import lorvabex.utils.OnFragmentChangeListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NomineeFragment : BaseFragment() {

    /**
     * Copied from arguments in onViewCreated; loadClientDetails reads it again, so onViewCreated
     * must have run before that call.
     */
    @JvmField var argsBundle: Bundle? = null
    @JvmField var userSession: UserSession? = null
    lateinit var binding: FragStep3NomineeBrokerBseBinding
    var brokerActivity: BrokerBseOnBoardingActivity? = null
    var onBoardingActivity: OnBoardingActivity? = null
    @JvmField var fragmentChangeListener: OnFragmentChangeListener? = null
    @JvmField
    var stepIndex = 0

    /**
     * Holds the only list of nominee slots. A filled slot carries name, relation, percent, dob,
     * minorFlag and guardian keys. It is built in onViewCreated, so populateNominees,
     * setNomineeCount and showNomineeDialog depend on that having run.
     */
    lateinit var nomineeAdapter: NomineeAdapter

    /** The nominee rows' adapter, under the name the row listeners use (set with nomineeAdapter). */
    lateinit var mNomineeADapter: NomineeAdapter

    /**
     * Parsed from the "result" argument, then replaced by the profile's "result" object once the
     * fetch succeeds.
     */
    private lateinit var resultJson: JSONObject

    /**
     * Taken from resultJson's "uccid" key when present, otherwise from the "iinid" argument; a
     * non-empty value starts the profile fetch in onViewCreated.
     */
    private var uccId = ""
    private var actionType = ""

    companion object {
        const val defaultIndex = 0
        const val FLAGS = 0

        /** The row listeners' static form of [showNomineeDialog]. */
        @JvmStatic
        fun showNomineeDialog(fragment: NomineeFragment, index: Int, action: String) = fragment.showNomineeDialog(index, action)
    }

    /**
     * Overwritten from resultJson outside the "editStep3" path; there, the value "02" disables the
     * nominee checkbox and any other value enables it.
     */
    private var taxStatusCode = "01"

    /**
     * Inflates through data binding so that binding is ready before onViewCreated reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step3_nominee_broker_bse, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The section starts INVISIBLE, which keeps its layout space, and the list starts GONE;
        // populateNominees or a failed fetch later makes the list visible.
        binding.nomineeInfo.visibility = View.INVISIBLE
        binding.nomineeRecycler.visibility = View.GONE
        binding.nomineeCheck.setOnClickListener {
            // A disabled checkbox leaves the section's visibility as it is.
            if (binding.nomineeCheck.isEnabled) binding.nomineeInfo.visibility = if (binding.nomineeCheck.isChecked) View.VISIBLE else View.INVISIBLE
        }

        // Each radio choice rebuilds the list with that many empty slots and discards any entered
        // nominees; for example, radio2 gives two "add" rows.
        binding.nomineeRadioGroup.setOnCheckedChangeListener { _, selectedId ->
            setNomineeCount(
                when (selectedId) {
                    R.id.radio1 -> defaultIndex + 1
                    R.id.radio2 -> defaultIndex + 2
                    R.id.radio3 -> defaultIndex + 3
                    else -> defaultIndex
                }
            )
        }

        // Content changes never alter the RecyclerView's own size, so it can skip re-measuring
        // itself when rows change.
        binding.nomineeRecycler.setHasFixedSize(true)
        binding.nomineeRecycler.layoutManager = LinearLayoutManager(activity)
        // Tapping an empty slot's add row opens the dialog in "add" mode for that index, and the
        // dialog then fills that existing empty object.
        nomineeAdapter = NomineeAdapter(this, ArrayList(), object : NomineeAdapter.NomineeListener {
            override fun onNomineeAction(index: Int) {
                showNomineeDialog(index, "add")
            }
        })
        mNomineeADapter = nomineeAdapter
        binding.nomineeRecycler.adapter = nomineeAdapter
        binding.nextButton.setOnClickListener {
            // With the checkbox on, only filled slots are sent, but count is the total number of
            // slots: three slots with two filled send two objects and count 3. With no slot
            // filled, a message shows and nothing is sent.
            if (binding.nomineeCheck.isChecked) {
                val nomineeArray = JSONArray()
                for (nominee in nomineeAdapter.nominees.orEmpty()) {
                    if (nominee.length() > 0) nomineeArray.put(nominee)
                }
                if (nomineeArray.length() > 0) {
                    val count = nomineeAdapter.nominees.orEmpty().size
                    fragmentChangeListener?.onFragmentChange(stepIndex, nomineeArray, count)
                } else {
                    showMessage("Please add nominee details")
                }
            } else {
                // With the checkbox off, one empty object and count 0 are sent.
                val nomineeArray = JSONArray()
                nomineeArray.put(JSONObject())
                fragmentChangeListener?.onFragmentChange(stepIndex, nomineeArray, defaultIndex)
            }
        }
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        argsBundle = arguments
        // arguments must be present (it is force-unwrapped) and must hold "result" as JSON text;
        // "actionType" is optional and defaults to an empty string.
        if (argsBundle!!.containsKey("actionType"))
            actionType = argsBundle?.getString("actionType").toString()

        // Both branches parse "result" and derive uccId the same way; only the non-edit branch
        // applies the tax status to the checkbox.
        if (actionType == "editStep3") {
            resultJson = JSONObject(argsBundle?.getString("result"))
            uccId = if (resultJson.has("uccid")) resultJson.optString("uccid")
            else argsBundle?.getString("iinid").toString()
        } else {
            resultJson = JSONObject(argsBundle?.getString("result"))
            taxStatusCode = resultJson.optString("taxStatusCode")
            binding.nomineeCheck.isEnabled = taxStatusCode != "02"
            argsBundle?.getString("appid")
            uccId = if (resultJson.has("uccid")) resultJson.optString("uccid")
            else argsBundle?.getString("iinid").toString()
        }

        // With an empty uccId no fetch runs and the list keeps its GONE state.
        if (uccId.isNotEmpty()) {
            val uccIdForClientDetails = uccId
            val loadingDialog = LoadingDialog()
            loadingDialog.show(R.drawable.icon_loading, requireActivity(), "Please wait...")
            var uridw = ""
            // A broker with no client object uses the broker BSE profile endpoint; everyone else
            // uses the client profile endpoint with the selected user added to the query. Both
            // paths force-unwrap userSession, so onAttach must have set it.
            if (userSession!!.getUserType() == "broker" && userSession!!.getClientObject().isEmpty()) {
                val bseCreationJson = JSONObject()
                bseCreationJson.put("componentName", "BseCreation")
                uridw = ("https://" + userSession?.getDomain() + userSession!!.getBasePath() + ApiUrls.NEW_API_V1_GET_CLIENT_PROFILE_BROKER_BSE + "uccid=" + uccIdForClientDetails)
            } else {
                uridw = ("https://" + userSession?.getDomain() + userSession!!.getBasePath() + ApiUrls.API_V1_GET_CLIENT_PROFILE + "uccid=" + uccIdForClientDetails + "&selectedUser=" + CommonUtils.getSelectedUser(userSession))
            }
            uridw = AppUtils.appendRefreshKey(userSession!!, uridw)

            val clientDetailsGetRequest = object : StringRequest(
                uridw,
                Response.Listener { response ->
                    loadingDialog.dismiss()
                    // A reply that is not JSON or lacks "result" shows a message; a network error
                    // closes the loading dialog and shows the list.
                    try {
                        val apiResp = JSONObject(response.toString())
                        val result = apiResp.getJSONObject("result")

                        // Keeps the fetched result as resultJson before the list is filled from
                        // it.
                        resultJson = result
                        populateNominees(result)
                    } catch (e: Exception) {
                        showMessage("Nominee details not found!")
                    }
                },
                Response.ErrorListener {
                    loadingDialog.dismiss()
                    binding.nomineeRecycler.visibility = View.VISIBLE
                }
            ) {
                // The session headers, as every request of the flow sends them.
                override fun getHeaders(): Map<String, String> = AppUtils.getRequestHeaders(requireActivity(), userSession!!)
            }
            clientDetailsGetRequest.setRetryPolicy(FixedTimeoutRetryPolicy())
            // Each load goes through the app's one request queue.
            AppApplication.requestQueue(requireActivity()).add(clientDetailsGetRequest)
        }
        try {
            // The spinner lists CommonUtils.taxStatusOptions; any exception while setting it up is
            // caught and dropped.
            val taxSpinnerAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.spinner_view,
                CommonUtils.taxStatusOptions
            )
            taxSpinnerAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.taxSpinner.adapter = taxSpinnerAdapter

            binding.taxSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Turns the flat nominee1 to nominee3 fields of a profile result into slot objects. Slots are
     * compacted: if only nominee2Name is set, that nominee becomes the first slot. A name that is
     * empty or the text "null" in any case skips that nominee. Percent is kept as text.
     */
    fun populateNominees(result: JSONObject) {

        val nominees = ArrayList<JSONObject>()

        if (!TextUtils.isEmpty(result.optString("nominee1Name")) && !result.optString("nominee1Name").equals("null", ignoreCase = true)) {
            val nominee1 = JSONObject()
            nominee1.put("name", result.optString("nominee1Name"))
            nominee1.put("relation", result.optString("nominee1Relation"))
            nominee1.put("percent", result.optString("nominee1Percent"))
            nominee1.put("dob", AppUtils.formatIsoToDmy(result.optString("nominee1Dob")))

            // Only a "Y" minor flag copies the guardian name and PAN, the PAN also under "pan",
            // which the dialog loads into its PAN field. Any other flag blanks the guardian fields
            // and adds no "pan".
            if (result.optString("nominee1MinorFlag") == "Y") {
                nominee1.put("minorFlag", result.optString("nominee1MinorFlag"))
                nominee1.put("guardianName", result.optString("nominee1Guardian"))
                nominee1.put("guardianPan", result.optString("nominee1GuardianPan"))
                nominee1.put("pan", result.optString("nominee1GuardianPan"))

            } else {
                nominee1.put("minorFlag", result.optString("nominee1MinorFlag"))
                nominee1.put("guardianName", "")
                nominee1.put("guardianPan", "")
            }
            result.optInt("nominee1Percent")
            nominees.add(nominee1)
        }

        if (!TextUtils.isEmpty(result.optString("nominee2Name")) && !result.optString("nominee2Name").equals("null", ignoreCase = true)) {
            val nominee2 = JSONObject()
            nominee2.put("name", result.optString("nominee2Name"))
            nominee2.put("relation", result.optString("nominee2Relation"))
            nominee2.put("percent", result.optString("nominee2Percent"))
            nominee2.put("dob", AppUtils.formatIsoToDmy(result.optString("nominee2Dob")))

            if (result.optString("nominee2MinorFlag") == "Y") {
                nominee2.put("minorFlag", result.optString("nominee2MinorFlag"))
                nominee2.put("guardianName", result.optString("nominee2Guardian"))
                nominee2.put("guardianPan", result.optString("nominee2GuardianPan"))
                nominee2.put("pan", result.optString("nominee2GuardianPan"))

            } else {
                nominee2.put("minorFlag", result.optString("nominee2MinorFlag"))
                nominee2.put("guardianName", "")
                nominee2.put("guardianPan", "")
            }
            result.optInt("nominee2Percent")
            nominees.add(nominee2)
        }

        if (!TextUtils.isEmpty(result.optString("nominee3Name")) && !result.optString("nominee3Name").equals("null", ignoreCase = true)) {
            val nominee3 = JSONObject()
            nominee3.put("name", result.optString("nominee3Name"))
            nominee3.put("relation", result.optString("nominee3Relation"))
            nominee3.put("percent", result.optString("nominee3Percent"))
            nominee3.put("dob", AppUtils.formatIsoToDmy(result.optString("nominee3Dob")))

            if (result.optString("nominee3MinorFlag") == "Y") {
                nominee3.put("minorFlag", result.optString("nominee3MinorFlag"))
                nominee3.put("guardianName", result.optString("nominee3Guardian"))
                nominee3.put("guardianPan", result.optString("nominee3GuardianPan"))
                nominee3.put("pan", result.optString("nominee3GuardianPan"))

            } else {
                nominee3.put("minorFlag", result.optString("nominee3MinorFlag"))
                nominee3.put("guardianName", "")
                nominee3.put("guardianPan", "")
            }
            result.optInt("nominee3Percent")
            nominees.add(nominee3)
        }

        // check() fires the radio listener, which replaces the list with empty slots, so
        // replaceNominees must come after it for the loaded nominees to win. When no nominee is
        // loaded, the list is left unchanged.
        if (nominees.size > 0) {
            binding.nomineeCheck.isChecked = true
            binding.nomineeInfo.visibility = View.VISIBLE
            binding.nomineeRecycler.visibility = View.VISIBLE
            when (nominees.size) {
                1 -> {
                    binding.nomineeRadioGroup.check(R.id.radio1)
                    nomineeAdapter.replaceNominees(nominees)
                }

                2 -> {
                    binding.nomineeRadioGroup.check(R.id.radio2)
                    nomineeAdapter.replaceNominees(nominees)
                }

                3 -> {
                    binding.nomineeRadioGroup.check(R.id.radio3)
                    nomineeAdapter.replaceNominees(nominees)
                }
            }
        }
        // The list is shown whether or not any nominee was found.
        binding.nomineeRecycler.visibility = View.VISIBLE
    }

    /**
     * Points at the date field of the most recently opened dialog; clickListener writes there, so
     * a picked date always lands in the latest dialog's field.
     */
    private lateinit var nomineeDobField: EditText
    /** The same date field, under the names the Java date and save listeners use. */
    @JvmField
    var etNomineeDob: EditText? = null
    @JvmField
    var dobInput: EditText? = null

    /** The nominee count picked with the radio buttons 1 to 3 (the radio listener's name). */
    fun selectOption(option: Int) = setNomineeCount(option)

    /**
     * Builds dd-MM-yyyy text. monthOfYear is zero-based, so 2 becomes "3" and then "03", while 9
     * becomes "10" and stays as is. Days below 10 get a leading zero, so day 5 with monthOfYear 2
     * gives "05-03-" followed by the year.
     */
    private val clickListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        var dt = ""
        var month = "${monthOfYear + 1}"
        if (month == "${10}" || month == "${11}" || month == "${12}") month = "${monthOfYear + 1}" else {
            month = "0$month"
        }

        dt = if (dayOfMonth in 0..9) "0$dayOfMonth-$month-$year"
        else "$dayOfMonth-$month-$year"

        nomineeDobField.setText(dt)
    }

    /**
     * Repeats the non-edit argument parsing of onViewCreated without starting a fetch: reads
     * "result", applies the tax status to the checkbox and derives uccId. argsBundle and binding
     * must already be set.
     */
    fun loadClientDetails() {
        resultJson = JSONObject(argsBundle?.getString("result"))
        taxStatusCode = resultJson.optString("taxStatusCode")
        binding.nomineeCheck.isEnabled = taxStatusCode != "02"
        argsBundle?.getString("appid")
        uccId = if (resultJson.has("uccid")) resultJson.optString("uccid")
        else argsBundle?.getString("iinid").toString()

    }

    /**
     * Opens a form for the slot at index and edits that slot's JSONObject in place; the adapter
     * shows the change after notifyDataSetChanged. index must lie inside the list. "update"
     * prefills the form from the slot, and any other action opens it blank. Back and outside taps
     * can't dismiss the dialog; only a valid save or the close icon do.
     */
    fun showNomineeDialog(index: Int, action: String) {
        var nominee = nomineeAdapter.nominees?.get(index)

        // sdf is the format shown on screen and stored as "dob"; sdf1 produces the yyyy-MM-dd copy
        // stored as "dobYMD".
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale("en", "in"))
        val sdf1 = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
        val dialog = AlertDialog.Builder(context)
        val inflater = context
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.popup_nominee_form_bse, null)

        dialog.setView(dialogView)
        val alertDialog = dialog.create()
        val llDob = dialogView.findViewById<LinearLayout>(R.id.llDob)
        val imgClose = dialogView.findViewById<ImageView>(R.id.img_close)
        val txt_nominee_title = dialogView.findViewById<TextView>(R.id.txt_nominee_title)
        val etNomineeName = dialogView.findViewById<EditText>(R.id.et_nominee_name)
        val spRelation = dialogView.findViewById<AutoCompleteTextView>(R.id.acNomineeRelation)
        nomineeDobField = dialogView.findViewById(R.id.et_nominee_dob)
        etNomineeDob = nomineeDobField
        dobInput = nomineeDobField
        val etNomineePercentage = dialogView.findViewById<EditText>(R.id.et_nominee_percent)
        val cbIsMinor = dialogView.findViewById<View>(R.id.cbIsMinor) as SwitchCompat
        val etMinorGaurdianName = dialogView.findViewById<EditText>(R.id.et_nominee_minor_guardain)
        val spGaurdianRelation = dialogView.findViewById<AutoCompleteTextView>(R.id.spGuardian_relation)
        val etGardianPan = dialogView.findViewById<EditText>(R.id.et_guardian_pan)
        val btnSave = dialogView.findViewById<Button>(R.id.btn_save)
        val llMinorInside = dialogView.findViewById<LinearLayoutCompat>(R.id.llMinorInside)
        val errName = dialogView.findViewById<TextView>(R.id.tv_err_nominee_name)
        val errRel = dialogView.findViewById<TextView>(R.id.tv_err_nom_rel)
        val errNomineeDob = dialogView.findViewById<TextView>(R.id.tv_err_nominee_dob)
        val errNomineePercentage = dialogView.findViewById<TextView>(R.id.tv_err_percentage)
        val ErrorNomineeMinorGaurdian = dialogView.findViewById<TextView>(R.id.tv_err_minor_nom_gardian)
        val errGuardianRelation = dialogView.findViewById<TextView>(R.id.tv_err_relation)
        val errGuardianPan = dialogView.findViewById<TextView>(R.id.tv_err_gardian_pan)
        // The form starts as an adult nominee: the date and guardian sections are hidden and the
        // switch is off. The minor switch then shows or hides both sections together.
        llDob.visibility = View.GONE
        llMinorInside.visibility = View.GONE
        cbIsMinor.isChecked = false
        // Titles cover indexes 0 to 2; any other index keeps the layout's own title.
        when (index) {
            0 -> txt_nominee_title.text = "First Nominee"
            1 -> txt_nominee_title.text = "Second Nominee"
            2 -> txt_nominee_title.text = "Third Nominee"
        }
        cbIsMinor.setOnClickListener {
            if (cbIsMinor.isChecked) {
                llDob.visibility = View.VISIBLE
                llMinorInside.visibility = View.VISIBLE
            } else {
                llDob.visibility = View.GONE
                llMinorInside.visibility = View.GONE
            }
        }
        spRelation.setAdapter(ArrayAdapter(requireActivity(), R.layout.spinner_view_dropdown, CommonUtils.relationNames))
        spRelation.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
            spRelation.dismissDropDown()
        }
        spRelation.setOnClickListener {
            spRelation.showDropDown()
        }
        val arrayAdapter1 = ArrayList<String>()
        arrayAdapter1.add("Natural guardian ")
        arrayAdapter1.add("Legally appointed")
        spGaurdianRelation.setAdapter(ArrayAdapter(requireActivity(), R.layout.list_item, arrayAdapter1))

        spGaurdianRelation.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->

        }
        // A new picker opens on today's date each time; when the minor switch is on at that
        // moment, it can't go past today.
        nomineeDobField.setOnClickListener {
            val calendar = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                clickListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            if (cbIsMinor.isChecked) datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }

        if (action == "update") {

            // The PAN field is filled from "pan", which only minor slots carry.
            etNomineeName.setText(nominee!!.optString("name"))
            etGardianPan.setText(nominee!!.optString("pan"))
            val relation2 = nominee!!.optString("relation")
            // A relation stored as a code is shown by its display name
            val n = if (TextUtils.isDigitsOnly(relation2)) CommonUtils.relationNames.getOrNull(CommonUtils.relationCodes.indexOf(relation2)) ?: relation2 else relation2
            spRelation.setText(n, false)
            etNomineePercentage.setText(nominee!!.optString("percent"))

            // A minor slot's stored dob is parsed and re-formatted as dd-MM-yyyy before it is
            // shown. An adult slot's dob is not shown, and its date section stays hidden.
            if (nominee!!.optString("minorFlag") == "Y") {
                val dob = sdf.format(sdf.parse(nominee!!.optString("dob")))
                nomineeDobField.setText(dob)
                cbIsMinor.isChecked = true
                llDob.visibility = View.VISIBLE
                llMinorInside.visibility = View.VISIBLE
                etMinorGaurdianName.setText(nominee!!.optString("guardianName"))
            } else {
                cbIsMinor.isChecked = false
                llMinorInside.visibility = View.GONE
            }

        }
        // The listed error labels are hidden first. Then the first failed check, in the order
        // name, relation, percent and, for minors, dob, guardian name and guardian PAN, shows its
        // message alone and the dialog stays open.
        btnSave.setOnClickListener {
            errName.visibility = View.GONE
            errRel.visibility = View.GONE
            errNomineeDob.visibility = View.GONE
            errNomineePercentage.visibility = View.GONE
            ErrorNomineeMinorGaurdian.visibility = View.GONE
            errGuardianPan.visibility = View.GONE
            val name = etNomineeName.text.toString().trim()
            // relation is saved as the text shown, so a slot loaded with a relation code holds the
            // name after a save.
            val relation = spRelation.text.toString().trim()
            val percentage = etNomineePercentage.text.toString().trim()
            val dob = nomineeDobField.text.toString().trim()
            val gaurdianName = etMinorGaurdianName.text.toString().trim()
            val gaurdianPan = etGardianPan.text.toString().trim()
            when {
                name.isEmpty() -> errName.visibility = View.VISIBLE
                relation.isEmpty() -> errRel.visibility = View.VISIBLE
                percentage.isEmpty() -> errNomineePercentage.visibility = View.VISIBLE
                cbIsMinor.isChecked && dob.isEmpty() -> errNomineeDob.visibility = View.VISIBLE
                cbIsMinor.isChecked && gaurdianName.isEmpty() -> ErrorNomineeMinorGaurdian.visibility = View.VISIBLE
                cbIsMinor.isChecked && gaurdianPan.isEmpty() -> errGuardianPan.visibility = View.VISIBLE
                else -> {
                    // A missing slot ends the click without saving or closing.
                    val savedNominee = nominee ?: return@setOnClickListener
                    savedNominee.put("name", name)
                    savedNominee.put("relation", relation)
                    savedNominee.put("percent", percentage)
                    // For a minor, dob goes through sdf and is also stored as yyyy-MM-dd in
                    // dobYMD. An adult gets minorFlag "N" and blank guardian fields, but keeps any
                    // earlier dob, dobYMD and pan keys.
                    if (cbIsMinor.isChecked) {
                        savedNominee.put("minorFlag", "Y")
                        savedNominee.put("dob", sdf.format(sdf.parse(dob)))
                        savedNominee.put("dobYMD", sdf1.format(sdf.parse(dob)))
                        savedNominee.put("guardianName", gaurdianName)
                        savedNominee.put("guardianPan", gaurdianPan)
                        savedNominee.put("pan", gaurdianPan)
                    } else {
                        savedNominee.put("minorFlag", "N")
                        savedNominee.put("guardianName", "")
                        savedNominee.put("guardianPan", "")
                    }
                    // Redraws the whole list, which turns an add row into a details row.
                    nomineeAdapter.notifyDataSetChanged()
                    alertDialog.dismiss()
                }
            }
        }
        imgClose.setOnClickListener { alertDialog.dismiss() }
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Replaces the list with count empty slots and discards entered data; any count other than 1,
     * 2 or 3, such as 0 from an unknown radio id, empties the list.
     */
    fun setNomineeCount(count: Int) {
        val nomineeList = ArrayList<JSONObject>()
        when (count) {
            1 -> nomineeList.add(JSONObject())
            2 -> {
                nomineeList.add(JSONObject())
                nomineeList.add(JSONObject())
            }

            3 -> {
                nomineeList.add(JSONObject())
                nomineeList.add(JSONObject())
                nomineeList.add(JSONObject())
            }
        }
        nomineeAdapter.replaceNominees(nomineeList)
    }

    /**
     * A plain alert whose OK button only closes it.
     */
    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { _, _ -> }
        builder.create().show()
    }

    /**
     * Session and listener are set only for these two host types. onViewCreated force-unwraps
     * userSession when it fetches, and the Next button sends nothing without a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerBseOnBoardingActivity) {
            brokerActivity = context
            userSession = UserSession.getInstance(brokerActivity)
            fragmentChangeListener = brokerActivity as OnFragmentChangeListener
        } else if (context is OnBoardingActivity) {
            onBoardingActivity = context
            userSession = UserSession.getInstance(onBoardingActivity)
            fragmentChangeListener = onBoardingActivity as OnFragmentChangeListener
        }

    }

    /**
     * Draws one row per slot in nominees, a list it shares with the fragment; the list's size is
     * the slot count.
     */
    class NomineeAdapter(@JvmField val fragment: NomineeFragment, @JvmField val nominees: ArrayList<JSONObject>?, private val listener: NomineeListener?) : RecyclerView.Adapter<NomineeAdapter.NomineeViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NomineeViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_nominee_item, parent, false)
            return NomineeViewHolder(itemView)
        }

        /**
         * Empty slots show the add row with an ordinal label, and filled slots show the details.
         * Any exception while filling the views is caught and dropped, and the click listeners
         * below are still attached.
         */
        override fun onBindViewHolder(holder: NomineeViewHolder, position: Int) {
            val nomineeListener = listener!!
            try {
                val nominee = nominees!![position]

                if (nominee.length() == 0) {
                    holder.addNomineeLayout.visibility = View.VISIBLE
                    holder.detailsLayout.visibility = View.GONE
                    when (position) {
                        0 -> holder.addNomineeText.text = "add first nominee"
                        1 -> holder.addNomineeText.text = "add second nominee"
                        2 -> holder.addNomineeText.text = "add third nominee"
                    }

                } else {
                    holder.addNomineeLayout.visibility = View.GONE
                    holder.detailsLayout.visibility = View.VISIBLE
                    holder.nameView.text = nominee.optString("name")
                    val relation = nominee.optString("relation")
                    // A relation code missing from relationCodes is shown as stored.
                    val n = if (TextUtils.isDigitsOnly(relation)) CommonUtils.relationNames.getOrNull(CommonUtils.relationCodes.indexOf(relation)) ?: relation else relation
                    holder.relationView.text = n
                    holder.percentageView.text = nominee.optString("percent") + "%"
                    val dobText: String
                    // Minor slots get "(Minor)" after the date and a guardian line shaped as
                    // name(PAN). Adult slots clear the guardian text, which matters because
                    // holders are reused across rows.
                    if (nominee.optString("minorFlag") == "Y") {
                        dobText = "DOB: " + nominee.optString("dob") + "(Minor)"
                        holder.guardianView.text = "Guardian: " + nominee.optString("guardianName") + "(" + nominee.optString("guardianPan") + ")"
                    } else {
                        dobText = "DOB: " + nominee.optString("dob")
                        holder.guardianView.text = ""
                    }
                    holder.dobView.text = dobText
                }
            } catch (e: Exception) {
            }

            // The listeners capture position at bind time; after a delete, notifyDataSetChanged
            // rebinds every row, so the captured positions match the list again.
            holder.editButton.setOnClickListener {
                fragment.showNomineeDialog(position, "update")
            }
            // Removing a slot shortens the list, so later slots move up one index and the Next
            // button's count drops by one.
            holder.deleteButton.setOnClickListener {
                nominees?.removeAt(position)

                notifyDataSetChanged()
            }
            holder.addNomineeLayout.setOnClickListener {
                nomineeListener.onNomineeAction(position)

            }

        }

        override fun getItemCount(): Int {
            return nominees!!.size
        }

        /**
         * Looks up each row view once per holder, so binding only sets text, visibility and
         * listeners.
         */
        inner class NomineeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val addNomineeLayout: LinearLayout = itemView.findViewById(R.id.llAddNominee)
            val detailsLayout: RelativeLayout = itemView.findViewById(R.id.rlNomineeDetails)
            val nameView: TextView = itemView.findViewById(R.id.tvName)
            val relationView: TextView = itemView.findViewById(R.id.tvRelation)
            val percentageView: TextView = itemView.findViewById(R.id.tvPercentage)
            val addNomineeText: TextView = itemView.findViewById(R.id.tvAddNominee)
            val guardianView: TextView = itemView.findViewById(R.id.tvGaurdian)
            val dobView: TextView = itemView.findViewById(R.id.tvDob)
            val editButton: ImageView = itemView.findViewById(R.id.ivEdit)
            val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)
        }

        /**
         * Refills the same list object that the fragment reads through nominees, then redraws
         * every row.
         */
        fun replaceNominees(newNominees: List<JSONObject>) {
            nominees!!.clear()
            nominees.addAll(newNominees)
            notifyDataSetChanged()
        }

        /**
         * Called with the slot index when an empty slot's add row is tapped.
         */
        interface NomineeListener {
            fun onNomineeAction(index: Int)
        }
    }
}
