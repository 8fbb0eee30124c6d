/*
 * Partial-update payloads for service type rows. PayloadExpandState carries the new expanded flag.
 */
package app.stores.servicetype

sealed class ServiceTypePayload {
    data class PayloadExpandState(
        val isExpanded: Boolean
    ) : ServiceTypePayload()
}
