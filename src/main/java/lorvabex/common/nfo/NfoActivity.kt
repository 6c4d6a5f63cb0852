/*
 * Shows a paged list of NFO schemes and sends a tapped scheme to an investor-profile screen chosen
 * by exchange. onCreate sets up the binding, session and database, then calls loadPage, which
 * picks a list URL from the login state. loadPage sends a GET whose request subclass adds session
 * headers and passes response headers back to the session. A tap goes through
 * checkFeatureAndProceed (a feature gate, or a login prompt) and then openProfileActivity. The
 * other load methods share one pattern: check session expiry, show a non-cancelable progress
 * dialog, build the URL from sub-domain, base domain, path and selected user, run it through
 * prepareUrl, and queue a request whose listeners get that dialog.
 */
package lorvabex.common.nfo

import app.action.DialogActionHandler
import app.adapter.NfoAdapter
import app.alert.AlertDialogBuilder
import app.anim.AnimationCallback
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import androidx.appcompat.app.AppCompatActivity
import app.broker.onboarding.DismissClickListener
import app.broker.onboarding.SchemeDetailsListener
import app.callback.ApiRequestBuilder
import app.callback.ResponseHandler
import app.clientsearch.ClickHandler
import app.databinding.ActivityNfoBinding
import app.session.SessionHelper
import app.network.RequestRetryPolicy
import app.nfo.InvestorDetailsRequest
import app.nfo.InvestorRetryPolicy
import app.nfo.NfoClickListener
import app.nfo.NfoDetailsRequest
import app.nfo.NfoPageRequestFactory
import app.nfo.NfoScrollListener
import app.nfo.TransactionListRequest
import app.nfo.TransactionRetryPolicy
import app.response.DispatchingCallback
import app.response.ListenerHandler
import app.response.ResponseCallback2
import app.response.ResponseDispatcher
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import app.widget.DialogResponseListener
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.common.allprofiles.BseProfileActivity
import lorvabex.common.allprofiles.MfuProfileActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.debugmode.db.ApiDataBase
import org.json.JSONObject
import java.util.ArrayList
import java.util.Objects

/**
 * checkFeatureAndProceed is this activity's NfoClickListener override, and the activity itself is
 * passed as a listener to the adapter and the request callbacks.
 */
class NfoActivity : AppCompatActivity(), NfoClickListener {
    /**
     * Set in onCreate before anything else uses it; almost every method dereferences it with !!,
     * so none of them may run before onCreate.
     */
    var userSession: UserSession? = null
    /**
     * Holds the page most recently requested, because loadPage writes it before building the URL.
     */
    var currentPage: Int = 1

    var selectedTabIndex: Int = 0
    var retryCount: Int = 0
    var pageCount = 0
    var isLoading = false
    lateinit var mNfoAdapter: NfoAdapter
    /**
     * Used with !! by trackEvent and saveApiLog, so those need onCreate to have run.
     */
    var database: ApiDataBase? = null
    lateinit var binding: ActivityNfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The binding must exist before loadPage, which toggles the shimmer and load-more views
        // straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nfo)
        database = ApiDataBase.getInstance(this.applicationContext)
        userSession = UserSession.getInstance(this)
        // The first page is requested before the adapter exists; loadPage only queues the request
        // here, and the adapter is attached a few lines below.
        loadPage(currentPage)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter starts with an empty list.
        mNfoAdapter = NfoAdapter(this, ArrayList(), this)

        binding.rvNfoList.layoutManager = layoutManager
        binding.rvNfoList.adapter = mNfoAdapter

