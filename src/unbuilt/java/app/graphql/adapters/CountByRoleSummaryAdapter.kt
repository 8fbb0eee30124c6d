package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Same shape as CountByRoleAdapter but builds StoreRatings; both counts may be null and nothing
 * here is required.
 */
object CountByRoleSummaryAdapter : Adapter<CaltaVanDetailsQuery.StoreRatings> {
    
    private val RESPONSE_NAMES = listOf("byBuyer", "byCourier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.StoreRatings {
        var byBuyer: Int? = null
        var byCourier: Int? = null

        // The case numbers follow RESPONSE_NAMES: 0 is byBuyer and 1 is byCourier.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> byBuyer = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> byCourier = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No assertions here, so an empty object yields StoreRatings with both counts null.
        return CaltaVanDetailsQuery.StoreRatings(
            byBuyer = byBuyer,
            byCourier = byCourier
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.StoreRatings) {
        writer.name("byBuyer")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)

        writer.name("byCourier")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
    }
}
