/*
 * Mirrors the schema's BannerTypeEnum values as Kotlin constants, decoding any unmatched string to
 * UNKNOWN__.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class BannerType(val rawValue: String) {
    HOME_SCREEN_BANNER("HOME_SCREEN_BANNER"),
    PROFILE("PROFILE"),
    WELCOME_SUBSCRIBER("WELCOME_SUBSCRIBER"),
    SERVICE_DETAIL_SCREEN("SERVICE_DETAIL_SCREEN"),
    CHECKOUT("CHECKOUT"),
    NON_M4B("NON_M4B"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema type is named BannerTypeEnum while the Kotlin class is BannerType, so look up
         * the schema by this descriptor name rather than the class name.
         */
        val descriptor = EnumType("BannerTypeEnum",
            listOf("HOME_SCREEN_BANNER", "PROFILE", "WELCOME_SUBSCRIBER", "SERVICE_DETAIL_SCREEN", "CHECKOUT", "NON_M4B")
        )

        fun fromRawValue(rawValue: String): BannerType = BannerType.values().find { it.rawValue == rawValue } ?: BannerType.UNKNOWN__
    }
}
