/*
 * Converts between a JSON object and BundledAssignmentsAPIModel.Earning, where amountMessage may
 * be null and currency is required. The keys are collected into locals and then checked.
 * OrderConfigAdapter uses this adapter through obj() for its "earning" field.
 */
package app.graphql2





import app.graphql2.BundledAssignmentsAPIModel.Earning
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
public object EarningAdapter: Adapter<Earning> {
  /**
   * Indices 0 and 1 in this list must stay aligned with the when branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("amountMessage", "currency")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Earning {
    var amountMessage: String? = null
    var currency: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amountMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter is the non-null string adapter, unlike NullableStringAdapter on the line
        // above.
        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "currency" never appeared, currency!! throws NullPointerException. For example,
    // {"amountMessage":"x"} fails here, while a missing amountMessage is kept as null.
    return Earning(
      amountMessage = amountMessage,
      currency = currency!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Earning,
  ) {
    // Only key and value pairs are written here; the enclosing object braces come from the
    // caller's obj() wrapper.
    writer.name("amountMessage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountMessage)

    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
