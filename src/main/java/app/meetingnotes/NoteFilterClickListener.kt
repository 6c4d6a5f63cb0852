package app.meetingnotes

import android.view.View
import app.databinding.FragMainMeetingNotesBinding

/**
 * The "Note" filter tab of the meeting-notes search: the notes are searched by their text
 * (filter 1). Switching in from another filter clears the search text.
 */
class NoteFilterClickListener(private val host: MeetingNotesFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = host.binding as FragMainMeetingNotesBinding
        host.highlightSelectedTab(binding.tvNote)
        if (host.filterType != 1) {
            host.searchText = ""
            binding.toolbar.setSearchText("")
        }
        host.filterType = 1
        if (host.searchText.isNotEmpty()) host.fetchNotesFilter()
    }
}
