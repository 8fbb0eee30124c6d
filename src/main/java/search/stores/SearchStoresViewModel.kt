/*
 * Runs the store search page as two streams: paged results with geo filtering, and a single
 * geo-free response wrapped in ResultInfo. Each stream is built lazily the first time its getter
 * is called. Both wrap a repository stream in a Flow decorator whose collector filters each
 * emission before passing it downstream. StoresFlow keeps paged hits passing
 * canOrderNowFor(SEARCH_STORES_PAGE), and SkipGeoStoresFlow keeps response hits passing
 * canOrderNow. Query and location are read once, when a stream is first built, and a null from the
 * repository stays null for the life of the view model.
 */
package search.stores

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.search2.SearchEventsTracker
import com.prilaria.ResultInfo
import com.prilaria.algolia.bean.SearchResultBean
import com.prilaria.data.repo.models.searchv3.SearchPage
import com.prilaria.data.repo.models.searchv3.SearchRequest
import com.prilaria.data.repo.models.searchv3.SearchStoreInfo
import com.prilaria.data.repo.models.searchv3.SearchTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.service.toLocationPoint
import search2.BaseSearchViewModel
import app.search4.AlgoliaResponse

class SearchStoresViewModel(
    app: Application,
    searchEventsTracker: SearchEventsTracker
) : BaseSearchViewModel(
    app,
    searchEventsTracker = searchEventsTracker,
    searchPage = SearchPage.SEARCH_STORES_PAGE
) {
    /**
     * The two targets differ only in skipGeo, matching the two requests built by buildStoresLD and
     * buildSkipGeoStoresLD.
     */
    override fun getSearchTargets(): List<SearchTarget> {
        return listOf(
            SearchTarget.GlobalSearchStore(
                searchStoreInfo = SearchStoreInfo(
                    skipGeo = false
                ),
            ),
            SearchTarget.GlobalSearchStore(
                searchStoreInfo = SearchStoreInfo(
                    skipGeo = true
                )
            )
        )
    }

    /**
     * Stores searched without geo filters, with the hits limited to available stores.
     */
    @get:JvmName("skipGeoStoresLazy")
    private val skipGeoStoresLD by lazy {
        // lazy also caches a null result, so a failed build is never retried.
        buildSkipGeoStoresLD()
    }

    /**
     * Paged stores search results, limited to hits that belong to the stores page.
     */
    @get:JvmName("storesLazy")
    private val storesLD by lazy {
        buildStoresLD()
    }

    /**
     * A null from searchTyped makes this return null, and no flow is wrapped.
     */
    private fun buildSkipGeoStoresLD(): LiveData<ResultInfo<AlgoliaResponse<SearchResultBean>>>? {
        return searchRepository.searchTyped(
            SearchRequest(
                searchTarget = SearchTarget.GlobalSearchStore(
                    SearchStoreInfo(skipGeo = true)
                ),
                locationPoint = getLocationOrDefault().toLocationPoint(),
                searchQueryText = currentQuery
            ),
            SearchResultBean::class.java,
        )?.let { state ->
            SkipGeoStoresFlow(state).asLiveData()
        }
    }

    /**
     * The filter is applied before cachedIn, so the cached paging data in viewModelScope is
     * already filtered for every collector.
     */
    private fun buildStoresLD(): LiveData<PagingData<SearchResultBean>>? {
        return searchRepository.searchFlow(
            SearchRequest(
                searchTarget = SearchTarget.GlobalSearchStore(
                    SearchStoreInfo(skipGeo = false)
                ),
                locationPoint = getLocationOrDefault().toLocationPoint(),
                searchQueryText = currentQuery
            ),
            SearchResultBean::class.java,
        )?.let { flow ->
            StoresFlow(flow).cachedIn(viewModelScope).asLiveData()
        }
    }

    fun getSkipGeoStoresLD(): LiveData<ResultInfo<AlgoliaResponse<SearchResultBean>>>? {
        return skipGeoStoresLD
    }

    fun getStoresLD(): LiveData<PagingData<SearchResultBean>>? {
        return storesLD
    }

    class StoresFlow(
        private val flow: Flow<PagingData<SearchResultBean>>
    ): Flow<PagingData<SearchResultBean>> {

        /**
         * Each upstream emission reaches the downstream collector only through
         * StoresFlowCollector.emit.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<SearchResultBean>>) {
            flow.collect(StoresFlowCollector(collector))
        }

        class StoresFlowCollector(
            private val collector: FlowCollector<PagingData<SearchResultBean>>
        ): FlowCollector<PagingData<SearchResultBean>> {

            /**
             * PagingData.filter is applied to each page as it loads. For example, a page of 10
             * hits with 3 failing the check delivers 7.
             */
            override suspend fun emit(value: PagingData<SearchResultBean>) {
                collector.emit(
                    value.filter {
                        it.canOrderNowFor(SearchPage.SEARCH_STORES_PAGE)
                    }
                )
            }
        }
    }

    class SkipGeoStoresFlow(
        private val flow: Flow<ResultInfo<AlgoliaResponse<SearchResultBean>>>
    ): Flow<ResultInfo<AlgoliaResponse<SearchResultBean>>> {

        override suspend fun collect(collector: FlowCollector<ResultInfo<AlgoliaResponse<SearchResultBean>>>) {
            flow.collect(SkipGeoStoresFlowCollector(collector))
        }

        class SkipGeoStoresFlowCollector(
            private val collector: FlowCollector<ResultInfo<AlgoliaResponse<SearchResultBean>>>
        ): FlowCollector<ResultInfo<AlgoliaResponse<SearchResultBean>>> {

            /**
             * ResultInfo.map applies AvailableStoresFilter to the response it carries.
             */
            override suspend fun emit(value: ResultInfo<AlgoliaResponse<SearchResultBean>>) {
                collector.emit(
                    value.map(AvailableStoresFilter)
                )
            }
        }
    }

    /**
     * Implements the function type directly, so the object can be passed to map as-is.
     */
    object AvailableStoresFilter: (AlgoliaResponse<SearchResultBean>) -> (AlgoliaResponse<SearchResultBean>) {

        override fun invoke(r: AlgoliaResponse<SearchResultBean>): AlgoliaResponse<SearchResultBean> {
            // copy keeps every other field of the response as it was and replaces only data. For
            // example, 5 hits with 2 failing canOrderNow leave 3.
            return r.copy(
                data = r.data.filter { it.canOrderNow() }
            )
        }
    }
}
