/*
 * Shows a paged, sortable list of schemes from the server, with return-period chips, a category
 * dropdown and a fund filter, and sends a picked scheme to a fact sheet or to an NSE, BSE or MFU
 * profile flow. onCreate reads the intent extras and sets the exchange flags and the chips. It
 * then loads page 1 and queues the objectives and names requests, whose replies come back through
 * the shared listeners into populateObjectives and setFundNames. Chip, filter and activity-result
 * events reset currentPage to 1 and call loadSchemes again. Each URL is built from the session's
 * domain and server, or from the "demo" host when the domain is empty, and passes through
 * appendRefreshKey before it joins the app's one request queue.
 */
package lorvabex.common.velvozo

import app.callback4.ActionCallback
import adapters.ReturnAdapter
import adapters.TopSchemeAdapter
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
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
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.BaseActivity
import broker.callbacks.FundItemClickListener
import app.callbacks.MultiCallback
import app.ui.click.ClickActionRouter
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.iw.ninestar.R
import com.iw.ninestar.databinding.ActivityVelvoZoBinding
import details.SchemeInfoCallback
import dialogs.DialogDismissListener
import app.response.DispatchingCallback
import lorvabex.activity.AppApplication
import lorvabex.common.allprofiles.BseProfileActivity
import lorvabex.common.allprofiles.MfuProfileActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.factsheet.FactSheetActivity
import invite.InviteCallback
import kotlin.jvm.internal.Ref
import listeners.FilterListener
import listeners.ReturnPeriodListener
import app.mandate.request.DispatchingCallback as MandateDispatchingCallback
import org.json.JSONArray
import org.json.JSONObject
import app.portfolio.CallbackDispatcher
import app.callbacks2.ActivityResponseCallback
import schemes.ActivityRetryPolicy
import app.velvozo.CategoryFilterSheet
import app.velvozo.FactSheetYearReturn
import schemes.HistoryRetryPolicy
import app.velvozo.IinResponseListener
import schemes.InvestorRequest
import schemes.NameRetryPolicy
import schemes.NameSortRequest
import schemes.ObjectivesRetryPolicy
import schemes.PlainRetryPolicy
import schemes.ProgressErrorListener
import schemes.SchemeHistoryRequest
import schemes.SchemeInfoRequest
import schemes.SchemeRetryPolicy
import app.velvozo.VelvoZoClickListener
import app.velvozo.VelvoZoErrorListener
import app.velvozo.VelvoZoHeadersRequest
import schemes.TopSchemeListRequest
import app.velvozo.VelvoZoScrollListener
import app.session.SessionHelper
import task.TaskRunnable
import app.broker.ui.MultiItemClickListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession

class VelvoZoActivity : BaseActivity(), ReturnPeriodListener, TopSchemeAdapter.Listener, FilterListener {

    lateinit var mReturnAdapter: ReturnAdapter
    lateinit var mVelvoZoAdapter: TopSchemeAdapter
    lateinit var mBundle: Bundle
    /**
     * At most one of the three exchange flags is set, from the session's account type in onCreate.
     * loadSchemes sends all three as filters on every page request.
     */
    var hasNseCode = false
    var hasBseCode = false
    @JvmField var hasLoadedFlag = false
    var hasMfuCode = false
    @JvmField var pageSize = 0
    @JvmField var totalPages = 0
    @JvmField var pageCount = 0
    lateinit var mSession: UserSession
    lateinit var apiDataBase: ApiDataBase
    lateinit var binding: ActivityVelvoZoBinding
    var isDynamicFundPick = false
    /**
     * Backs mReturnAdapter and is filled once in onCreate: seven SIP chips on the top-SIP screen,
     * fifteen chips otherwise.
     */
    val returnItems = ArrayList<FactSheetYearReturn>()
    /**
     * Holds the API sort key sent as orderBy, such as "1Year" or "5YearSIPReturn", not the chip
     * label. An unmapped chip label is the one exception, since onReturnPeriodChosen stores it as
     * it is.
     */
    @JvmField var selectedReturnPeriod = "1Year"
    var objectiveId = ""
    var filter = ""
    var toolBarTitle = ""
    var fundId = ""
    var objectiveName = ""
    /**
     * Name filter reused when chips or filters reload page 1; onActivityResult reloads with an
     * empty name instead.
     */
    @JvmField var searchQuery = ""
    /**
     * loadSchemes overwrites this with the page it requests, and every filter or period change
     * sets it back to 1 first.
     */
    @JvmField var currentPage = 1
    /**
     * populateObjectives appends to this in reply order, so objectives[i] matches dropdown
     * position i + 1 behind the leading "All". A second reply appends again instead of replacing.
     */
    var objectives = ArrayList<JSONObject>()
    /** The fund houses of the names reply ([{fundid, fundName}]), the filter sheet's fund list. */
    var funds = ArrayList<JSONObject>()
    lateinit var filterSheet: CategoryFilterSheet

