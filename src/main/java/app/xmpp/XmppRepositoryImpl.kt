/*
 * Manages a single Smack XMPP TCP connection: connect stores the credentials, builds and opens a
 * connection, then handleConnectionResult attaches listeners and starts login. The class registers
 * itself as the connection listener, so Smack callbacks update the status flow, send broadcasts,
 * and on close or error release the login lock and launch cleanup. One Mutex runs connect and
 * cleanupConnection one at a time. The same Mutex also acts as a login gate, held with the owner
 * "Login" until the login result arrives or the connection goes away. Incoming stanzas go to
 * chatHandler on ioCoroutineScope, and outgoing messages, seen confirmations and typing states use
 * that same handler.
 */
package app.xmpp

import android.content.Context

import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.XmppConnectionManager

import app.chat.ConnectionStatus
import app.chat.MessageRepository
import app.common.AppConstants
import app.common.Logger
import app.common.Utils
import app.extensions.executeWithFallback
import app.extensions.notNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.jivesoftware.smack.AbstractXMPPConnection
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.sm.StreamManagementException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceipt
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest
import org.jivesoftware.smackx.xevent.packet.MessageEvent
import org.jivesoftware.smackx.xevent.provider.MessageEventProvider
import org.jivesoftware.smackx.ping.android.ServerPingWithAlarmManager
import org.jxmpp.jid.Jid

import java.io.IOException

import kotlin.coroutines.CoroutineContext

/**
 * establishNewConnection adds this object to each new connection as its ConnectionListener, so the
 * overrides below run on Smack's threads rather than inside connect's coroutine.
 */
