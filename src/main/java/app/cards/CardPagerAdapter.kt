package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CashbackCardBinding
import app.graphql.CashbackCardsQuery
import com.prilaria.R

/**
 * Every page shows the same image. It depends on selectedCard, not on position.
 */
class CardPagerAdapter : RecyclerView.Adapter<CardPagerAdapter.MeemCardViewHolder>() {
    /**
     * 1: shows the credit card image
     * any other value: shows the default card image
     */
    private var selectedCard = 0
    private var cardCount = 0
    override fun onBindViewHolder(holder: MeemCardViewHolder, position: Int) {
        if (selectedCard == 1) {
            holder.binding.cardImage.setImageResource(R.drawable.ic_meem_credit_card)
        } else {
            holder.binding.cardImage.setImageResource(R.drawable.ic_meem_card)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeemCardViewHolder {
        return MeemCardViewHolder(
            CashbackCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    fun setSelectedCard(it: Int) {
        selectedCard = it
        notifyItemChanged(selectedCard)
    }

    /**
     * Two pages when both a credit and a debit card exist, one otherwise, including when neither
     * exists.
     */
    fun setMeemCards(meemCards: CashbackCardsQuery.MeemCards) {
        cardCount = if (meemCards.creditTransactions != null && meemCards.debitTransactions != null) {
            2
        } else if (meemCards.creditTransactions != null) {
            1
        } else if (meemCards.debitTransactions != null) {
            1
        } else {
            1
        }
        notifyDataSetChanged()
    }

    class MeemCardViewHolder(val binding: CashbackCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Zero until setMeemCards runs, so nothing is shown before the cards load.
     */
    override fun getItemCount() = cardCount
}
