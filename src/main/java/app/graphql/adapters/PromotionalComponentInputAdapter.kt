/*
 * Writes PromotionalComponentQuery's single required variable, promotionalComponentId, as a
 * string. Reading this type back throws, because variables only go from client to server.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PromotionalComponentQuery

object PromotionalComponentInputAdapter : Adapter<PromotionalComponentQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentQuery) {
        // Emits only the name/value pair, so the enclosing object must already be open when toJson
        // is called.
        writer.name("promotionalComponentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentId)
    }
}
