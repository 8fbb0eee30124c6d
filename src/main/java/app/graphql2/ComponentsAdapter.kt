/*
 * Decodes a PromotionalComponentsResponse whose only field, components, is an optional list of
 * optional component objects, and encodes it back the same way.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object ComponentsAdapter : Adapter<PromotionalComponentsResponse> {
    private val FIELD_NAMES = listOf("components")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentsResponse {
        var components: List<PromotionalComponentsResponse.Component?>? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // The adapter chain reads outward. obj(true) buffers each component object before
            // ComponentAdapter reads it, nullable() allows null entries, list() reads the array,
            // and the outer nullable() allows the whole field to be null. A missing field also
            // leaves components null.
            components = ComponentAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        }
        return PromotionalComponentsResponse(components)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentsResponse) {
        writer.name("components")
        ComponentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.components)
    }
}
