package app.cards

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.common.Utils as AppUtils
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.CashbackDebitCardTransactionsQuery
import network.ApiClient
import com.prilaria.utils.PrilariaApp

class WalletViewModel(private val objUtils: AppUtils) {
    val cardsLiveData: MutableLiveData<Resource<CashbackCardsQuery.MeUser>> = MutableLiveData()
    val transactionsLiveData: MutableLiveData<Resource<List<CashbackCreditCardTransactionsQuery.CreditTransactionList>>> =
        MutableLiveData()
    val historyLiveData: MutableLiveData<Resource<List<CashbackDebitCardTransactionsQuery.DebitTransactionList>>> = MutableLiveData()
    /**
     * cursor and canLoadMore are shared by the credit transaction and debit history queries.
     * Whichever result arrives last sets them for the next call.
     */
    var cursor = ""
    /**
     * page starts at 1 and rises after each successful card load. Only the first load emits
     * Idle(true).
     */
    var page = 1
    var canLoadMore = false

    @SuppressLint("CheckResult")
    fun loadCards() {
        // With no network nothing is emitted at all, not even Idle(false).
        if (!AppUtils.isNetworkAvailable(PrilariaApp.getContext())) return
        if (page == 1) cardsLiveData.value = Resource.Idle(true)

        va.a_2
            .b(
                ApiClient.client().query(CashbackCardsQuery(5))
            )
            .f(d00.a_2.b())
            .b(mz.b_2.e())
            .d({ res ->
                if (!res.d.isNullOrEmpty()) {
                    // Card errors only end the loading state. Unlike the transaction loads, no
                    // Error is emitted.
                    cardsLiveData.value = Resource.Idle(false)
                    return@d
                }

                if (res.c?.me == null) {
                    cardsLiveData.value = Resource.Idle(false)
                    return@d
                }
                page++
                cardsLiveData.value = Resource.Success(res.c?.me!!)
                // Idle(false) follows Success, so observers get the data before loading ends.
                cardsLiveData.value = Resource.Idle(false)

                // Credit card paging wins. Debit paging is used only when there is no credit card.
                res.c?.me?.meemCards?.let {
                    if (it.creditCard != null) {
                        canLoadMore = it.creditCard.pageInfo.hasNextPage
                        cursor = it.creditCard.pageInfo.endCursor!!
                    } else if (it.debitCard != null) {
                        canLoadMore = it.debitCard.pageInfo.hasNextPage
                        cursor = it.debitCard.pageInfo.endCursor!!
                    }
                }
            }, {
                cardsLiveData.value = Resource.Idle(false)
            })
    }

    @SuppressLint("CheckResult")
    private fun fetchTransactions(cursor: String) {
        if (!AppUtils.isNetworkAvailable(PrilariaApp.getContext())) return
        // Only this load emits Idle(true). fetchHistory emits Idle(false) alone.
        transactionsLiveData.value = Resource.Idle(true)

        va.a_2
            .b(
                ApiClient.client().query(CashbackCreditCardTransactionsQuery(5, cursor))
            )
            .f(d00.a_2.b())
            .b(mz.b_2.e())
            .d({ res ->
                transactionsLiveData.value = Resource.Idle(false)
                if (!res.d.isNullOrEmpty()) {
                    transactionsLiveData.value = Resource.Error(res.d)
                    return@d
                }

                if (res.c?.me == null) {
                    // res.d is null or empty at this point, so this Error carries no message.
                    transactionsLiveData.value = Resource.Error(res.d)
                    return@d
                }
                val creditTransactions = res.c?.me?.meemCards?.creditTransactions
                transactionsLiveData.value = Resource.Success(creditTransactions?.nodes!!)
                canLoadMore = creditTransactions!!.pageInfo.hasNextPage
                // this. is needed because the cursor parameter shadows the property.
                this.cursor = creditTransactions.pageInfo.endCursor!!
            }, {
                transactionsLiveData.value = Resource.Error(it.message)
            })
    }

    @SuppressLint("CheckResult")
    private fun fetchHistory(cursor: String) {
        if (!AppUtils.isNetworkAvailable(PrilariaApp.getContext())) return
        va.a_2
            .b(
                ApiClient.client().query(CashbackDebitCardTransactionsQuery(5, cursor))
            )
            .f(d00.a_2.b())
            .b(mz.b_2.e())
            .d({ res ->
                historyLiveData.value = Resource.Idle(false)
                if (!res.d.isNullOrEmpty()) {
                    historyLiveData.value = Resource.Error(res.d)
                    return@d
                }

                if (res.c?.me == null) {
                    historyLiveData.value = Resource.Error(res.d)
                    return@d
                }
                val debitTransactions = res.c?.me?.meemCards?.debitTransactions
                historyLiveData.value = Resource.Success(debitTransactions?.nodes!!)
                canLoadMore = debitTransactions!!.pageInfo.hasNextPage
                this.cursor = debitTransactions.pageInfo.endCursor!!
            }, {
                historyLiveData.value = Resource.Error(it.message)
            })
    }

    /**
     * currentPage 1 loads credit transactions, 0 loads debit history, and other values do nothing.
     * Nothing loads until a card or transaction result has set canLoadMore to true.
     */
    fun loadNextPage(currentPage: Int) {
        if (!canLoadMore) return
        when (currentPage) {
            1 -> fetchTransactions(cursor)
            0 -> fetchHistory(cursor)
        }
    }
}