        // The scroll listener gets the same layout manager the RecyclerView uses, together with
        // this activity.
        binding.rvNfoList.addOnScrollListener(NfoScrollListener(this, layoutManager))
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    fun openProfileActivity(scheme: JSONObject) {
        val bundle = Bundle()
        bundle.putString("schemeId", SessionHelper.getSchemeId(scheme))
        bundle.putString("SchemeName", scheme.optString("schemeName"))
        bundle.putString("schemeObj", scheme.toString())
        // Picks the exchange code. With several exchanges, AppApplication.selectedExchange wins
        // unless it is empty, in which case the session's exchange type is used. With only one,
        // the enabled exchanges are checked in the order NSE, BSE, MFU. For example, a user with
        // only BSE and MFU enabled gets "2". If nothing is enabled the code is "".
        val userType: String? = if (userSession!!.hasMultipleExchanges()) {
            var selectedExchange = AppApplication.selectedExchange
            // An empty selectedExchange counts as "no exchange selected"
            if (selectedExchange == "") {
                selectedExchange = userSession!!.getExchangeType()
            }
            selectedExchange
        } else {
            if (userSession!!.isNseEnabled()) {
                "1"
            } else if (userSession!!.isBseEnabled()) {
                "2"
            } else if (userSession!!.isMfuEnabled()) {
                "3"
            } else {
                ""
            }
        }
        val targetIntent: Intent
        // "0" refuses with a toast, "1" opens the NSE profile, "2" either fetches investor details
        // or opens the BSE profile, and "3" falls through to the shared extras below. Any other
        // value, including "" and null, returns without doing anything.
        when (userType) {
            "0" -> {
                Toast.makeText(
                    this@NfoActivity,
                    "Profile Creation not allowed. Please contact Administrator",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            "1" -> {
                targetIntent = Intent(this@NfoActivity, NseProfileActivity::class.java)
                bundle.putString("type", "investmentProfile")
                bundle.putString("transactionRoute", "nfo")
                targetIntent.putExtras(bundle)
                startActivity(targetIntent)
                return
            }
            "2" -> {
                // With the BSE profile flag set, the investor details are fetched before going on
                if (userSession?.getBseProfileFlag().equals("1", true)) {
                    // The expiry check runs before the progress dialog is created, so an expired
                    // session never leaves a dialog behind.
                    if (AppUtils.isSessionExpired(this, userSession!!))
                        return
                    // The arguments are indeterminate true and cancelable false, so the user
                    // cannot dismiss the dialog while the request runs.
                    val appsDialog = ProgressDialog.show(this, null, null, true, false)
                    appsDialog.setContentView(R.layout.progress_layout)
                    Objects.requireNonNull(appsDialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    var url = ""
                    try {
                        val params = JSONObject()
                        val uId: String
                        // A logged-in broker is looked up by the uid inside the broker user data.
                        // Everyone else uses the session's own user id.
                        uId = if (userSession?.isLoggedIn() == true) {
                            if (userSession?.getUserType() == "broker") {
                                val userData = AppUtils.getBrokerUserData(userSession!!)
                                userData.optString("uid")
                            } else {
                                userSession?.getUserId().toString()
                            }
                        } else {
                            userSession?.getUserId().toString()
                        }
                        params.put("uid", uId)
                        // The same uid goes into both the JSON params and the investorUid query
                        // parameter. Only the URL is sent, because the request below receives no
                        // body.
                        url = "https://" + userSession?.getSubDomain() + userSession?.getBaseDomain() + ApiUrls.URL_INVESTOR_PROFILE + "?investorUid=" + uId + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                    } catch (e: java.lang.Exception) {
                        if (!isFinishing)
                            if (appsDialog.isShowing) {
                                appsDialog.dismiss()
                            }
                    }
                    url = AppUtils.prepareUrl(userSession!!, url)
                    // The progress dialog goes to both listeners, so whichever one receives the
                    // outcome can close it.
                    val dataListener = ApiRequestBuilder(appsDialog, this, url)
                    val errorListener = DispatchingCallback<String>(appsDialog, 20, this@NfoActivity)
                    val request = InvestorDetailsRequest(url, this@NfoActivity, dataListener, errorListener)
                    request.setRetryPolicy(InvestorRetryPolicy(this@NfoActivity))
                    AppApplication.requestQueue(this@NfoActivity).add(request)
                    // Nothing is navigated to here; what happens next is up to the response
                    // listener.
                    return
                }
                targetIntent = Intent(this@NfoActivity, BseProfileActivity::class.java)
                bundle.putString("type", "investmentProfile")
                bundle.putString("transactionRoute", "nfo")
                targetIntent.putExtras(bundle)
                startActivity(targetIntent)
                return
            }
            "3" -> {
                targetIntent = Intent(this@NfoActivity, MfuProfileActivity::class.java)
            }
            else -> return
        }
        // Only the "3" branch reaches this point. The other branches either return or start their
        // own intent with the same extras.
        bundle.putString("type", "investmentProfile")
        bundle.putString("transactionRoute", "nfo")
        targetIntent.putExtras(bundle)
        startActivity(targetIntent)
    }

    override fun checkFeatureAndProceed(mNfo: JSONObject) {

        if (userSession!!.isLoggedIn()) {
            // A null or empty feature list counts as having no features and shows the refusal
            // dialog.
            if (userSession!!.getFeatureList() != null && !TextUtils.isEmpty(userSession!!.getFeatureList())) {
                try {
                    // The gate uses the session's exchange type, even though openProfileActivity
                    // may route by AppApplication.selectedExchange when several exchanges are
                    // enabled.
                    val respType = userSession!!.getExchangeType()
                    val menuItems = userSession!!.getFeatureList()
                    // Each exchange type needs its own feature to be enabled
                    if (respType == "1") {
                        // A case-sensitive substring test on the whole feature-list string. Each
                        // exchange code has its own feature code, and any other exchange type is
                        // refused.
                        if (menuItems!!.contains("feature1017", false)) {
                            openProfileActivity(mNfo)
                        } else {
                            showFeatureNotAllowed()
                        }
                    } else {
                        if (respType == "2") {
                            if (menuItems!!.contains("feature1021", false)) {
                                openProfileActivity(mNfo)
                            } else {
                                showFeatureNotAllowed()
                            }
                        } else if (respType == "3") {
                            if (menuItems!!.contains("feature1024", false)) {
                                openProfileActivity(mNfo)
                            } else {
                                showFeatureNotAllowed()
                            }
                        } else {
                            showFeatureNotAllowed()
                        }
                    }
                } catch (e: Exception) {
                }

            } else {
                showFeatureNotAllowed()
            }
        } else {
            // A logged-out user gets a login prompt built from the dialog_factsheet_pdf layout,
            // with new header, button and body texts instead of opening a profile.
            val builder = AlertDialog.Builder(this@NfoActivity)
            val inflater = this@NfoActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
            val dailogLayout = inflater.inflate(R.layout.dialog_factsheet_pdf, null)
            builder.setView(dailogLayout)
            val dialog = builder.create()
            var tv_header: TextView = dailogLayout.findViewById(R.id.textView28)
            tv_header.text = getString(R.string.alert)
            var btn_no: TextView = dailogLayout.findViewById(R.id.textView31)
            btn_no.text = getString(R.string.txt_cancel)
            var btn_yes: TextView = dailogLayout.findViewById(R.id.textView36)
            btn_yes.text = getString(R.string.login)
            var tv_body: TextView = dailogLayout.findViewById(R.id.textView30)
            tv_body.text = getString(R.string.login_dailog_msg)
            var user_icon: ImageView = dailogLayout.findViewById(R.id.imageView15)
            user_icon.setImageResource(R.mipmap.logout_128)
            tv_header.isSelected = true
            // The window background is made transparent, so only the inflated layout is drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Cancel closes the dialog. The login button is handled by ClickHandler with code 14
            // and gets the dialog as well.
            btn_no.setOnClickListener(DismissClickListener(dialog, 2))
            btn_yes.setOnClickListener(ClickHandler(this, 14, dialog))
            dialog.show()
        }
    }

    /**
     * Requests scheme details for one app id with type=0. Headers come from AuthenticatedRequest,
     * and the success listener receives schemeObj so it can continue with that scheme.
     */
    fun loadSchemeDetails(mfuSchemeName: String, schemeObj: JSONObject) {

        if (AppUtils.isSessionExpired(this, userSession!!))
            return
        val appsDialog = ProgressDialog.show(this, null, null, true, false)
        // The default progress content is replaced with progress_layout after the dialog is
        // already showing.
        appsDialog.setContentView(R.layout.progress_layout)
        Objects.requireNonNull(appsDialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var url = "https://" + userSession?.getSubDomain() + userSession?.getBaseDomain() +
                ApiUrls.URL_SCHEME_DETAILS + "?appid=" + mfuSchemeName +
                "&type=0" + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        url = AppUtils.prepareUrl(userSession!!, url)
        val dataListener = SchemeDetailsListener(appsDialog, this, url, schemeObj)
        val errorListener = ResponseDispatcher<String>(this, 21, appsDialog)

        val request = AuthenticatedRequest(
                url,
                this,
                dataListener,
                errorListener
        )
        // Despite its name, NoopErrorListener is a retry policy: a failure is reported at once,
        // with no second attempt.
        request.setRetryPolicy(NoopErrorListener())
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Fetches investment details with type=0. result is handed to ResponseHandler together with the
     * code 5.
     */
    fun loadInvestmentDetails(result: JSONObject?) {

        if (AppUtils.isSessionExpired(this, userSession!!))
            return
        val appsDialog = ProgressDialog.show(this, null, null, true, false)
        appsDialog.setContentView(R.layout.progress_layout)
        Objects.requireNonNull(appsDialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var url = "https://" + userSession?.getSubDomain() + userSession?.getBaseDomain() +
                ApiUrls.URL_INVESTMENT_DETAILS + "?type=0&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        url = AppUtils.prepareUrl(userSession!!, url)
        // result is dereferenced with !!, so the caller must pass a non-null object.
        val dataListener = ResponseHandler<String>(appsDialog, this, url, result!!, 5)
        val errorListener = ResponseCallback2<String>(this, 20, appsDialog)
        val request = NfoDetailsRequest(
                url,
                this,
                dataListener,
                errorListener
        )

        request.setRetryPolicy(RequestRetryPolicy())

        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Same pattern as loadInvestmentDetails, but for the transaction list. object1 is handed to
     * DialogResponseListener as given and may be null.
     */
    fun loadTransactionList(object1: JSONObject?) {

        if (AppUtils.isSessionExpired(this, userSession!!))
            return
        val appsDialog = ProgressDialog.show(this, null, null, true, false)
        appsDialog.setContentView(R.layout.progress_layout)
        Objects.requireNonNull(appsDialog.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var url = "https://" + userSession?.getSubDomain() + userSession?.getBaseDomain() + ApiUrls.URL_TRANSACTION_LIST + "?type=0&selectedUser=" + SessionHelper.getSelectedUser(userSession)
        url = AppUtils.prepareUrl(userSession!!, url)
        val dataListener = DialogResponseListener(appsDialog, this, object1, 12)
        val errorListener = ListenerHandler<String>(this, 19, appsDialog)
        val request = TransactionListRequest(url, this, dataListener, errorListener)
        request.setRetryPolicy(TransactionRetryPolicy(this))
        AppApplication.requestQueue(this).add(request)
    }

    /**
     * Shared by every refusal path in checkFeatureAndProceed.
     */
    fun showFeatureNotAllowed() {
        AlertDialogBuilder(DialogActionHandler(12)).
                show(this,
                        getString(R.string.alert),
                        getString(R.string.alert_dialog_feature_not_allowed),
                        getString(R.string.ok), "", true, false)
    }

    fun loadPage(page: Int) {
        // Stored first, so currentPage matches the page being fetched even if this method returns
        // early.
        currentPage = page
        // Later pages use the load-more loader instead of the main one
        if (page > 1) {
            binding.layoutLoadMore.llLoadMore.visibility = View.VISIBLE
            binding.layoutLoadMore.shimmerLoadMore.startShimmer()
            binding.shimmerNfo.stopShimmer()
            binding.shimmerNfo.visibility = View.GONE
        } else {
            binding.layoutLoadMore.llLoadMore.visibility = View.GONE
            binding.layoutLoadMore.shimmerLoadMore.stopShimmer()
            binding.shimmerNfo.startShimmer()
            binding.shimmerNfo.visibility = View.VISIBLE
        }
        var url = ""

        // Four URL cases, all with pageSize 20 and the page number. A logged-in broker with no
        // selected client gets the broker list without selectedUser. Any other logged-in user gets
        // the client list with selectedUser. A logged-out user gets the public list. An empty
        // sub-domain falls back to "demo" plus the base domain. For example, a logged-out user on
        // page 3 gets the public list with currentPage=3.
        if (!TextUtils.isEmpty(userSession!!.getSubDomain())) {
            if (userSession!!.isLoggedIn()) {
                if (userSession?.getUserType() == "broker") {
                    if (userSession!!.getSelectedClientId() == "") {

                        url = "https://" + userSession?.getSubDomain() + userSession!!.getBaseDomain() + ApiUrls.URL_BROKER_NFO_LIST + "?filters=[]&orderBy=schemeGroupName&orderByDesc=false&pageSize=" + 20 + "&currentPage=" + page
                    } else {
                        url = "https://" + userSession?.getSubDomain() + userSession!!.getBaseDomain() + ApiUrls.URL_NFO_LIST + "?filters=[]&orderBy=schemeGroupName&orderByDesc=false&pageSize=" + 20 + "&currentPage=" + page + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                    }
                } else {

                    url = "https://" + userSession?.getSubDomain() + userSession!!.getBaseDomain() + ApiUrls.URL_NFO_LIST + "?filters=[]&orderBy=schemeGroupName&orderByDesc=false&pageSize=" + 20 + "&currentPage=" + page + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)

                }
                // Only the logged-in path checks expiry, and it does so after the URL is built; if
                // the session has expired, no request is queued.
                if (AppUtils.isSessionExpired(this, userSession!!))
                    return
            } else {
                url = "https://" + userSession?.getSubDomain() + userSession!!.getBaseDomain() + ApiUrls.URL_NFO_LIST_PUBLIC + "?filters=[]&orderBy=schemeGroupName&orderByDesc=false&pageSize=" + 20 + "&currentPage=" + page
            }
        } else {
            url = "https://demo" + userSession!!.getBaseDomain() + ApiUrls.URL_NFO_LIST_PUBLIC + "?filters=[]&orderBy=schemeGroupName&orderByDesc=false&pageSize=" + 20 + "&currentPage=" + page
        }
        url = AppUtils.prepareUrl(userSession!!, url)

        val dataListener = NfoPageRequestFactory(this, url, page)
        val errorListener = AnimationCallback(18, this)
        val request: NfoActivity.AuthenticatedSchemeRequest = NfoActivity.AuthenticatedSchemeRequest(
                url,
                this,
                dataListener,
                errorListener
        )
        // Every failure is rethrown, so the request is never retried. A 401 also brings up the
        // app-wide session-expired dialog before the error reaches AnimationCallback.
        request.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                // A 401 response means the session has expired
                if (error.networkResponse?.statusCode == 401) {

                    (this@NfoActivity.application as AppApplication).showSessionDialog(
                            this@NfoActivity,
                            this@NfoActivity.getString(R.string.txt_session_expired),
                            this@NfoActivity.getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                    )
                }
                throw error
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            // Timeout in milliseconds: 50 seconds.
            override fun getCurrentTimeout(): Int {
                return 50000
            }
        })

        AppApplication.requestQueue(this).add(request)
    }

    /**
     * A GET string request for the scheme-details call. Each call reads its headers from the
     * current session, so a token refreshed by an earlier response is used.
     */
    class AuthenticatedRequest(
            url: String,
            private val activity: NfoActivity,
            dataListener: SchemeDetailsListener,
            errorListener: ResponseDispatcher<*>
    ) : StringRequest(
            Request.Method.GET, url,
            dataListener, errorListener
    ) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): Map<String, String> {
            return AppUtils.getHeaders(activity.applicationContext, activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
            // The session is updated from the raw response before the parsed string goes to the
            // data listener.
            AppUtils.updateSession(activity.userSession!!, response, activity.applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    /**
     * The same header and session handling as AuthenticatedRequest, typed for the NFO page
     * listeners used by loadPage.
     */
    class AuthenticatedSchemeRequest(
            url: String,
            private val activity: NfoActivity,
            dataListener: NfoPageRequestFactory,
            errorListener: AnimationCallback
    ) : StringRequest(
            Request.Method.GET, url,
            dataListener, errorListener
    ) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): Map<String, String> {
            // Headers are rebuilt for each request, so every page fetch sends the latest session
            // values.
            return AppUtils.getHeaders(activity.applicationContext, activity.userSession!!)
        }

        override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
            // Runs for every page response, so session data from a later page replaces data from
            // an earlier one.
            AppUtils.updateSession(activity.userSession!!, response, activity.applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    fun trackEvent(Funds: String, action: String, event: String, screenName: String, NA: String) {
        // The fourth field is always "Top Scheme", whatever the caller passes.
        val analyticsEvent = AnalyticsEvent(Funds, action, event, "Top Scheme", screenName, NA)
        // The insert is handed to the shared executor instead of running on the calling thread.
        AppExecutors.getInstance().executor.execute({
            database!!.analyticsDao().insert(analyticsEvent)
        })
    }

    /**
     * Fails the request on every error without a retry and reports a fixed 50-second timeout.
     */
    class NoopErrorListener : RetryPolicy {
        override fun retry(error: VolleyError) {
            // Throwing ends the request, and Volley delivers this error to the request's error
            // listener.
            throw error
        }

        override fun getCurrentRetryCount(): Int {
            return 50000
        }

        override fun getCurrentTimeout(): Int {
            return 50000
        }
    }

    // Names the shared listeners and dispatchers use for members of this screen.
    val mSession: UserSession? get() = userSession
    /**
     * Both names read the same userSession field, so they are null until onCreate has run.
     */
    val session: UserSession? get() = userSession

    /** Stores one API call in the debug log table, with this screen's name. */
    fun saveApiLog(url: String?, method: String?, response: String?, dateTime: String?, apiName: String?) {
        // The analytics event type is reused as the log row. The screen name comes from the
        // runtime class name, and the row goes to apiDataDao rather than analyticsDao.
        val event = AnalyticsEvent(url, method, response, javaClass.simpleName, dateTime, apiName)
        AppExecutors.getInstance().executor.execute { database!!.apiDataDao().insert(event) }
    }

    /** Onboarding route after the BSE investor lookup, exchange "1": the scheme details for the app id. */
    fun startBseOnBoarding(appId: String, result: JSONObject) = loadSchemeDetails(appId, result)

    /** Onboarding route for exchange "2": the investment details. */
    fun startNseOnBoarding(result: JSONObject) = loadInvestmentDetails(result)

    /** Onboarding route for other exchanges: the transaction list. */
    fun startMfuOnBoarding(result: JSONObject) = loadTransactionList(result)

    /** A request shown with a progress dialog failed: the dialog closes and the error is reported. */
    fun onRequestError(dialog: android.app.Dialog?, error: VolleyError) {
        // A dialog is dismissed only while the activity is not finishing and the dialog is
        // showing, because dismissing one whose window is gone can throw. The error itself is
        // handled either way.
        if (!isFinishing && dialog != null && dialog.isShowing) dialog.dismiss()
        AppUtils.handleVolleyError(error, userSession!!, applicationContext, "")
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
