/*
 * Reacts to a status code passed in by its caller: for 401 it starts the application's
 * session-expired flow with the fragment's localized title and message, and it ignores every other
 * code.
 */
package goal.ui

import com.iw.ninestar.R
import lorvabex.activity.AppApplication

class SessionExpiredHandler(val fragment: GoalListFragment) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        when (statusCode) {
            401 -> (fragment.requireActivity().application as AppApplication).onSessionExpired(
                fragment.getActivity(),
                fragment.getString(R.string.txt_session_expired),
                fragment.getString(R.string.txt_please_login_again_for_continue),
                "sessionExpired"
            )
        }

    }

}
