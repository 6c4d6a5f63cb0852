package app.meetingnotes

import org.json.JSONObject

/**
 * Applies the filter chosen on the meeting-notes screen to its tabs: -1 clears it, 0 a client
 * ({"uid","levelno"}), 1 text in the note, 2 a label, 3 the note's owner. Each tab reloads page 1.
 */
class HoldingSelectListener(private val host: MeetingNotesFragment2) {
    fun invoke(filter: Pair<Int, String>?) {
        if (filter == null || !host.isAdded) return
        val (type, value) = filter
        for (tab in host.childFragmentManager.fragments) {
            if (tab !is MeetingNotesFragment || !tab.isAdded) continue
            tab.searchActive = type != -1 && value.isNotEmpty()
            when (type) {
                0 -> {
                    val client = try { JSONObject(value) } catch (e: Exception) { JSONObject() }
                    tab.loadNotes(page = 1, selectedUid = client.optString("uid"), selectedLevelNo = client.optString("levelno"))
                }
                1 -> tab.loadNotes(page = 1, content = value)
                2 -> tab.loadNotes(page = 1, labelName = value)
                3 -> tab.loadNotes(page = 1, createdBy = value)
                else -> tab.loadNotes(page = 1)
            }
        }
    }
}
