/*
 * Passes a failed goals request's Volley error to the app's shared handler, but only while the
 * list fragment is still attached.
 */
package goal.ui

import app.util.AppUtils
import com.android.volley.VolleyError

/** Failure of the goals request: reported through AppUtils.handleVolleyError. */
class GoalErrorHandler(private val fragment: GoalListFragment) : (VolleyError) -> Unit {
    override fun invoke(error: VolleyError) {
        if (fragment.isAdded) {
            AppUtils.handleVolleyError(error, fragment.session!!, fragment.requireContext(), "")
        }
    }
}
