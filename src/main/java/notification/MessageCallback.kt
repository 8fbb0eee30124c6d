package notification

/**
 * Way to handle incoming push notifications.
 */
interface MessageCallback {
    /**
     * Invoked with the data of a received push notification.
     */
    fun onMessage(messageData: Map<String, String>)
}
