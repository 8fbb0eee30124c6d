package app.graphql.adapters

import app.graphql.DradeLinGetBookedShiftsQuery.StartingPoint
import app.graphql2.StartingPointAdapter
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

object TypedNodeAdapter3 : Adapter<StartingPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartingPoint {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Re-read the same object from its start for the fragment fields
    reader.rewind()
    val startingPointModel = StartingPointAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required; if it was never seen this throws.
    return StartingPoint(
      typename = typename!!,
      startingPointModel = startingPointModel
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartingPoint
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The fragment fields are written into the same object right after __typename, with no key of
    // their own.
    StartingPointAdapter.toJson(writer, customScalarAdapters, value.startingPointModel)
  }
}
