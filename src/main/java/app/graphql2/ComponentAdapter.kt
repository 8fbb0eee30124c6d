/*
 * Reads and writes a PromotionalComponentsResponse.Component. It reads __typename, rewinds, then
 * hands the whole object to ServiceAdapter3 to build promotionalComponentFields. On output it
 * writes __typename and then ServiceAdapter3's fields into the same object. Both parts come from
 * one JSON object, so the model keeps the type name next to the fragment data.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object ComponentAdapter : Adapter<PromotionalComponentsResponse.Component> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentsResponse.Component {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read it as well
    reader.rewind()
    // This runs on the rewound reader, so its pass over the object does not depend on what the
    // __typename loop above consumed.
    val promotionalComponentFields = ServiceAdapter3.fromJson(reader, customScalarAdapters)
    return PromotionalComponentsResponse.Component(
        __typename = __typename!!,
        promotionalComponentFields = promotionalComponentFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PromotionalComponentsResponse.Component
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // This writes its fields with no wrapping name, so they sit beside __typename in one object.
    ServiceAdapter3.toJson(writer, customScalarAdapters, value.promotionalComponentFields)
  }
}
