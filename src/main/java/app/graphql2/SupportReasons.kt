package app.graphql2

import app.graphql.input.SupportService

/**
 * The SupportReasons fragment model; its fields are the ones its adapters read and write.
 */
class SupportReasons {
    data class PrimaryReason(
        val id: String,
        val name: String,
        val service: SupportService,
        val nameEn: String
    )

}
