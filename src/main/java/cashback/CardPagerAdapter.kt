package cashback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CashbackCardBinding
import app.graphql.CashbackCardsQuery
import com.prilaria.R

/**
 * The Meem cards as pages, at the positions the screen's tabs use: mada (the debit card) at 0, credit at 1. A card
 * the user does not hold yet shows the in-progress mark instead; the selected card is shown fully, the other dimmed.
 */
class CardPagerAdapter : RecyclerView.Adapter<CardPagerAdapter.CardViewHolder>() {

    private var cards: CashbackCardsQuery.MeemCards? = null
    private var currentTab = 0

    fun setCard(cards: CashbackCardsQuery.MeemCards) {
        this.cards = cards
        notifyDataSetChanged()
    }

    fun setCurrentTab(tab: Int) {
        currentTab = tab
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (cards == null) 0 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(CashbackCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val context = holder.binding.root.context
        val held = if (position == 1) cards?.creditTransactions != null else cards?.debitTransactions != null
        holder.binding.cardImage.contentDescription =
            context.getString(if (position == 1) R.string.lbl_prilaria_meem_credit else R.string.lbl_prilaria_meem_mada)
        holder.binding.cardImage.setBackgroundColor(
            ContextCompat.getColor(context, if (position == 1) R.color.meem_credit_card else R.color.meem_mada_card))
        holder.binding.cardProgressIcon.visibility = if (held) View.GONE else View.VISIBLE
        holder.binding.root.alpha = if (position == currentTab) 1f else 0.6f
    }

    class CardViewHolder(val binding: CashbackCardBinding) : RecyclerView.ViewHolder(binding.root)
}
