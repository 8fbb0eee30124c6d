package gt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prilaria.R
import listeners.ItemClickListener

class FilterItemAdapter(
    val selectedItem: OrderFilter,
    private val clickListener: ItemClickListener
) :
  RecyclerView.Adapter<FilterItemAdapter.FilterViewHolder>() {

  /**
   * Rows map one to one onto OrderFilter.values(), in declaration order.
   */
  override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
    holder.bind(OrderFilter.values()[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
    FilterViewHolder(
      LayoutInflater
        .from(parent.context)
        .inflate(R.layout.row_old_orders_filter_item, parent, false)
    )

  /**
   * Must match the enum size so each position indexes values() safely.
   */
  override fun getItemCount(): Int = OrderFilter.values().size


  inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tvFilterItem)!!
    private val selected: ImageView = view.findViewById(R.id.ivSelected)!!

    init {
      itemView.setOnClickListener { onItemClicked(this, it) }
    }

    /**
     * Reports only the adapter position; the listener maps it back to an OrderFilter.
     */
    private fun onItemClicked(holder: FilterViewHolder, view: View) {
      clickListener.onItemClick(holder.adapterPosition)
    }

    fun bind(item: OrderFilter) {
      val titleColorRes = when (item) {
        // Close is checked first, so it stays red even when it equals selectedItem.
        OrderFilter.Close -> R.color.red_lite_3
        selectedItem -> R.color.sky_blue_color
        else -> R.color.text_color_5b
      }

      title.setTextColor(ContextCompat.getColor(itemView.context, titleColorRes))
      title.setText(item.labelRes)

      // The check mark shows only for the selected filter, Close included.
      selected.visibility = if (item == selectedItem) View.VISIBLE else View.GONE
    }
  }

}
