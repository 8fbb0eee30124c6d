package app.graphql.adapters

import api.Adapter3
import api.Adapters
import api.CustomScalarAdapters
import app.graphql.CourierStatusQuery
import json.JsonReader
import json.JsonWriter

/**
 * FaceRecognition holds a single required Boolean.
 */
object RequiredAdapter2 : Adapter3<CourierStatusQuery.FaceRecognition> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CourierStatusQuery.FaceRecognition {
    var _required: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _required = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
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
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.required)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "required"
  )
}
