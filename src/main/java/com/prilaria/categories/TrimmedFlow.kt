/*
 * Adds trimmedFlow, which passes each string from the source through TrimmingCollector before it
 * is emitted downstream.
 */
package com.prilaria.categories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<String>.trimmedFlow(): Flow<String> = TrimmedFlow(flow = this)

private class TrimmedFlow(
    private val flow: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = flow.collect(TrimmingCollector(trimInternalCollector = collector))
}
