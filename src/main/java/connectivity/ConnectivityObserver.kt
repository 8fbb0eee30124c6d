/*
 * Contract for registering callbacks that hear about connectivity changes.
 */
package connectivity

interface ConnectivityObserver {
    interface Listener {
        fun onConnectivityChanged()
    }
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
}
