/*
 * Reads and writes SelectedOffer, an offer record of eight optional fields: costs and percentages
 * as doubles, designOption as an int, id and receivedAt as strings, and status as an OfferStatus
 * through StringEnumAdapter10. fromJson takes keys in any order, keeps the last value for a key
 * that repeats and leaves absent ones null. toJson writes every key, null or not, in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.CaltaVanDetailsQuery.SelectedOffer
import app.graphql.adapter.StringEnumAdapter10
import app.graphql.input.OfferStatus

object OfferDataAdapter : Adapter<SelectedOffer> {
  /**
   * The when in fromJson matches by position, so adding or reordering a name here must be mirrored
   * there. For example, "id" at index 4 fills id, and "status" at index 6 goes through the enum
   * adapter.
   */
  private val RESPONSE_NAMES = listOf("deliveryCostNoVat", "discountCost",
      "designOption", "discountPercentage", "id", "receivedAt", "status", "submittedOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedOffer {
    var deliveryCostNoVat: Double? = null
    var discountCost: Double? = null
    var designOption: Int? = null
    var discountPercentage: Double? = null
    var id: String? = null
    var receivedAt: String? = null
    // status is typed OfferStatus, so StringEnumAdapter10 turns the text on the wire into that
    // type instead of keeping it as a string.
    var status: OfferStatus? = null
    var submittedOffer: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> deliveryCostNoVat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> discountCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> designOption = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> discountPercentage = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> receivedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null through as null before StringEnumAdapter10 is consulted.
        6 -> status = StringEnumAdapter10.nullable().fromJson(reader, customScalarAdapters)
        7 -> submittedOffer = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked here, so an empty object {} yields a SelectedOffer with all eight values
    // null.
    return SelectedOffer(
        deliveryCostNoVat = deliveryCostNoVat,
        discountCost = discountCost,
        designOption = designOption,
        discountPercentage = discountPercentage,
        id = id,
        receivedAt = receivedAt,
        status = status,
        submittedOffer = submittedOffer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SelectedOffer,
  ) {
    // The caller must already have opened an object, because each value is preceded by
    // writer.name.
    writer.name("deliveryCostNoVat")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCostNoVat)
    writer.name("discountCost")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountCost)
    writer.name("designOption")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.designOption)
    writer.name("discountPercentage")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountPercentage)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("receivedAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.receivedAt)
    writer.name("status")
    StringEnumAdapter10.nullable().toJson(writer, customScalarAdapters, value.status)
    writer.name("submittedOffer")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.submittedOffer)
  }
}
