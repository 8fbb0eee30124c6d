/*
 * Reads and writes the StartShift model of CurrentInterestShiftQuery. The model combines its
 * __typename with fields that PreconditionModelAdapter reads from the same JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery.StartShift
import app.graphql2.PreconditionModelAdapter

object TypedObjectAdapter2 : Adapter<StartShift> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartShift {
    var _typename: String? = null
    // This first pass collects only __typename.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    val _preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required through !!, while preconditionModel is passed on as returned.
    return StartShift(
      __typename = _typename!!,
      preconditionModel = _preconditionModel
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StartShift,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adapter writes its fields into this same object, with no key of its own.
    PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
  }
}
