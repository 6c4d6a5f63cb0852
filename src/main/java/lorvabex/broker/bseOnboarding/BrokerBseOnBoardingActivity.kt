/*
 * Runs a five-step onboarding wizard: it reads a JSON result passed in the intent, picks the
 * starting step from that result's stepNo, and shows one fragment per step in fl_main_container
 * while recolouring a five-segment step indicator. Each step's data is saved by posting JSON
 * through the app's Volley queue to a URL built from the session, and the reply goes to listener
 * objects that are handed this activity and read its shared fields. onCreate must run first,
 * because it fills the binding, session, args and result JSON that every later navigation or save
 * reads. The back button walks back through the steps, and a video-KYC dialog and a circular
 * reveal animation are also driven from here.
 */
package lorvabex.broker.bseOnboarding

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.callback.ApiRequestBuilder
import app.callback.BaseActivity
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import app.databinding.BrokerBseOnboradingActivityBinding
import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.utils.BaseFragment
import broker.callbacks.FundItemClickListener
import app.dialog.LoadingDialog
import app.callback2.RouterListener
import app.broker.ui.BrokerBseBankFragment
import app.broker.ui.BrokerBseFatcaFragment
import app.broker.ui.BrokerBseRequest
import onboarding.BrokerBseRetryPolicy
import app.broker.ui.BseStep2PersonalInfoFragment
import app.broker.ui.NomineeFragment
import app.broker.ui.OnboardingErrorHandler
import app.broker.ui.PersonalDetailsFragment
import app.broker.ui.VideoKycClickListener
import org.json.JSONObject
import responses.DetailsResponseListener
import tasks.SaveEventTask
import app.util.ApiUrls
import app.util.AppUtils
import util.CardListAdapter
import app.util.UserSession
import kotlin.math.hypot
import lorvabex.utils.OnFragmentChangeListener
import org.json.JSONArray

/**
 * Receives the nominee step's completion through OnFragmentChangeListener.onFragmentChange and
 * turns it into a save request.
 */
class BrokerBseOnBoardingActivity : BaseActivity(), CardListAdapter, OnFragmentChangeListener {

    /**
     * Assigned in onCreate; most callers use !!, so it must not be read before onCreate has run.
     */
    @JvmField
    var session: UserSession? = null
    /**
     * Reads and writes mJSONObject, a lateinit, so touching it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private var resultJson: JSONObject get() = mJSONObject; set(value) { mJSONObject = value }
    /**
     * The JvmName keeps the generated getter from clashing on the JVM with the explicit getArgs()
     * function below; onBackPressed writes actionType into this same bundle before re-showing a
     * step.
     */
    @get:JvmName("getArgsBundle") lateinit var args: Bundle
    /**
     * Zero-based wizard step: 0 is the first indicator segment and 4 the fifth; currentStep reads
     * and writes this same value.
     */
    @JvmField var stepIndex: Int = 0
    @JvmField var title:String = ""
    /**
     * One loader instance shared with the listeners through mLoader, progressHolder and
     * progressDialog.
     */
    @JvmField val progress = LoadingDialog()
    private lateinit var database: ApiDataBase
    lateinit var binding: BrokerBseOnboradingActivityBinding
    /**
     * Taken from the result's uccid key; optString gives an empty string when the key is absent.
     */
    lateinit var uccId: String
    /**
     * Created only by showVideoKycDialog, so code that reads it must check isInitialized first, as
     * the edit click handler does.
     */
    private lateinit var kycDialog: Dialog
    private var cameFrom=""
    /**
     * onBackPressed treats this as set only when it is not empty, not "0" and not "null" in any
     * letter case.
     */
    private var pendingAction=""

