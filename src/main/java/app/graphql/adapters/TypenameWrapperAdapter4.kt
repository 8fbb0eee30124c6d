/*
 * Builds the CancelShift object by reading __typename, rewinding, and letting
 * PreconditionModelAdapter read the same fields again into preconditionModel. toJson writes
 * __typename and then PreconditionModelAdapter's fields into one flat object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CurrentInterestShiftQuery
import app.graphql2.PreconditionModelAdapter

object TypenameWrapperAdapter4 : Adapter<CurrentInterestShiftQuery.CancelShift> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery.CancelShift {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, the reader would already sit at the end of the object and
    // PreconditionModelAdapter would find no fields. The reader must therefore be one that can
    // rewind.
    reader.rewind()
    val preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)
    return CurrentInterestShiftQuery.CancelShift(
      __typename = _typename!!,
      preconditionModel = preconditionModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery.CancelShift) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No object is opened here, so the model's fields land beside __typename in the object the
    // writer already has open.
    PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
  }
}
