package messaging

import android.content.Context
import messagehandler.MessageHandler

class StubMessageHandler(context: Context) : MessageHandler {
    override fun handleMessageData(messageData: Map<String, String>) {
        TODO("Not yet implemented")
    }
}
