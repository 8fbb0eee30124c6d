/*
 * Builds one store_list analytics event from the search query, the adapter's item count, the
 * service type and the names and subtitles of the shown stores.
 */
package com.prilaria.categories

import app.analytics.Analytics
import android.text.TextUtils
import com.prilaria.algolia.bean.SearchResultBean
import kotlinx.coroutines.flow.first

// Waits for the adapter's first settled refresh, then logs up to ten shown stores.
internal class StoreListAnalyticsJob(
    private val fragment: CategoryDetailFragmentNew,
) {

    /**
     * If searchAdapter is null the chain yields null without suspending, so the event is logged at
     * once with an item count of 0 and empty lists.
     */
    suspend fun run() {
        fragment.searchAdapter?.loadStateFlow?.successOnly()?.first()
        val firstTenResults: List<SearchResultBean> = fragment.searchAdapter?.snapshot()?.items?.takeFirstTen().orEmpty()

        // Names and subtitles that are null or empty are dropped, and each list is joined with
        // commas on its own.
        Analytics.getInstance().logEvent(
            "store_list",
            fragment.viewModel.searchQuery.length,
            fragment.viewModel.searchQuery,
            fragment.searchAdapter?.itemCount ?: 0,
            null,
            fragment.serviceTypeId,
            // serviceType is lateinit; an unset one is logged as an empty name
            try {
                fragment.serviceType.name
            } catch (e: UninitializedPropertyAccessException) {
                ""
            },
            TextUtils.join(",", firstTenResults.mapNotNull { it.displayName?.takeIf { it.isNotEmpty() } }),
            TextUtils.join(",", firstTenResults.mapNotNull { it.subtitle?.takeIf { it.isNotEmpty() } }),
            null,
            null,
        )
    }

    /**
     * For example, 25 items give the first 10, while 7 items return the list itself.
     */
    private fun List<SearchResultBean>.takeFirstTen(): List<SearchResultBean> =
        if (size >= 10) take(10) else this
}
