package app.graphql.adapters

import app.graphql.CancelOrderMutation.CancelOrder
import app.graphql.CancelOrderMutation.Data2
import ha.Adapter
import ha.CustomScalarAdapters
import ha.obj
import la.JsonReader
import la.JsonWriter

object CancelOrderDataAdapter : Adapter<Data2> {
  private val RESPONSE_NAMES = listOf("cancelOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var cancelOrder: CancelOrder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // cancelOrder is read without nullable(), so a JSON null here fails instead of producing
        // null.
        0 -> cancelOrder =
            RefundResultAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // cancelOrder!! throws when the response lacks the "cancelOrder" key.
    return Data2(
        cancelOrder = cancelOrder!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2,
  ) {
    writer.name("cancelOrder")
    RefundResultAdapter.obj().toJson(writer, customScalarAdapters, value.cancelOrder)
  }
}
