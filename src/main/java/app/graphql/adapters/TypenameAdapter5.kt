/*
 * Parses the root Data of LaasStackingSubOrderDetailQuery in two passes over the same JSON object.
 * The first pass picks out __typename; the second rewinds and hands the whole object to
 * OrderResponseAdapter from the app.graphql2 package. Writing follows the same path: it emits
 * __typename, then lets OrderResponseAdapter add its members to the same object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.LaasStackingSubOrderDetailQuery
import app.graphql2.OrderResponseAdapter

object TypenameAdapter5 : Adapter<LaasStackingSubOrderDetailQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LaasStackingSubOrderDetailQuery.Data {
    var _typename: String? = null
    while(true) {
      // This first pass keeps only __typename; the other members are left for OrderResponseAdapter
      // to read after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    val _laaSSubOrderDetailApiModel =
        OrderResponseAdapter.fromJson(reader, customScalarAdapters)
    // __typename must have appeared in the first pass, or the !! throws even when
    // OrderResponseAdapter has succeeded.
    return LaasStackingSubOrderDetailQuery.Data(
      __typename = _typename!!,
      laaSSubOrderDetailApiModel = _laaSSubOrderDetailApiModel
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LaasStackingSubOrderDetailQuery.Data
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so OrderResponseAdapter adds its members directly into
    // the current object rather than under a nested key.
    OrderResponseAdapter.toJson(writer, customScalarAdapters,
        value.laaSSubOrderDetailApiModel)
  }
}
