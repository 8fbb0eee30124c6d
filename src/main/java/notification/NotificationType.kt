package notification

/**
 * Only RIDE_HAILING and WEB_VIEW get dedicated handlers in NotificationHandlerFactory. All other
 * values use the default handler.
 */
enum class NotificationType {

    /**
     * Notification type used for ride hailing notifications.
     */
    RIDE_HAILING,

    /**
     * Notification type used for web-view notifications.
     */
    WEB_VIEW,

    /**
     * Default notification type used for generic
     * kind of notifications.
     */
    DEFAULT,

    /**
     * Notifications related to shopping.
     */
    SHOP,

    /**
     * Notifications related to orders.
     */
    ORDER,

    /**
     * Chat notifications.
     */
    CHAT,

    /**
     * Notifications for common purposes.
     */
    COMMON
}
