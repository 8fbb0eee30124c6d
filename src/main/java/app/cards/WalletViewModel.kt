package app.cards

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.common.Utils
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.CashbackDebitCardTransactionsQuery
import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ApiClient
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

class WalletViewModel(private val objUtils: Utils) {
    val cardsLiveData: MutableLiveData<Resource<CashbackCardsQuery.MeUser>> = MutableLiveData()
    val transactionsLiveData: MutableLiveData<Resource<List<CashbackCreditCardTransactionsQuery.Node>>> =
        MutableLiveData()
    val historyLiveData: MutableLiveData<Resource<List<CashbackDebitCardTransactionsQuery.Node?>>> = MutableLiveData()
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
        if (!Utils.isNetworkAvailable(PrilariaApp.getContext())) return
        if (page == 1) cardsLiveData.value = Resource.Idle(true)

        Rx2Apollo
            .single(
                ApiClient.client().query(CashbackCardsQuery(5))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                if (!res.errors.isNullOrEmpty()) {
                    // Card errors only end the loading state. Unlike the transaction loads, no
                    // Error is emitted.
                    cardsLiveData.value = Resource.Idle(false)
                    return@subscribe
                }

                if (res.data?.me == null) {
                    cardsLiveData.value = Resource.Idle(false)
                    return@subscribe
                }
                page++
                cardsLiveData.value = Resource.Success(res.data?.me!!)
                // Idle(false) follows Success, so observers get the data before loading ends.
                cardsLiveData.value = Resource.Idle(false)

                // Credit card paging wins. Debit paging is used only when there is no credit card.
                res.data?.me?.meemCards?.let {
                    if (it.creditTransactions != null) {
                        canLoadMore = it.creditTransactions.pageInfo.hasNextPage
                        cursor = it.creditTransactions.pageInfo.endCursor ?: ""
                    } else if (it.debitTransactions != null) {
                        canLoadMore = it.debitTransactions.pageInfo.hasNextPage
                        cursor = it.debitTransactions.pageInfo.endCursor ?: ""
                    }
                }
            }, {
                cardsLiveData.value = Resource.Idle(false)
            })
    }

    @SuppressLint("CheckResult")
    private fun fetchTransactions(cursor: String) {
        if (!Utils.isNetworkAvailable(PrilariaApp.getContext())) return
        // Only this load emits Idle(true). fetchHistory emits Idle(false) alone.
        transactionsLiveData.value = Resource.Idle(true)

        Rx2Apollo
            .single(
                ApiClient.client().query(CashbackCreditCardTransactionsQuery(5, cursor))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                transactionsLiveData.value = Resource.Idle(false)
                if (!res.errors.isNullOrEmpty()) {
                    transactionsLiveData.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, res.errors))
                    return@subscribe
                }

                if (res.data?.me == null) {
                    // res.errors is null or empty at this point, so this Error carries the generic message.
                    transactionsLiveData.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, res.errors))
                    return@subscribe
                }
                val creditTransactions = res.data?.me?.meemCards?.creditTransactions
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
        if (!Utils.isNetworkAvailable(PrilariaApp.getContext())) return
        Rx2Apollo
            .single(
                ApiClient.client().query(CashbackDebitCardTransactionsQuery(5, cursor))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ res ->
                historyLiveData.value = Resource.Idle(false)
                if (!res.errors.isNullOrEmpty()) {
                    historyLiveData.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, res.errors))
                    return@subscribe
                }

                if (res.data?.me == null) {
                    historyLiveData.value = Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.context, res.errors))
                    return@subscribe
                }
                val debitTransactions = res.data?.me?.meemCards?.debitTransactions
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
