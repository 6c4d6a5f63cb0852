/*
 * Renders a dashboard as a RecyclerView of server-described section JSON objects, choosing one of
 * six holder layouts for each section. getItemViewType maps a section's SectionName, and for
 * untitled sliders its ViewType and Title, to a view-type number. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the section, the shared UserSession and the
 * application-wide summary JSON. Section holders drop child entries whose feature flags are off,
 * sort the rest by PriorityNo and hand them to a per-holder inner adapter. The list changes only
 * through setItems or updateSections, which replace it wholesale and redraw every row.
 */
package app.dashboard2

import app.session.SessionHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.broker.ui.ClickDispatcher
import app.broker.ui.DispatchClickListener
import app.callbacks2.ResultCallback
import app.dashboard.FragmentListPagerAdapter
import app.databinding.LoginTypeItemBinding
import app.databinding.PopularFundItemBinding
import app.invite.ClickListenerDispatcher
import app.invite.InviteClickListener
import app.util.ApiUrls
import app.util.AppUtils
import app.util.PriorityComparator
import app.util.SpacingDecoration
import app.util.UserSession
import com.android.volley.Response
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.activity.LoginActivity
import lorvabex.activity.RegisterActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.client.home.DashboardFragment
import lorvabex.client.home.DashboardFragment2
import lorvabex.client.home.HomeFragment2
import lorvabex.utils.customView.CustomTextViewBold
import kotlin.jvm.internal.Ref
import java.net.URLDecoder
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is used to inflate views, format text, start activities and build child adapters.
 * The popular-funds branch casts it to ClientActivity, so that section only binds inside that
 * activity. The fragment decides which scheme list the popular-funds row shows.
 */
