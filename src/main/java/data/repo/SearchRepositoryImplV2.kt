/*
 * Sends search requests to a page-specific endpoint built from the configured base URL, converts
 * each returned item into a caller-chosen class by round-tripping it through Gson, and logs
 * variant and latency events. Results reach callers in three ways: a suspend one-shot search, a
 * StateFlow filled by one cancellable job, and Paging flows whose PagingSource calls search once
 * per page. Typed flows and paginators are kept per SearchTarget, so saveQuery and
 * setCenterLocation can re-run them with a changed request. The last SearchInfo for each target is
 * cached for getSearchHistory. All launched work shares one SupervisorJob scope, whose handler
 * forwards uncaught errors to a shared error flow.
 */
package data.repo

import com.google.gson.Gson
import com.prilaria.ResultInfo
import app.common.Utils
import app.config.ConfigHolder
import app.network.api.PrilariaApi
import app.search.EmptyException
import app.search2.SearchEventsTracker
import com.prilaria.data.repo.models.ApiBasedSearchResponseBody
import com.prilaria.data.repo.models.toSearchInfo
import com.prilaria.BuildConfig
import com.prilaria.data.repo.models.searchv3.ClientInfo
import com.prilaria.data.repo.models.searchv3.LocationPoint
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchRequestBody
import com.prilaria.data.repo.models.searchv3.SearchTarget
import com.prilaria.toResultInfo
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.FormatUtils
import io.sentry.android.core.SentryLogcatAdapter
import network.ApiClient
import app.service.AlgoliaSearch
import search.SearchPageKey
import app.search4.AlgoliaResponse
import app.search4.SearchInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchRepositoryImplV2(
    private val prilariaAPIV2: PrilariaApi = ApiClient.prilariaApi(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val searchEventsTracker: SearchEventsTracker,
    private val objUtils: Utils,
) : AlgoliaSearch {

    private val logTag = "SearchRepositoryImplV2"
    /**
     * key() is the prefix of every tracking label, joined to the page name with "_".
     */
    val searchPageKey: SearchPageKey = SearchPageKey.Default

    private val gson by lazy { createGson() }

    /**
     * A failing child does not cancel its siblings. Cancelling this job in clear stops all
     * launched work, and anything launched into the scope afterwards is cancelled at once.
     */
    private val job = SupervisorJob()

    /**
     * There is no replay and no buffer, so only collectors subscribed at emit time receive an
     * error.
     */
    private val errorChannel = MutableSharedFlow<Throwable>()

    private inner class SearchExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Only the message is logged; the stack trace reaches nobody but errorChannel collectors.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            SentryLogcatAdapter.d(logTag, "throwable: ${exception.message}")
            // emit suspends until every collector has taken the error; with no collector it is
            // dropped.
            scope.launch { errorChannel.emit(exception) }
        }
    }

    /**
     * The scope initializer below reads this property, so it must be declared first.
     */
    private val exceptionHandler = SearchExceptionHandler()

    private val scope = CoroutineScope(dispatcher + job + exceptionHandler)

    /**
     * Holds one entry per target; a later searchTyped for the same target replaces it. The
     * unchecked cast to SearchFlow<Any> lets different item types share the map.
     */
    private var searchFlows: MutableMap<SearchTarget, SearchFlow<Any>> = LinkedHashMap()
    /**
     * One job is shared by every typed flow, so starting a typed search for any target cancels the
     * one still running for another target.
     */
    private var activeJob: Job? = null

    /**
     * Runs search and writes its converted result into the flow. The latency branch needs
     * isVariant == false, and only the progress branch sets that. So a plain success records
     * nothing here beyond what search itself already tracked.
     */
    private fun <T> executeFlowTask(
        flow: MutableStateFlow<ResultInfo<AlgoliaResponse<T>>>,
        searchRequest: SearchRequest,
        classType: Class<T>
    ) {
        activeJob?.cancel()
        activeJob = scope.launch {
            var isVariant: Boolean? = null
            var start = System.currentTimeMillis()
            flow.value = search(searchRequest, classType).toResultInfo().also { resultInfo ->
                if (resultInfo.isProgress) {
                    isVariant = false
                    searchEventsTracker.trackVariant(
                        "${searchPageKey.key()}" + "_" + searchRequest.searchTarget.page.pageName,
                    )
                    start = System.currentTimeMillis()
                }
                if (resultInfo.isSuccess && isVariant == false) {
                    isVariant = true
                    val searchLatency = System.currentTimeMillis() - start
                    searchEventsTracker.trackLatency(
                        searchLatency,
                        "${searchPageKey.key()}" + "_" + searchRequest.searchTarget.page.pageName,
                    )
                }
            }
        }
    }

    /**
     * Keeps everything needed to re-run a typed search after the query or location changes.
     */
    data class SearchFlow<T>(
        val flow: MutableStateFlow<ResultInfo<AlgoliaResponse<T>>>,
        val searchRequest: SearchRequest,
        val classType: Class<T>
    )


    /**
     * Stores null when a search produced no info; getSearchHistory treats that the same as a
     * missing entry.
     */
    private val searchInfoMap: MutableMap<SearchTarget, SearchInfo?> by lazy { createSearchInfoMap() }

    private var searchPaginators: MutableMap<SearchTarget, SearchPaginator<Any>> = LinkedHashMap()

    /**
     * Keyed by the target flow object itself. Entries are never removed, only replaced when the
     * same flow is re-run.
     */
    private val pagerJobs: MutableMap<MutableStateFlow<*>, Job> = LinkedHashMap()

    data class SearchPaginator<T : Any>(
        val flow: MutableStateFlow<PagingData<T>>,
        val pagingSourceInput: SearchPagingSourceInput<T>
    )

    /**
     * load never reads params.loadSize. The server page length comes from the request's
     * pagingData, so this value only shapes the Pager's own bookkeeping.
     */
    private val pageSize = 80

    private fun <T : Any> executePaginationTask(
        searchPagingSource: SearchPagingSource<T>,
        flow: MutableStateFlow<PagingData<T>>
    ) {
        // initialLoadSize is set to pageSize, so the first load is not given the default triple
        // size.
        val config = PagingConfig(pageSize = pageSize, enablePlaceholders = false, initialLoadSize = pageSize)
        // The factory returns the one instance passed in. A changed request is applied by building
        // a new SearchPagingSource and calling this method again.
        val pager = Pager(config) { searchPagingSource }.flow

        // Each call cancels the collector previously started for the same flow before launching
        // a new one, so only one pager writes into a flow.
        pagerJobs[flow]?.cancel()
        pagerJobs[flow] = scope.launch {
            pager.collect { pagingData ->
                flow.value = pagingData
            }
        }
    }


    /**
     * Built fresh for every request, so location, auth token and the Unix time in seconds
     * (truncated to Int) are read at send time.
     */
    private fun createClientInfo(): ClientInfo {
        return ClientInfo(
            objUtils.latLng.latitude.toString(),
            objUtils.latLng.longitude.toString(),
            AppPrefs.getLanguage(),
            "300",
            BuildConfig.VERSION_NAME,
            AppPrefs.authToken,
            (System.currentTimeMillis() / 1000).toInt(),
            AppPrefs.getUserId()
        )
    }

    /**
     * The synchronized wrapper serializes each get and put. Writes from search coroutines on the
     * IO dispatcher and reads from getSearchHistory can come from different threads.
     */
    private fun createSearchInfoMap(): MutableMap<SearchTarget, SearchInfo?> {
        return Collections.synchronizedMap(mutableMapOf())
    }

    private fun createGson(): Gson {
        return Gson()
    }

    /**
     * Example: page name "Hotels" gives baseUrl + "arch/api/v1/hotels", with the name lowercased
     * in the path but sent unchanged in the body. baseUrl is concatenated directly, so it must end
     * with a slash.
     */
    private suspend fun <T> performSearch(request: SearchRequest): ApiBasedSearchResponseBody<T> {
        val baseUrl: String = ConfigHolder.config.baseUrl
        val page = request.searchTarget.page.pageName.lowercase()
        val orchestratorApiV2 = "${baseUrl}arch/api/v1/$page"
        val searchRequestBody = SearchRequestBody(
            request.searchTarget.page.pageName,
            request.locationPoint,
            request.searchQueryText,
            request.pagingData,
            createClientInfo(),
            request.searchTarget.additionalInfo
        )
        // A null body becomes an empty result list, which search turns into an empty success.
        return prilariaAPIV2.searchV3<T>(orchestratorApiV2, searchRequestBody).body()
            ?: ApiBasedSearchResponseBody(emptyList())
    }

    private fun putSearchInfo(searchTarget: SearchTarget, searchInfo: SearchInfo?) {
        searchInfoMap[searchTarget] = searchInfo
    }

    /**
     * The variant event is always recorded; latency is recorded only on success. If the server
     * returns several responses, all are converted but only the first is returned. A null or empty
     * list yields AlgoliaResponse(emptyList(), null) as a success.
     */
    override suspend fun <T> search(request: SearchRequest, classType: Class<T>): Result<AlgoliaResponse<T>> {
        searchEventsTracker.trackVariant(
            "${searchPageKey.key()}" + "_" + request.searchTarget.page.pageName,
        )
        val start = System.currentTimeMillis()
        // Any exception thrown while fetching or parsing, other than cancellation, ends up in the
        // Result instead of escaping, so callers see failures as values.
        var result = kotlin.runCatching {
            // Each item is serialized back to JSON and parsed as classType, so fields missing from
            // the class are silently dropped. A type mismatch throws and becomes a failed Result.
            performSearch<T>(request).results
                ?.takeIf { it.isNotEmpty() }
                ?.mapIndexed { _, response ->
                    val items = response.data.map { itemData ->
                        val jsonData = gson.toJson(itemData)
                        val value: T = gson.fromJson(jsonData, classType)
                        value
                    }
                    AlgoliaResponse(items, response.searchInfo.toSearchInfo(-1))
                }
                ?.toList()
                ?.firstOrNull() ?: AlgoliaResponse(emptyList(), null)
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        // Runs after the cancellation rethrow, so a cancelled search leaves the cached info alone.
        // A failure stores null and overwrites any earlier info for the target.
        putSearchInfo(request.searchTarget, result.getOrNull()?.searchInfo)
        if (result.isSuccess) {
            val searchLatency = System.currentTimeMillis() - start
            searchEventsTracker.trackLatency(
                searchLatency,
                "${searchPageKey.key()}" + "_" + request.searchTarget.page.pageName,
            )
        } else if (result.isFailure) {
            val throwable = result.exceptionOrNull()
            SentryLogcatAdapter.d(logTag, "e : ${throwable?.message}, ${throwable?.stackTraceToString()}")
            // Index errors and cancelled coroutines are reported as an empty result
            val isEmptyException = throwable is IndexOutOfBoundsException ||
                throwable?.stackTraceToString()?.contains("IndexOutOfBoundsException") == true ||
                throwable?.message?.contains("StandaloneCoroutine was cancelled") == true
            // Matching on the stack-trace text also catches an IndexOutOfBoundsException that
            // appears only as a cause. Any other failure keeps its original exception.
            if (isEmptyException) {
                result = Result.failure(EmptyException())
            }
        }
        return result
    }

    /**
     * The returned view holds ResultInfo.none() until the launched search finishes. Calling this
     * again for the same target creates a new flow and stops updates to the old one.
     */
    override fun <T> searchTyped(request: SearchRequest, classType: Class<T>): StateFlow<ResultInfo<AlgoliaResponse<T>>> {
        val flow = MutableStateFlow<ResultInfo<AlgoliaResponse<T>>>(ResultInfo.none())
        searchFlows.put(request.searchTarget, SearchFlow(flow, request, classType) as SearchFlow<Any>)
        executeFlowTask(flow, request, classType)
        return flow.asStateFlow()
    }

    /**
     * Unlike search, this returns every response, and their items are left as the untyped maps
     * from the body. Null or empty results give a success with an empty list. Latency is tracked
     * only when the request succeeds.
     */
    override suspend fun searchAll(request: SearchRequest): ResultInfo<List<AlgoliaResponse<out Any>>> {
        searchEventsTracker.trackVariant(
            "${searchPageKey.key()}" + "_" + request.searchTarget.page.pageName,
        )
        val start = System.currentTimeMillis()
        try {
            val searchResults = performSearch<Any>(request).results?.let { results ->
                if (results.isNotEmpty()) {
                    results.map { AlgoliaResponse(it.data, it.searchInfo.toSearchInfo(-1)) }
                } else {
                    emptyList()
                }
            }.orEmpty()
            val searchLatency = System.currentTimeMillis() - start
            searchEventsTracker.trackLatency(
                searchLatency,
                "${searchPageKey.key()}" + "_" + request.searchTarget.page.pageName,
            )
            return ResultInfo.success(searchResults)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(logTag, "Error in getMultiSearchV2", e)
            // Index errors and cancelled coroutines are reported as an empty result
            val isEmptyException = e is IndexOutOfBoundsException ||
                e.stackTraceToString().contains("IndexOutOfBoundsException") ||
                e.message?.contains("StandaloneCoroutine was cancelled") == true
            return if (isEmptyException) {
                ResultInfo.failure(EmptyException())
            } else {
                ResultInfo.failure(e)
            }
        }
    }

    /**
     * The job is not replaced, so after this call no search started through searchTyped or
     * searchFlow will run on this instance. The registries are kept.
     */
    override fun clear() {
        job.cancel()
    }

    /**
     * Only targets registered through searchFlow or searchTyped are re-run; for any other target
     * this does nothing. Each re-run starts from the stored request, so a location set earlier is
     * kept.
     */
    override fun saveQuery(newQuery: String, source: SearchTarget) {
        // Update query for paging searches
        searchPaginators[source]?.let {
            val pagingSourceInput = it.pagingSourceInput
            val searchRequest = it.pagingSourceInput.searchRequest
            val newSearchRequest = searchRequest.copy(searchQueryText = newQuery)
            val newInput = pagingSourceInput.copy(searchRequest = newSearchRequest)
            // A new Pager restarts at page 0 and pushes into the same flow, so existing collectors
            // keep receiving data.
            executePaginationTask(SearchPagingSource(newInput), it.flow)
            searchPaginators[source] = it.copy(pagingSourceInput = newInput)
        }
        searchFlows[source]?.let {
            val request = it.searchRequest
            val newSearchRequest = request.copy(searchQueryText = newQuery)
            executeFlowTask(it.flow, newSearchRequest, it.classType)
            searchFlows[source] = it.copy(searchRequest = newSearchRequest)
        }
    }

    /**
     * Returns a placeholder SearchInfo with -1 and nulls when no search stored info for the
     * target.
     */
    override fun getSearchHistory(source: SearchTarget): SearchInfo {
        return searchInfoMap[source] ?: SearchInfo(-1, null, null, null, null)
    }

    override fun getSearchErrors(): Flow<Throwable> {
        return errorChannel.asSharedFlow()
    }

    /**
     * The mutable flow is returned as a plain Flow. It emits PagingData.empty() first, then
     * whatever the pager produces.
     */
    override fun <T : Any> searchFlow(request: SearchRequest, classType: Class<T>): Flow<PagingData<T>> {
        val flow = MutableStateFlow<PagingData<T>>(PagingData.empty())
        val searchPagingSource = SearchPagingSource(SearchPagingSourceInput(request, classType))
        searchPaginators[request.searchTarget] = SearchPaginator(flow, searchPagingSource.input) as SearchPaginator<Any>
        executePaginationTask(searchPagingSource, flow)
        return flow
    }

    /**
     * Mirrors saveQuery but replaces locationPoint, keeping any query saved earlier.
     */
    override fun setCenterLocation(centerLocationPoint: LocationPoint, source: SearchTarget) {
        searchPaginators[source]?.let {
            val pagingSourceInput = it.pagingSourceInput
            val searchRequest = it.pagingSourceInput.searchRequest
            val newSearchRequest = searchRequest.copy(locationPoint = centerLocationPoint)
            val newInput = pagingSourceInput.copy(searchRequest = newSearchRequest)
            executePaginationTask(SearchPagingSource(newInput), it.flow)
            searchPaginators[source] = it.copy(pagingSourceInput = newInput)

        }
        searchFlows[source]?.let {
            val request = it.searchRequest
            val newSearchRequest = request.copy(locationPoint = centerLocationPoint)
            executeFlowTask(it.flow, newSearchRequest, it.classType)
            searchFlows[source] = it.copy(searchRequest = newSearchRequest)
        }

    }

    data class SearchPagingSourceInput<R : Any>(
        val searchRequest: SearchRequest,
        val classType: Class<R>
    )

    /**
     * Declared as inner so load can call the enclosing repository's search, which includes its
     * tracking and error mapping.
     */
    inner class SearchPagingSource<R : Any>(
        val input: SearchPagingSourceInput<R>
    ) : PagingSource<Int, R>() {

        /**
         * Returning null makes every refresh start again from page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, R>): Int? {
            return null
        }

        /**
         * Example: with nbPages 3, pages 0 and 1 get next keys 1 and 2, and page 2 gets null
         * because 3 < 3 is false, which ends paging. A missing nbPages counts as 0, so only the
         * first page loads. Prepend is never requested, since prevKey is always null.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, R> {
            val currentPage = params.key ?: 0

            val resultInfo = when (params) {
                is LoadParams.Refresh, is LoadParams.Append -> {
                    // copy(currentPage) replaces only the first property of pagingData and keeps
                    // the rest of the paging settings.
                    val pageData = input.searchRequest.pagingData.copy(currentPage)
                    val searchRequest = input.searchRequest.copy(pagingData = pageData)
                    search(searchRequest, input.classType).toResultInfo()
                }

                is LoadParams.Prepend -> ResultInfo.failure()
            }
            return resultInfo.let {
                if (it.isSuccess) {
                    // The !! relies on a successful ResultInfo always carrying a value. An
                    // EmptyException failure becomes LoadResult.Error, not an empty page.
                    val searchResponse = it.value!!
                    LoadResult.Page(
                        data = searchResponse.data,
                        prevKey = null,
                        nextKey = (currentPage + 1).takeIf {
                            currentPage + 1 < (searchResponse.searchInfo?.nbPages ?: 0)
                        }
                    )
                } else LoadResult.Error(it.exception ?: Throwable())
            }
        }
    }


}
