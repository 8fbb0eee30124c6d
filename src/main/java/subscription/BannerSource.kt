/*
 * Lists the places a subscription banner can be opened from, each with a tracking text, and maps a
 * raw string back to one of them.
 */
package subscription

enum class BannerSource(val clickTrackingSource:String) {
    HOME_SCREEN_BANNER("Subscription home banner clicked"),
    SERVICE_DETAIL_SCREEN("Subscription in-store banner clicked"),
    CHECKOUT_SCREEN("Subscription Checkout banner clicked"),
    PROFILE("Subscription profile banner Clicked"),
    DEEP_LINK("Deeplink clicked"),
    POST_SUBSCRIPTION_SCREEN(""),
    NON_M4B_ORDER_SCREEN(""),
    NOTIFICATION_CLICKED("Notification clicked"),
    NAVIGATION_BUTLER_HOME_SCREEN("butler_home_screen"),
    NAVIGATION_NEW_HOME_SCREEN("new_home_screen");

    companion object {
        /**
         * Null, empty or whitespace-only input returns null without scanning the entries.
         */
        fun findByName(value: String?): BannerSource? {
            if (value.isNullOrBlank()) return null

            // Matches the constant's name case-insensitively, not its tracking text, so "profile"
            // finds PROFILE but "Deeplink clicked" finds nothing, and no match also gives null.
            return BannerSource.entries.find { it.name.equals(value, true) }
        }


    }
}
