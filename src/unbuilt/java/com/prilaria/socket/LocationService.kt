package com.prilaria.socket

/** Location updates while an order is being tracked (started by AppLocationManager). */
class LocationService : LocationUpdatesService() {

    override val notificationId: Int = NOTIFICATION_ID

    override val notificationText: String
        get() = getString(com.prilaria.R.string.app_name)

    companion object {
        /** AppLocationManager looks the notification up by this id (3). */
        const val NOTIFICATION_ID = 3
    }
}
