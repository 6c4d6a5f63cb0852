/*
 * Shows the user's fund picks in a list and lets them add or remove picks through a fund-house and
 * scheme dropdown pair. onCreate sets the NSE, BSE and MFU flags from the session, requests the
 * fund-house list and requests the first page of picks. The reply handlers populateSchemes,
 * onFundListLoaded and populateFundNames fill shared state: the list rows, the fundCodes and
 * fundNames arrays, and the dropdown adapters. onSchemeOptionChosen turns a dropdown choice into
 * schemeObject using the mSchemeId and mSchemeGroupId arrays, which must stay index-aligned with
 * the scheme option list. updateRecommendation posts an add or remove to the server.
 */
package lorvabex.common.velvozo

import app.peltaren.ClickDispatcher as ViewClickDispatcher
import adapter.TopSchemeAdapter
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.MultiCallback
import app.onboarding.ClickDispatcher
import com.iw.ninestar.R
import databinding.CasOtpFragment
import app.dialog.LoadingDialog
import app.portfolio.CallbackDispatcher
import lorvabex.ui.callbacks.CallbackDispatcher as RecommendErrorCallback
import fundpick.FavFundErrorListener
import fundpick.ManageFundErrorListener
import app.velvozo.ManageFundPickListRequest
import app.velvozo.ManageFundPickSessionRequest
import app.velvozo.ManageFundRequest
import fundpick.PickListErrorListener
import app.velvozo.FavFundResponseListener as RecommendSuccessListener
import app.callbacks2.ActivityResponseCallback
import app.session.SessionHelper
import lorvabex.activity.AppApplication
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.factsheet.FactSheetActivity
import listener.TopSchemeClickListener
import org.json.JSONArray
import org.json.JSONObject
import app.response.ListenerHandler
import app.broker.ui.MultiItemClickListener
import app.broker.ui.SelfSuggestionListener
import task.AnalyticsLogTask
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession

/**
 * Implements TopSchemeClickListener, and the adapter is given this activity, so row actions arrive
 * in onSchemeListRefresh and openFactSheet.
 */
class ManageFundPickActivity : AppCompatActivity(), TopSchemeClickListener {
    /**
     * Assigned in onCreate, and every URL builder reads its domain, host suffix, login state and
     * user type from it. Any method that runs before onCreate and touches it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: UserSession
    lateinit var dataBase: ApiDataBase
    lateinit var velvoZoAdapter: TopSchemeAdapter
    lateinit var bundle: Bundle
    /**
     * Filled by populateFundNames in the same order as fundCodes, so fundNames[i] and fundCodes[i]
     * describe the same fund house. Until that runs, reading it (or mFundName) throws.
     */
    lateinit var fundNames: Array<String>
    /**
     * Set to an empty list in onCreate. populateFundNames only appends, so a second fund list
     * reply adds its items after the first reply's items.
     */
    var fundObjects: ArrayList<*>? = null
    lateinit var fundCodes: Array<String>
    var fundIds: Array<String>? = null
    var fundDisplayNames: Array<String>? = null

    lateinit var binding: CasOtpFragment

    /**
     * Together with fundId, this goes into a filter object in loadFavoriteFunds and stays empty
     * unless something else assigns it.
     */
    var objectiveId: String = ""
    var fundId: String = ""
    var objectiveName: String = ""
    var fundName: String = ""
    /**
     * These three flags are set only in onCreate from the client type. A type other than "1", "2"
     * or "3" leaves all three false.
     */
    var hasNseCode: Boolean = false
    var hasBseCode: Boolean = false
    var hasMfuCode: Boolean = false

     /**
      * Rebuilt from each picks reply in populateSchemes and cleared by onSchemeListRefresh before
      * a removal is sent.
      */
     var schemes: ArrayList<JSONObject> = ArrayList()
    /**
     * loadFavoriteFunds stores its argument here, and onSchemeListRefresh resets it to 1.
     */
    @JvmField var currentPage: Int = 1 // Track current pagination page
    /**
     * The one dialog that mProgress and progressBar also refer to, shown by both loadFavoriteFunds
     * and updateRecommendation.
     */
    @JvmField val loadingDialog = LoadingDialog()
    /**
     * Replaced by onSchemeOptionChosen with the schid, schemeGroupId and schemeGroupName of the
     * chosen scheme.
     */
    @JvmField var schemeObject: JSONObject = JSONObject()

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every later view access goes through binding.
        binding=DataBindingUtil.setContentView(this,R.layout.activity_manage_fund_pick)

