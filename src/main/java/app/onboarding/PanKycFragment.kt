/*
 * Drives one onboarding screen that collects name, email, mobile, date of birth and PAN, and
 * checks the PAN with a server call. onAttach must run first: it stores the OnBoardingActivity and
 * UserSession that the later steps use. onCreateView then inflates the binding, and onViewCreated
 * attaches the text watchers before prefilling the fields from the "result" JSON argument or from
 * session prefs, so the prefill itself fires the watchers. panWatcher guides PAN entry character
 * by character and calls verifyPan when the value matches PanPatterns. validateForm reports the
 * first failing field into one of the five error labels that clearErrors resets.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import app.actions.ProceedClickListener
import app.broker.ui.FormDatePickerListener
import app.broker.ui.RadioCheckListener3
import app.callbacks.MultiCallback
import app.click.DateFormatUtils
import app.session.SessionHelper
import app.databinding.PanKycBinding
import app.responses.AnimationCallback
import app.text.TextViewUtils
import app.util.ApiUrls
import app.util.PanPatterns
import app.util.UserSession
import app.widgets.ClickListener
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.common.onboarding.OnBoardingActivity
import lorvabex.utils.BaseFragment
import lorvabex.utils.OnFragmentChangeListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.HashSet
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError

class PanKycFragment : BaseFragment() {

    companion object {
        const val defaultMode = 0

        /**
         * Blanks and hides every error label the form uses: valueText for name, subtitleText for
         * email, labelText for mobile, titleText for date of birth and footerText for PAN, which
         * is the order validateForm checks them in. The labels use INVISIBLE rather than GONE, so
         * they keep their layout space.
         */
        @JvmStatic
        fun clearErrors(fragment: PanKycFragment) {
            fragment.binding.subtitleText.text = ""
            fragment.binding.subtitleText.visibility = View.INVISIBLE
            fragment.binding.labelText.text = ""
            fragment.binding.labelText.visibility = View.INVISIBLE
            fragment.binding.titleText.text = ""
            fragment.binding.titleText.visibility = View.INVISIBLE
            fragment.binding.footerText.text = ""
            fragment.binding.footerText.visibility = View.INVISIBLE
            fragment.binding.valueText.text = ""
            fragment.binding.valueText.visibility = View.INVISIBLE
        }
    }

    /**
     * Assigned in onCreateView. Each watcher and lifecycle method below reads it, so none may run
     * before the view is inflated.
     */
    lateinit var binding: PanKycBinding
    /**
     * Set in onAttach only when the host is an OnBoardingActivity. It stays null otherwise, and
     * the spinner setup and verifyPan depend on it.
     */
    @JvmField var activity: OnBoardingActivity? = null
    var fragmentChangeListener: OnFragmentChangeListener? = null
    @JvmField var context: Context? = null
    /**
     * Also set only in onAttach. While it is null, the prefill block is skipped and panWatcher
     * never calls verifyPan, because null is not equal to 0.
     */
    @JvmField var session: UserSession? = null
    /**
     * Created once, when the fragment is constructed, and exposed through getCalendar.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()
    fun getCalendar(): Calendar = calendar
    /**
     * Initialized only when arguments exist. It then holds the parsed "result" string, or an empty
     * object when that string is empty or the literal "null".
     */
    lateinit var mJSONObject: JSONObject
    @JvmField var gender = "M"
    /**
     * Filled from the "domain_name" argument in onViewCreated before the PAN field is prefilled.
     * That order matters because a prefilled complete PAN can trigger verifyPan, which builds its
     * URL from this value.
     */
    var domainName = ""
    @JvmField var extraText = ""
    /**
     * Copied from Fragment.getArguments() in onViewCreated. stepData holds the same Bundle
     * reference.
     */
    @JvmField var arguments: Bundle? = null
    @JvmField var onBoardingActivity: OnBoardingActivity? = null
    @JvmField var stepData: Bundle? = null


    /**
     * Applied together with a length limit to unitsEdit, which is the mobile field, for app types
     * "1", "2" and "3".
     */
    var panFilter = PanInputFilter()


    /**
     * Watches dateEdit, which is the field the code fills from "pan" and validates as the PAN.
     */
    val panWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            // Every edit wipes all five error labels and hides submit. onStart shows submit again only
            // when the PAN field holds exactly 10 characters.
            clearErrors(this@PanKycFragment)
            binding.submitButton.visibility = View.GONE
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun afterTextChanged(editable: Editable) {

            // An empty field gets no prompt at all; the footer is removed with GONE instead of
            // showing a hint.
            if (editable.isEmpty()) {
                binding.footerText.text = ""
                binding.footerText.visibility = View.GONE
                return
            }
            val input = editable.toString()
            var errorText = ""
            var matchesPattern = false
            // The branches follow the PAN layout the prompts describe: five letters, four digits,
            // then a final character. The keyboard type switches to match the next expected
            // characters. For example, after 3 characters it stays caps text and asks for the
            // first five; at 6 characters it becomes numeric and asks for the next four digits; at
            // 9 it returns to caps text and asks for the last character.
            when {
                input.length >= 9 -> {
                    binding.dateEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    when {
                        // Nine characters are checked before the pattern so that a one-short PAN
                        // gets the "last character" prompt instead of "wrong format".
                        input.length == 9 -> {
                            matchesPattern = false
                            errorText = getString(R.string.enter_last_character_of_pan)
                        }
                        // A match leaves errorText empty. The footer below is still made visible,
                        // but it shows no text.
                        PanPatterns.panPattern().matcher(input).matches() -> matchesPattern = true
                        else -> {
                            matchesPattern = false
                            errorText = getString(R.string.wrong_pan_format)
                        }
                    }
                }
                input.length in 5..8 -> {
                    binding.dateEdit.inputType = InputType.TYPE_CLASS_NUMBER
                    errorText = getString(R.string.enter_next_4_digits_of_pan)
                    matchesPattern = false
                }
                else -> {
                    binding.dateEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    errorText = getString(R.string.enter_first_5_character_of_pan)
                    matchesPattern = false
                }
            }

            // The footer is recoloured to the error colour on every non-empty change, including
            // the matching case.
            binding.footerText.text = errorText
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.errorColor
                )
            )

            // Both conditions are needed: the pattern must match and the field must hold more than
            // 9 characters. A session with getPanCheckFlag() other than 0, or a null session,
            // skips the server check.
            if (matchesPattern && DateFormatUtils.textLength(binding.dateEdit) > 9) {
                if (session?.getPanCheckFlag() == 0) {
                    verifyPan(editable.toString())
                }
            }
        }
    }

    /**
     * Shared by the name, email and mobile fields. Any edit to them clears all five error labels,
     * not just that field's own label.
     */
    val formWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            clearErrors(this@PanKycFragment)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Watches nameEdit, which is the field the code fills from "dob" and validates as the date of
     * birth.
     */
    val dobWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            clearErrors(
                this@PanKycFragment
            )
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Only a 10-character entry such as "15-04-1990" that differs from the "DD-MM-YYYY"
            // placeholder is compared. Anything else falls through to the invalid-date message.
            if (binding.nameEdit.text.toString().trim().length == 10
                && !TextViewUtils.hasText(binding.nameEdit, "DD-MM-YYYY", true)
            ) {
                // The comparison date is whatever DateFormatUtils.formatDate returns for a
                // dd-MM-yyyy formatter. It is parsed back into a Date below so that both sides are
                // compared as dates rather than as strings.
                val dateFormat =
                    DateFormatUtils.formatDate(
                        SimpleDateFormat(
                            "dd-MM-yyyy", Locale.getDefault()
                        ), "format(...)"
                    )
                val asDate = binding.nameEdit.text.toString().trim()
                val format: DateFormat = SimpleDateFormat(
                    "dd-MM-yyyy", Locale(
                        "en", "in"
                    )
                )
                val startDate = format.parse(asDate)
                val endDate = format.parse(dateFormat)
                // Only a birth date strictly earlier than the comparison date is accepted. A later
                // date or the same date shows the invalid-DOB message.
                if (startDate!!.compareTo(endDate) > 0) {
                    binding.titleText.text = getString(R.string.ivalid_dob)
                } else if (startDate.compareTo(endDate) < 0) {
                    binding.titleText.text = ""
                    binding.titleText.visibility = View.INVISIBLE
                    return
                } else if (startDate.compareTo(endDate) == 0) {
                    binding.titleText.text = getString(R.string.ivalid_dob)
                }
            } else {
                binding.titleText.text = getString(R.string.ivalid_dob)
            }
            // Reached in every rejected case, so titleText is always shown with the message set
            // above.
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the PAN to the VERIFY_PAN endpoint. It shows the loading bar and hides submit before
     * the request starts. The response is handled by the two callback objects passed to
     * PanVerifyRequest, and the code here does not hide the loading bar again. It uses session
     * with !!, so it needs onAttach to have set the session.
     */
    @SuppressLint("SetTextI18n")
    fun verifyPan(pan: String) {
        binding.loadingBar.visibility = View.VISIBLE
        // The PAN field is disabled while the loading bar is actually on screen. isShown is true
        // only when the bar and all its ancestors are visible.
        binding.dateEdit.isEnabled = !binding.loadingBar.isShown
        binding.submitButton.visibility = View.GONE
        val sb = StringBuilder()
        sb.append("https://")
        sb.append(domainName)
        sb.append(session!!.getBasePath())
        sb.append(ApiUrls.VERIFY_PAN)
        val url = sb.toString()
        // Passing a single PAN through a HashSet still gives a one-element array. The body
        // therefore becomes {"panNo":[pan],"selectedUser":...}, with panNo sent as a JSON array.
        val panList = HashSet(listOf(pan)).toTypedArray()
        val jsonArray = JSONArray()
        for (t in panList) {
            jsonArray.put(t)
        }
        val jsonObject = JSONObject()
        jsonObject.putOpt("panNo", jsonArray)
        jsonObject.put("selectedUser", SessionHelper.getSelectedUser(session))
        val animationCallback =
            AnimationCallback(
                20,
                this
            )
        val multiCallback =
            MultiCallback(
                14,
                this
            )
        // The numbers 20 and 14 passed to the two callbacks are the values those classes are built
        // with. The fragment is passed so the callbacks can act on it.
        val panVerifyRequest: PanVerifyRequest = PanVerifyRequest(url, jsonObject, this, animationCallback, multiCallback)
        // Request policy with long timeouts; an expired session (HTTP 401) asks the user to log in again
        panVerifyRequest.setRetryPolicy(object : RetryPolicy {
            // Volley calls retry after a failed attempt. Throwing here ends the request at once
            // and hands the error to the request's error handling. As a result, no attempt is ever
            // repeated, whatever getCurrentRetryCount returns.
            override fun retry(volleyError: VolleyError) {
                // Only status 401 gets a reaction in this handler. Every error then
                // fails the request.
                if (volleyError.networkResponse?.statusCode == 401) {
                    val activity = getActivity()
                    val aa = activity!!.application as AppApplication
                    aa.showSessionExpired(
                        getActivity(),
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw volleyError
            }

            // Volley reads this value as milliseconds, so each attempt may wait 50 seconds.
            override fun getCurrentTimeout() = 50000
            override fun getCurrentRetryCount() = 50000
        })

        // The queue is looked up through the OnBoardingActivity stored in onAttach.
        AppApplication.requestQueue(activity).add(panVerifyRequest)
    }



    /**
     * Listeners are attached first and the fields are prefilled afterwards, so every setText below
     * runs through the watchers. A prefilled 10-character PAN can call verifyPan right away. A
     * prefilled date of birth is checked by dobWatcher in the same way.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dateEdit.addTextChangedListener(panWatcher)
        binding.priceEdit.addTextChangedListener(formWatcher)
        binding.nameEdit.addTextChangedListener(dobWatcher)
        binding.nameEdit.setOnClickListener(ClickListener(9, this))
        binding.amountEdit.addTextChangedListener(formWatcher)
        binding.unitsEdit.addTextChangedListener(formWatcher)
        binding.submitButton.setOnClickListener(ProceedClickListener(9, this))
        binding.logoImage.setOnClickListener(LogoClickListener(1, this))

        arguments = super.getArguments()
        stepData = arguments

        if (arguments != null) {
            // Both an empty string and the text "null" (in any letter case) count as having no
            // result.
            if (!TextUtils.isEmpty(arguments?.getString("result"))
                && !arguments?.getString("result").equals(
                    "null",
                    true
                )
            ) {
                mJSONObject = JSONObject(arguments?.getString("result")!!)
            } else {
                mJSONObject = JSONObject()
            }
            val app_id = mJSONObject.optString("appid")
            domainName = arguments?.getString("domain_name").toString()
            val stepNumber = mJSONObject.optInt("stepNo")

            // Prefill happens only for a logged-in session whose user type is exactly "client".
            // For any other user the fields stay empty.
            if (session != null) {

                if (session!!.isLoggedIn()) {
                    if (session!!.getUserType().equals("client")) {
                        // Each field takes the JSON value first and a fallback second, ignoring
                        // empty or "null" values. Name falls back from investorName to name, then
                        // to the session user name. Email, PAN and mobile fall back to the session
                        // prefs keys "email", "pan" and "mob".
                        if (!TextUtils.isEmpty(mJSONObject.optString("investorName")) && !mJSONObject.optString("investorName").equals(
                                "null",
                                true
                            )
                        ) {
                            val name = mJSONObject.optString("investorName")
                            binding.priceEdit.setText(name)
                        } else {
                            if (!TextUtils.isEmpty(mJSONObject.optString("name")) && !mJSONObject.optString("name").equals(
                                    "null",
                                    true
                                )
                            ) {
                                binding.priceEdit.setText(mJSONObject.optString("name"))
                            } else {
                                binding.priceEdit.setText(session?.getUserName())
                            }
                        }

                        if (!TextUtils.isEmpty(mJSONObject.optString("email")) && !mJSONObject.optString("email").equals(
                                "null",
                                true
                            )
                        ) {
                            binding.amountEdit.setText(mJSONObject.optString("email"))
                        } else {
                            binding.amountEdit.setText(session?.prefs?.getString("email", ""))
                        }
                        if (!TextUtils.isEmpty(mJSONObject.optString("pan")) && !mJSONObject.optString("pan").equals(
                                "null",
                                true
                            )
                        ) {
                            // This setText fires panWatcher. domainName is already set at this
                            // point, which verifyPan needs.
                            binding.dateEdit.setText(mJSONObject.optString("pan"))
                        } else {
                            binding.dateEdit.setText(session?.prefs?.getString("pan", ""))
                        }

                        if (!TextUtils.isEmpty(mJSONObject.optString("mobileNo")) && !mJSONObject.optString(
                                "mobileNo"
                            ).equals("null", true)
                        ) {
                            // replace removes every "+91" in the string, not only a leading one.
                            // For example, "+91" followed by ten digits leaves just the ten
                            // digits.
                            if (!mJSONObject.optString("mobileNo").contains("+91", false)
                            ) {
                                binding.unitsEdit.setText(mJSONObject.optString("mobileNo"))
                            } else {
                                binding.unitsEdit.setText(
                                    mJSONObject.optString("mobileNo").replace(
                                        "+91",
                                        ""
                                    )
                                )
                            }
                        } else {
                            if (!TextUtils.isEmpty(mJSONObject.optString("mobile")) && !mJSONObject.optString("mobile").equals(
                                    "null",
                                    true
                                )
                            ) {
                                if (!mJSONObject.optString("mobile").contains("+91", false)
                                ) {
                                    binding.unitsEdit.setText(mJSONObject.optString("mobile"))
                                } else {
                                    binding.unitsEdit.setText(
                                        mJSONObject.optString("mobile").replace(
                                            "+91",
                                            ""
                                        )
                                    )
                                }
                            } else {
                                // The prefs fallback strips "+91" the same way as the two JSON
                                // keys above.
                                if (session?.prefs?.getString("mob", "")?.contains("+91") == true
                                ) binding.unitsEdit.setText(
                                    session?.prefs?.getString("mob", "")!!.replace(
                                        "+91",
                                        ""
                                    )
                                ) else {
                                    binding.unitsEdit.setText(session?.prefs?.getString("mob", ""))
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(mJSONObject.optString("dob")) && !mJSONObject.optString(
                                "dob"
                            ).equals("null", true)
                        ) {
                            // The dob value must have the exact layout
                            // yyyy-MM-dd'T'HH:mm:ss.SSS'Z', with a literal Z. It is shown as
                            // dd-MM-yyyy, so "1990-04-15T00:00:00.000Z" becomes "15-04-1990". API
                            // 26 and above use java.time; older versions use SimpleDateFormat.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val formatter =
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                                val formatter1 =
                                    DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH)
                                // LocalDate.parse keeps only the date part of the parsed value and
                                // drops the time fields.
                                val date = LocalDate.parse(mJSONObject.optString("dob"), formatter)
                                binding.nameEdit.setText(formatter1.format(date))
                            } else {

                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale(
                                    "en", "in"
                                ))
                                val sdf1 = SimpleDateFormat("dd-MM-yyyy", Locale(
                                    "en", "in"
                                ))
                                val date = sdf.parse(mJSONObject.optString("dob"))
                                binding.nameEdit.setText(sdf1.format(date))
                            }
                        }

                    }
                }
            }

            if (SessionHelper.getAppType(session) == "1") {
            } else if (SessionHelper.getAppType(session) == "2") {
            }

            // The app type decides whether formGroup is shown and how long the mobile field may
            // be. Types "1" and "3" allow 10 characters. Type "2" allows 13 and wires the gender
            // radio group. Setting filters replaces the field's earlier filter array.
            when (SessionHelper.getAppType(session)) {
                "1" -> {
                    binding.formGroup.visibility = View.GONE
                    binding.unitsEdit.filters = arrayOf<InputFilter>(
                        panFilter, InputFilter.LengthFilter(10)
                    )
                }
                "2" -> {
                    // Only app type "2" attaches genderListener. The other types leave the radio
                    // group without this listener.
                    binding.formGroup.visibility = View.VISIBLE
                    binding.unitsEdit.filters = arrayOf<InputFilter>(
                        panFilter, InputFilter.LengthFilter(13)
                    )
                    binding.radioGroup.setOnCheckedChangeListener(genderListener)
                }
                "3" -> {
                    binding.formGroup.visibility = View.GONE
                    binding.unitsEdit.filters = arrayOf<InputFilter>(
                        panFilter, InputFilter.LengthFilter(10)
                    )
                }
                else -> {
                    // Unknown app types hide the group but keep the mobile field's existing
                    // filters.
                    binding.formGroup.visibility = View.GONE
                }
            }
        }

        // Both spinners share SessionHelper.spinnerItems and do nothing on selection. Any
        // exception in a block, such as activity being null, is swallowed and leaves that spinner
        // without an adapter.
        try {
            val second_spinner_adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                activity!!, R.layout.spinner_view, SessionHelper.spinnerItems
            )
            second_spinner_adapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.secondSpinner.adapter = second_spinner_adapter
            binding.secondSpinner.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {
        }

        try {
            val first_spinner_adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                activity!!, R.layout.spinner_view, SessionHelper.spinnerItems
            )
            first_spinner_adapter.setDropDownViewResource(R.layout.spinner_view_dropdown)
            binding.firstSpinner.adapter = first_spinner_adapter
            binding.firstSpinner.onItemSelectedListener = object : OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Checks fields in a fixed order: name, email, email format, mobile, mobile length, date of
     * birth, placeholder date, PAN, PAN length. It stops at the first failure and shows only that
     * field's label. It does not clear earlier messages; the watchers do that on the next edit.
     */
    fun validateForm(): Boolean {
        if (TextUtils.isEmpty(binding.priceEdit.text.toString())) {
            binding.valueText.text = getResources().getString(R.string.person_details_error_name)
            binding.valueText.visibility = View.VISIBLE
            return false
        } else if (TextUtils.isEmpty(binding.amountEdit.text.toString())) {
            binding.subtitleText.text = getResources().getString(R.string.person_details_error_email)
            binding.subtitleText.visibility = View.VISIBLE
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.amountEdit.text.toString())
                .matches()
        ) {
            binding.subtitleText.text =
                getResources().getString(R.string.person_details_error_email_invalid)
            binding.subtitleText.visibility = View.VISIBLE
            return false
        } else if (TextUtils.isEmpty(binding.unitsEdit.text.toString())) {
            binding.labelText.text = getResources().getString(R.string.person_details_error_mobile)
            binding.labelText.visibility = View.VISIBLE
            return false
        } else if (binding.unitsEdit.text.toString().length < 10) {
            binding.labelText.text =
                getResources().getString(R.string.person_details_error_mobile_invalid)
            binding.labelText.visibility = View.VISIBLE
            return false
        } else if (TextUtils.isEmpty(binding.nameEdit.text.toString())) {
            binding.titleText.text =
                getResources().getString(R.string.personal_form_error_invalid_date)
            binding.titleText.visibility = View.VISIBLE
            return false
        } else if (TextViewUtils.hasText(binding.nameEdit, "DD-MM-YYYY", true)) {
            binding.titleText.text =
                getResources().getString(R.string.personal_form_error_invalid_date)
            binding.titleText.visibility = View.VISIBLE
            return false
        } else if (TextUtils.isEmpty(binding.dateEdit.text.toString())) {
            binding.footerText.text = getResources().getString(R.string.person_details_error_pan)
            binding.footerText.visibility = View.VISIBLE
            return false
        } else if (DateFormatUtils.textLength(binding.dateEdit) < 10) {
            binding.footerText.text = getResources().getString(R.string.person_details_error_pan_invalid)
            binding.footerText.visibility = View.VISIBLE
            return false
        }
        // Reached only when every check above has passed.
        return true
    }

    /**
     * Inflates fragment_pan_kyc without attaching it to the container, since the fragment manager
     * adds the returned root. The result is cast to PanKycBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ViewDataBinding.inflateInternal<ViewDataBinding>(
                inflater,
                R.layout.fragment_pan_kyc,
                container,
                false,
                null
            ) as PanKycBinding
        return binding.root
    }

    /**
     * This runs before onCreateView, so it fills session and activity before any view code reads
     * them. A host that is not an OnBoardingActivity leaves all of these fields null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBoardingActivity) {
            activity = context
            onBoardingActivity = context
            this.context = context
            session = UserSession.getInstance(context)
            fragmentChangeListener = activity as OnFragmentChangeListener
        }
    }

    /**
     * Only the change listener is released here. activity, context and session keep their
     * references.
     */
    override fun onDetach() {
        super.onDetach()
        fragmentChangeListener = null
    }

    val clickListener = FormDatePickerListener(
        this,
        2
    )
    /**
     * Property initializers run at construction, so this exists before onViewCreated attaches it.
     */
    val genderListener = RadioCheckListener3(
        11,
        this
    )

    /**
     * Runs after onViewCreated on first display and again each time the fragment restarts. A PAN
     * field that already holds exactly 10 characters, such as a prefilled one, therefore brings
     * the submit button back.
     */
    override fun onStart() {
        super.onStart()
        if (binding.dateEdit.length() == 10) {
            binding.submitButton.visibility = View.VISIBLE
        }
    }

}
