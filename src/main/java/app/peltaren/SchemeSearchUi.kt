package app.peltaren

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AllProfilesPresenter
import app.databinding.CasUploadMappingBinding
import com.iw.ninestar.R
import org.json.JSONObject

/**
 * Shows a page of the scheme search of the mapping sheet: the schemes found so far go to the
 * list, and while a full page came back (hasNextPage) scrolling to the end asks for the next page
 * of query (nextPage moves the sheet's page number on first).
 */
internal fun updateUI(
    binding: CasUploadMappingBinding,
    filters: String,
    results: ArrayList<JSONObject>,
    searchTerm: String?,
    adapter: AllProfilesPresenter?,
    loadSchemes: (String, Int) -> Unit,
    query: String,
    pageNumber: Int,
    hasNextPage: Boolean,
    nextPage: () -> Unit
) {
    // The transaction-type sheet keeps its fixed list.
    if (adapter != null && !adapter.schemeName.contains("scheme", true)) return
    if (binding.recyclerView.layoutManager == null) {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }
    if (binding.recyclerView.adapter !== adapter) {
        binding.recyclerView.adapter = adapter
    }
    adapter?.onDataLoaded(results)
    binding.tvMessage.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
    if (results.isEmpty()) {
        binding.tvMessage.text = binding.root.context.getString(R.string.cas_no_scheme_found, searchTerm ?: query)
    }
    binding.recyclerView.clearOnScrollListeners()
    if (hasNextPage) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
                    recyclerView.removeOnScrollListener(this)
                    nextPage()
                    loadSchemes(query, pageNumber + 1)
                }
            }
        })
    }
}
