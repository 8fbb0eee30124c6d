/*
 * Sends a typing or recording state to another user as a chat message. The message carries an
 * orderID extension, a numeric status extension and, optionally, a standard chat-state element.
 * sendMUCTypingStatus moves to the IO dispatcher, checks the shared connection and both user IDs,
 * builds both JIDs in the configured domain, and sends the stanza. Failures are logged, not
 * thrown. The injected MessageBuilder is reused on every call, so extensions from an earlier
 * message remain on it until overwritten or removed.
 */
package app.xmpp

import app.common.AppConstants
import app.common.Logger
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.XmppConnectionManager
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.MessageBuilder
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jxmpp.jid.EntityBareJid

class XmppTypingStatusSender(
    private val xmppEntityFactory: XmppJidFactory,
    private val userId: String? = AppPrefs.getUserId(),
    private val messageBuilder: MessageBuilder
) {
    private fun createJid(userId: String, domain: String): EntityBareJid {
        return xmppEntityFactory.createBareJid(userId, domain)
    }

    /**
     * The value is always the opened-order constant, which is the prefix ChatStatusBroadcaster
     * checks on the receiving side.
     */
    private fun createOrderIdExtension(): CustomExtensionElement {
        return CustomExtensionElement(
            "orderID",
            "orderID:namespace",
            AppConstants.OPENED_ORDERID
        )
    }

    private fun createStatusExtension(status: Int): CustomExtensionElement {
        return CustomExtensionElement(
            "status",
            "status:namespace",
            status.toString()
        )
    }

    private fun buildMessage(
        toJid: EntityBareJid,
        fromJid: EntityBareJid,
        state: org.jivesoftware.smackx.chatstates.ChatState?,
        status: Int
    ): Message {
      // This is the same builder instance on every call; type, recipient and sender are set again
      // each time.
      val messageBuilder= messageBuilder
            .ofType(Message.Type.chat)
            .to(toJid)
            .from(fromJid)

        // overrideExtension replaces any element with the same name and namespace left by an
        // earlier call.
        messageBuilder.overrideExtension(createOrderIdExtension())
        // The status is sent as decimal text, and receivers map it by ChatStatus ordinal, so 3
        // means RECORDING.
        messageBuilder.overrideExtension(createStatusExtension(status))

        // Chat-state elements left on the builder by an earlier call are dropped first.
        org.jivesoftware.smackx.chatstates.ChatState.values().forEach {
            messageBuilder.removeExtension(it.name, ChatStateExtension.NAMESPACE)
        }

        // With a null state, only the two custom extensions are sent.
        state?.let {
            messageBuilder.addExtension(ChatStateExtension(it))
        }

        return messageBuilder.build()
    }

    private fun isConnectionReady(): Boolean {
        if (!XmppConnectionManager.isAuthenticated() || !XmppConnectionManager.isConnected()) {
            logError("Connection is invalid.")
            return false
        }
        return true
    }

    /**
     * An invalid ID gives null rather than false, and the caller tests for null.
     */
    private fun validateUserIds(fromUserId: String?, toUserId: String): Boolean? {
        if (fromUserId.isNullOrEmpty() || toUserId.isEmpty()) {
            logError("User IDs are invalid or empty.")
            return null
        }
        return true
    }

    private fun logError(message: String) {
        Logger.error("XmppTypingStatusSender $message")
    }

    suspend fun sendMUCTypingStatus(
        state: org.jivesoftware.smackx.chatstates.ChatState?,
        toUserId: String,
        status: Int
    ) {
        withContext(IO) {
            // Each failed check has already logged its reason; the function then returns without
            // sending.
            if (!isConnectionReady() || validateUserIds(userId, toUserId) == null) return@withContext
            try {
                val domain = XmppConfigProvider.currentConfig.domain

                val toJid = createJid(toUserId, domain)
                // userId is non-null here because validateUserIds returns null for a null or empty
                // value.
                val fromJid = createJid(userId!!, domain)

                val message = buildMessage(toJid, fromJid, state, status)

                // With no connection, nothing is sent and nothing is logged.
                XmppConnectionManager.getConnection()?.sendStanza(message)
            } catch (e: Exception) {
                // Any exception from building the JIDs or the message, or from sending, is only
                // logged here.
                Logger.error("XmppTypingStatusSender Failed to send MUC typing status and error is :${e.message}")
            }
        }
    }
}
