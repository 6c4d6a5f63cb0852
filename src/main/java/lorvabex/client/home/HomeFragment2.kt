/*
 * Builds the home screen that a ClientActivity hosts for both guests and signed-in users: a
 * navigation drawer of contact and app entries, a list of dashboard sections, a special-message
 * strip and a popup shown only under certain conditions. onAttach captures the host activity,
 * session and application object. onCreateView then parses the session profile into profileJson,
 * sets the exchange flags, wires the toolbar and drawer, derives contact details and social links,
 * queues the objective-list request and finally calls loadDashboard. loadDashboard either asks the
 * host to refresh or, when a cached dashboard response is under ten minutes old, calls
 * loadDashboardSections, which filters the configured SectionList into sections and passes them to
 * the section adapter or first requests top schemes. onClick sends the tapped views it recognises
 * to screens, calculators, web pages or login, and refreshData rebuilds the sections from a newly
 * cached summary.
 */
package lorvabex.client.home

import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.snackbar.MultiActionClickListener
import app.click.DateFormatUtils
import app.dashboard.FeatureCardAdapter
import app.databinding.DrawerBinding
import app.response.DispatchingCallback
import app.response.ResponseCallback
import lorvabex.client.home.HoldingSelectListener
import com.iw.ninestar.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.ActionBarDrawerToggle
import concurrency.CoroutineHelper
import config.ConfigUtils
import app.util.ApiUrls
import app.util.AppUtils
import core.FeatureUtils
import app.util.PriorityComparator
import app.util.UserSession
import dialogs.DialogDismissListener
import model.DrawerItem
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.activity.WebActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.velvozo.SearchSchemeActivity
import lorvabex.common.velvozo.VelvoZoActivity
import lorvabex.utils.BaseFragment
import listener.RecyclerTouchListener
import logging.LogRunnable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.broker.onboarding.DialogClickListener2
import app.dashboard2.DashboardAdapter
import toggle.CheckedChangeListener
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

class HomeFragment2 : BaseFragment(), View.OnClickListener {

    /**
     * Created in onCreateView; loadDashboardSections and refreshData call updateSections on it, so
     * neither may run before the view has been built.
     */
    lateinit var mSectionAdapter: DashboardAdapter

    /**
     * Assigned only in loadContactDetails while an activity is attached; it backs the drawer list
     * in binding.rvDrawer and is replaced on every call.
     */
    lateinit var mRvAdapter: FeatureCardAdapter

    /**
     * Obtained from the application context in onCreateView; no other method in this class reads
     * it.
     */
    @JvmField
    var apiDataBase: ApiDataBase? = null

    /**
     * Inflated in onCreateView from client_home_layout5; every view access below goes through it,
     * so no method that touches the UI may run before onCreateView.
     */
    lateinit var binding: DrawerBinding

    @JvmField
    var pendingCount = 0

    /**
     * Created in onCreateView against the toolbar and drawer layout and added as a drawer
     * listener, so the toolbar icon follows the drawer's open state.
     */
    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Set from the ContactScreenOrSideBar feature and true only when that value is Sidebar;
     * onClick uses it to choose between opening the side drawer and opening screen 39.
     */
    @JvmField
    var drawerOpen: Boolean = false

    /**
     * Filled in onAttach only when the host is a ClientActivity; onCreateView, onResume, onClick
     * and the loaders dereference session and clientActivity with !!, so the fragment depends on
     * that host.
     */
    @JvmField var session: UserSession? = null

    @JvmField var clientActivity: ClientActivity? = null
    fun getSession(): UserSession? = session
    fun getClientActivity(): ClientActivity? = clientActivity
    /**
     * Falls back to requireContext() when BaseFragment's hostActivity is null, and that call
     * throws if the fragment is not attached.
     */
    fun getActivityContext(): android.content.Context = hostActivity ?: requireContext()
    fun startScreen(intent: Intent) = startActivity(intent)
    /**
     * Set in onAttach from the host's application; its lastRefreshTime is what onClick resets and
     * what loadDashboard measures to throttle refreshes.
     */
    var appApplication: AppApplication? = null

    /**
     * At most one of the three becomes true in onCreateView, for session exchange type 1, 2 or 3;
     * they are sent as filters in the top-scheme request built by loadDashboardSections.
     */
    var hasBseCode = false
    var hasNseCode = false
    var hasMfuCode = false

    /**
     * Copied from the profile's specialMessageLink in onCreateView and opened by the Read more
     * tap; it stays empty when the profile has no such link.
     */
    var specialMessageLink: String = ""

    /**
     * Contact fields filled by loadContactDetails from profileJson and placed into drawer items;
     * each keeps its previous value when the profile lacks the key.
     */
    var addressText: String = ""
    var googleCoordinates: String = ""
    var emailAddress: String = ""
    var mobileNo1: String = ""
    var mobileNo2: String = ""
    var websiteUrl: String = ""

    /**
     * Social links set by loadSocialLinks, which overwrites a field only with a non-empty value
     * other than the literal text null.
     */
    var facebookLink: String = ""
    var youtubeLink: String = ""
    var twitterLink: String = ""
    var instagramLink: String = ""
    var linkedinLink: String = ""
    var whatsappLink: String = ""

    /**
     * Parsed from the session profile in onCreateView and read by the contact, social,
     * special-message, popup and top-scheme logic; when parsing fails it keeps its prior value,
     * which is an empty object on a new instance.
     */
    var profileJson = JSONObject()
    /**
     * Filled by loadSocialLinks under the keys F, I, T, W, Y and L, and the same object is handed
     * to both the call row and the address row of the drawer.
     */
    val socialJson = JSONObject()

    /**
     * Holds the popup image path last read from the profile; it is compared with the image the
     * session records as seen, so the popup is not offered again for that same image.
     */
    var popupImagePath: String = ""

    /**
     * Searched by openObjective; it starts empty, and while it stays empty the objective tiles do
     * nothing when tapped.
     */
    var objectiveArray: JSONArray = JSONArray()

    /**
     * Replaced by a new list in loadDashboard and refreshData before loadDashboardSections appends
     * to it, so sections from an earlier pass do not carry over.
     */
    var sections = ArrayList<JSONObject>()
    /**
     * Checked by loadDashboardSections, which sends the top-scheme request only while this list is
     * empty.
     */
    val topSchemes = ArrayList<JSONObject>()

    override fun onResume() {
        super.onResume()
        // Registers this fragment with the host each time it returns to the foreground; the !!
        // makes any host other than a ClientActivity fail at this point.
        clientActivity!!.setActiveFragment(this)
    }

