/*
 * Collects the six-digit OTP for a CAS import, naming the mobile number or email it went to, and
 * shows a completion overlay when the import ends. onAttach must run first: it sets the session,
 * registers with the host activity and sets app. onViewCreated then reads the arguments, starts a
 * 60-second resend countdown, auto-taps the PIN field and wires the buttons. Resend and submit
 * each launch a coroutine on the view's lifecycle scope. The companion's static wrappers let
 * outside callers reach submitOtp and showImportStatus.
 */
package app.peltaren

import android.animation.ValueAnimator;
import app.broker.ui.ClickDispatcher as BrokerClickDispatcher
import lorvabex.listeners.ClickRouter
import com.airbnb.lottie.LottieProperty
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.databinding.CasOtpBinding
import app.util.LoaderAnimationItem
import app.util.PanPatterns
import app.util.UserSession
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.iw.ninestar.R

class CasOtpFragment : BaseOtpFragment() {
    lateinit var app: AppApplication
    private var argsBundle: Bundle? = null
    @JvmField
    var email: String = ""
    @JvmField
    var pan: String = ""
    @JvmField
    var casUploadId: String = ""
    @JvmField
    var isMobile: Boolean = false
    @JvmField
    var brokerActivity: BrokerActivity? = null
    @JvmField
    var clientActivity: ClientActivity? = null
    lateinit var mSession: UserSession
    /**
     * Lottie key paths whose colour filter showImportStatus overrides, one OtpLoaderValueCallback
     * per entry, 16 in all.
     */
    private val transactionItems: List<LoaderAnimationItem> = listOf(
        LoaderAnimationItem("Tracos 12", "**"),
        LoaderAnimationItem("Tracos 11", "**"),
        LoaderAnimationItem("Tracos 10", "**"),
        LoaderAnimationItem("Tracos 9", "**"),
        LoaderAnimationItem("Tracos 8", "**"),
        LoaderAnimationItem("Tracos 7", "**"),
        LoaderAnimationItem("Tracos 6", "**"),
        LoaderAnimationItem("Tracos 5", "**"),
        LoaderAnimationItem("Tracos 4", "**"),
        LoaderAnimationItem("Tracos 3", "**"),
        LoaderAnimationItem("Tracos 2", "**"),
        LoaderAnimationItem("Tracos", "**"),
        LoaderAnimationItem("Initial Loading", "**"),
        LoaderAnimationItem("Ellipse Initial", "**"),
        LoaderAnimationItem("Ellipse Success", "**"),
        LoaderAnimationItem("Ellipse Expand", "**")
    )
    @JvmField
    val documentItems: List<LoaderAnimationItem> = listOf(
        LoaderAnimationItem("doc/uploading file Outlines", "Group 1", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 2", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 3", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 4", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 5", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 6", "**"),
        LoaderAnimationItem("doc/uploading file Outlines", "Group 7", "**"),
        LoaderAnimationItem("clude 1/uploading file Outlines", "**"),
        LoaderAnimationItem("clude 2/uploading file Outlines", "**"),
        LoaderAnimationItem("Layer 6/uploading file Outlines", "**")
    )

    /**
     * Created in onViewCreated and replaced on each resend; onDestroyView cancels whichever timer
     * is current.
     */
    lateinit var countdownTimer: CountDownTimer

    /**
     * With the one-second interval below, a countdown spans 60 ticks.
     */
    val totalMillis: Long = 60000
    val intervalMillis: Long = 1000

    @JvmField
    var mobile = ""

    private fun getBinding(): CasOtpBinding {
        return viewBinding() as CasOtpBinding
    }

    override fun onViewCreated(view: View) {
        val bundle: Bundle? = arguments
        if (bundle != null) {
            argsBundle = bundle
            try {
                // Missing keys fall back to "" or false, so a partial bundle still leaves each
                // field usable.
                pan = bundle.getString("pan") ?: ""
                email = argsBundle?.getString("email") ?: ""
                argsBundle?.getString("appid")
                mobile = argsBundle?.getString("mobile") ?: ""
                casUploadId = argsBundle?.getString("casUploadid") ?: ""
                isMobile = argsBundle?.getBoolean("ismobile") ?: false
            } catch (e: Exception) {
            }
            // Only runs when arguments exist, and isMobile picks the shown target: true shows
            // mobile, false shows email.
            getBinding().subtitleText.setText(
                Html.fromHtml(
                    "Enter the 6-digit OTP sent by MF Central to </br> <b>${if(isMobile) mobile else email}</b>",
                    Html.FROM_HTML_MODE_LEGACY
                ))
        }

        // Started on every view creation, so recreating the view restarts the full 60 seconds.
        countdownTimer = ResendTimer(this, totalMillis, intervalMillis)
        countdownTimer.start()

        // Simulates a tap on the PIN field shortly after the view is shown
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on the view lifecycle scope, so if the view is destroyed within the 200 ms
            // delay, the synthetic tap never happens.
            delay(200)
            val pinEntry = getBinding().pinEntry
            pinEntry.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            pinEntry.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        getBinding().resendButton.setOnClickListener {
            // Resend starts a fresh 60-second countdown and stores it in countdownTimer, which
            // onDestroyView will cancel.
            countdownTimer = ResendTimer(this, totalMillis, intervalMillis)
            countdownTimer.start()
            // MF Central sends a new OTP (the resend body, ResendOtpCoroutine).
            viewLifecycleOwner.lifecycleScope.launch(block = ResendOtpCoroutine(this, null))
        }

        getBinding().submitButton.setOnClickListener {
            submitOtp(JSONObject(),"")
        }
        getBinding().backButton.setOnClickListener {
        }
        // The OTP is verified (and the back arrow leaves) through the app's click dispatchers.
        getBinding().submitButton.setOnClickListener(BrokerClickDispatcher(28, this))
        getBinding().backButton.setOnClickListener(ClickRouter(26, this))

        // Applies the state for the current text before any typing, so an empty field starts with
        // the button disabled.
        updateSubmitButton(getBinding().pinEntry.text.toString())

        // Text changes go to TextChangeWatcher, which holds this fragment.
        getBinding().pinEntry.editText.addTextChangedListener(
            TextChangeWatcher(this@CasOtpFragment)
        )

        // The overlay's Done button reruns showImportStatus with false, showing the "imported"
        // heading and text.
        getBinding().loadingLayout.btDone.setOnClickListener { showImportStatus(false) }
    }

    override fun createBinding(): ViewBinding {
        return CasOtpBinding.inflate(layoutInflater)
    }

    // Enables the submit button once at least six digits are entered
    fun updateSubmitButton(otpText: String) {
        val btnDisabled = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_disable)
        val btnEnabled = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_two)

