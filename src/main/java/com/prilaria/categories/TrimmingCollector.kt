package com.prilaria.categories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each string to the wrapped collector with surrounding whitespace and control characters
 * removed.
 */
internal class TrimmingCollector(
    private val trimInternalCollector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Strips every leading and trailing character up to and including the space
        trimInternalCollector.emit(value.trim { it <= ' ' })
    }
}
