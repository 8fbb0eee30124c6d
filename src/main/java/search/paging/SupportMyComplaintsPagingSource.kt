/*
 * Loads open or closed support complaints in cursor-based pages, chosen by complaintType. The
 * previous page's PageInfoModel is the key, and its endCursor is the next cursor. When
 * statusLiveData is given, it shows progress during a load. On success it then shows whether the
 * chosen group has complaints, and on failure it shows the exception. One response carries both
 * groups, and only the group matching complaintType is paged; prepends always fail.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.graphql2.PageInfoModel
import app.graphql2.SupportComplaintModel
import repository.SupportRepository
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.first

class SupportMyComplaintsPagingSource(
    private val repo: SupportRepository,
    private val complaintType: SupportRepository.Type,
    private val statusLiveData: MutableLiveData<ResultInfo<Boolean>>?
) : PagingSource<PageInfoModel, SupportComplaintModel>() {
    override fun getRefreshKey(state: PagingState<PageInfoModel, SupportComplaintModel>): PageInfoModel? {
        return null
    }

    override suspend fun load(params: LoadParams<PageInfoModel>): LoadResult<PageInfoModel, SupportComplaintModel> {
        statusLiveData?.value = ResultInfo.progress()
        val cursor = params.key?.endCursor ?: ""
        val result = when (params) {
            is LoadParams.Refresh,
            is LoadParams.Append -> {
                // Skips any progress emissions and takes the first settled result.
                repo.getSupportComplaints(params.loadSize, cursor, complaintType).first { !it.isProgress }
            }
            is LoadParams.Prepend -> {
                ResultInfo.failure()
            }
        }
        return if (result.isSuccess) {
            val support = result.value!!
            when (complaintType) {
                SupportRepository.Type.Open -> {
                    statusLiveData?.value = ResultInfo.success(support.hasActiveComplaints)
                    val pageInfo = support.activeComplaints.pageInfo
                    // Only a page with hasNextPage yields a key, and that key's endCursor feeds
                    // the next load.
                    val next =
                        if (pageInfo.pageInfoModel.hasNextPage) pageInfo.pageInfoModel else null
                    // A null node list becomes an empty page, and null nodes or nodes without a
                    // complaint model are dropped, so a page can hold fewer items than loadSize.
                    LoadResult.Page(
                        data = support.activeComplaints.nodes?.mapNotNull { it?.supportComplaintModel }
                            ?: emptyList(),
                        prevKey = null,
                        nextKey = next
                    )
                }
                SupportRepository.Type.Closed -> {
                    statusLiveData?.value = ResultInfo.success(support.hasClosedComplaints)
                    val pageInfo = support.closedComplaints.pageInfo
                    val next =
                        if (pageInfo.pageInfoModel.hasNextPage) pageInfo.pageInfoModel else null
                    LoadResult.Page(
                        data = support.closedComplaints.nodes?.mapNotNull { it?.supportComplaintModel }
                            ?: emptyList(),
                        prevKey = null,
                        nextKey = next
                    )
                }
            }
        } else {
            // The status gets the exception even when it is null, while the paging error falls
            // back to a bare Throwable.
            statusLiveData?.value = ResultInfo.failure(result.exception)
            LoadResult.Error(result.exception ?: Throwable())
        }
    }
}
