package app.chat

/**
 * State of the XMPP chat connection, as XmppRepositoryImpl moves through connect, login and close.
 */
enum class ConnectionStatus {
    Disconnected,
    Connecting,
    Connected,
    LoggingIn,
    Authenticated,
    Failed
}
