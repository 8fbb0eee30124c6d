/*
 * Provides a MessageCallback whose onMessage receives each message as a map of string keys to
 * string values.
 */
package messaging

import android.content.Context
import notification.MessageCallback

class StubMessageHandler(context: Context) : MessageCallback {
    override fun onMessage(messageData: Map<String, String>) {
        TODO("Not yet implemented")
    }
}
