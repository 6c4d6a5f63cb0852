package goal.ui

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reply of the goals request of GoalListFragment: the goals fill the list and the summary gives
 * the projected and current totals.
 */
class DocumentFragment(private val fragment: GoalListFragment) : (String) -> Unit {
    override fun invoke(response: String) {
        if (!fragment.isAdded) return
        val json = try { JSONObject(response) } catch (e: Exception) { return }
        if (json.optInt("status") != 0) return
        val result = json.optJSONObject("result") ?: JSONObject()
        val data = result.optJSONArray("data") ?: result.optJSONArray("goals") ?: JSONArray()
        val goals = ArrayList<JSONObject>()
        for (i in 0 until data.length()) data.optJSONObject(i)?.let { goals.add(it) }
        fragment.adapter?.setItems(goals)
        val summary = result.optJSONObject("summary") ?: result
        GoalListFragment.updateTitleText(fragment)
        GoalListFragment.updateValues(fragment, summary, summary.optDouble("projectedValue", 0.0))
        fragment.updateToolbar(false)
    }
}
