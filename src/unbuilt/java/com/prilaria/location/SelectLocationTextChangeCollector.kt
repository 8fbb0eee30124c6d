/*
 * Each text change triggers a search, and the event payload is ignored.
 */
package com.prilaria.location

import app.graphql.Event2

internal fun textChangeCollector(
    activity: SelectLocationActivity,
    support: Event2<String>?,
) {
    SelectLocationActivity.triggerSearch(activity)
}
