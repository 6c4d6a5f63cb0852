/*
 * Drives the personal-details page of a broker onboarding flow: it pre-fills address and
 * joint-holder fields from the host activity's saved JSON, requests client data from the server,
 * checks joint-holder dates of birth and PANs as they are typed, and sends PAN lookups. onAttach
 * must run first so the host and session are set, then onCreateView fills binding, then
 * onViewCreated wires every field. The state spinner is filled later through setStateList, which
 * reads stateCodes. Validation state lives only in the views themselves, so each watcher reads and
 * writes the bound widgets directly.
 */
package app.broker.onboarding

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.callbacks2.ActivityResponseCallback
import app.callbacks2.CallbackDispatcher
import com.iw.ninestar.R
import app.databinding.BasicFormBinding
import app.callback2.ResponseDispatcher as ResponseHandler
import app.click.DateFormatUtils
import lorvabex.activity.AppApplication
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity
import lorvabex.utils.BaseFragment
import lists.ListUtils
import app.response.ResponseDispatcher
import app.session.SessionHelper
import strings.StringUtils
import app.broker.ui.ClickDispatcher
import app.broker.ui.FormDatePickerListener
import app.broker.ui.MultiDatePickerListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.PanPatterns
import app.util.UserSession
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Works only when attached to a BrokerNseOnBoardingActivity; with any other host, client and
 * onboardingActivity stay null and the non-null assertions in onViewCreated throw.
 */
class BrokerPersonalInfoFragment : BaseFragment() {

    // ═══════════════════════════════════════════════════════════════════════
    //  VIEW BINDING
    // ═══════════════════════════════════════════════════════════════════════
    lateinit var binding: BasicFormBinding

    // ═══════════════════════════════════════════════════════════════════════
    //  PROPERTIES
    // ═══════════════════════════════════════════════════════════════════════
    var onboardingActivity: BrokerNseOnBoardingActivity? = null
    /**
     * Set together with onboardingActivity in onAttach from the same context; the request builders
     * and checkPan assert it non-null.
     */
    @JvmField
    var client: UserSession? = null
    /**
     * Index into holdingNatures picked from the saved description; Array.indexOf yields -1 when
     * the saved text is not in the array.
     */
    var holdingNatureIndex: Int = 0
    /**
     * Assigned in onViewCreated before the holding-nature spinner adapter is built, so that order
     * must hold.
     */
    lateinit var holdingNatures: Array<String?>
    /**
     * The host's saved JSON; each pre-fill treats a missing key and the text "null" alike, since
     * org.json's optString turns a JSON null into the string "null".
     */
    lateinit var clientJsonObject: JSONObject
    /**
     * The four relation indexes are looked up in SessionHelper.RELATION_VALUES and later drive
     * spinner selection; an unmatched value gives -1, and the spinner setup swallows any exception
     * from that selection.
     */
    var jh1RelationIndex: Int = 0
    var jh1EmailRelationIndex: Int = 0
    var jh2RelationIndex: Int = 0
    var jh2EmailRelationIndex: Int = 0
    /**
     * Starts as "01" but onViewCreated overwrites it with the saved "taxStatusCode", which
     * optString returns as empty text when the key is missing.
     */
    @JvmField
    var taxStatusCode: String? = "01"
    @JvmField
    var sourceText: String? = ""
    /**
     * Holds a state code, not a label: seeded from the saved "state" key, matched against
     * optionValues in setupStateSpinner, and replaced when the user picks a row other than
     * position 0.
     */
    @JvmField
    var stateName: String? = ""
    @JvmField
    var cityText: String? = ""
    var addressText: String? = ""
    /**
     * Codes and labels share indexes with the spinner rows, so optionValues[i] is the code for row
     * i.
     */
    @JvmField
    var optionValues = ArrayList<String>()
    @JvmField
    var optionLabels = ArrayList<String>()
    @JvmField
    val calendar: Calendar = Calendar.getInstance()
    @JvmField
    var tempText: String? = ""
    /**
     * Records which branch of onViewCreated ran; the later PAN watcher attachments read it so each
     * PAN field gets its watcher exactly once per view creation.
     */
    @JvmField
    var jointHoldersEnabled: Boolean = true
    val formDatePickerListener = FormDatePickerListener(this, 2)
    val jh1DobWatcher: TextWatcher = JointHolder1DobWatcher()
    val multiDatePickerListener = MultiDatePickerListener(this, 1)
    val jh2DobWatcher: TextWatcher = JointHolder2DobWatcher()
    val jh1PanWatcher: TextWatcher = JointHolder1PanWatcher()
    val jh2PanWatcher: TextWatcher = JointHolder2PanWatcher()
    /**
     * Clears the PIN layout's error only when the PIN text becomes empty; it sits alongside
     * BasicFormErrorWatcherA on the same field.
     */
    val clearErrorWatcher: TextWatcher = ErrorResetWatcher()

