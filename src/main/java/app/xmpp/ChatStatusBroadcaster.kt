/*
 * Reads the order and status extensions of an incoming message and turns the status number into a
 * ChatStatus for messages tied to the opened order. getStatusForMessage checks the orderID
 * extension first; only then does readStatus parse the status and broadcast its ordinal app-wide.
 */
package app.xmpp

import android.os.Bundle
import app.common.AppConstants
import com.prilaria.utils.PrilariaApp
import org.jivesoftware.smack.packet.Message

class ChatStatusBroadcaster(private val extensionValueExtractor: ExtensionValueExtractor) {

     fun getStatusForMessage(message: Message): ChatStatus? {
        // orderId is used only as a gate: without a matching orderID extension, nothing is read or
        // broadcast.
        val orderId = getOrderId(message) ?: return null
        return readStatus(message)
    }

    private fun readStatus(message: Message): ChatStatus? {
        val statusStr =
            extensionValueExtractor.findExtensionValue(message, "status:namespace", "status") ?: return null

        val n = statusStr.toIntOrNull()
        // A non-numeric or out-of-range value falls back to COMPOSING. For example, "2" gives
        // COMPOSING_PAUSED, while "9" or "abc" gives COMPOSING.
        val chatStatus = n?.let(ChatStatus.entries::getOrNull) ?: ChatStatus.COMPOSING

        broadcastStatus(chatStatus)
        return chatStatus
    }


    private fun getOrderId(message: Message): String? {
        val orderId =
            extensionValueExtractor.findExtensionValue(message, "orderID:namespace", "orderID") ?: return null

        // The prefix match ignores case, so any orderID starting with the opened-order constant is
        // accepted.
        return if (orderId.startsWith(AppConstants.OPENED_ORDERID, ignoreCase = true)) orderId else null
    }


    fun broadcastStatus(status: ChatStatus) {
        val args = Bundle()
        args.putInt("status", status.ordinal)
        PrilariaApp.getInstance()
            .appUtils
            .broadcastWithExtras("broadcast_chatstatus", args)
    }
}
