/*
 * Builds a JSON reply handler tied to a dialog. Status 0 dismisses the dialog if it is showing,
 * empties the three adapters, updates the parent goal and refreshes. Any other status shows the
 * reply's "message" through PanPatterns.showError and in messageView, which is made visible.
 */
package app.list

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import app.util.PanPatterns
import goal.ui.GoalUpdateFragment
import org.json.JSONObject

fun SchemeUpdateCallback(
    ctx: CasUploadMappingSearch,
    alertDialog: AlertDialog,
    messageView: TextView
): (json: JSONObject) -> Unit = { json ->
    JSONObject(json.toString()).let {
        // Works on a fresh object parsed from the reply's text; a missing status counts as 0 and
        // takes the first branch.
        if (it.optInt("status") == 0) {
            if (alertDialog.isShowing) alertDialog.dismiss()
            val empty = ArrayList<JSONObject>()
            ctx.firstAdapter?.addItems(empty, ctx.baseUrl)
            ctx.secondAdapter?.addItems(empty, ctx.baseUrl)
            ctx.thirdAdapter?.addItems(empty, ctx.baseUrl)
            (ctx.parentFragment as GoalUpdateFragment).updateGoal(
                ctx.requireContext(), ctx.session!!, ctx.selectedValue
            )
            ctx.refresh()
        } else {
            val msg = it.optString("message")
            PanPatterns.showError(ctx, msg)
            messageView.apply {
                text = msg
                visibility = View.VISIBLE
            }
        }
    }
}
