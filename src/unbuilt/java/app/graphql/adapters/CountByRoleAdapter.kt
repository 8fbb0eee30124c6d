package app.graphql.adapters

import app.graphql.CaltaVanDetailsQuery
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 * Both counts are nullable ints, so a missing key or an explicit null gives null rather than zero.
 */
object CountByRoleAdapter : Adapter<CaltaVanDetailsQuery.CourierRatings> {
    private val RESPONSE_NAMES = listOf("byBuyer", "byCourier")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaltaVanDetailsQuery.CourierRatings {
        var byBuyer: Int? = null
        var byCourier: Int? = null

        // Any field not in RESPONSE_NAMES ends the loop, after which the object is built from
        // whatever was read so far.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> byBuyer = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> byCourier = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CaltaVanDetailsQuery.CourierRatings(
            byBuyer = byBuyer,
            byCourier = byCourier,
        )
    }

    /**
     * Null counts are written as JSON null, so a read followed by a write keeps null and zero
     * apart.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaltaVanDetailsQuery.CourierRatings,
    ) {
        writer.name("byBuyer")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.byBuyer)

        writer.name("byCourier")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.byCourier)
    }
}
