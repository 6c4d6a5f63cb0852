/*
 * Shows a paged, searchable list of JSON records inside a broker or client host activity. onAttach
 * registers the fragment with its host, and onViewCreated loads page 1, launches
 * CasListSetupCoroutine and wires a delayed search box and a scroll listener. Both of these share
 * searchQuery and pageNo and lead into loadPage, which launches CasListDataFetch. A selected item
 * goes to handleStepResult, which reads stepNo and, only for a broker host, opens a step screen or
 * shows a dialog.
 */
package app.peltaren

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.FragCasListBinding
import app.dialog.AlertDialogBuilder
import app.util.UserSession
import app.widget.ConfigHandler
import com.iw.ninestar.R
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import adapter.CasListAdapter
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import org.json.JSONObject

class CasListFragment : SummaryOwner(), CasListAdapter.OnItemClickListener, GoalAdapter.OnGoalClickListener {
    @JvmField
    internal var clientActivity: ClientActivity?=null
    @JvmField
    internal var brokerActivity: BrokerActivity?=null

    @JvmField
    internal var isLoadingMore = false;
    @JvmField
    var adapter: CasListAdapter? = null
    lateinit var session: UserSession
    @JvmField
    var app: AppApplication?=null

    @JvmField
    internal var pageNo = 1;
    @JvmField
    internal var items=ArrayList<JSONObject>()
    @JvmField
    internal var searchQuery = ""
    /**
     * Replaced on every edit, because a cancelled java.util.Timer throws if asked to schedule
     * again.
     */
    var searchTimer = Timer()
    /**
     * Quiet time in milliseconds after the last edit before the search runs.
     */
    val searchDelayMs: Long = 1000

    internal lateinit var binding: FragCasListBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The isInitialized check keeps the existing session when the fragment attaches again.
        if (!::session.isInitialized) session = UserSession.getInstance(context)
        // Only the matching host field is set; under any other host both stay null and app is not
        // assigned.
        if (context is BrokerActivity) {
            brokerActivity =context
            brokerActivity!!.registerFragment(this)
            app = brokerActivity!!.application as AppApplication
        } else if (context is ClientActivity) {
            clientActivity =(context)
            clientActivity!!.registerFragment(this)
            app = clientActivity!!.application as AppApplication
        }
    }

    override fun createBinding(): ViewBinding {
        binding=FragCasListBinding.inflate(layoutInflater)
        return binding
    }

    override fun onViewCreated(view: View) {
        // The first load uses the current searchQuery, which starts empty.
        loadPage(searchQuery, 1)
        viewLifecycleOwner.lifecycleScope.launch(CasListSetupCoroutine(this, null))
        binding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = onSearchQueryChanged(s.toString())
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findLastVisibleItemPosition()
                if (!isLoadingMore) {
                    // With 10 items and the last visible at position 7, 10 <= 7 + 5, so the
                    // next page is requested; isLoadingMore stops one scroll burst from requesting
                    // several pages.
                    if (visibleItemCount <= pastVisibleItems + DEFAULT_STEP) {
                        isLoadingMore = true
                        pageNo++;
                        loadPage(searchQuery, pageNo)
                    }
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    // restarts the search after the user stops typing
    override fun onSearchQueryChanged(query: String) {
        searchQuery = query.toString();
        // A new query restarts paging, so the scroll listener counts on from page 1.
        pageNo = 1;
        // Cancelling drops the pending search: typing "ab" and then "abc" 300 ms later loads only
        // "abc", 1000 ms after the last edit.
        searchTimer.cancel()
        searchTimer = Timer()
        searchTimer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's background thread, so loading is posted to the UI
                // thread, and it is skipped once the fragment is detached or its view is gone.
                if (activity != null) activity!!.runOnUiThread {
                    if (view != null) loadPage(searchQuery, pageNo)
                }
            }
        }, searchDelayMs)
    }

    fun loadPage(query: String, pageNo: Int) {
        // viewLifecycleOwner throws when the fragment has no view, so callers must run while the
        // view exists; the launched fetch is cancelled when the view is destroyed. The pageNo
        // parameter hides the field of the same name.
        viewLifecycleOwner.lifecycleScope.launch(CasListDataFetch(this, pageNo, 10, query, null))
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    override fun onItemSelected(selected: JSONObject) {
        handleStepResult(selected)
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    override fun handleStepResult(response: JSONObject) {
        try {
            // getInt throws when stepNo is missing or not a number, and the catch below then ends
            // the method with nothing shown.
            val stepNo = response.getInt("stepNo")
            val bundle = Bundle()
            // Steps 1, 2 and 4 open step screens 77, 78 and 79 with casUploadid (empty when
            // absent) and stepNo; step 3 shows a dialog; any other value does nothing. Every
            // branch returns early for a client host.
            if (stepNo == 1) {
                if (brokerActivity == null) return
                bundle.putString("casUploadid", response.optString("casUploadid", ""))
                bundle.putInt("stepNo", stepNo)
                brokerActivity?.showStep(77, bundle)
            } else if (stepNo == 2) {
                if (brokerActivity == null) return
                bundle.putString("casUploadid", response.optString("casUploadid", ""))
                bundle.putInt("stepNo", stepNo)
                brokerActivity?.showStep(78, bundle)
            } else if (stepNo == 3) {
                if (brokerActivity == null) return
                AlertDialogBuilder(ConfigHandler(10)).show(
                    activity,
                    getString(R.string.txt_client_mapping),
                    getString(R.string.txt_please_try_resuming_the_rejection_mapping_from_the_web),
                    getString(R.string.txt_ok),
                    getString(R.string.alert_dialog__order_exist_button2),
                    true,
                    false
                )
            } else if (stepNo == 4) {
                if (brokerActivity == null) return
                bundle.putString("casUploadid", response.optString("casUploadid", ""))
                bundle.putInt("stepNo", stepNo)
                brokerActivity?.showStep(79, bundle)
            }
        } catch (e:Exception) {
        }
    }

    companion object {
        /**
         * Number of rows before the end at which the scroll listener asks for the next page.
         */
        const val DEFAULT_STEP = 5

        @JvmStatic
        fun getBinding(fragment: CasListFragment): FragCasListBinding = fragment.viewBinding() as FragCasListBinding
    }


    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun getHostContext(): Context = requireContext()
}
