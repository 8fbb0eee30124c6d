package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Maps the single partnerOrderId key onto PartnerOrder2.
 */
public object PartnerOrderIdAdapter2: Adapter<PartnerOrder2> {
  private val RESPONSE_NAMES: List<String> = listOf("partnerOrderId")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PartnerOrder2 {
    var partnerOrderId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts JSON null here, and the field stays null when the key is
        // absent.
        0 -> partnerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !!, so an empty object still yields PartnerOrder2 with a null id.
    return PartnerOrder2(
      partnerOrderId = partnerOrderId
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PartnerOrder2,
  ) {
    writer.name("partnerOrderId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerOrderId)
  }
}
