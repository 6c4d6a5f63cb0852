/*
 * Runs a five-stage onboarding flow in one activity. Each stage is a fragment swapped into a
 * single container, and a five-dot step indicator in the header is recoloured to match. onCreate
 * reads the intent extras into fields, then either opens a step straight away or, when an IIN id
 * is already known, asks the server for the IIN details and lets the response listener choose what
 * comes next. The fragments and listener classes call back into this activity through its public
 * fields and methods, such as navigateToStep, fetchAppDetails, saveNominee and the dialog
 * builders. Every network call builds an https URL from a domain and the session's base URL, then
 * queues a Volley request whose headers come from AppUtils. The shared Bundle is reachable under
 * four names through the stepArgs setter.
 */
package lorvabex.broker.nseOnborading

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.callback.BaseActivity
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.iw.ninestar.R
import app.databinding.ActivityBrokerNseOnBoardingBinding
import lorvabex.activity.AppApplication
import lorvabex.client.activity.ClientActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.BaseFragment
import invite.InviteClickListener
import app.kyc.ui.SubmitClickListener
import app.broker.onboarding.ActivityCallbackHandler
import app.broker.onboarding.BrokerBankDetailsFragment
import app.broker.onboarding.BrokerErrorListener
import app.broker.onboarding.BrokerFailureListener
import app.broker.onboarding.BrokerJsonRequestOther
import app.broker.onboarding.BrokerOnboardingClickListener
import app.broker.onboarding.BrokerOnboardingErrorListener
import app.broker.onboarding.BrokerPersonalInfoFragment
import app.broker.onboarding.DialogClickListener2 as CompleteProfileClickListener
import app.broker.onboarding.IinCreateResponseListener
import app.broker.onboarding.DialogClickListener as LeadDialogClickListener
import app.broker.onboarding.NomineeFragment
import onboarding.NomineeResponseListener
import app.broker.onboarding.NseDialogDismissListener
import app.broker.onboarding.NseStep1PanFragment
import onboarding.OnboardingActionListener
import onboarding.OnboardingIdListener
import onboarding.SessionRetryPolicy
import app.broker.onboarding.TaxOptionFragment
import org.json.JSONArray
import org.json.JSONObject
import app.dialog.LoadingDialog
import app.response.ResponseCallback
import app.response.ResponseDispatcher
import app.response.ResponseDispatcher as SearchResponseDispatcher
import app.session.SessionHelper
import tasks.TaskRunnable
import util.ActivityCallback
import app.util.ApiUrls
import app.util.AppUtils
import app.util.ProgressHelper
import app.util.UserSession

class BrokerNseOnBoardingActivity : BaseActivity(), ActivityCallback, lorvabex.utils.OnFragmentChangeListener {
    /**
     * Index of the starting step, from 0 to 4. In this file only onCreate writes it; showStep and
     * navigateToStep never update it, so it does not follow the fragment on screen.
     */
    @JvmField
    var currentStep = 0
    /**
     * Host used for the video KYC, nominee and onboarding-by-id URLs. It comes from the
     * "domain_name" extra or the session. The IIN, app-details and search calls build their host
     * from userSession.domainName instead.
     */
    @JvmField
    var domainName = ""
    @JvmField
    var lastDomain = ""
    /**
     * Session singleton, assigned in onCreate. Nearly every method dereferences it with !!, so
     * none of them may run before onCreate.
     */
    @JvmField
    var userSession: UserSession? = null
    /**
     * Entry point passed in the intent, "nowhere" when absent. The value "profileIncomplete" sends
     * onCreate straight to step 4, and it stops the tax step's back press from opening the profile
     * screen.
     */
    @JvmField
    var navigationPoint = ""
    /**
     * IIN id taken from the "iinid" extra or from the result JSON. An empty value makes onCreate
     * start at the PAN step; a non-empty one triggers fetchIinDetails. saveNominee reads this
     * field for the request body.
     */
    @JvmField
    var iinId = ""
    @JvmField
    var pendingValue = ""
    /**
     * Loading overlay, shown by proceedToVideoKyc and saveNominee with an icon and a message.
     */
    @JvmField
    var loader = LoadingDialog()
    /**
     * Step result parsed in onCreate, which assigns it before anything in this file reads it. It
     * falls back to an empty JSONObject when the "result" extra is missing, empty or the text
     * "null".
     */
    lateinit var resultJson: JSONObject
    @JvmField
    var nomineeJson = JSONObject()
    /**
     * Read by onBackPressed on the personal-info step. The values "0", "" or "null" (any case)
     * mean leave the activity; any other value goes back to the PAN step instead.
     */
    @JvmField
    var lastResult = ""
    private var apiDatabase: ApiDataBase? = null
    lateinit var binding: ActivityBrokerNseOnBoardingBinding
    /**
     * True only when the "route" extra equals "mp" exactly (case-sensitive); any other value or a
     * missing extra leaves it false.
     */
    @JvmField
    var isMpRoute = false
    /**
     * Chooses the broker or client endpoint in each request builder. It also decides whether
     * "selectedUser" is sent, whether the video KYC "later" button shows, and where back
     * navigation leads.
     */
    @JvmField
    var isBrokerUser = true
    /**
     * Set in onCreate when the "call_from" extra is exactly "broker_menu"; false otherwise.
     */
    @JvmField
    var cameFromBrokerMenu = false
    /**
     * Copy of the "callFrom" extra. Because of toString on a nullable String, a missing extra
     * becomes the four-letter text "null", not an empty string. onBackPressed compares it with
     * "initiateOnboarding".
     */
    @JvmField
    var callFrom = ""
    @JvmField
    var extras = Bundle()

