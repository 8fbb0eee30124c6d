/*
 * Lists the targets named by the BannerTarget GraphQL enum as Kotlin constants.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class BannerTarget(val rawValue: String) {
    EMPTY("EMPTY"),
    SERVICE("SERVICE"),
    CATEGORY("CATEGORY"),
    WEBPAGE("WEBPAGE"),
    COUPON("COUPON"),
    TAG("TAG"),
    CUSTOM("CUSTOM"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema list leaves out UNKNOWN__, which serves only as the client-side result for
         * strings that match no other rawValue.
         */
        val descriptor = EnumType("BannerTarget",
            listOf("EMPTY", "SERVICE", "CATEGORY", "WEBPAGE", "COUPON", "TAG", "CUSTOM")
        )

        fun fromRawValue(rawValue: String): BannerTarget = BannerTarget.values().find { it.rawValue == rawValue } ?: BannerTarget.UNKNOWN__
    }
}
