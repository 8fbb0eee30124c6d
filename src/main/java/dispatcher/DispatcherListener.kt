package dispatcher

/** Receives what arrives on a dispatcher channel: each message's JSON and the socket's state. */
interface DispatcherListener {

    fun onData(data: String)

    fun onStateChanged(state: ConnectionState)
}
