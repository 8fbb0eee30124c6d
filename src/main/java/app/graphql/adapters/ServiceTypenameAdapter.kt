/*
 * Builds a CancelShift from a JSON object in two passes over the same object. The first pass picks
 * out the required __typename. The second hands the whole object to PreconditionModelAdapter and
 * keeps its result as preconditionModel.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DradeLinBookedShiftByIdQuery.CancelShift
import app.graphql2.PreconditionModelAdapter
import java.io.IOException

public object ServiceTypenameAdapter : Adapter<CancelShift> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelShift {
    var __typename: String? = null
    while (true) {
      if (reader.selectName(responseFields) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val preconditionModel = PreconditionModelAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! throws a NullPointerException if the object had no __typename, even after the
    // fragment has been read.
    return CancelShift(
      __typename = __typename!!,
      preconditionModel = preconditionModel
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelShift
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the fragment's fields land directly in the same
    // object after __typename.
    PreconditionModelAdapter.toJson(writer, customScalarAdapters, value.preconditionModel)
  }

  private val responseFields: List<String> = listOf(
      "__typename",
  )
}
