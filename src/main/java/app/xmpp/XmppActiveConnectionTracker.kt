/*
 * Keeps one XMPP TCP connection per username and disconnects or forgets it on request. Writes run
 * under a coroutine mutex on top of a concurrent map; reads do not lock. Adding a connection for a
 * username already present replaces the earlier entry without disconnecting it.
 */
package app.xmpp

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import java.util.concurrent.ConcurrentHashMap

class XmppActiveConnectionTracker {

    private val connectionsByUsername = ConcurrentHashMap<String, XMPPTCPConnection>()
    private val mutex = Mutex()

    private fun getConnection(username: String): XMPPTCPConnection? {
        return connectionsByUsername[username]
    }

    suspend fun addActiveConnection(username: String, connection: XMPPTCPConnection) {
        mutex.withLock {
            connectionsByUsername[username] = connection
        }
    }

    suspend fun disconnectUser(username: String) {
        val connection = getConnection(username)

        connection?.let {
            if (it.isConnected) {
                it.disconnect()
            }
            mutex.withLock {
                // The two-argument remove deletes the entry only while it still maps to this
                // connection, so a connection added for the same user meanwhile is kept.
                connectionsByUsername.remove(username, it)
            }
        }
    }

    suspend fun removeActiveConnection(username: String) {
        mutex.withLock {
            connectionsByUsername.remove(username)
        }
    }
}
