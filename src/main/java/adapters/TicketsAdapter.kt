package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.prilaria.R
import com.prilaria.bean.zendesk.ComplaintItem
import java.text.DateFormat

/** Rows of support tickets: subject, status and date; a tap goes to [OnTicketClickListener]. */
class TicketsAdapter(
    private val utils: Utils,
    private val listener: OnTicketClickListener,
) : ListAdapter<ComplaintItem, TicketsAdapter.TicketViewHolder>(DIFF) {

    interface OnTicketClickListener {
        fun onItemClick(item: ComplaintItem)
    }

    class TicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val subject: TextView = view.findViewById(R.id.tvTicketSubject)!!
        val status: TextView = view.findViewById(R.id.tvTicketStatus)!!
        val date: TextView = view.findViewById(R.id.tvTicketDate)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_zendesk_ticket, parent, false)
    )

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val item = getItem(position)
        holder.subject.text = item.subject.orEmpty()
        holder.status.text = item.statusLabel ?: item.status?.name.orEmpty()
        holder.date.text = item.createdAt?.let { DateFormat.getDateInstance().format(it) }.orEmpty()
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ComplaintItem>() {
            override fun areItemsTheSame(oldItem: ComplaintItem, newItem: ComplaintItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ComplaintItem, newItem: ComplaintItem) = oldItem == newItem
        }
    }
}