class XmppRepositoryImpl(
    private val objUtils: Utils, private val coroutineScope: CoroutineScope,
    private val ioCoroutineScope: CoroutineScope
) : ConnectionListener, ReconnectionListener {

    private val logTag: String = "XmppRepositoryImpl "
    /**
     * A var because connectionClosed and connectionClosedOnError replace it with a fresh Mutex;
     * holders and waiters of the previous instance are not carried over to the new one.
     */
    private var mutex: Mutex = Mutex()
    /**
     * Written by onLoginResult and read inside lockMutex's launched coroutine after it acquires
     * the lock, so a login result that arrives before the lock is held still leads to its release.
     */
    @Volatile
    private var loginResultReceived = false
    /**
     * Empty until the first connect call; storeCredentials sets both under the mutex, and the
     * session tracker uses username as its key.
     */
    private var username: String = ""
    private var password: String = ""
    /**
     * Starts as Disconnected; isConnectingOrConnected reads it to reject repeated connect calls.
     */
    private val statusFlow = MutableStateFlow<ConnectionStatus>(ConnectionStatus.Disconnected)
    val status: ConnectionStatus get() = statusFlow.value
    private val sessionHelper:XmppActiveConnectionTracker by lazy { XmppActiveConnectionTracker() }
    private val configBuilderFactory:XmppConnectionConfigProvider by lazy { XmppConnectionConfigProvider() }
    var connection: XMPPTCPConnection? = null
    private val messageRepository: MessageRepository by lazy {
        MessageRepository(
            PrilariaApp.getInstance().sessionManager.getPrefs(),
            configBuilderFactory, XmppConfigProvider
        )
    }
    private val sessionController: XmppAuthenticationManager by lazy {
        XmppAuthenticationManager(
            messageRepository,
            object : XmppAuthenticationManager.LoginListener {
                override fun onLoginResult(isSuccess: Boolean) {
                    // Set before unlockMutex: if lockMutex has not yet acquired the lock,
                    // unlockMutex finds nothing held and only logs, and the pending lock coroutine
                    // then sees this flag and releases itself.
                    loginResultReceived = true
                    unlockMutex("Login")
                    if (isSuccess) {
                        setStatus(ConnectionStatus.Authenticated)
                    } else {
                        setStatus(ConnectionStatus.Failed)
                        XmppConnectionManager.disconnectXmpp()
                    }
                }
            })
    }
    private val stanzaFactory: XmppTypingStatusSender by lazy {
        XmppTypingStatusSender(
            DefaultXmppJidFactory(),
            messageBuilder = StanzaBuilder.buildMessage()
        )
    }
    private val reconnectPolicy: ChatStatusBroadcaster by lazy { ChatStatusBroadcaster(DefaultExtensionValueExtractor()) }

    /**
     * Each key is an element name and namespace pair. ProviderManager is a static registry, so the
     * providers apply to every connection, and each successful connect registers the same keys
     * again.
     */
    private fun registerExtensionProviders() {
        listOf(
            Pair("received", "urn:xmpp:receipts") to DeliveryReceipt.Provider(),
            Pair("request", DeliveryReceiptRequest().namespace) to DeliveryReceiptRequest.Provider(),
            Pair("x", MessageEvent().namespace) to MessageEventProvider(),
            Pair("orderID", "orderID:namespace") to CustomExtensionProvider(),
            Pair("status", "status:namespace") to CustomExtensionProvider()
        ).forEach { (key, provider) ->
            ProviderManager.addExtensionProvider(key.first, key.second, provider)
        }
    }

    private val chatHandler: XmppDataManager by lazy {
        XmppDataManager(
            context = objUtils.context,
            utils = objUtils, xmppTypingStatusSender = stanzaFactory, xmppTypingStatusProcessor = reconnectPolicy
        )
    }

    /**
     * Runs only after connect() has returned and the success callback has fired, so provider
     * registration can happen after handleConnectionResult has already been launched.
     */
    private fun configureConnection(config: XMPPTCPConnectionConfiguration.Builder) {
        registerExtensionProviders()
    }

    /**
     * Uses the connection field rather than the callback's argument; authenticated calls this, and
     * a null field is only logged.
     */
    private fun configurePingManager() {
        connection?.let {
            PingManager.getInstanceFor(it).pingInterval = 56
        } ?: Logger.error("Connection is null, unable to configure PingManager.")
    }



    /**
     * Kept in a field so that each postConnectionConfig call passes the same listener instance to
     * Smack.
     */
    private val stanzaListener =
        StanzaListener { packet: Stanza -> onStanzaReceived(packet) }

    /**
     * Smack calls a sync listener on its own thread; launching moves processing onto
     * ioCoroutineScope, where separate packets may be handled concurrently.
     */
    private fun onStanzaReceived(fullJid: Stanza) {
        ioCoroutineScope.launch {
            chatHandler.processPacket(fullJid)
        }
    }


    /**
     * With AutoReceiptMode.always, Smack answers every incoming message that asks for a receipt; a
     * null connection is skipped silently.
     */
    private fun registerReceiptListener(connection: AbstractXMPPConnection?) {
        connection?.let {
            DeliveryReceiptManager.getInstanceFor(it)
                .apply {
                    autoReceiptMode = DeliveryReceiptManager.AutoReceiptMode.always
                    addReceiptReceivedListener(::onReceiptReceived)
                }
        }
    }

    /**
     * Its signature matches the receipt listener callback, so it is passed as a function
     * reference; it only prints the sender and id.
     */
    private fun onReceiptReceived(from: Jid, to: Jid, receiptId: String, receipt: Stanza) {
        println("Delivery receipt received from: $from for message ID: $receiptId")
    }


    /**
     * Drops any tracked session for the stored username, then builds a config from
     * XmppConfigProvider.currentConfig plus the credentials. The new connection goes into the
     * field before connecting. Any exception reaching the catches below sets Disconnected and
     * reports false.
     */
    private suspend fun establishNewConnection(onConnectionResult: (Boolean) -> Unit) {
        // Ensure previous resources are disconnected
        sessionHelper.disconnectUser(username)

        try {
            // Build the connection configuration
            val config = configBuilderFactory.createConfiguration(
                XmppConfigProvider.currentConfig,
                username, password
            )

            // Initialize a new XMPP TCP connection
            val newConnection = XMPPTCPConnection(config.build()).apply {
                // Assigned before connect(), so isConnected, the listener callbacks and cleanup
                // all see this instance while the handshake is in progress.
                this@XmppRepositoryImpl.connection = this
            }


            // Perform the connection
            executeWithFallback(
                task = newConnection.notNull {
                    // Stream management and resumption are set on the instance before connect() so
                    // they apply to this session.
                    setUseStreamManagement(true)
                    setUseStreamManagementResumption(true)
                    // Added before connect() so the connected callback fires for this connection.
                    addConnectionListener(this@XmppRepositoryImpl)
                    connect()
                },
                fallback = {
                    setStatus(ConnectionStatus.Disconnected)
                    onConnectionResult(false)
                })


            // Notify success and configure the connection
            onConnectionResult(true)
            configureConnection(config)
        } catch (e: XMPPException) {
            // The three catches are ordered from most to least specific, and each has the same
            // outcome: Disconnected status and a false result.
            logError("XMPP Exception: ${e.message}")
            setStatus(ConnectionStatus.Disconnected)
            onConnectionResult(false)
        } catch (e: IOException) {
            logError("IOException: ${e.message}")
            setStatus(ConnectionStatus.Disconnected)
            onConnectionResult(false)
        } catch (e: Exception) {
            logError("Unexpected error: ${e.message}")
            setStatus(ConnectionStatus.Disconnected)
            onConnectionResult(false)
        }
    }

    /**
     * The username and password parameters shadow the fields. Example: connected=true, socket up,
     * not yet authenticated → session controller configured, listeners attached, status LoggingIn,
     * "Login" lock requested, login started. With connected=false, only the first-launch broadcast
     * can happen.
     */
    private suspend fun handleConnectionResult(
        connected: Boolean,
        username: String,
        password: String,
        coroutineContext: CoroutineContext
    ) {

        if (connected) {
            connection?.let {
                sessionController.configure(
                    connection = it, username, password, coroutineContext
                )
            }
            // postConnectionConfig launches its own coroutine, so stanza and receipt listeners may
            // be attached after login has begun.
            postConnectionConfig(connection)
        }
        if (connected && !isAuthenticatedConnection()) {
            setStatus(ConnectionStatus.LoggingIn)
            // This lock is taken with the owner "Login" and is released only through
            // unlockMutex("Login"), by onLoginResult, a connection close, a reconnection
            // failure or cleanup. lockMutex launches the lock on ioCoroutineScope, so this returns
            // before the lock is actually held.
            loginResultReceived = false
            lockMutex("Login")
            sessionController.login()
        }

        // Checked whether or not the connection succeeded.
        if (AppConstants.isFirstLaunch) {
            objUtils.broadcast("broadcaset_connection_disconnection")
        }
    }

    /**
     * Authenticated, Disconnected and Failed pass the early check; Connected, Connecting and
     * LoggingIn return at once. The check runs outside the mutex, and the mutex then runs the
     * coroutine bodies one after another.
     */
    fun connect(context: Context, username: String, password: String) {
        // Check if already connected
        if (isConnectingOrConnected()) return

        // Launch a coroutine for background execution
        coroutineScope.launch(Dispatchers.IO) {
            // Ensure thread-safe access using a mutex lock
            mutex.withLock {
                // Update status to connecting
                setStatus(ConnectionStatus.Connecting)


                // Store user credentials for future use
                storeCredentials(username, password)

                // Validate the configuration
                if (XmppConfigProvider.currentConfig.isValid) {
                    // Establish a new connection or reuse an existing one
                    if (!isConnected()) {
                        // The result is handled in a child of the outer launch, not inside
                        // withLock. It may start while this body still holds the mutex, and the
                        // "Login" lock request then waits until that body releases it.
                        establishNewConnection { connected ->
                            // Handle connection result in another coroutine
                            launch {
                                // This coroutineContext is the child coroutine's context, and it
                                // is passed to the session controller.
                                handleConnectionResult(
                                    connected, username, password, coroutineContext
                                )
                            }
                        }
                    } else {
                        // Reuse path: the socket is already open. A login is started if it is not
                        // yet authenticated; otherwise the status is just set to Authenticated
                        // again.
                        if (!isAuthenticatedConnection()) {
                            handleConnectionResult(true, username, password, coroutineContext)
                        } else {
                            setStatus(ConnectionStatus.Authenticated)
                        }
                    }
                } else {
                    // Log error for invalid configuration
                    Logger.error("XMPP configuration is invalid.")
                    // An invalid configuration leaves the current connection untouched and only
                    // resets the status.
                    setStatus(ConnectionStatus.Disconnected)
                }
            }
        }
    }

    /**
     * Authenticated is left out on purpose, so an authenticated client can call connect again and
     * fall through to the reuse path.
     */
    private fun isConnectingOrConnected(): Boolean {
        val currentStatus = status
        return setOf(
            ConnectionStatus.Connected,
            ConnectionStatus.Connecting,
            ConnectionStatus.LoggingIn
        ).contains(currentStatus)
    }

    /**
     * Gives the same answer as isConnectedSocket; both return false when the connection is null.
     */
    private fun isSocketConnected(): Boolean {
        return if (connection?.isConnected == true) true else false
    }

    /**
     * Example: a StreamErrorException with message "host-unknown" → true. Any other exception
     * type, or a null message, → false.
     */
    private fun isHostUnknownError(e: Exception): Boolean {
        if (e is XMPPException.StreamErrorException) {
            e.message?.let {
                if (it.contains("host-unknown", true)) return true
            }

        }
        return false
    }


    /**
     * Requires both an open socket and Smack's authenticated flag on the current connection.
     */
    private fun isAuthenticatedConnection(): Boolean {
        return isConnectedSocket() && (connection?.isAuthenticated == true)
    }


    fun isConnected(): Boolean {
        return isSocketConnected()
    }

    fun isAuthenticated(): Boolean {
        return isAuthenticatedConnection()
    }


    private fun isConnectedSocket(): Boolean {
        return connection?.isConnected == true
    }

    private fun logError(message: String) {
        Logger.error("XmppRepo: $message")
    }

    /**
     * The filter accepts every stanza, so all of them reach onStanzaReceived. The connection is
     * then tracked under the username field's value at run time, which is what disconnectUser and
     * removeActiveConnection look up.
     */
    private fun postConnectionConfig(connection: XMPPTCPConnection?) {
        connection?.let {

            ioCoroutineScope.launch {

                it.replyTimeout = 600000000L
                it.addSyncStanzaListener(stanzaListener, AcceptAllStanzaFilter())

                registerReceiptListener(connection)
                ServerPingWithAlarmManager.getInstanceFor(it).setEnabled(true)
                // Track the active connection
                sessionHelper.addActiveConnection(username, it)



            }
        }
    }


    /**
     * Called from authenticated only for non-resumed sessions. It sends an acknowledgement,
     * requests one, and sets the static defaults for later connections. The listed exceptions are
     * logged; any other exception is rethrown into the authenticated callback.
     */
    private fun configureStreamManagement(connection: XMPPTCPConnection?) {
        connection?.apply {
            try {
                // Configure stream management settings
                setUseStreamManagement(true)
                setUseStreamManagementResumption(true)

                sendSmAcknowledgement()
                requestSmAcknowledgement()

                // Set defaults for future connections
                XMPPTCPConnection.setUseStreamManagementDefault(true)
                XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
            } catch (e: Exception) {
                when (e) {
                    is SmackException.NotConnectedException,
                    is StreamManagementException.StreamManagementNotEnabledException,
                    is InterruptedException -> {
                        Logger.error("$logTag Stream Management Error: ${e.message}")
                        if (e is InterruptedException) {
                            // Catching InterruptedException clears the thread's interrupt flag, so
                            // it is set again here.
                            Thread.currentThread().interrupt()
                        }
                    }

                    else -> throw e // Unexpected exception
                }
            }
        } ?: Logger.warn("$logTag Connection is null, cannot configure Stream Management.")
    }

    /**
     * When resumed is true, the stream was resumed with stream management, so its setup is
     * skipped; the ping manager is configured either way.
     */
    override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
        Logger.debug(
            logTag + "authenticated=====connected:" + isConnectedSocket() + "authenticated:" + isAuthenticatedConnection()
        )

        setStatus(ConnectionStatus.Authenticated)

        configurePingManager()

        if (!resumed) {
            configureStreamManagement(connection as XMPPTCPConnection?)
        }

        objUtils.broadcast("broadcaset_connection_disconnection")
    }

    /**
     * Connected means the socket is open but not yet logged in; the shop-mode flag is reset on
     * every new connection.
     */
    override fun connected(connection: XMPPConnection?) {

        Logger.debug(
            logTag + " connected=====" + "connected:" + isConnectedSocket() + "authenticated:" + isAuthenticatedConnection()
        )
        AppConstants.isShopMode = false

        setStatus(ConnectionStatus.Connected)

        objUtils.broadcast("broadcaset_connection_disconnection")
    }

    /**
     * The order is status, broadcast, "Login" release, then cleanup launch, then a new mutex. The
     * cleanup coroutine reads the mutex field when it runs, which may already be the replacement.
     */
    override fun connectionClosed() {
        setStatus(ConnectionStatus.Disconnected)
        Logger.debug(
            logTag + "connectionClosedconnected:" + isConnectedSocket() + "authenticated:" + isAuthenticatedConnection()
        )

        objUtils.broadcast("broadcaset_connection_disconnection")
        unlockMutex("Login")
        cleanupConnection()
        mutex=  Mutex()

    }

    /**
     * The "Login" lock is released and cleanup launched before the error is classified. Example: a
     * host-unknown stream error is only logged; any other error asks XmppConnectionManager to
     * connect again, replaces the mutex and broadcasts.
     */
    override fun connectionClosedOnError(e: Exception?) {
        setStatus(ConnectionStatus.Disconnected)
        Logger.error(
            logTag + "connectionClosedOnError======" + "exception:" + e!!.message + "connected:" + isConnectedSocket() + "authenticated:" + isAuthenticatedConnection()
        )

        unlockMutex("Login")
        unlockMutex(null)
        cleanupConnection()

        if (isHostUnknownError(e)) {
            logError("${logTag}Negative case - Host unknown error encountered.")
        } else {

            XmppConnectionManager.connectXmpp(objUtils.context)
            mutex = Mutex()
            objUtils.broadcast("broadcaset_connection_disconnection")
        }
    }


    /**
     * chatHandler is created lazily on first use, with the context from objUtils.
     */
    fun sendChatMessage(chatMessage: Messages) {
        chatHandler.sendMessage(chatMessage)
    }

    fun sendSeenConfirmation(toUserId: String, orderId: String) {
        chatHandler.sendMessageSeenConfirmation(toUserId, orderId)
    }

    fun sendTypingStatus(state: ChatState?, toUserId: String, status: Int) {
        chatHandler.sendTypingStatus(state, toUserId, status)
    }

    /**
     * Only logs the delay.
     */
    override fun reconnectingIn(seconds: Int) {
        Logger.error("${logTag}XmppUtil reconnectingIn === =seconds:$seconds")
    }

    /**
     * Leaves the status unchanged, then releases the "Login" lock, launches cleanup and
     * broadcasts.
     */
    override fun reconnectionFailed(e: Exception?) {
        Logger.error(
            "${logTag}reconnectionFailed=====" + "exception:" + e?.message + "connected:" + isConnectedSocket() + "authenticated:" + isAuthenticatedConnection()
        )
        unlockMutex("Login")
        cleanupConnection()
        objUtils.broadcast("broadcaset_connection_disconnection")
    }

    private fun storeCredentials(username: String, password: String) {
        this.username = username
        this.password = password
    }

    /**
     * Returns as soon as the coroutine is launched, without holding anything. The launched
     * coroutine skips locking if the owner already holds the lock, and otherwise suspends until
     * the lock is free. A "Login" lock acquired after the login result has already come in is
     * released at once.
     */
    private suspend fun lockMutex(owner: Any?) {
        ioCoroutineScope.launch {
            try {
                // If we are already holding the lock, skip locking again
                if (owner != null && mutex.holdsLock(owner)) {
                    Logger.debug(
                        "XmppRepositoryImpl : Mutex already locked by this owner | Owner: $owner"
                    )
                    return@launch
                }

                mutex.lock(owner)
                Logger.debug(
                    "XmppRepositoryImpl : Locked mutex successfully | Owner: $owner"
                )
                if (owner == "Login" && loginResultReceived) unlockMutex(owner)
            } catch (e: IllegalStateException) {
                Logger.error(
                    "XmppRepositoryImpl : Failed to lock mutex: ${e.message} | Owner: $owner"
                )
            } catch (e: Exception) {
                Logger.error(
                    "XmppRepositoryImpl : Unexpected error occurred: ${e.message} | Owner: $owner"
                )
            }
        }
    }

    /**
     * MutableStateFlow ignores a value equal to the current one, so repeated identical statuses do
     * not notify collectors.
     */
    private fun setStatus(newStatus: ConnectionStatus) {
        statusFlow.value = newStatus
    }

    /**
     * Read and written only inside mutex.withLock in cleanupConnection.
     */
    private var cleanupInProgress = false // Cleanup state

    private var reconnectionManager: ReconnectionManager? = null

    /**
     * withLock waits while any owner holds the mutex, including "Login"; this is why callers
     * release "Login" before calling this. The "Login" unlock at the end runs after the locked
     * block has finished.
     */
    fun cleanupConnection() {
        ioCoroutineScope.launch {
            mutex.withLock {
                if (!cleanupInProgress) {
                    cleanupInProgress = true // Set cleanup in progress
                    try {
                        // Disconnects only an open connection, but clears the field and the
                        // tracked session in every case.
                        connection?.takeIf { it.isConnected }?.disconnect()
                        connection = null
                        reconnectionManager = null
                        sessionHelper.removeActiveConnection(username)


                    } catch (e: Exception) {
                        Logger.errorWithThrowable("Cleanup connection failed: ${e.message}", e)
                    } finally {
                        cleanupInProgress = false // Reset cleanup in progress
                    }
                }
            }
            unlockMutex("Login") // Ensure the login lock is released
        }
    }

    /**
     * Can be called from non-suspending callbacks. It unlocks only when the given owner holds the
     * lock; otherwise it logs. A null owner is skipped, and exceptions are logged rather than
     * thrown.
     */
    private fun unlockMutex(owner: Any?) {
        owner?.let { it ->
            try {
                // Attempt to unlock the mutex if this owner holds it
                if (mutex.isLocked && mutex.holdsLock(it)) {
                    mutex.unlock(it)
                    Logger.debug(
                        "XmppRepositoryImpl : Unlocked mutex successfully | Owner: $it"
                    )
                } else {
                    Logger.error(
                        "XmppRepositoryImpl : Mutex was not locked by $it, skipping unlock"
                    )
                }
            } catch (e: IllegalStateException) {
                Logger.error(
                    "XmppRepositoryImpl : Failed to unlock mutex:  ${e.message}  | Owner: $it"
                )
            } catch (e: Exception) {
                Logger.errorWithThrowable(
                    "XmppRepositoryImpl : Unexpected error while unlocking mutex:  ${e.message}  | Owner: $it",
                    e
                )
            }
        }
    }






}
