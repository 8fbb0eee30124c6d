/*
 * Converts a CourierStatus between its GraphQL JSON form and the Kotlin object, handing the single
 * faceRecognition field to VerifyStatusAdapter in both directions. fromJson and toJson handle only
 * the fields, so the caller must already be inside the enclosing JSON object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetLatestResultQuery.CourierStatus
import app.graphql.GetLatestResultQuery.FaceRecognition

public object FaceRecognitionAdapter2 : Adapter<CourierStatus> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "faceRecognition",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourierStatus {
    // Stays null until the field is seen; if the response omits faceRecognition, the !! below
    // throws NullPointerException instead of building a partial CourierStatus.
    var faceRecognition: FaceRecognition? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> faceRecognition = VerifyStatusAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CourierStatus(
      faceRecognition = faceRecognition!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CourierStatus,
  ) {
    writer.name("faceRecognition")
    VerifyStatusAdapter.obj().toJson(writer, customScalarAdapters,
        value.faceRecognition)
  }
}
