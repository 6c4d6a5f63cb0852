/*
 * Shows an investor's running SIP-type transactions in one RecyclerView, in one of two modes
 * chosen by the "screen" argument. For any screen other than "schedule", a queued SipRequest
 * fetches the running list, and its reply reaches onSipList, which fills SipListAdapter. For
 * "schedule", ApiRequest fetches last month's schedule, and SipListParser appends those rows to
 * the shared items list and hands them to ApplicationListAdapter. A ClientActivity host must be
 * attached, and baseUrl and session must be assigned, before onViewCreated runs.
 */
package app.sip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.CallbackDispatcher
import app.dashboard.ApplicationListAdapter
import app.dashboard.ApplicationListAdapter.OnApplicationClickListener
import app.dashboard.SipListAdapter
import app.dashboard.SipListAdapter.SipItemListener
import databinding.FragMysipBinding
import app.mandate.request.DispatchingCallback
import app.util.ApiUrls
import app.util.AppUtils
import app.util.UserSession
import lorvabex.activity.AppApplication
import lorvabex.client.activity.ClientActivity
import org.json.JSONObject
import app.session.SessionHelper
import network.ApiRequest
import com.iw.ninestar.R
import androidx.viewbinding.ViewBinding

class MySipFragment : HiltBaseFragment<FragMysipBinding>(), OnApplicationClickListener,
    SipItemListener {
    /**
     * Used only by the non-schedule mode; it starts empty and onSipList replaces its data.
     */
    private var adapter: SipListAdapter? = null
    /**
     * Attached only in schedule mode; SipListParser reaches it through this public field.
     */
    var sipTableAdapter: ApplicationListAdapter? = null
    /**
     * Stays null outside schedule mode, so the `items?.add` calls in SipListParser do nothing
     * there.
     */
    var items: ArrayList<JSONObject>? = null
    val binding: FragMysipBinding
        get() = viewBinding() as FragMysipBinding
    private var layoutManager: LinearLayoutManager? = null
    var clientActivity: ClientActivity? = null
    lateinit var baseUrl: String
    lateinit var session: UserSession
    /**
     * When arguments exist, both defaults are replaced, and a missing key gives null. With screen
     * null, `screen.equals("schedule", false)` is false, so the running-list branch runs.
     */
    private var txnType: String? = "SIP"
    private var screen: String? = "schedule"

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a ClientActivity host sets this field; otherwise it stays null and the `!!` in
        // onViewCreated throws.
        if (context is ClientActivity) {
            clientActivity = context
            val application = context.application as AppApplication
        }
    }

    override fun onViewCreated(view: View) {
        clientActivity!!.registerFragment(this)

        arguments?.let {
            txnType = it.getString("type")
            screen = it.getString("screen")
        }

        binding.noDataImage.visibility = View.GONE
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        // Both adapters are built in either mode, but only one of them is attached below; each is
        // null if there is no context.
        adapter = context?.let { SipListAdapter(arrayListOf(), it, this@MySipFragment) }
        sipTableAdapter = context?.let { ApplicationListAdapter(requireActivity(), this) }

        // The comparison is case-sensitive, so "Schedule" takes the running-list branch.
        if (!screen.equals("schedule", false)) {
            binding.recyclerView.adapter = adapter
            // The list request is made only when checkAndRefreshReAuth returns false; otherwise
            // nothing is fetched here.
            if (!AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
                binding.loader.visibility = View.GONE
                binding.container.visibility = View.VISIBLE

                // If anything in this block throws, url keeps the last value it reached: empty, or
                // the address without the refresh key.
                var url = ""
                try {
                    val obj = JSONObject()
                    obj.put("componentName", "sipTable")
                    url = baseUrl + ApiUrls.SIP_LIST + "mode=currentlyRunning&txnType=" + txnType + "&orderByDesc=false&modifyResponse=true&orderBy=name&investorUid=" + SessionHelper.getInvestorUid(
                        session
                    ) + "&selectedUser=" + SessionHelper.getSelectedUser(session
                    )
                    // Only this branch appends the refresh key; the schedule address below goes
                    // out without it.
                    url = AppUtils.appendRefreshKey(session, url)
                } catch (e: Exception) {
                }

                val request = SipRequest(
                    url,
                    this,
                    DispatchingCallback(this, 4),
                    CallbackDispatcher(27, this)
                )
                // This policy rethrows every error, so the request is never retried, and a 401
                // also opens the session-expired dialog.
                request.retryPolicy = SessionExpiredErrorListener(this)

                AppApplication.requestQueue(activity).add(request)
            }
        } else {

            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_5dp)
                )
            )
            binding.recyclerView.adapter = sipTableAdapter
            // A fresh list on each view creation keeps rows from an earlier view from mixing into
            // the appended results.
            items = arrayListOf()

            // The window runs from one month ago to today, sent as fromDate and toDate in whatever
            // format AppUtils returns.
            val startDate = AppUtils.getDateMonthsAgo(1)
            val endDate = AppUtils.getCurrentDate()
            val url = StringBuilder()
            url.append(baseUrl)
                .append(ApiUrls.SIP_SCHEDULE)
                .append("mode=currentlyRunning&txnType=")
                .append(txnType)
                .append("&orderByDesc=false&orderBy=name&fromDate=")
                .append(startDate).append("&toDate=")
                .append(endDate).append("&investorUid=")
                .append(SessionHelper.getInvestorUid(session))
                .append("&selectedUser=").append(SessionHelper.getSelectedUser(session))
            val builtUrl = url.toString()

            // SessionExpiredHandler receives a status number and shows the dialog on 401, and
            // SipListParser handles the reply text.
            ApiRequest(requireActivity(), session).execute(
                builtUrl,
                SipLoadHandler(this),
                SipListParser(this),
                ResultHandler(this),
                SessionExpiredHandler(this)
            )
        }
    }

    override fun createBinding(): ViewBinding {
        return FragMysipBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // onResume does not restart the animation, so after a pause it stays stopped.
        binding.shimmerLayout.stopShimmer()
    }

    override fun onDestroyView() {
        binding.shimmerLayout.stopShimmer()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // With no focused view, `view!!` throws, the catch swallows it, and the keyboard is left
        // as it is.
        try {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity?.currentFocus
            val windowToken = view!!.windowToken
            if (imm.isAcceptingText && windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reply of the running SIP/STP/SWP list (DispatchingCallback kind 4): result.data, sorted by
     * applicant name, goes to the list adapter with result.summary; the empty image shows when no
     * row came back.
     */
    fun onSipList(response: String) {
        // Both start empty, so a bad reply or a nonzero status still clears the shimmer and shows
        // the no-data image.
        val list = ArrayList<JSONObject>()
        var summary = JSONObject()
        try {
            val json = JSONObject(response)
            if (json.optInt("status") == 0) {
                val result = json.optJSONObject("result")
                val data = result?.optJSONArray("data")
                if (data != null) {
                    for (i in 0 until data.length()) {
                        list.add(data.getJSONObject(i))
                    }
                }
                result?.optJSONObject("summary")?.let { summary = it }
            }
        } catch (e: Exception) {
        }
        // The reply can arrive after the fragment is detached; returning here avoids touching the
        // view.
        if (!isAdded) return
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        // A row without applicantName sorts as "" and comes first. The order is case-sensitive, so
        // "Zed" sorts before "adam".
        list.sortBy { it.optString("applicantName") }
        adapter?.updateData(txnType, list, summary)
        binding.noDataImage.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onItemSelected(`object`: JSONObject?) {
        val bundle = Bundle()
        // A null row throws here.
        bundle.putString("data", `object`!!.toString())
        clientActivity?.navigateTo(78, bundle)
    }

    override fun onApplicationClick(`object`: JSONObject?) {
        // Rows without applicantName are ignored. A tap sends the row with type "schedule" and the
        // current txnType as screenType.
        if (`object`!!.has("applicantName")) {
            val bundle = Bundle()
            bundle.putString("data", `object`.toString())
            bundle.putString("type", "schedule")
            bundle.putString("screenType", txnType)
            clientActivity?.navigateTo(96, bundle)
        }
    }
}
