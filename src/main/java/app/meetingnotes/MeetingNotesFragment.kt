/*
 * Shows a paged, filterable list of meeting notes, either all notes or only the user's own, chosen
 * by myNotesOnly. loadNotes saves its eight filter values on the fragment, puts them into a GET
 * URL as a JSON array and passes the reply to handler objects. NotesScrollListener reads
 * currentPage, loadingMore and the saved filters to request the next page. The activity-scoped
 * MeetingNotesViewModel links this tab with others: notesData and refreshTrigger both cause a
 * reload of page 1, and deleteNote sets refreshTrigger after it removes a row. onAttach must have
 * run with a BrokerActivity before any request, because session and activity are read with !!.
 */
package app.meetingnotes

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.iw.ninestar.databinding.FragMyMeetingNotesBinding
import app.meetingnotes.viewmodel.MeetingNotesViewModel
import app.network.ApiRequest
import app.ui.MeetingNotesAdapter
import app.util.ApiUrls
import app.util.AppUtils
import app.util.BaseFragment2
import app.util.UserSession
import lorvabex.activity.AppApplication
import lorvabex.broker.activity.BrokerActivity
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.iw.ninestar.R
import org.json.JSONException
import org.json.JSONObject

/**
 * myNotesOnly is sent as the myNotes query flag and also picks the first argument of updateCount
 * in deleteNote: 0 when true, 1 when false.
 */
class MeetingNotesFragment(val myNotesOnly: Boolean) : BaseFragment2<ViewBinding>(), MeetingNotesAdapter.Listener {

    /**
     * In this file only deleteNote reads this flag: when the last note is removed, it shows
     * searchEmptyView instead of emptyView.
     */
    var searchActive = false

    private var session: UserSession? = null
    private var app: AppApplication? = null
    private var activity: BrokerActivity? = null
    lateinit var sharedViewModel: MeetingNotesViewModel

    /**
     * deleteNote removes the same position from this list and from the adapter's items, so both
     * must hold the same rows in the same order.
     */
    val notes = mutableListOf<JSONObject>()

    /**
     * Starts at 1, the page loadNotes asks for first. NotesScrollListener increments it before
     * requesting the next page and compares it with itemCount / 20.
     */
    var currentPage = 1
    /**
     * While true, NotesScrollListener requests no further page; the listener sets it before each
     * request.
     */
    @JvmField
    var loadingMore = false
    /**
     * Sent as the pageSize query value. NotesScrollListener divides by a literal 20, so the two
     * must agree for paging to continue.
     */
    private var pageSize = 20

    /**
     * These hold the last arguments given to loadNotes. Each call overwrites all eight, so a call
     * that relies on the defaults clears every filter.
     */
    var createdBy: String? = null
    var clientName: String? = null
    var labelName: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var content: String? = null
    var selectedUid: String? = null
    var selectedLevelNo: String? = null

    companion object {
        private const val INITIAL_PAGE = 0

        /**
         * An unchecked cast; it holds only because createBinding inflates a
         * FragMyMeetingNotesBinding.
         */
        fun binding(fragment: MeetingNotesFragment): FragMyMeetingNotesBinding =
            fragment.binding as FragMyMeetingNotesBinding

        @JvmStatic
        fun getBinding(fragment: MeetingNotesFragment): FragMyMeetingNotesBinding = binding(fragment)
    }

    // The page and filter state under the names the pull-to-refresh dispatcher
    // (app/callback2/RouterListener kind 14) uses; they are the fields loadNotes keeps.
    var pageNumber: Int
        get() = currentPage
        set(value) { currentPage = value }
    val clientFilter: String? get() = createdBy
    val typeFilter: String? get() = clientName
    val statusFilter: String? get() = labelName
    val fromDateFilter: String? get() = fromDate
    val toDateFilter: String? get() = toDate
    val searchFilter: String? get() = content
    val sortFilter: String? get() = selectedUid
    val orderFilter: String? get() = selectedLevelNo

    /** Reloads page [pageNumber] with the given filters (loadNotes under its other name). */
    fun loadMeetingNotes(
        createdBy: String?, clientName: String?, labelName: String?, fromDate: String?,
        toDate: String?, content: String?, selectedUid: String?, selectedLevelNo: String?
    ) = loadNotes(pageNumber, createdBy, clientName, labelName, fromDate, toDate, content, selectedUid, selectedLevelNo)

    /** The screen's binding (a FragMyMeetingNotesBinding). */
    fun getBinding(): ViewBinding = binding

