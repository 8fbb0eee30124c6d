package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionCardBinding
import app.common.AppConstants
import app.graphql.CashbackCardsQuery
import java.util.Locale

/** The selected card's cashback transactions: name, date and the cashback earned, in the user's currency. */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    private val items = ArrayList<CashbackCardsQuery.Node>()

    /** Adds a page of transactions, or replaces the shown ones when [clear] is set. */
    fun setItems(nodes: List<CashbackCardsQuery.Node>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(nodes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(TransactionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = items[position]
        holder.binding.transactionProgressBar.visibility = View.GONE
        holder.binding.transactionNameText.text = item.transactionName.orEmpty()
        holder.binding.transactionTimeText.text = item.transactionDate.orEmpty()
        holder.binding.cashbackAmountText.setAmountAndCurrency(
            String.format(Locale.ENGLISH, "%.2f", item.transactionCashback ?: 0.0),
            AppConstants.userDetail?.user?.currency.toString()
        )
    }

    class TransactionViewHolder(val binding: TransactionCardBinding) : RecyclerView.ViewHolder(binding.root)
}
