/*
 * Shows a list of ARNs for a CAS upload and lets the user ask the server for the next upload step
 * or submit the ticked ARNs. onAttach must run first, because it sets the host activity, the
 * session, the context and the base URL; onViewCreated then reads the step number and upload id
 * from the arguments, wires the toolbar, list and buttons, and fetches the ARNs. Each network call
 * goes through ApiRequest with four handler objects that receive this fragment. Those handlers can
 * reach private members through the companion wrappers and the public getters. showImportingState
 * and showImportResult switch the screen between the list and a loading layout with a looping
 * animation.
 */
package app.peltaren

import android.animation.ValueAnimator;
import app.network.ConfigProvider
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.animation.AnimationConstants
import app.arn.ArnAdapter
import app.arn.ArnData
import app.callbacks.MultiCallback
import app.databinding.FragCasArnListBinding
import lorvabex.client.home.CallbackDispatcher
import app.keypath.LoaderAnimationItem
import app.listeners.AnimationCallback
import app.network.ApiRequest
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.fragments.others.ToolbarFragment
import javax.inject.Inject

class CasArnListFragment : HiltBindingFragmentT<ViewBinding>(),
    ToolbarFragment.ToolbarListener {
    @JvmField
    var arnNames = ArrayList<String>()
    @JvmField
    var arnList = ArrayList<String>()
    lateinit var adapter: ArnAdapter
    /**
     * submitArns sends the arn of only those entries whose isSelected equals true.
     */
    @JvmField
    var arnItems = ArrayList<ArnData>()
    @JvmField
    var selectedItems = arrayListOf<String>()
    /**
     * Requests always send stepNo + 1, so with this default the server receives 3.
     */
    var stepNo: Int = 2
    lateinit var mContext: Context

    /**
     * Filled by injection, or in onAttach from UserSession.getInstance when injection has not set
     * it.
     */
    @Inject
    lateinit var mSession: UserSession

    @Inject
    lateinit var baseUrl: String

    @JvmField
    var app: AppApplication? = null

    /**
     * Stays empty unless the arguments carry "casUploadid"; it goes into both the step URL and the
     * submit body.
     */
    var casUploadId: String = ""

    @JvmField
    var brokerActivity: BrokerActivity? = null
    /**
     * Handed unchanged to showFragment in onBackClick, so the next screen receives the arguments
     * this screen was opened with.
     */
    @JvmField
    var fragmentArgs = Bundle()

    override fun onViewCreated(view: View) {
        // Reset first, so a view created without arguments does not keep a bundle left over from
        // before.
        fragmentArgs = Bundle()
        if (arguments != null) {
            fragmentArgs = arguments!!

            try {
                // Bundle.getInt returns 0 when the key is absent, so arguments without "stepNo"
                // make stepNo 0 and later requests send step 1.
                stepNo = fragmentArgs.getInt("stepNo")
                casUploadId = fragmentArgs.getString("casUploadid") ?: ""
            } catch (e: Exception) {
                // malformed arguments keep the defaults
            }

        }

        val fragToolbar =
            getChildFragmentManager().findFragmentById(R.id.frag_toolBar) as ToolbarFragment?
        fragToolbar?.setToolbar(getString(R.string.txt_choose_arn), true, false, false, false)
        fragToolbar?.toolbarListener = this
        // The !! throws if the host was not a BrokerActivity, since only onAttach assigns
        // brokerActivity.
        adapter = ArnAdapter(brokerActivity!!)
        val layoutManager = LinearLayoutManager(brokerActivity)
        getBinding().recyclerView.setLayoutManager(layoutManager)
        getBinding().recyclerView.setAdapter(adapter)
        getBinding().btnAdd.setOnClickListener(View.OnClickListener { op -> requestUploadStep() })
        getBinding().btProceed.setOnClickListener { submitArns() }
        // The Done button disables itself before navigating, so a second tap cannot repeat the
        // back-stack pops.
        getBinding().loadingLayout.btDone.setOnClickListener(View.OnClickListener { op ->
            op.setEnabled(false)

            onBackClick(null)
        })
        // Fetching runs after the adapter is attached to the RecyclerView.
        fetchArns()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: CasArnListFragment): FragCasArnListBinding = fragment.getBinding()

        @JvmStatic
        fun requestUploadStep(fragment: CasArnListFragment) = fragment.requestUploadStep()

        @JvmStatic
        fun showImportingState(fragment: CasArnListFragment, displayCenterProgress: Boolean) =
            fragment.showImportingState(displayCenterProgress)

        @JvmStatic
        fun showImportResult(fragment: CasArnListFragment, showSuccessAnimation: Boolean, showCompleted: Boolean) =
            fragment.showImportResult(showSuccessAnimation, showCompleted)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each fallback runs only if the property is still uninitialized, so injected values are
        // never replaced.
        if (!::mSession.isInitialized) mSession = UserSession.getInstance(context)
        if (!::mContext.isInitialized) mContext = context.applicationContext
        if (!::baseUrl.isInitialized) baseUrl = ConfigProvider.getBaseUrl()
        // Any other host leaves brokerActivity and app null and does not register the fragment as
        // active.
        if (context is BrokerActivity) {
            this.brokerActivity = context
            context.setActiveFragment(this)
            app = context.application as AppApplication
        }
    }

    override fun onBackClick(v: ImageView?) {
        // Navigation happens for the toolbar back icon or a null view (the Done button); any
        // other view does nothing.
        if (v == null || v.id == R.id.ivBack) {
            // popBackStack only queues the pop, so two entries are scheduled for removal;
            // showFragment is then given screen 76 along with this screen's arguments.
            brokerActivity?.supportFragmentManager?.popBackStack()
            brokerActivity?.supportFragmentManager?.popBackStack()
            brokerActivity?.showFragment(76, fragmentArgs)
        }
    }

    /**
     * Layer key paths in the import animation; showImportingState attaches a new callback to each
     * one every time it runs.
     */
    private val importProgressSteps: List<LoaderAnimationItem> = listOf(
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
     * Layer key paths in the completion animation, used both by the success-only state and by the
     * completed state of showImportResult.
     */
    private val completionProgressSteps: List<LoaderAnimationItem> = listOf(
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

    private fun fetchArns() {
        // A user type other than "broker" (compared case-insensitively) appends the selected user;
        // brokers get nothing appended.
        val subbroker = if (!mSession.getUserType().equals("broker", true)) "selectedUser=" + SessionHelper.getSelectedUser(mSession) else ""
        val url = baseUrl + ApiUrls.CAS_ARN_LIST + subbroker

        // The handlers are a loading toggle, the ARN response handler, an error handler and a
        // session handler, in the order ApiRequest takes them.
        ApiRequest(mContext, mSession).request(
            url,
            BooleanStateHandler(this),
            ArnResponseCallback(this),
            CasErrorCallback(this),
            CasSessionCallback(this)
        )
    }

    override fun createViewBinding(): ViewBinding {
        // getBinding casts binding to this type, so the cast holds only while this method inflates
        // FragCasArnListBinding.
        return FragCasArnListBinding.inflate(layoutInflater)
    }

    private fun showImportingState(displayCenterProgress: Boolean) {
        // True hides the list and shows the looping import animation under a heading. False brings
        // the list back and hides the loading layout, the Done button and both texts.
        if (displayCenterProgress) {
            getBinding().rlMain.setVisibility(View.GONE)
            getBinding().loadingLayout.rlLoading.setVisibility(View.VISIBLE)
            getBinding().loadingLayout.animationView.setAnimation(R.raw.import_funds)

            for (item in importProgressSteps) {
                getBinding().loadingLayout.animationView.addValueCallback(
                    item,
                    AnimationConstants.CALLBACK_PROPERTY,
                    AnimationCallback(11, this)
                )
            }

            // RESTART with INFINITE keeps the animation looping until another call to these
            // methods swaps the layout.
            getBinding().loadingLayout.animationView.setRepeatMode(ValueAnimator.RESTART)
            getBinding().loadingLayout.animationView.setRepeatCount(ValueAnimator.INFINITE)
            getBinding().loadingLayout.animationView.playAnimation()

            getBinding().loadingLayout.btDone.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewHeading.setVisibility(View.VISIBLE)
            getBinding().loadingLayout.textViewDesc.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewHeading.setText(getString(R.string.txt_importing_all_external_funds))
        } else {
            getBinding().rlMain.setVisibility(View.VISIBLE)
            getBinding().loadingLayout.rlLoading.setVisibility(View.GONE)
            getBinding().loadingLayout.btDone.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewHeading.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewDesc.setVisibility(View.GONE)
        }
    }

    /**
     * There are three outcomes. showSuccessAnimation alone gives an animation with no text and no
     * Done button. showCompleted adds Done, a heading and a description. With both false, the list
     * comes back. showSuccessAnimation wins when both are true.
     */
    private fun showImportResult(showSuccessAnimation: Boolean, showCompleted: Boolean) {
        if (showSuccessAnimation) {
            getBinding().rlMain.setVisibility(View.GONE)
            getBinding().loadingLayout.rlLoading.setVisibility(View.VISIBLE)
            getBinding().loadingLayout.animationView.setAnimation(R.raw.import_completed)

            for (item in completionProgressSteps) {
                getBinding().loadingLayout.animationView.addValueCallback(
                    item,
                    AnimationConstants.CALLBACK_PROPERTY,
                    MultiCallback(10, this)
                )
            }

            getBinding().loadingLayout.animationView.setRepeatMode(ValueAnimator.RESTART)
            getBinding().loadingLayout.animationView.setRepeatCount(ValueAnimator.INFINITE)
            getBinding().loadingLayout.animationView.playAnimation()

            getBinding().loadingLayout.btDone.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewHeading.setVisibility(View.GONE)
            getBinding().loadingLayout.textViewDesc.setVisibility(View.GONE)
            // The heading is cleared as well as hidden, so a later state that makes it visible
            // does not show the importing text.
            getBinding().loadingLayout.textViewHeading.setText("")
        } else {
            if (showCompleted) {
                getBinding().loadingLayout.rlLoading.setVisibility(View.VISIBLE)
                getBinding().loadingLayout.animationView.setAnimation(R.raw.import_completed)

                for (item in completionProgressSteps) {
                    getBinding().loadingLayout.animationView.addValueCallback(
                        item,
                        AnimationConstants.CALLBACK_PROPERTY,
                        CallbackDispatcher(12, this)
                    )
                }

                getBinding().loadingLayout.animationView.setRepeatMode(ValueAnimator.RESTART)
                getBinding().loadingLayout.animationView.setRepeatCount(ValueAnimator.INFINITE)
                getBinding().loadingLayout.animationView.playAnimation()

                getBinding().rlMain.setVisibility(View.GONE)
                getBinding().loadingLayout.btDone.setVisibility(View.VISIBLE)
                getBinding().loadingLayout.textViewHeading.setVisibility(View.VISIBLE)
                getBinding().loadingLayout.textViewDesc.setVisibility(View.VISIBLE)

                // The description text depends on whether the subdomain string resource equals
                // "mint"; every other value gets the portfolio-update message.
                if (getString(R.string.subdomain) == "mint") {
                    getBinding().loadingLayout.textViewDesc.setText(getString(R.string.txt_check_after_sometime))
                } else {
                    getBinding().loadingLayout.textViewDesc.setText(getString(R.string.txt_we_ll_let_you_know_once_your_portfolio_is_updated))
                }

                getBinding().loadingLayout.textViewHeading.setText(getString(R.string.txt_funds_imported))
            } else {
                getBinding().rlMain.setVisibility(View.VISIBLE)
                getBinding().loadingLayout.rlLoading.setVisibility(View.GONE)
                getBinding().loadingLayout.btDone.setVisibility(View.GONE)
                getBinding().loadingLayout.textViewHeading.setVisibility(View.GONE)
                getBinding().loadingLayout.textViewDesc.setVisibility(View.GONE)
            }
        }
    }

    private fun requestUploadStep() {
        val subbroker =
            if (!mSession.getUserType().equals("broker", true)) "&selectedUser=" + SessionHelper.getSelectedUser(mSession) else ""
        // Example: stepNo 2, casUploadId "abc" and a broker user give baseUrl + CAS_UPLOAD_STEP +
        // "&stepNo=3&casUploadid=abc".
        val url = baseUrl + ApiUrls.CAS_UPLOAD_STEP + "&stepNo=" + (stepNo + 1) + "&casUploadid=" + casUploadId + subbroker

        ApiRequest(mContext, mSession).request(
            url,
            CasLoadingCallback(this),
            ArnListResponseHandler(this),
            ErrorDisplayHandler(this),
            CasArnSessionExpiredHandler(this)
        )
    }

    /** Proceed: the ticked ARNs go to the server with the next step; StepResponseHandler routes its reply. */
    private fun submitArns() {
        // Example: items A (ticked), B (unticked) and C (ticked) with stepNo 2 give
        // {"casUploadid":id,"stepNo":3,"arns":["A","C"]}. If nothing is ticked, an empty array is
        // sent.
        val body = org.json.JSONObject().put("casUploadid", casUploadId).put("stepNo", stepNo + 1)
            .put("arns", org.json.JSONArray(arnItems.filter { it.isSelected == true }.map { it.arn }))
        ApiRequest(mContext, mSession).request(baseUrl + ApiUrls.UPLOAD_CAS_PATH, body, ProgressToggleHandler(this),
            StepResponseHandler(this), SubmitFileCallback(this), SessionExpiredCallback(this))
    }

    /**
     * The cast throws ClassCastException if binding holds another type, and the method relies on
     * the base class having created binding first.
     */
    private fun getBinding(): FragCasArnListBinding {
        return binding as FragCasArnListBinding
    }

    /**
     * Lets the response handlers build further requests with the same session.
     */
    fun getSession(): UserSession = mSession

    /** The screen's arguments (fragmentArgs). */
    val bundle: Bundle
        get() = fragmentArgs

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so callers
     * must use it only while attached.
     */
    fun getHostContext(): Context = requireContext()

    /**
     * Like getHostContext, requireActivity throws IllegalStateException when no activity is
     * attached.
     */
    fun getHostActivity(): android.app.Activity = requireActivity()
}