    /**
     * Wraps the five values in an AnalyticsEvent with a fixed second field and the fixed label
     * Home with login, then hands a LogRunnable to the shared executor so the logging work runs
     * there instead of inline.
     */
    fun logEvent(type: String, action: String, param: String, name: String, label: String) {
        val mEvent = AnalyticsEvent(
            type, "GET API CONTAINS REQUEST IN URL", param, "Home with login", name, label
        )
        AppExecutors.getInstance().executor.execute(
            LogRunnable(this, 7, mEvent)
        )
    }

    /**
     * Handles taps from every view that registered this fragment as its click listener; an id that
     * is not listed falls through the when and nothing happens.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // --- UI & General Actions ---
            R.id.ivCross -> binding.content.specialMessage.contactLayout.visibility = View.GONE
            // Hides the special message strip only for the life of this view; onCreateView decides
            // its visibility again from the profile whenever the view is rebuilt.
            R.id.llCross -> binding.content.specialMessage.llSpecialMessage.visibility = View.GONE
            // Opens screen 39 and also hides the contact strip, so the strip is already gone when
            // the user comes back.
            R.id.iv_contact_us -> {
                clientActivity!!.openScreen(39, null)
                binding.content.specialMessage.contactLayout.visibility = View.GONE
            }

            // Setting lastRefreshTime to now restarts the ten-minute window that loadDashboard
            // checks, and clearing portfolioCache drops the cached portfolio before the host
            // reloads the dashboard.
            R.id.ivRefresh -> {
                appApplication!!.lastRefreshTime = Calendar.getInstance().timeInMillis
                AppApplication.portfolioCache = ""
                clientActivity!!.refreshDashboard()
            }

            // Both notification views open the same screen.
            R.id.fl_notifications, R.id.iv_notification -> clientActivity!!.openScreen(46, null)

            // --- Objective Browsing ---
            R.id.iv_fd -> openObjective(getString(R.string.dashboard_sip_with_u20b9_500), "Equity: Mid Cap")
            // Each objective tile passes a header string and an exact objective name that
            // openObjective matches while ignoring case; the ids are not tied to the header names,
            // so iv_tax_saving, for example, opens Equity: Multi Cap under the high-return header.
            R.id.iv_tax_saving -> openObjective(getString(R.string.dashboard_high_return), "Equity: Multi Cap")
            R.id.iv_high_return -> openObjective(getString(R.string.dashboard_top_companies), "Equity: Large Cap")
            R.id.imageView23 -> openObjective(getString(R.string.dashboard_tax_saving), "Equity: ELSS")
            R.id.imageView24 -> openObjective(getString(R.string.dashboard_better_than_fd), "Debt: Liquid")
            R.id.imageView25 -> openObjective(getString(R.string.dashboard_sector_bets), "Equity: Sectoral")

            // --- Calculators ---
            R.id.sip_cal -> {
                // Only the SIP calculator receives extras, with comefrom set to sipCalculator; the
                // other calculators receive null.
                val extras = Bundle().apply { putString("comefrom", "sipCalculator") }
                clientActivity!!.openCalculator(1, extras)
            }

            // The calculator numbers follow the view ids: 3 for step-up, 5 for cost, 6 for
            // retirement, 7 for education, 10 for lumpsum, 8 for marriage and 4 for EMI.
            R.id.tvStepUpCal -> clientActivity!!.openCalculator(3, null)
            R.id.cost_cal -> clientActivity!!.openCalculator(5, null)
            R.id.retirement_cal -> clientActivity!!.openCalculator(6, null)
            R.id.education_cal -> clientActivity!!.openCalculator(7, null)
            R.id.lumpsum_cal -> clientActivity!!.openCalculator(10, null)
            R.id.marriage_cal -> clientActivity!!.openCalculator(8, null)
            R.id.tvEmiCal -> clientActivity!!.openCalculator(4, null)

            // --- Planners (Generic Intent Helper) ---
            R.id.tvSwpPlanner -> openWeb("SWP Planner", R.string.swp_planner_url)
            // The three planners share openWeb, which looks up the URL from a string resource at
            // the moment of the tap.
            R.id.tvStpPlanner -> openWeb("STP Planner", R.string.stp_planner_url)
            R.id.tvSipPlanner -> openWeb("SIP Planner", R.string.sip_planner_url)
            R.id.sip_tenure -> {
                // SIP tenure builds the same kind of WebActivity intent by hand, taking both its
                // title and its link from resources.
                val mIntent = Intent(activity, WebActivity::class.java).putExtra("title", getString(R.string.txt_sip_tenure))
                    .putExtra("url", getString(R.string.sip_tenure_link))

                startActivity(mIntent)
            }

            // --- Navigation & Authentication ---
            R.id.cvjouney -> clientActivity!!.openScreen(82, null)
            R.id.textView46 -> {
                // Opens VelvoZoActivity with no extras, unlike openObjective, which also passes a
                // toolbar title and an objective id.
                val mIntent = Intent(clientActivity, VelvoZoActivity::class.java)

                startActivity(mIntent)
            }

            R.id.iv_right_icon -> startActivity(Intent(clientActivity, SearchSchemeActivity::class.java))
            // When drawerOpen is true the side drawer opens; otherwise screen 39 opens, and the ?.
            // call skips that step when clientActivity is null.
            R.id.iv_nav_drawer -> if (drawerOpen) binding.drawerLayout.open() else clientActivity?.openScreen(39, null)
            // Both the incomplete-profile strip and its continue button open profile completion
            // with the argument true.
            R.id.btn_continue_home_invest, R.id.ll_profile_not_complete -> clientActivity!!.openProfileCompletion(true)
            R.id.tv_sign_up -> {
                // Sign up and login both go to DomainActivity; the only difference is the
                // login_come_from extra, Register here and Dashboard below.
                val mIntent = Intent(clientActivity, DomainActivity::class.java).putExtra("login_come_from", "Register")

                startActivity(mIntent)
            }

            R.id.tv_login -> {
                val mIntent = Intent(clientActivity, DomainActivity::class.java).putExtra("login_come_from", "Dashboard")

                startActivity(mIntent)
            }

            // --- Special Actions ---
            R.id.tvReadMore -> {
                // Opens the link saved in onCreateView with isShowToolBar set to yes; when the
                // profile has no link the Read more button is already hidden.
                val mIntent = Intent(clientActivity, WebActivity::class.java).putExtra("title", "Information")
                    .putExtra("isShowToolBar", "yes")
                    .putExtra("url", specialMessageLink)

                startActivity(mIntent)
            }
        }
    }

    /**
     * Builds a WebActivity intent from the given title and the URL string resource, both read at
     * tap time.
     */
    private fun openWeb(title: String, urlResId: Int) {
        val mIntent = Intent(clientActivity, WebActivity::class.java).putExtra("title", title)
            .putExtra("url", getString(urlResId))

        startActivity(mIntent)
    }