    /** The same listeners, the host and the state list under the names the Java listeners read. */
    @JvmField
    val clickListener = formDatePickerListener
    @JvmField
    val stepListener = multiDatePickerListener
    @JvmField
    var activity: BrokerNseOnBoardingActivity? = null
    @JvmField
    var mActivity: BrokerNseOnBoardingActivity? = null
    @JvmField
    val stateNames = ArrayList<String>()
    @JvmField
    val stateCodes = ArrayList<String>()

    /** The states loaded (names, and stateCodes index for index) fill the state spinner. */
    fun setStateList(names: ArrayList<String>) {
        // Codes are copied from stateCodes, so callers must fill stateCodes index for index with
        // names before calling; a shorter stateCodes list makes optionValues[position] throw when
        // a later row is picked.
        optionValues = ArrayList(stateCodes)
        optionLabels = ArrayList(names)
        setupStateSpinner(names)
    }

    /**
     * Exposes the same host that onAttach stored, typed as a plain Activity.
     */
    fun getHostActivity(): android.app.Activity? = onboardingActivity

    /** The session and the joint holders' KYC status under the names the PAN reply reads. */
    val session: UserSession? get() = client
    var kycStatus: String = ""

    // ═══════════════════════════════════════════════════════════════════════
    //  INNER CLASSES
    // ═══════════════════════════════════════════════════════════════════════

