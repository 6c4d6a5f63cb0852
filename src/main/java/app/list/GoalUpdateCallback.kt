/*
 * Builds a JSON reply handler: on status 0 it hands each non-null adapter of the three one shared
 * empty list, asks the parent GoalUpdateFragment to update the goal, then refreshes; any exception
 * is swallowed.
 */
package app.list

import goal.ui.GoalUpdateFragment
import org.json.JSONObject

fun GoalUpdateCallback(
    ctx: CasUploadMappingSearch
): (json: JSONObject) -> Unit = { json ->
    try {
        // optInt also yields 0 when "status" is missing, so such a reply takes this path.
        if (json.optInt("status") == 0) {
            val empty = ArrayList<JSONObject>()
            ctx.firstAdapter?.addItems(empty, ctx.baseUrl)
            ctx.secondAdapter?.addItems(empty, ctx.baseUrl)
            ctx.thirdAdapter?.addItems(empty, ctx.baseUrl)
            (ctx.parentFragment as GoalUpdateFragment).updateGoal(
                ctx.requireContext(),
                ctx.session!!,
                ctx.selectedValue
            )
            ctx.refresh()
        }
    } catch (ignored: Exception) {
    }

    Unit
}
