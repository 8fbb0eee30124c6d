package app.service

import androidx.paging.PagingData
import app.search4.AlgoliaResponse
import app.search4.SearchInfo
import com.prilaria.data.repo.models.searchv3.LocationPoint
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchTarget
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Center location, saved queries and history are all keyed by SearchTarget, so each source keeps
 * its own search state.
 */
interface AlgoliaSearch {

    /**
     * Sets the center location used by searches for the given source.
     * @param centerLocationPoint The geographic center of the search.
     */
    fun setCenterLocation(centerLocationPoint: LocationPoint, source: SearchTarget)

    /**
     * One-shot typed search.
     *
     * @param request Parameters describing the query.
     * @param classType The model to deserialize hits into.
     * @return The parsed `AlgoliaResponse<T>` or a failure.
     */
    suspend fun <T> search(request: SearchRequest, classType: Class<T>): Result<AlgoliaResponse<T>>

    /**
     * Typed search whose results are exposed as a StateFlow.
     */
    fun <T> searchTyped(
        requests: SearchRequest,
        classType: Class<T>
    ): StateFlow<ResultInfo<AlgoliaResponse<T>>>

    /**
     * Paged search results as a `Flow`.
     */
    fun <T : Any> searchFlow(
        request: SearchRequest,
        classType: Class<T>
    ): Flow<PagingData<T>>

    /**
     * Returns a single ResultInfo with a list of responses.
     */
    suspend fun searchAll(request: SearchRequest): ResultInfo<List<AlgoliaResponse<out Any>>>

    /**
     * Emits search errors.
     */
    fun getSearchErrors(): Flow<Throwable>

    fun clear()

    /**
     * The query is stored under the given source, which is the same key getSearchHistory reads.
     */
    fun saveQuery(query: String, source: SearchTarget)

    /**
     * The return type is non-nullable, so a source with no history still yields a SearchInfo.
     */
    fun getSearchHistory(source: SearchTarget): SearchInfo
}
