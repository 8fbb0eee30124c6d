package dispatcher

/** Receives the events a dispatcher socket delivers. */
interface DispatcherListener {
    fun onData(data: String)
}
