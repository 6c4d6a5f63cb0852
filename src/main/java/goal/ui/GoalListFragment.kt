/*
 * Shows the signed-in user's goals in a RecyclerView. The host is either a BrokerActivity or a
 * ClientActivity, and onAttach records it together with the UserSession. onViewCreated reads the
 * feature permissions that control adding and exporting, then sets up the toolbar, the adapter and
 * the Set Goal button. Unless reauthentication is pending, it builds the goal list URL and passes
 * it to ApiClient with the response handler objects. downloadPdf fetches a PDF of the list through
 * GoalRequest on the application request queue, asking first for storage permissions on older
 * Android versions. Companion helpers let other classes fill the header texts and totals through
 * the fragment's private binding.
 */
package goal.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callbacks2.RequestCallback
import app.databinding.FragmentGoalListBinding
import app.dispatch.ResponseDispatcher
import app.logging.AppLogger
import app.network.ApiClient
import app.permission.PermissionChecker
import app.session.SessionHelper
import app.util.ApiRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.BaseFragment2
import app.util.PanPatterns
import app.util.PermissionType
import app.util.UserSession
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.fragments.others.ToolbarFragment
import org.json.JSONObject

/**
 * Code below falls back from brokerActivity to clientActivity with `!!`, so one of them must be
 * set by onAttach before the view is created.
 */
class GoalListFragment : BaseFragment2<FragmentGoalListBinding>(), ToolbarFragment.ToolbarListener {
    @JvmField
    var adapter: GoalAdapter? = null
    /**
     * Loaded in onAttach. Every later use dereferences it with `!!`, so the fragment must be
     * attached to one of the two supported hosts.
     */
    var session: UserSession? = null
    @JvmField
    var clientActivity: ClientActivity? = null
    var brokerActivity: BrokerActivity? = null

