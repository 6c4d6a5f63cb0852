/*
 * Builds the client home screen from the UserSession and the stored profile JSON: initViewModel
 * sets exchange flags, toolbar icons and the logo, then fills the side drawer list, the sections
 * list and the special-message banner. The session is taken from the host in onAttach, so a
 * ClientActivity host must be attached before initViewModel runs, which dereferences it with !!.
 * Two Volley-style requests go through AppApplication.requestQueue: one replaces objectiveArray,
 * the other appends top schemes to velvoZoList and then hands sectionList to SectionAdapter.
 * updateSpecialMessage runs last and may open showSpecialPopup, while onClick routes toolbar and
 * banner taps to ClientActivity fragments or WebActivity.
 */
package lorvabex.client.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.iw.ninestar.R
import databinding.ClientHomeLayout5Binding
import app.dashboard.FeatureCardAdapter
import app.session.SessionHelper
import lorvabex.activity.AppApplication
import lorvabex.activity.WebActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.common.velvozo.SearchSchemeActivity
import listener.RecyclerTouchListener
import model.DrawerItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import section.SectionAdapter
import app.util.ApiUrls
import app.util.AppUtils
import util.BaseFragment
import app.util.JsonHelper
import app.util.PriorityComparator
import app.util.UserSession
import java.util.Collections

class DashboardFragment2 : BaseFragment(), View.OnClickListener {

    var selectedTab = 0
    lateinit var mSectionAdapter: SectionAdapter
    /**
     * Exactly one of these three flags is set from the session exchange type, and each is sent as
     * its own filter object in the top-schemes request.
     */
    var hasNseCode = false
    var hasBseCode = false
    var hasMfuCode = false
    /**
     * Drawer list adapter, assigned only when the fragment has an activity while initViewModel
     * runs.
     */
    lateinit var mRvAdapter: FeatureCardAdapter
    var clientSession: UserSession? = null
    var clientActivity: ClientActivity? = null
    var appInstance: AppApplication? = null
    /**
     * True when the ContactScreenOrSideBar feature equals "Sidebar", ignoring case; then logo and
     * nav-drawer taps open the drawer instead of switching fragments.
     */
    var isSidebar: Boolean? = false
    /**
     * Parsed profile from the session; it stays an empty object when the stored string is empty or
     * "null", so every later optString read returns "" rather than failing.
     */
    var profileJson = JSONObject()
    /**
     * Set by updateSpecialMessage and opened in WebActivity when tvReadMore is tapped.
     */
    var specialMessageLink = ""
    var addressText = ""
    var locationText = ""
    var emailId = ""
    var primaryMobile = ""
    var secondaryMobile = ""
    var websiteUrl = ""
    var facebookUrl = ""
    var youtubeUrl = ""
    var twitterUrl = ""
    var whatsappUrl = ""
    var linkedinUrl = ""
    var instagramUrl = ""
    /**
     * Filled under the keys F, I, T, W, Y and L, and shared by the call row and the address row of
     * the drawer, so both see the same links.
     */
    val socialLinks = JSONObject()
    /**
     * Remembered so the popup checkbox can record this exact image path as seen.
     */
    var popupImagePath = ""
    /**
     * Replaced by the "result" array of the objectives request, or by an empty array when the
     * request fails.
     */
    var objectiveArray = JSONArray()
    /**
     * Top schemes, appended in the order the response lists them.
     */
    val velvoZoList = ArrayList<JSONObject>()
    var sectionList = ArrayList<JSONObject>()

    /**
     * Casts on every access; the cast holds because inflateBinding creates a
     * ClientHomeLayout5Binding.
     */
    private val homeBinding: ClientHomeLayout5Binding
        get() = getBinding() as ClientHomeLayout5Binding

