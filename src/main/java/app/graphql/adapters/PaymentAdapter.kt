/*
 * Reads and writes the order object of the bonus detail query, whose single required key, payment,
 * is handed to BonusDataAdapter as a nested object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.BonusDetailQuery

object PaymentAdapter : Adapter<BonusDetailQuery.Order2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery.Order2 {
    var _payment: BonusDetailQuery.Payment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _payment = BonusDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If payment is missing, the loop ends with _payment null and the !! throws a
    // NullPointerException.
    return BonusDetailQuery.Order2(
    payment = _payment!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BonusDetailQuery.Order2) {
    writer.name("payment")
    BonusDataAdapter.obj().toJson(writer, customScalarAdapters, value.payment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("payment")
}