        dataBase = ApiDataBase.getInstance(applicationContext)
        bundle = Bundle()
        session = UserSession.getInstance(this)
        // Gives the shared listeners their own reference to the session, which is null until this
        // line runs.
        mSession = session
        fundObjects = ArrayList<JSONObject>()
        // With several exchanges, AppApplication.exchangeType wins and the session's stored type
        // is used only when it is empty. With a single exchange the first match in the order NSE,
        // BSE, MFU wins. For example, a session with BSE and MFU codes yields "2".
        val clientType = if (session.hasMultipleExchanges()) {
            var exchangeType = AppApplication.exchangeType
            if (exchangeType == "") {
                exchangeType = session.getExchangeType()
            }
            exchangeType
        } else {
            if (session.hasNseCode()) "1"
            else if (session.hasBseCode()) "2"
            else if (session.hasMfuCode()) "3"
            else ""

        }
        // Turns the code into exactly one true flag. For example, "2" leaves only hasBseCode true,
        // and loadFavoriteFunds sends that flag.
        when (clientType) {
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
        binding.toolbar.tvTitle.text="Manage Fund Picks"
        binding.toolbar.ivBack.setOnClickListener(ClickDispatcher(8,this))
        val layoutManager = LinearLayoutManager(this)
        binding.content.rvFavFund.layoutManager = layoutManager
        // Starts with no rows. populateSchemes later replaces the contents of the adapter's items
        // list in place.
        velvoZoAdapter = TopSchemeAdapter(ArrayList<JSONObject>(),this)

        binding.content.rvFavFund.adapter = velvoZoAdapter
        // An empty domain means the demo host is used. A logged-out user gets FUND_LIST, a broker
        // gets BROKER_FUND_LIST, and anyone else gets CLIENT_FUND_LIST with selectedUser. All
        // three are sorted by name, ascending.
        val schemeGroupListUrl2 = if (!TextUtils.isEmpty(session.getDomain())) {
            if (!session.isLoggedIn()) ("https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.FUND_LIST+"?orderBy=name&orderByDesc=false") else {
                if (session.getUserType() == "broker") {
                    ("https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.BROKER_FUND_LIST+"?orderBy=name&orderByDesc=false")
                } else {
                    "https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.CLIENT_FUND_LIST + "?orderBy=name&orderByDesc=false&selectedUser=" + SessionHelper.getSelectedUser(session)

                }
            }
        } else {
            if (!session.isLoggedIn()) ("https://demo" + session.getHostSuffix() + ApiUrls.FUND_LIST+"?orderBy=name&orderByDesc=false") else {
                if (session.getUserType() == "broker") {
                    ("https://demo" + session.getHostSuffix() + ApiUrls.BROKER_FUND_LIST+"?orderBy=name&orderByDesc=false")
                } else "https://demo" + session.getHostSuffix() + ApiUrls.CLIENT_FUND_LIST + "?orderBy=name&orderByDesc=false&selectedUser=" + SessionHelper.getSelectedUser(session)
            }
        }
        // Logged-in users only load the list when no re-authentication is pending
        if (!session.isLoggedIn() || !AppUtils.checkAndRefreshReAuth(this, session)) {
            // showSuccess with true simply forwards the URL to getSchemeGroupList.
            showSuccess(true, schemeGroupListUrl2)
        }
        // Runs whether or not the fund list was requested. loadFavoriteFunds makes its own
        // re-authentication check for logged-in users.
        loadFavoriteFunds(currentPage)
        // The key listener is kept in the view's tag and then removed, so the dropdown cannot be
        // typed into. Restoring it from the tag would make the field editable again.
        binding.content.actvFund.tag = binding.content.actvFund.keyListener
        binding.content.actvFund.keyListener = null
        binding.content.actvOption.tag = binding.content.actvOption.keyListener
        binding.content.actvOption.keyListener = null
        binding.content.btnApply.setOnClickListener(ViewClickDispatcher(16,this))
    }


    /**
     * With isSuccess false, nothing is requested.
     */
    private fun showSuccess(isSuccess: Boolean, url: String?) {
        if (isSuccess) {
            val finalURL: String = url + ""
            getSchemeGroupList(finalURL)
        }
    }


    private fun getSchemeGroupList(finalUrl: String?) {
        // The refresh key is appended before the URL is given to the success handler, so that
        // handler sees the same URL that was sent.
        val schemeGroupUrl = AppUtils.appendRefreshKey(session, finalUrl!!)
        val successCallback = ListenerHandler<String>(this,23, schemeGroupUrl)

        val errorCallback: CallbackDispatcher =
            CallbackDispatcher(17, this);

        // Custom request
        val manaFundPickRequest =
            ManageFundPickListRequest(schemeGroupUrl, this, successCallback, errorCallback);

        // Custom error listener
        manaFundPickRequest.errorListener = PickListErrorListener(this)
        // Add the request to the RequestQueue.
        AppApplication.requestQueue(this).add(manaFundPickRequest)

    }

    /**
     * Returns without a request or dialog while re-authentication is pending. Otherwise it shows
     * the dialog and posts schid, schemeGroupId and isRecommended to UPDATE_FUND_PICK on the
     * session domain, or on the demo host when the domain is empty. The success listener also
     * receives isRecommended, so it can tell an add from a remove.
     */
    fun updateRecommendation(isRecommended: Int, schemeObj: JSONObject) {
        if (AppUtils.checkAndRefreshReAuth(this, session)) return
        loadingDialog.show(R.mipmap.ic_fund_pick, this, "Loading funds for you...")
        val url = "https://" + (if (TextUtils.isEmpty(session.getDomain())) "demo" else session.getDomain()) + session.getHostSuffix() + ApiUrls.UPDATE_FUND_PICK
        try {
            val params = JSONObject()
            // The scheme id is read through SessionHelper, while schemeGroupId is read directly; a
            // missing key gives an empty string.
            params.put("schid", SessionHelper.getSchemeId(schemeObj))
            params.put("schemeGroupId", schemeObj.optString("schemeGroupId"))
            params.put("isRecommended", isRecommended)
            val successCallback = RecommendSuccessListener(this, url, params, isRecommended)
            val errorCallback = RecommendErrorCallback(23, this)

            // Custom request
            val manageFundRequest =
                ManageFundRequest(url, params, this, successCallback, errorCallback)

            // Custom error listener
            manageFundRequest.errorListener = ManageFundErrorListener(this)
            // Add the request to the RequestQueue.
            AppApplication.requestQueue(this).add(manageFundRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Requests one page of picks, with pageSize fixed at 100 and ordered by schemeGroupName
     * ascending. A logged-out user gets FUND_PICKS with a domain parameter. A broker with an empty
     * client object gets BROKER_FUND_PICKS. Any other logged-in user gets CLIENT_FUND_PICKS with
     * selectedUser. For example, page 2 for a client yields currentPage=2 together with that user.
     */
    public fun loadFavoriteFunds(currentPage: Int) {
        this.currentPage = currentPage
        val filterParams = JSONObject()
        val paginationParams = JSONObject()
        val filterParamsIsRatio = JSONObject()
        val filterParamsSchemeNameList = JSONObject()
        val filterParamsSchemeObjectiveList = JSONObject()
        val filterParamsSchemeFundList = JSONObject()
        val filterParamsHasNSEClientCode = JSONObject()
        val filterParamsHasBSEClientCode = JSONObject()
        val filterParamsHasMFUClientCode = JSONObject()
        val filterArray = JSONArray()

        filterParamsIsRatio.put("ratio", "false");
        filterParamsSchemeNameList.put("schemeNameLike", "");
        filterParamsSchemeObjectiveList.put("objectiveid", objectiveId);
        filterParamsSchemeFundList.put("fundid", fundId);
        filterParamsHasNSEClientCode.put("hasNseCode",hasNseCode);///for NSE
        filterParamsHasBSEClientCode.put("hasBseCode",hasBseCode);// for BSE
        filterParamsHasMFUClientCode.put("hasMfuCode",hasMfuCode);// for Aggregator
        filterArray.put(filterParamsIsRatio)
        filterArray.put(filterParamsSchemeNameList)
        filterArray.put(filterParamsSchemeObjectiveList)
        filterArray.put(filterParamsSchemeFundList)
        filterArray.put(filterParamsHasNSEClientCode)
        filterArray.put(filterParamsHasBSEClientCode)
        filterArray.put(filterParamsHasMFUClientCode)
        val filters = filterArray.toString()

        var errorCallback: MultiCallback
        var successCallback: ActivityResponseCallback
        var sortOrder = "schemeGroupName"
        var orderByDesc = "false"
        var url: String? = ""
        url = if (TextUtils.isEmpty(session.getDomain())) {
            if (!session.isLoggedIn()) {
                "https://demo" + session.getHostSuffix() + ApiUrls.FUND_PICKS + "?domain=demo&currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                        sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]"
            } else {
                // Returning here, before the dialog is shown, means a pending re-authentication
                // leaves no loading dialog open. The same applies in the domain branch below.
                if (AppUtils.checkAndRefreshReAuth(this, session)) return
                if (session.getUserType() == "broker") {
                    if (session.getClientObject().length == 0) {
                        "https://demo" + session.getHostSuffix() + ApiUrls.BROKER_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                                sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]"
                    } else {
                        "https://demo" + session.getHostSuffix() + ApiUrls.CLIENT_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                                sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]" + "&selectedUser=" + SessionHelper.getSelectedUser(session)

                    }
                } else "https://demo" + session.getHostSuffix() + ApiUrls.CLIENT_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                        sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]" + "&selectedUser=" + SessionHelper.getSelectedUser(session)

            }
        } else {
            if (!session.isLoggedIn()) {
                "https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.FUND_PICKS + "?domain=" + session.getDomain() + "&currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                        sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]"
            } else {
                if (AppUtils.checkAndRefreshReAuth(this, session)) return
                if (session.getUserType() == "broker") {
                    if (session.getClientObject().length == 0) {
                        "https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.BROKER_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                                sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]"
                    } else "https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.CLIENT_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                            sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]" + "&selectedUser=" + SessionHelper.getSelectedUser(session)
                } else "https://" + session.getDomain() + session.getHostSuffix() + ApiUrls.CLIENT_FUND_PICKS + "?currentPage=" + currentPage + "&pageSize=100&isLorvabexOnline=1&orderBy=" +
                        sortOrder + "&orderByDesc=" + orderByDesc + "&filters=[]" + "&selectedUser=" + SessionHelper.getSelectedUser(session)

            }
        }

        // Shown only once a URL has been chosen, so each path that reaches this point sends a
        // request.
        loadingDialog.show(R.mipmap.ic_fund_pick, this, "Loading your favorite funds...")
        var schemeGroupListUrl = url
        schemeGroupListUrl = AppUtils.appendRefreshKey(session, schemeGroupListUrl)
        // The success callback receives the keyed URL wrapped in a mutable holder, not the bare
        // string.
        successCallback = ActivityResponseCallback(this,20, kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = schemeGroupListUrl })
        errorCallback = MultiCallback(19, this);

