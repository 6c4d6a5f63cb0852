/*
 * Runs the email one-time-code step. It reads the token, domain, logo path, password and email
 * from the launching intent, with domain and logo falling back to the UserSession, shows the
 * address and starts a one-minute EmailOtpCountDownTimer. A code of at least six characters
 * enables the verify button, whose click posts the token and code to the domain's verify endpoint;
 * the resend link posts the token alone to the resend endpoint and restarts the timer. Both
 * requests block touches on the window while they run and go on AppApplication's request queue,
 * with callback objects that receive this activity. proceedToHome issues a GET for the domain
 * details, whose result goes to RouterListener.
 */
package lorvabex.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.callback.BaseActivity
import app.callback.EmailOtpCountDownTimer
import base.EmailOtpErrorListener
import app.callback.EmailVerificationRequest
import base.ErrorListener
import app.callback.EmailVerifyJsonRequest
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.iw.ninestar.R
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import app.databinding.ActivityEmailVerificationBinding
import app.callbacks2.CallbackRouter
import app.callbacks2.CallbackDispatcher
import app.dispatch.ResponseDispatcher
import app.session.SessionHelper
import app.callback2.RouterListener
import org.json.JSONObject
import app.response.ResponseCallback

class EmailVerificationActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityEmailVerificationBinding
    @JvmField var session: UserSession? = null

    /**
     * Stays empty unless the intent carries a "token" extra; it is sent as-is in both the verify
     * and the resend bodies.
     */
    var token: String = ""
    @JvmField var domainName: String = ""
    @JvmField var password: String = ""
    var email: String = ""
    @JvmField var logoPath: String = ""

    /**
     * 1000 * 60 gives 60000 ms, one minute; with intervalMs of 1000 ms that is sixty steps of one
     * second for each EmailOtpCountDownTimer built here.
     */
    val totalTimeMs : Long = 1000 * 60
    val intervalMs: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen is locked to portrait on every API level except Build.VERSION_CODES.O, where
        // the manifest or system orientation is left in place.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_email_verification
        )
        session = UserSession.getInstance(this)


        intent?.takeIf { it.hasExtra("token") }?.let {
            token = it.getStringExtra("token")!!
        }

        // The double-bang throws NullPointerException if the extra exists but holds null, or if
        // the session has no domain name.
        domainName = if (intent != null && intent.hasExtra("domain_name")) {
            intent.getStringExtra("domain_name")!!
        } else {
            (session!!.getDomainName())!!
        }

        // Concatenating with "" turns a null extra into the text "null" instead of throwing,
        // unlike the other extras.
        logoPath = if (intent != null && intent.hasExtra("logoPath")) {
            ("" + intent.getStringExtra("logoPath"))
        } else {
            (session!!.getLogoPath())!!
        }


        password = if (intent != null && intent.hasExtra("pass")) {
            intent.getStringExtra("pass")!!
        } else {
            ""
        }

        email = if (intent != null && intent.hasExtra("email")) {
            intent.getStringExtra("email")!!
        } else {
            ""
        }

        // The address is wrapped in bold black HTML; with an empty email the layout's own text
        // stays.
        if (email.isNotEmpty()) {
            val mailDisplayText = "We’ve sent verification code to \n " +
                    "<b><font color='#000000'>" + email + "</font></b>"
            binding.tvEmailMessage.text = HtmlCompat.fromHtml(
                mailDisplayText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        binding.btnVerifyMailOtp.setOnClickListener(this)
        binding.tvSmsResendEmail.setOnClickListener(this)
        binding.ivBckMail.setOnClickListener(this)

        val emailCountDownTimer = EmailOtpCountDownTimer(this, totalTimeMs, intervalMs)
        emailCountDownTimer.start()

        // The no-argument Handler posts to the current thread's looper, here the main thread, so
        // the keyboard is shown 200 ms after creation.
        Handler().postDelayed({ AppUtils.showKeyboardForView(this, binding.otpPinView) }, 200)

        // Sets the starting state from whatever the pin view already holds, so the button starts
        // disabled when it is empty.
        updateVerifyButton(binding.otpPinView.text.toString())

        // Every edit re-runs updateVerifyButton, so the button follows the typed length live.
        binding.otpPinView.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateVerifyButton(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // Loads the domain details; broker users use their own endpoint
    fun fetchDomainData() {
        var domainUrl = ""

        try {
            // Broker users who are logged in get BROKER_DOMAIN_URL with no query; everyone else
            // gets DOMAIN_DETAIL_URL plus the query from SessionHelper. Both use the session's
            // domain name, not the domainName field.
            domainUrl = if (session!!.isLoggedIn() && session!!.getUserType() == "broker") {
                "https://" + session!!.getDomainName() + session!!.getDomainSuffix() +
                        ApiUrls.BROKER_DOMAIN_URL
            } else {
                "https://" + session!!.getDomainName() + session!!.getDomainSuffix() +
                        ApiUrls.DOMAIN_DETAIL_URL +
                        SessionHelper.getDomainQuery(session)
            }

            domainUrl = AppUtils.appendRefreshKey(session!!, domainUrl)
        } catch (e: Exception) {
        }
        // Volley's StringRequest takes the success listener then the error listener, so success
        // goes to RouterListener and failure to the app.callback2 ResponseDispatcher, a different
        // class from the imported app.dispatch one used for resend.
        val request =
            object : StringRequest(
                Request.Method.GET,
                domainUrl,
                RouterListener(5, this@EmailVerificationActivity),
                app.callback2.ResponseDispatcher(7, this@EmailVerificationActivity)
            ) {
                override fun getHeaders(): Map<String, String> {
                    return AppUtils.getRequestHeaders(this@EmailVerificationActivity, session!!)
                }

                // Runs on Volley's worker thread; the auth cookies are stored in the session
                // before the default parse turns the body into a string.
                override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                    AppUtils.processAuthCookies(
                        session!!,
                        response,
                        this@EmailVerificationActivity.applicationContext
                    )
                    return super.parseNetworkResponse(response)
                }
            }
        request.retryPolicy = object : RetryPolicy {
            // Volley uses this as the socket timeout in milliseconds, here 50 seconds.
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            @Throws(VolleyError::class)
            override fun retry(error: VolleyError) {
                // A 401 shows the session-expired dialog asking the user to log in again. Every
                // error then fails the request without a retry.
                if (error.networkResponse?.statusCode == 401) {
                    (application as AppApplication).showSessionDialog(
                        this@EmailVerificationActivity, this@EmailVerificationActivity.getString(
                            R.string.txt_session_expired
                        ),
                        getString(R.string.txt_please_login_again_for_continue), "sessionExpired"
                    )
                }
                throw error
            }
        }
        // Every call goes on the app's one request queue.
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * For example "12345" keeps the button disabled and "123456" enables it; the value is not
     * trimmed here, so "12345 " enables it but the click's trimmed check then shows the snackbar.
     */
    fun updateVerifyButton(value: String) {
        val new_bg_disable = ContextCompat.getDrawable(this, R.drawable.login_btn_disable)
        val new_bg_enable = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_two)

        if (!(TextUtils.isEmpty(value)) && value.length >= 6) {
            binding.btnVerifyMailOtp.background = new_bg_enable
            binding.btnVerifyMailOtp.isEnabled = true
            binding.btnVerifyMailOtp.isClickable = true
        } else {
            binding.btnVerifyMailOtp.background = new_bg_disable
            binding.btnVerifyMailOtp.isEnabled = false
            binding.btnVerifyMailOtp.isClickable = false
        }
    }

    override fun onClick(view: View?) {
        // A null view matches no branch and the click is ignored.
        when (view?.id) {
            R.id.btn_verify_mail_otp -> {
                AppUtils.hideKeyboardFromView(this, binding.emailVerifyParent)

                val otp = binding.otpPinView.text.toString().trim()

                if (!TextUtils.isEmpty(otp) && otp.length >= 6) {

                    AppUtils.hideKeyboardFromView(this, binding.emailVerifyParent)

                    //set progress bar visible
                    binding.verifyProgress.show()
                    // block touches while the request runs
                    this@EmailVerificationActivity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )

                    //set button empty
                    binding.btnVerifyMailOtp.text = ""

                    //get domain name for URL

                    var verifyUrl = "https://"
                    // Uses the domainName field, which may come from the intent, while
                    // fetchDomainData always uses the session's domain name.
                    verifyUrl += domainName + session!!.getDomainSuffix() + ApiUrls.VERIFY_EMAIL_OTP
                    try {
                        val jsonBody = JSONObject()
                        jsonBody.put("token", token)
                        jsonBody.put("stepNo", 3)
                        jsonBody.put("otp", otp)
                        // rememberMe is sent as the string "true", not a JSON boolean.
                        jsonBody.put("rememberMe", "true")

                        // The verify call is built with ResponseCallback and CallbackRouter, and
                        // an ErrorListener built from this activity serves as its retry policy.
                        val resetRequest = EmailVerificationRequest(
                            verifyUrl, jsonBody, this, ResponseCallback<Any>(
                                5,
                                this@EmailVerificationActivity
                             ), CallbackRouter
                            (3, this)
                        )
                        resetRequest.retryPolicy = ErrorListener(this)
                        AppApplication.requestQueue(this).add(resetRequest)

                    } catch (e: Exception) {
                        // If building the request throws, nothing is queued, so the touch block is
                        // lifted here to keep the screen usable.
                        this@EmailVerificationActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }

                } else {
                    // Reached when the trimmed code is shorter than six characters.
                    AppUtils.showErrorSnackbar(
                        binding.btnVerifyMailOtp, "Please enter OTP", this
                    )
                }

            }

            R.id.iv_bck_mail -> finish()

            R.id.tv_sms_resend_email -> {

                // Each resend starts a fresh one-minute timer built like the one started in
                // onCreate.
                val countDownTimer1 = EmailOtpCountDownTimer(this, totalTimeMs, intervalMs)
                countDownTimer1.start()

                val mailToken = token

                AppUtils.hideKeyboardFromView(this, binding.emailVerifyParent)
                //set progress bar visible
                binding.resendProgress.show()
                // INVISIBLE keeps the link's space in the layout, so the progress view can take
                // its place without shifting other views.
                binding.tvSmsResendEmail.visibility = View.INVISIBLE
                this@EmailVerificationActivity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                // get domain name for URL
                var forgotPassUrl = "https://"
                forgotPassUrl += domainName + session!!.getDomainSuffix() + ApiUrls.RESEND_EMAIL_OTP

                try {
                    // The resend body carries only the token and the step number, with no code.
                    val jsonBody = JSONObject()
                    jsonBody.put("token", mailToken)
                    jsonBody.put("stepNo", 3)
                    val sendOtpRequest =
                        EmailVerifyJsonRequest(
                            forgotPassUrl, jsonBody, this,
                            CallbackDispatcher(
                                2,
                                this@EmailVerificationActivity
                            ),
                            ResponseDispatcher
                            (3, this)
                        )
                    // As with verify, an object from this activity is used as the retry policy,
                    // here an EmailOtpErrorListener.
                    sendOtpRequest.retryPolicy =
                        EmailOtpErrorListener(this@EmailVerificationActivity)
                    AppApplication.requestQueue(this).add(sendOtpRequest)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The new investor is signed in after the email check: the domain details are loaded and
     * (RouterListener kind 5) the onboarding begins.
     */
    fun proceedToHome() {
        // All the work happens in fetchDomainData; this method only starts it.
        fetchDomainData()
    }

    /**
     * After the default back handling, the verify progress is hidden, the button shown again and
     * touches unblocked, undoing what a verify click set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.verifyProgress.visibility = View.GONE
        binding.btnVerifyMailOtp.visibility = View.VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
