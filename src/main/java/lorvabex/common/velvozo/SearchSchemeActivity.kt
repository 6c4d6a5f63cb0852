/*
 * Searches fund schemes by name as the user types, shows the matches in a list, and opens a
 * scheme's fact sheet or its exchange profile screen. onCreate resolves one exchange code, turns
 * it into three exchange flags and attaches an empty result list. onCreateOptionsMenu sets up the
 * toolbar search box, whose text-change handler sends the requests. Each non-empty query builds a
 * filter array from those flags and the period. It picks an endpoint by domain, login state and
 * user type, then queues the request with this activity and two callback objects built from it.
 * Taps on result rows come back through the adapter callbacks, which all put their extras into one
 * shared Bundle.
 */
package lorvabex.common.velvozo

import android.app.AlertDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BaseActivity
import lorvabex.ui.callbacks.CallbackDispatcher
import com.iw.ninestar.R
import databinding.SearchCardListBinding
import app.session.SessionHelper
import lorvabex.activity.AppApplication
import lorvabex.common.allprofiles.BseProfileActivity
import lorvabex.common.allprofiles.MfuProfileActivity
import lorvabex.common.allprofiles.NseProfileActivity
import lorvabex.common.factsheet.FactSheetActivity
import xa.AnimationCallback
import org.json.JSONArray
import org.json.JSONObject
import request.SearchRetryPolicy
import app.velvozo.SearchSchemeRequest
import app.snackbar.MultiActionClickListener
import strings.StringUtils
import velvozo.CardListAdapter
import ui.DialogClickListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession

/**
 * Implements the adapter's ContactCallback, so the result list can report a row tap, an info tap
 * and a select action back to this activity.
 */
class SearchSchemeActivity : BaseActivity(), CardListAdapter.ContactCallback{
    /**
     * Stays null until onCreateOptionsMenu runs; onBackPressed reads it with a non-null assertion.
     */
    private var searchView: SearchView? = null
    private lateinit var schemeAdapter: CardListAdapter

    /**
     * Created once in onCreate and reused by every tap handler, so keys put by an earlier tap stay
     * in it. Each handler rewrites schemeId, SchemeName and schemeObj before it launches anything.
     */
    private lateinit var bundle: Bundle
    lateinit var binding: SearchCardListBinding
    lateinit var session: UserSession
    /**
     * Never changed in this class, so each search sends an empty objectiveid filter value; fundId
     * below is sent the same way as fundid.
     */
    private var objectiveId = ""
    private var fundId = ""
    /**
     * At most one of the three flags is set true. All stay false when the resolved exchange code
     * is none of "1", "2" or "3", and that state then goes into every search filter.
     */
    private var hasNseCode = false
    private var hasBseCode = false
    private var hasMfuCode = false
    @JvmField var period = "1Year"

    /**
     * When the search box is expanded, the first back press only collapses it; a second press
     * leaves the screen.
     */
    override fun onBackPressed() {
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The home arrow goes through the same back handling. The search item is consumed here because
     * its action view handles the typing, and any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id != R.id.action_search) {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_scheme)
        session = UserSession.getInstance(this)

