package app.topschemes

import android.content.Context
import androidx.fragment.app.Fragment
import app.apidata.db.AnalyticsEvent
import app.apidata.db.AppExecutors
import app.dashboard2.DashboardAdapter
import org.json.JSONObject
import tasks.SaveEventTask

/**
 * The top schemes (VelvoZo) section of a dashboard: GET_TOP_SCHEME_DATA (app.response.DispatchingCallback
 * kind 9) refills mSchemeList, then the section list is shown again.
 */
class VelvoZoFragment : Fragment() {
    var mContext: Context? = null
    val mSchemeList = ArrayList<JSONObject>()
    var mSections = ArrayList<JSONObject>()
    lateinit var mSectionAdapter: SectionListAdapter

    /** The section list's adapter, refilled whole by updateList. */
    class SectionListAdapter(val adapter: DashboardAdapter) {
        fun updateList(sections: List<JSONObject>) = adapter.setItems(sections)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mSectionAdapter = SectionListAdapter(DashboardAdapter(requireActivity(), this))
    }

    /** Keeps one API call in the local log of the debug screen. */
    fun saveApiLog(url: String?, method: String?, response: String?, dateTime: String?, apiName: String?) {
        val context = mContext ?: return
        val event = AnalyticsEvent(url, method, response, javaClass.simpleName, dateTime, apiName)
        AppExecutors.getInstance().executor.execute(SaveEventTask(context, event))
    }
}
