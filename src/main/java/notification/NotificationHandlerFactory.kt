package notification

import android.content.Context
import app.push2.NotificationHandler
import generic.DefaultMessageHandler
import messaging.StubMessageHandler

/**
 * Handler factory responsible for providing specific message handlers
 * for received messages.
 *
 * Allows caching message handlers used by the client in case if such handler not yet instantiated before.
 */
class NotificationHandlerFactory(private val context: Context) {

    /**
     * Cached message handlers per [NotificationType]
     */
    private val handlers = LinkedHashMap<NotificationType, MessageCallback>()

    /**
     * @return cached message handler instance for given [type]
     * if such was already instantiated before.
     *
     * In case if handler is not yet instantiated, new instance is created and then cached in
     * map of [handlers].
     */
    fun handlerFor(type: NotificationType): MessageCallback {
        // Each type's handler is built once. Later calls return the same cached instance.
        return handlers[type] ?: run {
            // Every type other than RIDE_HAILING and WEB_VIEW gets its own DefaultMessageHandler,
            // cached separately per type.
            val handler: MessageCallback = when (type) {
                NotificationType.RIDE_HAILING -> NotificationHandler(context)
                NotificationType.WEB_VIEW -> StubMessageHandler(context)
                // default, generic and all other handlers.
                else -> DefaultMessageHandler(context)
            }
            handlers[type] = handler
            return handler
        }
    }

}
