/*
 * Converts a SelectedOffer whose single field, submittedOffer, is an optional double.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

object SubmittedOfferAdapter : Adapter<CourierStatusQuery.SelectedOffer> {
  private val FIELD_NAMES: List<String> = listOf("submittedOffer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourierStatusQuery.SelectedOffer {
    var submittedOffer: Double? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableDoubleAdapter accepts a JSON null, so both a null value and a missing key leave
        // submittedOffer null.
        0 -> submittedOffer = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no !! here, so {} parses to SelectedOffer(null) instead of failing, and
    // {"submittedOffer":12.5} gives 12.5.
    return CourierStatusQuery.SelectedOffer(submittedOffer)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourierStatusQuery.SelectedOffer,
  ) {
    writer.name("submittedOffer")
    // A null offer is written as JSON null, so the key always appears.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.submittedOffer)
  }
}
