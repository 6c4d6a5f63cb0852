package lorvabex.common.transactions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.FragFdBinding
import app.network.ApiRequest
import app.util.UserSession
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The fixed-deposit transactions tab. Its filter button opens the FD filter sheet
 * (app.filter.DateRangeFragment, tab 2), which calls fetchData with the chosen period and scheme.
 */
class FragFD : Fragment() {
    lateinit var binding: FragFdBinding
    var txnFilterController: TxnFilterController? = TxnFilterController()
    var deposits: JSONArray = JSONArray()
    var fromFilter = false

    /** Which filter the tab's sheet works in (1 = the FD filter). */
    class TxnFilterController {
        var mode = 0

        fun setFilterMode(mode: Int) {
            this.mode = mode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragFdBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads the deposits between startDate and endDate (API format); holdingsFilter 1 keeps only
     * current holdings, schemeName (when given) one scheme; filterParams are extra query parameters.
     */
    fun fetchData(
        holdingsFilter: Int,
        startDate: String,
        endDate: String,
        schemeName: String?,
        filterParams: Map<String, String>?,
        fromFilter: Boolean
    ) {
        this.fromFilter = fromFilter
        val session = UserSession(requireContext())
        val query = LinkedHashMap<String, String>()
        query["holdings"] = holdingsFilter.toString()
        query["startDate"] = startDate
        query["endDate"] = endDate
        if (schemeName != null) query["scheme"] = schemeName
        filterParams?.let { query.putAll(it) }
        val url = "https://" + session.getDomain() + session.getBasePath() + FD_LIST_PATH + "?" +
            query.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        ApiRequest(requireContext(), session).get(url, { }, { reply ->
            binding.filterButton.isEnabled = true
            val json = JSONObject(reply)
            if (json.optInt("status") == 0) {
                deposits = json.optJSONArray("result") ?: JSONArray()
            } else if (isAdded) {
                Toast.makeText(requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }, { binding.filterButton.setEnabled(true) }, { })
    }

    companion object {
        /** The fixed-deposit resource (ApiUrls.ADD_FIXED_DEPOSIT and UPDATE_FIXED_DEPOSIT live under it). */
        const val FD_LIST_PATH = "api/v1/client/fixed-deposits"
    }
}
