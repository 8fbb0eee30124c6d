/*
 * Reads and writes the two required string lists of
 * GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons, reasons and reasonsEn, matched by
 * position in RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.graphql.GetCancelLabelsAndReasonsQuery

object ReasonsAdapter : Adapter<GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons {
    var reasons: List<String>? = null
    var reasonsEn: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter.list() reads a JSON array into a List of non-null strings. An empty array
        // gives an empty list, which passes the !! check below.
        0 -> reasons = StringAdapter.list().fromJson(reader, customScalarAdapters)
        1 -> reasonsEn = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both lists must be present: a key missing from the response leaves its local null and makes
    // !! throw.
    return GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons(
      reasons = reasons!!,
      reasonsEn = reasonsEn!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCancelLabelsAndReasonsQuery.SubscriptionCancelReasons
  ) {
    writer.name("reasons")
    // The two lists are written independently, and nothing here checks that they have the same
    // length.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.reasons)
    writer.name("reasonsEn")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.reasonsEn)
  }

  private val RESPONSE_NAMES: List<String> = listOf("reasons", "reasonsEn")
}
