package app.ui3

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * A PagingSource wrapper that caches loaded data. When enabled, a refresh is served
 * from the cached items instead of loading from the wrapped source.
 */

class LocalRefreshPagingSource<K : Any, M : Any>(ps: PagingSource<K, M>, isEnable: Boolean) :
    PagingSource<K, M>() {

    private val source: PagingSource<K, M> = ps
    private val refreshEnabled = isEnable

    var items: MutableList<M> = arrayListOf()
    var nextKey: K? = null

    override fun getRefreshKey(state: PagingState<K, M>): K? = source.getRefreshKey(state)

    /**
     * A refresh is answered from the cache only when caching is enabled and something was cached;
     * an empty cache always falls through to the wrapped source.
     */
    override suspend fun load(params: LoadParams<K>): LoadResult<K, M> {
        val loadResult = if (refreshEnabled && params is LoadParams.Refresh && items.isNotEmpty())
            // The cached page has no previous key, so prepends cannot follow a cached refresh.
            LoadResult.Page(items, null, nextKey)
        else
            source.load(params)

        // Error and invalid results leave the cache and next key untouched.
        if (loadResult is LoadResult.Page) {
            // A refresh replaces the cache, appends add to its end and prepends add to its start.
            if (params is LoadParams.Refresh) items = loadResult.data.toMutableList()
            else if (params is LoadParams.Prepend) items.addAll(0, loadResult.data)
            else items.addAll(loadResult.data)
            if (params !is LoadParams.Prepend) nextKey = loadResult.nextKey
        }
        return loadResult
    }
}