        // Custom request
        val manaFundPickRequest =
            ManageFundPickSessionRequest(schemeGroupListUrl, this, successCallback, errorCallback);

        // Custom error listener
        manaFundPickRequest.errorListener = FavFundErrorListener(this)
        // Add the request to the RequestQueue.
        AppApplication.requestQueue(this).add(manaFundPickRequest)

    }


    /**
     * Builds an event whose fourth field is always the fixed label "Top Scheme", with the caller's
     * values around it.
     */
    fun logAnalyticsEvent(
        clientId: String,
        action: String,
        schemeID: String,
        schemeGroupName: String,
        objectiveId: String,
    ) {
        val logEventModel =
            AnalyticsEvent(
                clientId,
                action,
                schemeID,
                "Top Scheme",
                schemeGroupName,
                objectiveId
            )

        logEvent(logEventModel)
    }

    private fun logEvent(analyticsEvent: AnalyticsEvent?) {
        // Runs the log task on the shared app executor, not on the calling thread.
        AppExecutors.getInstance().executor
            .execute(
                AnalyticsLogTask(this,17, analyticsEvent)
            )
    }

     fun populateSchemes(result: JSONObject) {

        // With no "data" array nothing changes. An empty array clears schemes and the
        // adapter's rows and shows the no-data snackbar instead.
        val schemeList = result.optJSONArray("data")
        if (schemeList != null) {
            // The list is replaced rather than appended, so a reply for page 2 shows only page 2's
            // rows.
            schemes.clear()
            for (i in 0 until schemeList.length()) {
                val schemeObj = schemeList.getJSONObject(i)
                schemes.add(schemeObj)
            }

            // Update adapter with current items
            if (schemes.size > 0) {
                // Clears and refills the adapter's own list, so the adapter keeps its list object
                // and notifyDataSetChanged redraws every row.
                velvoZoAdapter.items.clear()
                velvoZoAdapter.items.addAll(schemes)
                velvoZoAdapter.notifyDataSetChanged()

            } else {
                velvoZoAdapter.items.clear()
                velvoZoAdapter.notifyDataSetChanged()
                AppUtils.showErrorSnackbar(binding.content.rvFavFund,getString(
                    R.string.no_data_available,),this)
            }
        }
    }


    /**
     * Clears the local rows and resets to page 1, then sends isRecommended 0, which removes the
     * row's scheme from the picks.
     */
    override fun onSchemeListRefresh(mSchemeObj: JSONObject) {
        schemes.clear()
        currentPage = 1
        updateRecommendation(0, mSchemeObj)
    }

    override fun openFactSheet(mSchemeObj: JSONObject) {
        var schemeId = SessionHelper.getSchemeId(mSchemeObj)

        // The activity-wide bundle is reused. Each call writes the same three keys, so the
        // previous values are overwritten.
        bundle.putString("schemeId", schemeId)
        bundle.putString("SchemeName", mSchemeObj.optString("schemeName"))
        bundle.putString("schemeObj", mSchemeObj.toString())
        val intent = Intent(this, FactSheetActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

     /**
      * Does nothing if "data" is absent, and the arrays then stay unset. getString throws
      * JSONException for an item missing fundid or fundName, ending the loop part-way with the
      * arrays partly filled; onFundListLoaded catches that exception.
      */
     fun populateFundNames(result: JSONObject) {
        val objectivesList = ArrayList<String>()
        if (result.has("data")) {
            val jData = result.getJSONArray("data")
            // Both arrays are sized to the reply length, so index i of fundCodes, fundNames and
            // objectivesList all refer to the same item.
            fundCodes = Array(jData.length()) { "" }
            fundNames = Array(jData.length()) { "" }
            for (i in 0 until jData.length()) {
                val item = jData.getJSONObject(i)
                fundCodes[i] = item.getString("fundid")
                fundNames[i] = item.getString("fundName")
                objectivesList.add(fundNames[i])
                (fundObjects as ArrayList<JSONObject>).add(item)
            }
            val objectiveAdapter = ArrayAdapter<String>(
                this,
                R.layout.list_item,
                objectivesList
            )
            // The dropdown shows names in reply order. The click listener gets the same list, so a
            // clicked position maps back to fundCodes.
            binding.content.actvFund.setAdapter(objectiveAdapter)
            binding.content.actvFund.onItemClickListener =
                MultiItemClickListener(objectivesList,4,this)

        }
    }

     fun populateOptionDropdown(
         fundList: ArrayList<String>,
     ) {
        try {
            // The adapter wraps fundList itself. onSchemeOptionChosen reads the names back from
            // this adapter and matches their positions against mSchemeId.
            val objectiveAdapter = ArrayAdapter<String>(
                this,
                R.layout.list_item,
                fundList
            )
            binding.content.actvOption.setAdapter(objectiveAdapter)
            binding.content.actvOption.onItemClickListener =
                SelfSuggestionListener(fundList,4,this)

        } catch (e: Exception) {
        }
    }

    // Names the shared listeners and dispatchers use for members of this screen.
    @JvmField var mSession: UserSession? = null
    /**
     * mProgress and progressBar are both the same loadingDialog instance, so showing or dismissing
     * through either name affects the one dialog.
     */
    @JvmField val mProgress = loadingDialog
    @JvmField val progressBar = loadingDialog
    /** Scheme ids and group ids of the chosen AMC's schemes, index for index with the option list. */
    @JvmField var mSchemeId: Array<String?> = arrayOf()
    /**
     * Must have the same length and order as mSchemeId, because onSchemeOptionChosen indexes both
     * arrays with one position.
     */
    @JvmField var mSchemeGroupId: Array<String?> = arrayOf()
    /**
     * A getter with no backing field of its own, so it throws until populateFundNames has assigned
     * fundCodes.
     */
    val mFundCode: Array<String> get() = fundCodes
    val mFundName: Array<String> get() = fundNames

    /** Fills the scheme dropdown with the chosen AMC's schemes. */
    fun setSchemeAdapter(schemeList: ArrayList<String>) = populateOptionDropdown(schemeList)

    /** Adds (1) or removes (0) the scheme as a fund pick. */
    fun loadRecommendedFunds(isRecommended: Int, schemeObj: JSONObject) = updateRecommendation(isRecommended, schemeObj)

    /** Stores one API call in the debug log table, with this screen's name. */
    fun saveApiLog(url: String?, method: String?, response: String?, dateTime: String?, apiName: String?) {
        // The log record reuses AnalyticsEvent with six values, and the database insert runs on
        // the app executor, not on the caller's thread.
        val event = AnalyticsEvent(url, method, response, javaClass.simpleName, dateTime, apiName)
        AppExecutors.getInstance().executor.execute { dataBase.apiDataDao().insert(event) }
    }

    /**
     * The AMC (fund house) list reply: logged, then with status 0 its result (data[]) fills the
     * fund dropdown; any other status shows the server's message.
     */
    fun onFundListLoaded(url: String?, response: String?) {
        try {
            // A null response becomes an empty string, which fails to parse. The JSONException is
            // caught, so nothing is logged or shown.
            val json = JSONObject(response ?: "")
            // Logged before the status check, so replies with an error status are stored too.
            saveApiLog(url, "GET REQUEST URL", json.toString(), dates.DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_TOP_SCHEME_FUND_DATA)
            // A missing status reads as 0 and is treated as success. A missing result then changes
            // nothing.
            if (json.optInt("status") == 0) {
                json.optJSONObject("result")?.let { populateFundNames(it) }
            } else {
                AppUtils.showErrorSnackbar(binding.content.rvFavFund, json.optString("message"), this)
            }
        } catch (e: org.json.JSONException) {
        }
    }

    /**
     * A scheme was picked in the scheme dropdown: its id and group id (same index as its name in
     * the dropdown list) become the scheme "Add" sends.
     */
    fun onSchemeOptionChosen(schemeName: String) {
        // A null adapter gives a count of 0, so the name list is empty, indexOf returns -1 and the
        // method returns below.
        val names = (0 until (binding.content.actvOption.adapter?.count ?: 0)).map { binding.content.actvOption.adapter.getItem(it).toString() }
        val index = names.indexOf(schemeName)
        // Guards the arrays as well as the lookup. For example, with five names, three scheme ids
        // and index 4 chosen, it returns and schemeObject keeps its previous value.
        if (index < 0 || index >= mSchemeId.size) return
        val scheme = JSONObject()
        scheme.put("schid", mSchemeId[index])
        scheme.put("schemeGroupId", mSchemeGroupId[index])
        // The display name chosen in the dropdown is stored as schemeGroupName.
        scheme.put("schemeGroupName", schemeName)
        schemeObject = scheme
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Result code 2 goes back with an empty intent. It is set before super.onBackPressed so
        // the caller receives it.
        setResult(2, intent)
        super.onBackPressed()
        finish()
    }
}