    /** The same bundle under the names the Java listeners read (set together through stepArgs). */
    @JvmField
    var bundle: Bundle = extras
    @JvmField
    var stepBundle: Bundle = extras
    @JvmField
    var stepState: Bundle = extras
    /**
     * Reading returns extras. Writing points extras, bundle, stepBundle and stepState at the same
     * Bundle, so the Kotlin code and the Java listeners keep sharing one instance. Assigning one
     * of the other names directly would split them apart.
     */
    var stepArgs: Bundle get() = extras; set(value) { extras = value; bundle = value; stepBundle = value; stepState = value }

    /** The step result, under the name the Java listeners read (set with resultJson in onCreate). */
    @JvmField
    var mJSONObject = JSONObject()


    /**
     * Order matters here. The layout is bound before anything touches binding, and the session is
     * loaded before isBrokerUser and domainName read it. resultJson is parsed before iinId falls
     * back to it, and all of these fields are set before the first step or request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation is not locked on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Bind view
        binding = DataBindingUtil.setContentView(this, R.layout.broker_nse_onborading_activity)
        apiDatabase = ApiDataBase.getInstance(applicationContext)

        userSession = UserSession.getInstance(this)
        // Goes through the stepArgs setter, so all four bundle names point at this new empty
        // Bundle before any step arguments are added.
        stepArgs = Bundle()

        // Role/Broker mode detection
        isBrokerUser = userSession!!.isLoggedIn &&
                userSession!!.isRole("broker") && userSession!!.clientObject.length == 0

        // Extract intent data
        val intent = intent
        // Only sets the flag when extras exist and contain "call_from". A null value compares as
        // not equal, so the flag stays false.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("call_from")) {
                cameFromBrokerMenu = intent.extras!!.getString("call_from").equals("broker_menu", ignoreCase = false)
            }
        }
        // An explicit "domain_name" extra wins over the session's domain; the !! assumes whichever
        // source is chosen holds a value.
        domainName =
            if (intent.hasExtra("domain_name")) intent.getStringExtra("domain_name")!! else userSession!!.domainName!!
        callFrom = (intent.getStringExtra("callFrom") as String?).toString()

        // Defaults to "nowhere" so later string comparisons never meet null.
        navigationPoint =
            if (intent.hasExtra("fromNavigationPoint")) intent.getStringExtra("fromNavigationPoint")!! else "nowhere"

        // isMpRoute is written in both branches, so it always ends up reflecting the current
        // intent.
        if (intent.hasExtra("route")) {
            val routes = intent.getStringExtra("route")
            if (routes.equals("mp", ignoreCase = false)) isMpRoute = true
        }else {
            isMpRoute = false
        }

        // Worked cases: with no extra, toString yields "null", which fails the second check. With
        // "" the first check fails. Both give an empty JSONObject. Only other text is handed to
        // the JSONObject constructor.
        resultJson = if (!TextUtils.isEmpty((intent.getStringExtra("result") as String?).toString())
            && !(intent.getStringExtra("result") as String?).toString().equals("null", ignoreCase = true)) {
            JSONObject(intent.getStringExtra("result").toString())
        } else JSONObject()
        // Points mJSONObject at the same object as resultJson, so changes made through either name
        // are seen by both until one is reassigned.
        mJSONObject = resultJson

        // optString returns "" for a missing key, so an intent with neither source leaves iinId
        // empty and the next branch starts at step 0.
        iinId = if (intent.hasExtra("iinid"))
            intent.getStringExtra("iinid")!!
        else resultJson.optString("iinid")

        // Checked before the IIN test, so an incomplete profile opens the tax step even when an
        // IIN id is present, and no IIN fetch is made.
        if (navigationPoint == "profileIncomplete" || currentStep == 4) {
            // The tax step receives the result, the entry point and the IIN. navigateToStep may
            // still lower step 4 to 3 for role code "1".
            stepArgs.apply {
                putString("result", resultJson.toString())
                putString("fromNavigationPoint", navigationPoint)
                putString("iinid", iinId)
            }
            currentStep = 4
            navigateToStep(currentStep,stepArgs)

        } else if (iinId.isEmpty()) {
            // With no IIN the flow starts at the PAN step. Its arguments carry the domain, the raw
            // result, the entry point as "cameFrom", the result's appid ("" if absent) and stepNo
            // 0.
            currentStep = 0
            stepArgs.apply {
                putString("domain_name", domainName)
                putString("result", resultJson.toString())
                putString("cameFrom", navigationPoint)
                putString("appid", resultJson.optString("appid"))
                putInt("stepNo", currentStep)
            }
            navigateToStep(currentStep,stepArgs)
        } else {
            // With a known IIN no fragment is shown yet; ActivityCallbackHandler receives the
            // details with forUpdate set to true and decides what comes next.
            fetchIinDetails(iinId,forUpdate = true)

        }

        // The toolbar back arrow is handled by BrokerOnboardingClickListener with code 0, not by
        // onBackPressed directly.
        binding.toolbarLayout.ivBack.setOnClickListener(
            BrokerOnboardingClickListener(this, 0)
        )

    }

    /** Display message dialog to user. */
    fun showMessageDialog(message: String?) {
        // Plain message dialog: the "Ok" button and the dismiss listener do nothing beyond the
        // default close.
        val builder = MaterialAlertDialogBuilder(this, R.style.CutShapeTheme)
        builder.setTitle("Message")
        builder.setMessage(message)
        builder.setPositiveButton("Ok") { _, _ -> }
        builder.setOnDismissListener { }
        builder.show()
    }


