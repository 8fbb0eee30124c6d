/*
 * Decodes a HomeScreenQuery.PromotionalComponent. Its __typename is read directly, and its
 * PromotionalComponentFields come from ServiceAdapter3 reading the same object again. The rewind
 * between the two reads is required. toJson writes the typename followed by ServiceAdapter3's
 * fields into the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.HomeScreenQuery
import app.graphql2.PromotionalComponentFields
import app.graphql2.ServiceAdapter3

object TypenameFragmentAdapter : Adapter<HomeScreenQuery.PromotionalComponent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenQuery.PromotionalComponent {
        var __typename: String? = null

        // The loop repeats only while the next selected name is __typename; if that name is
        // missing, the slot stays null and the !! below throws.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val promotionalComponentFields: PromotionalComponentFields = ServiceAdapter3.fromJson(reader, customScalarAdapters)

        return HomeScreenQuery.PromotionalComponent(
            __typename = __typename!!,
            promotionalComponentFields = promotionalComponentFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenQuery.PromotionalComponent
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // This is written with no field name, so its fields join __typename in the current object.
        ServiceAdapter3.toJson(writer, customScalarAdapters, value.promotionalComponentFields)
    }

    private val RESPONSE_FIELDS = listOf("__typename")
}
