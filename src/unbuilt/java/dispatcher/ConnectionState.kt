package dispatcher

/** State of the dispatcher socket as the channel listeners see it. */
enum class ConnectionState {
    NONE,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR
}
