/*
 * Adapts Connection.onManualRead into a (String) -> Unit; invoking it forwards the offer id
 * directly.
 */
package com.prilaria.chat

class ManualReadCallbackH(private val connection: Connection) : (String) -> Unit {

    fun onManualRead(offerId: String) {
        connection.onManualRead(offerId)
    }

    override fun invoke(offerId: String) {
        onManualRead(offerId)
    }
}
