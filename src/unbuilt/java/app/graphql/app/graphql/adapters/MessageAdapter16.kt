package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.DispatcherOrderDetailsQuery
import json.JsonReader
import json.JsonWriter

/**
 * message is optional text, showAmount a required Boolean.
 */
object MessageAdapter16 : Adapter3<DispatcherOrderDetailsQuery.Payment> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): DispatcherOrderDetailsQuery.Payment {
    var _message: String? = null
    var _showAmount: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = Adapters.textAdapter.fromJson(reader, customScalarAdapters)
        1 -> _showAmount = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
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
    Adapters.textAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("showAmount")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.showAmount)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "message",
    "showAmount"
  )
}
