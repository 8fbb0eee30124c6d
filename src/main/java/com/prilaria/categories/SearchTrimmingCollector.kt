package com.prilaria.categories

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTrimmingCollector(
    private val delegate: FlowCollector<String>,
) : FlowCollector<String> {

    /**
     * An all-whitespace query becomes an empty string rather than being dropped.
     */
    override suspend fun emit(value: String) {

        // Strips every leading and trailing character up to and including the space
        delegate.emit(value.trim { it <= ' ' })

    }

}
