package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.MultiActionClickListener

/** A list row whose click goes to listener with the row's position. */
class ItemHolder(itemView: View, val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(MultiActionClickListener(10, this))
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
