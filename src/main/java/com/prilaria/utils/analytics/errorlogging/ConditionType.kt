/*
 * Enumerates the condition kinds a sampling rule can match, each with its lowercase config key.
 */
package com.prilaria.utils.analytics.errorlogging

enum class ConditionType(val value: String) {
    EVENT_TYPE("event_type"),
    EVENT_MESSAGE("event_message"),
    EVENT_VALUE("event_value"),
    TRANSACTION_NAME("transaction_name"),
    UNKNOWN("unknown");
}
