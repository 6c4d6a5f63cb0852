package lorvabex.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.callback.BaseActivity
import app.callback.EmailVerificationErrorListener
import app.callback.InitiateEmailVerificationRequest
import app.callbacks2.RequestCallback
import app.databinding.MailProgressBinding
import app.dispatch.ResponseDispatcher
import app.util.ApiUrls
import app.util.UserSession
import com.iw.ninestar.R
import org.json.JSONObject

/**
 * Sign-up step three begins: the mobile number is verified, and "Verify email" has the server mail
 * a code to the email given at sign-up (POST RESEND_EMAIL_OTP with the sign-up token and stepNo 3).
 * RequestCallback kind 1 then opens EmailVerificationActivity. Extras: token, result, pass, email,
 * logoPath, domain_name.
 */
class InitiateEmailVerification : BaseActivity(), View.OnClickListener {
    lateinit var binding: MailProgressBinding
    @JvmField var session: UserSession? = null
    /** The name the reply listener uses for the same session. */
    val appPreferences: UserSession?
        get() = session
    var token = ""
    var password = ""
    var logoPath = ""
    var domainName = ""
    var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_initiate_emailverification)
        session = UserSession.getInstance(this)
        token = intent.getStringExtra("token") ?: ""
        password = intent.getStringExtra("pass") ?: ""
        email = intent.getStringExtra("email") ?: ""
        logoPath = intent.getStringExtra("logoPath") ?: session!!.getLogoPath()
        domainName = intent.getStringExtra("domain_name") ?: session!!.getDomainName()
        binding.btnVerify.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageView7 -> finish()
            R.id.button5 -> sendEmailCode()
        }
    }

    /** Asks the server to mail the code; touches are blocked until the reply (or error) comes. */
    fun sendEmailCode() {
        binding.progressVerify.show()
        binding.btnVerify.text = ""
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val url = "https://" + domainName + session!!.getDomainSuffix() + ApiUrls.RESEND_EMAIL_OTP
        val body = JSONObject()
        body.put("token", token)
        body.put("stepNo", 3)
        val request = InitiateEmailVerificationRequest(url, body, this, RequestCallback<Any>(this, 1, token),
            ResponseDispatcher(1, this))
        request.retryPolicy = EmailVerificationErrorListener(this)
        AppApplication.requestQueue(this).add(request)
    }
}
