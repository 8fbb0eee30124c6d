package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionCardBinding
import app.common.AppConstants
import app.common.Utils
import app.graphql.CashbackCardsQuery
import com.prilaria.utils.AppPrefs
import app.util.time.DateFormatter

class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.CardTransactionViewHolder>() {
    private var objUtils: Utils? = null
    private val transactions = ArrayList<CashbackCardsQuery.Node?>()
    override fun onBindViewHolder(holder: CardTransactionViewHolder, position: Int) {
        holder.binding.transactionNameText.text =
            "${transactions[position]?.transactionName}"

        // The date goes in as text. The Arabic flag decides how it is formatted.
        holder.binding.transactionTimeText.text = DateFormatter.formatSmartDate("${transactions[position]?.transactionDate}",
            AppPrefs.isArabic())

        // The currency comes from the stored user detail, not from the transaction.
        holder.binding.cashbackAmountText.setAmountAndCurrency("${transactions[position]?.transactionCashback}","${AppConstants.getUserDetail().user.currency}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTransactionViewHolder {
        objUtils = Utils(parent.context)
        return CardTransactionViewHolder(
            TransactionCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null or empty list is ignored even when shouldClearOlderRecord is true, so existing rows
     * stay. Otherwise rows are appended or replaced, and the whole list is redrawn.
     */
    fun addTransactions(cardTransactions: List<CashbackCardsQuery.Node>?, shouldClearOlderRecord: Boolean) {
        if (cardTransactions.isNullOrEmpty()) return
        if (shouldClearOlderRecord) transactions.clear()

        transactions.addAll(cardTransactions)

        notifyDataSetChanged()
    }

    class CardTransactionViewHolder(val binding: TransactionCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = transactions.size
}
