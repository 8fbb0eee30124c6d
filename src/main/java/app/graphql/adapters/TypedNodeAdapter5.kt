/*
 * Builds a BonusWithLabels from a JSON object by reading __typename first, then rewinding and
 * passing the same object to OfferDetailsAdapter, whose result becomes bonusLabels.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BonusDetailQuery.BonusWithLabels
import app.graphql2.OfferDetailsAdapter
import java.io.IOException

public object TypedNodeAdapter5 : Adapter<BonusWithLabels> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BonusWithLabels {
    var __typename: String? = null
    while (true) {
      // The loop only collects __typename, and any other result from selectName ends this pass.
      if (reader.selectName(responseFields) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val offerDetails = OfferDetailsAdapter.fromJson(reader, customScalarAdapters)
    // The fragment result is stored under bonusLabels although the local is named offerDetails.
    // __typename is required and fails with a NullPointerException if absent.
    return BonusWithLabels(
      __typename = __typename!!,
      bonusLabels = offerDetails
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BonusWithLabels
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment writes its own fields into the current object, so toJson output is one flat
    // object with __typename and the fragment's fields.
    OfferDetailsAdapter.toJson(writer, customScalarAdapters, value.bonusLabels)
  }

  private val responseFields: List<String> = listOf(
      "__typename",
  )
}
