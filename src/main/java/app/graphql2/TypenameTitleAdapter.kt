/*
 * Converts PromotionalComponentsListing.Section to and from JSON. It reads __typename and title,
 * then rewinds to the object's start so ComponentsAdapter can read the fragment's fields from the
 * same object into promotionalComponentsResponse. Writing emits __typename and title and lets
 * ComponentsAdapter add its fields alongside them.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenameTitleAdapter : Adapter<PromotionalComponentsListing.Section> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromotionalComponentsListing.Section {
    var typename: String? = null
    var title: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Re-read the same object for the fragment fields
    reader.rewind()
    val promotionalComponentsResponse = ComponentsAdapter.fromJson(reader, customScalarAdapters)
    // The __typename and title fields are required; if either is missing, the parse throws
    // NullPointerException, after the fragment has already been read.
    return PromotionalComponentsListing.Section(
      __typename = typename!!,
      title = title!!,
      promotionalComponentsResponse = promotionalComponentsResponse
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PromotionalComponentsListing.Section) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    ComponentsAdapter.toJson(writer, customScalarAdapters, value.promotionalComponentsResponse)
  }

  /**
   * Index 0 is __typename and 1 is title, matching the when branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "title"
  )
}
