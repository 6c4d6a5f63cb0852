package lorvabex.activity

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.callback.BaseActivity
import callback.MobileOtpErrorListener
import app.callback.MobileOtpJsonRequest
import app.callback.MobileOtpStringRequest
import callback.MobileOtpVerifyErrorListener
import app.callback.MobileOtpVerifyJsonRequest
import app.callback.MobileVerificationListener
import app.callback.MobileVerificationRequest
import callback.MobileVerifyErrorListener
import callback.OtpErrorListener
import callback.OtpResponseListener
import callback.SessionErrorListener
import com.iw.ninestar.R
import androidx.core.content.ContextCompat
import app.databinding.PinEntryBinding
import app.dispatch.ResponseDispatcher
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import androidx.core.text.HtmlCompat
import app.callbacks2.CallbackDispatcher
import app.callbacks2.RequestCallback
import org.json.JSONObject
import app.response.ResponseCallback
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession

class MobileVerificationActivity : BaseActivity(), View.OnClickListener {
    /**
     * Sent as "token" in each JSON request body built in onClick.
     */
    @JvmField var token = ""
    /**
     * Host part of each onClick URL: the domain_name extra, or the session's stored domain when
     * that extra is absent.
     */
    @JvmField var domainName = ""
    var logoPath = ""
    var password = ""
    /**
     * Flow selector: "login" routes verify and resend to the login endpoints; any other value,
     * including empty, uses the step endpoints.
     */
    var type = ""
    /**
     * Starts from the mobile extra and is overwritten by userData's phone when that field is
     * present; a non-empty value is shown in the title.
     */
    @JvmField var mobile = ""
    var email = ""
    /**
     * Assigned in onCreate; the !! dereferences elsewhere assume onCreate has already run.
     */
    @JvmField var sessionStore: UserSession? = null
    /**
     * The userData extra parsed in onCreate, or an empty object when the extra is missing, empty
     * or the text "null".
     */
    lateinit var mJSONObject: JSONObject
    lateinit var binding: PinEntryBinding

    fun fetchConfig() {
        var configUrl = ""
        try {
            val session = sessionStore!!

            // Logged-in broker accounts use BROKER_PATH. Every other case appends the session id
            // from SessionHelper to DEFAULT_PATH. If reading the session throws, configUrl stays
            // empty and the request is still queued.
            configUrl = if (session.isLoggedIn && session.getAccountType() == "broker"
            ) {
                "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.BROKER_PATH
            } else {
                "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.DEFAULT_PATH + SessionHelper.getSessionId(
                    session
                )
            }
        } catch (e: Exception) {
        }
        // The CallbackDispatcher becomes the success listener and the ResponseDispatcher the error
        // listener; headers are supplied by AuthHeadersRequest.getHeaders.
        val request: Request<*> = AuthHeadersRequest(
            configUrl, this,
            CallbackDispatcher(3, this),
            ResponseDispatcher(5, this)
        )
        // Both values are 50000; a 401 response shows the session-expired message
        request.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                val statusCode = error.networkResponse?.statusCode
                // Only a 401 gets a response here. Every error then fails the request without a
                // retry.
                if (statusCode == 401) {
                    (application as AppApplication).showMessage(
                        this@MobileVerificationActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                // Throwing from retry ends Volley's retry loop, so the error is delivered to the
                // ResponseDispatcher for every status, 401 included.
                throw error
            }

            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        AppApplication.requestQueue(this).add(request)
    }

