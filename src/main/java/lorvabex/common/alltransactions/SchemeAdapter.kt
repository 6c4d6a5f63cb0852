package lorvabex.common.alltransactions

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iw.ninestar.R
import org.json.JSONObject
import java.util.Locale

/**
 * Rows of the fund and scheme search. Each row shows a fund or scheme name; the rows kept are those
 * whose name contains the typed query (any case). A tap returns the picked entry, as JSON text
 * under "data", to the screen that opened the search.
 */
class SchemeAdapter(val activity: Activity) : RecyclerView.Adapter<SchemeAdapter.Row>() {
    private val all = ArrayList<JSONObject>()
    private val shown = ArrayList<JSONObject>()
    private var query = ""
    /** Whether the next results are a further page of the same search, added after the rows held. */
    var append = false

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view as TextView
    }

    /** New results for the typed query. */
    fun updateData(query: String?, list: List<JSONObject>) {
        this.query = query ?: ""
        if (!append) all.clear()
        all.addAll(list)
        filter()
    }

    /** The list for a search type ("fund" or "scheme") with the query cleared. */
    fun update(type: String?, list: List<JSONObject>) = updateData("", list)

    /** A list shown under a filter key (the transfer-holding scheme list uses its own key). */
    fun updateSchemes(key: String?, list: List<JSONObject>) = updateData(query, list)

    /** Keeps the rows whose name contains query. */
    fun filter(query: String) {
        this.query = query
        filter()
    }

    private fun filter() {
        val needle = query.trim().lowercase(Locale.getDefault())
        shown.clear()
        for (item in all) {
            if (needle.isEmpty() || nameOf(item).lowercase(Locale.getDefault()).contains(needle)) {
                shown.add(item)
            }
        }
        notifyDataSetChanged()
    }

    private fun nameOf(item: JSONObject): String = when {
        item.has("schemeGroupName") -> item.optString("schemeGroupName")
        item.has("schemeName") -> item.optString("schemeName")
        item.has("fundName") -> item.optString("fundName")
        else -> item.optString("name")
    }

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(activity).inflate(R.layout.list_item, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = shown[position]
        holder.name.text = nameOf(item)
        holder.itemView.setOnClickListener {
            val result = Intent()
            result.putExtra("data", item.toString())
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }
}
