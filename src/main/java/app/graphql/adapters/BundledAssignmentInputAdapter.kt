/*
 * Serializes the single bundledAssignmentId input field of the assignment mutation as a JSON
 * name-value pair, and refuses to read, so the adapter is used only when writing.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BundledAssignmentsGetAndViewAssignmentMutation

object BundledAssignmentInputAdapter : Adapter<BundledAssignmentsGetAndViewAssignmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BundledAssignmentsGetAndViewAssignmentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BundledAssignmentsGetAndViewAssignmentMutation,
  ) {
    // Only the name and the value are written; nothing here calls beginObject or endObject, so the
    // caller must already have opened the surrounding object on the writer.
    writer.name("bundledAssignmentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.bundledAssignmentId)
  }
}
