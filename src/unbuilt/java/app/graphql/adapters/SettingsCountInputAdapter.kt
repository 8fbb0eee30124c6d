package app.graphql.adapters

import app.graphql.GetAssignmentPreferencesQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.IntAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Serializes only settingsCount; this type is never read from JSON.
 */
object SettingsCountInputAdapter : Adapter<GetAssignmentPreferencesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAssignmentPreferencesQuery {
    // Reading this type from a response is always rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetAssignmentPreferencesQuery
  ) {
    writer.name("settingsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.settingsCount)
  }
}
