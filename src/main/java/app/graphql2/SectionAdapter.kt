/*
 * Converts PromotionalComponentsHome, whose single optional section is handled by
 * SectionFragmentAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object SectionAdapter : Adapter<PromotionalComponentsHome> {
    private val RESPONSE_NAMES = listOf("section")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentsHome {
        var _section: PromotionalComponentsHome.Section? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) uses Apollo's buffered object form, which reads the whole section
                // object before SectionFragmentAdapter parses it; nullable() makes a null or
                // absent section yield section = null.
                0 -> _section = SectionFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PromotionalComponentsHome(
            section = _section,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentsHome) {
        writer.name("section")
        // Writing uses the same buffered, nullable wrapper, so a null section comes out as JSON
        // null.
        SectionFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.section)
    }
}
