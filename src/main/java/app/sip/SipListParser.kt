/*
 * Parses the schedule reply text from ApiRequest and appends each result.data row to
 * MySipFragment.items. A status other than 0 adds nothing, and a parse failure shows a toast if
 * the fragment is still added. In either case, the finally block then shows the no-data image for
 * an empty list or copies the rows into ApplicationListAdapter.
 */
package app.sip

import android.view.View
import android.widget.Toast
import app.dashboard.ApplicationListAdapter
import com.iw.ninestar.R
import org.json.JSONObject

class SipListParser(private val fragment: MySipFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        try {
            val response = JSONObject(text)
            val code = response.optInt("status")
            when (code) {
                0 -> {
                    val result = response.optJSONObject("result")
                    // A reply without a result object throws here and takes the toast path.
                    val dataArray = result.optJSONArray("data")
                    if (dataArray != null) {
                        for (i in 0 until dataArray.length()) {
                            val mainObj = dataArray.getJSONObject(i)
                            fragment.items?.add(mainObj)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (fragment.isAdded) {
                Toast.makeText(fragment.requireContext(), R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show()
            }
        } finally {
            handleResult()
        }
    }

    private fun handleResult() {
        // Rows are appended, so every row already in items counts toward this size.
        if (fragment.items?.size == 0) {
            showEmptyView()
        } else {
            fragment.sipTableAdapter?.let { adapter ->
                updateAdapter(adapter, fragment.items as ArrayList<JSONObject>)
            }
        }
    }

    private fun showEmptyView() {
        // The image is only shown here and never hidden.
        fragment.binding.noDataImage.visibility = View.VISIBLE
    }

    private fun updateAdapter(adapter: ApplicationListAdapter, items: ArrayList<JSONObject>) {
        // The adapter gets a new list holding every item, followed by a full redraw.
        adapter.applications = ArrayList<Any?>()
        adapter.applications?.clear()
        adapter.applications?.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
