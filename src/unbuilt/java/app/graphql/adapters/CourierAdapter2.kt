package app.graphql.adapters

import app.graphql.UpdateAssignmentPreferenceMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Adapter for the data root of the assignment-preference mutation. The courier may be null or
 * absent.
 */
object CourierAdapter2 : Adapter<UpdateAssignmentPreferenceMutation.Data2> {
  private val RESPONSE_NAMES = listOf("courier")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAssignmentPreferenceMutation.Data2 {
    var _courier: UpdateAssignmentPreferenceMutation.Courier? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        // The nested object, when present, is parsed by UpdatePersonalSettingAdapter.
        0 -> _courier = Adapters.nullable(Adapters.obj(UpdatePersonalSettingAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateAssignmentPreferenceMutation.Data2(
      courier = _courier
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAssignmentPreferenceMutation.Data2) {
    writer.Y("courier")
    Adapters.nullable(Adapters.obj(UpdatePersonalSettingAdapter)).toJson(writer, customScalarAdapters, value.courier)
  }
}
