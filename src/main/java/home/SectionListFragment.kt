package home

import android.content.Context
import androidx.fragment.app.Fragment
import app.dashboard2.DashboardAdapter
import app.topschemes.VelvoZoFragment
import org.json.JSONObject

/**
 * A list of dashboard sections, one of which shows dataList; the answer of its data request
 * (app.response.ResponseCallback, default kind) refills dataList and shows the sections again.
 */
class SectionListFragment : Fragment() {
    val dataList = ArrayList<JSONObject>()
    var sections = ArrayList<JSONObject>()
    lateinit var mSectionAdapter: VelvoZoFragment.SectionListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSectionAdapter = VelvoZoFragment.SectionListAdapter(DashboardAdapter(requireActivity(), this))
    }
}
