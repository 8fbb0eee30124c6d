/*
 * Writes the settingId and value variables of UpdateAssignmentPreferenceMutation as two required
 * string fields, in that order. fromJson always throws IllegalStateException, since this adapter
 * only writes.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateAssignmentPreferenceMutation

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
    StringAdapter.toJson(writer, customScalarAdapters, value.settingId)
    writer.name("value")
    // value.`value` reads the mutation's own value property; the backticks only escape the name,
    // which is also the name of the toJson parameter.
    StringAdapter.toJson(writer, customScalarAdapters, value.`value`)
  }
}