    private var goals: List<JSONObject>? = null
    /**
     * Both flags start as true and are overwritten in onViewCreated from the feature permissions.
     * They drive the Set Goal button, the detail screen extra and the toolbar icons.
     */
    private var canAdd = true
    private var canExport = true

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started. The download runs again only when every requested permission
     * was granted; otherwise the denial is only logged.
     */
    private val permissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), { perms ->
            if (perms.values.all { it }) downloadPdf() else AppLogger.e("DB")
        })

    override fun createBinding(): ViewBinding =
        FragmentGoalListBinding.inflate(getLayoutInflater())

    /**
     * Casts the base class's binding, so it is only usable while the view exists.
     */
    private val binding get() = viewBinding() as FragmentGoalListBinding

    override fun onViewCreated(view: View) {
        // The result is parsed as JSON below, and the `!!` on its "data" array throws if that key
        // is missing or not an array.
        val allowFeatures = AppUtils.getAllowedFeatures2(
            session!!,
            AppApplication.featureKey
        )

        val permChecker = PermissionChecker()
        // If the matching entry has no "permissions" object, permChecker is left with whatever
        // state it was created with.
        val data = JSONObject(allowFeatures).optJSONArray("data")!!.apply {
            for (i in 0 until length()) {
                val feature = optJSONObject(i)
                if (feature.has("feature1007")) {
                    val permObj = feature.optJSONObject("feature1007")?.optJSONObject("permissions")
                    permObj?.let { permChecker.setPermissions(it) }
                    // Only the first matching feature entry is used
                    break
                }
            }
        }

        canAdd = permChecker.isAllowed(PermissionType.ADD)
        canExport = permChecker.isAllowed(PermissionType.EXPORT)

        // Passing true hides the export and add icons regardless of permissions; see
        // updateToolbar.
        updateToolbar(true)

        binding.rvGoals.layoutManager = if (brokerActivity != null) {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // A tap opens GoalDetailsActivity for that item, using brokerActivity as the context when
        // present. canAdd is forwarded under CHILD_ORDER_ALLOWED, so the detail screen sees the
        // same permission.
        adapter = GoalAdapter(brokerActivity ?: clientActivity, ArrayList()) { item ->
            GoalDetailsActivity.getScreenIntent(brokerActivity ?: clientActivity!!, item)
                .apply {
                    putExtra(CHILD_ORDER_ALLOWED, canAdd)
                }
                .also {
                    startActivity(it)
                }
        }
        binding.rvGoals.adapter = adapter

        // The list request is sent only when the fragment is attached and checkAndRefreshReAuth
        // returns false. When it returns true, nothing is fetched here.
        if (isAdded()
            && !AppUtils.checkAndRefreshReAuth(
                requireActivity(),
                session!!
            )
        ) {
            var url = ""
            try {
                JSONObject().put("componentName", "goalStatus")
                // Investor logins use GOAL_LIST_INVESTOR as the base path, and everyone else uses
                // GOAL_LIST. In both cases the query string is concatenated straight onto the
                // ApiUrls constant with no separator added here. selectedUser is appended only
                // when isInvestorLogin is not true.
                if (PanPatterns.isInvestorLogin(
                        this@GoalListFragment,
                        session!!
                    ) == true
                ) {
                    url =
                        "https://${session!!.getSubDomain()}${session!!.getBaseDomain()}${ApiUrls.GOAL_LIST_INVESTOR}" +
                                "summary=true&investorUid=${SessionHelper.getInvestorUid(session)}" + if (PanPatterns.isInvestorLogin(
                                this@GoalListFragment,
                                session!!
                            ) != true
                        ) {
                            "&selectedUser=${SessionHelper.getSelectedUser(session)}"
                        } else {
                            ""
                        }
                } else {
                    url =
                        "https://${session!!.getSubDomain()}${session!!.getBaseDomain()}${ApiUrls.GOAL_LIST}" +
                                "summary=true&investorUid=${SessionHelper.getInvestorUid(session)}" + if (PanPatterns.isInvestorLogin(
                                this@GoalListFragment,
                                session!!
                            ) != true
                        ) {
                            "&selectedUser=${SessionHelper.getSelectedUser(session)}"
                        } else {
                            ""
                        }
                }
            } catch (e: Exception) {
            }

            // Each handler wraps this fragment. SessionExpiredHandler reacts to a 401 status code
            // with the app's session-expired flow.
            ApiClient(
                requireContext(),
                session!!
            ).callApi(
                url,
                DocumentFragment(this@GoalListFragment),
                GoalErrorHandler(this@GoalListFragment),
                FragCasArns(this@GoalListFragment),
                SessionExpiredHandler(this@GoalListFragment)
            )


        }


        // The button is shown only when canAdd is true. A click opens BrokerGoalActivity under a
        // broker host and GoalActivity otherwise.
        binding.layoutHeader.btnSetGoal.apply {
            visibility = if (canAdd) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(
                    if (brokerActivity != null) BrokerGoalActivity.getScreenIntent(
                        brokerActivity!!
                    ) else
                        GoalActivity.getScreenIntent(clientActivity!!)
                )
            }
        }
    }

    /**
     * Returns at once when reauthentication is needed, so no dialog or request is started.
     */
    fun downloadPdf() {
        if (AppUtils.checkAndRefreshReAuth(
                requireActivity(),
                session!!
            )
        ) {
            return
        }

        // On API 29 (Q) or lower without WRITE_EXTERNAL_STORAGE, only the missing storage
        // permissions are requested and the method returns; the launcher callback calls it again
        // after all are granted. On newer versions the download starts directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val perms = AppUtils.getStoragePermissions()
            // If all storage permissions are already granted, this call only logs and returns
            // without downloading.
            if (perms.all { androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), it) == PackageManager.PERMISSION_GRANTED }) {
                AppLogger.d("DB")
            } else {
                val neededPermissions =
                    perms.filter {
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            requireActivity(),
                            it
                        ) != PackageManager.PERMISSION_GRANTED
                    }
                if (neededPermissions.isNotEmpty()) {
                    permissionLauncher.launch(neededPermissions.toTypedArray())
                }
            }
            return
        } else {
            // The dialog cannot be cancelled by the user. It is dismissed in both the success and
            // the error listener, so it closes whichever way the request ends.
            val progressDialog = ProgressDialog(clientActivity ?: brokerActivity)
            progressDialog.setMessage(getString(R.string.txt_downloading_file_please_wait))
            progressDialog.setCancelable(false)
            progressDialog.show()
            val url =
                "https://${session!!.getSubDomain()}${session!!.getBaseDomain()}${ApiUrls.GOAL_LIST_PDF}selectedUser=${SessionHelper.getSelectedUser(session)}"
            val request = GoalRequest(
                url,
                this@GoalListFragment,
                com.android.volley.Response.Listener<ByteArray> { response ->
                    progressDialog.dismiss()
                    // Opening the PDF is posted to the UI thread.
                    requireActivity().runOnUiThread {
                        AppUtils.openPdfFile(
                            requireContext(),
                            response
                        )
                    }
                },
                com.android.volley.Response.ErrorListener {
                    progressDialog.dismiss()
                }
            )
            // The timeout is 5 * 60 * 1000 = 300000 ms, i.e. five minutes. retry always rethrows
            // the error, which in Volley ends retrying and hands the error to the ErrorListener.
            // On a 401, the app's session-expired flow is started first.
            request.retryPolicy = object : com.android.volley.RetryPolicy {
                override fun retry(error: com.android.volley.VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        (getActivity()!!.application as AppApplication).onSessionExpired(
                            getActivity(),
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }

                override fun getCurrentTimeout(): Int {
                    return 5 * 60 * 1000
                }

                override fun getCurrentRetryCount(): Int {
                    return 1
                }
            }
            AppApplication.requestQueue(requireActivity()).add(request)
        }


    }

    /**
     * Fetches the PDF body as raw bytes. The request headers come from AppUtils using the
     * fragment's session. Both overrides call requireActivity, so the fragment must still be
     * attached when Volley invokes them.
     */
    inner class GoalRequest(
        url: String, val fragment: GoalListFragment, callback: com.android.volley.Response.Listener<ByteArray>,
        errorListener: com.android.volley.Response.ErrorListener
    ) : ApiRequest(0, url, callback, errorListener, null) {

        override fun getHeaders(): Map<String, String> {
            return AppUtils.getRequestHeaders(
                fragment.requireActivity(),
                fragment.session!!
            )
        }

        override fun parseNetworkResponse(response: com.android.volley.NetworkResponse): com.android.volley.Response<ByteArray> {
            // Auth cookies from the response are handed to AppUtils before the parent class parses
            // the byte body.
            AppUtils.processAuthCookies(
                fragment.session!!,
                response,
                fragment.requireActivity()
            )
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * Records the host, registers this fragment as the host's current fragment and loads the
     * session singleton. Any other host type leaves both activity fields and session null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is BrokerActivity -> {
                brokerActivity = context
                brokerActivity?.setCurrentFragment(this)
                val application = context.application as AppApplication
                session = UserSession.getInstance(context)
            }

            is ClientActivity -> {
                clientActivity = context
                clientActivity?.setCurrentFragment(this)
                session = UserSession.getInstance(context)
                val application = context.application as AppApplication
            }
        }
    }

    /**
     * iv_share starts downloadPdf. iv_pdf_download asks the host to show screen 67 under a broker,
     * or 83 under a client.
     */
    override fun onToolbarIconClick(view: ImageView) {
        val id = view.id
        if (id != R.id.iv_pdf_download) {
            if (id == R.id.iv_share) {
                downloadPdf()
            }
        } else {
            // Screen codes understood by the host activities
            val broker = brokerActivity
            if (broker != null) {
                broker.displayView(67, null)
            } else {
                clientActivity?.displayView(83, null)
            }
        }
    }

    /**
     * Does nothing when the fragment is detached. The title changes when the subdomain equals
     * "mfbazaar", ignoring case.
     */
    fun updateToolbar(isFetchCarding: Boolean) {
        if (!isAdded()) return
        val fragToolbar =
            getChildFragmentManager().findFragmentById(R.id.frag_toolBar) as ToolbarFragment?
        val toolbar_str =
            if (session!!.getSubDomain().equals("mfbazaar", true)) getString(R.string.invest_for_a_purpose) else getString(
                R.string.toolBar_title_goal
            )
        // Each icon shows only when isFetchCarding is false and the permission allows it. For
        // example, false with canExport true and canAdd false shows only the export icon.
        val export: Boolean = !isFetchCarding && canExport
        val add: Boolean = !isFetchCarding && canAdd
        fragToolbar?.setUpToolBar(toolbar_str, true, export, add, false)
        // Setting the listener routes toolbar clicks to onToolbarIconClick.
        fragToolbar?.toolbarListener = this
    }


    /**
     * Static helpers take the fragment as a parameter, which lets outside callers reach its
     * private binding.
     */
    companion object {

        const val DEFAULT_POSITION = 0

        fun getBinding(o: GoalListFragment): FragmentGoalListBinding {
            return o.binding
        }

        /**
         * Does nothing when the fragment is detached. With a null session,
         * `null.equals("mfbazaar", true)` is false, so the Goal texts are used.
         */
        fun updateTitleText(o: GoalListFragment) {
            if (!o.isAdded()) return
            val titleText =
                if (o.session?.getSubDomain().equals("mfbazaar", true)) o.getString(R.string.plan_investment_to_achieve_your_goals) + " Purpose"
                else o.getString(R.string.plan_investment_to_achieve_your_goals) + " Goal"

            o.binding.layoutHeader.tvTitle.setText(titleText)
            val buttonText = if (o.session?.getSubDomain().equals("mfbazaar", true)) "Set New Investment Purpose" else o.getString(R.string.set_new_investment_goal)
            o.binding.layoutHeader.btnSetGoal.setText(buttonText)

        }

        /**
         * The total shown is the `value` argument, not a field from `values`. currentValue is
         * truncated before formatting, so 1234.99 shows as 1234; a missing key gives NaN, which
         * converts to 0.
         */
        fun updateValues(o: GoalListFragment, values: JSONObject, value: Double) {
            try {
                val projectedValue = values.optDouble("projectedValue")
                val currentValue = values.optDouble("currentValue").toInt()
                val formattedNumber: String = PanPatterns.formatAmount(value)
                val formattedNumber1: String =
                    PanPatterns.formatAmount(currentValue.toDouble())
                o.binding.tvTotalValue.text = formattedNumber
                o.binding.tvCurrentValue.text = formattedNumber1


            } catch (e: Exception) {
            }
        }
    }

    /** The goals report, as the permission result asks for it. */
    fun downloadReport() = downloadPdf()
}
