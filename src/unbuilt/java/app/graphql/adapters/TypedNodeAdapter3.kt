package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinGetBookedShiftsQuery.StartingPoint
import app.graphql2.StartingPointAdapter

object TypedNodeAdapter3 : Adapter<StartingPoint> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartingPoint {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // Re-read the same object from its start for the fragment fields
    reader.rewind()
    val startingPointModel = StartingPointAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required; if it was never seen this throws.
    return StartingPoint(
      __typename = typename!!,
      startingPointModel = startingPointModel
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StartingPoint
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written into the same object right after __typename, with no key of
    // their own.
    StartingPointAdapter.toJson(writer, customScalarAdapters, value.startingPointModel)
  }
}
