/*
 * Maps integer banner action codes 0 to 6 to constants.
 */
package app.payment3

enum class BannerActionType(val value: Int) {
    TYPE_OTHER(0), TYPE_NO_ACTION(1), TYPE_SHOP(2), TYPE_SERVICE(3), TYPE_URL(4), TYPE_COUPON(5), TYPE_CATEGORY(
        6);

    companion object {
        @JvmStatic
        fun fromType(type: Int): BannerActionType {
            for (status in values()) {
                if (status.value == type) {
                    return status
                }
            }
            return TYPE_OTHER
        }
    }
}
