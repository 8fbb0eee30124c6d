/*
 * Converts PromotionalComponentsListing, whose only field is an optional section object, handing
 * that object to TypenameTitleAdapter in both directions.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object SectionAdapter2 : Adapter<PromotionalComponentsListing> {
    private val FIELD_NAMES = listOf("section")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PromotionalComponentsListing {
        var section: PromotionalComponentsListing.Section? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The section is read through the buffered obj(true) wrapper and may be absent or
                // null, which leaves section null instead of failing.
                0 -> section = TypenameTitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PromotionalComponentsListing(
                section = section
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PromotionalComponentsListing
    ) {
        // The key is written even when section is null, producing "section": null, and the same
        // obj(true) wrapping is used as in fromJson.
        writer.name("section")
        TypenameTitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
    }
}
