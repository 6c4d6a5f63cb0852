package app.dialog

import lorvabex.client.activity.WatchListActivity
import org.json.JSONException
import org.json.JSONObject

// Orders entries by "name": mode 0 ascending, otherwise descending; records the next order on the activity.
class WatchListNameComparator(private val mode: Int, private val activity: WatchListActivity) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1 as JSONObject
        val b = o2 as JSONObject
        var fa = ""; var fb = ""
        // A missing name stays empty.
        try { fa = a.get("name") as String } catch (_: JSONException) {}
        try { fb = b.get("name") as String } catch (_: JSONException) {}
        return if (mode == 0) {
            // Set on every comparison, so sortState ends opposite to mode and the next sort
            // reverses.
            activity.sortState = 1
            fa.compareTo(fb)
        } else {
            activity.sortState = 0
            fb.compareTo(fa)
        }
    }
}
