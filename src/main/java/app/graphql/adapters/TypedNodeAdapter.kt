/*
 * Parses a promotional component by reading __typename and then rewinding to the start of the same
 * object, so ServiceAdapter3 can read it whole into promotionalComponentFields. Writing emits
 * __typename and then lets ServiceAdapter3 add its keys to the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PromotionalComponentQuery

object TypedNodeAdapter : Adapter<PromotionalComponentQuery.PromotionalComponent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentQuery.PromotionalComponent {
    var _typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // Because of the rewind, ServiceAdapter3 reads from the object's first key, including
    // __typename, rather than only what follows the first pass.
    val promotionalComponentFields = app.graphql2.ServiceAdapter3.fromJson(reader, customScalarAdapters)

    // __typename is required; without it the !! throws, even after the fragment has already been
    // parsed.
    return PromotionalComponentQuery.PromotionalComponent(
    __typename = _typename!!
    
                        , promotionalComponentFields = promotionalComponentFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentQuery.PromotionalComponent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    app.graphql2.ServiceAdapter3.toJson(writer, customScalarAdapters, value.promotionalComponentFields)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
