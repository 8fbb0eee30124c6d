package app.graphql.adapters

import app.graphql.CurrentInterestShiftQuery
import app.graphql2.PreconditionModelAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for CancelShift, which pairs __typename with the fields handled by
 * PreconditionModelAdapter in the same object.
 */
object TypenameWrapperAdapter4 : Adapter<CurrentInterestShiftQuery.CancelShift> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery.CancelShift {
    var _typename: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinds to the start of the object so that PreconditionModelAdapter can read its fields from
    // the same JSON object.
    reader.L()
    val preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)
    return CurrentInterestShiftQuery.CancelShift(
      typename = _typename!!,
      preconditionModel = preconditionModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery.CancelShift) {
    writer.Y("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The precondition fields are written flat into the same object, after __typename.
    PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
  }
}
