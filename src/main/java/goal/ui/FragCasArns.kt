package goal.ui

import app.util.ProgressHelper

/** Progress of the goals request: the app's progress dialog shows while it runs. */
class FragCasArns(private val fragment: GoalListFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) ProgressHelper.show(fragment.requireActivity()) else ProgressHelper.dismiss()
    }
}
