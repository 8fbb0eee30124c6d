/*
 * Entry point for connecting, disconnecting, checking state, and sending chat messages, read
 * receipts and typing states over XMPP. Most calls delegate to a single XmppRepositoryImpl built
 * with a main-thread scope and an IO coroutine scope. handleDetails instead updates the shared
 * XmppConfigProvider and starts a connection through XmppConnectionManager.
 */
package app.xmpp

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.Utils
import com.prilaria.bean.XmppDetails
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.XmppConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.SupervisorJob
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState

class XmppManager(private val context: Context, private val objUtils: Utils) {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others in the same scope.
     */
    private val mainScope = CoroutineScope(Main + SupervisorJob())
    private val ioScope = CoroutineScope(IO + SupervisorJob())

    private val connectionManager: XmppRepositoryImpl = XmppRepositoryImpl(objUtils, mainScope, ioScope)

    fun disconnect() {
        connectionManager.cleanupConnection()
    }

    fun connect(context: Context, username: String, password: String) {
        connectionManager.connect(context, username, password)
    }

    fun getConnection(): XMPPTCPConnection? {
        return connectionManager.connection

    }

    fun isAuthenticated(): Boolean {
        // Authentication counts only while the connection is also up.
        return isConnected() && connectionManager.isAuthenticated()
    }

    fun isConnected(): Boolean {
        return connectionManager.isConnected()
    }

    fun registerLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(DestroyObserver())
    }

    fun handleDetails(xmppDetails: XmppDetails?, isFirst: Boolean) {
        xmppDetails?.let {
            // On the first set of details, the existing connection is dropped before the new
            // config is applied; null details change nothing.
            if (isFirst) disconnect()
            XmppConfigProvider.updateConfig(xmppDetails)
            XmppConnectionManager.connectXmpp(context)
        }
    }

    fun sendMessage(chatMessage: Messages) {
        connectionManager.sendChatMessage(chatMessage)
    }

    fun sendReadStatus(toUserId: String, orderId: String) {
        connectionManager.sendSeenConfirmation(toUserId, orderId)
    }

    fun sendChatState(state: ChatState?, toUserId: String, status: Int) {
        connectionManager.sendTypingStatus(state, toUserId, status)
    }

    private inner class DestroyObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
        }
    }

}
