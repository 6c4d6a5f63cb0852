/*
 * Requests the next page of meeting notes when a downward scroll reaches the end of the list,
 * reusing the filters the fragment has saved.
 */
package app.meetingnotes

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NotesScrollListener(private val owner: MeetingNotesFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {

        // Upward scrolls and layout passes with no vertical movement never load more.
        if (dy <= 0) return

        val lm = recycler.layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstVisibleItemPosition()
        val visibleCount = lm.childCount
        val total = lm.itemCount

        // the next page is only requested while every loaded page came back full
        val shouldLoad =
            !owner.loadingMore &&
                    firstVisible + visibleCount >= total &&
                    owner.currentPage == (total.toDouble() / 20).toInt()

        // Example: 40 items with currentPage 2 gives 40 / 20 = 2, so page 3 is requested. 35 items
        // gives 1, which does not match, so nothing loads.
        if (shouldLoad) {
            // Set before the request so that further scroll events cannot ask for the same page
            // again.
            owner.loadingMore = true
            owner.currentPage++
            owner.loadNotes(
                owner.currentPage,
                owner.createdBy,
                owner.clientName,
                owner.labelName,
                owner.fromDate,
                owner.toDate,
                owner.content,
                owner.selectedUid,
                owner.selectedLevelNo
            )
        }
    }
}