class DashboardAdapter(private val context: FragmentActivity, fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept so the popular-funds row can read its scheme list from HomeFragment2 or
     * DashboardFragment2, and passed into every inner fund adapter the section holders create.
     */
    private val fragment: Fragment
    /**
     * Positions index this list directly in getItemViewType and onBindViewHolder, so it must
     * change only through setItems, which notifies the adapter in the same call.
     */
    private var items: ArrayList<JSONObject> = ArrayList<JSONObject>()
    /**
     * Fetched once in init from UserSession.getInstance and read on every bind, so login or
     * feature changes appear only when a row is bound again.
     */
    var session: UserSession
    /**
     * The cast runs at construction, so an application object of another class throws
     * ClassCastException before the adapter exists.
     */
    var application: AppApplication = context.getApplicationContext() as AppApplication
    /**
     * Copies the caller's entries into the private list instead of keeping the caller's list. An
     * empty list leaves the dashboard with no rows.
     */
    fun setItems(data: List<JSONObject>) {
        items.clear()
        items.addAll(data)
        // A full refresh, because old and new sections are never compared. Every visible row
        // rebinds, which rebuilds the chart fragments and may send a new summary request from the
        // top card.
        notifyDataSetChanged()
    }

    /** The home's name for setItems. */
    fun updateSections(data: List<JSONObject>) = setItems(data)

    /**
     * Holds only the generated binding. The context and fragment parameters are not stored, and
     * binding uses the adapter's own copies.
     */
    class PopularFundsHolder(val binding: PopularFundItemBinding, context: FragmentActivity, fragment: Fragment) :
        RecyclerView.ViewHolder(
            binding.root
        )
    {
        companion object {
            /** Marker the shared click dispatchers read for this holder's cases. */
            const val defaultValue = 0
        }
    }

    /**
     * Looks up the expand toggle, pager, tab strip and chart card once per holder, so rebinding
     * does not repeat the view lookups.
     */
    class ChartHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val expandToggle: ToggleButton
        val chartPager: ViewPager2
        val chartTabs: TabLayout
        val chartCard: CardView

        init {
            expandToggle = itemView.findViewById(R.id.tb_expand_collapse_chart)
            chartPager = itemView.findViewById(R.id.viewPager)
            chartTabs = itemView.findViewById(R.id.tabLayout)
            chartCard = itemView.findViewById(R.id.cv_graph)
        }
    }

    /**
     * Shows one of three logged-out login variants. Its companion functions are the only places in
     * the file that start the login, domain or register screens.
     */
    class LoginHolder(val binding: LoginTypeItemBinding, context: FragmentActivity, fragment: Fragment) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Logged-out users see the login content, and the first SectionChildList entry's ChildCode
         * picks the variant. For example,
         * {"SectionChildList":[{"ChildCode":"loginbox3","ChildTitle":"-"}]} matches LoginBox3
         * case-insensitively and falls back to the one_place_for title. With no child entries, no
         * variant visibility is set, so a recycled holder keeps its previous state. Click
         * listeners are attached whether or not the user is logged in.
         */
        fun bindLoginBox(context: FragmentActivity, session: UserSession, sectionJson: JSONObject) {
            if (!session.isLoggedIn) {
                binding.llLoginContent.setVisibility(View.VISIBLE)
                // optJSONArray returns null for a missing or non-array key, and the elvis default
                // makes that count as zero children.
                if ((sectionJson.optJSONArray("SectionChildList")?.length() ?: 0) > 0) {
                    try {
                        var childJson: JSONObject? = null
                        val childArray = sectionJson.optJSONArray("SectionChildList")
                        if (childArray != null) {
                            // optJSONObject returns null when the first element is not an object.
                            // ChildCode then stays null, matches neither name and selects the
                            // first variant.
                            childJson = childArray.optJSONObject(0)
                        }
                        val ChildCode = childJson?.optString("ChildCode")
                        // Matching ignores case, so "loginbox2" and "LOGINBOX2" both select this
                        // variant.
                        if (ChildCode.equals("LoginBox2", true)) {
                            binding.cvWithoutLogin2.setVisibility(View.VISIBLE)
                            binding.linerWithoutLogin1.setVisibility(View.GONE)
                            binding.cvWithoutLogin3.setVisibility(View.GONE)
                            // The sign-up link shows only when userStatus is exactly 1. Every
                            // other value hides it, and the other variants apply the same rule.
                            binding.tvSignUp.setVisibility(if (session.userStatus == 1) View.VISIBLE else View.GONE)
                        } else if (ChildCode.equals("LoginBox3", true)) {
                            binding.cvWithoutLogin3.setVisibility(View.VISIBLE)
                            binding.cvWithoutLogin2.setVisibility(View.GONE)
                            binding.linerWithoutLogin1.setVisibility(View.GONE)
                            binding.llSignup3.setVisibility(if (session.userStatus == 1) View.VISIBLE else View.GONE)
                            val ChildTitle = childJson?.optString("ChildTitle")
                            // The comparison is case-sensitive. A missing ChildTitle gives "" from
                            // optString, so a missing title and a "-" title both use the string
                            // resource.
                            if (!ChildTitle.equals("", false)
                                && !ChildTitle.equals("-", false)
                            ) {
                                binding.tvLoginTitle.setText(ChildTitle)
                            } else {
                                binding.tvLoginTitle.setText(context.getString(R.string.one_place_for))
                            }
                            // INVISIBLE rather than GONE keeps the icon's space, so the title does
                            // not shift when the image type differs.
                            if (childJson?.optString("ImageType").equals("ICN_W_BCLR", false)) {
                                binding.ivLoginIcon.setVisibility(View.VISIBLE)
                            } else {
                                binding.ivLoginIcon.setVisibility(View.INVISIBLE)
                            }
                        } else {
                            binding.cvWithoutLogin3.setVisibility(View.GONE)
                            binding.linerWithoutLogin1.setVisibility(View.VISIBLE)
                            binding.cvWithoutLogin2.setVisibility(View.GONE)
                            binding.signupBtn.setVisibility(if (session.userStatus == 1) View.VISIBLE else View.GONE)
                        }
                    } catch (e: Exception) {
                        // Any exception while choosing a variant falls back to the first variant,
                        // with the same userStatus rule for its sign-up button.
                        binding.linerWithoutLogin1.setVisibility(View.VISIBLE)
                        binding.cvWithoutLogin2.setVisibility(View.GONE)
                        binding.signupBtn.setVisibility(if (session.userStatus == 1) View.VISIBLE else View.GONE)
                    }
                }
            } else {
                // Logged-in users never see any login variant, whatever the section's children
                // say.
                binding.llLoginContent.setVisibility(View.GONE)
            }
            // Listeners are replaced on every bind. Each lambda captures this bind's context and
            // session, so a recycled holder never acts on an older session reference.
            binding.btnLogin.setOnClickListener { v: View? -> openLogin(context, session) }
            binding.signupBtn.setOnClickListener { v: View? -> openRegister(context) }
            binding.tvSignUp.setOnClickListener { v: View? -> openRegister(context) }
            binding.btnRegisterAlt.setOnClickListener { v: View? -> openRegister(context) }
            binding.btnLoginAlt.setOnClickListener { v: View? -> openLogin(context, session) }
            binding.btnLoginAlt2.setOnClickListener { v: View? -> openLogin(context, session) }
        }

        companion object {
            /**
             * Goes straight to LoginActivity when the session already has a non-empty host name,
             * and otherwise opens DomainActivity first. hostName!! throws NullPointerException
             * when the host name is null. The launch is tagged with login_come_from set to
             * "Dashboard".
             */
            @JvmStatic
            fun openLogin(context: Context, session: UserSession) {
                val intent: Intent
                intent = if (session.hostName!!.length > 0) {
                    Intent(context, LoginActivity::class.java)
                } else {
                    Intent(context, DomainActivity::class.java)
                }
                intent.putExtra("login_come_from", "Dashboard")
                context.startActivity(intent)
            }

            /**
             * Always opens RegisterActivity, tagged with login_come_from set to "login" rather
             * than "Dashboard".
             */
            @JvmStatic
            fun openRegister(context: Context) {
                val intent = Intent(context, RegisterActivity::class.java)
                intent.putExtra("login_come_from", "login")
                context.startActivity(intent)
            }

            /** Read (unused) by the Java click dispatchers (app/snackbar/MultiActionClickListener 16). */
            const val defaultValue = 0

            /** The login buttons' click (app/callback/ActionClickListener): openLogin. */
            @JvmStatic
            fun launchLogin(context: Context, session: UserSession) = openLogin(context, session)

            /** The sign-up buttons' click, which captures only the context (MultiActionClickListener 16): openRegister. */
            @JvmStatic
            fun launchLogin(context: Context) = openRegister(context)
        }
    }

    /**
     * Shows the portfolio summary card. All view references are resolved once in init, and
     * loadSummary fetches the overall-gain figures separately from the cached summary that the
     * adapter binds.
     */
    class TopCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            /** Marker the shared click/dismiss dispatchers read for this holder's cases. */
            const val defaultValue = 0
        }
        val name: TextView
        val marketValue: TextView
        val purchase: TextView
        val oneDayChange: TextView
        val oneDayChangePercent: TextView
        val gainPercent: TextView
        val oneDayChangeLayout: RelativeLayout
        val overallGainLayout: RelativeLayout
        val overallGain: TextView
        val overallGainPercent: TextView
        val gain: TextView
        val asOnDate: TextView
        val refreshIcon: ImageView
        val overallGainInfoIcon: ImageView
        val gainInfoIcon: ImageView

        init {
            name = itemView.findViewById(R.id.tvName)
            marketValue = itemView.findViewById(R.id.market_value)
            purchase = itemView.findViewById(R.id.tvPurchase)
            oneDayChange = itemView.findViewById(R.id.tvOneDayChange)
            oneDayChangePercent = itemView.findViewById(R.id.tvOneDayChangeInPercent)
            gainPercent = itemView.findViewById(R.id.tvGainInPercentage)
            oneDayChangeLayout = itemView.findViewById(R.id.relOneDayChange)
            overallGainLayout = itemView.findViewById(R.id.relOverallGainLayout)
            overallGain = itemView.findViewById(R.id.tvOverallGain)
            overallGainPercent = itemView.findViewById(R.id.tvOverallGainInPercentage)
            gain = itemView.findViewById(R.id.tvGain)
            asOnDate = itemView.findViewById(R.id.asOndate)
            refreshIcon = itemView.findViewById(R.id.ivRefresh)
            overallGainInfoIcon = itemView.findViewById(R.id.iv_overall_gain_info)
            gainInfoIcon = itemView.findViewById(R.id.gain_info)
            val relGainLayout = itemView.findViewById<RelativeLayout>(R.id.relGainLayout)
            val cvDashboardInvestment = itemView.findViewById<CardView>(R.id.cardview)
        }

        /**
         * Returns at once when AppUtils.checkAndRefreshReAuth reports true. Otherwise it builds
         * the summary URL, appends a refresh key and queues an asynchronous request whose callback
         * receives this holder and the two overall-gain views. If a null session gets past the
         * re-auth check, the session!! after the try throws.
         */
        fun loadSummary(
            overallGain: TextView,
            overallGainPercent: TextView,
            context: FragmentActivity,
            session: UserSession?
        ) {
            if (AppUtils.checkAndRefreshReAuth(context, session)) {
                return
            }
            // The URL lives in a mutable holder because SummaryRequest is handed the holder itself
            // rather than the finished string.
            val finalUrl = Ref.ObjectRef<String?>()
            finalUrl.element = ""
            // Any exception while concatenating or decoding is swallowed. The URL then stays "" if
            // concatenation failed, or stays undecoded if only decoding failed.
            try {
                finalUrl.element =
                    "https://" + session!!.hostName + session.basePath + ApiUrls.summaryPath + "investorUid=" + SessionHelper.getInvestorUid(
                        session
                    ) + "&selectedUser=" + SessionHelper.getSelectedUser(session) + "&levelNo=" + SessionHelper.getLevelNo(
                        session
                    )
                // The whole URL, query values included, is decoded as UTF-8, so percent-escapes
                // from the session values become literal characters.
                finalUrl.element = URLDecoder.decode(finalUrl.element, "UTF-8")
            } catch (e: Exception) {
            }
            finalUrl.element = AppUtils.appendRefreshKey(session!!, finalUrl.element!!)

            // The callback gets this holder, both views, the context and the number 2. The error
            // listener does nothing, so the views keep their earlier text when the request fails.
            val listener = ResultCallback<String>(this, overallGain, overallGainPercent, context, 2)
            val errorListener = Response.ErrorListener { }
            val request = SummaryRequest(finalUrl, session, context, listener, errorListener)
            // The retry policy comes from UrlBuilder, and the request goes on the application-wide
            // queue, so the views update later on the response, not during this bind.
            request.setRetryPolicy(UrlBuilder(context))
            AppApplication.requestQueue(context).add(request)
        }
    }

    /**
     * Each holder owns one InnerFundAdapter, created empty and reused across binds.
     * onBindViewHolder replaces its content through updateSection rather than creating a new
     * adapter.
     */
    class TitleSectionHolder(itemView: View, context: FragmentActivity, fragment: Fragment) :
        RecyclerView.ViewHolder(itemView) {
        val titleLayout: RelativeLayout
        val titleView: CustomTextViewBold
        val briefView: CustomTextViewBold
        val descriptionView: CustomTextViewBold
        val innerList: RecyclerView
        val cardView: CardView
        val innerAdapter: InnerFundAdapter

        init {
            titleLayout = itemView.findViewById(R.id.rlTitle)
            cardView = itemView.findViewById(R.id.cv_dashboard_investment)
            titleView = itemView.findViewById<View>(R.id.tvTitle) as CustomTextViewBold
            briefView = itemView.findViewById<View>(R.id.tvBrief) as CustomTextViewBold
            descriptionView =
                itemView.findViewById<View>(R.id.tvDescription) as CustomTextViewBold
            innerList = itemView.findViewById(R.id.rvInside)
            innerAdapter = InnerFundAdapter(context, ArrayList<JSONObject>(), fragment)
        }

        /**
         * Decides whether a child entry with this code is shown. The five listed codes require the
         * user-detail JSON to hold the value "1" for that key: {"topSchemes":"1"} and
         * {"topSchemes":1} both pass, while "0", null or a missing key fail. marketUpdate is never
         * shown, the two feature codes need a logged-in session, and any other code is always
         * shown.
         */
        fun shouldShowSection(session: UserSession, childCode: String): Boolean {
            try {
                // A null or empty userDetailsJson leaves an empty object, so every flag-based code
                // then returns false. Malformed JSON throws and reaches the catch, which also
                // returns false.
                var topSchemesJson = JSONObject()
                if (session.userDetailsJson != null && !TextUtils.isEmpty(session.userDetailsJson)) {
                    topSchemesJson = JSONObject(session.userDetailsJson)
                }
                when (childCode) {
                    "fundPicks", "NFO", "topSchemes", "topSIPSchemes", "latestNav" -> return !TextUtils.isEmpty(
                        topSchemesJson.optString(
                            childCode
                        )
                    ) && !topSchemesJson.optString(childCode)
                        .equals("null") && topSchemesJson.optString(childCode).equals("1")

                    "marketUpdate" -> return false
                    "feature1007" -> {
                        // Shown only when some object in the allowed-features JSON's data array
                        // has a key equal to "feature1007". An empty features string or a
                        // logged-out session returns false.
                        if (session.isLoggedIn) {
                            val FHFundsString =
                                AppUtils.getAllowedFeatures2(session, AppApplication.allowedFeatureKey)
                            if (!TextUtils.isEmpty(FHFundsString)) {
                                val jObj = JSONObject(FHFundsString)
                                val fList = jObj.optJSONArray("data")
                                var j = 0
                                // A missing data array, or a null element in it, throws inside the
                                // try and makes the whole check return false rather than skipping
                                // that element.
                                while (j < fList.length()) {
                                    val jCode = fList.optJSONObject(j)
                                    if (jCode.has(childCode)) {
                                        return true
                                    }
                                    j++
                                }
                            }
                        }
                        return false
                    }

                    "feature1044" -> {
                        // The first data object in session.basicData that has the "feature1044"
                        // key decides the result. The entry is then shown only if the preference
                        // read under that key is non-empty.
                        if (session.isLoggedIn) {
                            val fList = JSONObject(session.basicData).optJSONArray("data")
                            for (j in 0 until fList.length()) {
                                val jCode = fList.optJSONObject(j)
                                if (jCode.has(childCode)) {
                                    return !session.prefs.getString("voltPartnerCode", "")
                                        .equals("")
                                }
                            }
                        }
                        return false
                    }

                    else -> return true
                }
            } catch (e: Exception) {
                // Any parse or null failure hides the child instead of letting the bind fail.
                return false
            }
        }
    }

    /**
     * Built like TitleSectionHolder. Its shouldShowSection differs in one code: fundPicks is not
     * in the flag group, so it reaches the else branch and is always shown here.
     */
    class NoTitleSectionHolder(itemView: View, context: FragmentActivity, fragment: Fragment) :
        RecyclerView.ViewHolder(itemView) {
        val titleLayout: RelativeLayout
        val titleView: CustomTextViewBold
        val briefView: CustomTextViewBold
        val descriptionView: CustomTextViewBold
        val innerList: RecyclerView
        val cardView: CardView
        val innerAdapter: InnerFundAdapter

        init {
            titleLayout = itemView.findViewById(R.id.rlTitle)
            cardView = itemView.findViewById(R.id.cv_dashboard_investment)
            titleView = itemView.findViewById<View>(R.id.tvTitle) as CustomTextViewBold
            briefView = itemView.findViewById<View>(R.id.tvBrief) as CustomTextViewBold
            descriptionView =
                itemView.findViewById<View>(R.id.tvDescription) as CustomTextViewBold
            innerList = itemView.findViewById(R.id.rvInside)
            innerAdapter = InnerFundAdapter(context, ArrayList<JSONObject>(), fragment)
        }

        /**
         * Uses the same flag rules as TitleSectionHolder.shouldShowSection for NFO, topSchemes,
         * topSIPSchemes, latestNav, marketUpdate and the two feature codes. Any other code,
         * fundPicks included, returns true.
         */
        fun shouldShowSection(session: UserSession, childCode: String): Boolean {
            try {
                var topSchemesJson = JSONObject()
                if (session.userDetailsJson != null && !TextUtils.isEmpty(session.userDetailsJson)) {
                    topSchemesJson = JSONObject(session.userDetailsJson)
                }
                when (childCode) {
                    "NFO", "topSchemes", "topSIPSchemes", "latestNav" -> return !TextUtils.isEmpty(
                        topSchemesJson.optString(
                            childCode
                        )
                    ) && !topSchemesJson.optString(childCode)
                        .equals("null") && topSchemesJson.optString(childCode).equals("1")

                    "marketUpdate" -> return false
                    "feature1007" -> {
                        if (session.isLoggedIn) {
                            val FHFundsString =
                                AppUtils.getAllowedFeatures2(session, AppApplication.allowedFeatureKey)
                            if (!TextUtils.isEmpty(FHFundsString)) {
                                val jObj = JSONObject(FHFundsString)
                                val fList = jObj.optJSONArray("data")
                                var j = 0
                                while (j < fList.length()) {
                                    val jCode = fList.optJSONObject(j)
                                    if (jCode.has(childCode)) {
                                        return true
                                    }
                                    j++
                                }
                            }
                        }
                        return false
                    }

                    "feature1044" -> {
                        if (session.isLoggedIn) {
                            val fList = JSONObject(session.basicData).optJSONArray("data")
                            for (j in 0 until fList.length()) {
                                val jCode = fList.optJSONObject(j)
                                if (jCode.has(childCode)) {
                                    return !session.prefs.getString("voltPartnerCode", "")
                                        .equals("")
                                }
                            }
                        }
                        return false
                    }

                    else -> return true
                }
            } catch (e: Exception) {
                return false
            }
        }
    }

    /**
     * Runs after the property initializers, so application is already set. The session singleton
     * is fetched here once for the adapter's lifetime.
     */
    init {
        this.fragment = fragment
        session = UserSession.getInstance(context)
    }

    /**
     * Dispatches on the holder's class rather than the view-type number. Each branch must set
     * every view it controls, because holders are recycled between sections.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopCardHolder -> {
                // AppApplication.summaryJson is parsed again on every bind, and only a status of 0
                // fills the amounts. A JSONException shows its message as a toast, and the finally
                // block then still decides the overall-gain row.
                try {

                    val summaryJson =
                        JSONObject(AppApplication.summaryJson)
                    if (summaryJson.optInt("status") == 0) {
                        val result = summaryJson.optJSONObject("result")
                        // The formatter uses the en-IN currency locale with zero fraction digits.
                        // For example, 123456.78 is shown as a whole-number amount, 123457, with
                        // that locale's currency symbol and grouping.
                        val formatter =
                            NumberFormat.getCurrencyInstance(Locale("en", "in"))
                        formatter.setMinimumFractionDigits(0)
                        formatter.maximumFractionDigits = 0
                        val currentValue: String = formatter.format(
                            result?.optDouble("currentValue") ?: 0.00
                        )
                        holder.marketValue.setText(currentValue)
                        val purchaseValue: String =
                            formatter.format(result!!.optDouble("purchaseValue"))
                        holder.purchase.setText(purchaseValue)
                        // The day-change row needs the application's showDayChange flag and a
                        // non-null oneDayChange. optString turns a JSON null into the text "null",
                        // which hides the row.
                        if ((context.getApplicationContext() as AppApplication).showDayChange) {
                            holder.oneDayChangeLayout.setVisibility(View.VISIBLE)
                            if (!result.optString("oneDayChange").equals("null", true)) {
                                val oneDayChange = result.optDouble("oneDayChange")
                                SessionHelper.setAmountText(
                                    holder.oneDayChange,
                                    oneDayChange,
                                    context
                                )
                                val percent = result.optDouble("changePercent")
                                SessionHelper.setPercentText(
                                    holder.oneDayChangePercent,
                                    percent,
                                    context
                                )
                            } else {
                                holder.oneDayChangeLayout.setVisibility(View.GONE)
                            }
                        } else {
                            holder.oneDayChangeLayout.setVisibility(View.GONE)
                        }
                        val gain = result.optDouble("gain")
                        SessionHelper.setAmountText(holder.gain, gain, context)
                        val returnPer = result.optDouble("returnPercentage")
                        SessionHelper.setPercentText(holder.gainPercent, returnPer, context)
                        // A logged-in broker sees the name from the client JSON that
                        // AppUtils.getClientJson returns for the session. Everyone else sees
                        // session.userName.
                        if (session.isLoggedIn && session.userType == "broker"
                        ) holder.name.setText(AppUtils.getClientJson(session).optString("name")) else holder.name.setText(
                            session.userName
                        )
                        // The as-on date is a shared static string in ApiUrls, and an empty value
                        // hides the label.
                        if (ApiUrls.asOnDate.length > 0) {
                            holder.asOnDate.setVisibility(View.VISIBLE)
                            holder.asOnDate.setText(ApiUrls.asOnDate)
                        } else {
                            holder.asOnDate.setVisibility(View.GONE)
                        }
                        // Both info icons share one listener type, built from this holder, the
                        // context and a different number for each icon.
                        holder.gainInfoIcon.setOnClickListener(
                            InviteClickListener(
                                holder,
                                12,
                                context
                            )
                        )
                        holder.overallGainInfoIcon.setOnClickListener(
                            InviteClickListener(
                                holder,
                                10,
                                context
                            )
                        )
                    }
                } catch (e: JSONException) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
                } finally {
                    // The overall gain row depends only on the user's settings, not on the summary data
                    val userDetailsJson = if (!TextUtils.isEmpty(session.userDetailsJson)) JSONObject(session.userDetailsJson) else JSONObject()
                    // Only the value "1" shows the row. An empty value, "null", a missing key or
                    // any other value hides it.
                    if (!TextUtils.isEmpty(userDetailsJson.optString("showInvestmentSummary"))) {
                        if (!userDetailsJson.optString("showInvestmentSummary").equals("null", true)) {
                            if (userDetailsJson.optString("showInvestmentSummary").equals("1", true)) {
                                holder.overallGainLayout.setVisibility(View.VISIBLE)
                                // A new summary request is sent only when no refresh key is
                                // pending. Otherwise the row is shown with whatever text it
                                // already holds.
                                if (AppApplication.pendingRefreshKey == "") holder.loadSummary(
                                    holder.overallGain,
                                    holder.overallGainPercent,
                                    context,
                                    session
                                )
                            } else {
                                holder.overallGainLayout.setVisibility(View.GONE)
                            }
                        } else {
                            holder.overallGainLayout.setVisibility(View.GONE)
                        }
                    } else {
                        holder.overallGainLayout.setVisibility(View.GONE)
                    }
                }
                // Set outside the try, so the refresh icon stays clickable even when the summary
                // JSON failed to parse.
                holder.refreshIcon.setOnClickListener(
                    ClickDispatcher(
                        17,
                        context
                    )
                )
            }

            is ChartHolder -> {
                // Four new DashboardFragment instances are created on every bind. Each gets a
                // "type" argument from tab1 to tab4, and list order fixes their tab positions.
                val tabAsset = DashboardFragment()
                val args = Bundle()
                args.putString("type", "tab1")
                tabAsset.setArguments(args)
                val fragments = ArrayList<Fragment>()
                fragments.add(tabAsset)
                val tabCategories = DashboardFragment()
                val args2 = Bundle()
                args2.putString("type", "tab2")
                tabCategories.setArguments(args2)
                fragments.add(tabCategories)
                val tabInvestor = DashboardFragment()
                val args3 = Bundle()
                args3.putString("type", "tab3")
                tabInvestor.setArguments(args3)
                fragments.add(tabInvestor)
                val tabFunds = DashboardFragment()
                val args4 = Bundle()
                args4.putString("type", "tab4")
                tabFunds.setArguments(args4)
                fragments.add(tabFunds)
                // The pager adapter is built from the activity, so its fragments are hosted by the
                // activity rather than by the dashboard fragment.
                val adapter = FragmentListPagerAdapter(context, fragments)
                holder.chartPager.setAdapter(adapter)
                // The configuration strategy leaves tabs untitled. attach() creates one tab per
                // pager page right away, which lets the labels be set by index below.
                TabLayoutMediator(
                    holder.chartTabs, holder.chartPager,
                    TabLayoutMediator.TabConfigurationStrategy { _: TabLayout.Tab, _: Int ->
                    }).attach()
                // getTabAt(0) through getTabAt(3) rely on exactly four pages. With fewer pages,
                // the !! throws.
                holder.chartTabs.getTabAt(0)!!.setText(R.string.txt_asserts)
                holder.chartTabs.getTabAt(1)!!.setText(R.string.Category)
                holder.chartTabs.getTabAt(2)!!.setText(R.string.Investor)
                holder.chartTabs.getTabAt(3)!!.setText(R.string.txt_funds)
                // Each bind resets the session's chart-open flag from the ChartViewDefaultOpen
                // feature, which overrides any state stored in it earlier.
                session.isChartOpen = AppUtils.hasFeature(session, "ChartViewDefaultOpen")
                // The flag is wrapped in a shared reference so the toggle listener and this bind
                // read and update the same value.
                val open = Ref.BooleanRef()
                open.element = session.isChartOpen
                if (holder.expandToggle.isChecked) {
                    holder.expandToggle.setVisibility(View.VISIBLE)
                } else {
                    holder.expandToggle.setChecked(false)
                }
                holder.chartCard.setVisibility(if (open.element) View.VISIBLE else View.GONE)
                // The listener is attached before the final setChecked, so if that call changes
                // the checked state, CardListAdapter is notified of it.
                holder.expandToggle.setOnCheckedChangeListener(
                    CardListAdapter(
                        holder,
                        session,
                        open
                    )
                )
                // The flag is recomputed only when the feature JSON holds a non-empty FeatureList.
                // Otherwise it keeps the value copied from the session.
                if (SessionHelper.getFeatureJson(session).has("FeatureList")) {
                    val array = SessionHelper.getFeatureJson(session).optJSONArray("FeatureList")
                    if (array.length() > 0) {
                        open.element = AppUtils.hasFeature(session, "ChartViewDefaultOpen")
                    }
                }
                // This call sets the toggle's final state for this bind. The chart card was
                // already set from the same flag before the listener was attached.
                holder.expandToggle.setChecked(open.element)
            }

            is TitleSectionHolder -> {
                // A Title of "" or "-" hides the title area. Brief and Description are checked
                // only when a title is shown, and each hides on "" or "-".
                val section = items[position]
                if (section.optString("Title").equals("") || section.optString("Title")
                        .equals("-")
                ) {
                    holder.titleLayout.setVisibility(View.GONE)
                    holder.titleView.setVisibility(View.GONE)
                } else {
                    holder.titleLayout.setVisibility(View.VISIBLE)
                    holder.titleView.setVisibility(View.VISIBLE)
                    holder.titleView.setText(section.optString("Title"))
                    if (section.optString("Brief").equals("") || section.optString("Brief")
                            .equals("-")
                    ) {
                        holder.briefView.setVisibility(View.GONE)
                    } else {
                        holder.briefView.setVisibility(View.VISIBLE)
                        holder.briefView.setText(section.optString("Brief"))
                    }
                    if (section.optString("Description").equals("") || section.optString(
                            "Description"
                        ).equals("-")
                    ) {
                        holder.descriptionView.setVisibility(View.GONE)
                    } else {
                        holder.descriptionView.setVisibility(View.VISIBLE)
                        holder.descriptionView.setText(section.optString("Description"))
                    }
                }
                // A missing ViewType becomes "", so none of the layout branches run and the inner
                // list keeps whatever layout manager and adapter it had before.
                val view_type =
                    if (!TextUtils.isEmpty(section.optString("ViewType"))) section.optString("ViewType") else ""
                // Slider lays the children out horizontally, Card vertically and Grid in four
                // columns. Every branch connects the holder's own inner adapter.
                if (view_type.equals("Slider", true)) {
                    holder.innerList.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                } else if (view_type.equals("Card", true)) {
                    holder.innerList.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                } else if (view_type.equals("Grid", true)) {
                    holder.innerList.setLayoutManager(
                        GridLayoutManager(
                            context,
                            4
                        )
                    )
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    // Grid cells are separated by divider lines in both directions
                    val horizontalDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                    val verticalDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    horizontalDivider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_grid)!!)
                    verticalDivider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_grid)!!)
                    // Existing decorations are removed first, so rebinding a recycled holder does
                    // not stack extra dividers.
                    while (holder.innerList.itemDecorationCount > 0) holder.innerList.removeItemDecorationAt(0)
                    holder.innerList.addItemDecoration(horizontalDivider)
                    holder.innerList.addItemDecoration(verticalDivider)
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                }
                // Collects the children to show. For a section whose SectionName is Custom Link,
                // the session's custom links replace the JSON children.
                val m1 = ArrayList<JSONObject>()
                if ((section.optJSONArray("SectionChildList")?.length() ?: 0) > 0) {
                    val innerArray = section.optJSONArray("SectionChildList")
                    for (i in 0 until innerArray.length()) {
                        try {
                            val innerFund = innerArray.getJSONObject(i)
                            // For Custom Link, the links are added once, on the first child. The
                            // JSON children only need to exist: three children still add the links
                            // a single time.
                            if (section.optString("SectionName").equals("Custom Link", true)) {
                                holder.cardView.setCardElevation(0f)
                                if (i == 0) m1.addAll(SessionHelper.getCustomLinks(session))
                            } else {
                                // Any other section keeps a child only if shouldShowSection
                                // accepts its ChildCode, so an entry with code marketUpdate never
                                // appears.
                                val childCode = innerFund.optString("ChildCode")
                                if (holder.shouldShowSection(session, childCode)) {
                                    m1.add(innerFund)
                                }
                            }
                        } catch (_: JSONException) {
                        }
                    }
                    // Children are ordered by their PriorityNo field before reaching the inner
                    // adapter, whatever their order in the JSON.
                    Collections.sort(m1, PriorityComparator("PriorityNo"))
                    // When no child survives, the card is hidden and the inner adapter is not
                    // updated, so it still holds the content from its previous bind.
                    if (m1.size > 0) {
                        holder.cardView.setVisibility(View.VISIBLE)
                        holder.innerAdapter.updateSection(view_type, m1)
                    } else {
                        holder.cardView.setVisibility(View.GONE)
                    }
                } else {
                    // With no child list, the inner adapter is emptied but the card's visibility
                    // is left unchanged.
                    m1.clear()
                    holder.innerAdapter.updateSection(view_type, ArrayList<JSONObject>())
                }
            }

            is NoTitleSectionHolder -> {
                // Title, brief and description follow the same "" or "-" rules as the titled
                // holder.
                val section = items[position]
                if (section.optString("Title").equals("") || section.optString("Title")
                        .equals("-")
                ) {
                    holder.titleLayout.setVisibility(View.GONE)
                    holder.titleView.setVisibility(View.GONE)
                } else {
                    holder.titleLayout.setVisibility(View.VISIBLE)
                    holder.titleView.setVisibility(View.VISIBLE)
                    holder.titleView.setText(section.optString("Title"))
                    if (section.optString("Brief").equals("") || section.optString("Brief")
                            .equals("-")
                    ) {
                        holder.briefView.setVisibility(View.GONE)
                    } else {
                        holder.briefView.setVisibility(View.VISIBLE)
                        holder.briefView.setText(section.optString("Brief"))
                    }
                    if (section.optString("Description").equals("") || section.optString(
                            "Description"
                        ).equals("-")
                    ) {
                        holder.descriptionView.setVisibility(View.GONE)
                    } else {
                        holder.descriptionView.setVisibility(View.VISIBLE)
                        holder.descriptionView.setText(section.optString("Description"))
                    }
                }
                // Layout choice mirrors the titled holder, except that Grid adds a
                // SpacingDecoration instead of clearing and adding divider lines.
                val viewType =
                    if (!TextUtils.isEmpty(section.optString("ViewType"))) section.optString("ViewType") else ""
                if (viewType.equals("Slider", true)) {
                    holder.innerList.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                } else if (viewType.equals("Card", true)) {
                    holder.innerList.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                } else if (viewType.equals("Grid", true)) {
                    holder.innerList.setLayoutManager(
                        GridLayoutManager(
                            context,
                            4
                        )
                    )
                    holder.innerList.addItemDecoration(SpacingDecoration(AppUtils.dpToPx(context, 0)))
                    holder.innerList.setItemAnimator(DefaultItemAnimator())
                    holder.innerList.setNestedScrollingEnabled(false)
                    holder.innerList.setAdapter(holder.innerAdapter)
                }
                // Child filtering and sorting match the titled holder but use this holder's
                // shouldShowSection, so fundPicks children always pass here.
                val m2 = ArrayList<JSONObject>()
                if ((section.optJSONArray("SectionChildList")?.length() ?: 0) > 0) {
                    val innerArray = section.optJSONArray("SectionChildList")
                    for (i in 0 until innerArray.length()) {
                        try {
                            val innerFund = innerArray.getJSONObject(i)
                            if (section.optString("SectionName").equals("Custom Link", true)) {
                                holder.cardView.setCardElevation(0f)
                                if (i == 0) m2.addAll(SessionHelper.getCustomLinks(session))
                            } else {
                                val childCode = innerFund.optString("ChildCode")
                                if (holder.shouldShowSection(session, childCode)) {
                                    m2.add(innerFund)
                                }
                            }
                        } catch (_: JSONException) {
                        }
                    }
                    Collections.sort(m2, PriorityComparator("PriorityNo"))
                    if (m2.size > 0) {
                        holder.cardView.setVisibility(View.VISIBLE)
                        holder.innerAdapter.updateSection(viewType, m2)
                    } else {
                        holder.cardView.setVisibility(View.GONE)
                    }
                } else {
                    m2.clear()
                    holder.innerAdapter.updateSection(viewType, ArrayList<JSONObject>())
                }
            }

            is LoginHolder -> {
                // The login row binds from the session's current login state and this section's
                // first child.
                val section = items[position]
                holder.bindLoginBox(context, session, section)
            }

            is PopularFundsHolder -> {
                // The row is shown only when the user-detail JSON holds "1" under topSchemes.
                // Missing, null or malformed data hides the whole card.
                val section = items[position]
                var showSection = true
                try {
                    var popularFundsJson = JSONObject()
                    if (session.userDetailsJson != null && !TextUtils.isEmpty(session.userDetailsJson)) {
                        popularFundsJson = JSONObject(session.userDetailsJson)
                    }
                    val childCode = "topSchemes"
                    if (childCode == null || TextUtils.isEmpty(
                            popularFundsJson.optString(
                                childCode
                            )
                        )
                        || popularFundsJson.optString(childCode)
                            .equals("null") || !popularFundsJson.optString(childCode)
                            .equals("1")
                    ) showSection = false
                } catch (_: Exception) {
                    showSection = false
                }
                if (showSection) {
                    holder.binding.popularFundsCard.setVisibility(View.VISIBLE)
                    if (section.optString("Title").equals("") || section.optString("Title")
                            .equals("-")
                    ) {
                        holder.binding.titleView.setVisibility(View.GONE)
                    } else {
                        holder.binding.titleView.setVisibility(View.VISIBLE)
                        holder.binding.titleView.setText(section.optString("Title"))
                    }
                    // The screen width in pixels is read from the activity's default display and
                    // passed to a new PopularFundAdapter created on each bind.
                    val displayMetrics = DisplayMetrics()
                    (context as ClientActivity).getWindowManager().getDefaultDisplay()
                        .getMetrics(displayMetrics)
                    val scheme_adapter = PopularFundAdapter(
                        context, FundSource(
                            context as ClientActivity, context
                        ), displayMetrics.widthPixels
                    )
                    holder.binding.fundsRecycler.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    )
                    holder.binding.fundsRecycler.setItemAnimator(DefaultItemAnimator())
                    holder.binding.fundsRecycler.setNestedScrollingEnabled(false)
                    holder.binding.fundsRecycler.setAdapter(scheme_adapter)
                    var schemes: ArrayList<JSONObject>? = null
                    // Schemes come from the hosting fragment: topSchemes on HomeFragment2, or the
                    // matching list on DashboardFragment2. With any other fragment, or a null
                    // list, the adapter gets no schemes and a period is never set.
                    if (fragment is HomeFragment2) {
                        schemes = fragment.topSchemes
                    } else if (fragment is DashboardFragment2) {
                        schemes = fragment.velvoZoList
                    }
                    // The period is fixed at "1Year", and the adapter is notified after its list
                    // and period are assigned.
                    if (schemes != null) {
                        scheme_adapter.schemes = schemes
                        scheme_adapter.period = "1Year"
                        scheme_adapter.notifyDataSetChanged()
                    }
                    // The view-all button's listener is built from the activity, the number 7 and
                    // the context.
                    holder.binding.viewAllButton.setOnClickListener(
                        DispatchClickListener(
                            context as ClientActivity, 7, context
                        )
                    )
                } else {
                    holder.binding.popularFundsCard.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * The numbers 0 to 5 must match those returned by getItemViewType, and any other number throws
     * IllegalArgumentException. Layouts are inflated with attachToRoot false, so RecyclerView adds
     * them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TopCardHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.client_home_top_card_layout5,
                    parent,
                    false
                )
            )

            1 -> ChartHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.client_home_item_graph_layout5,
                    parent,
                    false
                )
            )

            2 -> TitleSectionHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.client_home_item_with_title_layout5,
                    parent,
                    false
                ), context, fragment
            )

            3 -> NoTitleSectionHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.client_home_item_no_title_layout5,
                    parent,
                    false
                ), context, fragment
            )

            4 -> LoginHolder(
                LoginTypeItemBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                ), context, fragment
            )

            5 -> PopularFundsHolder(
                PopularFundItemBinding.inflate(
                    LayoutInflater.from(
                        parent.getContext()
                    ), parent, false
                ), context, fragment
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The count comes straight from the backing list, which setItems always replaces together with
     * a notification.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Checks the special section names in order, ignoring case: Dashboard Main is 0, ChartBox is
     * 1, LoginBox is 4 and Popular Funds is 5.
     */
    override fun getItemViewType(position: Int): Int {
        val section = items[position]
        return if (section.optString("SectionName").equals("Dashboard Main", true)) {
            0
        } else if (section.optString("SectionName").equals("ChartBox", true)) {
            1
        } else if (section.optString("SectionName").equals("LoginBox", true)) {
            4
        } else if (section.optString("SectionName").equals("Popular Funds", true)) {
            5
        } else if (section.optString("ViewType").equals("Slider", true)
            && (
                    section.optString("Title").equals("-", true)
                            || section.optString("Title").equals("", true)
                    )
        ) {
            // Only a Slider whose title is "-" or "" uses the no-title holder. For example,
            // {"SectionName":"Top Picks","ViewType":"slider","Title":"-"} gives 3, and the same
            // section titled "Top" gives 2, as do all Card and Grid sections.
            3
        } else {
            2
        }
    }
}