    /** Shows dialog for Video KYC and allows proceeding */
    @SuppressLint("SetTextI18n")
    fun showVideoKycDialog(transactionId: String?, documentLink: String?, name: String?) {
        // Builds the video KYC prompt on a full light theme. The dialog can't be cancelled, so
        // only its two buttons act on it. Proceed hands the transaction id, name and document link
        // to SubmitClickListener.
        val dialog = Dialog(this, R.style.Theme_AppCompat_Light)
        dialog.setContentView(R.layout.dialog_video_kyc)

        val emailView = dialog.findViewById<TextView>(R.id.TvEmail)
        val mobileView = dialog.findViewById<TextView>(R.id.TvMobile)
        val infoView = dialog.findViewById<TextView>(R.id.info)
        val laterBtn = dialog.findViewById<TextView>(R.id.later_btn)

        // Later button is only offered in broker mode
        if (isBrokerUser) {
            laterBtn.visibility = View.VISIBLE
        } else {
            laterBtn.visibility = View.GONE
        }
        // Looks the same later_btn view up again by id and gives it InviteClickListener with the
        // dialog and code 5.
        dialog.findViewById<View>(R.id.later_btn).setOnClickListener(
            InviteClickListener(
                dialog,
                5,
                this
            )
        )

        // SubmitClickListener takes the dialog inside a kotlin.jvm.internal.Ref.ObjectRef, the
        // holder type Kotlin uses for captured mutable locals, along with code 1.
        dialog.findViewById<View>(R.id.proceed_btn).setOnClickListener(
            SubmitClickListener(
                kotlin.jvm.internal.Ref.ObjectRef<Dialog>().apply { element = dialog },
                this,
                transactionId,
                name,
                documentLink,
                1
            )
        )



        // The contact lines come from the session. A null email or phone reaches setText as null,
        // which TextView shows as empty text.
        infoView.text = "You can also contact ${getString(R.string.app_name)} for KYC at:"
        emailView.text = userSession?.contactEmail
        mobileView.text = userSession?.contactPhone

        dialog.setCancelable(false)
        // Dismissal is reported to NseDialogDismissListener whichever way the dialog closes.
        dialog.setOnDismissListener(NseDialogDismissListener())
        dialog.show()
    }




    /** Switches between the home button and the step indicator */
    fun toggleToolbar(isHome: Boolean) {
        // Home mode hides the step strip and shows a home icon wired to OnboardingActionListener
        // code 0. Step mode shows the strip and hides the icon, but leaves that listener attached
        // to the hidden view.
        if (isHome) {
            binding.contentLayout.llSteps.visibility = View.GONE
            binding.toolbarLayout.ivHome.visibility = View.VISIBLE
            binding.toolbarLayout.ivHome.setImageResource(R.mipmap.home)
            binding.toolbarLayout.ivHome.setOnClickListener(
                 OnboardingActionListener(this, 0)
            )
        } else {
            binding.contentLayout.llSteps.visibility = View.VISIBLE
            binding.toolbarLayout.ivHome.visibility = View.GONE
        }
    }

