/*
 * Serialises the single settingsCount integer of GetAssignmentPreferencesQuery as a JSON member,
 * and never deserialises.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.GetAssignmentPreferencesQuery

object SettingsCountInputAdapter : Adapter<GetAssignmentPreferencesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAssignmentPreferencesQuery {
    // Any attempt to read throws IllegalStateException before the reader is touched.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetAssignmentPreferencesQuery
  ) {
    // Only the name and value are written, so the caller must already have begun the enclosing
    // object.
    writer.name("settingsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.settingsCount)
  }
}
