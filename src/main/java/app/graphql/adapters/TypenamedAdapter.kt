/*
 * Reads and writes BuyerOrderDetailQuery.BonusWithDetails. The __typename is read here, while
 * BonusInfoAdapter handles the other fields as a separate BonusDetails value. Both parts come from
 * the same JSON object: the reader passes over it once for __typename, then rewinds and passes
 * over it again.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.graphql.BuyerOrderDetailQuery
import app.graphql2.BonusDetails
import app.graphql2.BonusInfoAdapter

object TypenamedAdapter : Adapter<BuyerOrderDetailQuery.BonusWithDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.BonusWithDetails {
      var typename: String? = null
      var `bonusDetails`: BonusDetails? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the current object, so BonusInfoAdapter sees
      // every field, including the ones the loop above passed over.
      reader.rewind()
      bonusDetails = BonusInfoAdapter.fromJson(reader, customScalarAdapters)

      return BuyerOrderDetailQuery.BonusWithDetails(
        __typename = typename!!,
        bonusDetails = bonusDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.BonusWithDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first: BonusInfoAdapter adds its fields into the same JSON object,
      // right after __typename.
      BonusInfoAdapter.toJson(writer, customScalarAdapters, value.bonusDetails)
    }

    private val NAMES: List<String> = listOf("__typename")
  }
