/*
 * Moves chat traffic between the app and an XMPP server by building and sending chat, seen and
 * receipt stanzas, and by sorting incoming message stanzas into receipt, chat, seen and typing
 * handlers. Incoming packets enter through processPacket, which picks one handler. Chat payloads
 * are parsed from JSON and then either broadcast to the open screen with a receipt sent back, or
 * turned into a ringtone, an unread mark and a tab refresh. These choices read shared global flags
 * in AppConstants and Utils, such as the opened order id, screen visibility and user role. Sends
 * and handlers run as fire-and-forget coroutines on the injected scope, so callers get no
 * completion or failure signal.
 */
package app.xmpp

import android.content.Context
import android.os.Bundle
import app.chat.MessageMapper
import app.common.AppConstants
import app.common.Utils
import app.common.Logger
import app.user.UserMode
import app.xmpp.MessageFilters.hasNoBodyOrSubject
import app.xmpp.MessageFilters.isChatWithBody
import app.xmpp.MessageFilters.isNormalWithoutSubject
import app.xmpp.MessageFilters.isSeen
import com.google.gson.Gson
import com.prilaria.bean.XmppPayload
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.XmppConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.receipts.DeliveryReceipt
import org.jxmpp.jid.impl.JidCreate

/**
 * The injected scope runs every launched send and handler, and the default uses the IO dispatcher.
 * The same gson instance turns outgoing payloads into message bodies and parses incoming bodies
 * back into XmppPayload.
 */
