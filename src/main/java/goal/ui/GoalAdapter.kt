package goal.ui

import android.content.Context
import org.json.JSONObject

/** The goals list of GoalListFragment; a tap on a goal goes to onClick. */
class GoalAdapter(
    context: Context?,
    items: ArrayList<JSONObject>,
    private val onClick: (JSONObject) -> Unit
) : GoalListAdapter(context, items) {
    override fun onGoalClick(goal: JSONObject) = onClick(goal)

    /** A listener told the position of the tapped goal (app.response.ResponseCallback opens its details). */
    interface OnGoalClickListener {
        fun onItemClick(position: Int)
    }
}
