package lorvabex.common.transactions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.databinding.FragShareBondsBinding
import app.network.ApiRequest
import app.util.UserSession
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The share/bond transactions tab. Its filter sheet (app.filter.DateRangeFragment, tab 1) calls
 * fetchData with the chosen period, transaction codes and scrip or member; the list of the reply's
 * result is kept in transactions.
 */
class FragShareBonds : Fragment() {
    lateinit var binding: FragShareBondsBinding
    var transactions: JSONArray = JSONArray()
    var fromFilter = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragShareBondsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads the transactions between startDate and endDate (API format) of the codes in transCode
     * (buy 1, sell 0, SIP 2, dividend 3, bonus 4), for one scrip or one member (uid) when given;
     * filterParams are sent as extra query parameters.
     */
    fun fetchData(
        startDate: String,
        endDate: String,
        transCode: ArrayList<Int>,
        scripCode: String?,
        filterParams: Map<String, String>? = null,
        uid: String? = null,
        fromFilter: Boolean = false
    ) {
        this.fromFilter = fromFilter
        val session = UserSession(requireContext())
        val query = LinkedHashMap<String, String>()
        query["startDate"] = startDate
        query["endDate"] = endDate
        query["transCode"] = transCode.joinToString(",")
        if (scripCode != null) query["scripCode"] = scripCode
        if (uid != null) query["uid"] = uid
        filterParams?.let { query.putAll(it) }
        val url = "https://" + session.getDomain() + session.getBasePath() + SHARE_BOND_TRANSACTIONS_PATH + "?" +
            query.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        ApiRequest(requireContext(), session).get(url, { }, { reply ->
            val json = JSONObject(reply)
            if (json.optInt("status") == 0) {
                transactions = json.optJSONArray("result") ?: JSONArray()
            } else if (isAdded) {
                Toast.makeText(requireContext(), json.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }, { }, { })
    }

    companion object {
        /** Same resource as BondShareFragment.ADD_SHARE_BOND_PATH, read with GET. */
        const val SHARE_BOND_TRANSACTIONS_PATH = "api/v1/client/share-bond/transaction"
    }
}
