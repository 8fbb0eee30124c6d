package com.prilaria.socket

/** Location updates while the courier is online (started by AppLocationManager). */
class ActiveCourierService : LocationUpdatesService() {

    override val notificationId: Int = getNotificationId()

    override val notificationText: String
        get() = getString(com.prilaria.R.string.app_name)

    companion object {
        private const val NOTIFICATION_ID = 4

        fun getNotificationId(): Int = NOTIFICATION_ID
    }
}
