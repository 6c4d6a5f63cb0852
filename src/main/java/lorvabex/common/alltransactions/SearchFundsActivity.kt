package lorvabex.common.alltransactions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.broker.ui.ClickDispatcher
import app.databinding.SearchFundsBinding
import app.mandate.request.DispatchingCallback
import app.session.SessionHelper
import app.transaction.listeners.SearchFundsErrorListenerOne
import app.transaction.listeners.SearchFundsRequest
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.iw.ninestar.R
import kotlin.jvm.internal.Ref
import lorvabex.client.home.CallbackDispatcher
import lorvabex.listeners.ClickRouter
import org.json.JSONObject
import lorvabex.activity.AppApplication

/**
 * Search used by the purchase screens to pick a fund ("type" = "fund") or a scheme ("type" =
 * "scheme", of the fund in "fundid" when one is given). The server filters the list by the typed
 * query, 20 a page: the next page is added when the list is scrolled to its end; a tap returns the entry as JSON text under "data".
 */
class SearchFundsActivity : AppCompatActivity() {
    lateinit var binding: SearchFundsBinding
    lateinit var mSession: UserSession
    lateinit var schemeAdapter: SchemeAdapter

    /** The same adapter under the name the transfer-holding list uses. */
    @JvmField
    var mSchemeAdapter: SchemeAdapter? = null
    @JvmField
    var type = ""
    @JvmField
    var fundId = ""
    @JvmField
    var query = ""
    @JvmField
    var filterKey = ""
    /** The page (from 1) that the last request asked for. */
    @JvmField
    var pageNo = 1
    /** Results of the current search (funds or schemes), as the reply listener fills them. */
    @JvmField
    var schemeList = ArrayList<JSONObject>()
    @JvmField
    var fundList = ArrayList<JSONObject>()
    @JvmField
    var schemes = ArrayList<JSONObject>()

    companion object {
        @JvmField
        var DEFAULT_FLAG = 0
        @JvmField
        var SEARCH_TYPE = 0
        @JvmField
        var REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.search_fund_activity)
        mSession = UserSession.getInstance(this)
        type = intent.getStringExtra("type") ?: "scheme"
        fundId = intent.getStringExtra("fundid") ?: ""
        filterKey = type
        schemeAdapter = SchemeAdapter(this)
        mSchemeAdapter = schemeAdapter
        binding.rvScheme.layoutManager = LinearLayoutManager(this)
        binding.rvScheme.adapter = schemeAdapter
        binding.rvScheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                // A full last page may have a next one; none is asked for while a page loads.
                if (!list.canScrollVertically(1) && schemeList.size == 20 && binding.loader.visibility != View.VISIBLE) {
                    pageNo++
                    load()
                }
            }
        })
        binding.ivBack.setOnClickListener(ClickRouter(24, this))
        binding.ivClear.setOnClickListener(ClickDispatcher(25, this))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                query = s?.toString() ?: ""
                pageNo = 1
                load()
            }
        })
        load()
    }

    /** Loads the funds, or the schemes of the chosen fund (all schemes when no fund is chosen), whose name has the typed query. */
    fun load() {
        if (AppUtils.checkAndRefreshReAuth(this, mSession)) {
            return
        }
        val url = Ref.ObjectRef<String>()
        val investorUid = SessionHelper.getInvestorUid(mSession)
        val selectedUser = SessionHelper.getSelectedUser(mSession)
        val host = "https://" + mSession.hostName + mSession.basePath
        url.element = if (type == "fund") {
            host + (if (mSession.userType == "broker") ApiUrls.BROKER_FUND_LIST else ApiUrls.CLIENT_FUND_LIST) +
                "?orderBy=name&orderByDesc=false&investorUid=" + investorUid + "&selectedUser=" + selectedUser
        } else {
            host + ApiUrls.FUND_SCHEMES + "fundid=" + fundId + "&investorUid=" + investorUid + "&selectedUser=" + selectedUser
        }
        url.element += "&nameLike=" + java.net.URLEncoder.encode(query, "UTF-8") + "&pageNo=" + pageNo + "&pageSize=20"
        schemeAdapter.append = pageNo > 1
        url.element = AppUtils.appendRefreshKey(mSession, url.element)
        binding.loadingView.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
        binding.loader.show()
        val request = SearchFundsRequest(url, this, CallbackDispatcher(11, this), DispatchingCallback(this, 20))
        request.retryPolicy = SearchFundsErrorListenerOne(this)
        AppApplication.requestQueue(this).add(request)
    }
}