    override fun initViewModel(view: View) {
        // Only "1", "2" and "3" are matched; for example "2" gives hasBseCode true and the other
        // two false, while any other value leaves all three flags as they were, false on a fresh
        // fragment.
        when (clientSession!!.getExchangeType()) {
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

        // Hidden by default; it becomes visible only when FeatureList is non-empty and
        // SearchOnHome is enabled.
        homeBinding.ivRightIcon.visibility = View.GONE
        homeBinding.ivRightIcon.setOnClickListener(this)

        if (SessionHelper.getAppSettings(clientSession).has("FeatureList")) {
            val featureList = SessionHelper.getAppSettings(clientSession).optJSONArray("FeatureList")
            if (featureList!!.length() > 0) {
                val features = SessionHelper.getAppSettings(clientSession).optJSONArray("FeatureList")!!
                val logoAlignment = JsonHelper.getFeatureValue(features, "LogoAlignment")
                val contactScreen = JsonHelper.getFeatureValue(features, "ContactScreenOrSideBar")
                val canSearch = AppUtils.isFeatureEnabled(clientSession!!, "SearchOnHome")
                // Any alignment other than "Left", ignoring case, gives the logo width -1
                // (MATCH_PARENT) and height -2 (WRAP_CONTENT), replacing its earlier params.
                // INVISIBLE keeps the search icon's space in the layout, while GONE removes it.
                if (!logoAlignment.equals("Left", true)) {
                    val params = RelativeLayout.LayoutParams(-1, -2)
                    homeBinding.ivLogo.layoutParams = params
                    if (!getString(R.string.subdomain).equals("mint", true) && canSearch) {
                        homeBinding.ivSearch.visibility = View.INVISIBLE
                    } else {
                        homeBinding.ivSearch.visibility = View.GONE
                    }
                }
                isSidebar = contactScreen.equals("Sidebar", true)
                homeBinding.ivRightIcon.visibility = if (canSearch) View.VISIBLE else View.GONE
            }
        }

        // runBlocking holds the calling thread until DashboardLoadBlock completes, so every step
        // below starts only after it.
        kotlinx.coroutines.runBlocking(block = DashboardLoadBlock(this, null))

        // No objectives request is made in demo mode.
        if (!AppUtils.isDemoMode(requireActivity(), clientSession!!)) {
            // Anonymous users get OBJECTIVE_URL, logged-in non-brokers get CLIENT_OBJECTIVE_URL
            // with their selected user, and brokers get BROKER_OBJECTIVE_URL; all three sort by
            // objective ascending.
            var url: String = if (!clientSession!!.isLoggedIn()) {
                "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() + ApiUrls.OBJECTIVE_URL +
                        "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            } else if (clientSession!!.getUserType() != "broker") {
                "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() + ApiUrls.CLIENT_OBJECTIVE_URL +
                        "?orderBy=objective&orderByDesc=false&columnName=objectiveName&selectedUser=" +
                        SessionHelper.getSelectedUser(clientSession)
            } else {
                "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() + ApiUrls.BROKER_OBJECTIVE_URL +
                        "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            }
            url = AppUtils.buildUrl(clientSession!!, url)
            val request = ObjectiveListRequest(url, this, { response: String? ->
                try {
                    // A null response becomes "", which throws JSONException and leaves
                    // objectiveArray unchanged; a response without "result" yields an empty array.
                    objectiveArray = JSONObject(response ?: "").optJSONArray("result") ?: JSONArray()
                } catch (e: JSONException) {
                }
            }, { _ ->
                objectiveArray = JSONArray()
            })
            request.retryPolicy = ObjectiveRetryPolicy(this)
            // The request is queued only while the fragment has an activity; otherwise
            // objectiveArray keeps its earlier value.
            if (getActivity() != null) {
                AppApplication.requestQueue(getActivity()).add(request)
            }
        }

        try {
            // Malformed profile JSON is caught and leaves the previous profileJson in place.
            profileJson = if (!TextUtils.isEmpty(clientSession!!.getProfileJson()) &&
                !clientSession!!.getProfileJson().equals("null", true)
            ) {
                JSONObject(clientSession!!.getProfileJson())
            } else {
                JSONObject()
            }
        } catch (e: JSONException) {
        }

        homeBinding.contentLayout.includeProfile.llProfileNotComplete.visibility = View.GONE

        val logoUrl = clientSession!!.getLogoUrl()
        // For the "mint" subdomain the logo container is hidden and the session logo URL is loaded
        // through Picasso with app_logo_secondry as placeholder. An empty URL, and every other
        // subdomain, shows the bundled logo, and other subdomains also keep the container visible.
        if (getString(R.string.subdomain).equals("mint", true)) {
            homeBinding.llLogoContainer.visibility = View.GONE
            if (logoUrl != "") {
                val logoRequest = com.squareup.picasso.Picasso.get().load(logoUrl)
                logoRequest.placeholder(R.mipmap.app_logo_secondry)
                logoRequest.into(homeBinding.ivLogo, null)
            } else {
                homeBinding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            homeBinding.llLogoContainer.visibility = View.VISIBLE
            homeBinding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }

        // Orientation 1 is LinearLayoutManager.VERTICAL.
        val manager = LinearLayoutManager(getActivity(), 1, false)
        homeBinding.rvFeatures.setHasFixedSize(true)
        homeBinding.rvFeatures.layoutManager = manager
        // The toggle is built with 0 for both description strings and is not kept; syncState only
        // brings the toolbar icon in line with the drawer's current state.
        androidx.appcompat.app.ActionBarDrawerToggle(getActivity(), homeBinding.drawerLayout, homeBinding.toolbar, 0, 0).syncState()

        homeBinding.contentLayout.rvSections.layoutManager = LinearLayoutManager(getActivity(), 1, false)
        homeBinding.contentLayout.rvSections.itemAnimator = DefaultItemAnimator()
        // Disabling nested scrolling lets the sections list move with its scrolling parent instead
        // of scrolling on its own.
        homeBinding.contentLayout.rvSections.isNestedScrollingEnabled = false

        mSectionAdapter = SectionAdapter(requireActivity(), this)
        homeBinding.contentLayout.rvSections.adapter = mSectionAdapter

        homeBinding.ivNotification.setOnClickListener(this)
        homeBinding.llLogoContainer.setOnClickListener(this)
        homeBinding.contentLayout.includeSpecialMessage.tvReadMore.setOnClickListener(this)
        homeBinding.contentLayout.includeSpecialMessage.llCross.setOnClickListener(this)
        homeBinding.contentLayout.includeProfile.llProfileNotComplete.setOnClickListener(this)
        homeBinding.contentLayout.includeProfile.tvCompleteProfile.setOnClickListener(this)
        // In contact-screen mode a logo tap does nothing.
        homeBinding.ivLogo.setOnClickListener {
            if (isSidebar == true) {
                homeBinding.drawerLayout.open()
            }
        }

        // The phone fields change only when at least one number is present; a missing number then
        // becomes "".
        if (!TextUtils.isEmpty(profileJson.optString("mobileNo1")) ||
            !TextUtils.isEmpty(profileJson.optString("mobileNo2"))
        ) {
            secondaryMobile = if (!TextUtils.isEmpty(profileJson.optString("mobileNo2"))) {
                profileJson.optString("mobileNo2")!!
            } else {
                ""
            }
            primaryMobile = if (!TextUtils.isEmpty(profileJson.optString("mobileNo1"))) {
                profileJson.optString("mobileNo1")!!
            } else {
                ""
            }
        }
        if (!TextUtils.isEmpty(profileJson.optString("email"))) {
            emailId = profileJson.optString("email")
        }
        if (!TextUtils.isEmpty(profileJson.optString("website"))) {
            websiteUrl = profileJson.optString("website")
        }
        addressText = AppUtils.getAddress(profileJson)
        locationText = AppUtils.getLocation(profileJson)

        // The drawer rows and socialLinks are built only while the fragment has an activity,
        // because they need package info and string resources.
        if (getActivity() != null) {
            var info: PackageInfo? = null
            try {
                // versionName of the installed package is shown in the drawer's version row.
                info = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val versionName = info!!.versionName
            // Each social link is kept only when non-empty and not "null" in any letter case;
            // otherwise the field keeps its earlier value, "" on a fresh fragment.
            if (!TextUtils.isEmpty(profileJson.optString("facebookLink")) &&
                !profileJson.optString("facebookLink").equals("null", true)
            ) {
                facebookUrl = profileJson.optString("facebookLink")
            }
            if (!TextUtils.isEmpty(profileJson.optString("youtubeLink")) &&
                !profileJson.optString("youtubeLink").equals("null", true)
            ) {
                youtubeUrl = profileJson.optString("youtubeLink")
            }
            if (!TextUtils.isEmpty(profileJson.optString("twitterLink")) &&
                !profileJson.optString("twitterLink").equals("null", true)
            ) {
                twitterUrl = profileJson.optString("twitterLink")
            }
            if (!TextUtils.isEmpty(profileJson.optString("instagramLink")) &&
                !profileJson.optString("instagramLink").equals("null", true)
            ) {
                instagramUrl = profileJson.optString("instagramLink")
            }
            if (!TextUtils.isEmpty(profileJson.optString("linkedinLink")) &&
                !profileJson.optString("linkedinLink").equals("null", true)
            ) {
                linkedinUrl = profileJson.optString("linkedinLink")
            }
            if (!TextUtils.isEmpty(profileJson.optString("whatsappLink")) &&
                !profileJson.optString("whatsappLink").equals("null", true)
            ) {
                whatsappUrl = profileJson.optString("whatsappLink")
            }
            // put replaces the value of an existing key, so repeated calls keep six entries and
            // hold the latest links.
            try {
                socialLinks.put("F", facebookUrl)
                socialLinks.put("I", instagramUrl)
                socialLinks.put("T", twitterUrl)
                socialLinks.put("W", whatsappUrl)
                socialLinks.put("Y", youtubeUrl)
                socialLinks.put("L", linkedinUrl)
            } catch (e: JSONException) {
            }

            // Entries of the side drawer
            val featureModels = ArrayList<DrawerItem>()
            // Rows appear in insertion order: drawerOpen, logo, call, optional email and website,
            // logo, settings, share, rate, faq, optional about, terms and privacy, logo, version
            // and address. The last string is each row's tag, and the first number is 6 for every
            // logo row.
            featureModels.add(DrawerItem(1, "", "", "", 0, clientSession!!.getLogoUrl(), null, "drawerOpen"))
            featureModels.add(DrawerItem(6, "", "", "", 0, clientSession!!.getLogoUrl(), null, "logo"))
            featureModels.add(
                DrawerItem(2, getString(R.string.dashboard_call), primaryMobile, secondaryMobile, 0, whatsappUrl, socialLinks, "call")
            )
            // Unlike the social links, this "null" check is case-sensitive, so "NULL" would still
            // produce a row.
            if (emailId.length > 0 && emailId != "null") {
                featureModels.add(
                    DrawerItem(3, getString(R.string.dashboard_mail), emailId, "", R.drawable.ic_sidebar_email, "", null, "email")
                )
            }
            if (websiteUrl.length > 0 && websiteUrl != "null") {
                featureModels.add(
                    DrawerItem(3, getString(R.string.dashboard_website), websiteUrl, "", R.drawable.ic_sidebar_website, "", null, "website")
                )
            }
            featureModels.add(DrawerItem(6, "", "", "", 0, clientSession!!.getLogoUrl(), null, "logo"))
            // The settings, share, rate, FAQ, about, terms and privacy rows all carry websiteUrl
            // as their text, whatever their own profile URL is.
            featureModels.add(
                DrawerItem(4, getString(R.string.dashboard_sec_settings), websiteUrl, "", R.drawable.ic_sidebar_settings, "", null, "setting")
            )
            featureModels.add(
                DrawerItem(4, getString(R.string.dashboard_sec_share), websiteUrl, "", R.drawable.ic_sidebar_share, "", null, "share")
            )
            featureModels.add(
                DrawerItem(4, getString(R.string.dashboard_rate_us), websiteUrl, "", R.drawable.ic_sidebar_rate, "", null, "rateUs")
            )
            featureModels.add(
                DrawerItem(4, getString(R.string.dashboard_faq), websiteUrl, "", R.drawable.ic_sidebar_faq, "", null, "faq")
            )
            // The about, terms and privacy rows appear only when their profile URL is non-empty
            // and not "null"; the URL itself is not stored in the row.
            if (!TextUtils.isEmpty(profileJson.optString("aboutUsURL")) && profileJson.optString("aboutUsURL") != "null") {
                featureModels.add(
                    DrawerItem(4, getString(R.string.dashboard_about_us), websiteUrl, "", R.drawable.ic_sidebar_about, "", null, "aboutUs")
                )
            }
            if (!TextUtils.isEmpty(profileJson.optString("termsAndConditionsLink")) &&
                profileJson.optString("termsAndConditionsLink") != "null"
            ) {
                featureModels.add(
                    DrawerItem(4, getString(R.string.dashboard_toc), websiteUrl, "", R.drawable.ic_sidebar_terms, "", null, "termCondition")
                )
            }
            if (!TextUtils.isEmpty(profileJson.optString("privacyPolicyURL")) &&
                profileJson.optString("privacyPolicyURL") != "null"
            ) {
                featureModels.add(
                    DrawerItem(4, getString(R.string.dashboard_privacy), websiteUrl, "", R.drawable.ic_sidebar_privacy_policy, "", null, "privacy")
                )
            }
            featureModels.add(DrawerItem(6, "", "", "", 0, clientSession!!.getLogoUrl(), null, "logo"))
            // The version row uses the dashboard_logout string as its title and "Version :"
            // followed by the version name as its text.
            featureModels.add(
                DrawerItem(
                    3, getString(R.string.dashboard_logout), "Version :" + versionName!!, "",
                    R.mipmap.ic_setting_app_version, "", null, "version"
                )
            )
            // The address row comes last and carries the company name, the address, the location,
            // the session logo and socialLinks.
            featureModels.add(
                DrawerItem(
                    5, clientSession!!.getCompanyName(), addressText, locationText, 0,
                    clientSession!!.getLogoUrl(), socialLinks, "address"
                )
            )

            if (getActivity() != null) {
                mRvAdapter = FeatureCardAdapter(requireActivity(), featureModels)
                homeBinding.rvFeatures.adapter = mRvAdapter
                mRvAdapter.notifyDataSetChanged()
            }
        }

        // The touch listener is attached even when getActivity() was null and no drawer adapter was set.
        homeBinding.rvFeatures.addOnItemTouchListener(RecyclerTouchListener(requireActivity(), DrawerItemClickListener(this)))

        // A new list on each call, so running initViewModel again rebuilds the sections instead of
        // adding to the old ones.
        sectionList = ArrayList()
        var hasPopularFunds = false
        var hasLoginBox = false
        // The login box and popular-funds flags are read from every section, including sections
        // later skipped for priority "99".
        if (SessionHelper.getAppSettings(clientSession).has("SectionList")) {
            val sections = SessionHelper.getAppSettings(clientSession).optJSONArray("SectionList")
            if (sections!!.length() > 0) {
                val sectionArray = SessionHelper.getAppSettings(clientSession).optJSONArray("SectionList")!!
                val sectionCount = sectionArray.length()
                for (sectionIndex in 0 until sectionCount) {
                    val section = sectionArray.getJSONObject(sectionIndex)
                    if (section.optString("SectionName").equals("Popular Funds", true)) {
                        hasPopularFunds = true
                    }
                    if (section.optString("SectionName").equals("LoginBox", true)) {
                        hasLoginBox = true
                    }
                    // Sections whose Priority reads as "99" never reach sectionList.
                    if (section.optString("Priority") != "99") {
                        val childList = section.optJSONArray("SectionChildList")!!
                        var addedAsCard = false
                        // Walking the children from last to first lets remove(childIndex) run
                        // without shifting the indices of children not yet visited.
                        for (childIndex in childList.length() - 1 downTo 0) {
                            val child = childList.getJSONObject(childIndex)
                            val childCode = child.optString("ChildCode")
                            // DashboardMaincard, ChartBox and MyJourney children set addedAsCard,
                            // so a section holding any of them is left out of sectionList here. A
                            // CustomSection child adds its section once per such child, as
                            // ViewType "Slider", but only when custom sections exist.
                            if (childCode != "DashboardMaincard" && childCode != "ChartBox" && childCode != "MyJourney") {
                                if (childCode != "CustomSection") {
                                    // Calculator and planner modules are dropped when they are disabled for the user
                                    if (childCode == "SIPCalculator" || childCode == "CostofDelay" ||
                                        childCode == "SIPTenure" || childCode == "SIPStepUpCalc" ||
                                        childCode == "LumpsumCalc" || childCode == "EducationCalc" ||
                                        childCode == "MarriageCalc" || childCode == "RetireCalc" ||
                                        childCode == "EMICalc" || childCode == "FinTools"
                                    ) {
                                        try {
                                            // A flag of 0 removes the child; a non-zero flag or an
                                            // exception keeps it in the list.
                                            if (clientSession!!.getCalculatorFlag() != 0) {
                                                continue
                                            }
                                        } catch (e: Exception) {
                                            continue
                                        }
                                    } else if (childCode == "SIPPlanner" || childCode == "STPPlanner" ||
                                        childCode == "SWPPlanner"
                                    ) {
                                        try {
                                            // The planners follow the same rule using the
                                            // "SIPCalculator" int preference, read with a default
                                            // of 0.
                                            if (clientSession!!.prefs.getInt("SIPCalculator", 0) != 0) {
                                                continue
                                            }
                                        } catch (e: Exception) {
                                            continue
                                        }
                                    } else {
                                        // Any other child code is kept in the list and does not
                                        // mark the section.
                                        continue
                                    }
                                    try {
                                        childList.remove(childIndex)
                                    } catch (e: Exception) {
                                    }
                                    continue
                                }
                                // Without custom sections a CustomSection child leaves addedAsCard
                                // unchanged, so the section can still be added at the end as a
                                // plain section.
                                if (SessionHelper.getCustomSections(clientSession).size <= 0) {
                                    continue
                                }
                                section.put("ViewType", "Slider")
                                sectionList.add(section)
                            }
                            addedAsCard = true
                        }
                        // Example: children [SIPCalculator, Funds] with calculator flag 0: Funds
                        // is kept, SIPCalculator is removed, one child remains, so the section is
                        // added as it is.
                        if (!addedAsCard && childList.length() > 0) {
                            sectionList.add(section)
                        }
                    }
                }
            }
        }

        // PriorityComparator decides the order of the kept sections by their "Priority" values.
        Collections.sort(sectionList, PriorityComparator("Priority"))
        // When no LoginBox section came from the settings, a card section with priority "-1" and a
        // single LoginBox1 module is inserted at index 0, after sorting, so it always leads the
        // list.
        if (!hasLoginBox) {
            val loginSection = JSONObject()
            loginSection.put("SectionName", "LoginBox")
            loginSection.put("ViewType", "Card")
            loginSection.put("Priority", "-1")
            val childArray = JSONArray()
            val loginChild = JSONObject()
            loginChild.put("ChildType", "Module")
            loginChild.put("ChildCode", "LoginBox1")
            childArray.put(loginChild)
            loginSection.put("SectionChildList", childArray)
            sectionList.add(0, loginSection)
        }

        // The top-schemes request is considered only when a Popular Funds section exists and the
        // profile's topSchemes equals "1"; every other path hands sectionList to the adapter at
        // once.
        if (hasPopularFunds) {
            if (!TextUtils.isEmpty(profileJson.optString("topSchemes")) &&
                !profileJson.optString("topSchemes").equals("null", true) &&
                profileJson.optString("topSchemes").equals("1", true)
            ) {
                // This code only appends to velvoZoList and never clears it. Once filled, later
                // calls skip the request and pass the list straight to the adapter.
                if (velvoZoList.isEmpty()) {
                    if (!AppUtils.isDemoMode(requireActivity(), clientSession!!)) {
                        val ratioFilter = JSONObject()
                        val schemeNameFilter = JSONObject()
                        val objectiveFilter = JSONObject()
                        val fundFilter = JSONObject()
                        val nseFilter = JSONObject()
                        val bseFilter = JSONObject()
                        val mfuFilter = JSONObject()
                        // Seven single-key filter objects are sent in this order, and the array's
                        // JSON text is placed straight into the filters query parameter.
                        val filterArray = JSONArray()
                        try {
                            ratioFilter.put("ratio", "false")
                            schemeNameFilter.put("schemeNameLike", "")
                            objectiveFilter.put("objectiveid", "")
                            fundFilter.put("fundid", "")
                            nseFilter.put("hasNseCode", hasNseCode)
                            bseFilter.put("hasBseCode", hasBseCode)
                            mfuFilter.put("hasMfuCode", hasMfuCode)
                        } catch (e: JSONException) {
                        }
                        filterArray.put(ratioFilter)
                        filterArray.put(schemeNameFilter)
                        filterArray.put(objectiveFilter)
                        filterArray.put(fundFilter)
                        filterArray.put(nseFilter)
                        filterArray.put(bseFilter)
                        filterArray.put(mfuFilter)

                        var url: String
                        // An empty subdomain sends requests to the "demo" host. Within each host,
                        // anonymous users get TOP_SCHEMES_URL, brokers with an empty client object
                        // get BROKER_TOP_SCHEMES_URL, and everyone else gets
                        // CLIENT_TOP_SCHEMES_URL with selectedUser; all ask for page 1 of 20,
                        // ordered by 1Year descending.
                        if (TextUtils.isEmpty(clientSession!!.getSubdomain())) {
                            url = if (!clientSession!!.isLoggedIn()) {
                                "https://demo" + clientSession!!.getDomain() + ApiUrls.TOP_SCHEMES_URL +
                                        "?domain=demo&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                        filterArray + SessionHelper.getUrlSuffix(clientSession)
                            } else if (clientSession!!.getUserType() != "broker" ||
                                clientSession!!.getClientObject().length != 0
                            ) {
                                "https://demo" + clientSession!!.getDomain() + ApiUrls.CLIENT_TOP_SCHEMES_URL +
                                        "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                        filterArray + "&selectedUser=" + SessionHelper.getSelectedUser(clientSession) +
                                        SessionHelper.getUrlSuffix(clientSession)
                            } else {
                                "https://demo" + clientSession!!.getDomain() + ApiUrls.BROKER_TOP_SCHEMES_URL +
                                        "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                        filterArray + SessionHelper.getUrlSuffix(clientSession)
                            }
                        } else {
                            url = if (clientSession!!.isLoggedIn()) {
                                if (clientSession!!.getUserType() == "broker" &&
                                    clientSession!!.getClientObject().length == 0
                                ) {
                                    "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() +
                                            ApiUrls.BROKER_TOP_SCHEMES_URL +
                                            "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                            filterArray + SessionHelper.getUrlSuffix(clientSession)
                                } else {
                                    "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() +
                                            ApiUrls.CLIENT_TOP_SCHEMES_URL +
                                            "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                            filterArray + "&selectedUser=" + SessionHelper.getSelectedUser(clientSession) +
                                            SessionHelper.getUrlSuffix(clientSession)
                                }
                            } else {
                                "https://" + clientSession!!.getSubdomain() + clientSession!!.getDomain() +
                                        ApiUrls.TOP_SCHEMES_URL + "?domain=" + clientSession!!.getSubdomain() +
                                        "&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&filters=" +
                                        filterArray + SessionHelper.getUrlSuffix(clientSession)
                            }
                        }
                        url = AppUtils.buildUrl(clientSession!!, url)
                        val request = TopSchemesRequest(url, this, { response: String? ->
                            try {
                                // Each object in "result" is appended; a parse failure keeps
                                // whatever was appended before it. setItems runs on both success
                                // and error, so the sections appear even when the schemes request
                                // fails.
                                val schemes = JSONObject(response ?: "").optJSONArray("result")
                                if (schemes != null) {
                                    for (schemeIndex in 0 until schemes.length()) {
                                        velvoZoList.add(schemes.getJSONObject(schemeIndex))
                                    }
                                }
                            } catch (e: JSONException) {
                            }
                            mSectionAdapter.setItems(sectionList)
                        }, { _ ->
                            mSectionAdapter.setItems(sectionList)
                        })
                        request.retryPolicy = TopSchemesRetryPolicy(this)
                        if (getActivity() != null) {
                            AppApplication.requestQueue(getActivity()).add(request)
                        }
                    }
                } else {
                    // The schemes are already loaded, so the sections are shown without a new
                    // request.
                    mSectionAdapter.setItems(sectionList)
                }
            } else {
                mSectionAdapter.setItems(sectionList)
            }
        } else {
            mSectionAdapter.setItems(sectionList)
        }

        // Runs after profileJson is loaded and the views are bound, because it reads both.
        updateSpecialMessage()
    }

    /**
     * Supplies the binding that homeBinding casts back to ClientHomeLayout5Binding.
     */
    override fun inflateBinding(): androidx.viewbinding.ViewBinding {
        return ClientHomeLayout5Binding.inflate(getLayoutInflater())
    }

    /**
     * Builds a non-cancelable dialog whose parts are shown according to the popup fields of json;
     * only the close button, a successful "know more" or banner tap dismisses it. The only caller
     * here passes profileJson.
     */
    fun showSpecialPopup(json: JSONObject?) {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.special_message_popup)
        val banner = dialog.findViewById<ImageView>(R.id.ivBanner)
        val closeButton = dialog.findViewById<Button>(R.id.ivClose)
        // Clearing the transformation method stops any text transformation, such as all-caps, on
        // the close button's label.
        closeButton.transformationMethod = null
        val messageView = dialog.findViewById<TextView>(R.id.tvMessage)
        val knowMoreButton = dialog.findViewById<Button>(R.id.btnKnowMore)
        val checkBox = dialog.findViewById<CheckBox>(R.id.checkBox)
        dialog.setCancelable(false)

        json!!
        // The "know more" button appears only when popupURL is non-empty and not "null" in any
        // case.
        if (json.optString("popupURL").length > 0 && !json.optString("popupURL").equals("null", true)) {
            knowMoreButton.visibility = View.VISIBLE
        } else {
            knowMoreButton.visibility = View.GONE
        }
        if (json.optString("popupMessage").length > 0 && !json.optString("popupMessage").equals("null", true)) {
            messageView.text = json.optString("popupMessage")
            messageView.visibility = View.VISIBLE
        } else {
            messageView.visibility = View.GONE
        }

        knowMoreButton.setOnClickListener {
            val intent = Intent(clientActivity, WebActivity::class.java)
            intent.putExtra("title", "Information")
            intent.putExtra("isShowToolBar", "yes")
            intent.putExtra("url", json.optString("popupURL"))
            startActivity(intent)
            dialog.dismiss()
        }
        closeButton.setOnClickListener { dialog.dismiss() }
        // Checking the box stores the current image path as seen, which stops updateSpecialMessage
        // from showing that same image again. Unchecking does not undo it.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                clientSession?.setSeenPopupImage(popupImagePath)
            }
        }
        // The banner acts like the "know more" button, but only when a usable popupURL exists.
        banner.setOnClickListener {
            if (json.optString("popupURL").length > 0 && !json.optString("popupURL").equals("null", true)) {
                val intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "Information")
                intent.putExtra("isShowToolBar", "yes")
                intent.putExtra("url", json.optString("popupURL"))
                startActivity(intent)
                dialog.dismiss()
            }
        }

        if (!TextUtils.isEmpty(json.optString("popupImagePath")) &&
            !json.optString("popupImagePath").equals("null", true)
        ) {
            banner.visibility = View.VISIBLE
            val imagePath = json.optString("popupImagePath")
            val startsWithHttp = imagePath.startsWith("http", false)
            val startsWithHttps = json.optString("popupImagePath").startsWith("https", false)
            val imageUrl = if (!startsWithHttp && !startsWithHttps) {
                "https://" + json.optString("popupImagePath")
            } else {
                json.optString("popupImagePath")
            }
            val request = com.squareup.picasso.Picasso.get().load(imageUrl)
            request.centerCrop()
            request.fit()
            // The dialog is shown only after the banner image has loaded
            request.into(banner, object : com.squareup.picasso.Callback {
                // If the image fails to load, the banner is hidden and the dialog is never shown.
                override fun onError(exception: Exception) {
                    banner.visibility = View.GONE
                }

                override fun onSuccess() {
                    dialog.show()
                }
            })
        } else {
            // Without an image path the dialog opens at once with the banner hidden.
            dialog.show()
            banner.visibility = View.GONE
        }
    }

