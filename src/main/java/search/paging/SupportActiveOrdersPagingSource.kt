/*
 * Loads active support orders in cursor-based pages. The previous page's PageInfo is the key, and
 * its endCursor is sent with the next request. When statusLiveData is given, it shows progress at
 * the start of each load and is then set from the result. Paging stops when the response reports
 * no next page, and prepends always fail.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.graphql.GetSupportOrdersQuery
import repository.SupportRepository
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.first

class SupportActiveOrdersPagingSource(
    private val repo: SupportRepository,
    private val statusLiveData: MutableLiveData<ResultInfo<Unit>>?
) : PagingSource<GetSupportOrdersQuery.PageInfo, GetSupportOrdersQuery.ActiveOrder>() {
    override fun getRefreshKey(state: PagingState<GetSupportOrdersQuery.PageInfo, GetSupportOrdersQuery.ActiveOrder>): GetSupportOrdersQuery.PageInfo? {
        return null
    }

    override suspend fun load(params: LoadParams<GetSupportOrdersQuery.PageInfo>): LoadResult<GetSupportOrdersQuery.PageInfo, GetSupportOrdersQuery.ActiveOrder> {
        statusLiveData?.value = ResultInfo.progress()
        // A null key, as on the first load, sends an empty cursor.
        val cursor = params.key?.pageInfoModel?.endCursor ?: ""
        val result = when (params) {
            is LoadParams.Refresh,
            is LoadParams.Append -> {
                // The repository flow can emit progress states first, so first waits for the first
                // non-progress emission and uses it as the page result.
                repo.getRecentOrder(params.loadSize, cursor).first { !it.isProgress }
            }
            is LoadParams.Prepend -> {
                ResultInfo.failure()
            }
        }
        statusLiveData?.value = result.retype()
        return if (result.isSuccess) {
            val orders = result.value!!.orders
            val next = if (orders.pageInfo.pageInfoModel.hasNextPage) orders.pageInfo else null
            LoadResult.Page(
                data = orders.activeOrder?.filterNotNull() ?: emptyList(),
                prevKey = null,
                nextKey = next
            )
        } else {
            LoadResult.Error(result.exception ?: Throwable())
        }
    }
}
