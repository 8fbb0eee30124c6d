/*
 * Forwards only load states whose refresh is NotLoading.
 */
package com.prilaria.categories

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessFilterCollector(
    private val delegate: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {

        // Loading and Error refreshes are dropped, so a Loading then NotLoading sequence emits
        // once.
        if (value.refresh is LoadState.NotLoading) {

            delegate.emit(value)

        }

    }

}
