/*
 * Builds a client home screen whose header shows balance-summary amounts and a NAV date, with a
 * row of quick-access buttons and a side menu list. onAttach reads the stored session and profile
 * JSON into fields that onCreateView and menuRows use, so those fields must be set before the view
 * is built. onCreateView wires the listeners and first draws any balance summary already cached in
 * AppApplication. It then starts the balance-summary and NAV-date requests on the shared request
 * queue, and the summary reply is drawn later by showChartData. The nested classes serve charts
 * and dialogs on this screen: one labels an axis with dates, one prints whole numbers, and one
 * shows a dialog after an image loads.
 */
package lorvabex.client.home

import android.app.Dialog
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.dashboard.FeatureCardAdapter
import app.databinding.DashboardBinding
import app.response.ResponseCallback
import app.session.SessionHelper
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import com.iw.ninestar.R
import kotlin.jvm.internal.Ref
import listener.RecyclerTouchListener
import lorvabex.client.activity.ClientActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.velvozo.VelvoZoActivity
import model.DrawerItem
import org.json.JSONObject
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import lorvabex.activity.AppApplication
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChartFragment : Fragment() {

    // A client home variant: header with the amounts and NAV date, quick access, the side menu
    // (HomeMenuClickListener by row position) and the balance summary (ResponseDispatcher kind 9).
    companion object {
        const val CLASS_MARKER = 0
    }

    /**
     * Set only in onCreateView. showChartData checks isInitialized before using it because a
     * network reply can reach that method when no view exists yet.
     */
    lateinit var binding: DashboardBinding
    /**
     * Filled in onAttach from UserSession.getInstance. userSession is then pointed at the same
     * object, so after onAttach both names refer to one instance.
     */
    @JvmField var session: UserSession? = null
    @JvmField var userSession: UserSession? = null
    @JvmField var clientActivity: ClientActivity? = null
    /**
     * hostActivity and mActivity both hold the attached context cast to Activity, or null when the
     * context is not an Activity. clientActivity is null unless the host is a ClientActivity.
     */
    @JvmField var hostActivity: Activity? = null
    @JvmField var mActivity: Activity? = null
    @JvmField var appApplication: AppApplication? = null
    /**
     * The profile parsed from the session. If reading or parsing it fails, onAttach puts an empty
     * object here, so later optString calls return empty strings instead of throwing.
     */
    @JvmField var companyDetails: JSONObject? = JSONObject()
    /**
     * Taken from the profile's "email" and "website" keys in onAttach, and empty when those keys
     * are absent.
     */
    @JvmField var contactEmail = ""
    @JvmField var websiteUrl = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = UserSession.getInstance(context)
        userSession = session
        hostActivity = context as? Activity
        mActivity = hostActivity
        clientActivity = context as? ClientActivity
        appApplication = context.applicationContext as? AppApplication
        // Any exception here, such as a malformed stored profile, leaves an empty JSONObject, so
        // the menu rows below still build with blank values.
        try {
            companyDetails = JSONObject(session!!.getProfileData())
        } catch (e: Exception) {
            companyDetails = JSONObject()
        }
        contactEmail = companyDetails!!.optString("email")
        websiteUrl = companyDetails!!.optString("website")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_client_home4, container, false)
        binding.headerLayout.ivMenu.setOnClickListener(ToolbarClickListener(this, 0))
        binding.headerLayout.ivGainInfo.setOnClickListener(ToolbarClickListener(this, 1))
        // The toggle's checked state and the amounts block's visibility both come from the stored
        // isChartExpanded flag, so the screen opens in the state that was last saved. Later
        // changes go through DashboardCheckedListener.
        binding.headerLayout.tbAmount.isChecked = session!!.isChartExpanded()
        binding.headerLayout.amountLayout.amountValues.visibility = if (session!!.isChartExpanded()) View.VISIBLE else View.GONE
        binding.headerLayout.tbAmount.setOnCheckedChangeListener(DashboardCheckedListener(this, 0))
        binding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMenu.adapter = FeatureCardAdapter(requireActivity(), menuRows())
        binding.rvMenu.addOnItemTouchListener(RecyclerTouchListener(requireContext(), HomeMenuClickListener(this)))
        val quickAccess = NavigationItemClickListener(this)
        // titles and positions are parallel arrays, and button i sends positions[i] to the
        // quick-access listener. For example, the fourth button (txt_market_update) reports
        // position 8. The loop runs over titles, so a title added without a matching position
        // would throw ArrayIndexOutOfBoundsException when that button is clicked.
        val titles = arrayOf(R.string.nav, R.string.dashboard_top_sip_title, R.string.txt_fund_pick_name,
            R.string.txt_market_update, R.string.txt_calculators)
        val positions = intArrayOf(2, 3, 4, 8, 9)
        for (i in titles.indices) {
            val button = Button(requireContext())
            button.setText(titles[i])
            // The view argument is null because these buttons are not list rows; the listener gets
            // only the position.
            button.setOnClickListener { quickAccess.onItemClick(null, positions[i]) }
            binding.llQuickAccess.addView(button)
        }
        binding.tvAdditional.setOnClickListener(lorvabex.listeners.ClickRouter(19, this))
        binding.loaderLayout.loaderView.addAnimatorListener(HideLoaderListener(this))
        // binding is initialized by now, so any summary AppApplication already holds is shown at
        // once. The two loads below then refresh the header asynchronously.
        showChartData()
        loadBalanceSummary()
        loadNavDate()
        return binding.root
    }

    /** The side menu's rows, in the order HomeMenuClickListener reads them. */
    private fun menuRows(): ArrayList<DrawerItem> {
        val logo = session!!.getLogoUrl()
        val rows = ArrayList<DrawerItem>()
        // The row order defines the positions, so moving, adding or removing a row shifts every
        // later position. There are 15 rows at positions 0 to 14, and the "logo" rows sit at 1, 5
        // and 13.
        rows.add(DrawerItem(1, "", "", "", 0, logo, null, "drawerOpen"))
        rows.add(DrawerItem(6, "", "", "", 0, logo, null, "logo"))
        // The call row carries both profile mobile numbers, and either one is empty when its key
        // is missing.
        rows.add(DrawerItem(2, getString(R.string.dashboard_call), companyDetails!!.optString("mobileNo1"), companyDetails!!.optString("mobileNo2"), 0, "", null, "call"))
        rows.add(DrawerItem(3, getString(R.string.dashboard_mail), contactEmail, "", R.drawable.ic_sidebar_email, "", null, "email"))
        rows.add(DrawerItem(3, getString(R.string.dashboard_website), websiteUrl, "", R.drawable.ic_sidebar_website, "", null, "website"))
        rows.add(DrawerItem(6, "", "", "", 0, logo, null, "logo"))
        rows.add(DrawerItem(4, getString(R.string.dashboard_sec_settings), "", "", R.drawable.ic_sidebar_settings, "", null, "setting"))
        rows.add(DrawerItem(4, getString(R.string.dashboard_sec_share), "", "", R.drawable.ic_sidebar_share, "", null, "share"))
        rows.add(DrawerItem(4, getString(R.string.txt_invite_friends), "", "", R.drawable.ic_sidebar_share, "", null, "invite"))
        rows.add(DrawerItem(4, getString(R.string.dashboard_faq), "", "", R.drawable.ic_sidebar_faq, "", null, "faq"))
        rows.add(linkRow("aboutUsURL", R.string.dashboard_about_us, R.drawable.ic_sidebar_about, "aboutUs"))
        rows.add(linkRow("termsAndConditionsLink", R.string.dashboard_toc, R.drawable.ic_sidebar_terms, "termCondition"))
        rows.add(linkRow("privacyPolicyURL", R.string.dashboard_privacy, R.drawable.ic_sidebar_privacy_policy, "privacy"))
        rows.add(DrawerItem(6, "", "", "", 0, logo, null, "logo"))
        rows.add(DrawerItem(4, getString(R.string.dashboard_rate_us), "", "", R.drawable.ic_sidebar_rate, "", null, "rateUs"))
        return rows
    }

    /** A link row where the broker gives the link (as the other home variants list them); else an empty row that keeps the positions. */
    private fun linkRow(urlKey: String, title: Int, icon: Int, key: String): DrawerItem {
        val url = companyDetails!!.optString(urlKey)
        // optString returns the text "null" for an explicit JSON null, which is why there is a
        // second check. Example: {"aboutUsURL": null} gives "null", so the about-us row is built
        // empty but keeps its "aboutUs" key and its position 10.
        return if (url.isEmpty() || url == "null") DrawerItem(4, "", "", "", 0, "", null, key)
        else DrawerItem(4, getString(title), "", "", icon, "", null, key)
    }

    /** GET BAL_SUMMERY; ResponseDispatcher kind 9 keeps it and calls showChartData. */
    fun loadBalanceSummary() {
        // A logged-out session sends no request, so the header keeps whatever showChartData drew
        // from the cache.
        if (!session!!.isLoggedIn()) return
        val url = Ref.ObjectRef<String>()
        url.element = AppUtils.appendRefreshKey(session!!, "https://" + session!!.getDomainName() + session!!.getDomainSuffix() +
                ApiUrls.BAL_SUMMERY + "?investorUid=" + SessionHelper.getInvestorUid(session) +
                "&selectedUser=" + SessionHelper.getSelectedUser(session))
        val request = ClientHeadersRequest(url, this, app.response.ResponseDispatcher<String>(this, 9, url.element),
            ResponseCallback<String>(22, this))
        request.retryPolicy = HomeSessionErrorListener(this)
        // This is the application-wide queue, so the reply arrives later through the dispatcher
        // and callback rather than as a return value.
        AppApplication.requestQueue(requireContext()).add(request)
    }

    /** GET the NAV date (ApiUrls.NAV_UPDATE_DATE); DashboardResponseListener shows it. */
    fun loadNavDate() {
        val url = Ref.ObjectRef<String>()
        // Unlike loadBalanceSummary, this call has no login check, and it sends the session's
        // subdomain as the domain parameter.
        url.element = "https://" + session!!.getDomainName() + session!!.getDomainSuffix() + ApiUrls.NAV_UPDATE_DATE +
                "?domain=" + session!!.getSubdomain()
        val listener = DashboardResponseListener(this)
        val request = FormRequest(url, this, listener, app.dispatch.ResponseDispatcher(240, this))
        AppApplication.requestQueue(requireContext()).add(request)
    }

    /** Shows the amounts of the balance summary kept in AppApplication.homeBalanceSummary. */
    fun showChartData() {
        // Returns early when called before onCreateView, since every view access below goes
        // through binding.
        if (!::binding.isInitialized) return
        try {
            // homeBalanceSummary is the cached response text. A value that is not JSON throws
            // here, and the empty catch leaves the header unchanged.
            val json = JSONObject(AppApplication.homeBalanceSummary)
            // optInt yields 0 when "status" is missing, so a reply without a status is treated
            // like status 0 and its amounts are shown.
            if (json.optInt("status") != 0) return
            val result = json.optJSONObject("result") ?: return
            val amounts = binding.headerLayout.amountLayout
            // optDouble gives NaN for a missing key, and that NaN is passed on to setAmountText
            // unchanged.
            SessionHelper.setAmountText(amounts.tvCurrentValue, result.optDouble("currentValue"), requireContext())
            SessionHelper.setAmountText(amounts.tvPurchaseValue, result.optDouble("purchaseValue"), requireContext())
            SessionHelper.setAmountText(amounts.tvGainValue, result.optDouble("gain"), requireContext())
            // The day change shows only when the application flag is on and a value is present. An
            // explicit JSON null fails the isNull check and a string "null" fails the text check;
            // both cases hide the field.
            if (appApplication?.showOneDayChange == true && !result.isNull("oneDayChange") && !result.optString("oneDayChange").equals("null", true)) {
                SessionHelper.setAmountText(amounts.tvDayChange, result.optDouble("oneDayChange"), requireContext())
            } else {
                amounts.tvDayChange.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * All three update hooks redraw the whole header from the cached summary, not just one field.
     */
    fun updateInvestmentSummary() = showChartData()
    fun updateGainSummary() = showChartData()
    fun updateDayChange() = showChartData()

    /**
     * The dialog is built on requireContext, so calling this on a detached fragment throws
     * IllegalStateException.
     */
    fun showInfoDialog(message: String) {
        AlertDialog.Builder(requireContext()).setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.create().show()
    }

    /** The funds of one category (objective) in the fund list. */
    fun openSchemeCategory(title: String, objective: String) {
        val intent = Intent(requireContext(), VelvoZoActivity::class.java)
        intent.putExtra("toolBarTitle", title)
        intent.putExtra("objective", objective)
        startActivity(intent)
    }

    /** Keeps one API call in the debug log. */
    fun logApiRequest(url: String, method: String, response: String?, dateTime: String, apiName: String) {
        // A null response is stored as an empty string, and the entry is tagged with this class
        // name as its source.
        val event = AnalyticsEvent(url, method, response ?: "", "ChartFragment", dateTime, apiName)
        val database = ApiDataBase.getInstance(requireContext().applicationContext)
        // The insert runs on the shared executor, not on the calling thread. The database is taken
        // from the application context, so it holds no reference to this fragment's activity.
        AppExecutors.getInstance().executor.execute { database.apiDataDao().insert(event) }
    }

    // Labels only the first and the last axis entry with a date
    class DateAxisFormatter : ValueFormatter() {
        /**
         * The value is only matched against the axis's computed label positions; the printed date
         * comes from AppApplication.chartDataList, so that list must stay in step with the plotted
         * data. The first label gets the first element's date. With up to 6 labels, the last label
         * gets the last element's date; with more than 6, the second-to-last label gets it.
         * Example: with 8 labels, index 6 shows the last date and index 7 is blank. Any exception,
         * such as an empty list or an unparseable date, gives an empty label.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase): String {
            try {
                // Input dates must match yyyy-MM-dd. No locale is passed to the output format, so
                // month names follow the device's default locale.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale("en", "in"))
                var dateResult: Date
                val input: String
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
                val axisSet = axis.mEntries
                val labelCount = axis.mEntryCount
                if (axisSet[0] == value) {
                    input = AppApplication.chartDataList[0].optString("date")
                    dateResult = inputFormat.parse(input)!!
                } else if (labelCount <= 6) {
                    if (axisSet[labelCount - 1] == value) {
                        input = AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")
                        dateResult = inputFormat.parse(input)!!
                    } else {
                        return ""
                    }
                } else if (labelCount > 6) {
                    if (axisSet[labelCount - 2] == value) {
                        dateResult = inputFormat.parse(AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")) ?: return ""
                    } else {
                        return ""
                    }
                } else {
                    if (axisSet[labelCount - 1] == value) {
                        input = AppApplication.chartDataList[AppApplication.chartDataList.size - 1].optString("date")
                        dateResult = inputFormat.parse(input)!!
                    } else {
                        return ""
                    }
                }
                return outputFormat.format(dateResult)
            } catch (ignored: Exception) {
            }
            return ""
        }
    }

    class DecimalAxisFormatter : ValueFormatter() {
        /**
         * Rounds to a whole number using NumberFormat's default half-even rounding and the en-IN
         * grouping separators, so 1234.5 prints "1,234" and 1235.5 prints "1,236". A new formatter
         * is built on every call.
         */
        override fun getFormattedValue(value: Float): String {
            val localeIN = Locale("en", "in")
            val decimalFormat = NumberFormat.getNumberInstance(localeIN)
            decimalFormat.maximumFractionDigits = 0
            decimalFormat.minimumFractionDigits = 0
            return decimalFormat.format(value.toDouble())
        }
    }

    class ChartLoadCallback(private val dialog: Dialog, private val imageView: ImageView) : com.squareup.picasso.Callback {
        /**
         * The dialog is shown only after the image has loaded. On a load error the image view is
         * hidden and show is never called.
         */
        override fun onSuccess() {
            dialog.show()
        }

        override fun onError(exception: Exception) {
            imageView.visibility = View.GONE
        }
    }
}
