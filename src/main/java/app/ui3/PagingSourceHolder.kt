package app.ui3

import androidx.paging.PagingSource

/**
 * Creates paging sources from [block] and carries the cached items and next key
 * of a previous [LocalRefreshPagingSource] over to the newly created one.
 */
class PagingSourceHolder<Key : Any, Value : Any>(private val block: () -> PagingSource<Key, Value>) {

    private var currentSource: PagingSource<Key, Value>? = null

    /**
     * Invokes block on every call, so each call yields a new source as paging requires after
     * invalidation.
     */
    fun resolveSource(): PagingSource<Key, Value> {
        val newSource = block()
        val oldSource = currentSource
        // Cache state moves over only when both the old and new sources are
        // LocalRefreshPagingSource.
        if (oldSource is LocalRefreshPagingSource<*, *> && newSource is LocalRefreshPagingSource<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (newSource as LocalRefreshPagingSource<Key, Value>).apply {
                // The same list instance is shared, so later loads on the new source also mutate
                // the list the old source held.
                items = (oldSource as LocalRefreshPagingSource<Key, Value>).items
                nextKey = oldSource.nextKey
            }
        }
        currentSource = newSource
        return newSource
    }
}
