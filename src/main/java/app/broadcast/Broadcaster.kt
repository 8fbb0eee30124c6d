/*
 * Contract for firing a named broadcast action with no extra data.
 */
package app.broadcast

interface Broadcaster {
    fun sendBroadcast(broadcastAction: String)
}
