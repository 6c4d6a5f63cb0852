/*
 * Fragment that caches the UserSession instance on attach, so session is null until onAttach has
 * run.
 */
package home

import android.content.Context
import app.util.UserSession
import lorvabex.utils.BaseFragment

/** The portfolio overview tab (errors: app.response.ResponseCallback 25). */
class OverviewFragment : BaseFragment() {
    var session: UserSession? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = UserSession.getInstance(context)
    }
}
