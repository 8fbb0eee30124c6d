/*
 * Offers successOnly, which wraps a load-state flow so collectors see only states passed by
 * SuccessFilterCollector, that is, states whose refresh has settled as NotLoading.
 */
package com.prilaria.categories

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<CombinedLoadStates>.successOnly(): Flow<CombinedLoadStates> =
    SuccessStateFlow(this)

private class SuccessStateFlow(
    private val source: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {

    // Every collection wraps its own collector, so no filter state is shared between collectors.
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {

        source.collect(
            SuccessFilterCollector(collector)
        )

    }

}
