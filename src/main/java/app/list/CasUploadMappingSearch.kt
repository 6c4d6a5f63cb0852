package app.list

import androidx.fragment.app.Fragment
import app.util.UserSession
import org.json.JSONObject

/**
 * The goal-mapping list screen: three lists of holdings, shown inside a [goal.ui.GoalUpdateFragment]. After a
 * successful update ([GoalUpdateCallback], [SchemeUpdateCallback]) the three lists are emptied, the parent goal
 * is updated for [selectedValue] and the screen reloads through [refresh]; a 401 opens the session-expired
 * dialog ([SessionExpiredCallback], [SessionExpiredHandler], [SessionExpiredNotifier]).
 */
abstract class CasUploadMappingSearch : Fragment() {

    /** A list of this screen: [addItems] replaces its rows with [items], images read from [baseUrl]. */
    interface ItemsAdapter {
        fun addItems(items: ArrayList<JSONObject>, baseUrl: String)
    }

    var firstAdapter: ItemsAdapter? = null
    var secondAdapter: ItemsAdapter? = null
    var thirdAdapter: ItemsAdapter? = null

    /** Base URL the lists' rows use. */
    var baseUrl: String = ""

    /** The session (Java callers read the field). */
    @JvmField
    var userSession: UserSession? = null

    var session: UserSession?
        get() = userSession
        set(value) {
            userSession = value
        }

    /** The value (goal) chosen on this screen. */
    var selectedValue: String = ""

    /** Current page of the list (1 = first). */
    @JvmField
    var page: Int = 1

    /** Reloads the screen's lists. */
    abstract fun refresh()

    /** The list's loader (id loaderView), as the Java list callbacks read it (ProgressIndicatorHandler, ProgressVisibilityHandler). */
    class LoaderViews(root: android.view.View) {
        @JvmField
        val loaderView: lorvabex.utils.indicator.AVLoadingIndicatorView = root.findViewById(com.iw.ninestar.R.id.loaderView)
    }

    /** Shows a parsed page of results (JsonListParser): the first list gets them. */
    open fun showResults(items: List<JSONObject>, filter: JSONObject, page: Int) {
        firstAdapter?.addItems(ArrayList(items), baseUrl)
    }

    companion object {
        @JvmStatic
        fun getBinding(host: CasUploadMappingSearch): LoaderViews = LoaderViews(host.requireView())

        @JvmStatic
        fun showResults(host: CasUploadMappingSearch, items: List<JSONObject>, filter: JSONObject, page: Int) =
            host.showResults(items, filter, page)
    }
}
