/*
 * Hosts the meeting-notes screen: a pager with a "MY NOTES" page and an "ALL NOTES" page, a search
 * toolbar, and a filter strip whose result list offers clients or labels. Typed search text is
 * debounced by one second before it is handed to SearchQueryTask. loadCurrentTab uses filterType
 * to choose between paging clients from the server, fetching labels, and pushing a note or
 * full-text filter straight into SharedViewModel. Picking a list item or resetting the search also
 * ends in SharedViewModel.setFilter. onAttach fills the session, activity and application fields
 * only when the host is a BrokerActivity, and later code dereferences them with !!.
 */
package app.meetingnotes

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import lorvabex.common.click.ActionClickListener
import app.broker.ui.ClickDispatcher
import app.click.DateFormatUtils
import app.click.ViewClickDispatcher
import app.dashboard.FragmentListPagerAdapter2
import app.databinding.FragMainMeetingNotesBinding
import lorvabex.listeners.ClickRouter
import app.network.ApiRequest
import app.ui.PartyFilterAdapter
import app.util.ApiUrls
import app.util.AppUtils
import app.util.BaseFragment2
import app.util.UserSession
import app.viewmodel.SharedViewModel
import com.iw.ninestar.R
import androidx.appcompat.app.AppCompatActivity
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.utils.SearchAnimationToolbar

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.json.JSONException
import org.json.JSONObject
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError

/**
 * Implements the toolbar's query listener and the filter adapter's item listener, so both report
 * back to this fragment.
 */