    /**
     * Called by BaseFragment2 to produce the binding that the casts in this class depend on.
     */
    override fun createBinding(): ViewBinding =
        FragMyMeetingNotesBinding.inflate(layoutInflater)

    /**
     * The caller chooses T and the cast is not checked; a wrong T fails only where the result is
     * used.
     */
    private fun <T : ViewBinding> getBinding(fragment: BaseFragment2<*>):
            T = fragment.binding as T

    override fun onViewCreated(view: View) {
        // Scoped to the activity, so every fragment in the same BrokerActivity shares this
        // instance and its LiveData.
        sharedViewModel = ViewModelProvider(requireActivity())[MeetingNotesViewModel::class.java]

        // LiveData hands an existing value to a new observer, so when notesData already holds
        // data, this and the next call can both request page 1.
        sharedViewModel.notesData.observe(viewLifecycleOwner) {
            loadNotes(page = 1)
        }
        loadNotes(page = 1)

        // A false value is ignored; only true causes a reload.
        sharedViewModel.refreshTrigger.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) loadNotes(page = 1)
        }

        // Pull-to-refresh calls loadNotes with no filters, so any saved filters are cleared.
        getBinding<FragMyMeetingNotesBinding>(this).swipeRefresh.setOnRefreshListener {
            loadNotes(page = 1)
        }

        getBinding<FragMyMeetingNotesBinding>(this).recyclerView.addOnScrollListener(
            NotesScrollListener(this)
        )
    }



    fun loadNotes(
        page: Int = 1,
        createdBy: String? = null,
        clientName: String? = null,
        labelName: String? = null,
        fromDate: String? = null,
        toDate: String? = null,
        content: String? = null,
        selectedUid: String? = null,
        selectedLevelNo: String? = null
    ) {
        // Returns before reading session or activity when the fragment is not attached, since both
        // come from onAttach.
        if (!isAdded) return

        this.createdBy = createdBy
        this.clientName = clientName
        this.labelName = labelName
        this.fromDate = fromDate
        this.toDate = toDate
        this.content = content
        this.selectedUid = selectedUid
        this.selectedLevelNo = selectedLevelNo

        // only the filters that are set go into the JSON array
        val filterMap = arrayOf(
            createdBy?.let { mapOf("createdBy" to it) },
            clientName?.let { mapOf("clientName" to it) },
            labelName?.let { mapOf("labelName" to it) },
            fromDate?.let { mapOf("fromDate" to it) },
            toDate?.let { mapOf("toDate" to it) },
            content?.let { mapOf("content" to it) },
            if (selectedUid != null || selectedLevelNo != null) {
                // uid and levelno are sent together as one selectedUser object, even when only one
                // of them is set.
                mapOf(
                    "selectedUser" to mapOf(
                        "uid" to selectedUid,
                        "levelno" to selectedLevelNo
                    )
                )
            } else null
        ).filterNotNull().toTypedArray().let { Gson().toJson(it) }

        // Example: with only createdBy = "x", filters is the encoded form of [{"createdBy":"x"}],
        // and page 2 adds currentPage=2 and pageSize=20.
        val url = "https://${session!!.host}${session!!.appPath}${ApiUrls.MEETING_NOTES_LIST}" +
                "?filters=${Uri.encode(filterMap)}" +
                "&orderBy=noteDate" +
                "&orderByDesc=true" +
                "&currentPage=${page}" +
                "&pageSize=${pageSize}" +
                "&myNotes=${myNotesOnly}"

        // The page number goes to the loader and success handlers so they can tell a first page
        // from a later one.
        ApiRequest(activity!!, session!!)
            .get(
                url = url,
                progressListener = LoaderVisibilityHandler(this, page),
                successListener = PageResponseHandler(this, page),
                errorListener = ProgressErrorHandler(this),
                errorCodeListener = ResponseHandler(this)
            )
    }

    /**
     * Deletes one note on the server, then removes it from the list locally instead of reloading,
     * and finally signals a refresh through the shared view model.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun deleteNote(position: Int, noteId: String) {
        if (!isAdded) return

        val url = "https://${session!!.host}${session!!.appPath}${ApiUrls.DELETE_MEETING_NOTE}"
        val params = JSONObject().apply {
            // noteId is always non-null here, so putOpt always writes it; selectedUser is sent as
            // an empty object.
            putOpt("noteid", noteId)
            putOpt("selectedUser", JSONObject())
        }

        ApiRequest(activity!!, session!!)
            .post(
                url = url,
                body = params,
                progressListener = {},
                errorListener = { error ->
                    val networkError = error.networkResponse
                    if (networkError?.data != null) {
                        // The raw response body is turned into a string message so it can be
                        // parsed as JSON below.
                        val serverError = VolleyError(String(networkError.data, Charsets.UTF_8))
                        try {
                            // When the body is JSON, the toast shows its "error" field, or nothing
                            // if that field is missing.
                            val json = serverError.message?.let { JSONObject(it) }

                            Toast.makeText(
                                context,
                                json?.optString("error"),
                                Toast.LENGTH_LONG
                            ).show()
                        } catch (e: JSONException) {
                            // the error body is not JSON
                            Toast.makeText(
                                context,
                                resources.getString(R.string.txt_something_wrong_try_again_later),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else if (error is NoConnectionError) {
                        // Reached only when there is no response body and the error is a
                        // NoConnectionError.
                        Toast.makeText(
                            context,
                            resources.getString(R.string.no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // Any other failure that has no response body ends here.
                        Toast.makeText(
                            context,
                            resources.getString(R.string.txt_something_wrong_try_again_later),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                },
                errorCodeListener = { code ->
                    if (code == 401) {
                        // Only 401 is handled; other status codes cause no reaction here.
                        app!!.showAlert(
                            requireContext(),
                            resources.getString(R.string.txt_session_expired),
                            resources.getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                },
                successListener = { response ->
                    if (response.optInt("status") == 0) {
                        // A status of 0 means the delete succeeded; any other value shows the
                        // server's message in the else branch.
                        val adapter = getBinding<FragMyMeetingNotesBinding>(this).recyclerView.adapter as MeetingNotesAdapter
                        notes.removeAt(position)
                        // notes and the adapter's items are changed at the same index, so they
                        // stay aligned.
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rows after the removed one move up, so they are rebound to pick up their
                        // new positions.
                        adapter.notifyItemRangeChanged(position, adapter.items.size)

                        if (notes.isNotEmpty()) {
                        getBinding<FragMyMeetingNotesBinding>(this).recyclerView.visibility = View.VISIBLE
                            getBinding<FragMyMeetingNotesBinding>(this).emptyView.visibility = View.GONE
                            getBinding<FragMyMeetingNotesBinding>(this).searchEmptyView.visibility = View.GONE

                            // The second argument is false while notes remain and true only when a
                            // search leaves the list empty.
                            sharedViewModel.updateCount(if (!myNotesOnly) 1 else 0, false)
                        } else {
                        getBinding<FragMyMeetingNotesBinding>(this).recyclerView.visibility = View.GONE
                            // An empty search result gets its own view, which is told apart from
                            // having no notes at all.
                            if (searchActive) {
                            getBinding<FragMyMeetingNotesBinding>(this).emptyView.visibility = View.GONE
                                getBinding<FragMyMeetingNotesBinding>(this).searchEmptyView.visibility = View.VISIBLE

                                sharedViewModel.updateCount(if (!myNotesOnly) 1 else 0, true)
                            } else {
                            getBinding<FragMyMeetingNotesBinding>(this).searchEmptyView.visibility = View.GONE
                                getBinding<FragMyMeetingNotesBinding>(this).emptyView.visibility = View.VISIBLE
                            }
                        }
                        // This sets off the refreshTrigger observer in onViewCreated, which
                        // reloads page 1 here and in any other fragment that observes it.
                        sharedViewModel.refreshTrigger.value = true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            response.optString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
    }

    /**
     * session, activity and app are set only when the host is a BrokerActivity; otherwise they
     * stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BrokerActivity) {
            activity = context
            session = UserSession.of(context)
            app = context.application as AppApplication
        }
    }

    /**
     * Hides the keyboard, then passes noteId and isFromEdit = true to navigate(72).
     */
    override fun onEditNote(noteId: String) {

        AppUtils.hideKeyboardAndToggle(activity!!)
       val bundle = Bundle()
        bundle.putString("noteId", noteId)
        bundle.putBoolean("isFromEdit", true)
        activity!!.navigate(72,bundle)

    }

    /**
     * Uses a safe call, so a click while detached does nothing instead of throwing.
     */
    override fun onNoteClick(noteId: String) {
        val bundle = Bundle()
        bundle.putString("noteId", noteId)
        println(bundle.getString(noteId))
        activity?.navigate(71,bundle);
    }

    /** The broker's activity this tab is shown in. */
    val brokerActivity: BrokerActivity?
        get() = activity
}
