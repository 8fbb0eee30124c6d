/*
 * Serializes the variables of SaveIxriVioMutation as one "input" entry whose object body comes
 * from OrderTypeInputAdapter. Deserialization is refused, because these are request-only values.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SaveIxriVioMutation
import app.graphql.adapter.OrderTypeInputAdapter

object MutationInputAdapter : Adapter<SaveIxriVioMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveIxriVioMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveIxriVioMutation) {
        // Only the name/value pair is emitted. obj() adds the braces around the nested input,
        // while the caller must already have the outer object open.
        writer.name("input")
        OrderTypeInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
