/*
 * Sets up the CasUploadMappingSearch screen: an AllProfilesPresenter built on the broker host, a
 * linear list, the header text and a back handler. When schemeFilter is "scheme", schemes are
 * loaded in pages through loadSchemes, driven by a search box and a scroll listener that share
 * searchTerm and pageNumber. Otherwise the search box is hidden and the adapter is filled with a
 * fixed list of fourteen transaction types, each a label with a code.
 */
package app.peltaren

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import com.iw.ninestar.R
import lorvabex.broker.activity.BrokerActivity
import app.adapters.AllProfilesPresenter
import lorvabex.common.peltaren.CasUploadMappingSearch
import org.json.JSONObject

internal suspend fun CasUploadMappingSearch.setUi() {
    val userActivity: BrokerActivity?
    userActivity = brokerActivity
    // Without a broker host the adapter stays null, so the list gets no adapter and the fixed list
    // below is never filled.
    adapter = if (userActivity != null) AllProfilesPresenter(userActivity, schemeName, this) else null
    var linearLayoutManager: LinearLayoutManager? = null
    linearLayoutManager = LinearLayoutManager(brokerActivity)
    // binding!! throws NullPointerException when binding is null, so this must run while the view
    // is bound.
    binding!!.tvMessage.text = getString(R.string.map_all_schemes_to_proceed)
    binding!!.tvTargetLabel.visibility = View.VISIBLE
    // A null schemeCode shows as empty text.
    binding!!.tvTargetLabel.text = if (schemeCode != null) schemeCode else ""
    binding!!.ivBack.setOnClickListener(ClickHandler(27, this))
    binding!!.recyclerView.layoutManager = linearLayoutManager
    binding!!.recyclerView.adapter = adapter
    // The comparison ignores case, so "Scheme" or "SCHEME" also selects the paged branch.
    if (schemeFilter.equals("scheme", true)) {
        // The first load uses an empty term at the current pageNumber.
        loadSchemes("", pageNumber)
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchTerm = if (s != null) s.toString().trim() else null
                // A reload runs when the trimmed term is empty or has more than two characters;
                // one- and two-character terms trigger no load from this listener.
                if (searchTerm?.length!! > 2 || searchTerm?.length == 0) {
                    // The reload uses the current pageNumber, which this listener never resets
                    // after scrolling has raised it.
                    loadSchemes(searchTerm!!, pageNumber)
                }
            }
        })
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Item count at the last page request; no new request until the list size changes.
            private var lastRequestedCount = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can ask for a page; layout passes report dy 0 and are
                // ignored.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.itemCount
                    // With 10 items in the list and the last visible item at position 6, 10 - 7 =
                    // 3, which is within 5, so the next page loads.
                    val pastVisibleItems = layoutManager.findLastVisibleItemPosition()
                    // load the next page when close to the end of the list
                    if (visibleItemCount - (pastVisibleItems + 1) <= 5 && visibleItemCount != lastRequestedCount) {
                        // With 10 rows, one request is sent, and the next can only follow once the
                        // count changes, say to 20, even if the user keeps scrolling before the
                        // page arrives.
                        lastRequestedCount = visibleItemCount
                        pageNumber++
                        loadSchemes(searchTerm.toString(), pageNumber)
                    }
                }
            }
        })
    } else {
        // The fixed list is never filtered, so the search box is hidden in this branch.
        binding!!.etSearch.visibility = View.GONE
        val profilesAdapter = adapter
        if (profilesAdapter != null) {
            // Each entry holds a display label and a three-letter value code, and the adapter
            // receives them in this order.
            val list = ArrayList<JSONObject>()
            var jsonObject = JSONObject()
            jsonObject.put("label", "Purchase")
            jsonObject.put("value", "NRP")
            list.add(jsonObject)
            // A fresh JSONObject is needed for each entry, since the list keeps references;
            // reusing one object would leave every slot holding the last label and code.
            jsonObject = JSONObject()
            jsonObject.put("label", "SIP")
            jsonObject.put("value", "SIP")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Switch In")
            jsonObject.put("value", "SWI")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Systematic Transfer In")
            jsonObject.put("value", "STI")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Dividend Reinvest")
            jsonObject.put("value", "DIR")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Bonus")
            jsonObject.put("value", "BON")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Dividend Payout")
            jsonObject.put("value", "DVP")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Reversal of Sell")
            jsonObject.put("value", "RVS")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Sell")
            jsonObject.put("value", "NRS")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Switch Out")
            jsonObject.put("value", "SWO")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Systematic Transfer Out")
            jsonObject.put("value", "STO")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "SWP")
            jsonObject.put("value", "SWP")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Reversal of Purchase")
            jsonObject.put("value", "RVP")
            list.add(jsonObject)
            jsonObject = JSONObject()
            jsonObject.put("label", "Ignore")
            jsonObject.put("value", "IGN")
            list.add(jsonObject)
            // jsonList may be null, so it is created first; clear and addAll then replace its
            // contents in place rather than assigning a new list.
            if (profilesAdapter.jsonList == null) {
                profilesAdapter.jsonList = ArrayList()
            }
            profilesAdapter.jsonList?.clear()
            profilesAdapter.jsonList?.addAll(list)
            // Redraws every row, because the whole list was replaced.
            profilesAdapter.notifyDataSetChanged()
        }
    }
}
