package app.graphql.adapters

import app.graphql.PromotionalComponentQuery
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Serializes only the query's variables. Parsing this type is unsupported.
 */
object PromotionalComponentInputAdapter : Adapter<PromotionalComponentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentQuery) {
        // promotionalComponentId is always written, using the non-null string adapter.
        writer.name("promotionalComponentId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentId)
    }
}
