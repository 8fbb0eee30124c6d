package com.prilaria.location

import app.graphql.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FilteredFlowCollectorTest {

    @Test
    fun forwardedEventCanStillBeConsumedDownstream() = runBlocking {
        val seen = mutableListOf<String?>()

        FilteredFlowCollector(FlowCollector { seen += it.consume() }).emit(Event("Riyadh"))

        assertEquals(listOf<String?>("Riyadh"), seen)
    }
}
