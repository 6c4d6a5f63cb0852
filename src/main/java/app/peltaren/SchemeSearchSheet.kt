/*
 * Bottom sheet for picking either a fund scheme or a transaction type for one row of the caller.
 * The constructor's position is stored as searchType and handed back through
 * SchemeSelectionListener, so the caller knows which row to update. A schemeName containing
 * "scheme" in any case turns on a paged server search, started with schemeCode and rerun on each
 * non-blank edit; otherwise the fixed transaction types are listed and the search box is hidden.
 * Replies for a query older than the latest first-page query are dropped, and rows accumulate
 * across pages in results.
 */
package app.peltaren

import app.network.ConfigProvider
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import app.databinding.CasUploadMappingBinding
import app.util.ApiUrls
import app.util.UserSession
import peltaren.state.TransactionTypeData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iw.ninestar.R
import app.adapters.AllProfilesPresenter
import ib.SchemeSelectListener
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import xc.ApiRequest

class SchemeSearchSheet(
    position: Int,
    activity: BrokerActivity,
    private val schemeName: String,
    private val schemeCode: String,
) : HiltBottomSheetFragment(), SchemeSelectListener {

    /**
     * The constructor's activity; onAttach and onCreateView use it rather than the attach context.
     */
    private val hostContext: Context = activity
    /**
     * Rows gathered across pages; cleared whenever the search text changes to something non-blank.
     */
    @JvmField
    val results = ArrayList<JSONObject>()
    private var searchTerm: String? = null
    /** The query of the latest first-page search; replies to older queries are dropped. */
    private var activeQuery: String? = null
    @JvmField
    var adapter: AllProfilesPresenter? = null
    lateinit var mContext: Context
    lateinit var binding: CasUploadMappingBinding
    lateinit var session: UserSession
    lateinit var baseUrl: String
    var listener: SchemeSelectionListener? = null
    lateinit var appApplication: AppApplication
    private lateinit var dialog: BottomSheetDialog
    @JvmField
    var brokerActivity: BrokerActivity? = null

    /**
     * A page holding exactly pageSize rows is taken to mean more may follow: 20 rows gives
     * hasNextPage true, 13 gives false.
     */
    private val pageSize = 20
    /**
     * Reset to 1 on new search text; only the lambda handed to updateUI advances it.
     */
    @JvmField
    var pageNumber = 1
    /**
     * Holds the constructor position, which every pick reports instead of the adapter's own
     * position.
     */
    var searchType: Int? = 0
    private var schemeFilter: String = schemeName

    init {
        searchType = position
    }

    /** === Generic Transaction Types === */
    val transactionTypes: List<TransactionTypeData> = listOf(
        TransactionTypeData("Purchase", "NRP"),
        TransactionTypeData("SIP", "SIP"),
        TransactionTypeData("Switch In", "SWI"),
        TransactionTypeData("Systematic Transfer In", "STI"),
        TransactionTypeData("Dividend Reinvest", "DIR"),
        TransactionTypeData("Bonus", "BON"),
        TransactionTypeData("Dividend Payout", "DVP"),
        TransactionTypeData("Reversal of Sell", "RVS"),
        TransactionTypeData("Sell", "NRS"),
        TransactionTypeData("Switch Out", "SWO"),
        TransactionTypeData("Systematic Transfer Out", "STO"),
        TransactionTypeData("SWP", "SWP"),
        TransactionTypeData("Reversal of Purchase", "RVP"),
        TransactionTypeData("Ignore", "IGN")
    )

    /**
     * Expands the sheet and sets its minimum height to the full screen height in pixels, so it
     * opens at full height.
     */
    override fun setupView(view: View) {
        appApplication = brokerActivity?.application as AppApplication
        val bottomSheet = view.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        binding.sheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Receives the caller's row position together with either the chosen scheme JSON or a
     * TransactionTypeData.
     */
    interface SchemeSelectionListener {
        @Throws(JSONException::class)
        fun onSchemeChosen(position: Int, scheme: JSONObject)

        @Throws(JSONException::class)
        fun onTypeChosen(position: Int, type: TransactionTypeData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dialog
    }

    /**
     * session and the listener registration are set only when hostContext is a BrokerActivity;
     * loadSchemes needs session.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::mContext.isInitialized) mContext = context.applicationContext
        if (!::baseUrl.isInitialized) baseUrl = ConfigProvider.getBaseUrl()
        if (hostContext is BrokerActivity) {
            brokerActivity = hostContext
            brokerActivity!!.registerListener(this)
            session = UserSession.getInstance(brokerActivity)
            appApplication = brokerActivity?.application as AppApplication
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Hides the toolbar and titles the sheet "Map Scheme" or "Map Transaction" by the same
        // case-insensitive "scheme" test used below.
        binding = CasUploadMappingBinding.inflate(layoutInflater, null, false).apply {
            lltoolbar.visibility = View.GONE
            tvMapSearchLabel.visibility = View.VISIBLE
            tvMapSearchLabel.text =
                if (schemeFilter.contains("scheme", true)) "Map Scheme" else "Map Transaction"
        }

        // The sheet passes itself as the select listener, so row taps come back through
        // onSchemeSelected or onTypeSelected.
        adapter = AllProfilesPresenter(hostContext as BrokerActivity, schemeName, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
        // Transaction mode hides the search box and feeds the adapter the fixed types as objects
        // with "label" and "value".
        if (!schemeFilter.contains("scheme", true)) {
            binding.etSearch.visibility = View.GONE
            adapter?.onDataLoaded(transactionTypes.map { JSONObject().put("label", it.label).put("value", it.value) })
        } else {
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Blank text keeps the current list; otherwise results are cleared and page 1 is
                // fetched on every edit, and activeQuery drops replies for earlier text: typing
                // "ax" then "axi" ignores a late "ax" reply.
                override fun afterTextChanged(s: Editable?) {
                    searchTerm = s?.toString()?.trim()
                    if (searchTerm.isNullOrEmpty()) return
                    results.clear()
                    pageNumber = 1
                    loadSchemes(searchTerm!!, pageNumber)
                }
            })
        }
        // Runs after either branch: the first search uses schemeCode as the query, page 1.
        viewLifecycleOwner.lifecycleScope.launch {
            loadSchemes(schemeCode, pageNumber)
        }

        return binding.root
    }

    /** === Scheme Selection Callbacks === */
    @Throws(JSONException::class)
    override fun onSchemeSelected(position: Int, scheme: JSONObject) {
        searchType?.let { listener?.onSchemeChosen(it, scheme) }
    }

    @Throws(JSONException::class)
    override fun onTypeSelected(position: Int, type: JSONObject) {
        val selectedType = TransactionTypeData(
            type.optString("label"),
            type.optString("value")
        )
        searchType?.let { listener?.onTypeChosen(it, selectedType) }
    }

    /** === API Call === */
    private fun loadSchemes(query: String, page: Int) {
        // Only a first page moves activeQuery, so later pages of the current query still pass the
        // check in the reply.
        if (page == 1) activeQuery = query
        try {
            // A one-element filter array with showAll and mutualFund set to true, sent as JSON
            // text in the URL.
            val filters = JSONArray()
            val filterJson = JSONObject()
            filterJson.put("showAll", true)
            filterJson.put("mutualFund", true)
            filters.put(filterJson)

            // The filter JSON travels inside the query string; the search text is encoded, so a
            // name such as "L&T" or "A+B" reaches the server whole.
            val url = "$baseUrl${ApiUrls.SCHEME_SEARCH}query=${android.net.Uri.encode(query)}&orderBy=name&fields=schemename,originalschemename&filters=${filters.toString()}&pageSize=$pageSize&currentPage=$page"
            // Replies for any query other than activeQuery return at once; an authentication error
            // with code 401 opens the session-expired dialog.
            ApiRequest(mContext, session).execute(
                url, {}, onResponse_ = {
                    if (query != activeQuery) return@execute Unit
                    if (it.optInt("status") == 0) {
                        // A reply without "data" is treated as an empty page.
                        val dataArray = it.optJSONArray("data") ?: JSONArray()
                        val dataList = ArrayList<JSONObject>()
                        for (i in 0 until dataArray.length()) {
                            dataList.add(dataArray.optJSONObject(i))
                        }
                        val hasNextPage = dataArray.length() == pageSize
                        // Rows are appended only when the first row has at least one key, so an
                        // empty page or a first row of {} adds nothing, though updateUI still
                        // runs.
                        if (dataList.isNotEmpty() && dataList[0].length() > 0) {
                            results.addAll(dataList)
                        }

                        // Passes updateUI the shared results, ::loadSchemes for fetching more, the
                        // current page and a lambda that advances pageNumber; a non-zero status
                        // makes the same call with hasNextPage false.
                        updateUI(
                            binding,
                            filters.toString(),
                            results,
                            searchTerm,
                            adapter,
                            ::loadSchemes,
                            query,
                            pageNumber,
                            hasNextPage
                        ) {
                            pageNumber += 1
                        }
                    } else updateUI(
                        binding,
                        filters.toString(),
                        results,
                        searchTerm,
                        adapter,
                        ::loadSchemes,
                        query,
                        pageNumber,
                        false
                    ) {
                        pageNumber += 1
                    }
                }, onError = {},
                onAuthenticationError = { code ->
                    if (code.toInt() == 401) {
                        (requireActivity().application as AppApplication).showDialog(
                            parentFragmentManager,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                })
        } catch (ignored: Exception) {
        }
    }
}
