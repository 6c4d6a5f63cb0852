package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row whose click goes to listener with the row's position. */
class ItemHolder(itemView: View, val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