        // One empty Bundle for the whole lifetime of the activity; see the field comment.
        bundle = Bundle()

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setTitleTextColor(Color.BLACK)
        // supportActionBar here is the local val from above, not a fresh lookup; its home
        // indicator is replaced with the grey back arrow.
        val supportActionBar1 = supportActionBar
        if (supportActionBar1 != null) {
            val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_grey_24dp)
            supportActionBar1.setHomeAsUpIndicator(upArrow)
        }

        // Exchange code: "1" = NSE, "2" = BSE, "3" = MFU
        val context = if (session.hasMultipleExchanges()) {
            // With several exchanges, the exchange chosen in AppApplication wins, and an empty
            // choice falls back to the session's default exchange.
            if (AppApplication.selectedExchange == "") session.defaultExchange else AppApplication.selectedExchange

        } else if (session.isNseEnabled()) {
            "1"
        } else if (session.isBseEnabled()) {
            "2"
        } else if (session.isMfuEnabled()) {
            "3"
        } else {
            ""
        }

        // There is no else branch, so an empty or unknown code leaves all three flags at their
        // initial false.
        when (context) {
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

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The list starts empty and is filled only by search replies. The same adapter is also
        // stored in mSchemeAdapter.
        schemeAdapter = CardListAdapter(this, ArrayList<JSONObject>(), this)
        mSchemeAdapter = schemeAdapter
        binding.rvSchemes.layoutManager = linearLayoutManager
        binding.rvSchemes.adapter = schemeAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scheme_search, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem.actionView as SearchView?
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // A maximum width lets the expanded search field fill the whole toolbar instead of its
        // default narrow width.
        searchView?.maxWidth = Integer.MAX_VALUE
        // Opening the view expanded puts the cursor in the search field as soon as the menu is
        // built.
        searchView!!.isIconified = false
        val searchEditText = searchView!!.findViewById<View>(R.id.search_src_text) as EditText
        searchEditText.hint = getString(R.string.search_hint)
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        searchEditText.setHintTextColor(ContextCompat.getColor(this, R.color.colorGrey_500))
        val searchButton = searchView!!.findViewById<View>(R.id.search_button) as ImageView
        searchButton.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_search_toolbar))

        val searchClose = searchView!!.findViewById<View>(R.id.search_close_btn) as ImageView
        searchClose.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_action_cancel))

        if (searchView != null) {
            searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to SearchView; results already come from
                // text changes.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {

                    // Clearing the text empties the list locally and sends no request.
                    if (query == "") {
                        val newList = ArrayList<JSONObject>()
                        schemeAdapter.updateList(period, newList)
                    }
                    else {
                        // The period is read fresh on each keystroke, so a change to period
                        // affects the next query.
                        val orderBy: String = period
                        val Obj = JSONObject()
                        val SchemeLike = JSONObject()
                        val obj_Objective = JSONObject()
                        val ObjFundTyp = JSONObject()
                        val ObjNSE = JSONObject()
                        val ObjBSE = JSONObject()
                        val ObjMFU = JSONObject()
                        // Each filter is its own single-key object. With exchange "1" and query
                        // "axis", the array becomes
                        // [{"ratio":"false"},{"schemeNameLike":"axis"},{"objectiveid":""},{"fundid":""},{"hasNseCode":true},{"hasBseCode":false},{"hasMfuCode":false}],
                        // and it is URL-encoded into the filters parameter.
                        val filter = JSONArray()

                        Obj.put("ratio", "false")
                        SchemeLike.put("schemeNameLike", query)
                        obj_Objective.put("objectiveid", objectiveId)
                        ObjFundTyp.put("fundid", fundId)
                        ObjNSE.put("hasNseCode", hasNseCode)
                        ObjBSE.put("hasBseCode", hasBseCode)
                        ObjMFU.put("hasMfuCode", hasMfuCode)
                        filter.put(Obj)
                        filter.put(SchemeLike)
                        filter.put(obj_Objective)
                        filter.put(ObjFundTyp)
                        filter.put(ObjNSE)
                        filter.put(ObjBSE)
                        filter.put(ObjMFU)
                        var Url = ""
                        // Each query asks only for the first page of 20 results, sorted by the
                        // period in descending order.
                        val page = 1
                        // With a session domain, that domain is used both as the host prefix and,
                        // for public search, as the domain parameter; without one, "demo" fills
                        // both places.
                        if (!TextUtils.isEmpty(session.domain)) {
                            Url = if (!session.isLoggedIn()) {
                                "https://" + session.domain + session.hostSuffix + ApiUrls.SEARCH_SCHEME_PUBLIC + "?domain=" + session.domain + "&currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString())
                            } else {
                                // An invalid session ends the handler here, before the shimmer
                                // starts or any request is queued.
                                if (AppUtils.isSessionInvalid(this@SearchSchemeActivity, session)) return false
                                // A broker whose client object has length 0 uses the broker
                                // endpoint. Every other logged-in user uses the client endpoint,
                                // which also carries selectedUser; both append the user query
                                // parameters.
                                if (session.userType == "broker" && StringUtils.clientObjectLength(session, "getClientObject(...)") == 0)
                                    "https://" + session.domain + session.hostSuffix + ApiUrls.SEARCH_SCHEME_BROKER + "?currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString()) + SessionHelper.getUserQueryParams(session)
                                else
                                    ("https://" + session.domain + session.hostSuffix + ApiUrls.SEARCH_SCHEME_CLIENT + "?currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString()) + "&selectedUser=" + SessionHelper.getSelectedUser(
                                        session
                                    ) + SessionHelper.getUserQueryParams(session))
                            }
                        } else {
                            Url = if (!session.isLoggedIn()) {
                                "https://" + "demo" + session.hostSuffix + ApiUrls.SEARCH_SCHEME_PUBLIC + "?domain=" + "demo" + "&currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString())
                            } else {
                                // Same check and endpoint choice as in the domain branch, with
                                // "demo" as the host prefix.
                                if (AppUtils.isSessionInvalid(this@SearchSchemeActivity, session)) return false
                                if (session.userType == "broker" && StringUtils.clientObjectLength(session, "getClientObject(...)") == 0)
                                    "https://" + "demo" + session.hostSuffix + ApiUrls.SEARCH_SCHEME_BROKER + "?currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString()) + SessionHelper.getUserQueryParams(session)
                                else
                                    ("https://" + "demo" + session.hostSuffix + ApiUrls.SEARCH_SCHEME_CLIENT + "?currentPage=" + page + "&pageSize=20&orderBy=" + orderBy + "&orderByDesc=true&filters=" + android.net.Uri.encode(filter.toString()) + "&selectedUser=" + SessionHelper.getSelectedUser(
                                        session
                                    ) + SessionHelper.getUserQueryParams(session))
                            }
                        }

                        // The shimmer placeholder is shown before the request is queued; this
                        // handler does not hide it.
                        binding.shimmerLayout.startShimmer()
                        binding.shimmerLayout.visibility = View.VISIBLE
                        // The request is sent to the URL as returned by prepareUrl, not to the raw
                        // string built above.
                        val finalUrl = AppUtils.prepareUrl(session, Url)
                        val request = SearchSchemeRequest(
                            finalUrl,
                            this@SearchSchemeActivity,
                            CallbackDispatcher(24, this@SearchSchemeActivity),
                            AnimationCallback(24, this@SearchSchemeActivity)
                        )
                        // The custom retry policy replaces the request's default timeout and retry
                        // behaviour.
                        request.setRetryPolicy(SearchRetryPolicy(this@SearchSchemeActivity))
                        val queueHelper = AppApplication.requestQueue(this@SearchSchemeActivity)
                        queueHelper.add(request)
                    }
                    // False is returned on every path, so SearchView also applies its own default
                    // handling.
                    return false
                }
            })
        }
        // Returning true makes the inflated menu show.
        return true

    }

    /**
     * A logged-in user goes to the profile screen for the resolved exchange. Anyone else gets a
     * dialog asking them to log in.
     */
    override fun onSchemeSelected(mSchemeObj: JSONObject) {

        if (session.isLoggedIn()) {
            val SchemeId = SessionHelper.getSchemeId(mSchemeObj)
            bundle.putString("schemeId", SchemeId)
            bundle.putString("SchemeName", mSchemeObj.optString("schemeName"))
            bundle.putString("schemeObj", mSchemeObj.toString())
            // Same exchange resolution as in onCreate. It is repeated at tap time, so a change to
            // AppApplication.selectedExchange since creation is picked up. An empty or unknown
            // code starts no screen.
            val user = if (session.hasMultipleExchanges())
                if (AppApplication.selectedExchange == "") session.defaultExchange else AppApplication.selectedExchange
            else if (session.isNseEnabled()) {
                "1"
            } else if (session.isBseEnabled()) {
                "2"
            } else if (session.isMfuEnabled()) {
                "3"
            } else {
                ""
            }

            val intent: Intent
            when (user) {
                "1" -> {
                    intent = Intent(this, NseProfileActivity::class.java)
                    bundle.putString("type", "investmentProfile")
                    bundle.putString("transactionRoute", "searchScheme")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                "2" -> {
                    intent = Intent(this, BseProfileActivity::class.java)
                    bundle.putString("type", "investmentProfile")
                    bundle.putString("transactionRoute", "searchScheme")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                "3" -> {
                    intent = Intent(this, MfuProfileActivity::class.java)
                    bundle.putString("type", "investmentProfile")
                    bundle.putString("transactionRoute", "searchScheme")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        } else{
            // The dialog reuses the fact-sheet PDF layout and relabels its title, message, image
            // and two buttons.
            val builder = AlertDialog.Builder(this)
            val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_factsheet_pdf, null)
            builder.setView(view)
            val alertD = builder.create()

            val logout_alert = view.findViewById<TextView>(R.id.textView28)
            logout_alert.text = getString(R.string.alert)
            // Despite the variable names, btnLogout shows the cancel label and btnCancel shows the
            // login label; the listeners below follow those labels.
            val btnLogout = view.findViewById<TextView>(R.id.textView31)
            btnLogout.text = getString(R.string.txt_cancel)
            val btnCancel = view.findViewById<TextView>(R.id.textView36)
            btnCancel.text = getString(R.string.login)
            val alert_message = view.findViewById<TextView>(R.id.textView30)
            alert_message.text = getString(R.string.login_dailog_msg)
            val LgoutImg = view.findViewById<ImageView>(R.id.imageView15)
            LgoutImg.setImageResource(R.mipmap.logout_128)
            logout_alert.isSelected = true
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            alertD.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            btnLogout.setOnClickListener(DialogClickListener(alertD, 1))
            // The login-labelled button gets the multi-action listener with this activity and the
            // dialog; the cancel-labelled one above gets the plain dialog listener.
            btnCancel.setOnClickListener(MultiActionClickListener(this, 20, alertD))
            alertD.show()
        }
    }

    /**
     * Any tap on a result row opens the fact sheet, whatever the login state; position is not
     * used.
     */
    override fun onSchemeItemClick(position: Int, schemeObj: JSONObject) {

        val SchemeId = SessionHelper.getSchemeId(schemeObj)
        bundle.putString("schemeId", SchemeId)
        bundle.putString("SchemeName", schemeObj.optString("schemeName"))
        bundle.putString("schemeObj", schemeObj.toString())
        // Only the three scheme keys are refreshed, so any type or transactionRoute left in the
        // Bundle by an earlier select action goes to the fact sheet too.
        val intent = Intent(this, FactSheetActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Opens the same fact sheet with the same extras as a row tap.
     */
    override fun onSchemeInfoClick(schemeObj: JSONObject) {

        val SchemeId = SessionHelper.getSchemeId(schemeObj)
        bundle.putString("schemeId", SchemeId)
        bundle.putString("SchemeName", schemeObj.optString("schemeName"))
        bundle.putString("schemeObj", schemeObj.toString())
        val intent = Intent(this, FactSheetActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /** The result list's adapter under the name the search reply handler uses. */
    lateinit var mSchemeAdapter: adapters.SchemeAdapter<*>

    companion object {
    }
}
