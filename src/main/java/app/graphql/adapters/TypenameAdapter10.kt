/*
 * Reads the bonus of a buyer order detail response from one JSON object. It takes __typename
 * directly and reads the fragment fields through OfferDetailsAdapter into bonusLabels.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery.Bonus
import app.graphql2.OfferDetailsAdapter

object TypenameAdapter10 : Adapter<Bonus> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bonus {
    var typename: String? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // The fragment is read from the same object, so start over
    reader.rewind()
    // After the rewind, OfferDetailsAdapter starts again at the object's first field, so the
    // fragment gets every field regardless of where __typename stood.
    val bonusLabels = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)
    return Bonus(
      __typename = typename!!,
      bonusLabels = bonusLabels
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bonus) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // OfferDetailsAdapter writes into the same object after __typename, so the fragment's fields
    // sit beside it rather than in a nested object.
    OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.bonusLabels)
  }
}
