/*
 * Handles the reply for one page of meeting notes in MeetingNotesFragment. It first clears the
 * loading state, then parses the JSON and merges the page into the fragment's notes list, where
 * page 1 replaces the list and later pages append to it. It then switches between the list, the
 * empty view and the no-result view, and updates the shared view model. The adapter is created
 * once and afterwards gets the whole list again on every page.
 */
package app.meetingnotes

import adapter.MeetingNotesAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.meetingnotes.MeetingNotesFragment.Companion.binding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PageResponseHandler(private val fragment: MeetingNotesFragment, private val page: Int) : (String) -> Unit {
    override fun invoke(response: String) {
        // Reset before parsing, so a bad reply still ends the loading state.
        fragment.loadingMore = false
        binding(fragment).loadingView.visibility = View.GONE
        binding(fragment).loadingView.stopAnimation()

        // A JSONException leaves the list and views as they were.
        try {
            val mainObject = JSONObject(response)
            if (mainObject.optInt("status") == 0) {
                val resultObject = mainObject.optJSONObject("result")
                var dataArray: JSONArray? = null
                if (resultObject != null) {
                    dataArray = resultObject.optJSONArray("data")
                }

                // Page 1 replaces the list; e.g. page 2 with 10 rows after 20 existing ones gives
                // 30.
                if (page == 1) fragment.notes.clear()
                binding(fragment).noResultView.visibility = View.GONE
                // A missing "result" or "data" counts as zero rows.
                val size = dataArray?.length() ?: 0
                for (i in 0 until size) {
                    val note = dataArray!!.optJSONObject(i)
                    fragment.notes.add(note)
                }
                if (!fragment.notes.isEmpty()) {
                    binding(fragment).recyclerView.visibility = View.VISIBLE
                    binding(fragment).emptyView.visibility = View.GONE
                    binding(fragment).noResultView.visibility = View.GONE
                    // The first argument is 0 for my-notes-only and 1 otherwise; the second
                    // reports whether a search came back empty.
                    fragment.sharedViewModel.setEmptyState(if (fragment.myNotesOnly) 0 else 1, false)
                } else {
                    binding(fragment).recyclerView.visibility = View.GONE
                    // Only an empty search shows the no-result view and updates the view model;
                    // otherwise the plain empty view shows.
                    if (fragment.searchActive) {
                        binding(fragment).emptyView.visibility = View.GONE
                        binding(fragment).noResultView.visibility = View.VISIBLE
                        fragment.sharedViewModel.setEmptyState(if (fragment.myNotesOnly) 0 else 1, true)
                    } else {
                        binding(fragment).noResultView.visibility = View.GONE
                        binding(fragment).emptyView.visibility = View.VISIBLE
                    }
                }

                // The first reply builds the adapter with a copy of the notes; the layout manager
                // is only set while the fragment is added.
                if (binding(fragment).recyclerView.adapter == null) {
                    binding(fragment).recyclerView.run {
                        adapter = MeetingNotesAdapter(fragment.brokerActivity!!, fragment.myNotesOnly).apply {
                            listener = fragment
                            meetingNoteList.clear()
                            meetingNoteList.addAll(fragment.notes)
                            notifyDataSetChanged()
                        }

                        if (fragment.isAdded) {
                            layoutManager = LinearLayoutManager(fragment.requireContext())
                        }
                    }
                } else {
                    // Later replies replace the adapter's whole list rather than inserting only
                    // the new rows.
                    val notesAdapter = binding(fragment).recyclerView.adapter as MeetingNotesAdapter
                    notesAdapter.meetingNoteList.clear()
                    notesAdapter.meetingNoteList.addAll(fragment.notes)
                    notesAdapter.notifyDataSetChanged()
                }

            }

        } catch (_: JSONException) {
        }
    }
}
