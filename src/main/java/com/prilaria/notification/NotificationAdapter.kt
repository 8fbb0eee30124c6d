package com.prilaria.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import com.prilaria.bean.NotificationRow

/** The rows of the notifications tab; an unread one carries a dot. */
class NotificationAdapter(
    private val rows: List<NotificationRow>,
    private val onTap: (NotificationRow) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val unread: View = view.findViewById(R.id.vUnread)!!
        val title: TextView = view.findViewById(R.id.tvNotificationTitle)!!
        val message: TextView = view.findViewById(R.id.tvNotificationMessage)!!
        val date: TextView = view.findViewById(R.id.tvNotificationDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_notification, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.title.text = row.title
        holder.title.isVisible = !row.title.isNullOrEmpty()
        holder.message.text = row.message
        holder.date.text = row.createdAt
        holder.unread.visibility = if (row.isRead) View.INVISIBLE else View.VISIBLE
        holder.itemView.setOnClickListener { onTap(row) }
    }
}
