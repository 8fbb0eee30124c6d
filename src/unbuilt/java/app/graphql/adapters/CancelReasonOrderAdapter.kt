package app.graphql.adapters

import app.graphql.CancelReasonQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.list
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * The cancelReasons list is required, though it may be empty; each element is read as an object.
 */
object CancelReasonOrderAdapter : Adapter<CancelReasonQuery.Order2> {
  private val RESPONSE_NAMES = listOf("cancelReasons")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelReasonQuery.Order2 {
    var cancelReasons: List<CancelReasonQuery.CancelReason>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // list() reads a JSON array and obj() reads each element as a nested object, so a null
          // element fails.
          cancelReasons = CancellationReasonDataAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }
    // An absent cancelReasons key throws here; an empty array gives an empty list.
    return CancelReasonQuery.Order2(
      cancelReasons = cancelReasons!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelReasonQuery.Order2,
  ) {
    writer.name("cancelReasons")
    CancellationReasonDataAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.cancelReasons)
  }
}
