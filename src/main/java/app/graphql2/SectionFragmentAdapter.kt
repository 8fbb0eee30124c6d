/*
 * Reads PromotionalComponentsHome.Section from one JSON object in two passes. The first pass reads
 * __typename and title; after rewinding, the second reads the fields ComponentsAdapter takes for
 * the promotional components response. Writing mirrors this: it emits both strings, then lets
 * ComponentsAdapter write its own fields into the same object rather than under a nested key.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object SectionFragmentAdapter : Adapter<PromotionalComponentsHome.Section> {

    private val RESPONSE_NAMES = listOf(
            "__typename",
            "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentsHome.Section {
        var __typename: String? = null
        var title: String? = null

        // Only __typename and title are taken in this loop; the rest of the object is read by
        // ComponentsAdapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The components fragment is read from the same object, so start over
        reader.rewind()

        // ComponentsAdapter is called without obj(), so it reads the current object rather than a
        // nested one. The reader must support rewind so that this pass starts again from the first
        // field.
        val promotionalComponentsResponse: PromotionalComponentsResponse = ComponentsAdapter.fromJson(reader, customScalarAdapters)

        return PromotionalComponentsHome.Section(
                __typename = __typename!!,
                title = title!!,
                promotionalComponentsResponse = promotionalComponentsResponse
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentsHome.Section) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        ComponentsAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentsResponse)
    }
}