class XmppDataManager(
    private val context: Context,
    private val utils: Utils,
    private val gson: Gson = Gson(),
    private val xmppTypingStatusProcessor: ChatStatusBroadcaster,
    private val xmppTypingStatusSender: XmppTypingStatusSender,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    companion object

    /**
     * Buyers get the order tab refreshed, couriers get the delivery tab, and NONE gets nothing.
     * Nothing happens while the session counts as logged out.
     */
    private fun notifyTabsForRole(orderId: String) {
        if (isSessionLoggedOut()) return

        when (Utils.userRole) {
            UserMode.BUYER -> refreshOrderTab(orderId)
            UserMode.COURIER -> refreshDeliveryTab(orderId)
            UserMode.NONE -> {}
        }
    }

    // Replies to the sender with a delivery receipt for the received message.
    private fun sendAcknowledgement(message: Message, orderId: String) {
        coroutineScope.launch {
            try {
                // The body and stanza id carry the received message's stanza id, and the thread
                // carries the order id. These are the two fields processReceipt reads: the body
                // becomes the "subject" extra and the thread is used for the watched-order check.
                val receiptAck = Message(message.from, Message.Type.normal).apply {
                    body = message.stanzaId
                    thread = orderId
                    stanzaId = message.stanzaId
                    addExtension(DeliveryReceipt(message.stanzaId))
                }
                // With no connection, the safe call skips sending without logging anything.
                XmppConnectionManager.getConnection()?.sendStanza(receiptAck)
            } catch (e: Exception) {
                logError("XMPPDataManagerError sending acknowledgment ", e)
            }
        }
    }

    /**
     * Listeners of "Message_got" get the payload under AppConstants.chatKey, and then the original
     * stanza is acknowledged.
     */
    private fun handleIncomingChatMessage(chatMessage: XmppPayload, message: Message) {
        val bundle = Bundle().apply { putParcelable(AppConstants.chatKey, chatMessage) }
        utils.broadcastWithExtras("Message_got", bundle)
        sendAcknowledgement(message, chatMessage.iToOrderID)
    }

    /**
     * Returns true when the payload's order is the one being watched or the app is in the
     * background, and processIncomingMessage then broadcasts it instead of taking the alert path.
     */
    private fun shouldNotifyChat(chatMessage: XmppPayload): Boolean {
        return isOrderWatched(chatMessage.iToOrderID) || Utils.isAppInBackground(context)
    }

    /**
     * Counts as logged out only if session checks are not skipped and the session manager reports
     * no login. With the skip flag set, this is always false.
     */
    private fun isSessionLoggedOut(): Boolean {
        return !AppConstants.isSessionCheckSkipped && !PrilariaApp.getInstance().sessionManager.isLoggedIn()
    }

    private fun createSeenMessage(toId: String, orderId: String): Message {
        return StanzaBuilder.buildMessage()
            .ofType(Message.Type.normal)
            .to(JidCreate.entityBareFrom("$toId@${XmppConfigProvider.currentConfig.domain}"))
            .setBody("all seen")
            .setSubject("seen")
            .setThread(orderId)
            .build().apply {
                // The receipt extension points at this stanza's own id.
                addExtension(DeliveryReceipt(this.stanzaId))
            }
    }

    private fun buildChatMessage(chatMessage: Messages): Message {
        // Messages is mapped to XmppPayload and carried as JSON text in a chat-type body, which is
        // the form processIncomingMessage parses back.
        val jsonBody = gson.toJson(MessageMapper().toXmppPayload(chatMessage))
        return StanzaBuilder.buildMessage()
            .ofType(Message.Type.chat)
            .to(JidCreate.entityBareFrom("${chatMessage.toUserId}@${XmppConfigProvider.currentConfig.domain}"))
            .setBody(jsonBody)
            .build()
    }
    /**
     * Used for chat that is not being watched: it plays the ringtone, marks the order unread and
     * refreshes the tab for the user's role.
     */
    private fun onPayloadReceived(chatMessage: XmppPayload) {
        utils.playDefaultRingtone()
        val orderId = chatMessage.iToOrderID
        utils.markOrderUnread(orderId)
        notifyTabsForRole(orderId)
    }

    // ---------------- Tab/Broadcast Notifications ----------------
    private fun refreshOrderTab(orderId: String) {
        val myOrderIDs = utils.prefs.getString("my_order_ids")
        // contains is a substring test on the stored string, not a lookup in a parsed list. A
        // missing preference means no refresh.
        if (myOrderIDs?.contains(orderId) == true) {
            utils.broadcast("refresh_order_tab_adapters")
        }
    }

    private fun refreshDeliveryTab(orderId: String) {
        val myDeliveryIDs = utils.prefs.getString("my_delivery_ids")
        if (myDeliveryIDs?.contains(orderId) == true) {
            utils.broadcast("refresh_delivery_tab_adapters")
            // Couriers also get the order id under AppConstants.orderIdKey in a
            // "chat_message_received" broadcast.
            val deliveryBundle = Bundle().apply { putString(AppConstants.orderIdKey, orderId) }
            utils.broadcastWithExtras("chat_message_received", deliveryBundle)
        }
    }

    private fun isOrderWatched(orderId: String): Boolean {
        // The order ID match ignores case. It counts only while the order's screen or its chat is
        // open, or the courier has at least one active order.
        return (AppConstants.isOrderDetailsOpen || AppConstants.isChatScreenVisible || AppConstants.activeOrdersCount > 0) &&
                AppConstants.OPENED_ORDERID.equals(orderId, true)
    }

    private fun checkLiveEnvironment(): Boolean {
        // Out-of-screen alerts are only raised in live mode, and not while an order's screen is
        // open.
        return AppConstants.isLiveMode && !AppConstants.isOrderDetailsOpen && !AppConstants.isStagingEnv && !AppConstants.isTestEnv
    }

    // ---------------- Logging ----------------
    private fun logDebug(message: String) {
        Logger.debug("XMPPDataManager $message")
    }

    private fun logError(message: String, error: Exception?) {
        Logger.error("XMPPDataManager $message: ${error?.message}")
    }

    // ---------------- Outgoing Messages ----------------
    fun sendMessage(chatMessage: Messages): String {
        // buildChatMessage runs on the caller's thread, so a JID error is thrown to the caller
        // before anything is launched.
        val packet = buildChatMessage(chatMessage).apply {
            // The id is the current time in milliseconds as a decimal string. It is set before
            // launch so it can be returned at once.
            stanzaId = System.currentTimeMillis().toString()
        }

        coroutineScope.launch {
            try {
                val connection = XmppConnectionManager.getConnection()
                if (connection?.isAuthenticated == true) {
                    XmppConnectionManager.getConnection()?.sendStanza(packet)
                    packet.stanzaId
                }
            } catch (e: Exception) {
                Logger.debug("XMPPDataManagerError sending message $e")
            }
        }
        // The id comes back before the coroutine runs, whether or not the stanza is sent later.
        // Without an authenticated connection nothing is sent and nothing is logged.
        return packet.stanzaId
    }

    fun sendMessageSeenConfirmation(toId: String?, orderId: String) {
        coroutineScope.launch {
            // The checks run inside the coroutine, so a null or blank id or a missing connection
            // is only logged and never reported to the caller.
            if (toId.isNullOrBlank()) {
                Logger.debug("XMPPDataManager Invalid recipient ID. Cannot send message seen confirmation.")
                return@launch
            }

            if (!XmppConnectionManager.isConnected()) {
                Logger.debug("XMPPDataManager XMPP is not authenticated. Cannot send message seen confirmation.")
                return@launch
            }

            try {
                val seenMessage = createSeenMessage(toId, orderId)
                XmppConnectionManager.getConnection()?.sendStanza(seenMessage)
                Logger.debug("XMPPDataManager Seen confirmation sent to $toId for order $orderId.")
            } catch (e: Exception) {
                Logger.errorWithThrowable("XMPPDataManager Error sending message seen confirmation: ${e.message}", e)
            }
        }
    }

    fun sendTypingStatus(state: ChatState?, toUserId: String, status: Int) {
        coroutineScope.launch {
            // Sending is handed entirely to xmppTypingStatusSender on the scope, and state may be
            // null.
            xmppTypingStatusSender.sendMUCTypingStatus(state, toUserId, status)
        }
    }

    suspend fun processPacket(packet: Stanza?) {
        // Stanzas that are not messages, including null, are ignored.
        if (packet !is Message) return
        logDebug("Received packet: ${packet.toXML()}")
        withContext(Dispatchers.IO) {
            when {

                // Filters are tried from top to bottom and only the first match runs, so
                // reordering them changes which handler gets a packet that matches several of
                // them. A packet that matches none is dropped.
                packet.isNormalWithoutSubject() -> processReceipt(packet)
                packet.isChatWithBody() -> processIncomingMessage(packet)
                packet.isSeen() -> processSeenMessage(packet)
                packet.hasNoBodyOrSubject() -> xmppTypingStatusProcessor.getStatusForMessage(packet)
                else -> Unit
            }
        }
    }

    private fun processIncomingMessage(message: Message) {
        // Malformed JSON makes Gson throw here, outside any try, so the exception propagates out
        // of processPacket.
        val payload = gson.fromJson(message.body, XmppPayload::class.java)
        // The routing check and its handlers run on the main dispatcher. If the order is not
        // watched, the app is in the foreground and checkLiveEnvironment fails, the payload is
        // dropped.
        coroutineScope.launch(Dispatchers.Main) {
            if (shouldNotifyChat(payload)) {
                handleIncomingChatMessage(payload, message)
            } else if (checkLiveEnvironment()) {
                onPayloadReceived(payload)
            }
        }
    }

    private fun processReceipt(message: Message) {
        coroutineScope.launch {
            // Receipts, and seen notices below, are forwarded only for the currently watched
            // order, matched by the stanza's thread.
            if (isOrderWatched(message.thread)) {
                val bundle = Bundle().apply { putString("subject", message.body) }
                utils.broadcastWithExtras("recipt_got", bundle)
            }
        }
    }

    private fun processSeenMessage(message: Message) {
        coroutineScope.launch {
            if (isOrderWatched(message.thread)) {
                utils.broadcast("seen_msg")
            }
        }
    }
}
