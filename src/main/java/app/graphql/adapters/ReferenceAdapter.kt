/*
 * Reads a starting point whose contents come from a fragment. It reads __typename itself, then
 * lets LocationAdapter read the fragment fields from the same JSON object into
 * startingPointDetailsModel.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery.StartingPoint
import app.graphql2.LocationAdapter

object ReferenceAdapter : Adapter<StartingPoint> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartingPoint {
    var typename: String? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // The fragment is read from the same object, so start over
    reader.rewind()
    // Because of the rewind, LocationAdapter reads the object from its first field, whatever order
    // the fields came in.
    val startingPointDetailsModel = LocationAdapter.fromJson(reader, customScalarAdapters)
    return StartingPoint(
      __typename = typename!!,
      startingPointDetailsModel = startingPointDetailsModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartingPoint) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // LocationAdapter writes its fields into the same object right after __typename, with no obj()
    // wrapper, so the fragment fields are not nested.
    LocationAdapter.toJson(writer, customScalarAdapters, value.startingPointDetailsModel)
  }
}
