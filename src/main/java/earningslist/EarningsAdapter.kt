package earningslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowEarningBinding
import app.common.Utils
import com.prilaria.EarningsQuery

/**
 * The rows of one earnings list, with a loader row under them while the next page loads; a tap on a
 * row's order number goes to [listener].
 */
class EarningsAdapter(
    private val objUtils: Utils,
    private val listener: CopyOrderIdListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<EarningsQuery.Node>()
    private var loading = false
    private var hasMore = false

    fun addItems(newItems: List<EarningsQuery.Node>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        if (loading) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_ROW else TYPE_LOADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_ROW) {
            RowHolder(RowEarningBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is RowHolder) return
        val item = items[position]
        with(holder.binding) {
            tvShopName.text = item.shopName.orEmpty()
            tvOrderId.text = "#${item.orderId}"
            tvPayout.text = item.payout.orEmpty()
            tvDate.text = item.createdAt.orEmpty()
            tvOrderId.setOnClickListener { if (objUtils.canProceed()) listener.onCopyOrderId(item.orderId) }
        }
    }

    private class RowHolder(val binding: RowEarningBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_ROW = 0
        const val TYPE_LOADER = 1
    }
}
