package app.graphql.adapters

import app.graphql.HomeScreenQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import ha.Optional
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the query's variables. It can only serialize them, never parse them.
 */
object LocationInputAdapter : Adapter<HomeScreenQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery {
        // Variables are never read back from a response, so reaching this is a usage error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery) {
        // Only variables that were explicitly set are written
        if (value.latitude is Optional.Present) {
            writer.name("latitude")
            // Writes the value held inside the Optional. Fields that were left absent are skipped
            // entirely rather than sent as null.
            Adapters.e(Adapters.j).toJson(writer, customScalarAdapters, value.latitude)
        }
        if (value.longitude is Optional.Present) {
            writer.name("longitude")
            Adapters.e(Adapters.j).toJson(writer, customScalarAdapters, value.longitude)
        }
    }
}
