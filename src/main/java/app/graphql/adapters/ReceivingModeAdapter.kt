/*
 * Maps the Me model of DispatcherOrderDetailsQuery to and from JSON: a required Boolean
 * canChooseOrderReceivingMode and a required String currency.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery.Me

object ReceivingModeAdapter : Adapter<Me> {
  private val RESPONSE_NAMES = listOf("canChooseOrderReceivingMode", "currency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var _canChooseOrderReceivingMode: Boolean? = null
    var _currency: String? = null
    while (true) {
      // selectName returns each key's position in RESPONSE_NAMES, so fields may arrive in any
      // order. For {"currency":"USD","canChooseOrderReceivingMode":true} it returns 1, then 0,
      // then a result outside the list that breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _canChooseOrderReceivingMode = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. A missing key leaves its local null, and !! throws
    // NullPointerException.
    return Me(
      canChooseOrderReceivingMode = _canChooseOrderReceivingMode!!,
      currency = _currency!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Me,
  ) {
    writer.name("canChooseOrderReceivingMode")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.canChooseOrderReceivingMode)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }
}