class MeetingNotesFragment2 : BaseFragment2<ViewBinding>(), SearchAnimationToolbar.OnSearchQueryChangedListener,
    PartyFilterAdapter.ItemClickListener {
    @JvmField
    var isReset: Boolean = false

    /**
     * Becomes true once a client or label is picked from the list, and is cleared when the search
     * closes.
     */
    @JvmField
    var hasSelection = false

    /**
     * Fetched from ViewModelProvider with the activity as owner, so every fragment of the same
     * activity that asks for SharedViewModel gets this same instance.
     */
    lateinit var sharedViewModel: SharedViewModel

    var pendingRequest = 0
    var pendingCount = 0

    /**
     * Assigned in onAttach; both fetch methods dereference it with !!.
     */
    var brokerSession: UserSession? = null

    var appApplication: AppApplication? = null
    @JvmField
    var brokerActivity: BrokerActivity? = null

    lateinit var filterAdapter: PartyFilterAdapter

    /**
     * Chooses the branch of loadCurrentTab (0 clients, 1 notes filter, 2 labels, 3 full-text
     * search) and is copied into the adapter's filterMode; resetSearch sets it back to 0.
     */
    @JvmField
    var filterType = 0

    lateinit var viewPagerAdapter: FragmentListPagerAdapter2

    /**
     * Only cleared here, inside the request callbacks.
     */
    var isLoading = false
    var layoutManager: LinearLayoutManager? = null
    /**
     * Replaced on every query change, because a cancelled Timer cannot schedule new tasks.
     */
    var searchTimer = Timer()
    /**
     * Debounce delay, in milliseconds, between the last query change and its handling.
     */
    val searchDelayMs = 1000L

    /**
     * Sent as currentPage; fetchClients empties clientList only when this is 1.
     */
    @JvmField
    var pageNumber = 0
    var pageSize = 30
    @JvmField
    var searchText = ""

    /**
     * Accumulates client rows across pages and is handed to the adapter as a whole.
     */
    val clientList = ArrayList<JSONObject>()

    /**
     * binding is typed as ViewBinding, which is why every use below casts it to
     * FragMainMeetingNotesBinding.
     */
    override fun createBinding(): ViewBinding {
        return FragMainMeetingNotesBinding.inflate(layoutInflater)
    }


    /**
     * Builds the two pages, ties the tabs to the pager, installs the toolbar, and wires the filter
     * list and each filter label's click handler. setSupportActionBar runs before supportActionBar
     * is used, so show and the up arrow apply to this toolbar.
     */
    override fun onViewCreated(view: View) {
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not pile up observers.
        sharedViewModel.filterLiveData.observe(viewLifecycleOwner, HoldingSelectListener(this)::invoke)
        val fragmentList = ArrayList<Fragment>()
        // Page 0 is built with true and page 1 with false; these match the "MY NOTES" and "ALL
        // NOTES" tab texts set below.
        val meetingNotesFragmentTrue = MeetingNotesFragment(true)
        val meetingNotesFragmentFalse = MeetingNotesFragment(false)
        fragmentList.add(meetingNotesFragmentTrue)
        fragmentList.add(meetingNotesFragmentFalse)
        // Uses the child fragment manager, so the pages are owned by this fragment rather than by
        // the activity.
        viewPagerAdapter = FragmentListPagerAdapter2(getChildFragmentManager(), fragmentList)
        (binding as FragMainMeetingNotesBinding).viewPager.setAdapter(viewPagerAdapter)
        (binding as FragMainMeetingNotesBinding).tabLayout. setupWithViewPager((binding as FragMainMeetingNotesBinding).viewPager)

        (binding as FragMainMeetingNotesBinding).tabLayout.getTabAt(0)?.setText("MY NOTES")
        (binding as FragMainMeetingNotesBinding).tabLayout.getTabAt(1)?.setText("ALL NOTES")


        (binding as FragMainMeetingNotesBinding).toolbar.setSupportActionBar(requireActivity() as AppCompatActivity)
        (binding as FragMainMeetingNotesBinding).toolbar.setOnSearchQueryChangedListener(this)
        (activity as AppCompatActivity?)!!.supportActionBar?.show()
        (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Throws if onAttach did not see a BrokerActivity, because brokerActivity stays null in
        // that case.
        filterAdapter = PartyFilterAdapter(brokerActivity!!)
        filterAdapter.listener = this
        layoutManager = LinearLayoutManager(brokerActivity!!)
        (binding as FragMainMeetingNotesBinding).rvFilter.setAdapter(filterAdapter)
        (binding as FragMainMeetingNotesBinding).rvFilter.setLayoutManager(layoutManager)

        (binding as FragMainMeetingNotesBinding).rvFilter.addOnScrollListener(NoteScrollListener(this))

        (binding as FragMainMeetingNotesBinding).tvClient.setOnClickListener(ActionClickListener(10,this))

        (binding as FragMainMeetingNotesBinding).tvNote.setOnClickListener(NoteFilterClickListener(this))

        (binding as FragMainMeetingNotesBinding).tvLabel.setOnClickListener(
            ViewClickDispatcher(9,this))
        (binding as FragMainMeetingNotesBinding).tvOwner.setOnClickListener(ClickRouter(6,this))
        (binding as FragMainMeetingNotesBinding).btnFilterAction.setOnClickListener(ClickDispatcher(8,this))

        (binding as FragMainMeetingNotesBinding).viewPager.addOnPageChangeListener(TabPageChangeListener(this))

    }

    /**
     * Resets every filter label to black, greys tvOwner on page 0, then colours selectedView last.
     * Because the selected colour is applied last, it wins even when tvOwner itself is selected on
     * page 0.
     */
    fun highlightSelectedTab(selectedView: TextView) {
        (binding as FragMainMeetingNotesBinding).tvClient.setTextColor(Color.BLACK)
        (binding as FragMainMeetingNotesBinding).tvNote.setTextColor(Color.BLACK)
        (binding as FragMainMeetingNotesBinding).tvLabel.setTextColor(Color.BLACK)
        if ((binding as FragMainMeetingNotesBinding).viewPager.getCurrentItem() == 0) {
            (binding as FragMainMeetingNotesBinding).tvOwner.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGrey_300
                )
            )
        } else {
            (binding as FragMainMeetingNotesBinding).tvOwner.setTextColor(Color.BLACK)
        }
        selectedView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.cardview_top_name_color
            )
        )

    }

    /**
     * Loads labels matching searchText into the filter list; unlike clients, labels are not paged.
     */
    fun fetchLabels() {
        // Without this check, requireActivity would throw when the fragment is detached.
        if (!isAdded()) return
        // When this returns true, no request is sent.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), brokerSession!!)) return
        val labels = ArrayList<JSONObject>()
        // With searchText "a b", the query ends in "?labelName=a%20b", because Uri.encode escapes
        // the space.
        val serverUrl = "https://${brokerSession!!.getServerDomain()}" + brokerSession!!.getApiPath() + ApiUrls.LABEL_LIST + "?labelName=" + android.net.Uri.encode(searchText)
        val apiRequest = ApiRequest(brokerActivity!!, brokerSession!!)
        // sendRequest's lambdas receive a flag (ignored here), the response text, a VolleyError
        // and a status code.
        apiRequest.sendRequest(serverUrl, { isFetched ->

        }, { result ->
            isLoading = false

            // A malformed body falls into the empty catch and leaves the screen as it was.
            try {
                val resultObj = JSONObject(result)
                val status = resultObj.optInt("status")
                // Any non-zero status leaves the list and its visibility unchanged.
                if (status == 0) {
                    val labelsArray = resultObj.optJSONArray("result")
                    val length = labelsArray?.length() ?: 0
                    // When the array is missing, length is 0 and 0..-1 is an empty range, so the
                    // !! below is never reached.
                    for (i in 0..length - 1 step 1) {
                        val label = labelsArray!!.optJSONObject(i)
                        labels.add(label)
                    }
                    (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)

                    // labels is local to this call, so every response replaces the whole list
                    // rather than adding to it.
                    if (labels.size > 0) {
                        (binding as FragMainMeetingNotesBinding).tvNoData.setVisibility(View.GONE)
                        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.VISIBLE)
                        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.VISIBLE)
                        // filterMode is set before updateData so the adapter renders the rows in
                        // the current mode.
                        filterAdapter.filterMode = filterType
                        filterAdapter.updateData(labels, "label")
                    } else {
                        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.VISIBLE)
                        (binding as FragMainMeetingNotesBinding).tvNoData.setVisibility(View.VISIBLE)
                        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)

                    }
                }
            } catch (e: JSONException) {

            }
        }, { error ->

                isLoading = false
            // Only an error that carries a response body is parsed; otherwise the branch depends
            // on the error type.
            val networkResponse = error.networkResponse
            if (networkResponse != null && networkResponse.data != null) {
                // The error body is decoded as UTF-8 and its "error" field is shown. A body that
                // is not valid JSON shows the general error.
                val jsonError = String(
                    networkResponse.data,
                    Charsets.UTF_8
                )
                try {
                    // VolleyError(String) only carries the decoded body into message. A body
                    // without an "error" key makes optString return an empty string, so the toast
                    // is blank.
                    val jsonObject = VolleyError(jsonError)
                        .message?.let { JSONObject(it) }
                    Toast.makeText(
                        activity,
                        jsonObject?.optString("error"),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: JSONException) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.txt_something_wrong_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (error is NoConnectionError) {
                // This branch is reached only when there is no response body.
                Toast.makeText(
                    activity,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.txt_something_wrong_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
            }
        }, {statusCode ->

                isLoading = false
            // Only 401 is acted on; it brings up the session-expired prompt, and other codes do
            // nothing here.
            if (statusCode == 401) {
                (requireActivity().getApplication() as AppApplication).showSessionExpired(
                    activity,
                    getString(R.string.txt_session_expired),
                    getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        })
    }

    /**
     * Fetches one page of clients whose name matches searchText and shows the accumulated rows in
     * the filter list.
     */
    fun fetchClients() {
        if (!isAdded()) return
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), brokerSession!!)) return


        // CLIENT_SEARCH is followed directly by "query=", so the constant must end with its own
        // separator. With pageSize 30 and pageNumber 2 the tail reads
        // "&pageSize=30&currentPage=2&fields=name&returnFields=levelno,uid,name".
        val serverUrl = "https://" +
                brokerSession!!.getServerDomain() + brokerSession!!.getApiPath() +
                ApiUrls.CLIENT_SEARCH + "query=" + android.net.Uri.encode(searchText) + "&pageSize=" + pageSize + "&currentPage=" + pageNumber +
                "&fields=name&returnFields=levelno,uid,name"
        // Same four-callback request as in fetchLabels.
        val apiRequest = ApiRequest(brokerActivity!!, brokerSession!!)
        apiRequest.sendRequest(serverUrl, { isFetched ->

        }, { result ->
            isLoading = false
            try {
                val resultObj = JSONObject(result)
                val status = resultObj.optInt("status")
                if (status == 0) {
                    val dataObj = resultObj.optJSONObject("result")
                    val dataArray = dataObj?.optJSONArray("data")
                    // Page 1 starts a fresh list, and other page numbers add to it. For example,
                    // page 1 returning 30 rows and page 2 returning 12 leaves 42 rows.
                    if (pageNumber == 1) clientList.clear()
                    val length = dataArray?.length() ?: 0
                    for (i in 0..length - 1 step 1) {
                        val client = dataArray!!.optJSONObject(i)
                        clientList.add(client)
                    }
                }
            } catch (e: JSONException) {

            } finally {
                // Runs in finally, so even after a non-zero status or a parse failure the list
                // shows whatever has accumulated so far.
                if (clientList.size > 0) {
                    (binding as FragMainMeetingNotesBinding).tvNoData.setVisibility(View.GONE)
                    (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.VISIBLE)
                    (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.VISIBLE)
                    filterAdapter.filterMode = filterType
                    filterAdapter.updateData(clientList, "client")
                } else {
                    (binding as FragMainMeetingNotesBinding).tvNoData.setVisibility(View.VISIBLE)
                    (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.VISIBLE)
                    (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)
                }
            }
        }, { error ->
            val networkResponse = error.networkResponse
            // Same error handling as fetchLabels, except that isLoading is not cleared here.
            if (networkResponse != null && networkResponse.data != null) {
                val jsonError = String(
                    networkResponse.data,
                    Charsets.UTF_8
                )
                try {
                    val jsonObject = VolleyError(jsonError)
                        .message?.let { JSONObject(it) }
                    Toast.makeText(
                        activity,
                        jsonObject?.optString("error"),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: JSONException) {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.txt_something_wrong_try_again_later),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (error is NoConnectionError) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.no_internet),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.txt_something_wrong_try_again_later),
                    Toast.LENGTH_LONG
                ).show()
            }
        }, {statusCode ->

                isLoading = false
            // Uses the appApplication captured in onAttach, whereas fetchLabels reads the
            // application from the activity.
            if (statusCode == 401) {
                appApplication!!.showSessionExpired(
                    requireContext(),
                    requireContext().getResources().getString(R.string.txt_session_expired),
                    requireContext().getResources().getString(R.string.txt_please_login_again_for_continue),
                    "sessionExpired"
                )
            }
        })
    }

    /**
     * Applies a picked list row as the filter, echoes its name into the search box and hides the
     * result list.
     */
    override fun onItemClick(type: Int, from: String, item: JSONObject) {
        // Only "client" reads "name"; any other source reads "labelName".
        val keyName = if (from == "client") "name" else "labelName"
        val selectedName = item.optString(keyName)

        searchText = selectedName
        hasSelection = true

        (binding as FragMainMeetingNotesBinding).toolbar.setSearchText(selectedName)
        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)
        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.GONE)

        // Only "label" sends the trimmed name. Every other source sends the string form of a JSON
        // object holding a "levelno" entry, whose value comes from DateFormatUtils.putAndGet.
        val data: String = if (from == "label") {
            val cleanedLabel = selectedName.trim()
            cleanedLabel
        } else {
            val clientData = JSONObject()
            clientData.put(
                "levelno",
                DateFormatUtils.putAndGet(item, "uid", clientData, "uid", "levelno")
            )
            val jsonString = clientData.toString()
            jsonString
        }
        // type is forwarded unchanged, exactly as the adapter supplied it.
        sharedViewModel.setFilter(type, data)
    }

    /**
     * Returns to the tab view with the client label highlighted.
     */
    override fun onSearchClosed() {
        highlightSelectedTab((binding as FragMainMeetingNotesBinding).tvClient)
        (binding as FragMainMeetingNotesBinding).llFilterOptions.setVisibility(View.GONE)
        // On page 0 the owner filter is greyed and disabled, and on any other page it is
        // re-enabled.
        if ((binding as FragMainMeetingNotesBinding).viewPager.getCurrentItem() == 0) {
            (binding as FragMainMeetingNotesBinding).tvOwner.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGrey_300
                )
            )
            (binding as FragMainMeetingNotesBinding).tvOwner.setEnabled(false)
        } else {
            (binding as FragMainMeetingNotesBinding).tvOwner.setTextColor(Color.BLACK)
            (binding as FragMainMeetingNotesBinding).tvOwner.setEnabled(true)
        }
        (binding as FragMainMeetingNotesBinding).llTabs.setVisibility(View.VISIBLE)
        isReset = false
        hasSelection = false
    }

    /**
     * Records the host activity, session and application, and registers this fragment as the
     * activity's active fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerActivity) {
            brokerActivity = context
            context.setActiveFragment(this)
            brokerSession = UserSession.getInstance(context)
            appApplication = context.getApplication() as AppApplication
        }
    }

    /**
     * Every stop clears the search, so returning to the screen starts with filterType 0 and an
     * empty filter.
     */
    override fun onStop() {
        super.onStop()
        resetSearch()

    }

    /**
     * Sends the trimmed search text as filter code 3 instead of querying the server from here.
     */
    fun fetchSearchResults() {
        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.GONE)
        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)
        val cleanedSearchText = searchText.trim()
        sharedViewModel.setFilter(3, cleanedSearchText)
    }

    /**
     * Shows the filter options and hides the tabs, clears the search state, then publishes filter
     * code -1 with empty data.
     */
    override fun resetSearch() {
        (binding as FragMainMeetingNotesBinding).llFilterOptions.setVisibility(View.VISIBLE)
        (binding as FragMainMeetingNotesBinding).llTabs.setVisibility(View.GONE)
        (binding as FragMainMeetingNotesBinding).llSearchContainer.setClickable(true)
        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)
        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.GONE)
        isReset = true
        searchText = ""
        filterType = 0
        sharedViewModel.setFilter(-1,"")
    }

    /**
     * Returning true marks the item as handled; false lets other handlers see it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }

            // Opens the custom search view and expands the menu's action view together.
            R.id.action_search -> {
                (binding as FragMainMeetingNotesBinding).toolbar.openSearch(true)
                (binding as FragMainMeetingNotesBinding).toolbar.searchMenuItem.expandActionView()
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Sends the trimmed search text as filter code 1.
     */
    fun fetchNotesFilter() {
        (binding as FragMainMeetingNotesBinding).llResults.setVisibility(View.GONE)
        (binding as FragMainMeetingNotesBinding).rvFilter.setVisibility(View.GONE)
        val cleanedSearchText = searchText.trim()
        sharedViewModel.setFilter(1, cleanedSearchText)
    }

    /**
     * A filterType outside 0..3 does nothing.
     */
    override fun loadCurrentTab() {
        when (filterType) {
            0 -> {
                fetchClients()
            }
            1 -> {
                fetchNotesFilter()
            }
            2 -> {
                fetchLabels()
            }
            3 -> {
                fetchSearchResults()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onSearchQueryChanged(query: String?) {
        // Restart the delay on every change so only the last query is handled
        searchTimer.cancel()
        // Example: typing "a" and then "b" within a second cancels the task for "a", so only "ab"
        // is handled, 1000 ms after the last change.
        searchTimer = Timer()
        searchTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the work is posted to the UI
                // thread; if the fragment has no activity by then, the query is dropped.
                activity?.runOnUiThread(SearchQueryTask(this@MeetingNotesFragment2, query))
            }
        }, searchDelayMs)
    }



    /** True once a short page of clients came back (no more to load). */
    var isLastPage = false

    /** Marks tab as the chosen filter (as highlightSelectedTab). */
    fun setMeetingFilterIcon(tab: TextView) = highlightSelectedTab(tab)

    /** The screen's binding (as the click dispatchers read it). */
    fun getBinding(): FragMainMeetingNotesBinding = binding as FragMainMeetingNotesBinding

    /** Loads what the current filter tab lists. */
    fun fetchMeetingNotes() = loadCurrentTab()

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun getBinding(fragment: MeetingNotesFragment2): FragMainMeetingNotesBinding =
            fragment.binding as FragMainMeetingNotesBinding
    }
}
