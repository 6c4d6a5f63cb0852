/*
 * Holds the user session, taken when the fragment is attached, and a progress bar that starts
 * hidden; showLoader and hideLoader only toggle its visibility.
 */
package search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.util.UserSession
import lorvabex.utils.BaseFragment

/** The scheme search: its loader shows while a search runs (errors: app.response.ResponseCallback 19). */
class SchemeSearchFragment : BaseFragment() {
    var session: UserSession? = null
    var loader: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        session = UserSession.getInstance(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        // loader stays null until the view is built, and the safe calls in showLoader and
        // hideLoader make them do nothing before then.
        loader = ProgressBar(requireContext()).also { it.visibility = View.GONE; root.addView(it) }
        return root
    }

    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }
}