    fun updateVerifyButton(text: String?) {
        val disableBackground: Drawable? = ContextCompat.getDrawable(this, R.drawable.login_btn_disable)
        val enableBackground: Drawable? = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_two)
        val button = binding.confirmButton
        // TextUtils.isEmpty is true for null, so text!! is reached only with non-null text.
        // "12345" gives false and the login_btn_disable background; "123456" gives true and
        // login_btn_bg_two.
        val isValid = !TextUtils.isEmpty(text) && text!!.length >= 6
        if (isValid) {
            button.background = enableBackground
        } else {
            button.background = disableBackground
        }
        // Enabled and clickable both follow the same flag as the background.
        button.isEnabled = isValid
        button.isClickable = isValid
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_verify_sms -> {
                // The keyboard is hidden on every verify tap, including one that ends in the
                // toast.
                AppUtils.hideKeyboardFromView(
                    this,
                    binding.mobileVerifyParent
                )
                // Trimmed before the length check, so "  12345 " counts as five characters and
                // shows the toast.
                val otpEntered = binding.pinEntry.text.toString().trim()
                if (!TextUtils.isEmpty(otpEntered) && otpEntered.length >= 6) {
                    if ((type == "login") && type.isNotEmpty()) {
                        binding.primaryLoader.show()
                        binding.confirmButton.text = ""
                        // Blocks every touch until the flag is cleared; within this file only
                        // onBackPressed and the resend catch block clear it.
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        val url = ("https://" + domainName
                                + sessionStore!!.getDomainSuffix()
                                + ApiUrls.VERIFY_LOGIN_OTP_PATH)
                        try {
                            val body = JSONObject()
                            body.put("token", token)
                            body.put("otp", otpEntered)
                            // rememberMe is sent as the string "true", not as a JSON boolean.
                            body.put("rememberMe", "true")
                            val request: Request<*> = MobileVerificationRequest(
                                url, body, this,
                                OtpResponseListener(this),
                                RequestCallback<Any>(this, 2, body)
                            )
                            // MobileVerifyErrorListener is installed as this request's
                            // RetryPolicy.
                            request.setRetryPolicy(MobileVerifyErrorListener(this))
                            AppApplication.requestQueue(this).add(request)
                        } catch (e: Exception) {
                        }
                    } else {
                        binding.primaryLoader.show()
                        binding.confirmButton.text = ""
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        val url: String =
                            ("https://" + domainName
                                    + sessionStore!!.getDomainSuffix()
                                    + ApiUrls.VERIFY_STEP_OTP_PATH)
                        try {
                            val body = JSONObject()
                            body.put("token", token)
                            body.put("otp", otpEntered)
                            // stepNo is sent as the number 2, the same value the step resend body
                            // uses.
                            body.put("stepNo", 2)
                            val request: Request<*> = MobileOtpVerifyJsonRequest(
                                url, body, this,
                                ResponseCallback<Any>(8, this), MobileVerificationListener(this)
                            )
                            request.setRetryPolicy(MobileOtpVerifyErrorListener(this))
                            AppApplication.requestQueue(this).add(request)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    Toast.makeText(applicationContext, "Please enter OTP", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.tv_sms_resend -> {
                // The login resend needs a real number: an empty mobile or the literal text "null"
                // falls through to the step resend endpoint instead.
                if (type == "login" && type.isNotEmpty() && mobile != "null" && mobile.isNotEmpty()) {
                    // Restarts the 60-second timer, which keeps the resend text disabled until
                    // onFinish.
                    startCountdown()
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    val url = ("https://" + domainName
                            + sessionStore!!.getDomainSuffix()
                            + ApiUrls.SEND_LOGIN_OTP_PATH)
                    val request =
                        MobileOtpStringRequest(
                            url, this,
                            OtpErrorListener(this), OtpResponseListener(this)
                        )
                    // SessionErrorListener is installed as the retry policy for the login resend.
                    request.setRetryPolicy(SessionErrorListener(this))
                    AppApplication.requestQueue(this).add(request)
                } else {
                    startCountdown()
                    val url = ("https://" + domainName
                            + sessionStore?.getDomainSuffix()
                            + ApiUrls.RESEND_OTP_PATH)
                    try {
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        val body = JSONObject()
                        body.put("token", token)
                        body.put("stepNo", 2)
                        val request: Request<*> = MobileOtpJsonRequest(
                            url, body, this,
                            MobileVerificationListener(this),
                            OtpErrorListener(this)
                        )
                        request.setRetryPolicy(MobileOtpErrorListener(this))
                        AppApplication.requestQueue(this).add(request)
                    } catch (e: Exception) {
                        // In this branch a failure while building the request undoes the touch
                        // block, so the screen stays usable.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }

            R.id.imageView3 -> {
                // Closes the screen without sending anything.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification)
        // Must come before the extras below, because the domain_name and logoPath fallbacks read
        // it.
        sessionStore = UserSession.getInstance(this@MobileVerificationActivity)
        val intent = intent
        if (intent != null && intent.hasExtra("token")) {
            token = intent.getStringExtra("token")!!
        }
        if (intent != null && intent.hasExtra("domain_name")) {
            domainName = intent.getStringExtra("domain_name")!!
        } else {
            // Without the extra, the stored domain is used; the !! throws if the session holds
            // none.
            domainName = sessionStore!!.getDomainName()!!
        }
        if (intent != null && intent.hasExtra("pass")) {
            password = intent.getStringExtra("pass")!!
        }
        if (intent != null && intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile")!!
        }
        if (intent != null && intent.hasExtra("email")) {
            email = intent.getStringExtra("email")!!
        }
        if (intent != null && intent.hasExtra("type")) {
            type = intent.getStringExtra("type")!!
        }
        if (intent != null && intent.hasExtra("logoPath")) {
            logoPath = intent.getStringExtra("logoPath").toString()
        } else {
            logoPath = sessionStore!!.getLogoPath()!!
        }
        // getStringExtra returns null for a missing userData, and Kotlin's null.toString() is
        // "null". The isEmpty check therefore passes, and the "null" comparison is what sends a
        // missing extra to an empty JSONObject.
        mJSONObject =
            if (!TextUtils.isEmpty((intent.getStringExtra("userData") as String?)
                    .toString()) && !(intent.getStringExtra("userData") as String?).toString()
                    .equals("null", ignoreCase = true)
            ) {
                JSONObject(intent.getStringExtra("userData").toString())
            } else {
                JSONObject()
            }
        // A phone field in userData takes precedence over the mobile extra.
        if (mJSONObject.has("phone")) {
            mobile = mJSONObject.optString("phone")
        }
        if (mobile.length > 0) {
            // The number is wrapped in bold black HTML and rendered through HtmlCompat.fromHtml
            // with flags 0.
            val message = ("We’ve sent verification code to \n <b><font color='#000000'>"
                    + mobile + "</font></b>")
            binding.titleText.text = HtmlCompat.fromHtml(message, 0)
        }
        binding.confirmButton.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        // The countdown starts as soon as the screen opens, so resend is unavailable for the first
        // 60 seconds.
        startCountdown()
        // Posted to the current thread's looper to run 200 ms later instead of being called
        // directly.
        Handler().postDelayed(Runnable {
            AppUtils.showKeyboardForView(
                this@MobileVerificationActivity,
                binding.pinEntry
            )
        }, 200)
        // Sets the button state for whatever the field holds before any typing.
        updateVerifyButton(binding.pinEntry.text.toString())
        binding.pinEntry.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-checks on every edit, so deleting the sixth character disables the button
                // again.
                updateVerifyButton(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Assigned by startCountdown, which onCreate calls, so onDestroy can cancel it.
     */
    lateinit var countdownTimer: CountDownTimer
    private val countdownMillis: Long = 60000 // 60 seconds in milliseconds
    private val tickMillis: Long = 1000 // 1 second in milliseconds

    fun startCountdown() {
        countdownTimer = object : CountDownTimer(countdownMillis, tickMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // With 59000 ms left, 59000 / 1000 = 59 gives seconds 59 and minutes 0, shown as
                // "00:59". A value of 60000 gives 60 % 60 = 0 and 60 / 60 = 1, shown as "01:00".
                val seconds = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / 1000) / 60
                val timeFormatted = String.format("%02d:%02d", minutes, seconds)
                binding.messageText.text = timeFormatted
                binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        this@MobileVerificationActivity,
                        R.color.colorPrimary
                    )
                )
                binding.messageText.setTypeface(null, Typeface.BOLD)
                // The resend text is disabled on every tick, so taps are ignored while counting.
                binding.messageText.isClickable = false
                binding.messageText.isEnabled = false
            }

            override fun onFinish() {
                binding.messageText.text = "Resend OTP"
                binding.messageText.setTextColor(
                    ContextCompat.getColor(
                        this@MobileVerificationActivity,
                        R.color.black_light
                    )
                )
                binding.messageText.setTypeface(null, Typeface.BOLD)
                // When the countdown ends, the text accepts taps again, and a resend tap restarts
                // the countdown.
                binding.messageText.isClickable = true
                binding.messageText.isEnabled = true
            }
        }
        countdownTimer.start()
    }

    public override fun onBackPressed() {
        AppUtils.hideKeyboardFromView(
            this,
            binding.mobileVerifyParent
        )
        // After super.onBackPressed the loaders are hidden, the confirm button is shown again and
        // the touch block set by onClick is cleared.
        super.onBackPressed()

        binding.primaryLoader.visibility = View.GONE
        binding.secondaryLoader.visibility = View.GONE
        binding.confirmButton.visibility = View.VISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the binding after the activity is destroyed.
        countdownTimer.cancel()
    }
}
