package app.graphql.adapters

import app.graphql.UpdateAssignmentPreferenceMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Writes the variables of UpdateAssignmentPreferenceMutation. The adapter only writes, and reading
 * throws.
 */
object SettingInputAdapter : Adapter<UpdateAssignmentPreferenceMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): UpdateAssignmentPreferenceMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAssignmentPreferenceMutation
  ) {
    writer.name("settingId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.settingId)
    writer.name("value")
    // The backticks are needed because the property is named `value`, the same name as the
    // parameter.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
  }
}
