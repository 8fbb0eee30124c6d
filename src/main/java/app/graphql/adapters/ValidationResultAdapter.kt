/*
 * Maps the status object of IsDeleteBuyerAllowedQuery to and from JSON: a required allowed flag
 * with an optional error message and title. fromJson accepts the keys in any order, and toJson
 * writes all three keys, with null for any missing text.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.IsDeleteBuyerAllowedQuery.IsDeleteBuyerAllowedStatus

object ValidationResultAdapter : Adapter<IsDeleteBuyerAllowedStatus> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "allowed",
    "errorMessage",
    "title"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IsDeleteBuyerAllowedStatus {
    var allowed: Boolean? = null
    var errorMessage: String? = null
    var title: String? = null
    while(true) {
      // Index 0 takes a non-null boolean, while indices 1 and 2 accept JSON null. For example,
      // {"allowed": false, "title": null} yields allowed false, with errorMessage and title both
      // null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only allowed is asserted, so a response that omits it throws here even when both strings are
    // present.
    return IsDeleteBuyerAllowedStatus(
      allowed = allowed!!,
      errorMessage = errorMessage,
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IsDeleteBuyerAllowedStatus
  ) {
    writer.name("allowed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowed)
    writer.name("errorMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}
