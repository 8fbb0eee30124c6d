/*
 * Loads city-zone starting points page by page from a cursor-based repository query for a fixed
 * location. Each load reports progress, and then the final status, to an optional LiveData. The
 * nested zones of a page are flattened into one list of starting points, and the page info is
 * reused as the next key while more pages exist.
 */
package search.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.graphql.GetCityZonesQuery
import app.graphql2.PageInfoModel
import app.graphql2.StartingPointModel
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.first
import app.service.ShiftRepository

class CityZonesPS(
    private val currentLocationLat: Double,
    private val currentLocationLng: Double,
    private val repo: ShiftRepository,

    private val statusLiveData: MutableLiveData<ResultInfo<Unit>>?
) : PagingSource<PageInfoModel, StartingPointModel>() {

    override fun getRefreshKey(state: PagingState<PageInfoModel, StartingPointModel>): PageInfoModel? {
        return null
    }

    override suspend fun load(params: LoadParams<PageInfoModel>): LoadResult<PageInfoModel, StartingPointModel> {
        statusLiveData?.value = ResultInfo.progress()
        // The first load has no key, so it sends an empty cursor; later loads send the previous
        // page's end cursor.
        val key = params.key?.endCursor ?: ""
        val result: ResultInfo<GetCityZonesQuery.CurrentCityZones> = when (params) {
            is LoadParams.Refresh, is LoadParams.Append -> {
                // The repository emits progress states first, so the load waits for the first
                // emission that is not progress.
                repo.fetchAvailableShifts(currentLocationLat, currentLocationLng ,params.loadSize, key).first { !it.isProgress }
            }
            is LoadParams.Prepend -> ResultInfo.failure()
        }
        // The status observer gets the same outcome with its value type changed to Unit.
        statusLiveData?.value = result.retype()

        return if (result.isSuccess) {
            val data = result.value!!
            // The whole page info object becomes the key, and its endCursor is read on the next
            // load.
            val nextKey: PageInfoModel? = if (data.pageInfo.pageInfoModel.hasNextPage) data.pageInfo.pageInfoModel else null
            // Null zones, null starting-point lists and null entries are all skipped, so a page
            // may be empty while a next key still exists.
            val nodes: List<StartingPointModel> = data.nodes?.flatMap { node ->
                node?.cityZoneModel?.startingPoints?.nodes ?: emptyList()
            }?.mapNotNull { node ->
                node?.startingPointModel
            } ?: emptyList()

            LoadResult.Page(data = nodes, prevKey = null, nextKey = nextKey)
        } else {
            LoadResult.Error(result.exception ?: Throwable())
        }
    }

}
