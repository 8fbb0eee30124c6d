/*
 * Refreshes the activity's suggestions on every text change event. The event's content is ignored,
 * and only its arrival matters.
 */
package com.prilaria.location

import app.graphql.Event2
import kotlinx.coroutines.flow.FlowCollector

private class TextChangeCollector(
    private val activity: NewSelectLocationActivity,
) : FlowCollector<Event2<String>> {

    override suspend fun emit(value: Event2<String>) {
        activity.refreshSuggestions()
    }
}
