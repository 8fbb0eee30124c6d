/*
 * Carries an event type with optional event, user, group and group-property maps; toString prints
 * all five fields under the name Event.
 */
package analytics2

data class AnalyticsEvent(
    private val eventType: String,
    private val eventProperties: Map<String, Any?>?,
    private val userProperties: Map<String, Any?>?,
    private val groups: Map<String, Any?>?,
    private var groupProperties: Map<String, Any?>?
) {

    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, " +
            "groups=$groups, groupProperties=$groupProperties)"
}