    /**
     * Each load shows its own blocking progress dialog and goes on the app's one request queue. A pending
     * re-authentication stops it before either happens.
     */
    fun loadAppScheme(appId: String, schemeObj: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) return
        val progressDialog = ProgressDialog.show(this, null, null, true, false)
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The URL travels in a Ref holder that is handed to both the listener and the request, so
        // both read the same final string after appendRefreshKey.
        val appUrl = Ref.ObjectRef<String>()
        appUrl.element = "https://" + mSession.domain() + mSession.server() + ApiUrls.appSchemePath +
                "?appid=" + appId + "&type=0&selectedUser=" + SessionHelper.getSelectedUser(mSession)
        appUrl.element = AppUtils.appendRefreshKey(mSession, appUrl.element)
        val listener = IinResponseListener(progressDialog, this, appUrl, schemeObj)
        val errorListener = DispatchingCallback<String>(this, 23, progressDialog)
        val appRequest = SessionRequest(appUrl, this, listener, errorListener)
        // TimeoutRetryPolicy rethrows on the first failure, so this lookup is not retried.
        appRequest.setRetryPolicy(TimeoutRetryPolicy())
        AppApplication.requestQueue(this).add(appRequest)
    }

    /**
     * Same shape as loadAppScheme: re-auth gate, blocking progress dialog and session URL. The
     * reply goes to SchemeInfoCallback with code 5 and errors go to ProgressErrorListener, both
     * holding the dialog.
     */
    fun loadSchemeInfo(schemeObj: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) return
        val progressDialog = ProgressDialog.show(this, null, null, true, false)
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val infoUrl = Ref.ObjectRef<String>()
        infoUrl.element = "https://" + mSession.domain() + mSession.server() + ApiUrls.schemeInfoPath +
                "?type=0&selectedUser=" + SessionHelper.getSelectedUser(mSession)
        infoUrl.element = AppUtils.appendRefreshKey(mSession, infoUrl.element)
        val listener = SchemeInfoCallback(progressDialog, this, infoUrl, schemeObj, 5)
        val errorListener = ProgressErrorListener(this, progressDialog)
        val infoRequest = SchemeInfoRequest(infoUrl, this, listener, errorListener)
        infoRequest.setRetryPolicy(PlainRetryPolicy())
        AppApplication.requestQueue(this).add(infoRequest)
    }

    /**
     * Same shape again, with the scheme-history path; the reply goes to ActionCallback with code 9
     * and HistoryRetryPolicy governs retries.
     */
    fun loadSchemeHistory(schemeObj: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) return
        val progressDialog = ProgressDialog.show(this, null, null, true, false)
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val historyUrl = Ref.ObjectRef<String>()
        historyUrl.element = "https://" + mSession.domain() + mSession.server() + ApiUrls.schemeHistoryPath +
                "?type=0&selectedUser=" + SessionHelper.getSelectedUser(mSession)
        historyUrl.element = AppUtils.appendRefreshKey(mSession, historyUrl.element)
        val listener = ActionCallback(progressDialog, this, schemeObj, 9)
        val errorListener = VelvoZoErrorListener(this, progressDialog)
        val historyRequest = SchemeHistoryRequest(historyUrl, this, listener, errorListener)
        historyRequest.setRetryPolicy(HistoryRetryPolicy())
        AppApplication.requestQueue(this).add(historyRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except Android 8.0 (API 26), which keeps the
        // manifest or default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_scheme)
        apiDataBase = ApiDataBase.getInstance(applicationContext)
        binding.content.tiCategory.visibility = View.VISIBLE
        binding.bannerView.visibility = View.GONE
        val intent = intent
        // The string templates turn an extra that is present but null into the text "null". The
        // toolbar check below guards against that, but objectiveId, objectiveName and filter would
        // carry it.
        objectiveId = if (intent != null && intent.hasExtra("objId")) "${intent.getStringExtra("objId")}" else ""
        objectiveName = if (intent != null && intent.hasExtra("objective")) "${intent.getStringExtra("objective")}" else ""
        filter = if (intent != null && intent.hasExtra("filter")) "${intent.getStringExtra("filter")}" else ""
        toolBarTitle = if (intent != null && intent.hasExtra("toolBarTitle")) "${intent.getStringExtra("toolBarTitle")}" else ""
        isDynamicFundPick = intent != null && intent.hasExtra("isDynamicFundPick") && intent.getBooleanExtra("isDynamicFundPick", false)
        mSession = UserSession.getInstance(this)
        session = mSession
        mBundle = Bundle()
        filterSheet = CategoryFilterSheet(this)
        mReturnAdapter = ReturnAdapter(this, returnItems, this)
        // Account type "1" maps to NSE, "2" to BSE and "3" to MFU; any other value leaves all
        // three flags false.
        when (mSession.accountType()) {
            "1" -> {
                hasNseCode = true
                hasBseCode = false
                hasMfuCode = false
            }
            "2" -> {
                hasNseCode = false
                hasBseCode = true
                hasMfuCode = false
            }
            "3" -> {
                hasNseCode = false
                hasBseCode = false
                hasMfuCode = true
            }
        }
        binding.toolbarTitle.text = if (!TextUtils.isEmpty(toolBarTitle) && toolBarTitle != "null") toolBarTitle else resources.getString(R.string.txt_top_scheme)
        // The fund-pick button appears only for a logged-in broker with no client chosen, and only
        // on the fund-pick title or when the dynamic fund-pick extra is true.
        if (mSession.isLoggedIn) {
            if (mSession.userType() == "broker" &&
                mSession.clientObject.isEmpty() &&
                (toolBarTitle == resources.getString(R.string.txt_fund_pick_name) || isDynamicFundPick)
            ) {
                binding.fundPickButton.visibility = View.VISIBLE
                binding.brokerHint.visibility = View.GONE
            }
        }
        // Any casing of "no" hides the category input.
        if (filter.equals("no", ignoreCase = true)) binding.content.tiCategory.visibility = View.GONE
        // The top-SIP screen sorts by SIP returns and starts on 5 years. Every other title uses
        // point returns and starts on 1 year; onReturnPeriodChosen makes the same split.
        if (toolBarTitle == resources.getString(R.string.dashboard_top_sip_title)) {
            selectedReturnPeriod = "5YearSIPReturn"
            val returnsRecycler = binding.content.returnsRecycler
            returnsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            returnsRecycler.adapter = mReturnAdapter
            for (title in listOf("1Y", "3Y", "5Y", "10Y", "15Y", "20Y", "Since Inception")) {
                returnItems.add(FactSheetYearReturn(title))
            }
            mReturnAdapter.notifyDataSetChanged()
        } else {
            selectedReturnPeriod = "1Year"
            val returnsRecycler = binding.content.returnsRecycler
            returnsRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val linearLayoutManager = returnsRecycler.layoutManager as LinearLayoutManager
            // Tells the horizontal chip list to prefetch six chips at once.
            linearLayoutManager.setInitialPrefetchItemCount(6)
            returnsRecycler.adapter = mReturnAdapter
            for (title in listOf(
                "1D", "7D", "15D", "30D", "3M", "6M", "1Y", "2Y", "3Y", "5Y", "10Y", "15Y", "20Y", "25Y", "Since Inception"
            )) {
                returnItems.add(FactSheetYearReturn(title))
            }
            mReturnAdapter.notifyDataSetChanged()
        }
        val linearLayoutManager2 = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The scheme adapter starts empty; the InviteCallback attached in loadSchemes receives the
        // pages.
        mVelvoZoAdapter = TopSchemeAdapter(this, ArrayList(), this)
        binding.content.schemesRecycler.layoutManager = linearLayoutManager2
        binding.content.schemesRecycler.adapter = mVelvoZoAdapter
        // Page 1 is requested with no name filter before the objectives and names requests are
        // queued.
        loadSchemes(currentPage, "", selectedReturnPeriod)
        val objectivesUrl = Ref.ObjectRef<String>()
        objectivesUrl.element = ""
        // The re-auth check runs only for a real domain and a logged-in user. When it reports a
        // pending re-authentication the objectives request is not sent, so the dropdown stays
        // empty.
        val skipObjectives = !TextUtils.isEmpty(mSession.domain()) && mSession.isLoggedIn && AppUtils.checkAndRefreshReAuth(this, mSession)
        if (!skipObjectives) {
            // Host is "demo" when the session has no domain. The path is chosen as follows: broker
            // with no client gets the broker path, any other logged-in user gets the with-user
            // path plus selectedUser, and a guest gets the public path.
            objectivesUrl.element = if (TextUtils.isEmpty(mSession.domain())) {
                if (mSession.isLoggedIn) {
                    if (mSession.userType() == "broker" && mSession.clientObject.isEmpty()) {
                        "https://demo" + mSession.server() + ApiUrls.objectivesBrokerPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
                    } else {
                        "https://demo" + mSession.server() + ApiUrls.objectivesWithUserPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName&selectedUser=" + SessionHelper.getSelectedUser(mSession)
                    }
                } else "https://demo" + mSession.server() + ApiUrls.objectivesPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            } else {
                if (mSession.isLoggedIn) {
                    if (mSession.userType() == "broker" && mSession.clientObject.isEmpty()) {
                        "https://" + mSession.domain() + mSession.server() + ApiUrls.objectivesBrokerPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
                    } else {
                        "https://" + mSession.domain() + mSession.server() + ApiUrls.objectivesWithUserPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName&selectedUser=" + SessionHelper.getSelectedUser(mSession)
                    }
                } else "https://" + mSession.domain() + mSession.server() + ApiUrls.objectivesPath + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            }
            objectivesUrl.element = AppUtils.appendRefreshKey(mSession, objectivesUrl.element)
            val objRequest = VelvoZoHeadersRequest(
                objectivesUrl,
                this,
                DispatchingCallback<String>(this, 22, objectivesUrl),
                MandateDispatchingCallback(this, 29)
            )
            objRequest.setRetryPolicy(ObjectivesRetryPolicy(this))
            AppApplication.requestQueue(this).add(objRequest)
        }
        val namesUrl = Ref.ObjectRef<String>()
        namesUrl.element = ""
        // This calls the re-auth check a second time, on its own, for the names request.
        val skipNames = !TextUtils.isEmpty(mSession.domain()) && mSession.isLoggedIn && AppUtils.checkAndRefreshReAuth(this, mSession)
        if (!skipNames) {
            // Same host and path choice as the objectives URL, sorted by name instead of
            // objective.
            namesUrl.element = if (TextUtils.isEmpty(mSession.domain())) {
                if (mSession.isLoggedIn) {
                    if (mSession.userType() == "broker" && mSession.clientObject.isEmpty()) {
                        "https://demo" + mSession.server() + ApiUrls.namesBrokerPath + "?orderBy=name&orderByDesc=false"
                    } else {
                        "https://demo" + mSession.server() + ApiUrls.namesWithUserPath + "?orderBy=name&orderByDesc=false&selectedUser=" + SessionHelper.getSelectedUser(mSession)
                    }
                } else "https://demo" + mSession.server() + ApiUrls.namesPath + "?orderBy=name&orderByDesc=false"
            } else {
                if (mSession.isLoggedIn) {
                    if (mSession.userType() == "broker" && mSession.clientObject.isEmpty()) {
                        "https://" + mSession.domain() + mSession.server() + ApiUrls.namesBrokerPath + "?orderBy=name&orderByDesc=false"
                    } else {
                        "https://" + mSession.domain() + mSession.server() + ApiUrls.namesWithUserPath + "?orderBy=name&orderByDesc=false&selectedUser=" + SessionHelper.getSelectedUser(mSession)
                    }
                } else "https://" + mSession.domain() + mSession.server() + ApiUrls.namesPath + "?orderBy=name&orderByDesc=false"
            }
            namesUrl.element = AppUtils.appendRefreshKey(mSession, namesUrl.element)
            val sortRequest = NameSortRequest(
                namesUrl,
                this,
                ActivityResponseCallback(this, 21, namesUrl),
                MultiCallback(20, this)
            )
            sortRequest.setRetryPolicy(NameRetryPolicy(this))
            AppApplication.requestQueue(this).add(sortRequest)
        }
        // The filter button, fund-pick button and the iv_filter_top_scheme view share
        // VelvoZoClickListener, told apart by codes 1, 0 and 2.
        binding.filterButton.setOnClickListener(VelvoZoClickListener(this, 1))
        binding.brokerHint.setOnClickListener(ClickActionRouter(5, this))
        // The scroll listener is given the schemes list's own vertical layout manager.
        binding.content.schemesRecycler.addOnScrollListener(VelvoZoScrollListener(this, linearLayoutManager2))
        binding.fundPickButton.setOnClickListener(VelvoZoClickListener(this, 0))
        findViewById<View>(R.id.iv_filter_top_scheme).setOnClickListener(VelvoZoClickListener(this, 2))
    }

    /**
     * Turns a chip label into an API sort key, then reloads page 1 with the current search. For
     * example, "3Y" becomes "3YearSIPReturn" on the top-SIP screen and "3Year" elsewhere. Labels
     * are matched without case.
     */
    override fun onReturnPeriodChosen(returnChosen: String) {
        selectedReturnPeriod = returnChosen
        val apiReturn: String
        if (toolBarTitle == resources.getString(R.string.dashboard_top_sip_title)) {
            apiReturn = when {
                returnChosen.equals("1Y", ignoreCase = true) -> "1YearSIPReturn"
                returnChosen.equals("3Y", ignoreCase = true) -> "3YearSIPReturn"
                returnChosen.equals("5Y", ignoreCase = true) -> "5YearSIPReturn"
                returnChosen.equals("10Y", ignoreCase = true) -> "10YearSIPReturn"
                returnChosen.equals("15Y", ignoreCase = true) -> "15YearSIPReturn"
                returnChosen.equals("20Y", ignoreCase = true) -> "20YearSIPReturn"
                returnChosen.equals("Since Inception", ignoreCase = true) -> "sinceInceptionSIPReturn"
                else -> {
                    currentPage = 1
                    loadSchemes(currentPage, searchQuery, selectedReturnPeriod)
                    return
                }
            }
        } else {
            apiReturn = when {
                returnChosen.equals("1D", ignoreCase = true) -> "1Day"
                returnChosen.equals("7D", ignoreCase = true) -> "7Day"
                returnChosen.equals("15D", ignoreCase = true) -> "15Day"
                returnChosen.equals("30D", ignoreCase = true) -> "30Day"
                returnChosen.equals("3M", ignoreCase = true) -> "3Month"
                returnChosen.equals("6M", ignoreCase = true) -> "6Month"
                returnChosen.equals("1Y", ignoreCase = true) -> "1Year"
                returnChosen.equals("2Y", ignoreCase = true) -> "2Year"
                returnChosen.equals("3Y", ignoreCase = true) -> "3Year"
                returnChosen.equals("5Y", ignoreCase = true) -> "5Year"
                returnChosen.equals("10Y", ignoreCase = true) -> "10Year"
                returnChosen.equals("15Y", ignoreCase = true) -> "15Year"
                returnChosen.equals("20Y", ignoreCase = true) -> "20Year"
                returnChosen.equals("25Y", ignoreCase = true) -> "25Year"
                returnChosen.equals("Since Inception", ignoreCase = true) -> "sinceInceptionReturn"
                else -> {
                    currentPage = 1
                    loadSchemes(currentPage, searchQuery, selectedReturnPeriod)
                    return
                }
            }
        }
        selectedReturnPeriod = apiReturn
        currentPage = 1
        loadSchemes(currentPage, searchQuery, selectedReturnPeriod)
    }

    /**
     * Item changes in the adapter need no action on this screen.
     */
    override fun onItemChanged(position: Int, item: JSONObject) {}
    /**
     * Opens the fact sheet whether or not the user is logged in. The name comes from
     * schemeGroupName when the scheme has that key and from schemeName otherwise.
     */
    override fun onFactSheetRequested(mSchemeObj: JSONObject) {
        // mBundle is one field shared by all calls, so keys set by earlier calls, such as "type"
        // or "transactionRoute", stay in it and go along with later intents.
        mBundle.putString("schemeId", SessionHelper.getSchemeId(mSchemeObj))
        if (mSchemeObj.has("schemeGroupName")) {
            mBundle.putString("SchemeName", mSchemeObj.optString("schemeGroupName"))
        } else {
            mBundle.putString("SchemeName", mSchemeObj.optString("schemeName"))
        }
        mBundle.putString("schemeObj", mSchemeObj.toString())

        val intent = Intent(this, FactSheetActivity::class.java)
        intent.putExtras(mBundle)
        startActivity(intent)
    }

    /**
     * A logged-in user goes to the profile flow of their exchange; a guest gets a login prompt.
     */
    override fun onSchemeSelected(mSchemeObj: JSONObject) {
        if (mSession.isLoggedIn) {
            mBundle.putString(
                "schemeId",
                SessionHelper.getSchemeId(mSchemeObj)
            )
            if (mSchemeObj.has("schemeGroupName")) {
                mBundle.putString(
                    "SchemeName",
                    mSchemeObj.optString("schemeGroupName")
                )
            } else {
                mBundle.putString(
                    "SchemeName",
                    mSchemeObj.optString("schemeName")
                )
            }
            mBundle.putString(
                "schemeObj",
                mSchemeObj.toString()
            )
            // With an NSE account the type comes from AppApplication.nseProfileType, falling back
            // to the session's account type when that is empty. Otherwise the client flags pick
            // "1", "2" or "3", checked in that order, and "" when none is set.
            val accountType: String?
            accountType = if (mSession.hasNseAccount()) {
                var profileType = AppApplication.nseProfileType
                if (profileType == "") {
                    profileType = mSession.accountType()
                }
                profileType
            } else if (mSession.isNseClient) {
                "1"
            } else if (mSession.isBseClient) {
                "2"
            } else if (mSession.isMfuClient) {
                "3"
            } else {
                ""
            }
            // Type "0" only shows a toast and any unknown type returns, so neither of them opens a
            // screen.
            val intent = when (accountType) {
                "0" -> {
                    Toast.makeText(
                        this,
                        "Profile Creation not allowed. Please contact Administrator",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                "1" -> {
                    val nseProfileIntent = Intent(this, NseProfileActivity::class.java)
                    mBundle.putString(
                        "type",
                        "investmentProfile"
                    )
                    mBundle.putString(
                        "transactionRoute",
                        "velvoZo"
                    )
                    mBundle.putString(
                        "schemeObj",
                        mSchemeObj.toString()
                    )
                    nseProfileIntent
                }
                "2" -> {
                    // A BSE user whose account status is "1" gets an investor-details lookup
                    // instead of the BSE profile screen. The return below leaves the next step to
                    // the reply handler, ActionCallback with code 8.
                    if (mSession.accountStatus().equals("1", ignoreCase = true)) {
                        if (AppUtils.checkAndRefreshReAuth(this, mSession)) return
                        val progressDialog = ProgressDialog.show(this, null, null, true, false)
                        progressDialog.setContentView(R.layout.progress_layout)
                        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val bseUrl = Ref.ObjectRef<String>()
                        bseUrl.element = ""
                        try {
                            val jsonObject2 = JSONObject()
                            // A broker acts for the selected client, so the client's uid goes into
                            // the URL instead of the broker's own.
                            val uid: String = if (mSession.isLoggedIn && mSession.userType() == "broker") {
                                AppUtils.getClientJson(mSession).optString("uid")
                            } else {
                                mSession.uid
                            }
                            jsonObject2.put("uid", uid)
                            val builder2 = StringBuilder().append("https://").append(mSession.domain()).append(mSession.server()).append(ApiUrls.investorDetailsPath).append("?investorUid=").append(uid)
                            bseUrl.element = builder2
                                .append("&selectedUser=").append(SessionHelper.getSelectedUser(mSession))
                                .toString()
                        } catch (e: Exception) {
                            if (!this@VelvoZoActivity.isFinishing && progressDialog.isShowing) progressDialog.dismiss()
                        }
                        bseUrl.element = AppUtils.appendRefreshKey(mSession, bseUrl.element)
                        val investorRequest = InvestorRequest(
                            bseUrl,
                            this,
                            ActionCallback(progressDialog, this, bseUrl.element, 8),
                            VelvoZoErrorListener(progressDialog, this)
                        )
                        investorRequest.setRetryPolicy(ActivityRetryPolicy(this))
                        AppApplication.requestQueue(this).add(investorRequest)
                        return
                    }
                    val bseProfileActivity = Intent(this, BseProfileActivity::class.java)
                    mBundle.putString("type", "investmentProfile")
                    mBundle.putString("transactionRoute", "velvoZo")
                    mBundle.putString("schemeObj", mSchemeObj.toString())
                    bseProfileActivity
                }
                "3" -> {
                    val mfuProfileIntent = Intent(this, MfuProfileActivity::class.java)
                    mBundle.putString(
                        "type",
                        "investmentProfile"
                    )
                    mBundle.putString("transactionRoute", "velvoZo")
                    mBundle.putString("schemeObj", mSchemeObj.toString())
                    mfuProfileIntent
                }
                else -> return
            }
            // The chosen profile screen gets the shared bundle, including schemeId, SchemeName and
            // schemeObj set above.
            intent.putExtras(mBundle)
            startActivity(intent)
            return
        }
        // For guests, this builds the login prompt on the fact-sheet dialog layout with a
        // transparent window. Cancel goes to DialogDismissListener and the login text goes to
        // FundItemClickListener with code 13.
        val dialog = AlertDialog.Builder(this)
        val inflate =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.dialog_factsheet_pdf,
                null
            )
        dialog.setView(inflate)
        val show = dialog.create()
        val textView = inflate.findViewById<TextView>(R.id.textView28)
        textView.text = resources.getString(R.string.alert)
        val textView2 = inflate.findViewById<TextView>(R.id.textView31)
        textView2.text = resources.getString(R.string.txt_cancel)
        val textView3 = inflate.findViewById<TextView>(R.id.textView36)
        textView3.text = resources.getString(R.string.login)
        inflate.findViewById<TextView>(R.id.textView30).text =
            resources.getString(R.string.login_dailog_msg)
        inflate.findViewById<ImageView>(R.id.imageView15).setImageResource(R.mipmap.logout_128)
        textView.isSelected = true
        show.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        textView2.setOnClickListener(DialogDismissListener(show, 1))
        textView3.setOnClickListener(FundItemClickListener(this, 13, show))
        show.show()
    }

    /**
     * Requests one page of 20 schemes, sorted descending by mSortLike, with the filters sent as a
     * URI-encoded JSON array. The InviteCallback attached below receives the reply.
     */
    fun loadSchemes(pageNumber: Int, mSchemeName: String?, mSortLike: String?) {
        // This string ends in "&filters=", so the encoded filter array has to be appended right
        // after it.
        val orderByDesc = "&orderByDesc=true&filters="
        currentPage = pageNumber
        val keyValuePair1 = JSONObject()
        // For an NSE account with no filters the array reads
        // [{"ratio":"false"},{"schemeNameLike":""},{"objectiveid":""},{"fundid":""},{"hasNseCode":true},{"hasBseCode":false},{"hasMfuCode":false}].
        // A null mSchemeName drops the schemeNameLike key, because org.json's put removes a key
        // given null.
        keyValuePair1.put("ratio", "false")
        val keyValuePair2 = JSONObject()
        keyValuePair2.put("schemeNameLike", mSchemeName)
        //Category
        val keyValuePair3 = JSONObject()
        keyValuePair3.put("objectiveid", objectiveId)
        val keyValuePair4 = JSONObject()
        keyValuePair4.put("fundid", fundId)
        val keyValuePair5 = JSONObject()
        keyValuePair5.put("hasNseCode", hasNseCode)
        val keyValuePair6 = JSONObject()
        keyValuePair6.put("hasBseCode", hasBseCode)
        val keyValuePair7 = JSONObject()
        keyValuePair7.put("hasMfuCode", hasMfuCode)
        val jsonArray = JSONArray()
        jsonArray.put(keyValuePair1)
        jsonArray.put(keyValuePair2)
        jsonArray.put(keyValuePair3)
        jsonArray.put(keyValuePair4)
        jsonArray.put(keyValuePair5)
        jsonArray.put(keyValuePair6)
        jsonArray.put(keyValuePair7)
        // Later pages show the "loading more" footer and hide the full-screen loader. Page 1 does
        // the opposite.
        if (pageNumber > 1) {
            binding.content.loadingMore.visibility = View.VISIBLE
            binding.content.loader.start()
            binding.schemesLoader.start()
            binding.schemesLoader.visibility = View.GONE
        } else {
            binding.content.loadingMore.visibility = View.GONE
            binding.content.loader.stop()
            binding.schemesLoader.start()
            binding.schemesLoader.visibility = View.VISIBLE
        }
        val schemesUrl = Ref.ObjectRef<String>()
        schemesUrl.element = ""
        schemesUrl.element = if (!TextUtils.isEmpty(mSession.domain())) {
            val sb0 = StringBuilder()
            if (!mSession.isLoggedIn) {
                sb0.append("https://").append(mSession.domain()).append(mSession.server())
                    .append(ApiUrls.schemesByDomainPath)
                    .append("?domain=").append(mSession.domain())
                    .append("&currentPage=").append(pageNumber)
                    .append("&pageSize=20")
                    .append("&orderBy=").append(mSortLike)
                    .append(orderByDesc)
                    .append(android.net.Uri.encode(jsonArray.toString()))
            } else {
                // On a pending re-authentication this returns before any request is made, after
                // the loaders above have already been set.
                if (AppUtils.checkAndRefreshReAuth(this, mSession)) return
                if (mSession.userType() == "broker" && mSession.clientObject.isEmpty()) {
                    sb0.append("https://")
                        .append(mSession.domain()).append(mSession.server())
                        .append(ApiUrls.brokerSchemesPath)
                        .append("?currentPage=").append(pageNumber)
                        .append("&pageSize=20")
                        .append("&orderBy=").append(mSortLike)
                        .append(orderByDesc)
                        .append(android.net.Uri.encode(jsonArray.toString()))
                } else {
                    // Logged-in users other than a broker with no client send only the name,
                    // objective and fund filters, without ratio or the exchange flags.
                    val filtersArray = JSONArray()
                    keyValuePair2.put("schemeNameLike", mSchemeName)
                    keyValuePair3.put("objectiveid", objectiveId)
                    keyValuePair4.put("fundid", fundId)
                    filtersArray.put(keyValuePair2)
                    filtersArray.put(keyValuePair3)
                    filtersArray.put(keyValuePair4)
                    val upid: String
                    val levelNo: String
                    // A broker with a client code sends that client's uid and levelNo; everyone
                    // else sends their own.
                    if (mSession.userType() == "broker" && mSession.clientCode() != "") {
                        upid = AppUtils.getClientJson(mSession).optString("uid")
                        levelNo = AppUtils.getClientJson(mSession).optString("levelNo")
                    } else {
                        upid = mSession.uid
                        levelNo = mSession.levelNo
                    }
                    val jsonObject = JSONObject()
                    jsonObject.put("uid", upid)
                    jsonObject.put("levelNo", levelNo)
                    // Only the fund-pick base path gets a "?" appended here; the other path is
                    // followed directly by "currentPage=".
                    val sb01 = if (toolBarTitle == resources.getString(R.string.txt_fund_pick_name) || isDynamicFundPick) {
                        ApiUrls.fundPickBasePath + "?"
                    } else {
                        ApiUrls.fundPickPath
                    }
                    sb0.append("https://").append(mSession.domain()).append(mSession.server())
                        .append(sb01)
                        .append("currentPage=").append(pageNumber)
                        .append("&pageSize=20")
                        .append("&orderBy=").append(mSortLike)
                        .append(orderByDesc)
                        .append(android.net.Uri.encode(filtersArray.toString()))
                        .append("&selectedUser=").append(jsonObject).append(SessionHelper.getUserParams(mSession))
                }
            }
            sb0.toString()
        } else {
            // With no domain the "demo" domain is used both as host and as the domain query value,
            // with the full seven-entry filter array.
            val sb0 = "https://demo" + mSession.server() + ApiUrls.schemesByDomainPath +
                    "?domain=demo" + "&currentPage=" + pageNumber + "&pageSize=20" + "&orderBy=" + mSortLike +
                    orderByDesc + android.net.Uri.encode(jsonArray.toString())
            sb0
        }
        // The fund-pick marker is added on every branch, before the refresh key.
        if (toolBarTitle == resources.getString(R.string.txt_fund_pick_name) || isDynamicFundPick) {
            schemesUrl.element += "&isLorvabexOnline=1"
        }
        schemesUrl.element = AppUtils.appendRefreshKey(mSession, schemesUrl.element)
        val velvoZoRequest = TopSchemeListRequest(
            schemesUrl,
            this,
            InviteCallback(this, schemesUrl, pageNumber),
            CallbackDispatcher(18, this)
        )
        velvoZoRequest.setRetryPolicy(SchemeRetryPolicy(this))
        AppApplication.requestQueue(this).add(velvoZoRequest)
    }

    /**
     * Builds the dropdown labels with "All" at position 0 followed by each result's "objective". A
     * result without that key makes getString throw.
     */
    fun populateObjectives(mObjectivesJson: JSONObject) {
        val listSpinner = Ref.ObjectRef<ArrayList<String>>()
        listSpinner.element = ArrayList()
        listSpinner.element.add(0, "All")
        if (mObjectivesJson.has("result")) {
            val jsonObjectChg = mObjectivesJson.getJSONArray("result")
            val counts = jsonObjectChg.length()
            for (i in 0 until counts) {
                val objJsonObject = jsonObjectChg.getJSONObject(i)
                objectives.add(objJsonObject)
                val categoryName = objJsonObject.getString("objective")
                listSpinner.element.add(categoryName)
            }
        }
        val adapter = ArrayAdapter(this, R.layout.list_item, listSpinner.element)
        binding.content.objectiveDropdown.setAdapter(adapter)
        // "All" is shown first and then replaced by the objective name from the intent. That name
        // is set as the text even when it is not in the list.
        binding.content.objectiveDropdown.setText(binding.content.objectiveDropdown.adapter.getItem(0).toString(), false)
        // The click listener gets the same label holder, so its positions count "All" at 0.
        binding.content.objectiveDropdown.setOnItemClickListener(MultiItemClickListener(this, 5, listSpinner))
        if (objectiveName.isNotEmpty()) {
            binding.content.objectiveDropdown.setText(objectiveName, false)
        }
    }

    /**
     * The timeout is 50000 ms, and retry rethrows the error, so Volley gives up after the first
     * failure.
     */
    class TimeoutRetryPolicy : RetryPolicy {

        override fun getCurrentTimeout(): Int {
            return 50000
        }

        override fun getCurrentRetryCount(): Int {
            return 50000
        }

        @Throws(VolleyError::class)
        override fun retry(error: VolleyError) {
            throw error
        }
    }

    /**
     * Only request code 2 triggers a refresh: the list is cleared and page 1 is reloaded with no
     * name filter.
     */
    override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
        super.onActivityResult(requestCode, result, data)
        if (requestCode == 2) {
            this.mVelvoZoAdapter.items.clear()
            currentPage = 1
            loadSchemes(currentPage, "", selectedReturnPeriod)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

    /**
     * A search intent puts its query into the search view without submitting it, and a missing
     * query extra shows as "null".
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = "${intent.getStringExtra("query")}"
            binding.searchView.setQuery(query, false)
            binding.searchView.requestFocus()
        }
    }

    /**
     * Wraps the arguments in an AnalyticsEvent with "Top Scheme" as its fourth field and hands it
     * to the shared executor through TaskRunnable code 15.
     */
    fun logVelvoZoEvent(action: String?, category: String?, label: String?, value: String?, targetScreen: String?) {
        val event =
            AnalyticsEvent(action, category, label, "Top Scheme", value, targetScreen)
        AppExecutors.getInstance().executor.execute(TaskRunnable(this, 15, event))
    }

    /**
     * Stores the chosen category and fund ids and the category name, then reloads page 1 keeping
     * the current search and sort key.
     */
    override fun onFilterChosen(
        returnChosenCategory: String,
        mObjectiveNameSelected: String,
        returnChosenFund: String,
        mFundNameSelected: String,
    ) {
        this.objectiveId = returnChosenCategory
        this.objectiveName = mObjectiveNameSelected
        this.fundId = returnChosenFund
        this.currentPage = 1
        loadSchemes(currentPage, searchQuery, selectedReturnPeriod)
    }

    // GET request that adds the session headers and stores the auth cookies of the response.
    class SessionRequest(
        url: Ref.ObjectRef<String>,
        val activity: VelvoZoActivity,
        listener: IinResponseListener,
        errorListener: DispatchingCallback<*>
    ) : StringRequest(Request.Method.GET, url.element, listener, errorListener) {
        /**
         * Headers are built from the activity's session each time Volley sends the request.
         */
        override fun getHeaders(): MutableMap<String, String> {
            val applicationContext = activity.applicationContext
            return AppUtils.getRequestHeaders(applicationContext, activity.mSession)
        }

        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            val applicationContext = activity.applicationContext
            // Cookies are processed on Volley's worker thread before the body is parsed as a
            // string.
            AppUtils.processAuthCookies(activity.mSession, response, applicationContext)
            return super.parseNetworkResponse(response)
        }
    }

    // Names the shared listeners and dispatchers use for members of this screen.
    lateinit var session: UserSession

    /** Keeps the fund houses of the names reply (result.data[]) for the filter sheet. */
    fun setFundNames(result: JSONObject?) {
        // A null result or a missing "data" array adds nothing; each call appends, so a second
        // reply adds its fund houses again.
        val data = result?.optJSONArray("data") ?: return
        for (i in 0 until data.length()) funds.add(data.getJSONObject(i))
    }

    /** Fills the category dropdown from the objectives reply. */
    fun setVelvoZoData(json: JSONObject) = populateObjectives(json)

    /** Investor route after the BSE investor-details lookup: the domain's exchange "1" looks up the app id's IIN. */
    fun openUserTypeOne(appId: String, schemeObj: JSONObject) = loadAppScheme(appId, schemeObj)

    /** Investor route for exchange "2": the scheme-info lookup. */
    fun openUserTypeTwo(schemeObj: JSONObject) = loadSchemeInfo(schemeObj)

    /** Investor route for other exchanges: the scheme-history lookup. */
    fun openOtherUser(schemeObj: JSONObject) = loadSchemeHistory(schemeObj)

    companion object {
        const val ZERO_VALUE = 0
    }
}