    /**
     * Replaces the container fragment with the step's fragment and gives the header that step's
     * title. It then colours the indicator so that every segment up to and including the step is
     * filled (colorPrimary background, white text) and every later segment is white with
     * colorPrimary text. For example, step 2 fills segments one to three and leaves four and five
     * white. A step outside 0..4 matches no branch and changes nothing.
     */
    override fun showStep(step: Int, args: Bundle) {
        when (step) {
            // Step 0: only the first segment is filled.
            FIRST_STEP -> {
                val fragment = PersonalDetailsFragment()
                fragment.arguments = args
                showFragment(fragment)
                binding.mOnboardingHeader.mTvHeader.text =
                    getString(R.string.toolBar_title_on_boarding_pan)
                // mFlCurrentPager is the first segment's frame. The fifth segment is only tinted,
                // because no ll background is set for it.
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlCurrentPager)
                binding.mPageChecker.stepOne.llOne.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvOne.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader2)
                binding.mPageChecker.stepOne.llTwo.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                binding.mPageChecker.stepOne.mTvTwo.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader3)
                binding.mPageChecker.stepOne.llThree.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.mPageChecker.stepOne.mTvThree.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader4)
                binding.mPageChecker.stepOne.llFour.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.mPageChecker.stepOne.mTvFour.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader5)
                binding.mPageChecker.stepOne.mTvFive.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Step 1: the first two segments are filled.
            1 -> {
                val fragment = BseStep2PersonalInfoFragment()
                fragment.arguments = args
                showFragment(fragment)
                binding.mOnboardingHeader.mTvHeader.text =
                    getString(R.string.toolBar_title_on_boarding_personal)
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlCurrentPager)
                binding.mPageChecker.stepOne.llOne.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvOne.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader2)
                binding.mPageChecker.stepOne.llTwo.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.colorPrimary)
                )
                binding.mPageChecker.stepOne.mTvTwo.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader3)
                binding.mPageChecker.stepOne.llThree.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.mPageChecker.stepOne.mTvThree.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader4)
                binding.mPageChecker.stepOne.llFour.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.mPageChecker.stepOne.mTvFour.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader5)
                binding.mPageChecker.stepOne.mTvFive.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Step 2: the first three segments are filled.
            2 -> {
                val nomineeFragment = NomineeFragment()
                nomineeFragment.arguments = args
                showFragment(nomineeFragment)
                binding.mOnboardingHeader.mTvHeader.text =
                    getString(R.string.toolBar_title_on_boarding_nominee_details)

                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlCurrentPager)
                binding.mPageChecker.stepOne.llOne.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvOne.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader2)
                binding.mPageChecker.stepOne.llTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvTwo.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader3)
                binding.mPageChecker.stepOne.llThree.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvThree.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader4)
                binding.mPageChecker.stepOne.llFour.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.mPageChecker.stepOne.mTvFour.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader5)
                binding.mPageChecker.stepOne.mTvFive.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Step 3: the first four segments are filled.
            3 -> {
                val bankFragmentBse = BrokerBseBankFragment()
                bankFragmentBse.arguments = args
                showFragment(bankFragmentBse)
                binding.mOnboardingHeader.mTvHeader.text =
                    getString(R.string.toolBar_title_on_boarding_bank_details)

                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlCurrentPager)
                binding.mPageChecker.stepOne.llOne.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvOne.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader2)
                binding.mPageChecker.stepOne.llTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvTwo.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader3)
                binding.mPageChecker.stepOne.llThree.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvThree.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader4)
                binding.mPageChecker.stepOne.llFour.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvFour.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.white, binding.mPageChecker.stepOne.mFlHeader5)
                binding.mPageChecker.stepOne.mTvFive.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            }
            // Step 4: all five segments are filled.
            4 -> {
                val fatcaBseFragment = BrokerBseFatcaFragment()
                fatcaBseFragment.arguments = args
                showFragment(fatcaBseFragment)
                binding.mOnboardingHeader.mTvHeader.text =
                    getString(R.string.toolBar_title_on_boarding_fatca)

                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlCurrentPager)
                binding.mPageChecker.stepOne.llOne.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvOne.setTextColor(
                    ContextCompat.getColor(this, R.color.colorWhite)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader2)
                binding.mPageChecker.stepOne.llTwo.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvTwo.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader3)
                binding.mPageChecker.stepOne.llThree.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvThree.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader4)
                binding.mPageChecker.stepOne.llFour.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
                binding.mPageChecker.stepOne.mTvFour.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                tintView(this, R.color.colorPrimary, binding.mPageChecker.stepOne.mFlHeader5)
                binding.mPageChecker.stepOne.mTvFive.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
            }
        }
    }

    // Tints a step indicator's background with the given colour resource
    private fun tintView(context: Context, colorRes: Int, view: View) {
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Posts the nominee data as step 3. If the re-auth check returns true, nothing is sent and no
     * loader is shown. The passed JSON is changed in place: stepNo, taxStatusCode and uccid are
     * written into it before it is sent, so the caller's object carries those keys afterwards. A
     * successful reply goes to a RouterListener given 7 and this activity.
     */
    fun saveNomineeDetails(taxStatusCode: String, mUccId: String, resultJson: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, session!!)) return
        progress.show(
            R.drawable.loader,
            this,
            "Saving your nominee details..."
        )
        val hostName = session?.domainName
        val urlNominee = "https://" + hostName + session!!.customerId + ApiUrls.ONBOARDING_DETAILS
        try {
            resultJson.put("stepNo", 3)
            resultJson.put("taxStatusCode", taxStatusCode)
            resultJson.put("uccid", mUccId)
            val nomineeCommonRequest =
                ApiRequestBuilder(this, urlNominee, resultJson)
            val nomineeCommonResult = RouterListener<JSONObject>(7, this)
            val jsObjRequest: Request<JSONObject> =
                BrokerBseRequest(
                    urlNominee,
                    resultJson,
                    this,
                    nomineeCommonRequest,
                    nomineeCommonResult
                )
            jsObjRequest.retryPolicy = BrokerBseRetryPolicy(this)
            // Each call goes on the app's one Volley request queue.
            AppApplication.requestQueue(this@BrokerBseOnBoardingActivity).add(jsObjRequest)
        } catch (e: Exception) {
        }
    }
    /**
     * Posts the JSON exactly as given to the same onboarding URL. The reply goes to
     * DetailsResponseListener and errors go to OnboardingErrorHandler, with the session headers
     * and cookie handling supplied by OnboardingRequest.
     */
    fun saveDetails(resultJson: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, session!!)) return
        progress.show(
            R.drawable.loader,
            this,
            "Saving your  details..."
        )
        val hostName = session?.domainName
        val urlNominee = "https://" + hostName + session!!.customerId + ApiUrls.ONBOARDING_DETAILS
        try {
            val nomineeCommonRequest =
                DetailsResponseListener(this, urlNominee, resultJson)
            val nomineeCommonResult = OnboardingErrorHandler(this)
            val jsObjRequest: Request<JSONObject> = OnboardingRequest(
                urlNominee, resultJson, this, nomineeCommonRequest, nomineeCommonResult
            )
            // Volley reads getCurrentTimeout in milliseconds, so each attempt waits up to 50
            // seconds. Because retry always throws, Volley makes no second attempt and passes the
            // error straight to the error listener.
            jsObjRequest.retryPolicy = object : RetryPolicy {
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                @Throws(VolleyError::class)
                override fun retry(error: VolleyError) {
                    // A 401 response shows the session-expired dialog; every error is then rethrown.
                    if (error.networkResponse?.statusCode == 401) {
                        (application as AppApplication).showSessionExpiredDialog(
                            this@BrokerBseOnBoardingActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }
            }
            AppApplication.requestQueue(this).add(jsObjRequest)
        } catch (e: Exception) {
        }
    }
    /**
     * Builds an analytics event with a fixed "Onboarding Step 1" label and saves it on the shared
     * executor, so the write stays off the calling thread.
     */
    fun logOnboardingStep(
        eventId: String?,
        eventName: String?,
        type: String?,
        data: String?,
        status: String?
    ) {
        val event = AnalyticsEvent(eventId, eventName, type, "Onboarding Step 1", data, status)
        AppExecutors.getInstance().executor.execute(SaveEventTask(this, event))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every Android version except API 26 (8.0) is locked to portrait; on API 26 the
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = DataBindingUtil.setContentView(this, R.layout.broker_bse_onborading_activity)
        database = ApiDataBase.getInstance(applicationContext)
        session = UserSession.getInstance(this)
        // userSession mirrors the same session object for the listeners.
        userSession = session
        args = Bundle()
        val intent = intent
        // getStringExtra returns null when the extra is missing, and Kotlin's toString on null
        // gives the text "null"; that is why the next check rejects "null" as well as empty text.
        val resultIntent = intent.getStringExtra("result").toString()

        resultJson = if (!TextUtils.isEmpty(resultIntent) && !resultIntent.equals(
                "null",
                true
            )
        ) JSONObject(resultIntent)
        else JSONObject()
        // optInt gives 0 when stepNo is missing, so a fresh result starts at the first step.
        stepIndex = resultJson.optInt("stepNo")
        // With a bseID extra the wizard moves one step past the saved one (stepNo 2 opens step 3).
        // Without it, a saved step of 4 or more is moved back one (4 becomes 3). navigateToStep
        // sends any value outside 1..4 to step 0.
        if (intent.hasExtra("bseID")) {
            stepIndex=stepIndex+1
        }
        else{
            if(stepIndex>=4)
            {
                stepIndex=stepIndex-1
            }
        }
        uccId = resultJson.optString("uccid")
        // The account's id, under the name the FATCA step reads.
        args.putString("bseid", uccId)
        args.putString("domain_name", session!!.domainName)
        args.putString("result", resultJson.toString())
        args.putString("cameFrom",cameFrom)
        // optString gives an empty appid when the key is absent.
        args.putString("appid",resultJson.optString("appid"))
        args.putInt("stepNo", stepIndex)
        navigateToStep(stepIndex, getArgs())
        // Opens the profile edit at step 0, but is ignored while the KYC dialog is showing.
        // refreshResultJson refers to the same object as resultJson, not a copy, so the skip
        // flags, cameFrom and stepNo are written into the activity's own result too. stepNo is
        // stored as the text "0", not a number. The new bundle carries no bseid or stepNo.
        binding.mOnboardingHeader.mTvEdit.setOnClickListener { view: View? ->
            if (!::kycDialog.isInitialized || kycDialog.isShowing.not()) {
                val refreshResultJson = resultJson
                refreshResultJson.put("skipProfileScreen", true)
                refreshResultJson.put("skipFatcaScreen", true)
                refreshResultJson.put("cameFrom","ProfileEdit")
                refreshResultJson.put("stepNo","0")
                navigateToStep(0, Bundle().apply {
                    putString("domain_name", session?.domainName)
                    putString("cameFrom","ProfileEdit")
                    putString("result", refreshResultJson.toString())
                    putString("appid", resultJson.optString("appid"))
                })
            }
        }
    }
    /** The names the response and error listeners use for the session, loader, result and step. */
    val mSession: UserSession? get() = session
    /**
     * mLoader, progressHolder and progressDialog all return the one progress instance.
     */
    val mLoader: LoadingDialog get() = progress
    val progressHolder: LoadingDialog get() = progress
    @JvmField val progressDialog: LoadingDialog = progress
    @JvmField var userSession: UserSession? = null

    /** The video-KYC dialog, under the name the KYC response listener reads. */
    @JvmField var dialog: Dialog? = null
    /**
     * Holds the JSON that resultJson reads and writes; it is set in onCreate from the intent's
     * result extra, or to an empty object.
     */
    lateinit var mJSONObject: JSONObject
    /**
     * Another name for stepIndex; writing it changes stepIndex directly.
     */
    var currentStep: Int
        get() = stepIndex
        set(value) { stepIndex = value }

    /**
     * Gives the listeners a way into the same mapping navigateToStep applies.
     */
    fun openStep(step: Int, args: Bundle) = navigateToStep(step, args)

    /**
     * The nominee step is done: its nominees (nominee1..n, or none) are saved with the account's
     * tax status and UCC as step 3; the reply opens the next step.
     */
    override fun onFragmentChange(stepIndex: Int, nominees: JSONArray, count: Int) {
        // Null or empty entries are skipped, but the numbering keeps each entry's original
        // position. For example, [A, {}, C] gives nominee1 = A and nominee3 = C with nomineeCount
        // 2.
        val body = JSONObject()
        val list = JSONObject()
        for (i in 0 until nominees.length()) {
            val nominee = nominees.optJSONObject(i)
            if (nominee != null && nominee.length() > 0) list.put("nominee" + (i + 1), nominee)
        }
        body.put("nominees", list)
        body.put("nomineeCount", list.length())
        body.put("appid", mJSONObject.optString("appid"))
        // When the result has no taxStatusCode, "01" is sent.
        saveNomineeDetails(mJSONObject.optString("taxStatusCode", "01"), uccId, body)
    }

    fun getArgs(): Bundle {
        return args
    }
    /**
     * Steps 1 to 4 are passed through unchanged; every other value, including negatives, opens
     * step 0. This means showStep's no-match case is never reached through this method.
     */
    fun navigateToStep(step: Int, args: Bundle) {
        when (step) {
            1 -> showStep(1, args)
            2 -> showStep(2, args)
            3 -> showStep(3, args)
            4 -> showStep(4, args)
            else -> showStep(0, args)
        }
    }
    /**
     * Reveals the view with id dialog in a circle. The centre is horizontally at the middle of
     * kycSwitch and vertically 56 pixels below the switch's bottom edge (y + height + 56). The
     * radius grows from 0 to the view's diagonal; for a 300 by 400 view that is 500.
     */
    fun animateReveal(aboveContainer: View) {
        val rootView = aboveContainer.findViewById<View>(R.id.dialog)
        val finalRadius =
            hypot(rootView.width.toDouble(), rootView.height.toDouble()).toInt()
        val cx = (binding.kycSwitch.x + binding.kycSwitch.width / 2).toInt()
        val cy = binding.kycSwitch.y.toInt()
        val anim = ViewAnimationUtils.createCircularReveal(
            rootView, cx,
            cy + binding.kycSwitch.height + 56, 0f, finalRadius.toFloat()
        )
        // The view is made visible before the animation starts so that the reveal is drawn over
        // 700 ms.
        rootView.visibility = View.VISIBLE
        anim.duration = 700
        anim.start()
    }
    /**
     * The fragment-type checks come before the back-stack count check, so their own rules win even
     * when only one entry is on the stack. Going back from nominee or bank re-shows the previous
     * step through showStep, which adds a new back-stack entry instead of popping the current one.
     */
    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_main_container)
        val fragmentCount = supportFragmentManager.backStackEntryCount
        when{
            // The nominee step goes back to step 1 and the bank step to step 2, each marked with
            // an actionType naming the step being edited.
            currentFragment is NomineeFragment -> {
                args.putString("actionType", "editStep2")
                showStep(1, args)
            }
            currentFragment is BrokerBseBankFragment -> {
                args.putString("actionType", "editStep3")
                showStep(2, args)
            }
            currentFragment is PersonalDetailsFragment ->{
                finish()
            }
            currentFragment is BseStep2PersonalInfoFragment -> {
                // A pending action that is set returns to step 0; otherwise the activity closes.
                if(!pendingAction.equals("0",true) && pendingAction!="" && !pendingAction.equals("null", true)) {
                    showStep(0, args)
                }
                else{
                    finish()
                }
            }
            // FATCA always closes the activity, as does any other fragment when it is the only
            // back-stack entry; anything else falls to the default back handling.
            currentFragment is BrokerBseFatcaFragment || fragmentCount == 1 -> {
                finish()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
    /**
     * Shows a themed message whose OK button and cancel do nothing beyond closing the dialog.
     */
    fun showMessageDialog(message: String?) {


        val alertDialog: AlertDialog.Builder =AlertDialog.Builder(this, R.style.CutShapeTheme)
        alertDialog.setTitle("Message")
        alertDialog.setMessage(message)

        alertDialog.setPositiveButton(
            "Ok"
        ) { dialog, which -> }
        alertDialog.setOnCancelListener { }
        alertDialog.show()
    }
    /**
     * Each call replaces the container's fragment and adds a back-stack entry, so the stack grows
     * with every step shown. commit() is asynchronous and throws IllegalStateException if called
     * after the activity's state has been saved.
     */
    fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_main_container, fragment)
            .addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }
    /**
     * Each call builds a new dialog and stores it in both kycDialog and dialog. The later button
     * runs FundItemClickListener with the given args, and the proceed button runs
     * VideoKycClickListener with the KYC values. The contact lines show the session's email and
     * mobile.
     */
    @SuppressLint("SetTextI18n")
    fun showVideoKycDialog(
        clientCode: String?,
        type: String?,
        data: String?,
        kyC_URL: String?,
        mRedirectUrl: String,
        mResultData: String,
        args: Bundle?
    ) {
        kycDialog = Dialog(this, R.style.Theme_AppCompat_Light)
        dialog = kycDialog
        kycDialog.setContentView(R.layout.dialog_video_kyc)
        val tvEmail: TextView = kycDialog.findViewById(R.id.TvEmail)
        val tvMobile: TextView = kycDialog.findViewById(R.id.TvMobile)
        val tvInfo: TextView = kycDialog.findViewById(R.id.info)
        val btnNext: View = kycDialog.findViewById(R.id.later_btn)
        btnNext.setOnClickListener(FundItemClickListener(this, args))
        val finish: View = kycDialog.findViewById(R.id.proceed_btn)
        finish.setOnClickListener(VideoKycClickListener(this, clientCode, type, data, kyC_URL, mRedirectUrl, mResultData))
        tvInfo.text = ("You can also contact " + getString(R.string.app_name) + " for KYC at:")
        tvEmail.text = session?.email
        tvMobile.text = session?.mobile
        kycDialog.setCancelable(true)
        kycDialog.setOnDismissListener { }
        kycDialog.show()
    }

    /**
     * Only step 0 has a named constant; the other steps use their number directly.
     */
    companion object{const val FIRST_STEP = 0}
}
