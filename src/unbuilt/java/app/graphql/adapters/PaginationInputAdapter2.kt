package app.graphql.adapters

import app.graphql.GetCityZonesQuery
import app.graphql.adapter.LocationInputAdapter2
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * This only serializes the query's variables. Any attempt to read them back throws.
 */
object PaginationInputAdapter2: Adapter<GetCityZonesQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCityZonesQuery
    ) {
        // currentPosition is always written.
        writer.Y("currentPosition")
        Adapters.d(LocationInputAdapter2).toJson(writer, customScalarAdapters, value.currentPosition)
        // first and after are optional. Their keys are written only when the value is
        // Optional.Present, so an absent value never sends a key.
        if (value.first is Optional.Present) {
            writer.Y("first")
            // first uses adapter k and after uses adapter i, and both are wrapped by e for
            // Optional values.
            Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.first)
        }
        if (value.after is Optional.Present) {
            writer.Y("after")
            Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.after)
        }
    }

}
