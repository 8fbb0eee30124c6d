/*
 * Converts CourierStatusQuery.FaceRecognition to and from a JSON object with one Boolean key,
 * required. fromJson loops until selectName stops matching the listed name and then builds the
 * model. toJson writes the single key and leaves the object braces to the caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierStatusQuery

/**
 * FaceRecognition holds a single required Boolean.
 */
object RequiredAdapter2 : Adapter<CourierStatusQuery.FaceRecognition> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CourierStatusQuery.FaceRecognition {
    // Starts as null rather than false so that a missing key can be told apart from an explicit
    // false.
    var _required: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without required throws NullPointerException rather than defaulting to false.
    return CourierStatusQuery.FaceRecognition(
      required = _required!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourierStatusQuery.FaceRecognition
  ) {
    writer.name("required")
    // Example: FaceRecognition(required = false) writes required: false, and fromJson reads that
    // back as false without failing.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "required"
  )
}