        if (TextUtils.isEmpty(otpText) || otpText.length < 6) {
            updateSubmitButtonState(false, btnDisabled)
        } else {
            updateSubmitButtonState(true, btnEnabled)
        }
    }

    /**
     * Background, enabled and clickable are always set together, so the look and the touch
     * response agree.
     */
    private fun updateSubmitButtonState(isEnabled: Boolean, background: Drawable?) {
        getBinding().submitButton.background = background
        getBinding().submitButton.isEnabled = isEnabled
        getBinding().submitButton.isClickable = isEnabled
    }

    /**
     * The pan parameter shadows the field of the same name, so the passed value, not the field,
     * goes to MfCentralDataCoroutine. The keyboard is hidden before the coroutine starts.
     */
    private fun submitOtp(response: JSONObject, pan: String) {
        val view = (viewBinding() as CasOtpBinding).root
        PanPatterns.hideKeyboard(view)
        viewLifecycleOwner.lifecycleScope.launch(
            block = MfCentralDataCoroutine(
                this@CasOtpFragment, response,pan
            ))
    }

    fun getSession(): UserSession {
        return this.mSession
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The session is taken only once, so a fragment that is attached again keeps its first
        // UserSession.
        if (!::mSession.isInitialized) mSession = UserSession.getInstance(context)
        val activity: Activity?
        if(context is BrokerActivity){
            context.attachFragment(this@CasOtpFragment)
            brokerActivity = context
            activity = brokerActivity
        } else if(context is ClientActivity){
            context.registerFragment(this@CasOtpFragment)
            clientActivity = context
            activity = clientActivity
        } else {
            return
        }
        app = activity!!.application as AppApplication
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Depends on onViewCreated having assigned countdownTimer, since the property is lateinit.
        countdownTimer.cancel()
    }

    /**
     * Turns the loading layout into a looping completion animation over the OTP form.
     * isImportSuccess picks the heading and description: true uses the "fund received" and
     * contact-your-advisor strings. false uses "funds imported", with the description depending on
     * whether the subdomain resource equals "mint".
     */
    private fun showImportStatus(isImportSuccess: Boolean) {
        var heading = ""
        var description = ""
        getBinding().loadingLayout.rlLoading.visibility = View.VISIBLE
        getBinding().loadingLayout.animationView.setAnimation(R.raw.import_completed)
        for (item in transactionItems) {
            // Each key path gets its own callback instance, all of them bound to this fragment.
            getBinding().loadingLayout.animationView.addValueCallback(item, LottieProperty.COLOR_FILTER,
                OtpLoaderValueCallback(this@CasOtpFragment)
            )
        }
        getBinding().loadingLayout.animationView.setRepeatMode(ValueAnimator.RESTART)
        // RESTART with INFINITE makes the animation loop until the view goes away.
        getBinding().loadingLayout.animationView.setRepeatCount(ValueAnimator.INFINITE)
        getBinding().loadingLayout.animationView.playAnimation()

        // Update UI
        getBinding().mobileVerifyParent.isVisible = false
        getBinding().loadingLayout.btDone.isVisible = true
        getBinding().loadingLayout.textViewHeading.isVisible = true
        getBinding().loadingLayout.textViewDesc.isVisible = true
        if(isImportSuccess) {
            heading =  getString(R.string.txt_fund_received)
            description = getString(R.string.txt_please_contact_your_advisor_distributor_for_portfolio_import)
        } else {
            heading =  getString(R.string.txt_funds_imported)
            description = getString(if ((getString(R.string.subdomain) == "mint"))
                R.string.txt_check_after_sometime
            else
                R.string.txt_we_ll_let_you_know_once_your_portfolio_is_updated)
        }
        getBinding().loadingLayout.textViewHeading.setText(heading)
        getBinding().loadingLayout.textViewDesc.setText(description)
    }


    /** The arguments handed to the next step's screen. */
    @JvmField
    var stepBundle: Bundle = Bundle()

    companion object {
        // Both constants hold 0.
        const val DEFAULT_INDEX = 0
        const val defaultIndex = 0

        // @JvmStatic lets Java code call these as static methods on the class, passing the
        // fragment explicitly.
        @JvmStatic
        fun submitOtp(fragment: CasOtpFragment, response: JSONObject, type: String) = fragment.submitOtp(response, type)

        @JvmStatic
        fun finishImport(fragment: CasOtpFragment, isImportSuccess: Boolean) = fragment.showImportStatus(isImportSuccess)
    }
}