    /** Navigate to fragment by step index */
    fun navigateToStep(step: Int,bundle: Bundle?) {
        // Clamps and routes a step number. For example, step 4 or above with roleCode "1" becomes
        // 3 (bank details). Step 5 with any other role falls to the else branch and shows step 0,
        // and so does any negative number.
        var step = step
        if (step >= 4) { if (userSession!!.roleCode == "1") step = 3 }

        when (step) {

            1 -> showStep(1, bundle)
            2 -> showStep(2, bundle)
            3 -> showStep(3, bundle)
            4 -> showStep(4, bundle)
            else -> showStep(0, bundle)
        }
    }

    override fun showStep(stepIndex: Int, bundle: Bundle?) {
        when (stepIndex) {

            // PAN step: only dot 1 and the line after it are filled.
            0 -> {
                replaceFragment(NseStep1PanFragment().apply { arguments = bundle })
                binding.toolbarLayout.tvTitle.text =
                    getString(R.string.toolBar_title_on_boarding_pan)
                binding.contentLayout.fabStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep1.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep1.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorWhite
                    )
                )
                binding.contentLayout.fabStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep2.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep2.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep3.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep3.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep4.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep4.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep5.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep5.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )

            }
            1 -> {
                replaceFragment(BrokerPersonalInfoFragment().apply { arguments = bundle })
                binding.toolbarLayout.tvTitle.text = getString(R.string.toolBar_title_on_boarding_personal)
                binding.contentLayout.fabStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep1.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep1.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorWhite
                    )
                )
                binding.contentLayout.fabStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep2.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep2.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep3.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep3.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep4.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep4.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep5.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep5.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )

            }
            2 -> {
                replaceFragment(NomineeFragment().apply { arguments = bundle })
                binding.toolbarLayout.tvTitle.text =  getString(R.string.toolBar_title_on_boarding_nominee_details)
                binding.contentLayout.fabStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep1.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep1.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorWhite
                    )
                )
                binding.contentLayout.fabStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep2.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep2.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep3.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep3.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.lineStep4.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep4.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.fabStep5.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep5.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
            }
            3 -> {
                replaceFragment(BrokerBankDetailsFragment().apply { arguments = bundle })
                binding.toolbarLayout.tvTitle.text =   getString(R.string.toolBar_title_on_boarding_bank_details)
                binding.contentLayout.fabStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep1.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep1.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorWhite
                    )
                )
                binding.contentLayout.fabStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep2.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep2.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep3.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep3.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep4.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep4.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep5.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.tvStep5.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
            }
            // Tax-option step: all five dots and the four lines are filled. Dot 5 has no line
            // view.
            4 -> {
                replaceFragment(TaxOptionFragment().apply { arguments = bundle })
                binding.toolbarLayout.tvTitle.text =   getString(R.string.toolBar_title_on_boarding_fatca)
                binding.contentLayout.fabStep1.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep1.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep1.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorWhite
                    )
                )
                binding.contentLayout.fabStep2.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep2.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep2.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep3.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep3.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep3.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep4.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.lineStep4.setBackgroundColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep4.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
                binding.contentLayout.fabStep5.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.colorPrimary
                    )
                )
                binding.contentLayout.tvStep5.setTextColor(
                    ContextCompat.getColor(
                        this@BrokerNseOnBoardingActivity,
                        R.color.white
                    )
                )
            }
        }
    }

    /**
     * Back handling depends on the fragment in the container. Middle steps return to the previous
     * step and keep the activity open. The first and last steps, and any other fragment, fall
     * through to finish(), sometimes after starting another screen. super.onBackPressed is not
     * called, so the back-stack entries added by replaceFragment are not popped here.
     */
    override fun onBackPressed() {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.fl_main_container)
        // Runs after the lookup, so the fragment tested below is the one already committed when
        // back was pressed.
        supportFragmentManager.executePendingTransactions()
        val intent: Intent
        when (fragment) {
            is NseStep1PanFragment -> {
                // Only a client who came from "initiateOnboarding" is sent to ClientActivity. The
                // flags clear the existing task first; everyone else just finishes.
                if (!isBrokerUser && callFrom == "initiateOnboarding") {
                    intent = Intent(applicationContext, ClientActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
            }

            is BrokerPersonalInfoFragment -> {
                // An empty, "0" or "null" lastResult means no earlier result exists, so back
                // leaves the flow: clients go to ClientActivity and brokers simply finish.
                if (lastResult.equals("0", ignoreCase = true) || lastResult == ""
                    || lastResult.equals("null", ignoreCase = true)
                ) {
                    if (!isBrokerUser) {
                        intent = Intent(applicationContext, ClientActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                    }
                } else {
                    // Otherwise it returns to the PAN step with the shared stepArgs and keeps the
                    // activity open.
                    showStep(0, stepArgs)
                    return
                }
            }

            is NomineeFragment -> {
                showStep(1, stepArgs)
                return
            }

            is BrokerBankDetailsFragment -> {
                // The "editStep3" marker is written into the shared stepArgs and stays there, so
                // later steps opened with stepArgs also carry it.
                stepArgs.putString("actionType", "editStep3")
                showStep(2, stepArgs)
                return
            }
            is TaxOptionFragment -> {

                // From the tax step, a client not on the incomplete-profile path is taken to
                // NseProfileActivity in a fresh task with type "showProfile" and transactionRoute
                // "onboarding".
                if (navigationPoint != "profileIncomplete" && !isBrokerUser) {
                    intent = Intent(this, NseProfileActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        val profileExtras = Bundle()
                        profileExtras.putString("type", "showProfile")
                        profileExtras.putString("transactionRoute", "onboarding")
                        putExtras(profileExtras)
                    }
                    startActivity(intent)
                }

            }

        }
        // Reached by every branch that did not return early, including a null or unknown fragment.
        finish()
    }

    /** Show/add fragment with backstack */
    fun replaceFragment(fragment: BaseFragment) {
        // Each step change replaces the container's fragment and adds a back-stack entry with a
        // fade. commit() is asynchronous, so the new fragment is not attached until the main
        // thread runs the transaction.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fl_main_container, fragment, null)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.commit()
    }

    /**
     * Rethrowing in retry ends the request on its first failure, and Volley passes the error to
     * the request's error listener. Each attempt is given a 50000 ms timeout.
     */
    class FetchIinErrorListener : RetryPolicy {
        override fun retry(error: VolleyError) {
            // The error fails the request without a retry
            throw error
        }
        override fun getCurrentTimeout(): Int = 50000
        override fun getCurrentRetryCount(): Int = 50000
    }

    /**
     * GET request for the IIN details that returns the raw body as a String. The listener is cast
     * to Response.Listener<String> when passed to StringRequest.
     */
    class FetchIinRequest(
        url: String,
        private val activity: BrokerNseOnBoardingActivity,
        listener: ActivityCallbackHandler,
        errorListener: BrokerFailureListener
    ) : StringRequest(Request.Method.GET, url, listener as Response.Listener<String>, errorListener) {
        /** Set headers */
        override fun getHeaders(): Map<String, String> {
            // Headers are built from the activity and the session on every send.
            return AppUtils.getRequestHeaders(activity, activity.userSession!!)
        }
        /** Let the session inspect the response before parsing */
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            // parseNetworkResponse runs on Volley's network thread before delivery, so the session
            // sees the response cookies before the listener gets the body.
            AppUtils.processAuthCookies(activity.userSession!!, response, activity.applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Requests the IIN details. Brokers hit BROKER_IIN_DETAILS; clients hit IIN_DETAILS with the
     * selected user added. A null iinId is concatenated as the text "null". No session check or
     * progress indicator runs here. ActivityCallbackHandler code 0 gets the body with forUpdate,
     * and BrokerFailureListener code 0 gets errors.
     */
    fun fetchIinDetails(iinId: String?, forUpdate: Boolean) {
        val url: String

        if (isBrokerUser) {
            JSONObject().put("componentName", "IINCreation")
            // "iinid=" is appended directly after the endpoint constant, with no separator added
            // here.
            url = "https://" + userSession?.domainName + userSession!!.baseUrl + ApiUrls.BROKER_IIN_DETAILS + "iinid=" + iinId
        } else {
            url =
                "https://" + userSession?.domainName + userSession!!.baseUrl + ApiUrls.IIN_DETAILS + "iinid=" + iinId + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        }

        // prepareUrl receives the full URL along with the session, and its result is turned into
        // the final request string.
        val requestUrl = AppUtils.prepareUrl(userSession!!, url).toString()
        val listener = ActivityCallbackHandler(this, forUpdate, 0)
        val errorListener = BrokerFailureListener(this, 0)
        val request = FetchIinRequest(requestUrl, this, listener, errorListener)
        request.setRetryPolicy(FetchIinErrorListener())
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Same single-attempt policy as FetchIinErrorListener, with a 50000 ms timeout per attempt.
     */
    class AppIdErrorListener : RetryPolicy {
        override fun retry(error: VolleyError) {
            // The error fails the request without a retry
            throw error
        }

        override fun getCurrentTimeout(): Int = 50000
        override fun getCurrentRetryCount(): Int = 50000
    }

    /**
     * GET request for application details. It passes headers and response cookies through
     * AppUtils, as FetchIinRequest does, except that it hands them the application context.
     */
    class AppIdRequest(
        url: String,
        private val activity: BrokerNseOnBoardingActivity,
        listener: ResponseDispatcher<String>,
        errorListener: BrokerOnboardingErrorListener
    ) : StringRequest(Request.Method.GET, url, listener, errorListener) {
        override fun getHeaders(): Map<String, String> {
            return AppUtils.getRequestHeaders(activity.applicationContext, activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            AppUtils.processAuthCookies(
                activity.userSession!!,
                response,
                activity.applicationContext
            )
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Loads the details of one application id. When AppUtils.checkSession returns true the method
     * returns before showing progress or sending anything. Otherwise a progress indicator opens,
     * and ResponseDispatcher code 6 receives the body together with the caller's response object.
     * BrokerOnboardingErrorListener code 0 receives failures.
     */
    fun fetchAppDetails(iinId: String?, mAppId: String, response: JSONObject?) {
        if (AppUtils.checkSession(
                this, userSession!!
            )
        ) {
            return
        }
        ProgressHelper.show(this)
        // Unlike the IIN URLs, this one adds "?" itself before "appid", and it fixes type=1
        // alongside the selected user.
        val url =
            "https://" + userSession?.domainName + userSession?.baseUrl + ApiUrls.APP_DETAILS + "?appid=" + mAppId + "&type=1&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        val requestUrl = AppUtils.prepareUrl(userSession!!, url)

        val listener = ResponseDispatcher<String>(response, 6, this)
        val errorListener = BrokerOnboardingErrorListener(this, 0)
        val request = AppIdRequest(requestUrl, this, listener, errorListener)
        request.setRetryPolicy(AppIdErrorListener())
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Same single-attempt policy as the other request classes, with a 50000 ms timeout.
     */
    class SearchErrorListener : RetryPolicy {
        override fun retry(error: VolleyError) {
            // The error fails the request without a retry
            throw error
        }

        override fun getCurrentTimeout(): Int = 50000
        override fun getCurrentRetryCount(): Int = 50000
    }

    /**
     * GET request for the client search; session headers and cookie handling work the same as in
     * the other requests.
     */
    class SearchRequest(
        url: String,
        private val activity: BrokerNseOnBoardingActivity,
        listener: SearchResponseDispatcher<String>,
        errorListener: ResponseCallback<String>
    ) : StringRequest(Request.Method.GET, url, listener, errorListener) {
        override fun getHeaders(): Map<String, String> {
            return AppUtils.getRequestHeaders(activity, activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            AppUtils.processAuthCookies(activity.userSession!!, response, activity)
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Searches clients by the "iin" field of the given response; optString turns a missing field
     * into an empty search term. It shows progress without a session check. Results go to the
     * dispatcher with code 4 together with the original response, and errors go to
     * ResponseCallback code 14.
     */
    fun  searchByIin(response: JSONObject) {
        val arrayData = JSONArray()
        val dObj = JSONObject()

        val iin = response.optString("iin")
        ProgressHelper.show(this)
        val baseUrl: String = "https://" + userSession?.domainName + userSession!!.baseUrl + ApiUrls.SEARCH_CLIENTS
        // Asks for the first page of up to 100 matches ordered by name ascending. The parameters
        // are appended directly after SEARCH_CLIENTS.
        val params = "searchFor=" + iin +
                "&pageSize=100&currentPage=1&orderBy=name&orderByDesc=false"
        val url = baseUrl + params
        val requestUrl = AppUtils.prepareUrl(userSession!!, url)

        // Network request details
        val listener = SearchResponseDispatcher<String>(response,4, this)
        val errorListener = ResponseCallback<String>(14, this)
        val request = SearchRequest(requestUrl, this, listener, errorListener)
        request.setRetryPolicy(SearchErrorListener())
        AppApplication.requestQueue(this).add(request)
    }


    /**
     * POST request whose body is the given JSONObject and whose reply is parsed as JSON, with the
     * same header and cookie handling as the GET requests.
     */
    class VideoKycRequest(
        url: String,
        jsonObject: JSONObject,
        private val activity: BrokerNseOnBoardingActivity,
        listener: IinCreateResponseListener,
        errorListener: BrokerErrorListener
    ) : JsonObjectRequest(Request.Method.POST, url, jsonObject, listener as Response.Listener<JSONObject>, errorListener) {
        override fun getHeaders(): Map<String, String> {
            return AppUtils.getRequestHeaders(activity, activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
            AppUtils.processAuthCookies(activity.userSession!!, response, activity.applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    /** Submit Video KYC API request */
    fun proceedToVideoKyc(
        email: String?,
        phoneNumber: String?,
        appId: String?,
        username: String?,
        name: String?,
        redirectUrl: String?,
        uctType: String?
    ) {
        if (AppUtils.checkSession(
                this, userSession!!
            )
        ) return
        loader.show(R.drawable.ic_save, this, "Proceeding to Video KYC...")

        val finalUrl = (if(isBrokerUser) {
             "https://" + domainName + userSession!!.baseUrl + ApiUrls.BROKER_VIDEO_KYC
        }else {
             "https://" + domainName + userSession!!.baseUrl + ApiUrls.VIDEO_KYC
        })

        try {
            val requestParams = JSONObject()
            // Combine request fields
            requestParams.put("email", email)
            requestParams.put("phone", phoneNumber)
            requestParams.put("appid", appId)
            requestParams.put("username", username)
            requestParams.put("name", name)
            requestParams.put("redirectUrl", redirectUrl)
            // Only clients send the selected user; broker requests identify the user from the
            // session alone.
            if(!isBrokerUser) requestParams.put("selectedUser", SessionHelper.getSelectedUser(userSession))

            val successListener = IinCreateResponseListener(this, finalUrl,requestParams,uctType,redirectUrl)
            val errorListener = BrokerErrorListener(this, 2)
            val request = VideoKycRequest(finalUrl, requestParams, this, successListener, errorListener)

            // A request-specific policy: a 401 reply first raises the application's
            // session-expired dialog. The error is then rethrown, so the request ends and the
            // error listener still runs.
            request.setRetryPolicy(object : RetryPolicy {
                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        (this@BrokerNseOnBoardingActivity.application as AppApplication).
                        showSessionDialog(this@BrokerNseOnBoardingActivity, this@BrokerNseOnBoardingActivity.getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                    }
                    throw error
                }

                override fun getCurrentTimeout(): Int = 50000
                override fun getCurrentRetryCount(): Int = 50000
            })
            AppApplication.requestQueue(this).add(request)
        } catch (e: Exception) { }
    }

    /** Shows the FATCA declaration dialog for user acknowledgment. */
    fun showFactaDeclaration() {
        // FATCA dialog: the transparent window background lets the inset drawable's shape show. It
        // can't be cancelled, so back presses and outside taps leave it open and the Done button's
        // OnboardingActionListener code 1 is the only action offered.
        val alertDialog = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_facta_declaration, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        val mainContainer = dialogView.findViewById<LinearLayout>(R.id.linerMain)
        val btDone = dialogView.findViewById<TextView>(R.id.btDone)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mainContainer.background = ContextCompat.getDrawable(this, R.drawable.dialog_background_inset)
        btDone.setOnClickListener(
            OnboardingActionListener(
                this,
                1
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /** Shows the dialog for a profile that exists but is not activated. */
    fun showProfileNotActivatedDialog(message: String?, response: JSONObject?) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_profile_exist_not_activate, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()
        val linerMain = dialogView.findViewById<LinearLayout>(R.id.linerMain)
        val tvCompleteProfile = dialogView.findViewById<TextView>(R.id.tvCompleteProfile)
        val tvDoitLater = dialogView.findViewById<TextView>(R.id.tvDoitLater)
        dialogView.findViewById<TextView>(R.id.tvDescription).text = message
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        linerMain.background = ContextCompat.getDrawable(this, R.drawable.dialog_background_inset)
        tvDoitLater.setOnClickListener(BrokerOnboardingClickListener(this, 1))
        tvCompleteProfile.setOnClickListener(CompleteProfileClickListener(dialog, this, response, 0))
        dialog.setCancelable(false)
        dialog.show()
    }

    /** Shows the lead dialog with a title and message */
    fun showLeadDialog(title: String?, message: String, nseID: String, response: JSONObject?) {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_islead, null)
        alertDialog.setView(dialogView)
        val dialog: AlertDialog = alertDialog.create()
        val linerMain = dialogView.findViewById<LinearLayout>(R.id.linerMain)
        val tvDoitLater = dialogView.findViewById<TextView>(R.id.btDone)
        val errorTitleTV = dialogView.findViewById<TextView>(R.id.tvHeader)
        val errorMessageTv = dialogView.findViewById<TextView>(R.id.tvDescription)
        errorTitleTV.text = title
        errorMessageTv.text = message
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        linerMain.background = ContextCompat.getDrawable(
            this,
            R.drawable.dialog_background_inset
        )
        tvDoitLater.setOnClickListener(
            LeadDialogClickListener(
                dialog,
                this,
                nseID,
                response
            )
        )
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * GET request for onboarding details. It overrides headers only, so unlike the other requests
     * its response cookies are not passed to AppUtils.processAuthCookies.
     */
    class OnboardingIdRequest(
        url: String,
        private val activity: BrokerNseOnBoardingActivity,
        listener: OnboardingIdListener,
        errorListener: BrokerOnboardingErrorListener
    ) : StringRequest(Request.Method.GET, url, listener, errorListener) {
        override fun getHeaders(): Map<String, String> {
            return AppUtils.getRequestHeaders(activity, activity.userSession!!)
        }
    }

    /** Fetches onboarding status and details using the onboarding ID. */
    fun fetchOnboardingById(
        onboardingId: String?,
        panNo: String?,
        domain: String?,
        appId: String?
    ) {
        val
                baseUrl1 =
                "https://" + domainName + userSession!!.baseUrl + ApiUrls.ONBOARDING_DETAILS
        val params = "onboardingId=" + onboardingId + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        val url = baseUrl1 + params
        val requestUrl = AppUtils.prepareUrl(userSession!!, url)
        val listener = OnboardingIdListener(this, appId, panNo, domain, 0)
        val errorListener = BrokerOnboardingErrorListener(this, 1)
        val request = OnboardingIdRequest(requestUrl, this, listener, errorListener)
        // A 401 reply shows the session-expired dialog and then rethrows, so every failure,
        // including a 401, still reaches the error listener without a retry.
        request.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    (this@BrokerNseOnBoardingActivity.application as AppApplication).showSessionDialog(this@BrokerNseOnBoardingActivity, this@BrokerNseOnBoardingActivity.getString(R.string.txt_session_expired), this@BrokerNseOnBoardingActivity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired")
                }
                throw error
            }
            override fun getCurrentTimeout(): Int = 50000
                override fun getCurrentRetryCount(): Int = 50000
            })
        AppApplication.requestQueue(this).add(request)
    }
    /** Saves selected nominee to the service via network request. */
    fun saveNominee(iinId: String, nominees: JSONObject) {
        if (AppUtils.checkSession(
                this,
                userSession!!
            )
        ) return
        loader.show(R.drawable.ic_save, this, "Saving your nominee details...")
        val finalUrl =  if(isBrokerUser)  "https://" + domainName + userSession!!.baseUrl + ApiUrls.BROKER_SAVE_NOMINEE  else "https://" + domainName + userSession!!.baseUrl + ApiUrls.SAVE_NOMINEE
        try {
            val requestParams = JSONObject()
            requestParams.put("stepNo", 3)
            requestParams.put("iinid", this.iinId)
            requestParams.put("nominees", nominees)
            if(!isBrokerUser) requestParams.put("selectedUser", SessionHelper.getSelectedUser(userSession))
            // BrokerJsonRequestOther takes this activity along with the URL, body and both
            // listeners.
            val jsonObjectRequest1 = BrokerJsonRequestOther(
                finalUrl,
                requestParams,
                this,
                NomineeResponseListener(this, finalUrl, nominees, 0),
                BrokerErrorListener(this, 0)
            )
            jsonObjectRequest1.setRetryPolicy(SessionRetryPolicy(this))
            AppApplication.requestQueue(this).add(jsonObjectRequest1)
        } catch (e: Exception) { }
    }

    /** The nominee step hands over its nominees (the step's change listener): they are saved as step 3. */
    override fun onFragmentChange(stepIndex: Int, nominees: JSONArray, count: Int) {
        val list = JSONObject()
        for (i in 0 until nominees.length()) nominees.optJSONObject(i)?.let { if (it.length() > 0) list.put("nominee" + (i + 1), it) }
        saveNominee(iinId, list)
    }

    /** Queues an onboarding event on the shared executor. */
    fun sendOnboardingEvent(date: String?, panNo: String?, msg: String?, userId: String?, selectedId: String?) {
        val calltask = TaskRunnable(
            this,
            6,
            AnalyticsEvent(
                date, panNo, msg, "Onboarding Step 1",
                userId, selectedId
            )
        )
        AppExecutors.getInstance().executor.execute(calltask)
    }
    /** The Java listeners read the IIN through a getter. */
    fun getIinId(): String = iinId

    /** Opens a step, under the names the click and KYC listeners use. */
    fun openStep(step: Int, bundle: Bundle?) = navigateToStep(step, bundle)

    /**
     * Same as navigateToStep, so the role-based clamp and the fallback to step 0 apply here too.
     */
    fun updateStep(step: Int, bundle: Bundle?) = navigateToStep(step, bundle)

    /** The session, under the name the error listeners read. */
    val session: UserSession? get() = userSession

    /**
     * Compile-time constant 0, equal to the value currentStep starts with.
     */
    companion object {
        const val initialStep = 0
    }
}
