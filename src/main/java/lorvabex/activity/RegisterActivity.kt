package lorvabex.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.SignUpBindingBase
import app.callbacks2.CallbackRouter
import app.callbacks2.ResultCallback
import com.iw.ninestar.R
import app.callback.BaseActivity
import common.PanCheckRequest
import app.callback.RegisterErrorListener
import app.callback.RegisterRequest
import app.callback.ResponseHandler
import app.callback.SubmitRegistrationRequest
import app.callback.RegisterRetryErrorListener
import app.callback.SignUpResponseListener
import app.callback2.ResponseDispatcher
import errors.PanCheckErrorListener
import com.android.volley.toolbox.JsonObjectRequest
import app.session.SessionHelper
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import responses.PanCheckListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.PanPatterns
import app.util.UserSession
import app.dialog.LoadingDialog

/**
 * Handles clicks for both the back icon and the sign-up button through the single onClick below.
 */
class RegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; the watchers, clearFieldErrors and onBackPressed all read it, so none
     * of them may run before onCreate.
     */
    lateinit var binding: SignUpBindingBase
    /**
     * Taken from UserSession.getInstance in onCreate; most later uses apply !!, so it must be
     * non-null from then on.
     */
    @JvmField var session: UserSession? = null
    /**
     * Host part of every request URL; an intent extra "domain_name" wins over the session's stored
     * value.
     */
    @JvmField var domainName = ""
    @JvmField var logoPath= ""
    var tempText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        session = UserSession.getInstance(this@RegisterActivity)
        binding.tvHeader.text = session!!.appTitle
        val bundle = intent
        // Intent extras take precedence; without them the session values are used, and the !!
        // throws if the session holds none.
        if (bundle != null && bundle.hasExtra("domain_name")) {
            domainName = bundle.getStringExtra("domain_name")!!
        } else {
            domainName = session!!.domainName!!
        }
        if (bundle != null && bundle.hasExtra("logoPath")) {
            logoPath = bundle.getStringExtra("logoPath").toString()
        } else {
            logoPath = session!!.logoPath!!
        }
        // The remote logo is loaded only when the subdomain resource equals a fixed value,
        // ignoring case. invalidate drops Picasso's cached copy so a changed image at the same
        // path is fetched again, and the placeholder shows until it arrives.
        if (getString(R.string.subdomain).equals("mint", true)) {
            if (!TextUtils.isEmpty(logoPath)) {
                com.squareup.picasso.Picasso.get().invalidate(logoPath)
                val target = com.squareup.picasso.Picasso.get().load(logoPath)
                target.placeholder(R.mipmap.app_logo_secondry)
                target.into(binding.ivLogo, null)
            } else {
                binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }
        binding.btnSignUp.setOnClickListener(this)
        // The PAN field starts as capital-letter text; panWatcher switches it between this and a
        // number keyboard as the length changes.
        binding.etPan.addTextChangedListener(panWatcher)
        binding.etPan.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        binding.etName.addTextChangedListener(genericWatcher)
        binding.etEmail.addTextChangedListener(genericWatcher)
        binding.etMobile.addTextChangedListener(genericWatcher)
        binding.etConfirmPassword.addTextChangedListener(genericWatcher)
        binding.etPassword.addTextChangedListener(genericWatcher)
        binding.ivBackSignUp.setOnClickListener(this)
    }

    /**
     * Checks the PAN segment by segment on each edit and fires the remote PAN check once the value
     * is complete and matches.
     */
    val panWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { clearFieldErrors(this@RegisterActivity) }
        override fun afterTextChanged(editable: Editable) {
            // Returning early on an empty field also skips the keyboard switch, so the input type
            // stays as it was.
            if (editable.isEmpty()) { binding.tvErrorPan.text = ""; binding.tvErrorPan.visibility = View.GONE; return }
            val enteredText = editable.toString()
            // Characters 6 to 9 of a PAN are digits, the rest are letters
            binding.etPan.inputType = if (enteredText.length in 5..8) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            var valid = false
            var errorMsg = ""
            // The message is chosen by length. Under 5 asks for the first five letters, 5 to 8
            // asks for the next four digits, 9 asks for the last letter, and 10 or more is matched
            // against PanPatterns. For example, "ABCDE12" has length 7 and gets the
            // next-four-digits message.
            when {
                enteredText.length < 5   -> errorMsg = getString(R.string.enter_first_5_character_of_pan)
                enteredText.length < 9   -> errorMsg = getString(R.string.enter_next_4_digits_of_pan)
                enteredText.length == 9  -> errorMsg = getString(R.string.enter_last_character_of_pan)
                PanPatterns.pattern.matcher(enteredText).matches() -> valid = true
                else -> errorMsg = getString(R.string.wrong_pan_format)
            }
            // The error line is shown even when valid, with an empty message in that case.
            binding.tvErrorPan.text = errorMsg
            binding.tvErrorPan.visibility = View.VISIBLE
            binding.tvErrorPan.setTextColor(androidx.core.content.ContextCompat.getColor(this@RegisterActivity, R.color.errorColor))
            // The remote check runs only for a matching value over 9 characters and only while
            // panCheckStatus is 0. Each edit that leaves a matching value sends a new request.
            if (valid && binding.etPan.text.toString().trim().length > 9 && session?.panCheckStatus == 0) {
                val pan = editable.toString()
                val loadingDialog = LoadingDialog()
                // The same dialog is handed to both the response and error listeners below.
                loadingDialog.show(R.drawable.loader, this@RegisterActivity, "Please wait...")
                val tvErrorPan = findViewById<TextView>(R.id.tv_error_pan)
                val url = "https://" + domainName + session!!.domainSuffix + ApiUrls.PAN_CHECK_PATH
                // Distinct PAN values sent as a JSON array
                val panArray = HashSet(arrayOf(pan).asList()).toTypedArray()
                // The array holds exactly the one typed value, so panNo is always a one-element
                // JSON array.
                val panList = JSONArray()
                for (item in panArray) {
                    panList.put(item)
                }
                val json = JSONObject()
                json.put("panNo", panList)
                json.put("selectedUser", SessionHelper.getSelectedUser(session))
                // The PAN error line is passed in so the response listener can write into the same
                // view the watcher uses.
                val responseListener = PanCheckListener(this@RegisterActivity, loadingDialog, tvErrorPan, 4)
                val errorListener = PanCheckErrorListener(loadingDialog, 3, this@RegisterActivity)
                val request = PanCheckRequest(url, json, this@RegisterActivity, responseListener, errorListener)
                request.setRetryPolicy(RegisterErrorListener(this@RegisterActivity))
                AppApplication.requestQueue(this@RegisterActivity).add(request)
            }
        }
    }

    /**
     * Any change to name, email, mobile or either password clears all layout errors.
     */
    val genericWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) { clearFieldErrors(this@RegisterActivity) }
        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Calls the superclass directly, so the overridden onBackPressed reset of overlay,
            // button and touch flag does not run.
            R.id.iv_back_sign_up -> super.onBackPressed()
            R.id.btn_sign_up -> {
                val tvErrorPan = findViewById<TextView>(R.id.tv_error_pan)!!
                AppUtils.hideKeyboardFromView(this@RegisterActivity, binding.registerParent)
                // Checks stop at the first failure, so only one error shows at a time; PAN errors
                // go to tvErrorPan and the rest to their layouts. For example, a 9-character PAN
                // gets the invalid-PAN message and the name is not checked.
                when {
                    TextUtils.isEmpty(binding.etPan.text.toString()) -> { tvErrorPan.text = getString(R.string.person_details_error_pan); tvErrorPan.visibility = View.VISIBLE }
                    binding.etPan.text.toString().trim().length < 10 -> { tvErrorPan.text = getString(R.string.person_details_error_pan_invalid); tvErrorPan.visibility = View.VISIBLE }
                    TextUtils.isEmpty(binding.etName.text.toString()) -> binding.layoutName.setError(getString(R.string.sign_up_error_full_name))
                    binding.etName.text!!.length < 3 -> binding.layoutName.setError(getString(R.string.sign_up_error_full_name_length))
                    TextUtils.isEmpty(binding.etEmail.text.toString()) -> binding.layoutEmail.setError(getString(R.string.sign_up_error_email))
                    !Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString()).matches() -> binding.layoutEmail.setError(getString(R.string.sign_up_error_email_valid))
                    TextUtils.isEmpty(binding.etMobile.text.toString()) -> binding.layoutMobile.setError(getString(R.string.sign_up_error_mobile_no))
                    // Mobile numbers shorter than 10 characters are rejected; longer ones pass
                    // this check.
                    binding.etMobile.text?.length!! < 10 -> binding.layoutMobile.setError(getString(R.string.sign_up_error_mobile_no_length))
                    TextUtils.isEmpty(binding.etPassword.text.toString().trim()) -> binding.layoutPassword.setError(getString(R.string.sign_up_error_password))
                    !AppUtils.isValidPassword(binding.etPassword.text.toString()) -> binding.layoutPassword.setError(getString(R.string.sign_up_error_password_length))
                    TextUtils.isEmpty(binding.etConfirmPassword.text.toString().trim()) -> binding.layoutConfirmPassword.setError(getString(R.string.sign_up_error_cnf_password))
                    // Both passwords are compared after trimming, while the value sent later is
                    // the untrimmed confirm field.
                    binding.etPassword.text.toString().trim() != binding.etConfirmPassword.text.toString().trim() -> binding.layoutConfirmPassword.setError(getString(R.string.sign_up_error_password_not_matched))
                    else -> {
                        // The session is updated before any request is sent, whatever the later
                        // outcome.
                        session?.pan = binding.etPan.text.toString().trim()
                        session?.email = binding.etEmail.text.toString()
                        session?.mobile = binding.etMobile.text.toString()
                        session?.fullName = binding.etName.text.toString()
                        val email = binding.etEmail.text.toString()
                        val mobile = binding.etMobile.text.toString()
                        val fullName = binding.etName.text.toString()
                        val password = binding.etConfirmPassword.text.toString()
                        // The overlay, blank button text and untouchable window stay until
                        // onBackPressed or a later failure path clears them.
                        binding.progressOverlay.show()
                        binding.btnSignUp.text = ""
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        // The request keeps a reference to the URL holder
                        val url = Ref.ObjectRef<String>()
                        val checkUrl = "https://" + domainName + session?.domainSuffix + ApiUrls.SIGN_UP_CHECK_PATH
                        url.element = checkUrl
                        // Overwrites the plain URL with the result of appendRefreshKey; the Ref
                        // holder is what the request receives.
                        url.element = AppUtils.appendRefreshKey(session!!, checkUrl)
                        // On success this listener calls registerUser with these four values,
                        // moving on to step one.
                        val responseListener = SignUpResponseListener(this@RegisterActivity, email, mobile, fullName, password)
                        val errorListener = CallbackRouter(6, this@RegisterActivity)
                        val request = SubmitRegistrationRequest(url, email, mobile, this@RegisterActivity, responseListener, errorListener)
                        request.setRetryPolicy(RegisterErrorListener(this@RegisterActivity))
                        AppApplication.requestQueue(this@RegisterActivity).add(request)
                    }
                }
                return
            }
        }
    }

    companion object {
        /** Read by the sign-up listener only to make sure this class is initialised. */
        const val CLASS_INIT = 0

        /**
         * Static helper that clears the error text of every input layout; the separate PAN error
         * line tvErrorPan is not touched here.
         */
        fun clearFieldErrors(ctx: RegisterActivity) {
            ctx.binding.layoutName.setError("")
            ctx.binding.layoutPan.setError("")
            ctx.binding.layoutEmail.setError("")
            ctx.binding.layoutMobile.setError("")
            ctx.binding.layoutPassword.setError("")
            ctx.binding.layoutConfirmPassword.setError("")
        }
    }

    /**
     * After the default back handling, hides the overlay, shows the button again and lifts the
     * untouchable flag set during sign-up.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.progressOverlay.visibility = View.GONE
        binding.btnSignUp.visibility = View.VISIBLE
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Posts step one of registration with the entered details and keeps the window untouchable
     * until a response or error arrives.
     */
    fun submitStepOne(
        email: String,
        mobile: String,
        fullName: String,
        password: String
    ) {
        val app = application as AppApplication
        var url = "https://" + domainName + session?.domainSuffix + ApiUrls.STEP_ONE_PATH
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val json = JSONObject()
            json.put("email", email)
            // The PAN is read from the field again here rather than passed in, so it reflects the
            // field's current text.
            json.put("pan", binding.etPan.text.toString().trim())
            json.put("phone", mobile)
            json.put("name", fullName)
            // The password is passed through AppUtils.generateRandomString before sending, and
            // isEncryption is sent as the string "true".
            json.put("password", AppUtils.generateRandomString(password))
            json.put("isEncryption", "true")
            json.put("stepNo", 1)
            // Referral fields are added only when the application holds a non-empty referredByUid;
            // the !! throws if it is null.
            if (app.referredByUid!!.length > 0) {
                json.put("referredByUid", app.referredByUid)
                json.put("referredByLevelNo", app.referredByLevelNo)
            }
            // Method 1 is POST in Volley's Request.Method; headers come from
            // getHeadersWithoutAuth, so no auth header is added here.
            val jsonObjectRequest = object : JsonObjectRequest(
                1, url, json,
                ResponseHandler(this@RegisterActivity, app, json, email), CallbackRouter(6, this@RegisterActivity)) {
                override fun getHeaders(): Map<String, String> {
                    val headers = AppUtils.getHeadersWithoutAuth(session!!)
                    return headers
                }
            }
            // Timeout is 50000 ms. retry lifts the touch block, shows a session-expired alert on
            // HTTP 401, then rethrows, and Volley then hands the error to the error listener
            // without trying again.
            jsonObjectRequest.setRetryPolicy(object : com.android.volley.RetryPolicy {
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun retry(error: com.android.volley.VolleyError) {
                    runOnUiThread { window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
                    if (error.networkResponse?.statusCode == 401) {
                        (application as AppApplication).showAlertDialog(this@RegisterActivity, this@RegisterActivity.getString(R.string.txt_session_expired), this@RegisterActivity.getString(R.string.txt_please_login_again_for_continue),"sessionExpired")
                    }
                    throw error
                }
            })
            AppApplication.requestQueue(this@RegisterActivity).add(jsonObjectRequest)
        } catch (j: Exception) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /** The sign-up check passed (SignUpResponseListener): on to step one. */
    fun registerUser(email: String, mobile: String, fullName: String, password: String) =
        submitStepOne(email, mobile, fullName, password)

    /** Step one passed (ResponseHandler): step two with the token it gave. */
    fun proceedWithToken(token: String?, email: String?, stepOneBody: JSONObject?) =
        verifyStepTwo(token, email, stepOneBody)

    /**
     * Called from proceedWithToken with the token as signInBy, the email as otp and the step-one
     * body as jsonObjectMain. The posted body carries only the token and stepNo 2, while
     * ResultCallback receives the step-one body, token and email for the next stage.
     */
    fun verifyStepTwo(
        signInBy: String?,
        otp: String?,
        jsonObjectMain: JSONObject?
    ) {
        var url = "https://" + domainName + session?.domainSuffix + ApiUrls.STEP_TWO_PATH
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val json = JSONObject()
            json.put("token", signInBy)
            json.put("stepNo", 2)
            val jsonObjectRequest = RegisterRequest(
                url,
                json,
                this@RegisterActivity,
                ResultCallback<Any>(
                    this@RegisterActivity,
                    jsonObjectMain,
                    signInBy,
                    otp
                ),
                ResponseDispatcher(9, this@RegisterActivity))
            // Failures of this step go through RegisterRetryErrorListener rather than the
            // RegisterErrorListener used by the earlier requests.
            jsonObjectRequest.setRetryPolicy(RegisterRetryErrorListener(this@RegisterActivity))
            AppApplication.requestQueue(this@RegisterActivity).add(jsonObjectRequest)
        } catch (j: Exception) {
        }
    }


}