    /**
     * clientActivity, clientSession and appInstance are set only when the host is a
     * ClientActivity; otherwise they stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ClientActivity) {
            clientActivity = context
            clientSession = UserSession.getInstance(clientActivity)
            appInstance = clientActivity!!.application as AppApplication
        }
    }

    /**
     * Shows or hides the special-message banner, its text and its read-more link from profileJson,
     * then decides on the popup. Any exception is swallowed, so a failure part-way leaves the
     * remaining steps undone.
     */
    fun updateSpecialMessage() {
        try {
            if (!TextUtils.isEmpty(profileJson.optString("specialMessage")) &&
                !profileJson.optString("specialMessage").equals("null", true)
            ) {
                homeBinding.contentLayout.includeSpecialMessage.llSpecialMessage.visibility = View.VISIBLE
            } else {
                homeBinding.contentLayout.includeSpecialMessage.llSpecialMessage.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(profileJson.optString("specialMessage")) &&
                !profileJson.optString("specialMessage").equals("null", true)
            ) {
                homeBinding.contentLayout.includeSpecialMessage.tvSpecialMessage.visibility = View.VISIBLE
                homeBinding.contentLayout.includeSpecialMessage.tvSpecialMessage.text =
                    profileJson.optString("specialMessage")
            } else {
                homeBinding.contentLayout.includeSpecialMessage.tvSpecialMessage.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(profileJson.optString("specialMessageLink")) &&
                !profileJson.optString("specialMessageLink").equals("null", true)
            ) {
                homeBinding.contentLayout.includeSpecialMessage.tvReadMore.visibility = View.VISIBLE
                // specialMessageLink keeps its earlier value when the profile has no usable link.
                specialMessageLink = profileJson.optString("specialMessageLink")
            } else {
                homeBinding.contentLayout.includeSpecialMessage.tvReadMore.visibility = View.GONE
            }
            // Popup is shown when any of message, link or image is present
            if (profileJson.optString("popupMessage").length == 0 ||
                profileJson.optString("popupMessage").equals("null", true)
            ) {
                if (profileJson.optString("popupURL").length == 0 ||
                    profileJson.optString("popupURL").equals("null", true)
                ) {
                    if (profileJson.optString("popupImagePath").length == 0 ||
                        profileJson.optString("popupImagePath").equals("null", true)
                    ) {
                        return
                    }
                }
            }
            // The image path is stored even when the popup will not open, so the checkbox always
            // records the current path.
            val imagePath = profileJson.optString("popupImagePath")
            popupImagePath = imagePath
            // The popup opens only when its image path differs from the one last marked seen and
            // the process-wide ApiUrls.isPopupShown flag is still false. Setting the flag
            // afterwards stops later calls from opening it again.
            if (imagePath != clientSession!!.getSeenPopupImage() && !ApiUrls.isPopupShown) {
                showSpecialPopup(profileJson)
                ApiUrls.isPopupShown = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Taps are matched by view id; a null view or an unknown id does nothing.
     */
    override fun onClick(view: View?) {
        val id: Int? = view?.id
        if (id != null && id == R.id.iv_nav_drawer) {
            // In sidebar mode the drawer opens; otherwise fragment 39 opens through
            // clientActivity, and nothing happens when no activity is attached.
            if (isSidebar == true) {
                homeBinding.drawerLayout.open()
                return
            }
            val activity = clientActivity ?: return
            activity.openFragment(39, null)
        } else if (id != null && id == R.id.iv_right_icon) {
            val intent = Intent(clientActivity, SearchSchemeActivity::class.java)
            startActivity(intent)
        } else if (id != null && (id == R.id.iv_notification || id == R.id.fl_notifications)) {
            clientActivity!!.openFragment(46, null)
        } else if (id != null && id == R.id.llCross) {
            // Hiding the banner lasts only for this view; the next updateSpecialMessage call shows
            // it again if the message is still present.
            homeBinding.contentLayout.includeSpecialMessage.llSpecialMessage.visibility = View.GONE
        } else if (id != null && id == R.id.tvReadMore) {
            val intent = Intent(clientActivity, WebActivity::class.java)
            intent.putExtra("title", "Information")
            intent.putExtra("isShowToolBar", "yes")
            // Opens whichever link updateSpecialMessage last stored.
            intent.putExtra("url", specialMessageLink)
            startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val CLASS_MARKER = 0
    }
}
