/*
 * Exposes card and transaction LiveData from a WalletViewModel helper and tracks which card tab is
 * selected. Selecting a tab copies that tab's paging cursor and has-next flag into the helper.
 * updateMeemCards must run before selectPosition, because selectPosition reads the lateinit cards.
 */
package app.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import resource.Resource
import app.extensions.notNull
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.CashbackDebitCardTransactionsQuery

class CashbackViewModel(private val objUtils: Utils) : ViewModel() {

    /**
     * Created on first access and then shared by every method here.
     */
    private val helper by lazy {
        WalletViewModel(objUtils)
    }
    private lateinit var meemCards: CashbackCardsQuery.MeemCards
    /**
     * Starts at 0, so refreshSelected can read it with !! before any selection has been made.
     */
    public val selectedPosition = MutableLiveData<Int>(0)
    private fun applyFirstCard(value: CashbackCardsQuery.CreditTransactions) {
        // A page info with no cursor leaves an empty cursor.
        helper.cursor = value.pageInfo.endCursor ?: ""
        helper.canLoadMore = value.pageInfo.hasNextPage
    }

    private fun applySecondCard(value: CashbackCardsQuery.DebitTransactions) {
        helper.cursor = value.pageInfo.endCursor ?: ""
        helper.canLoadMore = value.pageInfo.hasNextPage
    }

    /**
     * Calls helper.loadCards() on every call, then returns the helper's cards LiveData for
     * observing.
     */
    fun getSubmitResult(): MutableLiveData<Resource<CashbackCardsQuery.MeUser>> {
        helper.loadCards()
        return helper.cardsLiveData
    }

    fun getCardsLiveData(): MutableLiveData<Resource<List<CashbackCreditCardTransactionsQuery.Node>>> {
        return helper.transactionsLiveData
    }

    fun getLinesLiveData(): MutableLiveData<Resource<List<CashbackDebitCardTransactionsQuery.Node?>>> {
        return helper.historyLiveData
    }

    // Returns null until the cards have been set
    fun getMeemCardsOrNull(): CashbackCardsQuery.MeemCards? =
        if (::meemCards.isInitialized) meemCards else null

    fun refreshSelected() {
        helper.loadNextPage(selectedPosition.value!!)
    }

    fun updateMeemCards(meemCards: CashbackCardsQuery.MeemCards) {
        this.meemCards = meemCards
    }

    /**
     * Position 0 takes its paging state from the debit transactions and position 1 from the credit
     * ones. Any other position only updates selectedPosition. Throws if the cards were never set.
     */
    fun selectPosition(position: Int) {
        selectedPosition.value = position
        if (position == 0) {
            meemCards.debitTransactions.notNull { applySecondCard(this) }
        } else {
            if (position == 1) {
                meemCards.creditTransactions.notNull { applyFirstCard(this) }
            }
        }
    }
}
