package cashback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Utils
import app.graphql.CashbackCardsQuery
import app.graphql.CashbackCreditCardTransactionsQuery
import app.graphql.CashbackDebitCardTransactionsQuery
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.prilaria.R
import kotlinx.coroutines.launch
import network.ApiClient
import resource.Resource
import utils.graphql.ApiErrorHelper

/**
 * The Meem cashback screen's state: the user's cards (loaded at once), the selected card (0 mada, 1 credit) and the
 * next pages of that card's transactions, each request reported as progress, then its result or error message.
 */
class CashbackViewModel(private val objUtils: Utils) : ViewModel() {

    private val mutableTabIndex = MutableLiveData<Int>()
    val tabIndexLiveData: LiveData<Int> = mutableTabIndex

    private val mutableCard = MutableLiveData<Resource<CashbackCardsQuery.MeUser>>()
    val cardLiveData: LiveData<Resource<CashbackCardsQuery.MeUser>> = mutableCard

    private val mutableCredit = MutableLiveData<Resource<List<CashbackCreditCardTransactionsQuery.Node>>>()
    val creditLiveData: LiveData<Resource<List<CashbackCreditCardTransactionsQuery.Node>>> = mutableCredit

    private val mutableMada = MutableLiveData<Resource<List<CashbackDebitCardTransactionsQuery.Node?>>>()
    val madaLiveData: LiveData<Resource<List<CashbackDebitCardTransactionsQuery.Node?>>> = mutableMada

    var cashbackData: CashbackCardsQuery.MeemCards? = null
        private set

    // Where each card's list goes on: the first page's end until more pages load.
    private var creditPage: Pair<Boolean, String?> = false to null
    private var madaPage: Pair<Boolean, String?> = false to null

    init {
        loadCards()
    }

    private fun loadCards() {
        load(mutableCard, CashbackCardsQuery(PAGE_SIZE)) { it.me }
    }

    fun setCashbackData(data: CashbackCardsQuery.MeemCards) {
        cashbackData = data
        resetPages()
    }

    /** The shown list starts again from each card's first page when the card changes. */
    fun setSelectedPosition(position: Int) {
        resetPages()
        mutableTabIndex.value = position
    }

    private fun resetPages() {
        creditPage = (cashbackData?.creditTransactions?.pageInfo?.let { it.hasNextPage to it.endCursor }) ?: (false to null)
        madaPage = (cashbackData?.debitTransactions?.pageInfo?.let { it.hasNextPage to it.endCursor }) ?: (false to null)
    }

    /** The selected card's next page of transactions, while the server says there is one. */
    fun loadMore() {
        if (mutableTabIndex.value == 1) {
            val (hasNext, cursor) = creditPage
            if (!hasNext || cursor == null) return
            load(mutableCredit, CashbackCreditCardTransactionsQuery(PAGE_SIZE, cursor)) { data ->
                data.me?.meemCards?.creditTransactions?.let { page ->
                    creditPage = page.pageInfo.hasNextPage to page.pageInfo.endCursor
                    page.nodes.orEmpty()
                }
            }
        } else {
            val (hasNext, cursor) = madaPage
            if (!hasNext || cursor == null) return
            load(mutableMada, CashbackDebitCardTransactionsQuery(PAGE_SIZE, cursor)) { data ->
                data.me?.meemCards?.debitTransactions?.let { page ->
                    madaPage = page.pageInfo.hasNextPage to page.pageInfo.endCursor
                    page.nodes.orEmpty()
                }
            }
        }
    }

    private fun <D : Query.Data, T> load(target: MutableLiveData<Resource<T>>, query: Query<D>, read: (D) -> T?) {
        target.value = Resource.Loading(true)
        viewModelScope.launch {
            val result: Resource<T> = try {
                val response: ApolloResponse<D> = ApiClient.getClient().query(query).execute()
                response.data?.let(read)?.let { Resource.Success(it) }
                    ?: Resource.Error(ApiErrorHelper.getErrorMessage(objUtils.getContext(), response.errors))
            } catch (e: Exception) {
                Resource.Error(objUtils.getContext().getString(R.string.msg_error_server_issue))
            }
            target.value = Resource.Loading(false)
            target.value = result
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