    private inner class JointHolder1DobWatcher : TextWatcher {

        /**
         * Clears the error only for a 10-character entry that passes the format check and falls
         * strictly before today; today's date, a future date or a wrong length all show the
         * invalid-DOB message.
         */
        override fun afterTextChanged(s: Editable) {
            val dobText = binding.etDobJoint1.getText().toString().trim()
            val valid: Boolean
            // A value passes this first gate only when it has exactly 10 characters and
            // StringUtils.matchesFormat returns false for it; anything else shows the error and
            // stops.
            if (dobText.length == 10) {
                valid = !StringUtils.matchesFormat(binding.etDobJoint1, "yyyy-MM-dd", true)
            } else {
                valid = false
            }
            if (!valid) {
                binding.tvJh1DobError.setText(getString(R.string.ivalid_dob))
                binding.tvJh1DobError.setVisibility(View.VISIBLE)
                return
            }
            // Today is formatted to a string and re-parsed with the same pattern, so both sides
            // lose their time of day and compare as whole dates.
            val today = DateFormatUtils.format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), "format(...)")
            val selectedText = binding.etDobJoint1.getText().toString().trim()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val selectedDate = sdf.parse(selectedText)
            val currentDate = sdf.parse(today)
            // When parsing gives null, no branch runs and whatever error state was showing stays
            // as it was.
            if (selectedDate != null) {
                if (selectedDate.compareTo(currentDate) > 0) {
                    binding.tvJh1DobError.setText(getString(R.string.ivalid_dob))
                    binding.tvJh1DobError.setVisibility(View.VISIBLE)
                    return
                }
                // Only this branch hides the error, for example a date one day before today.
                if (selectedDate.compareTo(currentDate) < 0) {
                    binding.tvJh1DobError.setText("")
                    binding.tvJh1DobError.setVisibility(View.GONE)
                    return
                }
                // A date equal to today is rejected just like a future one.
                if (selectedDate.compareTo(currentDate) == 0) {
                    binding.tvJh1DobError.setText(getString(R.string.ivalid_dob))
                    binding.tvJh1DobError.setVisibility(View.VISIBLE)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Same rules as the first joint holder's DOB check, but written as a when over the comparison
     * result.
     */
    private inner class JointHolder2DobWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val dobText = binding.etDobJoint2.getText().toString().trim()
            val valid: Boolean
            if (dobText.length == 10) {
                valid = !StringUtils.matchesFormat(binding.etDobJoint2, "yyyy-MM-dd", true)
            } else {
                valid = false
            }
            if (!valid) {
                binding.tvJh2DobError.setText(getString(R.string.ivalid_dob))
                binding.tvJh2DobError.setVisibility(View.VISIBLE)
                return
            }
            val today = DateFormatUtils.format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), "format(...)")
            val selectedText = binding.etDobJoint2.getText().toString().trim()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
            val selectedDate = sdf.parse(selectedText)
            val currentDate = sdf.parse(today)
            // java.util.Date.compareTo returns exactly -1, 0 or 1, so these three branches cover
            // every outcome; 1 and 0 both show the error.
            when (selectedDate.compareTo(currentDate)) {
                1 -> {
                    binding.tvJh2DobError.setText(getString(R.string.ivalid_dob))
                    binding.tvJh2DobError.setVisibility(View.VISIBLE)
                }
                0 -> {
                    binding.tvJh2DobError.setText(getString(R.string.ivalid_dob))
                    binding.tvJh2DobError.setVisibility(View.VISIBLE)
                }
                -1 -> {
                    binding.tvJh2DobError.setText("")
                    binding.tvJh2DobError.setVisibility(View.GONE)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private inner class JointHolder1PanWatcher : TextWatcher {

        /**
         * Gives a step-by-step hint while the PAN is typed and, for a full match, triggers the
         * server lookup for the first joint holder.
         */
        override fun afterTextChanged(s: Editable) {
            // An emptied field drops the error display and skips every other step, including the
            // input-type switch.
            if (s.length == 0) {
                binding.tilPanJoint1.setErrorEnabled(false)
                return
            }
            val text = s.toString()
            // Lengths 5 to 8 select input type 2 and every other length selects 4096; for example,
            // typing the fifth character switches to 2, and the ninth switches back.
            val maxEms = if (text.length >= 5 && text.length < 9) "2".toInt(10) else 4096
            binding.etPanJoint1.setInputType(maxEms)

            val hint: String
            val isValid: Boolean
            // Checked in order: under 5 characters, 5 to 8, exactly 9, then only text of 10 or
            // more characters reaches the pattern match.
            when {
                text.length < 5 -> {
                    hint = getString(R.string.enter_first_5_character_of_pan)
                    isValid = false
                }
                text.length < 9 -> {
                    hint = getString(R.string.enter_next_4_digits_of_pan)
                    isValid = false
                }
                text.length == 9 -> {
                    hint = getString(R.string.enter_last_character_of_pan)
                    isValid = false
                }
                // Any text of 10 or more characters that fails the pattern falls to the
                // wrong-format hint.
                PanPatterns.panPattern().matcher(text).matches() -> {
                    hint = ""
                    isValid = true
                }
                else -> {
                    hint = getString(R.string.wrong_pan_format)
                    isValid = false
                }
            }
            // The hint doubles as the error text; the red stroke and error colors below are
            // applied for every non-empty input, matching or not.
            binding.tilPanJoint1.setErrorEnabled(false)
            binding.tilPanJoint1.setError(hint)

            binding.tilPanJoint1.setBoxStrokeColorStateList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)
                )
            )
            binding.tilPanJoint1.setErrorTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)
                )
            )
            // The lookup fires only for a pattern match longer than 9 characters. For JH1 it also
            // requires the session's PAN check mode 0, which gates the PAN step's own check too.
            if (isValid && binding.etPanJoint1.getText().toString().trim().length > 9) {
                val session = client
                if (session != null && session.getPanCheckMode() == 0) {
                    BrokerPersonalInfoFragment.checkPan(
                        this@BrokerPersonalInfoFragment, s.toString(), "jh1"
                    )
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Mirrors the first joint holder's PAN watcher with the same length steps and hints, acting on
     * the second holder's fields.
     */
    private inner class JointHolder2PanWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                binding.tilPanJoint2.setErrorEnabled(false)
                return
            }
            val text = s.toString()
            // Same split as the first holder, written inverted: lengths under 5 or 9 and over give
            // 4096, lengths 5 to 8 give 2.
            val maxEms = if (text.length < 5 || text.length >= 9) 4096 else "2".toInt(10)
            binding.etPanJoint2.setInputType(maxEms)

            val hint: String
            val isValid: Boolean
            when {
                text.length < 5 -> {
                    hint = getString(R.string.enter_first_5_character_of_pan)
                    isValid = false
                }
                text.length < 9 -> {
                    hint = getString(R.string.enter_next_4_digits_of_pan)
                    isValid = false
                }
                text.length == 9 -> {
                    hint = getString(R.string.enter_last_character_of_pan)
                    isValid = false
                }
                PanPatterns.panPattern().matcher(text).matches() -> {
                    hint = ""
                    isValid = true
                }
                else -> {
                    hint = getString(R.string.wrong_pan_format)
                    isValid = false
                }
            }
            binding.tilPanJoint2.setErrorEnabled(false)
            binding.tilPanJoint2.setError(hint)

            binding.tilPanJoint2.setBoxStrokeColorStateList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)
                )
            )
            binding.tilPanJoint2.setErrorTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireActivity(), R.color.red_for_dashboard)
                )
            )
            // Unlike the first holder's watcher, the lookup here depends only on the pattern match
            // and the length, with no session check.
            if (isValid && binding.etPanJoint2.getText().toString().trim().length > 9) {
                BrokerPersonalInfoFragment.checkPan(
                    this@BrokerPersonalInfoFragment, s.toString(), "jh2"
                )
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Only empties clear the PIN error; typing never sets one here.
     */
    private inner class ErrorResetWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                binding.tilPin.setErrorEnabled(false)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  ON VIEW CREATED
    // ═══════════════════════════════════════════════════════════════════════
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ── Next button ───────────────────────────────────────────────────
        binding.btnNext.setOnClickListener(PersonalDetailsClickListener(this, 0))

        // ── KYC section ───────────────────────────────────────────────────
        binding.llKycSection.setVisibility(View.VISIBLE)

        // The request URL is built as the scheme, then the session's domain name, then its domain
        // suffix, then a path chosen below.
        val base = "https://"
        // Throws if onAttach did not set client, so the fragment must be attached to the
        // onboarding activity before its views are created.
        val clientObj = client!!
        var url = ""

        val brokerClientUrl: String
        val clientUserId = client?.getDomainName()
        val clientHost = client!!.getDomainSuffix()
        // A logged-in session whose user type is "broker" (any case) and for which checkClient
        // returns 0 uses the broker client path; every other session uses the client info path
        // with the selected user appended as a query value.
        if (clientObj.isLoggedIn && clientObj.getUserType().equals("broker", true)
            && DateFormatUtils.checkClient(clientObj, "getClientObject(...)") == 0
        ) {
            brokerClientUrl = base + clientUserId + clientHost + ApiUrls.BROKER_CLIENT_PATH
        } else {
            brokerClientUrl = base + clientUserId + clientHost + ApiUrls.CLIENT_INFO_PATH +
                    "selectedUser=" + SessionHelper.getSelectedUser(client)
        }

        // The refresh key is appended to whichever URL was chosen, so both branches share it.
        url = AppUtils.appendRefreshKey(clientObj, brokerClientUrl)
        // Replies are routed through ResponseHandler with code 19 and errors through
        // CallbackDispatcher with code 15, both bound to this fragment.
        val clientPersonalRequest = SimpleRequest(
            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = url }, this,
            ResponseHandler(19, this),
            CallbackDispatcher(15, this)
        )
        clientPersonalRequest.setRetryPolicy(DialogErrorListener(this@BrokerPersonalInfoFragment))
        val ctx = onboardingActivity
        // Without a host activity the request is built but never queued, so no client data
        // arrives.
        if (ctx != null) {
            AppApplication.requestQueue(ctx).add(clientPersonalRequest)
        }

        // ── PIN code ──────────────────────────────────────────────────────
        binding.etPin.addTextChangedListener(clearErrorWatcher)

        // ── Saved onboarding data ─────────────────────────────────────────
        clientJsonObject = onboardingActivity!!.nomineeJson
        // The saved JSON and the IIN id are read from the host activity each time the view is
        // created, so the form reflects the host's current copy.
        sourceText = onboardingActivity!!.iinId
        clientJsonObject.optInt("stepNo")
        // Replaces the default "01" with whatever the saved JSON holds for this key.
        taxStatusCode = clientJsonObject.optString("taxStatusCode")
        holdingNatures = SessionHelper.HOLDING_NATURES

        // ── Video KYC flag from arguments ─────────────────────────────────
        val bundle = getArguments()
        // The video KYC row shows only when the arguments carry a non-blank "isSkipVideoKyc"
        // string; a missing bundle, a missing key or blank text all hide it.
        val isSkipVideoKyc = if (bundle != null && !bundle.getString("isSkipVideoKyc").isNullOrBlank()) {
            bundle.getString("isSkipVideoKyc").toString()
        } else {
            ""
        }

        // ── Show KYC "Pending" state ──────────────────────────────────────
        binding.tvKycTitle.setText("KYC is Pending")
        binding.tvKycDescription.setText("Instructions sent on Email. You can complete KYC later.")
        binding.llVideoKyc.setVisibility(View.VISIBLE)

        // The row was just made visible, so only an empty flag needs to change it here.
        if (isSkipVideoKyc.equals("", true)) {
            binding.llVideoKyc.setVisibility(View.GONE)
        } else {
            binding.llVideoKyc.setVisibility(View.VISIBLE)
        }

        // ── Joint holder section setup ────────────────────────────────────
        val json = clientJsonObject
        // This first visibility of the joint section is provisional; the broker check further down
        // sets it again and so decides its final state.
        val allowed = PanPatterns.isJointHolderAllowed(this, client!!)
        if (!allowed) {
            binding.llJointSection.setVisibility(View.GONE)
        } else {
            binding.llJointSection.setVisibility(View.VISIBLE)

            // Matches the saved description against holdingNatures; "null" or an empty value
            // leaves the index at its current value.
            if (!TextUtils.isEmpty(json.optString("holdingNatureDescription")) &&
                !json.optString("holdingNatureDescription").equals("null", true)
            ) {
                // A description not found in holdingNatures stores -1.
                holdingNatureIndex = holdingNatures.indexOf(json.optString("holdingNatureDescription"))
            }

            val isJh = PanPatterns.isJointHolderAllowed(this, client!!)
            // Joint holder fields are shown and filled only when a holding nature is saved and it
            // is not "Single" (any case); otherwise the block stays hidden.
            if (isJh && !TextUtils.isEmpty(json.optString("holdingNatureDescription")) &&
                !json.optString("holdingNatureDescription").equals("null", true) &&
                !json.optString("holdingNatureDescription").equals("Single", true)
            ) {
                binding.llJointHolders.setVisibility(View.VISIBLE)

                // JH1 PAN
                if (!TextUtils.isEmpty(json.optString("JH1PANNo")) &&
                    !json.optString("JH1PANNo").equals("null", true)
                ) {
                    binding.etPanJoint1.setText(json.optString("JH1PANNo"))
                }
                // JH1 Name
                if (!TextUtils.isEmpty(json.optString("JH1Name")) &&
                    !json.optString("JH1Name").equals("null", true)
                ) {
                    binding.etNameJoint1.setText(json.optString("JH1Name"))
                }
                // JH1 DOB
                if (!TextUtils.isEmpty(json.optString("jh1Dob")) &&
                    !json.optString("jh1Dob").equals("null", true)
                ) {
                    // Saved dates go through PanPatterns.formatDob before display; setting the
                    // text here fires the DOB watcher only if it was attached earlier.
                    binding.etDobJoint1.setText(PanPatterns.formatDob(json.optString("jh1Dob")))
                }
                // JH1 Mobile
                if (!TextUtils.isEmpty(json.optString("jh1Mobile")) &&
                    !json.optString("jh1Mobile").equals("null", true)
                ) {
                    binding.etMobileJoint1.setText(json.optString("jh1Mobile"))
                }
                // JH1 Mobile Relation
                if (!TextUtils.isEmpty(json.optString("jh1MobileRelation")) &&
                    !json.optString("jh1MobileRelation").equals("null", true)
                ) {
                    // Stores an index for the relation spinner, which is set up later in the
                    // broker branch; values missing from RELATION_VALUES give -1.
                    jh1RelationIndex = SessionHelper.RELATION_VALUES.indexOf(json.optString("jh1MobileRelation"))
                }
                // JH1 Email
                if (!TextUtils.isEmpty(json.optString("jh1Email")) &&
                    !json.optString("jh1Email").equals("null", true)
                ) {
                    binding.etEmailJoint1.setText(json.optString("jh1Email"))
                }
                // JH1 Email Relation
                if (!TextUtils.isEmpty(json.optString("jh1EmailRelation")) &&
                    !json.optString("jh1EmailRelation").equals("null", true)
                ) {
                    jh1EmailRelationIndex = SessionHelper.RELATION_VALUES.indexOf(json.optString("jh1EmailRelation"))
                }
                // JH2 PAN
                if (!TextUtils.isEmpty(json.optString("JH2PANNo")) &&
                    !json.optString("JH2PANNo").equals("null", true)
                ) {
                    binding.etPanJoint2.setText(json.optString("JH2PANNo"))
                }
                // JH2 Name
                if (!TextUtils.isEmpty(json.optString("JH2Name")) &&
                    !json.optString("JH2Name").equals("null", true)
                ) {
                    binding.etNameJoint2.setText(json.optString("JH2Name"))
                }
                // JH2 DOB
                if (!TextUtils.isEmpty(json.optString("jh2Dob")) &&
                    !json.optString("jh2Dob").equals("null", true)
                ) {
                    binding.etDobJoint2.setText(PanPatterns.formatDob(json.optString("jh2Dob")))
                }
                // JH2 Mobile
                if (!TextUtils.isEmpty(json.optString("jh2Mobile")) &&
                    !json.optString("jh2Mobile").equals("null", true)
                ) {
                    binding.etMobileJoint2.setText(json.optString("jh2Mobile"))
                }
                // JH2 Mobile Relation
                if (!TextUtils.isEmpty(json.optString("jh2MobileRelation")) &&
                    !json.optString("jh2MobileRelation").equals("null", true)
                ) {
                    jh2RelationIndex = SessionHelper.RELATION_VALUES.indexOf(json.optString("jh2MobileRelation"))
                }
                // JH2 Email
                if (!TextUtils.isEmpty(json.optString("jh2Email")) &&
                    !json.optString("jh2Email").equals("null", true)
                ) {
                    binding.etEmailJoint2.setText(json.optString("jh2Email"))
                }
                // JH2 Email Relation
                if (!TextUtils.isEmpty(json.optString("jh2EmailRelation")) &&
                    !json.optString("jh2EmailRelation").equals("null", true)
                ) {
                    jh2EmailRelationIndex = SessionHelper.RELATION_VALUES.indexOf(json.optString("jh2EmailRelation"))
                }
            } else {
                binding.llJointHolders.setVisibility(View.GONE)
            }
        }

        // ── Pre-fill address fields ───────────────────────────────────────
        if (!TextUtils.isEmpty(json.optString("address1")) &&
            !json.optString("address1").equals("null", true)
        ) {
            // Each address field is set only when its key holds real text, so absent or "null"
            // values leave the field as it was.
            binding.etAddressLine1.setText(json.optString("address1"))
        }
        if (!TextUtils.isEmpty(json.optString("address2")) &&
            !json.optString("address2").equals("null", true)
        ) {
            binding.etAddressLine2.setText(json.optString("address2"))
        }
        if (!TextUtils.isEmpty(json.optString("pincode")) &&
            !json.optString("pincode").equals("null", true)
        ) {
            binding.etPin.setText(json.optString("pincode"))
        }
        if (!TextUtils.isEmpty(json.optString("city")) &&
            !json.optString("city").equals("null", true)
        ) {
            binding.etCity.setText(json.optString("city"))
        }
        // The state is only remembered here; setupStateSpinner uses it to preselect the matching
        // code once the state list arrives.
        if (!TextUtils.isEmpty(json.optString("state")) &&
            !json.optString("state").equals("null", true)
        ) {
            stateName = json.optString("state")
        }

        // ── Joint holder visibility and listeners based on user type ──────
        val userObj = client!!
        // Uses the same broker test as the URL choice above; a pass turns on the joint section and
        // wires its spinners and field watchers, a fail hides the section.
        if (userObj.isLoggedIn && userObj.getUserType().equals("broker", true) &&
            DateFormatUtils.checkClient(userObj, "getClientObject(...)") == 0
        ) {
            jointHoldersEnabled = true
            binding.llJointSection.setVisibility(View.VISIBLE)

            // ── Spinner setups ────────────────────────────────────────────
            try {
                // Each relation spinner gets its own adapter over the same labels; any exception,
                // including from a -1 selection, is swallowed and leaves that spinner without the
                // preselection.
                val relationAdapter = ArrayAdapter(
                    onboardingActivity!!, R.layout.spinner_view, SessionHelper.RELATION_LABELS
                )
                relationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
                binding.spinnerJh1Relation.setAdapter(relationAdapter)
                binding.spinnerJh1Relation.setSelection(jh1RelationIndex)
            } catch (_: Exception) { }

            try {
                val relationAdapter = ArrayAdapter(
                    onboardingActivity!!, R.layout.spinner_view, SessionHelper.RELATION_LABELS
                )
                relationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
                binding.spinnerJh1EmailRelation.setAdapter(relationAdapter)
                binding.spinnerJh1EmailRelation.setSelection(jh1EmailRelationIndex)
            } catch (_: Exception) { }

            try {
                val relationAdapter = ArrayAdapter(
                    onboardingActivity!!, R.layout.spinner_view, SessionHelper.RELATION_LABELS
                )
                relationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
                binding.spinnerJh2Relation.setAdapter(relationAdapter)
                binding.spinnerJh2Relation.setSelection(jh2RelationIndex)
            } catch (_: Exception) { }

            try {
                val relationAdapter = ArrayAdapter(
                    onboardingActivity!!, R.layout.spinner_view, SessionHelper.RELATION_LABELS
                )
                relationAdapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
                binding.spinnerJh2EmailRelation.setAdapter(relationAdapter)
                binding.spinnerJh2EmailRelation.setSelection(jh2EmailRelationIndex)
            } catch (_: Exception) { }

            // Holding Nature spinner
            val holdingAdapter = ArrayAdapter(
                onboardingActivity!!, R.layout.simple_spinner_item, holdingNatures
            )
            // The holding-nature selection comes from the index worked out earlier from the saved
            // description.
            holdingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerHoldingNature.setAdapter(holdingAdapter)
            binding.spinnerHoldingNature.setSelection(holdingNatureIndex)
            binding.spinnerHoldingNature.setOnItemSelectedListener(
                AccountTypeSelectionListener(this)
            )

            // ── Joint Holder 1 DOB listeners ──────────────────────────────
            binding.etDobJoint1.addTextChangedListener(jh1DobWatcher)
            binding.etDobJoint1.setOnClickListener(ClickDispatcher(11, this))

            // ── Joint Holder 2 DOB listeners and PAN watchers ─────────────
            binding.etDobJoint2.addTextChangedListener(jh2DobWatcher)
            binding.etDobJoint2.setOnClickListener(PersonalDetailsClickListener(this, 1))

            // PAN watchers are attached in this branch for brokers; the non-broker path attaches
            // them after the branch, guarded by jointHoldersEnabled.
            binding.etPanJoint1.addTextChangedListener(jh1PanWatcher)
            binding.etPanJoint2.addTextChangedListener(jh2PanWatcher)
        } else {
            jointHoldersEnabled = false
            binding.llJointSection.setVisibility(View.GONE)
        }

        // ── Basic form error-clearing watchers ────────────────────────────
        binding.etAddressLine1.addTextChangedListener(ErrorClearingTextWatcher(this))

        // The PIN field now has two watchers, the shared clearErrorWatcher added earlier and this
        // one.
        binding.etPin.addTextChangedListener(BasicFormErrorWatcherA(this))

        binding.etCity.addTextChangedListener(BasicFormErrorWatcherB(this))
        // The PAN watchers are attached here only when the broker branch above did not attach
        // them, so they are present even when the joint section is hidden.
        if (!jointHoldersEnabled) binding.etPanJoint1.addTextChangedListener(jh1PanWatcher)

        binding.etNameJoint1.addTextChangedListener(BasicFormErrorWatcherC(this))

        binding.etMobileJoint1.addTextChangedListener(PersonalFourthInputWatcher(this))

        binding.etEmailJoint1.addTextChangedListener(Jh1EmailErrorWatcher(this))
        // Pairs with the guarded attachment for the first holder, so the second PAN field also
        // gets its watcher exactly once.
        if (!jointHoldersEnabled) binding.etPanJoint2.addTextChangedListener(jh2PanWatcher)

        binding.etNameJoint2.addTextChangedListener(Jh2NameErrorWatcher(this))

        binding.etMobileJoint2.addTextChangedListener(Jh2MobileErrorWatcher(this))

        binding.etEmailJoint2.addTextChangedListener(DialogDismissListener(this))
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  ON CREATE VIEW
    // ═══════════════════════════════════════════════════════════════════════
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated and before any watcher can read it.
        binding = BasicFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  SPINNER SETUP
    // ═══════════════════════════════════════════════════════════════════════

    fun setupStateSpinner(values: ArrayList<String>) {
        // Needs the host activity for the adapter, so it must run while attached.
        val adapter = ArrayAdapter(
            onboardingActivity!!, R.layout.simple_spinner_item, values
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerState.setAdapter(adapter)

        binding.spinnerState.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Row 0 never changes stateName; any later row copies the code at the same index,
                // for example picking row 3 stores optionValues[3]. The state error is hidden in
                // every case.
                if (position > 0) {
                    stateName = optionValues[position]
                    val label = optionLabels[position]
                }
                binding.tvStateError.setVisibility(View.GONE)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })

        // When several codes equal stateName, the loop leaves the last match selected; an empty
        // stateName skips preselection and the spinner keeps its default row.
        if (stateName!!.length != 0) {
            for (i in optionValues.indices) {
                if (optionValues[i] == stateName) {
                    binding.spinnerState.setSelection(i)
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  ON ATTACH
    // ═══════════════════════════════════════════════════════════════════════

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // All four host references are set from the same context in one step, so they are either
        // all set or all null.
        if (context is BrokerNseOnBoardingActivity) {
            onboardingActivity = context
            client = UserSession.from(context)
            activity = context
            mActivity = context
        }
    }

    companion object {
        const val NO_SELECTION = 0

        @JvmStatic
        fun checkPan(
            fragment: BrokerPersonalInfoFragment,
            panNumber: String,
            jointHolderType: String
        ) {
            // Requires a set session; it throws otherwise.
            val session = fragment.client!!
            // The lookup proceeds only when checkAndRefreshReAuth returns false; a true result
            // sends nothing and leaves the holder's container unchanged.
            if (!AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), session)) {
                // Show the appropriate joint holder container
                if (jointHolderType == "jh1") {
                    fragment.binding.llJoint1.setVisibility(View.VISIBLE)
                    // isShown also checks the ancestors, so the PAN field is disabled only when
                    // its container is actually on screen; if an enclosing view is hidden, the
                    // field stays editable.
                    fragment.binding.etPanJoint1.setEnabled(!fragment.binding.llJoint1.isShown)
                } else {
                    fragment.binding.llJoint2.setVisibility(View.VISIBLE)
                    fragment.binding.etPanJoint2.setEnabled(!fragment.binding.llJoint2.isShown)
                }

                // Built the same way as the client URL: scheme, domain name, domain suffix, then
                // the PAN check path.
                val url = "https://" + fragment.client?.getDomainName() +
                        fragment.client!!.getDomainSuffix() +
                        ApiUrls.PAN_CHECK_PATH

                // Build PAN number list
                val panArray = ListUtils.asList(arrayOf(panNumber))
                // Passing the single PAN through a set removes duplicates, so panNo always holds
                // exactly one entry here.
                val panSet = HashSet(panArray)
                val panNumbers = panSet.toTypedArray()
                val panJsonArray = JSONArray()
                for (p in panNumbers) {
                    panJsonArray.put(p)
                }

                // The body sent is an object with a "panNo" array and the selected user, for
                // example one PAN in a one-element array.
                val requestObj = JSONObject()
                requestObj.putOpt("panNo", panJsonArray)
                requestObj.put("selectedUser", SessionHelper.getSelectedUser(fragment.client))

                // Both the success handler and the error callback receive the holder type ("jh1"
                // or "jh2") with code 5, so the reply is applied to the right joint holder.
                val request = HeadersJsonRequest(
                    url,
                    requestObj,
                    fragment,
                    ResponseDispatcher(fragment, 5, jointHolderType),
                    ActivityResponseCallback(jointHolderType, 5, fragment)
                )
                // DateTextClickListener is set as the retry policy for this request.
                request.setRetryPolicy(DateTextClickListener())

                // Every PAN lookup goes through the app's one request queue.
                AppApplication.requestQueue(fragment.requireActivity()).add(request)
            }
        }
    }
}
