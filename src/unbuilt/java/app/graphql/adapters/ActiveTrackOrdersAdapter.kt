package app.graphql.adapters

import app.graphql.GetDropOffLocationQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Maps the "activeTrackOrders" field of Me to and from JSON, with each order read by
 * DetailsAndIdAdapter.
 */
object ActiveTrackOrdersAdapter : Adapter<GetDropOffLocationQuery.Me> {
    private val RESPONSE_NAMES = listOf(
        "activeTrackOrders",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDropOffLocationQuery.Me {
        var activeTrackOrders: List<GetDropOffLocationQuery.ActiveTrackOrder>? = null
        
        while (true) {
            // selectName returns the index of a known name in RESPONSE_NAMES; any other result
            // ends the loop, so the index cases must match that list's order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> activeTrackOrders = 
                        Adapters.nullable(Adapters.list(Adapters.obj(DetailsAndIdAdapter, isOptional = false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing or null activeTrackOrders is kept as null rather than rejected.
        return GetDropOffLocationQuery.Me(
        activeTrackOrders = activeTrackOrders
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDropOffLocationQuery.Me) {
        writer.name("activeTrackOrders")
        Adapters.nullable(Adapters.list(Adapters.obj(DetailsAndIdAdapter, isOptional = false))).toJson(writer, customScalarAdapters, value.activeTrackOrders)
    }

}
