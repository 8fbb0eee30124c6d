/*
 * Mirrors the seven values of the OfferStatus GraphQL enum, plus UNKNOWN__ for strings this client
 * does not recognise.
 */
package app.graphql.input





import com.apollographql.apollo3.api.EnumType
enum class OfferStatus(val rawValue: String) {
    PENDING("PENDING"),
    ACCEPT("ACCEPT"),
    REJECT("REJECT"),
    WITHDRAW("WITHDRAW"),
    EXPIRED("EXPIRED"),
    SUPERSEDE("SUPERSEDE"),
    CANCEL("CANCEL"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val descriptor = EnumType("OfferStatus",
            listOf("PENDING", "ACCEPT", "REJECT", "WITHDRAW", "EXPIRED", "SUPERSEDE", "CANCEL")
        )

        /**
         * Linear search over values(); the first constant whose rawValue equals the input is
         * returned, otherwise UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): OfferStatus = OfferStatus.values().find { it.rawValue == rawValue } ?: OfferStatus.UNKNOWN__
    }
}
