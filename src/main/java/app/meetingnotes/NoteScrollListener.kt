/*
 * Watches downward scrolls of the notes list and asks the host fragment for its next page once the
 * last loaded row is visible.
 */
package app.meetingnotes

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoteScrollListener(val fragment: MeetingNotesFragment2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            var linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            fragment.pendingCount = linearLayoutManager!!.getItemCount()
            fragment.pendingRequest = linearLayoutManager!!.findLastVisibleItemPosition()

            // Fetch the next page once the end of the list comes into view
            if (fragment.isLoading == false && fragment.pendingCount <= (fragment.pendingRequest + 1)) {
                // Set before fetching so later scroll events skip until the flag is cleared; e.g.
                // 20 items with index 19 visible passes 20 <= 20.
                fragment.isLoading = true
                fragment.pageNumber += 1
                fragment.fetchClients()
            }
        }


    }


}
