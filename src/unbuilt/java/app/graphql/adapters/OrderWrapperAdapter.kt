package app.graphql.adapters

import app.graphql.ChangeCourierReasonQuery.CancelReasonOrder
import app.graphql.ChangeCourierReasonQuery.ChangeCourierReasonData
import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

object OrderWrapperAdapter : Adapter<ChangeCourierReasonData> {
  private val RESPONSE_NAMES = listOf("order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangeCourierReasonData {
    var order: CancelReasonOrder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // order is nullable, so a missing key or a JSON null both give null.
        0 -> order = CancelReasonsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChangeCourierReasonData(
        order = order
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangeCourierReasonData,
  ) {
    writer.name("order")
    CancelReasonsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}
