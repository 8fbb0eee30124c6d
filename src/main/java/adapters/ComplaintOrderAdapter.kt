package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.Utils
import com.prilaria.R
import com.prilaria.bean.zendesk.ComplaintOrderListItem
import listeners.ItemClickListener

/**
 * Rows of the orders a complaint may be about: number, shop, date, status, description and total;
 * a tap goes to [listener] with the row's position. [items] is the screen's own list.
 */
class ComplaintOrderAdapter(
    private val utils: Utils,
    private val items: List<ComplaintOrderListItem>,
    private val listener: ItemClickListener,
) : RecyclerView.Adapter<ComplaintOrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderId: TextView = view.findViewById(R.id.tvOrderId)!!
        val shopName: TextView = view.findViewById(R.id.tvShopName)!!
        val createdAt: TextView = view.findViewById(R.id.tvCreatedAt)!!
        val status: TextView = view.findViewById(R.id.tvOrderStatus)!!
        val description: TextView = view.findViewById(R.id.tvDescription)!!
        val totalPaid: TextView = view.findViewById(R.id.tvTotalPaid)!!
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_complaint_order, parent, false)
    )

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = items[position]
        holder.orderId.text = "#${item.id}"
        holder.shopName.text = item.shop?.vName.orEmpty()
        holder.createdAt.text = item.createdAt.orEmpty()
        holder.status.text = item.status?.label.orEmpty()
        holder.description.text = item.description.orEmpty()
        holder.totalPaid.text = item.totalPaid.orEmpty()
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }
}
