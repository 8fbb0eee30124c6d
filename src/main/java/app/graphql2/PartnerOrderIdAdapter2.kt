/*
 * Converts between a JSON object with a "partnerOrderId" key and LaasParentModel.LaasOrderDetail1,
 * treating the id as optional in both directions.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * Maps the single partnerOrderId key onto LaasParentModel.LaasOrderDetail1.
 */
public object PartnerOrderIdAdapter2: Adapter<LaasParentModel.LaasOrderDetail1> {
  /**
   * Only index 0 is handled, so only "partnerOrderId" is stored by fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("partnerOrderId")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LaasParentModel.LaasOrderDetail1 {
    var partnerOrderId: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null as well as a string.
        0 -> partnerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !!, so an empty object still yields LaasParentModel.LaasOrderDetail1 with a null id.
    return LaasParentModel.LaasOrderDetail1(
      partnerOrderId = partnerOrderId
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LaasParentModel.LaasOrderDetail1,
  ) {
    // The key is always written, and a null id is written as JSON null.
    writer.name("partnerOrderId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerOrderId)
  }
}
