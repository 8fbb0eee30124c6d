/*
 * Reads GetCityZonesQuery's PageInfo in two passes over one JSON object. The first pass captures
 * only __typename; the reader is then rewound so PageInfoAdapter can parse the fragment's fields
 * into a PageInfoModel. toJson writes __typename and then lets PageInfoAdapter add its fields to
 * the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetCityZonesQuery.PageInfo
import app.graphql2.PageInfoAdapter
import app.graphql2.PageInfoModel

object TypedResultAdapter3 : Adapter<PageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PageInfo {
    var __typename: String? = null
    // This pass keeps only __typename, and the loop breaks once selectName reports no further
    // listed key.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val pageInfoModel: PageInfoModel = PageInfoAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required: if the object lacked it, the !! throws only after the fragment has
    // already been parsed.
    return PageInfo(__typename!!, pageInfoModel)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written flat into the current object, beside __typename, not
    // nested under a key of their own.
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoModel)
  }
}
