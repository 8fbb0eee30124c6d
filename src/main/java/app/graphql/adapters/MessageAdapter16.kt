/*
 * Converts DispatcherOrderDetailsQuery.Payment to and from JSON with an optional message string
 * and a required showAmount Boolean. fromJson reads each key by the index selectName returns and
 * checks showAmount only when it builds Payment. toJson writes both keys in the order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DispatcherOrderDetailsQuery

/**
 * message is optional text, showAmount a required Boolean.
 */
object MessageAdapter16 : Adapter<DispatcherOrderDetailsQuery.Payment> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): DispatcherOrderDetailsQuery.Payment {
    var _message: String? = null
    var _showAmount: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter maps JSON null to null, so message ends up null whether the key is
        // missing or explicitly null.
        0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // showAmount uses the non-null BooleanAdapter, unlike message, so there is no null case
        // for it on read.
        1 -> _showAmount = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing showAmount throws; message may stay null.
    return DispatcherOrderDetailsQuery.Payment(
      message = _message,
      showAmount = _showAmount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DispatcherOrderDetailsQuery.Payment
  ) {
    writer.name("message")
    // A null message is written as an explicit JSON null rather than dropped. For example,
    // Payment(null, true) becomes message: null, showAmount: true.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("showAmount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showAmount)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "showAmount"
  )
}
