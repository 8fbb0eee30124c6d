/*
 * Maps the SupportHelpCenter model of GetOrderSupportQuery to and from JSON. The model holds one
 * required string, helpCenterCollectionId, which the built-in StringAdapter handles.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetOrderSupportQuery.SupportHelpCenter

object HelpCenterAdapter2 : Adapter<SupportHelpCenter> {
  private val RESPONSE_NAMES = listOf("helpCenterCollectionId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportHelpCenter {
    var _helpCenterCollectionId: String? = null
    // Only index 0 keeps the loop going. A duplicated key overwrites the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _helpCenterCollectionId = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // If helpCenterCollectionId is missing or null in the response, !! throws NullPointerException
    // and the whole parse fails.
    return SupportHelpCenter(
      helpCenterCollectionId = _helpCenterCollectionId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportHelpCenter,
  ) {
    writer.name("helpCenterCollectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.helpCenterCollectionId)
  }
}