    /**
     * Any host other than ClientActivity leaves clientActivity, session and appApplication null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ClientActivity) {
            clientActivity = context
            session = UserSession.getInstance(clientActivity)
            appApplication = clientActivity!!.application as AppApplication
        }
    }

    /**
     * Order matters here: binding must exist before any view is touched, profileJson must be
     * parsed before the special-message, contact and popup steps read it, and mSectionAdapter must
     * be set before the final loadDashboard call can pass it sections.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.client_home_layout5, container, false)

        apiDataBase = ApiDataBase.getInstance(clientActivity!!.applicationContext)

        // Exchange type 1 sets the NSE flag, 2 sets BSE and 3 sets MFU; any other value leaves all
        // three as they were, which is false on a new fragment.
        when (session!!.getExchangeType()) {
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

        try {
            // Both an empty profile and the literal text null give an empty JSONObject, and every
            // optString call on that object then returns an empty string.
            profileJson = if (!TextUtils.isEmpty(session!!.getProfileData()) && !session!!.getProfileData()
                    .equals("null", ignoreCase = true)
            ) JSONObject(session!!.getProfileData()) else JSONObject()
        } catch (e: JSONException) {
        }

        val layoutManager = LinearLayoutManager(activity)

        binding.rvDrawer.setHasFixedSize(true)
        binding.rvDrawer.layoutManager = layoutManager

        // The two trailing zeros are passed as the open and close content-description resource
        // ids.
        drawerToggle = ActionBarDrawerToggle(activity, binding.drawerLayout, binding.toolbar, 0, 0)
        drawerToggle!!.syncState()

        // Hidden by default; only the FeatureList block below can show it, and only when
        // SearchOnHome is enabled.
        binding.ivRightIcon.visibility = View.GONE

        if (ConfigUtils.getAppConfig(session).has("FeatureList")) {
            // This block runs only when FeatureList exists and is non-empty; otherwise the logo
            // keeps its layout from the XML and drawerOpen keeps its current value.
            if (ConfigUtils.getAppConfig(session).optJSONArray("FeatureList")!!.length() > 0) {
                val mFeaturearray = ConfigUtils.getAppConfig(session).optJSONArray("FeatureList")
                val mAlignmentLogo = FeatureUtils.getFeatureValue(mFeaturearray!!, "LogoAlignment")
                val mAlignmentContactUs = FeatureUtils.getFeatureValue(mFeaturearray, "ContactScreenOrSideBar")
                val searchButtonHomeScreen = AppUtils.isFeatureEnabled(session!!, "SearchOnHome")

                // Any alignment other than Left, including an empty value, stretches the logo to
                // full width. The spacer is then INVISIBLE, still taking up space, when search
                // shows on home and the subdomain is not mint, and GONE otherwise.
                if (!mAlignmentLogo.equals("Left", ignoreCase = true)) {
                    val layoutParamsLogo = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    binding.ivLogo.layoutParams = layoutParamsLogo

                    if (!getString(R.string.subdomain).equals("mint", ignoreCase = true) && searchButtonHomeScreen) {
                        binding.logoSpacer.visibility = View.INVISIBLE
                    } else {
                        binding.logoSpacer.visibility = View.GONE
                    }
                }

                drawerOpen = mAlignmentContactUs.equals("Sidebar", ignoreCase = true)
                binding.ivRightIcon.visibility = if (searchButtonHomeScreen) View.VISIBLE else View.GONE
            }
        }

        CoroutineHelper.launch(DrawerLockCoroutine(this, null))

        val mActivity = activity as AppCompatActivity?
        mActivity!!.setSupportActionBar(binding.toolbar)
        // Once the toolbar has become the activity's action bar, the toggle is synced again so its
        // icon matches the drawer's current state.
        drawerToggle!!.syncState()

        val drawer = binding.drawerLayout
        drawer.addDrawerListener(drawerToggle!!)

        drawerToggle!!.toolbarNavigationClickListener = HoldingSelectListener(this, 2)

        // These views send their taps to onClick; llProfileNotComplete is registered a second time
        // below when the profile status is 1.
        binding.ivRightIcon.setOnClickListener(this)
        binding.ivNavDrawer.setOnClickListener(this)
        binding.flNotifications.setOnClickListener(this)

        binding.content.specialMessage.tvReadMore.setOnClickListener(this)
        binding.content.specialMessage.llCross.setOnClickListener(this)
        binding.content.profileCard.llProfileNotComplete.setOnClickListener(this)
        binding.content.profileCard.btnContinueInvest.setOnClickListener(this)

        val layoutManager1 = LinearLayoutManager(activity)
        binding.content.rvSections.layoutManager = layoutManager1
        binding.content.rvSections.itemAnimator = DefaultItemAnimator()
        binding.content.rvSections.isNestedScrollingEnabled = false

        // Created before loadDashboard runs at the end of this method, so loadDashboardSections
        // always has an adapter to fill.
        mSectionAdapter = DashboardAdapter(requireActivity(), this)

        binding.content.rvSections.adapter = mSectionAdapter

        // Drawer rows are handled by a single touch listener on the list, not by click listeners
        // on each row.
        binding.rvDrawer.addOnItemTouchListener(
            RecyclerTouchListener(requireActivity(), HomeMenuClickListener2(this))
        )

        // Profile status 1 shows the incomplete-profile strip and any other value hides it;
        // loadDashboardSections separately treats status 0 as a possible no-investment case.
        if (session!!.getProfileStatus().equals("1", ignoreCase = true)) {
            binding.content.profileCard.llProfileNotComplete.visibility = View.VISIBLE
            binding.content.profileCard.llProfileNotComplete.setOnClickListener(this)
        } else {
            binding.content.profileCard.llProfileNotComplete.visibility = View.GONE
        }

        val imageURl = session!!.getLogoUrl()

        // On the mint subdomain the notification bell is hidden and the logo is loaded from the
        // session's logo URL, with the bundled logo as the placeholder. An empty URL, or any other
        // subdomain, shows the bundled logo directly.
        if (getString(R.string.subdomain).equals("mint", ignoreCase = true)) {
            binding.flNotifications.visibility = View.GONE

            if (imageURl != "") {
                val w = Picasso.get().load(imageURl)
                w.placeholder(R.mipmap.app_logo_secondry)
                w.into(binding.ivLogo, null)
            } else {
                binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            binding.flNotifications.visibility = View.VISIBLE
            binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }

        try {
            // The strip and its text appear only for a non-empty message other than the literal
            // null; the Read more button and specialMessageLink depend only on specialMessageLink.
            if (!TextUtils.isEmpty(profileJson.optString("specialMessage")) && !profileJson.optString("specialMessage")
                    .equals("null", ignoreCase = true)
            ) binding.content.specialMessage.llSpecialMessage.visibility = View.VISIBLE
            else binding.content.specialMessage.llSpecialMessage.visibility = View.GONE

            if (!TextUtils.isEmpty(profileJson.optString("specialMessage")) && !profileJson.optString("specialMessage")
                    .equals("null", ignoreCase = true)
            ) {
                binding.content.specialMessage.tvSpecialMessage.visibility = View.VISIBLE
                binding.content.specialMessage.tvSpecialMessage.text = profileJson.optString("specialMessage")
            } else binding.content.specialMessage.tvSpecialMessage.visibility = View.GONE

            if (!TextUtils.isEmpty(profileJson.optString("specialMessageLink")) && !profileJson.optString("specialMessageLink")
                    .equals("null", ignoreCase = true)
            ) {
                binding.content.specialMessage.tvReadMore.visibility = View.VISIBLE
                specialMessageLink = profileJson.optString("specialMessageLink")
            } else binding.content.specialMessage.tvReadMore.visibility = View.GONE

            // The popup is considered when any one of message, URL or image path is set. It opens
            // only if the image path differs from the one the session records as seen and
            // ApiUrls.isPopupShown is still false. Setting that flag right afterwards keeps later
            // view creations from opening it again for as long as the flag stays set.
            if ((profileJson.optString("popupMessage")
                    .isNotEmpty() && !profileJson.optString("popupMessage").equals("null", ignoreCase = true))
                || (profileJson.optString("popupURL")
                    .isNotEmpty() && !profileJson.optString("popupURL").equals("null", ignoreCase = true))
                || (profileJson.optString("popupImagePath")
                    .isNotEmpty() && !profileJson.optString("popupImagePath").equals("null", ignoreCase = true))
            ) {
                popupImagePath = profileJson.optString("popupImagePath")
                if (popupImagePath != session!!.getSeenPopupImage()) {
                    if (!ApiUrls.isPopupShown) {
                        onDialogShow(profileJson)
                        ApiUrls.isPopupShown = true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // loadContactDetails already calls loadSocialLinks while an activity is attached, so this
        // second call writes the same values again.
        loadContactDetails()
        loadSocialLinks()

        if (!AppUtils.isOffline(requireActivity(), session!!)) {
            // The objective request is sent only when online. Its URL is the subdomain, then the
            // API domain, then one of three paths: the public list for guests, the client list
            // with selectedUser for logged-in users who are not brokers, and the broker list
            // otherwise, each sorted by objective name ascending.
            val schemeUrlBuilder = StringBuilder()
            if (!session!!.isLoggedIn()) {
                schemeUrlBuilder.append("https://").append(session!!.getSubdomain()).append(session!!.getApiDomain())
                    .append(ApiUrls.PUBLIC_OBJECTIVE_LIST)
                    .append("?orderBy=objective&orderByDesc=false&columnName=objectiveName")
            } else {
                if (session!!.getUserType() != "broker") {
                    schemeUrlBuilder.append("https://").append(session!!.getSubdomain()).append(session!!.getApiDomain())
                        .append(ApiUrls.CLIENT_OBJECTIVE_LIST)
                        .append("?orderBy=objective&orderByDesc=false&columnName=objectiveName&selectedUser=")
                        .append(ConfigUtils.getSelectedUser(session))
                } else {
                    schemeUrlBuilder.append("https://").append(session!!.getSubdomain()).append(session!!.getApiDomain())
                        .append(ApiUrls.BROKER_OBJECTIVE_LIST)
                        .append("?orderBy=objective&orderByDesc=false&columnName=objectiveName")
                }
            }

            // buildUrl completes the URL from the session, and that finished string is what both
            // the request and its response dispatcher receive.
            val schemeUrl = AppUtils.buildUrl(session!!, schemeUrlBuilder.toString())
            val requestSchemesName = ProfileHeaderStringRequest(
                kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = schemeUrl },
                this@HomeFragment2,
                app.response.ResponseDispatcher<String>(this@HomeFragment2, 10, schemeUrl),
                app.response.ResponseCallback<Any>(30, this@HomeFragment2)
            )
            requestSchemesName.retryPolicy = SchemeRetryPolicy(this@HomeFragment2)
            // Queued only while an activity is attached, because the request queue is looked up
            // from the activity.
            if (activity != null) AppApplication.requestQueue(activity).add(requestSchemesName)
        }

        binding.ivLogo.setOnClickListener(ProfileNavClickListener(this, 0))

        // The home bottom tab is selected only for a logged-in user.
        if (session!!.isLoggedIn()) {
            clientActivity!!.selectBottomTab("home")
        }
        // Runs last so that the adapter and drawer are ready; the view is returned even when the
        // dashboard is still waiting for a refresh from the host.
        loadDashboard()
        return binding.root
    }

    /**
     * Scans objectiveArray for rows whose objective matches objectiveName while ignoring case, and
     * opens VelvoZoActivity with headerName as the toolbar title and that row's objectiveid. Every
     * matching row starts its own activity, and with no match nothing happens. For example, the
     * Equity: ELSS tile opens a row whose objective is equity: elss.
     */
    fun openObjective(headerName: String, objectiveName: String) {
        if (objectiveArray.length() > 0) {
            for (row in 0 until objectiveArray.length()) {
                val mobj = objectiveArray.optJSONObject(row)
                if (mobj.optString("objective").equals(objectiveName, ignoreCase = true)) {
                    val i = Intent(clientActivity, VelvoZoActivity::class.java)
                    i.putExtra("toolBarTitle", headerName)
                    i.putExtra("objId", mobj.optString("objectiveid"))
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Copies each of the six link fields from profileJson only when the value is non-empty and not
     * the literal null, so a missing key keeps the earlier value. It then writes all six into
     * socialJson, empty or not; put replaces existing keys, so a second call still leaves one
     * entry per key.
     */
    fun loadSocialLinks() {
        if (!TextUtils.isEmpty(profileJson.optString("facebookLink")) && !profileJson.optString("facebookLink")
                .equals("null", ignoreCase = true)
        ) facebookLink = profileJson.optString("facebookLink")

        if (!TextUtils.isEmpty(profileJson.optString("youtubeLink")) && !profileJson.optString("youtubeLink")
                .equals("null", ignoreCase = true)
        ) youtubeLink = profileJson.optString("youtubeLink")

        if (!TextUtils.isEmpty(profileJson.optString("twitterLink")) && !profileJson.optString("twitterLink")
                .equals("null", ignoreCase = true)
        ) twitterLink = profileJson.optString("twitterLink")

        if (!TextUtils.isEmpty(profileJson.optString("instagramLink")) && !profileJson.optString("instagramLink")
                .equals("null", ignoreCase = true)
        ) instagramLink = profileJson.optString("instagramLink")

        if (!TextUtils.isEmpty(profileJson.optString("linkedinLink")) && !profileJson.optString("linkedinLink")
                .equals("null", ignoreCase = true)
        ) linkedinLink = profileJson.optString("linkedinLink")

        if (!TextUtils.isEmpty(profileJson.optString("whatsappLink")) && !profileJson.optString("whatsappLink")
                .equals("null", ignoreCase = true)
        ) whatsappLink = profileJson.optString("whatsappLink")

        try {
            socialJson.put("F", facebookLink)
            socialJson.put("I", instagramLink)
            socialJson.put("T", twitterLink)
            socialJson.put("W", whatsappLink)
            socialJson.put("Y", youtubeLink)
            socialJson.put("L", linkedinLink)
        } catch (e1: JSONException) {
        }

    }

    /**
     * Derives phones, email, website, address and coordinates from profileJson. Then, while an
     * activity is attached, it rebuilds the whole drawer list and installs a new
     * FeatureCardAdapter instead of updating the old list.
     */
    fun loadContactDetails() {
        // If either phone number exists, both fields are set and the missing one becomes an empty
        // string; if neither exists, both keep their earlier values.
        if (!TextUtils.isEmpty(profileJson.optString("mobileNo1")) || !TextUtils.isEmpty(
                profileJson.optString("mobileNo2")
            )
        ) {
            mobileNo2 =
                if (!TextUtils.isEmpty(profileJson.optString("mobileNo2"))) profileJson.optString("mobileNo2") else ""
            mobileNo1 =
                if (!TextUtils.isEmpty(profileJson.optString("mobileNo1"))) profileJson.optString("mobileNo1") else ""
        }

        // Email and website are copied whenever they are non-empty, even when the value is the
        // literal null; the drawer checks below leave that case out.
        if (!TextUtils.isEmpty(profileJson.optString("email"))) emailAddress =
            profileJson.optString("email")

        if (!TextUtils.isEmpty(profileJson.optString("website"))) websiteUrl =
            profileJson.optString("website")

        // This block runs when any address part or the coordinates are present, and each part is
        // then tested against the literal null rather than for emptiness. For example, a null
        // address3 with every other part set gives address1, address2, city, state, pin, and six
        // null parts clear addressText to empty.
        if (!TextUtils.isEmpty(profileJson.optString("address1")) || !TextUtils.isEmpty(
                profileJson.optString("address2")
            ) || !TextUtils.isEmpty(profileJson.optString("address3")) || !TextUtils.isEmpty(
                profileJson.optString("city")
            ) || !TextUtils.isEmpty(profileJson.optString("state")) || !TextUtils.isEmpty(
                profileJson.optString("pin")
            ) || !TextUtils.isEmpty(profileJson.optString("googleCoordinates"))
        ) {
            val address1 = profileJson.optString("address1")
            val address2 = profileJson.optString("address2")
            val address3 = profileJson.optString("address3")
            val city = profileJson.optString("city")
            val state = profileJson.optString("state")
            val pin = profileJson.optString("pin")
            val noAddress1 = address1.equals("null", ignoreCase = true)
            val noAddress2 = address2.equals("null", ignoreCase = true)
            val noAddress3 = address3.equals("null", ignoreCase = true)
            val noCity = city.equals("null", ignoreCase = true)
            val noState = state.equals("null", ignoreCase = true)
            val noPin = pin.equals("null", ignoreCase = true)

            // Only a single missing part is left out; other combinations keep the previous address
            if (!noAddress1 && !noAddress2 && !noAddress3 && !noCity && !noState && !noPin) {
                addressText = "$address1, $address2, $address3, $city, $state, $pin"
            } else if (!noAddress1 && !noAddress2 && noAddress3 && !noCity && !noState && !noPin) {
                addressText = "$address1, $address2, $city, $state, $pin"
            } else if (!noAddress1 && noAddress2 && !noAddress3 && !noCity && !noState && !noPin) {
                addressText = "$address1, $address3, $city, $state, $pin"
            } else if (noAddress1 && !noAddress2 && !noAddress3 && !noCity && !noState && !noPin) {
                addressText = "$address2, $address3, $city, $state, $pin"
            } else if (!noAddress1 && !noAddress2 && !noAddress3 && noCity && !noState && !noPin) {
                addressText = "$address1, $address2, $address3, $state, $pin"
            } else if (!noAddress1 && !noAddress2 && !noAddress3 && !noCity && noState && !noPin) {
                addressText = "$address1, $address2, $address3, $city, $pin"
            } else if (!noAddress1 && !noAddress2 && !noAddress3 && !noCity && !noState && noPin) {
                addressText = "$address1, $address2, $address3, $city, $state"
            } else if (noAddress1 && noAddress2 && noAddress3 && noCity && noState && noPin) {
                addressText = ""
            }
            // Refreshed every time this block runs, even when only an address part triggered it,
            // so it can become empty.
            googleCoordinates = profileJson.optString("googleCoordinates")
        }

        if (activity != null) {
            var pInfo: PackageInfo? = null
            try {
                // The version name of this app's own package labels the version row further down.
                pInfo = requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName, 0
                )
            } catch (e1: PackageManager.NameNotFoundException) {
            }
            val version = pInfo!!.versionName

            // Brings socialJson up to date before the call and address rows receive it.
            loadSocialLinks()

            // Drawer rows in order: header, logo, call, optional email and website, logo, settings
            // for users who are not brokers, share, rate us, FAQ, optional about, terms and
            // privacy, logo, version, and finally the company address.
            val arrayList: ArrayList<DrawerItem> = ArrayList<DrawerItem>()

            //Drawer IMage
            arrayList.add(
                DrawerItem(
                    1, "", "", "", 0, session!!.getLogoUrl(), null, "drawerOpen"
                )
            )

            arrayList.add(
                DrawerItem(
                    6, "", "", "", 0, session!!.getLogoUrl(), null, "logo"
                )
            )


            arrayList.add(
                DrawerItem(
                    2, getString(R.string.dashboard_call), mobileNo1, mobileNo2, 0, whatsappLink, socialJson, "call"
                )
            )


            // The email and website rows appear only for a non-empty value other than the literal
            // null.
            if (emailAddress.isNotEmpty() && emailAddress != "null") {
                arrayList.add(
                    DrawerItem(
                        3,
                        getString(R.string.dashboard_mail),
                        emailAddress,
                        "",
                        R.drawable.ic_sidebar_email,
                        "",
                        null,
                        "email"
                    )
                )
            }

            if (websiteUrl.isNotEmpty() && websiteUrl != "null") {
                arrayList.add(
                    DrawerItem(
                        3,
                        getString(R.string.dashboard_website),
                        websiteUrl,
                        "",
                        R.drawable.ic_sidebar_website,
                        "",
                        null,
                        "website"
                    )
                )
            }

            //Drawer IMage Line

            arrayList.add(
                DrawerItem(
                    6, "", "", "", 0, session!!.getLogoUrl(), null, "logo"
                )
            )

            // Settings is left out for broker users.
            if (session!!.getUserType() != "broker") {
                arrayList.add(
                    DrawerItem(
                        4,
                        getString(R.string.dashboard_sec_settings),
                        websiteUrl,
                        "",
                        R.drawable.ic_sidebar_settings,
                        "",
                        null,
                        "setting"
                    )
                )
            }

            arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_sec_share),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_share,
                    "",
                    null,
                    "share"
                )
            )

            //Rate Us
            arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_rate_us),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_rate,
                    "",
                    null,
                    "rateUs"
                )
            )

            //Faq

            arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_faq),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_faq,
                    "",
                    null,
                    "faq"
                )
            )

            // The about, terms and privacy rows depend only on the profile having the matching
            // URL; the row itself carries websiteUrl, not that URL.
            if (!TextUtils.isEmpty(profileJson.optString("aboutUsURL")) && profileJson.optString("aboutUsURL") != "null"
            ) arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_about_us),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_about,
                    "",
                    null,
                    "aboutUs"
                )
            )

            if (!TextUtils.isEmpty(profileJson.optString("termsAndConditionsLink")) && profileJson.optString("termsAndConditionsLink") != "null"
            ) arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_toc),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_terms,
                    "",
                    null,
                    "termCondition"
                )
            )

            if (!TextUtils.isEmpty(profileJson.optString("privacyPolicyURL")) && profileJson.optString("privacyPolicyURL") != "null"
            ) arrayList.add(
                DrawerItem(
                    4,
                    getString(R.string.dashboard_privacy),
                    websiteUrl,
                    "",
                    R.drawable.ic_sidebar_privacy_policy,
                    "",
                    null,
                    "privacy"
                )
            )

            arrayList.add(
                DrawerItem(
                    6, "", "", "", 0, session!!.getLogoUrl(), null, "logo"
                )
            )

            // The version row's text is Version : followed by the package version name read above.
            arrayList.add(
                DrawerItem(
                    3,
                    getString(R.string.dashboard_logout),
                    "Version :$version",
                    "",
                    R.mipmap.ic_setting_app_version,
                    "",
                    null,
                    "version"
                )
            )

            // The final row uses the session's company name together with the composed address,
            // coordinates, logo and social links.
            arrayList.add(
                DrawerItem(
                    5,
                    session!!.getCompanyName(),
                    addressText,
                    googleCoordinates,
                    0,
                    session!!.getLogoUrl(),
                    socialJson,
                    "address"
                )
            )

            // Checked again because requireActivity throws when no activity is attached.
            if (activity != null) {
                mRvAdapter = FeatureCardAdapter(requireActivity(), arrayList)

                binding.rvDrawer.adapter = mRvAdapter

                mRvAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Starts from an empty sections list, shows the shimmer, and chooses how to fill the dashboard
     * from the age of the last refresh. The finally block hides the shimmer and shows the
     * dashboard at once in every case, including when the refresh is only requested from the host
     * or an exception is caught.
     */
    fun loadDashboard() {
        sections = ArrayList<JSONObject>()
        try {
            binding.content.shimmerLayout.visibility = View.VISIBLE
            binding.content.dashboardLayout.visibility = View.GONE
            binding.content.shimmerLayout.startShimmer()

            val calendar = Calendar.getInstance()
            val nowTimestamp = calendar.timeInMillis
            // Age in whole minutes, using integer division. For example, 12 minutes ago is 720000
            // ms, which gives 720 s and then 12, at least 10, so the refresh time resets,
            // portfolioCache is cleared and the host refreshes. An age of 9 minutes 59 seconds
            // gives 9, so the cached response is used instead.
            val difference = (nowTimestamp - appApplication!!.lastRefreshTime) / 1000 / 60
            if (difference >= 10) {
                appApplication!!.lastRefreshTime = calendar.timeInMillis
                AppApplication.portfolioCache = ""
                clientActivity!!.refreshDashboard()
            } else {
                // Within ten minutes a non-empty cached dashboardResponse is rendered directly; an
                // empty one makes the host refresh instead.
                if (AppApplication.dashboardResponse != "") {
                    loadDashboardSections()
                } else {
                    clientActivity!!.refreshDashboard()
                }
            }
        } catch (e: Exception) {
        } finally {
            binding.content.shimmerLayout.visibility = View.GONE
            binding.content.shimmerLayout.stopShimmer()
            binding.content.dashboardLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Parses the cached dashboardResponse, updates the portfolio and no-investment cards from its
     * result, then walks the configured SectionList to decide which sections appear. Sections are
     * appended to the current list, so callers reset it first. A parse failure throws
     * JSONException to the caller, and both loadDashboard and refreshData catch it.
     */
    fun loadDashboardSections() {
        var constraintHoldingExits = false

        val mDashboardJson = JSONObject(AppApplication.dashboardResponse)

        // The result is read only for status 0; for any other status constraintHoldingExits stays
        // false and the portfolio cards are left as they were.
        if (mDashboardJson.optInt("status") == 0) {
            val mResultObject = mDashboardJson.optJSONObject("result")

            if (mResultObject!!.optBoolean("foliosUnderProcess")) {
                binding.content.portfolioCard.llFoliosUnderProcess.visibility = View.VISIBLE
            } else {
                binding.content.portfolioCard.llFoliosUnderProcess.visibility = View.GONE
            }

            val currentValue = mResultObject.optDouble("currentValue")
            val purchaseValue = mResultObject.optDouble("purchaseValue")

            // A user with profile status 0 whose current and purchase values are both exactly 0.0
            // sees the no-investment layout: typewriter text at 100 ms per character and an invest
            // button that fades in over 5000 ms. The flag then keeps holding-based sections out.
            // Missing values come back as NaN from optDouble, never equal 0.0, and so do not count
            // as zero.
            constraintHoldingExits = if (session!!.getProfileStatus()
                    .equals("0", ignoreCase = true) && currentValue == 0.0 && purchaseValue == 0.0
            ) {
                binding.content.noInvestmentLayout.visibility = View.VISIBLE
                binding.content.tvTypewriter.setCharacterDelay(100L)
                binding.content.tvTypewriter.animateText(getString(R.string.no_current_investments))

                val start: Animation = AlphaAnimation(0.0f, 1.0f)
                start.duration = 5000
                binding.content.fabInvest.startAnimation(start)
                binding.content.fabInvest.visibility = View.VISIBLE

                binding.content.fabInvest.setOnClickListener(ProfileNavClickListener(this, 1))
                true
            } else {
                binding.content.noInvestmentLayout.visibility = View.GONE
                false
            }
        }

        var mSectionFound = false

        // Sections are built only when SectionList exists and is non-empty; otherwise sections
        // stays empty and the adapter receives that empty list.
        if (ConfigUtils.getAppConfig(session).has("SectionList")) {
            if (ConfigUtils.getAppConfig(session).optJSONArray("SectionList")!!.length() > 0) {
                val mSectionArray = ConfigUtils.getAppConfig(session).optJSONArray("SectionList")

                for (m1 in 0 until mSectionArray!!.length()) {
                    val mSectionObject = mSectionArray.getJSONObject(m1)
                    // Finding a section named Popular Funds, whatever its priority, turns on the
                    // top-scheme check after the loop.
                    if (mSectionObject.optString("SectionName").equals("Popular Funds", ignoreCase = true)) mSectionFound =
                        true
                    // Sections with priority 99 are skipped entirely.
                    if (mSectionObject.optString("Priority") != "99") {
                        val mChildArray = mSectionObject.optJSONArray("SectionChildList")
                        var addedSection = false
                        // Children are walked from last to first so that removing index m2 does
                        // not shift any child not yet visited. For example, with three children,
                        // removing index 2 leaves indices 0 and 1 unchanged.
                        for (m2 in mChildArray!!.length() - 1 downTo 0) {
                            val mSectionChild = mChildArray.getJSONObject(m2)
                            when (mSectionChild.optString("ChildCode")) {
                                "DashboardMaincard" -> {
                                    // DashboardMaincard, ChartBox, and a MyJourney child that is
                                    // the only child all mark the section as handled, and add it
                                    // unless the no-investment flag is set.
                                    addedSection = true
                                    if (!constraintHoldingExits) sections.add(mSectionObject)
                                }

                                "ChartBox" -> {
                                    addedSection = true
                                    if (!constraintHoldingExits) sections.add(mSectionObject)
                                }

                                "MyJourney" -> if (mChildArray.length() == 1) {
                                    // MyJourney counts only as the lone child; next to other
                                    // children it falls through, and the section is judged by
                                    // those other children.
                                    addedSection = true
                                    if (!constraintHoldingExits) {
                                        sections.add(mSectionObject)
                                    }
                                }

                                "CustomSection" -> {
                                    // A CustomSection is added, with ViewType set to Slider on the
                                    // section object itself, only when the session has custom
                                    // sections; either way it counts as handled, so it is never
                                    // added by the fallback below.
                                    addedSection = true
                                    if (ConfigUtils.getCustomSections(session).size > 0) {
                                        mSectionObject.put("ViewType", "Slider")
                                        sections.add(mSectionObject)
                                    }
                                }

                                // Calculator and planner children are dropped when disabled for the user
                                "SIPCalculator", "CostofDelay", "SIPTenure", "SIPStepUpCalc", "LumpsumCalc", "EducationCalc", "MarriageCalc", "RetireCalc", "EMICalc", "FinTools" -> try {
                                    if (session!!.getCalculatorSetting() == 0) {
                                        mChildArray.remove(m2)
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                "SIPPlanner", "STPPlanner", "SWPPlanner" -> try {
                                    // Planners are removed when the SIPCalculator preference is 0
                                    // or absent, since 0 is the default value read.
                                    if (session!!.preferences.getInt("SIPCalculator", 0) == 0) {
                                        mChildArray.remove(m2)
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                else -> {
                                }
                            }
                        }
                        // A section with none of the handled child codes appears only if some
                        // children survive the removals, so a section whose children were all
                        // removed drops out.
                        if (!addedSection) {
                            if (mChildArray.length() > 0) {
                                sections.add(mSectionObject)
                            }
                        }
                    }
                }
                // Sorted with the comparator built for the Priority key after every section has
                // been collected, so the order in the config does not decide the display order.
                Collections.sort(
                    sections, PriorityComparator("Priority")
                )
            }
        }

        if (mSectionFound) {
            // Top schemes are wanted only when Popular Funds exists and the profile's topSchemes
            // value is exactly 1; if topSchemes is already filled, or either condition fails, the
            // sections go straight to the adapter.
            if (!TextUtils.isEmpty(profileJson.optString("topSchemes")) && !profileJson.optString("topSchemes")
                    .equals("null", ignoreCase = true) && profileJson.optString("topSchemes")
                    .equals("1", ignoreCase = true)
            ) {
                if (topSchemes.isEmpty()) {
                    // When offline the method returns without calling updateSections, so the
                    // adapter keeps whatever sections it already had.
                    if (AppUtils.isOffline(requireActivity(), session!!)) {
                        return
                    }

                    // Seven single-key filter objects: ratio false, empty scheme-name, objective
                    // and fund filters, and the three exchange flags set in onCreateView.
                    val filtersArray = JSONArray()
                    val mFilterobj = JSONObject()
                    val mFilterobj1 = JSONObject()
                    val mFilterobj2 = JSONObject()
                    val mFilterobj3 = JSONObject()
                    val mFilterobj4 = JSONObject()
                    val mFilterobj5 = JSONObject()
                    val mFilterobj6 = JSONObject()
                    try {
                        mFilterobj.put("ratio", "false")
                        mFilterobj1.put("schemeNameLike", "")
                        mFilterobj2.put("objectiveid", "")
                        mFilterobj3.put("fundid", "")
                        mFilterobj4.put("hasNseCode", hasNseCode)
                        mFilterobj5.put("hasBseCode", hasBseCode)
                        mFilterobj6.put("hasMfuCode", hasMfuCode)
                    } catch (e1: JSONException) {
                    }

                    filtersArray.put(mFilterobj)
                    filtersArray.put(mFilterobj1)
                    filtersArray.put(mFilterobj2)
                    filtersArray.put(mFilterobj3)
                    filtersArray.put(mFilterobj4)
                    filtersArray.put(mFilterobj5)
                    filtersArray.put(mFilterobj6)

                    val filters: String

                    // With an empty subdomain the demo host is used, and guests also send
                    // domain=demo. Guests get the public list, while logged-in users get the
                    // client list with selectedUser unless they are brokers for whom
                    // clientObjectLength is 0, who get the broker list. For example, a broker with
                    // clientObjectLength 3 gets the client list. Every variant asks for page 1 of
                    // 20, ordered by 1Year descending.
                    if (TextUtils.isEmpty(session!!.getSubdomain())) {
                        filters = if (!session!!.isLoggedIn()) {
                            StringBuilder().append("https://demo").append(session!!.getApiDomain())
                                .append(ApiUrls.PUBLIC_SCHEME_LIST)
                                .append("?domain=demo&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray).append(ConfigUtils.getUrlSuffix(session)).toString()
                        } else if (session!!.getUserType() != "broker" || DateFormatUtils.clientObjectLength(
                                session, "getClientObject(...)"
                            ) != 0
                        ) {
                            StringBuilder().append("https://demo").append(session!!.getApiDomain())
                                .append(ApiUrls.CLIENT_SCHEME_LIST)
                                .append("?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray)
                                .append("&selectedUser=").append(ConfigUtils.getSelectedUser(session))
                                .append(ConfigUtils.getUrlSuffix(session)).toString()
                        } else {
                            StringBuilder().append("https://demo").append(session!!.getApiDomain())
                                .append(ApiUrls.BROKER_SCHEME_LIST)
                                .append("?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray).append(ConfigUtils.getUrlSuffix(session)).toString()
                        }
                    } else {
                        // With a subdomain the same three-way choice is written the other way
                        // round: brokers with clientObjectLength 0 are tested first, and every
                        // other logged-in user gets the client list.
                        filters = if (!session!!.isLoggedIn()) {
                            StringBuilder().append("https://").append(session!!.getSubdomain())
                                .append(session!!.getApiDomain()).append(ApiUrls.PUBLIC_SCHEME_LIST)
                                .append("?domain=").append(session!!.getSubdomain())
                                .append("&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray).append(ConfigUtils.getUrlSuffix(session)).toString()
                        } else if (session!!.getUserType() == "broker" && DateFormatUtils.clientObjectLength(
                                session, "getClientObject(...)"
                            ) == 0
                        ) {
                            StringBuilder().append("https://").append(session!!.getSubdomain())
                                .append(session!!.getApiDomain()).append(ApiUrls.BROKER_SCHEME_LIST)
                                .append("?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray).append(ConfigUtils.getUrlSuffix(session)).toString()
                        } else {
                            StringBuilder().append("https://").append(session!!.getSubdomain())
                                .append(session!!.getApiDomain()).append(ApiUrls.CLIENT_SCHEME_LIST)
                                .append("?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=")
                                .append(filtersArray)
                                .append("&selectedUser=").append(ConfigUtils.getSelectedUser(session))
                                .append(ConfigUtils.getUrlSuffix(session)).toString()
                        }
                    }
                    val schemeUrlVelvoZo = AppUtils.buildUrl(session!!, filters)

                    val request = HomeHeaderStringRequest(
                        kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = schemeUrlVelvoZo }, this@HomeFragment2,
                        DispatchingCallback<Any>(this@HomeFragment2, 23, schemeUrlVelvoZo),
                        app.callback2.ResponseDispatcher(26, this@HomeFragment2)
                    )
                    request.retryPolicy = ApiEndpoints(this@HomeFragment2)
                    if (activity != null) AppApplication.requestQueue(activity).add(request)
                    // Returns before updateSections, so on this path the adapter is not given the
                    // new sections here.
                    return

                } else mSectionAdapter.updateSections(sections)

            } else mSectionAdapter.updateSections(sections)

        } else {
            mSectionAdapter.updateSections(sections)
        }
    }

    /**
     * Builds the special-message popup from popupJson: the Know more button shows only with a
     * popupURL, the message only with a popupMessage, and the banner only with a popupImagePath.
     * With a banner, PopupImageCallback decides whether the dialog appears.
     */
    fun onDialogShow(popupJson: JSONObject) {

        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.special_message_popup)

        val ivBanner = dialog.findViewById<ImageView>(R.id.ivBanner)
        val ivClose = dialog.findViewById<Button>(R.id.ivClose)
        // Clearing the transformation method shows the close button's text exactly as written,
        // dropping any transformation such as all caps.
        ivClose.transformationMethod = null
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        val btnKnowMore = dialog.findViewById<Button>(R.id.btnKnowMore)
        val checkbox = dialog.findViewById<CheckBox>(R.id.checkBox)

        // Not cancelable, so back presses and taps outside the dialog do not close it; only its
        // own controls do.
        dialog.setCancelable(false)

        if (popupJson.optString("popupURL").isNotEmpty() && !popupJson.optString("popupURL").equals("null", ignoreCase = true)) {
            btnKnowMore.visibility = View.VISIBLE
        } else {
            btnKnowMore.visibility = View.GONE
        }

        if (!popupJson.optString("popupMessage").isEmpty() && !popupJson.optString("popupMessage")
                .equals("null", ignoreCase = true)
        ) {
            tvMessage.text = popupJson.optString("popupMessage")
            tvMessage.visibility = View.VISIBLE
        } else {
            tvMessage.visibility = View.GONE
        }

        btnKnowMore.setOnClickListener(DialogClickListener2(this, popupJson, dialog, 3))

        ivClose.setOnClickListener(DialogDismissListener(dialog, 2))

        checkbox.setOnCheckedChangeListener(CheckedChangeListener(4, this))

        ivBanner.setOnClickListener(
            MultiActionClickListener(
                popupJson, 14, this
            )
        )

        if (popupJson.optString("popupImagePath").isNotEmpty() && !popupJson.optString("popupImagePath")
                .equals("null", ignoreCase = true)
        ) {
            ivBanner.visibility = View.VISIBLE

            val sb = StringBuilder()

            // Paths without a scheme are loaded over https
            if (!popupJson.optString("popupImagePath").startsWith("http") && !popupJson.optString("popupImagePath")
                    .startsWith("https")
            ) {
                sb.append("https://")
                sb.append(popupJson.optString("popupImagePath"))
            } else {
                sb.append(popupJson.optString("popupImagePath"))
            }
            val finalImageUrl = sb.toString()
            val loader = Picasso.get().load(finalImageUrl)
            // Loaded whole: fit() would wait for the banner's layout, which comes only once the dialog shows.
            // The dialog is shown only after the banner loads. On a failed load the banner is
            // hidden and the dialog is not shown.
            loader.into(ivBanner, PopupImageCallback(dialog, ivBanner))

        } else {
            // Shown at once because there is no image to wait for.
            dialog.show()
            ivBanner.visibility = View.GONE
        }


    }

    /**
     * Holds the dialog and the banner view until Picasso reports the result of the load.
     */
    class PopupImageCallback(private val dialog: Dialog, private val imageView: ImageView) :
        Callback {
        override fun onSuccess() {
            dialog.show()
        }

        override fun onError(exception: Exception) {
            imageView.visibility = View.GONE
        }
    }

    /** The summary was reloaded (ResponseDispatcher kind 6): the sections are built again from it. */
    fun refreshData() {
        // Does nothing when the fragment is detached or no summary is cached, because
        // loadDashboardSections touches views and parses the cached response; any exception from
        // the rebuild is caught and ignored.
        if (!isAdded || AppApplication.dashboardResponse == "") return
        try {
            sections = ArrayList<JSONObject>() // built anew, as loadDashboard does
            loadDashboardSections()
        } catch (e: Exception) {
        }
    }

    /** Keeps one API call in the debug log (the API-log viewer of DebugActivity reads it). */
    fun logApiRequest(url: String, method: String, response: String?, dateTime: String, apiName: String) {
        // Passes the call to logEvent in the order url, method, response, dateTime, apiName,
        // logging a null response as an empty string.
        logEvent(url, method, response ?: "", dateTime, apiName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val CLASS_MARKER = 0
    }

}
