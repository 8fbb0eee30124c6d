/*
 * Reads and writes the data root of the assignment-preference mutation. Its only field, courier,
 * is a nested object handled by UpdatePersonalSettingAdapter in both directions.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateAssignmentPreferenceMutation

object CourierAdapter2 : Adapter<UpdateAssignmentPreferenceMutation.Data> {
  private val RESPONSE_NAMES = listOf("courier")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAssignmentPreferenceMutation.Data {
    var _courier: UpdateAssignmentPreferenceMutation.Courier? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() handles the nested courier object around UpdatePersonalSettingAdapter, and
        // nullable() maps a JSON null to a null courier instead of failing.
        0 -> _courier = UpdatePersonalSettingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // courier is optional, so a response without the field still yields Data with courier = null.
    return UpdateAssignmentPreferenceMutation.Data(
      courier = _courier
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAssignmentPreferenceMutation.Data) {
    writer.name("courier")
    UpdatePersonalSettingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
  }
}
